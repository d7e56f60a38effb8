/*
 * Holds coupon details for display: name, note, amount, image, code, usage rule and validity
 * window as strings. It shares most fields with CouponBean but carries use_rule instead of the ids
 * and usage status, and has no conversion to or from it.
 */
package com.cyrano.somnambulist.function.bean.person;

/**
 * 优惠券详情
 */
public class CouponDetailBean {

    private String coupon_name;
    private String coupon_note;
    /**
     * Text, not a number; parse it before any arithmetic.
     */
    private String coupon_amount;
    private String coupon_image;
    private String coupon_code;
    /**
     * Stored as the given text, with no structure imposed.
     */
    private String use_rule;
    private String begin_time;
    private String end_time;

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_note() {
        return coupon_note;
    }

    public void setCoupon_note(String coupon_note) {
        this.coupon_note = coupon_note;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_image() {
        return coupon_image;
    }

    public void setCoupon_image(String coupon_image) {
        this.coupon_image = coupon_image;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getUse_rule() {
        return use_rule;
    }

    public void setUse_rule(String use_rule) {
        this.use_rule = use_rule;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
