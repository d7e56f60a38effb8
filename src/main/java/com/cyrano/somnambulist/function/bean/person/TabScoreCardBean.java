/*
 * Models one row of a points-and-coupons tab list, using a single class for both the header row
 * and the coupon rows. Text fields, coupon identifiers, a coupon image and an int icon sit side by
 * side, and any field a row does not use stays at its default.
 */
package com.cyrano.somnambulist.function.bean.person;

/**
 * 积分卡券列表项，type 为 1 时是头部积分信息
 */
public class TabScoreCardBean {

    /**
     * type is a String, so a header check should be written as "1".equals(type), which also
     * handles a null type.
     */
    private String type;
    private String title;
    private String hint;
    private String time;
    private String value;
    /**
     * state is an uninterpreted string, and no set of allowed values is enforced here.
     */
    private String state;
    private String integral;
    private String coupon_id;
    private String code_id;
    private String coupon_code;
    private String coupon_image;
    /**
     * icon is the only primitive field, so it defaults to 0 instead of null, and a caller cannot
     * tell an unset icon from an explicit 0.
     */
    private int icon;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getCoupon_image() {
        return coupon_image;
    }

    public void setCoupon_image(String coupon_image) {
        this.coupon_image = coupon_image;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
