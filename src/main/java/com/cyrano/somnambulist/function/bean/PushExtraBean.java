/*
 * Holds the extra fields of a custom push message that identify an article: attribute, id, type,
 * class id and module id, all as strings. It only stores and returns them. The first three
 * accessors use camel-case names over snake-case fields, while class_id and module_id keep snake
 * case in both.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 描述：自定义消息内容
 */

public class PushExtraBean {

    /**
     * article_attr : REVIEW_ARTICLE
     * article_id : 86839
     * article_type : GRAPHIC_ARTICLE
     * class_id : 6
     * module_id : 3
     */

    private String article_attr;
    private String article_id;
    private String article_type;
    private String class_id;
    private String module_id;

    /**
     * The accessor name does not match the field name article_attr. Anything that maps by field
     * name sees article_attr, and anything that maps by accessor sees articleAttr.
     */
    public String getArticleAttr() {
        return article_attr;
    }

    public void setArticleAttr(String article_attr) {
        this.article_attr = article_attr;
    }

    public String getArticleId() {
        return article_id;
    }

    public void setArticleId(String article_id) {
        this.article_id = article_id;
    }

    public String getArticleType() {
        return article_type;
    }

    public void setArticleType(String article_type) {
        this.article_type = article_type;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    @Override
    public String toString() {
        // The prefix differs from the plain class-name style used by OnceReadParams, so log
        // searches should match this exact text.
        return "PushExtraBean >>> {" +
                "article_attr='" + article_attr + '\'' +
                ", article_id='" + article_id + '\'' +
                ", article_type='" + article_type + '\'' +
                ", class_id='" + class_id + '\'' +
                ", module_id='" + module_id + '\'' +
                '}';
    }
}
