/*
 * Wraps one row of a video detail list for a multi-type adapter. The row's layout type is fixed at
 * construction and reported through getItemType, while the article, recommendation list and
 * comment list are separate optional payloads. Which payload a row fills is left to the caller;
 * the class ties none of them to itemType.
 */
package com.cyrano.somnambulist.function.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;
import com.cyrano.somnambulist.function.bean.news.VideoRecommendItemBean;

import java.util.List;

public class NewsVideoDetailsCategory implements MultiItemEntity {
    private VideoArticleDetailBean.VideoInfoBean article;
    private List<VideoRecommendItemBean> recommendList;
    private List<CommentListItem> commentList;
    private int itemType;

    /**
     * The only constructor requires the type, so every row has one. The three payload fields stay
     * null until their setters run.
     */
    public NewsVideoDetailsCategory(int itemType){
        this.itemType=itemType;
    }

    public VideoArticleDetailBean.VideoInfoBean getArticle() {
        return article;
    }

    public void setArticle(VideoArticleDetailBean.VideoInfoBean article) {
        this.article = article;
    }

    public List<VideoRecommendItemBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<VideoRecommendItemBean> recommendList) {
        this.recommendList = recommendList;
    }

    public List<CommentListItem> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListItem> commentList) {
        this.commentList = commentList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
