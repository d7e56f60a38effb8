/*
 * Holds the item id of one past newspaper issue as a string.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

/**
 * 历史报纸
 */
public class HistoryItemListBean {

    private String item_id;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
