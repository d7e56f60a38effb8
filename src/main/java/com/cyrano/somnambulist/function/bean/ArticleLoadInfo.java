/*
 * Carries one article's id, title fields, author and body as plain strings with matching getters
 * and setters. Nothing is validated or transformed, so fields that were never set stay null.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * 传给文章页 js loadData 的文章内容
 */
public class ArticleLoadInfo {

    private String article_id;
    private String title;
    private String vicetitle;
    private String introtitle;
    private String author;
    /**
     * content is held as one string exactly as set; any markup in it is neither escaped nor
     * checked here.
     */
    private String content;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVicetitle() {
        return vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }

    public String getIntrotitle() {
        return introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
