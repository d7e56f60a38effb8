/*
 * Holds one help-page category title as a top-level expandable list row whose children are
 * Level1Item entries.
 */
package com.cyrano.somnambulist.function.bean.person;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 帮助页的问题分类（一级），展开后显示 Level1Item
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    public String title;

    public Level0Item(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        // A constant view type of 0 marks every category row, so the adapter can tell these rows
        // apart from other item types.
        return 0;
    }
}
