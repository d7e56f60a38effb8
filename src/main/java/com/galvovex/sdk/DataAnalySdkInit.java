/*
 * Records analytics events in a local table and uploads them at launch and at exit. Every public
 * event method funnels into save, which writes one row holding the event name, the caller's fields
 * in fixed positions and the current time. Only appinitDateAnaly and appcloseDateAnaly also call
 * send, which hands off to AlarmReceiver. Both save and send lock on the class object, so a row
 * insert and an upload never overlap, even across instances.
 */
package com.galvovex.sdk;

import android.content.Context;

/**
 * 统计 SDK 入口。每个事件先存进本地数据表（DBAdapter），启动和退出应用时由 AlarmReceiver
 * 把表里的全部记录一次性上报到 UrlContents.batchcommit。
 */
public class DataAnalySdkInit {

    /**
     * 应用标识，上报时作为 appid，也是本地数据库名的一部分，所以要在第一次记录事件之前设置。
     */
    public static String appid;

    private final Context context;

    public DataAnalySdkInit(Context context, String appid) {
        // appid is static, so the most recently constructed instance sets it for all of them.
        DataAnalySdkInit.appid = appid;
        // The application context outlives any Activity passed in, so holding it does not keep
        // that Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * 应用启动；先记录，再上报（包括上次运行没来得及上报的记录）
     */
    public void appinitDateAnaly(String uid, String v, String mainVersion) {
        save(AppEvents.appinit, uid, v, mainVersion, "", "", "", "", "", "");
        send();
    }

    /**
     * 应用退出；先记录，再上报
     */
    public void appcloseDateAnaly(String uid) {
        save(AppEvents.appclose, uid, "", "", "", "", "", "", "", "");
        send();
    }

    public void columnclickDateAnaly(String uid, String cname, String separator) {
        save(AppEvents.columnclick, uid, "", "", cname, "", "", separator, "", "");
    }

    public void articleclickDateAnaly(String uid, String cname, String aid, String bid, String chtype,
                                      String separator) {
        save(AppEvents.articleclick, uid, "", "", cname, aid, bid, separator, chtype, "");
    }

    public void articleviewDateAnaly(String uid, String cname, String aid, String separator) {
        save(AppEvents.articleview, uid, "", "", cname, aid, "", separator, "", "");
    }

    public void articlecommentDateAnaly(String uid, String cname, String aid, String separator) {
        save(AppEvents.articlecomment, uid, "", "", cname, aid, "", separator, "", "");
    }

    /**
     * 分享；chtype 为分享平台（wechat、moments、qq、qzone、weibo、other）
     */
    public void shareDateAnaly(String uid, String cname, String aid, String separator, String chtype) {
        save(AppEvents.articleshare, uid, "", "", cname, aid, "", separator, chtype, "");
    }

    public void articlefavoriteDateAnaly(String uid, String cname, String aid, String separator) {
        save(AppEvents.articlefavorite, uid, "", "", cname, aid, "", separator, "", "");
    }

    public void articlelikeDateAnaly(String uid, String cname, String aid, String separator) {
        save(AppEvents.articlelike, uid, "", "", cname, aid, "", separator, "", "");
    }

    public void articlereturnDateAnaly(String uid, String cname, String aid, String separator) {
        save(AppEvents.articlereturn, uid, "", "", cname, aid, "", separator, "", "");
    }

    public void searchDateAnaly(String uid, String word) {
        save(AppEvents.articlesearch, uid, "", "", "", "", "", "", "", word);
    }

    /**
     * 存一条记录；未用到的列存空串，上报时空串的列会被略去。etime 为记录时的毫秒时间戳。
     */
    private void save(AppEvents event, String uid, String v, String mainVersion, String cname,
                      String aid, String bid, String separator, String chtype, String word) {
        synchronized (DataAnalySdkInit.class) {
            DBAdapter db = new DBAdapter(context);
            db.open();
            try {
                // The argument positions are fixed: event name, uid, v, mainVersion, cname, aid,
                // bid, five blanks, the millisecond timestamp, two blanks, separator, a blank,
                // chtype, word, then eight blanks. Moving a value shifts it into another column.
                db.insertContact(String.valueOf(event), nonNull(uid), nonNull(v), nonNull(mainVersion),
                        nonNull(cname), nonNull(aid), nonNull(bid), "", "", "", "", "",
                        String.valueOf(System.currentTimeMillis()), "", "", nonNull(separator), "",
                        nonNull(chtype), nonNull(word), "", "", "", "", "", "", "", "");
            } finally {
                // Closing in finally keeps the database closed even when the insert throws.
                db.close();
            }
        }
    }

    private void send() {
        synchronized (DataAnalySdkInit.class) {
            AlarmReceiver.onReceive(context);
        }
    }

    /**
     * Maps null to the empty string, so a missing argument is stored the same way as an unused
     * column.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
