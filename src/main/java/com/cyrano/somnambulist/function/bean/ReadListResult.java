/*
 * Models a list response in two nested levels: the top object holds a DataBean, whose list holds
 * one ListBean per item. Each ListBean stores an id, title, author, image, counts and time, all as
 * strings, with getters and setters that return and assign the fields directly.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * 听书列表
 */
public class ReadListResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when never set. getList returns this same list, so edits made through it change the
         * bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String author;
            private String image;
            /**
             * chapter_count and play_count are strings, so sorting or summing them needs parsing
             * first; a plain string compare would put "10" before "9".
             */
            private String chapter_count;
            private String play_count;
            /**
             * time is kept as an unparsed string, and its format is not checked here.
             */
            private String time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getChapter_count() {
                return chapter_count;
            }

            public void setChapter_count(String chapter_count) {
                this.chapter_count = chapter_count;
            }

            public String getPlay_count() {
                return play_count;
            }

            public void setPlay_count(String play_count) {
                this.play_count = play_count;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
