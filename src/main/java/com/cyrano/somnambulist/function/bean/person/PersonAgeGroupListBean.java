/*
 * Result wrapper holding a list of tags, each an id and name pair. Both levels override toString,
 * so logging the wrapper shows every tag's values.
 */
package com.cyrano.somnambulist.function.bean.person;

import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class PersonAgeGroupListBean extends BaseResult{

    private List<TagListBean> tag_list;

    public List<TagListBean> getTagList() {
        return tag_list;
    }

    public void setTagList(List<TagListBean> tag_list) {
        this.tag_list = tag_list;
    }

    @Override
    public String toString() {
        // The list is concatenated directly, so each element's TagListBean.toString appears
        // inline, and a null list prints as null.
        return "PersonAgeGroupListBean{" +
                "tag_list=" + tag_list +
                '}';
    }

    public static class TagListBean {

        private String tag_id;
        private String tag_name;

        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        @Override
        public String toString() {
            // The tag_id value is printed under the label id.
            return "TagListBean{" +
                    "id='" + tag_id + '\'' +
                    ", tag_name='" + tag_name + '\'' +
                    '}';
        }
    }
}
