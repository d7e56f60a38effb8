/*
 * Creates one database helper and one download helper when the class loads and returns those same
 * instances to every caller; FileDownloaderHelper reaches the database through it.
 */
package com.cyrano.downloadlibrary.helper;

public class HelperFactory {

    private static IDataBaseHelper dataBaseHelper = new GreenDaoDataBaseHelper();

    private static IDownloadHelper downloadHelper = new FileDownloaderHelper();

    HelperFactory() {

    }

    public static IDataBaseHelper getDataBaseHelper(){
        return dataBaseHelper;
    }

    public static IDownloadHelper getDownloadHelper(){
        return downloadHelper;
    }
}
