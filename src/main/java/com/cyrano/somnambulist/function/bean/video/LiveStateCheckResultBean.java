/*
 * Wraps the result of a live state check: the outer object holds one ResultBean, which pairs a
 * LiveInfoBean with the shared StatusInfo. Both stay null until set, so callers check them before
 * reading.
 */
package com.cyrano.somnambulist.function.bean.video;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.StatusInfo;

public class LiveStateCheckResultBean {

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
         * liveInfo is camelCase, unlike status_info beside it, and each has its own accessor pair.
         */
        private LiveInfoBean liveInfo;
        private StatusInfo status_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public LiveInfoBean getLiveInfo() {
            return liveInfo;
        }

        public void setLiveInfo(LiveInfoBean liveInfo) {
            this.liveInfo = liveInfo;
        }
    }
}
