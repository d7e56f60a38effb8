/*
 * Callback that passes an option string and position when a score card is clicked.
 */
package com.cyrano.somnambulist.ui.activity.person.connector;

public interface ScoreCardClickListener {
    /************成绩卡片点击回调***********/
    void ScoreCarditemClick(String option, int position);
}
