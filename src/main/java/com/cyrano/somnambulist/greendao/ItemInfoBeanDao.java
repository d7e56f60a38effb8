/*
 * Maps ItemInfoBean objects to rows of the SQLite table ITEM_INFO_BEAN for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues methods write an entity into
 * statement parameters 1 to 14, readKey and readEntity read columns offset+0 to offset+13 back
 * from a cursor, and updateKeyAfterInsert stores the generated row id on the entity. The same
 * column order is repeated in four places: the CREATE TABLE text, the bind indices, the cursor
 * offsets and the Properties ordinals. A new or moved column has to change all four together.
 * Every method except isEntityUpdateable first calls PatchProxy.proxy, and when the result reports
 * isSupported it returns that result, or simply returns, without running its own body.
 */
package com.cyrano.somnambulist.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ItemInfoBeanDao extends AbstractDao<ItemInfoBean, Long> {

	/**
	 * createTable and dropTable write this table name into their SQL directly instead of reading
	 * this constant, so a rename has to be made in all three places.
	 */
	public static final String TABLENAME = "ITEM_INFO_BEAN";

	/**
	 * Static hook passed to each PatchProxy.proxy call below; it is shared by all instances, and
	 * the static methods reach it with a null target.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public ItemInfoBeanDao(DaoConfig config) {
		super(config);
	}

	/**
	 * Takes the session together with the config; the one-argument constructor above takes only
	 * the config.
	 */
	public ItemInfoBeanDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	public static void createTable(Database db, boolean ifNotExists) {
		// The boolean goes into the argument array boxed as a Byte of 1 or 0, while the declared
		// parameter type stays Boolean.TYPE; null with the true flag marks a static call.
		if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null,
				changeQuickRedirect, true, 826,
				new Class[]{Database.class, Boolean.TYPE},
				Void.TYPE).isSupported) {
			return;
		}
		// With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it on
		// a database that already has the table does nothing instead of failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// _id is an autoincrement primary key, the eleven TEXT columns accept NULL, and IS_SHOW
		// and IS_VISIBLE are INTEGER NOT NULL holding booleans as 0 or 1.
		db.execSQL("CREATE TABLE " + constraint + "\"ITEM_INFO_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ITEM_ID\" TEXT,\"ITEM_NAME\" TEXT,\"ITEM_VOLUME\" TEXT,\"RESOURCE_ID\" TEXT,\"ITEM_YEAR\" TEXT,\"ITEM_MONTH\" TEXT,\"ITEM_NUMBER\" TEXT,\"PUB_DATE\" TEXT,\"ITEM_NUMBER_VOLUME\" TEXT,\"COVER_IMG\" TEXT,\"SAVE_PATH\" TEXT,\"IS_SHOW\" INTEGER NOT NULL ,\"IS_VISIBLE\" INTEGER NOT NULL );");
	}

	public static void dropTable(Database db, boolean ifExists) {
		if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null,
				changeQuickRedirect, true, 827,
				new Class[]{Database.class, Boolean.TYPE},
				Void.TYPE).isSupported) {
			return;
		}
		// With ifExists false this becomes DROP TABLE "ITEM_INFO_BEAN", which raises an SQLite
		// error when the table is absent.
		String sql
				= "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ITEM_INFO_BEAN\"";
		db.execSQL(sql);
	}

	/**
	 * Fills a reusable insert or update statement; parameter n matches the nth column of
	 * createTable.
	 */
	@Override
	public final void bindValues(DatabaseStatement stmt,
			ItemInfoBean entity) {
		if (PatchProxy.proxy(new Object[]{stmt, entity}, this,
				changeQuickRedirect, false, 828,
				new Class[]{DatabaseStatement.class, ItemInfoBean.class},
				Void.TYPE).isSupported) {
			return;
		}
		// Statements are reused across entities, and null fields below are skipped rather than
		// bound. Clearing first makes those parameters NULL instead of keeping the previous
		// entity's value.
		stmt.clearBindings();

		Long id = entity.getId();
		// A null id leaves parameter 1 NULL, so the AUTOINCREMENT primary key assigns a fresh row
		// id on insert.
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String item_id = entity.getItem_id();
		if (item_id != null) {
			stmt.bindString(2, item_id);
		}

		String item_name = entity.getItem_name();
		if (item_name != null) {
			stmt.bindString(3, item_name);
		}

		String item_volume = entity.getItem_volume();
		if (item_volume != null) {
			stmt.bindString(4, item_volume);
		}

		String resource_id = entity.getResource_id();
		if (resource_id != null) {
			stmt.bindString(5, resource_id);
		}

		String item_year = entity.getItem_year();
		if (item_year != null) {
			stmt.bindString(6, item_year);
		}

		String item_month = entity.getItem_month();
		if (item_month != null) {
			stmt.bindString(7, item_month);
		}

		String item_number = entity.getItem_number();
		if (item_number != null) {
			stmt.bindString(8, item_number);
		}

		String pub_date = entity.getPub_date();
		if (pub_date != null) {
			stmt.bindString(9, pub_date);
		}

		String item_number_volume = entity.getItem_number_volume();
		if (item_number_volume != null) {
			stmt.bindString(10, item_number_volume);
		}

		String coverImg = entity.getCoverImg();
		if (coverImg != null) {
			stmt.bindString(11, coverImg);
		}

		String savePath = entity.getSavePath();
		if (savePath != null) {
			stmt.bindString(12, savePath);
		}
		// The two flags are bound unconditionally because their columns are NOT NULL: true becomes
		// 1 and false becomes 0.
		stmt.bindLong(13, entity.getIsShow() ? 1L : 0L);

			stmt.bindLong(14, entity.getIsVisible() ? 1L: 0L);
	}

	/**
	 * Same binding as the DatabaseStatement overload but for the platform SQLiteStatement; the two
	 * bodies must stay identical in index order.
	 */
	@Override public final void bindValues(SQLiteStatement stmt,
			ItemInfoBean entity) {
		if (PatchProxy.proxy(new Object[]{stmt, entity}, this,
				changeQuickRedirect, false, 829,
				new Class[]{SQLiteStatement.class, ItemInfoBean.class},
				Void.TYPE).isSupported) {
			return;
		}
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}

		String item_id = entity.getItem_id();
		if (item_id != null) {
			stmt.bindString(2, item_id);
		}

		String item_name = entity.getItem_name();
		if (item_name != null) {
			stmt.bindString(3, item_name);
		}

		String item_volume = entity.getItem_volume();
		if (item_volume != null) {
			stmt.bindString(4, item_volume);
		}

		String resource_id = entity.getResource_id();
		if (resource_id != null) {
			stmt.bindString(5, resource_id);
		}

		String item_year = entity.getItem_year();
		if (item_year != null) {
			stmt.bindString(6, item_year);
		}

		String item_month = entity.getItem_month();
		if (item_month != null) {
			stmt.bindString(7, item_month);
		}

		String item_number = entity.getItem_number();
		if (item_number != null) {
			stmt.bindString(8, item_number);
		}

		String pub_date = entity.getPub_date();
		if (pub_date != null) {
			stmt.bindString(9, pub_date);
		}

		String item_number_volume = entity.getItem_number_volume();
		if (item_number_volume != null) {
			stmt.bindString(10, item_number_volume);
		}

		String coverImg = entity.getCoverImg();
		if (coverImg != null) {
			stmt.bindString(11, coverImg);
		}

		String savePath = entity.getSavePath();
		if (savePath != null) {
			stmt.bindString(12, savePath);
		}
		stmt.bindLong(13, entity.getIsShow() ? 1L : 0L);

			stmt.bindLong(14, entity.getIsVisible() ? 1L:0L);
	}

	/**
	 * The id is in the first column of the row window at offset. A NULL there gives null instead
	 * of whatever getLong returns for NULL.
	 */
	@Override public Long readKey(Cursor cursor, int offset) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, Integer.valueOf(offset)},
				this, changeQuickRedirect, false, 830,
				new Class[]{Cursor.class, Integer.TYPE}, Long.class);
		if (proxyResult.isSupported) {
			return (Long) proxyResult.result;
		}
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	/**
	 * offset is where this entity's columns start in the cursor; with offset 5 the id comes from
	 * column 5 and IS_VISIBLE from column 18.
	 */
	@Override
	public ItemInfoBean readEntity(Cursor cursor, int offset) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor, Integer.valueOf(offset)},
				this, changeQuickRedirect, false, 831,
				new Class[]{Cursor.class, Integer.TYPE}, ItemInfoBean.class);
		if (proxyResult.isSupported) {
			return (ItemInfoBean) proxyResult.result;
		}
		// Values are passed to the constructor in column order; each nullable TEXT column is
		// checked with isNull so that NULL stays null.
		ItemInfoBean entity = new ItemInfoBean(
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
				cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
				cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
				cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
				cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
				cursor.getShort(offset + 12) != 0,
				cursor.getShort(offset + 13) != 0);
		return entity;
	}

	/**
	 * Overwrites every field of an existing entity from the cursor, id included, so a NULL column
	 * clears the matching field instead of leaving the old value.
	 */
	@Override
	public void readEntity(Cursor cursor, ItemInfoBean entity,
			int offset) {
		if (PatchProxy.proxy(new Object[]{cursor, entity, Integer.valueOf(offset)},
				this, changeQuickRedirect, false, 832,
				new Class[]{Cursor.class, ItemInfoBean.class, Integer.TYPE},
				Void.TYPE).isSupported) {
			return;
		}
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setItem_id(
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setItem_name(
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setItem_volume(
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setResource_id(
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setItem_year(
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setItem_month(
				cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setItem_number(
				cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setPub_date(
				cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setItem_number_volume(
				cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setCoverImg(
				cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setSavePath(
				cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		// No null check is needed here because these columns are NOT NULL; a stored 1 reads as
		// true and 0 as false.
		entity.setIsShow(cursor.getShort(offset + 12) != 0);
		entity.setIsVisible(cursor.getShort(offset + 13) != 0);
	}

	/**
	 * Copies the row id of the insert onto the entity and returns it; after an insert that
	 * produced row 42, entity.getId() returns 42 and hasKey becomes true.
	 */
	@Override
	public final Long updateKeyAfterInsert(ItemInfoBean entity,
			long rowId) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity, Long.valueOf(rowId)},
				this, changeQuickRedirect, false, 833,
				new Class[]{ItemInfoBean.class, Long.TYPE}, Long.class);
		if (proxyResult.isSupported) {
			return (Long) proxyResult.result;
		}
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(ItemInfoBean entity) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this,
				changeQuickRedirect, false, 834, new Class[]{ItemInfoBean.class},
				Long.class);
		if (proxyResult.isSupported) {
			return (Long) proxyResult.result;
		}
		// A null entity yields a null key instead of an exception.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	/**
	 * Reports whether the entity already carries an id, for example false for a new bean before
	 * its first insert.
	 */
	@Override
	public boolean hasKey(ItemInfoBean entity) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, this,
				changeQuickRedirect, false, 835, new Class[]{ItemInfoBean.class},
				Boolean.TYPE);
		if (proxyResult.isSupported) {
			// The proxy result arrives as an Object and is unboxed through Boolean to the
			// primitive return type.
			return (Boolean) proxyResult.result;
		}
		return entity.getId() != null;
	}

	/**
	 * Returns true without consulting PatchProxy, marking these entities as updatable in place
	 * through readEntity and updateKeyAfterInsert.
	 */
	@Override
	public final boolean isEntityUpdateable() {
		return true;
	}

	/**
	 * Column descriptors for building queries: each gives the ordinal, Java type, property name,
	 * primary-key flag and column name, and each ordinal equals that column's cursor offset. Only
	 * Id sets the primary-key flag.
	 */
	public static class Properties {

		public static final Property Id = new Property(0, Long.class, "id",
				true, "_id");

		public static final Property Item_id = new Property(1, String.class,
				"item_id", false, "ITEM_ID");

		public static final Property Item_name = new Property(2, String.class,
				"item_name", false, "ITEM_NAME");

		public static final Property Item_volume = new Property(3, String.class,
				"item_volume", false, "ITEM_VOLUME");

		public static final Property Resource_id = new Property(4, String.class,
				"resource_id", false, "RESOURCE_ID");

		public static final Property Item_year = new Property(5, String.class,
				"item_year", false, "ITEM_YEAR");

		public static final Property Item_month = new Property(6, String.class,
				"item_month", false, "ITEM_MONTH");

		public static final Property Item_number = new Property(7, String.class,
				"item_number", false, "ITEM_NUMBER");

		public static final Property Pub_date = new Property(8, String.class,
				"pub_date", false, "PUB_DATE");

		public static final Property Item_number_volume = new Property(9,
				String.class, "item_number_volume", false, "ITEM_NUMBER_VOLUME");

		public static final Property CoverImg = new Property(10, String.class,
				"coverImg", false, "COVER_IMG");

		public static final Property SavePath = new Property(11, String.class,
				"savePath", false, "SAVE_PATH");

		/**
		 * Both flags are declared as primitive boolean, matching their NOT NULL INTEGER columns
		 * and the unconditional binding above.
		 */
		public static final Property IsShow = new Property(12, boolean.class,
				"isShow", false, "IS_SHOW");

		public static final Property IsVisible = new Property(13, boolean.class,
				"isVisible", false, "IS_VISIBLE");
	}

}
