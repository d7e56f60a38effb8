/*
 * Describes one followed item as a flat record with two sets of fields: a com_* set (id, name,
 * description) and a group_* set (id, name, cover, description), with follow_type beside them. All
 * fields are Strings with null defaults, so any field missing from the data simply stays null.
 */
package com.cyrano.somnambulist.function.bean.person;

/**
 * 我的关注
 */
public class PersonFollowListBean {

    private String com_id;
    private String com_name;
    private String com_description;
    /**
     * follow_type is an opaque string, so callers comparing it must use equals rather than ==, and
     * a missing value is null.
     */
    private String follow_type;
    private String group_id;
    private String group_name;
    private String group_cover;
    private String group_description;

    public String getCom_id() {
        return com_id;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    public String getCom_name() {
        return com_name;
    }

    public void setCom_name(String com_name) {
        this.com_name = com_name;
    }

    public String getCom_description() {
        return com_description;
    }

    public void setCom_description(String com_description) {
        this.com_description = com_description;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_cover() {
        return group_cover;
    }

    public void setGroup_cover(String group_cover) {
        this.group_cover = group_cover;
    }

    public String getGroup_description() {
        return group_description;
    }

    public void setGroup_description(String group_description) {
        this.group_description = group_description;
    }
}
