/*
 * Single-title list entry for a multi-type adapter; getItemType always returns 1, so every
 * instance shares one view type.
 */
package com.cyrano.somnambulist.function.bean.person;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1Item implements MultiItemEntity {
    public String title;

    public Level1Item(String title){
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
