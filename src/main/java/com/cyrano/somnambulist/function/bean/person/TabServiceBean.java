/*
 * Holds one tab's display data: an int icon, a title and a hint. tab_icon is an int, so it is 0
 * until set, while the two strings start as null.
 */
package com.cyrano.somnambulist.function.bean.person;

public class TabServiceBean {
    private int tab_icon;
    private String tab_title;
    private String tab_hint;

    public int getTab_icon() {
        return tab_icon;
    }

    public void setTab_icon(int tab_icon) {
        this.tab_icon = tab_icon;
    }

    public String getTab_title() {
        return tab_title;
    }

    public void setTab_title(String tab_title) {
        this.tab_title = tab_title;
    }

    public String getTab_hint() {
        return tab_hint;
    }

    public void setTab_hint(String tab_hint) {
        this.tab_hint = tab_hint;
    }
}
