/*
 * Mutable record of one audio history entry: identity and display text, two int chapter counters,
 * play count and time length as text, a view time as text, and a checked flag. The ten-argument
 * constructor sets every field in order, and setters change single fields afterwards. The empty
 * constructor leaves strings null, ints 0 and checked false.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 音频浏览历史，由 HistoryAudioDao 存取。
 */
public class HistoryAudio {

    private String id;
    private String title;
    private String author;
    private String cover;
    /**
     * chapterNumber and lastChapter are independent ints, and nothing here checks that lastChapter
     * stays within chapterNumber.
     */
    private int chapterNumber;
    private int lastChapter;
    /**
     * playCount and timeLength are strings, so sorting or summing them needs explicit parsing, and
     * the caller must handle a null or non-numeric value.
     */
    private String playCount;
    private String timeLength;
    /**
     * viewTime is text, not a timestamp, so grouping entries by day means parsing it first.
     */
    private String viewTime;
    private boolean checked;

    public HistoryAudio() {
    }

    public HistoryAudio(String id, String title, String author, String cover, int chapterNumber,
            int lastChapter, String playCount, String timeLength, String viewTime,
            boolean checked) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.cover = cover;
        this.chapterNumber = chapterNumber;
        this.lastChapter = lastChapter;
        this.playCount = playCount;
        this.timeLength = timeLength;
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

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getChapterNumber() {
        return this.chapterNumber;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public int getLastChapter() {
        return this.lastChapter;
    }

    public void setLastChapter(int lastChapter) {
        this.lastChapter = lastChapter;
    }

    public String getPlayCount() {
        return this.playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getTimeLength() {
        return this.timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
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
