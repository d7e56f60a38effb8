/*
 * Carries a catalog listing response. ResultBean pairs one ItemInfoBean with a status block and a
 * list of CatalogInfoBean entries; all are plain references that stay null until set and are
 * returned without copying.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Description: 目录列表响应数据
 */

public class CatalogInfoResult {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * This is the same ItemInfoBean type that carries the show and visible flags, so those
         * flags also travel inside this response object.
         */
        private ItemInfoBean item_info;
        private StatusInfo status_info;
        private List<CatalogInfoBean> catalog_info;

        public ItemInfoBean getItem_info() {
            return item_info;
        }

        public void setItem_info(ItemInfoBean item_info) {
            this.item_info = item_info;
        }

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        /**
         * Returns null, not an empty list, when no catalog entries were set, so check it before
         * iterating.
         */
        public List<CatalogInfoBean> getCatalog_info() {
            return catalog_info;
        }

        public void setCatalog_info(List<CatalogInfoBean> catalog_info) {
            this.catalog_info = catalog_info;
        }

    }
}
