/*
 * General item click callback that passes the item's text, url, type code and flag.
 */
package com.cyrano.somnambulist.ui.activity.person.connector;

public interface ItemClickListener {
	void  itemClick(String text, String url, String typeCode, String flag);
}
