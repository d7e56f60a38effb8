/*
 * Carries a feedback list result on top of BaseResult: a list of submitted entries, each with an
 * avatar, text and creation time, plus an optional nested reply that has its own text and time.
 */
package com.cyrano.somnambulist.function.bean.person;

import com.cyrano.somnambulist.function.bean.BaseResult;
import java.util.List;

/**
 * 意见反馈列表
 */
public class PersonAdviceListResultBean extends BaseResult {

    /**
     * The list stays null until it is set, so callers must check for null before iterating.
     */
    private List<OpinionListBean> opinion_list;

    public List<OpinionListBean> getOpinion_list() {
        return opinion_list;
    }

    public void setOpinion_list(List<OpinionListBean> opinion_list) {
        this.opinion_list = opinion_list;
    }

    public static class OpinionListBean {

        private String avatar;
        private String content;
        private String create_time;
        /**
         * Stays null until it is set, so an entry without a reply reads as null here rather than
         * as an empty object. The reply's text and time exist only inside this nested object.
         */
        private ReplyInfoBean reply_info;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public ReplyInfoBean getReply_info() {
            return reply_info;
        }

        public void setReply_info(ReplyInfoBean reply_info) {
            this.reply_info = reply_info;
        }

        public static class ReplyInfoBean {

            private String content;
            private String reply_time;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReply_time() {
                return reply_time;
            }

            public void setReply_time(String reply_time) {
                this.reply_time = reply_time;
            }
        }
    }
}
