/*
 * Wraps one coupon's details as result.coupon_info next to a status block, so callers go through
 * getResult() to reach either one.
 */
package com.cyrano.somnambulist.function.bean.person.response;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.person.CouponDetailBean;

/**
 * 优惠券详情
 */
public class PersonCouponDetailResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StatusInfo status_info;
        /**
         * A single object, not a list; it stays null if the data lacks it, so a null check is
         * needed before reading coupon fields.
         */
        private CouponDetailBean coupon_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public CouponDetailBean getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(CouponDetailBean coupon_info) {
            this.coupon_info = coupon_info;
        }
    }
}
