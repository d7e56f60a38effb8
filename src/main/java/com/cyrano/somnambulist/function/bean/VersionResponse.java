/*
 * Models a version-check response as a tree: a top-level result holding a status part (code and
 * message) and a version part (version number, compel flag, download address, description and
 * patch name and path). Gson's SerializedName annotations fix the JSON keys for most version
 * fields. The patch fields map JSON keys that differ from their Java names. All nested types are
 * non-static inner classes reached through getResult.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

public class VersionResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public class ResultBean {

        private StatusInfoBean status_info;
        private VersionInfo version_info;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public VersionInfo getVersion_info() {
            return version_info;
        }

        public void setVersion_info(VersionInfo version_info) {
            this.version_info = version_info;
        }


        public class StatusInfoBean {
            /**
             * status_code : 1
             * status_message : 成功
             */

            private int status_code;
            private String status_message;

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getStatus_message() {
                return status_message;
            }

            public void setStatus_message(String status_message) {
                this.status_message = status_message;
            }
        }

        public class VersionInfo {

            /**
             * SerializedName pins this field to the key "version_num" whatever naming policy the
             * Gson instance uses. The same holds for is_compel and download_address.
             */
            @SerializedName("version_num")
            private String version_num;
            @SerializedName("is_compel")
            private Integer is_compel;
            @SerializedName("download_address")
            private String download_address;
            /**
             * Has no SerializedName, so its JSON key comes from the Gson instance's field naming
             * policy instead of being fixed.
             */
            private String description;

            /**
             * JSON key "hot_update_name" maps onto patchName, and "hot_update_url" onto
             * patchDownloadPath. Renaming the Java fields does not change the keys read.
             */
            @SerializedName("hot_update_name") private String patchName; //补丁名称
            @SerializedName("hot_update_url") private String patchDownloadPath; //补丁下载路径

            public String getVersion_num() {
                return version_num;
            }

            public void setVersion_num(String version_num) {
                this.version_num = version_num;
            }

            public Integer getIs_compel() {
                return is_compel;
            }

            public void setIs_compel(Integer is_compel) {
                this.is_compel = is_compel;
            }

            public String getDownload_address() {
                return download_address;
            }

            public void setDownload_address(String download_address) {
                this.download_address = download_address;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPatchName() {
                return patchName;
            }

            public void setPatchName(String patchName) {
                this.patchName = patchName;
            }

            public String getPatchDownloadPath() {
                return patchDownloadPath;
            }

            public void setPatchDownloadPath(String patchDownloadPath) {
                this.patchDownloadPath = patchDownloadPath;
            }
        }

    }
}
