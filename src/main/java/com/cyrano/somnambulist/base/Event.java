/*
 * Holds an event code plus either a typed payload or a download id and progress. Which fields are
 * filled depends on the constructor used; the others keep their Java defaults.
 */
package com.cyrano.somnambulist.base;

/**
 * EventBus 事件：code 区分事件类型，data 携带数据；下载进度事件另带 itemId 和 progress。
 */
public class Event<T> {

    private int code;
    private T data;
    //下载的报纸 id
    private String itemId;
    //下载进度
    private int progress;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Leaves data null. Progress is stored as given with no range check, so the caller decides its
     * scale.
     */
    public Event(int code, String itemId, int progress) {
        this.code = code;
        this.itemId = itemId;
        this.progress = progress;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
