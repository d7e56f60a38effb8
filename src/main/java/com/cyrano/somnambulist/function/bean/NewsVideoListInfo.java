/*
 * Holds a video's url, name, duration and image as four strings with direct getters and setters.
 * video_duration is a String, so any numeric or time use needs parsing by the caller, which must
 * also handle null or malformed values.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 视频播放信息
 */
public class NewsVideoListInfo {

    private String video_url;
    private String video_name;
    private String video_duration;
    private String video_image;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }
}
