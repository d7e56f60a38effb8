/*
 * Puts a saved magazine issue on the bookshelf by loading its MagazineSub row and copying selected
 * fields into a BookshelfMagazine row.
 */
package com.cyrano.downloadlibrary.helper;

import android.text.TextUtils;

import com.cyrano.downloadlibrary.bean.BookshelfMagazine;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.greendao.DaoSession;
import com.cyrano.downloadlibrary.greendao.GreenDaoManager;

/**
 * 书架操作
 */
public class BookshelfHelper {

    /**
     * 把已保存的一期杂志放上书架（同一 id 已在书架上时更新它）；数据库里没有这一期时什么也不做
     *
     * @param subId 期的 id
     */
    public static void addBookshelf(String subId) {
        // Empty or null ids return before any session is fetched.
        if (TextUtils.isEmpty(subId)) {
            return;
        }
        DaoSession session = GreenDaoManager.getInstance().getSession();
        MagazineSub sub = session.getMagazineSubDao().load(subId);
        if (sub == null) {
            return;
        }
        // Each call stamps the current time in milliseconds, so re-adding an issue already on the
        // shelf replaces its row with a fresh time.
        BookshelfMagazine magazine = new BookshelfMagazine(sub.getId(), sub.getParentId(), sub.getName(),
                sub.getVolume(), sub.getPageSize(), sub.getImage(), System.currentTimeMillis());
        session.getBookshelfMagazineDao().insertOrReplace(magazine);
    }
}
