package com.cyrano.somnambulist.ui.activity.person.connector;

/**
 * All four values arrive as strings, and no position is passed.
 */
public interface ItemClickListener {
	void  itemClick(String id, String title, String channelClass, String articleSourceType);
}
