/*
 * Pairs a timer option label with a selected flag.
 */
package com.cyrano.somnambulist.function.bean.news;

/**
 * 定时关闭选项
 */
public class TimerBean {

    private String time;
    private boolean selected;

    /**
     * Leaves time null and selected false.
     */
    public TimerBean() {
    }

    public TimerBean(String time, boolean selected) {
        this.time = time;
        this.selected = selected;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
