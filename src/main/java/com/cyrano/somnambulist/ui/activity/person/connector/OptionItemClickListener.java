/*
 * Callback that passes an option's text and list position when it is clicked.
 */
package com.cyrano.somnambulist.ui.activity.person.connector;

public interface OptionItemClickListener {
    void OptionItemClick(String option, int position);//选项的点击事件回调
}
