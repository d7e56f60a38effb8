/*
 * Wraps the daily story reply: the outer object holds a ResultBean, which pairs the shared
 * StatusInfo with a StoryInfoBean of title and content. Readers walk result, then status_info or
 * story_info; since no defaults are set, any level may be null.
 */
package com.cyrano.somnambulist.function.bean.main.response;

import com.cyrano.somnambulist.function.bean.StatusInfo;

/**
 * 每日故事
 */
public class CPPCCStoryResponse {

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
         * Null until set, so check it before reading title or content.
         */
        private StoryInfoBean story_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public StoryInfoBean getStory_info() {
            return story_info;
        }

        public void setStory_info(StoryInfoBean story_info) {
            this.story_info = story_info;
        }

        public static class StoryInfoBean {

            private String title;
            /**
             * Kept as one string exactly as given; no trimming or formatting happens here.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
