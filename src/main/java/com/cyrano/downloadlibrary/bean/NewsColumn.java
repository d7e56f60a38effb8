/*
 * Mutable record of one column: a boxed id, a classId string, display text, two int counters,
 * creation and update times, an allDownload flag and a path. The eleven-argument constructor
 * restores every field, while the eight-argument one omits id, downloadCount and path, leaving id
 * and path null and downloadCount 0. Nothing is derived automatically: counters, times and the
 * flag change only through constructors or setters.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 音频栏目（整栏下载记录），由 NewsColumnDao 存取。
 */
public class NewsColumn {

    /**
     * id is a boxed Long that the eight-argument constructor never sets, so it stays null until
     * setId is called, and unboxing it before then throws.
     */
    private Long id;
    private String classId;
    private String cover;
    private String name;
    private String playCount;
    /**
     * fileCount and downloadCount are independent ints. Nothing checks downloadCount against
     * fileCount, and fileCount may hold a negative value such as -1, so any ratio or comparison
     * must guard against it.
     */
    private int fileCount;
    private int downloadCount;
    /**
     * createTime and updateTime are independent longs, and neither is refreshed automatically, so
     * setUpdateTime must be called whenever the record changes.
     */
    private long createTime;
    private long updateTime;
    /**
     * allDownload is not computed from the two counters; it changes only through a constructor or
     * setAllDownload.
     */
    private boolean allDownload;
    private String path;

    public NewsColumn() {
    }

    public NewsColumn(Long id, String classId, String cover, String name, String playCount,
            int fileCount, int downloadCount, long createTime, long updateTime, boolean allDownload,
            String path) {
        this.id = id;
        this.classId = classId;
        this.cover = cover;
        this.name = name;
        this.playCount = playCount;
        this.fileCount = fileCount;
        this.downloadCount = downloadCount;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.allDownload = allDownload;
        this.path = path;
    }

    /**
     * 新建栏目记录：尚未下载任何文件，也没有本地封面。fileCount 为 -1 表示文件总数还不知道。
     */
    public NewsColumn(String classId, String cover, String name, String playCount, int fileCount,
            long createTime, long updateTime, boolean allDownload) {
        this.classId = classId;
        this.cover = cover;
        this.name = name;
        this.playCount = playCount;
        this.fileCount = fileCount;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.allDownload = allDownload;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayCount() {
        return this.playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public int getFileCount() {
        return this.fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public int getDownloadCount() {
        return this.downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean getAllDownload() {
        return this.allDownload;
    }

    public void setAllDownload(boolean allDownload) {
        this.allDownload = allDownload;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
