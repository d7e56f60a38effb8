/*
 * Holder for three lists of unfinished work: MagazineImage entries plus two separate lists of
 * MagazineSub. All three start null and are filled only through setters, so readers must handle a
 * null list as well as an empty one.
 */
package com.cyrano.downloadlibrary.bean;

import java.util.List;

/**
 * 启动时恢复的杂志下载任务：未下载完的图片、封面和 PDF。
 */
public class MagazineDownloadingTask {

    private List<MagazineImage> images;
    private List<MagazineSub> covers;
    private List<MagazineSub> pdfs;

    public List<MagazineImage> getImages() {
        return images;
    }

    public void setImages(List<MagazineImage> images) {
        this.images = images;
    }

    public List<MagazineSub> getCovers() {
        return covers;
    }

    public void setCovers(List<MagazineSub> covers) {
        this.covers = covers;
    }

    public List<MagazineSub> getPdfs() {
        return pdfs;
    }

    public void setPdfs(List<MagazineSub> pdfs) {
        this.pdfs = pdfs;
    }
}
