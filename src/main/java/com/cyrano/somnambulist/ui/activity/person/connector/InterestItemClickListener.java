/*
 * Callbacks for a followed-items list: one cancels a follow using the clicked view, position,
 * input key and bean; the other opens an item by label, course name and bean.
 */
package com.cyrano.somnambulist.ui.activity.person.connector;

import android.view.View;

import com.cyrano.somnambulist.function.bean.person.PersonFollowListBean;

public interface InterestItemClickListener {
    void cancelAttentionClick(View view, int position, String input_key, PersonFollowListBean personFollowListBean);
    void interestItemClick(String enableArrangementLabel, String courseName, PersonFollowListBean bean, int position);
}
