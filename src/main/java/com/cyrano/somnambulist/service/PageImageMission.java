/*
 * Download task for one page image, passing its URL, file name and folder to the rxdownload3
 * Mission base.
 */
package com.cyrano.somnambulist.service;

import zlc.season.rxdownload3.core.Mission;

public class PageImageMission extends Mission {

    public PageImageMission(String url) {
        super(url);
    }

    public PageImageMission(String url, String saveName, String savePath) {
        super(url, saveName, savePath);
    }

}
