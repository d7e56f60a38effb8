/*
 * Describes one hot audio column entry: class id and type, image, view count, title and publish
 * time, all held as plain strings with no checks.
 */
package com.cyrano.somnambulist.function.bean.news;

/**
 * 音频热门栏目
 */
public class HotColumnBean {

    private String class_id;
    private String class_type;
    private String class_img;
    /**
     * A string, so sorting on it orders text, not numbers: "9" sorts after "10"; parse it first
     * for numeric comparison.
     */
    private String view_count;
    private String title;
    /**
     * Kept as given text; no date parsing or format check is done here.
     */
    private String publish_time;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getClass_img() {
        return class_img;
    }

    public void setClass_img(String class_img) {
        this.class_img = class_img;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
