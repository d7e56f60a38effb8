/*
 * Callback for an article tap, passing item type and article, class and module IDs.
 */
package com.cyrano.somnambulist.ui.fragment.person.connector;

public interface ArticleItemClickListener {
    void ArticleItemClick(int itemType, String articleID, String articleClassID, String articleModuleID);
}
