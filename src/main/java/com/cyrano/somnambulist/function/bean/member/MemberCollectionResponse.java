/*
 * Models the collect reply for member articles: an outer holder wraps a Result with StatusInfo and
 * a CollectInfo holding an int status. Gson's @SerializedName maps the JSON keys status_info and
 * collect_info onto the camelCase fields.
 */
package com.cyrano.somnambulist.function.bean.member;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 委员文章收藏结果
 */
public class MemberCollectionResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        /**
         * The Java field name can change freely for Gson, but changing the annotation value
         * changes which JSON key fills it.
         */
        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("collect_info")
        private CollectInfo collectInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public CollectInfo getCollectInfo() {
            return collectInfo;
        }

        public void setCollectInfo(CollectInfo collectInfo) {
            this.collectInfo = collectInfo;
        }

        public static class CollectInfo {

            /**
             * Unannotated, so Gson reads it from the key status; an absent key leaves 0.
             */
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
