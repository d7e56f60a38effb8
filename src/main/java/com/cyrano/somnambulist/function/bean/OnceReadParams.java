/*
 * Carries the parameters of a single article read: item, module, class, attribute and article ids
 * plus entry and exit times, all as strings. Four constructors fill different subsets of the
 * fields, and any field a constructor skips stays null until its setter is called. toString prints
 * every field, so unset ones show as 'null'.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 描述：单次阅读
 */

public class OnceReadParams {

    private String itemId;
    private String moduleId;
    private String classId;
    private String articleAttr;
    private String articleId;
    private String entryTime;//进入时间
    private String outTime;//退出时间


    public OnceReadParams() {
    }

    /**
     * Sets only itemId and articleId. For example, new OnceReadParams("5", "100") leaves moduleId,
     * classId, articleAttr, entryTime and outTime null.
     */
    public OnceReadParams(String itemId, String articleId) {
        this.itemId = itemId;
        this.articleId = articleId;
    }

    /**
     * Fills the module, class, attribute and article ids but not itemId or the two times.
     */
    public OnceReadParams(String moduleId, String classId, String articleAttr, String articleId) {
        this.moduleId = moduleId;
        this.classId = classId;
        this.articleAttr = articleAttr;
        this.articleId = articleId;
    }

    /**
     * Same as the four-argument form plus entryTime and outTime. It is the only constructor that
     * records the times.
     */
    public OnceReadParams(String moduleId, String classId, String articleAttr, String articleId, String entryTime, String outTime) {
        this.moduleId = moduleId;
        this.classId = classId;
        this.articleAttr = articleAttr;
        this.articleId = articleId;
        this.entryTime=entryTime;
        this.outTime=outTime;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getArticleAttr() {
        return articleAttr;
    }

    public void setArticleAttr(String articleAttr) {
        this.articleAttr = articleAttr;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    @Override
    public String toString() {
        return "OnceReadParams{" +
                "itemId='" + itemId + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", classId='" + classId + '\'' +
                ", articleAttr='" + articleAttr + '\'' +
                ", articleId='" + articleId + '\'' +
                ", entryTime='" + entryTime + '\'' +
                ", outTime='" + outTime + '\'' +
                '}';
    }
}
