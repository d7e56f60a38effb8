/*
 * Extends BaseResult with a list of learning categories, each a ClassListBean carrying a class id
 * and a class type as strings.
 */
package com.cyrano.somnambulist.function.bean.learn;

import com.cyrano.somnambulist.function.bean.BaseResult;
import java.util.List;

/**
 * 学习分类
 */
public class LearnCategoryResult extends BaseResult {

    /**
     * Null until set, so iterating it without a check throws NullPointerException.
     */
    private List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<ClassListBean> class_list) {
        this.class_list = class_list;
    }

    public static class ClassListBean {

        /**
         * Held as strings, so compare ids with equals rather than ==.
         */
        private String class_id;
        private String class_type;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_type() {
            return class_type;
        }

        public void setClass_type(String class_type) {
            this.class_type = class_type;
        }
    }
}
