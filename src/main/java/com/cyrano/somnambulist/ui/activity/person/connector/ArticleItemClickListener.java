/*
 * Callback an article list uses to report the position of a clicked item.
 */
package com.cyrano.somnambulist.ui.activity.person.connector;

/*******部分页面点击事件**************/
public interface ArticleItemClickListener {
    void  ArticleItemClick(int position);
}
