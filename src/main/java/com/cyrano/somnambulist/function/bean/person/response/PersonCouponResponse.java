/*
 * Wraps one page of a coupon list, where result carries a status block, paging data in PageInfo,
 * and the CouponBean entries.
 */
package com.cyrano.somnambulist.function.bean.person.response;

import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.person.CouponBean;
import java.util.List;

/**
 * 优惠券列表
 */
public class PersonCouponResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private StatusInfo status_info;
        private PageInfo page_info;
        /**
         * Sits beside page_info in the same object, so a list and the paging data that goes with
         * it always come from the same response.
         */
        private List<CouponBean> coupon_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public List<CouponBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponBean> coupon_list) {
            this.coupon_list = coupon_list;
        }
    }
}
