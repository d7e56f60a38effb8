/*
 * Lazily opens the greenDAO database named by dbName and keeps one shared DaoSession for the
 * process.
 */
package com.cyrano.somnambulist.function;

import com.blankj.utilcode.util.Utils;
import com.cyrano.somnambulist.greendao.DaoMaster;
import com.cyrano.somnambulist.greendao.DaoSession;

public class GreenDaoManager {
    private static DaoSession mDaoSession;
    //数据库名称
    private static final String dbName = "fhfx";

    public static DaoSession getInstance() {
        if (mDaoSession == null) {
            synchronized (DaoSession.class) {
                if (mDaoSession == null) {
                    // DevOpenHelper drops and recreates all tables on a schema upgrade, so stored
                    // history does not survive one.
                    DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(Utils.getApp(), dbName);
                    DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
                    mDaoSession = daoMaster.newSession();
                }
            }
        }
        return mDaoSession;
    }
}
