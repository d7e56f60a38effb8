/*
 * Mutable record of one magazine history entry: an id, a title, a view time kept as a string, and
 * a checked flag. The four-argument constructor sets all four, while the empty one leaves the
 * strings null and checked false.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志浏览历史，由 HistoryMagazineDao 存取。
 */
public class HistoryMagazine {

    private String id;
    private String title;
    /**
     * Because viewTime is a string, it must be parsed before entries can be compared or grouped by
     * date.
     */
    private String viewTime;
    private boolean checked;

    public HistoryMagazine() {
    }

    public HistoryMagazine(String id, String title, String viewTime, boolean checked) {
        this.id = id;
        this.title = title;
        this.viewTime = viewTime;
        this.checked = checked;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getViewTime() {
        return this.viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public boolean getChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
