/*
 * Holds one news-audio record as a mutable bean and flattens it into an Android Parcel so it can
 * pass between components. writeToParcel and the Parcel constructor walk the twelve fields in one
 * fixed order, and CREATOR calls that constructor to rebuild an object, so both sides must change
 * together. DaoSession registers this class with NewsAudioDao, which ties the bean to one of the
 * persisted tables.
 */
package com.cyrano.downloadlibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsAudio implements Parcelable {

    /**
     * Boxed Long, so null is a valid state that the parcel round trip keeps.
     */
    private Long id;

    private String articleId;

    private String moduleId;

    private String classId;

    private String title;

    private String fileLength;

    private Long createTime;

    private String publishTime;

    private String url;

    private String path;

    private boolean checked;

    private boolean isVisible;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticleId() {
        return this.articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileLength() {
        return this.fileLength;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getPublishTime() {
        return this.publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * isVisible/setVisible and getIsVisible/setIsVisible below read and write this same field, so
     * a change through either pair is seen by the other.
     */
    public boolean isVisible() {
        return this.isVisible;
    }

    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so a null id survives the round trip, and
        // readValue in the Parcel constructor depends on that tag; writeString likewise keeps null
        // strings.
        dest.writeValue(this.id);
        dest.writeString(this.articleId);
        dest.writeString(this.moduleId);
        dest.writeString(this.classId);
        dest.writeString(this.title);
        dest.writeString(this.fileLength);
        dest.writeValue(this.createTime);
        dest.writeString(this.publishTime);
        dest.writeString(this.url);
        dest.writeString(this.path);
        // Each boolean is written as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
    }

    /**
     * Returns the same field as isChecked.
     */
    public boolean getChecked() {
        return this.checked;
    }

    public boolean getIsVisible() {
        return this.isVisible;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public NewsAudio() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: id, five strings, createTime, three
     * strings, then the two flag bytes. Reading any field out of turn shifts every later field.
     */
    protected NewsAudio(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.articleId = in.readString();
        this.moduleId = in.readString();
        this.classId = in.readString();
        this.title = in.readString();
        this.fileLength = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.publishTime = in.readString();
        this.url = in.readString();
        this.path = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        this.checked = in.readByte() != 0;
        this.isVisible = in.readByte() != 0;
    }

    /**
     * Sets every field directly with no checks, so null is accepted for all the object parameters.
     */
    public NewsAudio(Long id, String articleId, String moduleId, String classId,
            String title, String fileLength, Long createTime, String publishTime,
            String url, String path, boolean checked, boolean isVisible) {
        this.id = id;
        this.articleId = articleId;
        this.moduleId = moduleId;
        this.classId = classId;
        this.title = title;
        this.fileLength = fileLength;
        this.createTime = createTime;
        this.publishTime = publishTime;
        this.url = url;
        this.path = path;
        this.checked = checked;
        this.isVisible = isVisible;
    }

    /**
     * Android looks up this public static field by name to rebuild the object. createFromParcel
     * delegates to the protected Parcel constructor, and newArray returns an array whose slots are
     * all null.
     */
    public static final Parcelable.Creator<NewsAudio> CREATOR = new Parcelable.Creator<NewsAudio>() {
        @Override
        public NewsAudio createFromParcel(Parcel source) {
            return new NewsAudio(source);
        }

        @Override
        public NewsAudio[] newArray(int size) {
            return new NewsAudio[size];
        }
    };


}
