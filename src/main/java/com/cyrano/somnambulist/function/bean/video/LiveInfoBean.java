/*
 * Holds one live-stream state: an int is_auth flag, a string live_status, and the stream address
 * live_url.
 */
package com.cyrano.somnambulist.function.bean.video;

/**
 * 直播状态
 */
public class LiveInfoBean {

    /**
     * is_auth is a primitive int, so absent data reads as 0, not null.
     */
    private int is_auth;
    private String live_status;
    private String live_url;

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }
}
