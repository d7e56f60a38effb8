/*
 * The constructor opens a writable database through DaoMaster.DevOpenHelper and creates the
 * session, so the first getInstance call does that disk work on its caller's thread.
 */
package com.cyrano.downloadlibrary.greendao;

import com.blankj.utilcode.util.Utils;

/**
 * 下载库数据库的单例：第一次使用时打开数据库，整个进程共用一个 DaoSession。
 * Utils 必须已经持有 Application。
 */
public class GreenDaoManager {

    //数据库名称
    private static final String DB_NAME = "download_library";

    private static volatile GreenDaoManager instance;

    private final DaoSession mDaoSession;

    private GreenDaoManager() {
        // DevOpenHelper 在数据库版本升高时删除并重建所有表
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(Utils.getApp(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static GreenDaoManager getInstance() {
        // Checked again under the lock so that two threads which both saw null build only one
        // manager; volatile publishes it fully built.
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
