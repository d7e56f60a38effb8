/*
 * Wraps help questions grouped by category, where result holds a status block and a list of
 * groups, each with a type_name and its own question_list. Nesting goes three classes deep
 * (Result, ListBean, QuestionListInfo), so one question's text is read as
 * getResult().getList().get(i).getQuestion_list().get(j).getText().
 */
package com.cyrano.somnambulist.function.bean.person.response;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import java.util.List;

/**
 * 帮助问题列表
 */
public class QuestListResponse {

    /**
     * The nested class here is named Result rather than ResultBean, so code copied from the
     * sibling responses needs its type name changed.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        private StatusInfo status_info;
        private List<ListBean> list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String type_name;
            private List<QuestionListInfo> question_list;

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public List<QuestionListInfo> getQuestion_list() {
                return question_list;
            }

            public void setQuestion_list(List<QuestionListInfo> question_list) {
                this.question_list = question_list;
            }

            public static class QuestionListInfo {

                /**
                 * text is the only value stored for each question.
                 */
                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
