/*
 * Generic wrapper whose single result field holds the typed payload; result stays null until set.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 接口返回的外层结构：{"result": {...}}
 */
public class BaseResponse<T> {

    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
