/*
 * Keeps analytics event records in one SQLite table, each row being an autoincrement id plus 27
 * text columns, and offers insert, delete, lookup and full-row update on it. The SQLiteOpenHelper
 * subclass creates the table on first use and drops and recreates it whenever the schema version
 * rises. Callers must construct the adapter, call open() to obtain the db handle that every data
 * method uses, and call close() when done. Rows are addressed by _id, except one lookup that
 * matches the urlsign column.
 */
package com.galvovex.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter {
	
	/**
	 * The autoincrement primary key that deleteContact, getContact and updateContact use to
	 * address exactly one row.
	 */
	private static final String KEY_ROWID = "_id";
	private static final String KEY_URLSIGN = "urlsign";
	private static final String KEY_UID = "uid";
	private static final String KEY_V = "v";
	private static final String KEY_MAINVERSION = "mainVersion";
	private static final String KEY_CNAME = "cname";
	private static final String KEY_AID = "aid";
	private static final String KEY_BID = "bid";
	private static final String KEY_RT = "rt";
	private static final String KEY_RULE_VIEW = "rule_view";
	private static final String KEY_PARAM_VIEW = "param_view";
	private static final String KEY_ROW = "row";
	private static final String KEY_RTYPE = "rtype";
	private static final String KEY_ETIME = "etime";
	private static final String KEY_RULE = "rule";
	private static final String KEY_ATTRS = "attrs";
	private static final String KEY_SEPARATOR = "separator";
	private static final String KEY_debug = "debug";
	private static final String KEY_CHTYPE = "chtype";
	private static final String KEY_WORD = "word";
	
	//媒体类字段信息
	private static final String KEY_MEDIA_NAME = "mediaName";
	private static final String KEY_MEDIA_URL = "mediaUrl";
	private static final String KEY_MEDIA_TYPE = "mediaType";
	private static final String KEY_MEDIA_COVERPIC = "coverPic";
	private static final String KEY_MEDIA_CREATETIME = "createTime";
	private static final String KEY_MEDIA_EVENTTYPE = "eventType";
	private static final String KEY_MEDIA_PROGRESS = "progress";
	private static final String KEY_MEDIA_DURATION = "duration";
	
	private static final String TAG = "REC";
	/**
	 * Built once, when the class is first initialised, from DataAnalySdkInit.appid, so the appid
	 * value at that moment fixes the database file name for the rest of the process.
	 */
	private static final String DATABASE_NAME = "db_founder" + DataAnalySdkInit.appid;
	private static final String DATABASE_TABLE = "dataanaly";
	/**
	 * Raising this number makes the helper call onUpgrade on existing installs, which discards
	 * every stored record.
	 */
	private static final int DATABASE_VERSION = 3;
	
	/**
	 * Every data column is declared text, so numeric values such as progress or duration are kept
	 * as strings; the column order here matches the projection arrays used by the query methods.
	 */
	private static final String DATABASE_CREATE =
			"create table " + DATABASE_TABLE +"( " 
		+ KEY_ROWID + " integer primary key autoincrement, " 
		+ KEY_URLSIGN + " text," + KEY_UID + " text," + KEY_V + " text," 
		+ KEY_MAINVERSION + " text," + KEY_CNAME + " text," 
		+ KEY_AID +" text," + KEY_BID + " text," + KEY_RT + " text," 
		+ KEY_RULE_VIEW + " text," + KEY_PARAM_VIEW + " text,"
		+ KEY_ROW + " text," + KEY_RTYPE + " text," + KEY_ETIME + " text," 
		+ KEY_RULE + " text," + KEY_ATTRS + " text," + KEY_SEPARATOR + " text," 
		+ KEY_debug + " text," + KEY_CHTYPE + " text," + KEY_WORD + " text,"
		+ KEY_MEDIA_NAME + " text," + KEY_MEDIA_URL + " text," + KEY_MEDIA_TYPE + " text,"
		+ KEY_MEDIA_COVERPIC + " text," + KEY_MEDIA_CREATETIME + " text," + KEY_MEDIA_EVENTTYPE + " text,"
		+ KEY_MEDIA_PROGRESS + " text," + KEY_MEDIA_DURATION + " text"+ ")";
	
	final Context context;
	
	protected DatabaseHelper DBHelper;
	/**
	 * Stays null until open() is called; every insert, query, update and delete goes through it.
	 */
	protected SQLiteDatabase db;
	
	/**
	 * Only builds the helper; no database file is created or opened until open() calls
	 * getWritableDatabase.
	 */
	public DBAdapter(Context ctx)
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
	
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context)
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				// Runs only when the database file does not exist yet; a failure is printed and
				// not rethrown.
				db.execSQL(DATABASE_CREATE);
			} catch(SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Any version change drops the table with all its rows and then builds an empty one
			// through onCreate.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
		
	}

	//打开数据库表
	public DBAdapter open() throws SQLException
	{
		// The first call creates or upgrades the database through the helper; returning this
		// allows chaining such as new DBAdapter(ctx).open().
		db = DBHelper.getWritableDatabase();
		return this;
	}
	
	//关闭打开的数据库表DBAdapter
	public void close()
	{
		// Closes the helper's database while the db field still points at it, so open() must be
		// called again before any further data call.
		DBHelper.close();
	}
	
	//插入数据表记录
	public long insertContact(String urlsign, String uid, String v, String mainVersion, String cname,
			String aid, String bid, String rt, String rule_view, String param_view, 
			String row, String rtype, String etime, String rule, String attrs, 
			String separator, String debug, String chtype, String word, 
			String mediaName, String mediaUrl, String mediaType,
			String coverPic, String createTime, String eventType,
			String progress, String duration)
	{
		// A null argument is stored as SQL NULL in its column.
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_URLSIGN, urlsign);
		initialValues.put(KEY_UID, uid);
		initialValues.put(KEY_V, v);
		initialValues.put(KEY_MAINVERSION, mainVersion);
		initialValues.put(KEY_CNAME, cname);
		initialValues.put(KEY_AID, aid);
		initialValues.put(KEY_BID, bid);
		initialValues.put(KEY_RT, rt);
		initialValues.put(KEY_RULE_VIEW, rule_view);
		initialValues.put(KEY_PARAM_VIEW, param_view);
		initialValues.put(KEY_ROW, row);
		initialValues.put(KEY_RTYPE, rtype);
		initialValues.put(KEY_ETIME, etime);
		initialValues.put(KEY_RULE, rule);
		initialValues.put(KEY_ATTRS, attrs);
		initialValues.put(KEY_SEPARATOR, separator);
		initialValues.put(KEY_debug, debug);
		initialValues.put(KEY_CHTYPE, chtype);
		initialValues.put(KEY_WORD, word);
		initialValues.put(KEY_MEDIA_NAME, mediaName);
		initialValues.put(KEY_MEDIA_URL, mediaUrl);
		initialValues.put(KEY_MEDIA_TYPE, mediaType);
		initialValues.put(KEY_MEDIA_COVERPIC, coverPic);
		initialValues.put(KEY_MEDIA_CREATETIME, createTime);
		initialValues.put(KEY_MEDIA_EVENTTYPE, eventType);
		initialValues.put(KEY_MEDIA_PROGRESS, progress);
		initialValues.put(KEY_MEDIA_DURATION, duration);
		
		// Returns the new _id, or -1 if SQLite rejected the insert.
		return db.insert(DATABASE_TABLE, null, initialValues);
	}
	
	//删除表记录
	public boolean deleteContact(long rowId)
	{
		// The id is appended as a number, for example rowId 42 gives the clause "_id=42"; because
		// _id is unique, at most one row is removed, and true means that row existed.
		return db.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	//获取记录
	public Cursor getAllContacts()
	{
		// Returns every row in whatever order SQLite yields, with no filter; the caller owns the
		// cursor and must close it.
		return db.query(DATABASE_TABLE, new String[] {KEY_ROWID, KEY_URLSIGN,KEY_UID,KEY_V,
				KEY_MAINVERSION,KEY_CNAME,KEY_AID,KEY_BID,KEY_RT,
				KEY_RULE_VIEW,KEY_PARAM_VIEW,KEY_ROW,KEY_RTYPE,
				KEY_ETIME,KEY_RULE,KEY_ATTRS,
				KEY_SEPARATOR,KEY_debug,KEY_CHTYPE,KEY_WORD,
				KEY_MEDIA_NAME,KEY_MEDIA_URL,KEY_MEDIA_TYPE,
				KEY_MEDIA_COVERPIC,KEY_MEDIA_CREATETIME,KEY_MEDIA_EVENTTYPE,
				KEY_MEDIA_PROGRESS,KEY_MEDIA_DURATION}, null, null, null, null, null);
	}
	
	// 获取指定ID的记录
	public Cursor getContact(long rowId) throws SQLException
	{
		// If the query throws, the error is printed and null is returned; otherwise the cursor is
		// moved to its first row, and when no row has that id, moveToFirst fails and the cursor is
		// empty, so callers must check getCount or the move result.
		Cursor mCursor = null;
		try {
			mCursor = db.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_URLSIGN,KEY_UID,
					KEY_V, KEY_MAINVERSION, KEY_CNAME, KEY_AID, KEY_BID, KEY_RT,
					KEY_RULE_VIEW, KEY_PARAM_VIEW, KEY_ROW, KEY_RTYPE, KEY_ETIME, KEY_RULE,
					KEY_ATTRS, KEY_SEPARATOR, KEY_debug, KEY_CHTYPE, KEY_WORD,
					KEY_MEDIA_NAME, KEY_MEDIA_URL, KEY_MEDIA_TYPE, KEY_MEDIA_COVERPIC,
					KEY_MEDIA_CREATETIME, KEY_MEDIA_EVENTTYPE, KEY_MEDIA_PROGRESS,
					KEY_MEDIA_DURATION}, KEY_ROWID + "=" + rowId, null, null, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}	
		if (mCursor != null)
		{
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	// 获取指定字段的记录
		public Cursor getContactByKeyUrlsign(String urlsign) throws SQLException
		{
			// urlsign is bound as a selection argument rather than spliced into the SQL; a null
			// urlsign becomes the text "null" through String.valueOf, so it matches only rows
			// holding that literal string, not SQL NULL rows.
			Cursor mCursor = db.query(true, DATABASE_TABLE, new String[] {KEY_ROWID, KEY_URLSIGN,KEY_UID,KEY_V,
					KEY_MAINVERSION,KEY_CNAME,KEY_AID,KEY_BID,KEY_RT,
					KEY_RULE_VIEW,KEY_PARAM_VIEW,KEY_ROW,KEY_RTYPE,
					KEY_ETIME,KEY_RULE,KEY_ATTRS,
					KEY_SEPARATOR,KEY_debug,KEY_CHTYPE,KEY_WORD,
					KEY_MEDIA_NAME,KEY_MEDIA_URL,KEY_MEDIA_TYPE,
					KEY_MEDIA_COVERPIC,KEY_MEDIA_CREATETIME,KEY_MEDIA_EVENTTYPE,
					KEY_MEDIA_PROGRESS,KEY_MEDIA_DURATION}, KEY_URLSIGN + "=?", new String[] {String.valueOf(urlsign)}, null, null, null, null);
			
			// Several rows may share a urlsign; the cursor is left on the first one returned, and
			// it is empty when none match.
			if (mCursor != null)
			{
				mCursor.moveToFirst();
			}
			return mCursor;
		}

	//修改表记录
	public boolean updateContact(long rowId, String urlsign, String uid,
			String v, String mainVersion, String cname, String aid, String bid,
			String rt, String rule_view, String param_view, String row,
			String rtype, String etime, String rule, String attrs,
			String separator, String debug, String chtype, String word,
			String mediaName, String mediaUrl, String mediaType,
			String coverPic, String createTime, String eventType,
			String progress, String duration)
	{
		// All 27 columns are overwritten, so a null argument clears that column instead of keeping
		// its old value.
		ContentValues args = new ContentValues();
		args.put(KEY_URLSIGN, urlsign);
		args.put(KEY_UID, uid);
		args.put(KEY_V, v);
		args.put(KEY_MAINVERSION, mainVersion);
		args.put(KEY_CNAME, cname);
		args.put(KEY_AID, aid);
		args.put(KEY_BID, bid);
		args.put(KEY_RT, rt);
		args.put(KEY_RULE_VIEW, rule_view);
		args.put(KEY_PARAM_VIEW, param_view);
		args.put(KEY_ROW, row);
		args.put(KEY_RTYPE, rtype);
		args.put(KEY_ETIME, etime);
		args.put(KEY_RULE, rule);
		args.put(KEY_ATTRS, attrs);
		args.put(KEY_SEPARATOR, separator);
		args.put(KEY_debug, debug);
		args.put(KEY_CHTYPE, chtype);
		args.put(KEY_WORD, word);
		args.put(KEY_MEDIA_NAME, mediaName);
		args.put(KEY_MEDIA_URL, mediaUrl);
		args.put(KEY_MEDIA_TYPE, mediaType);
		args.put(KEY_MEDIA_COVERPIC, coverPic);
		args.put(KEY_MEDIA_CREATETIME, createTime);
		args.put(KEY_MEDIA_EVENTTYPE, eventType);
		args.put(KEY_MEDIA_PROGRESS, progress);
		args.put(KEY_MEDIA_DURATION, duration);
		
		// Returns true only when a row with this _id existed and was rewritten.
		return db.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}
}
