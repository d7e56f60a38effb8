/*
 * Gathers, in one mutable class, the fields read by several kinds of list rows: image-and-text
 * items, region entries, bookshelf and catalogue entries, article headers and comments. Each group
 * is stored and read through plain getters and setters with no logic between them. An instance can
 * also carry a list of child ArticleBeans, which gives a two-level structure. The class does not
 * check which group is filled, so unset fields keep their defaults: null for String, Drawable and
 * Integer, 0 for int and false for boolean.
 */
package com.cyrano.somnambulist.function.bean;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares neither Serializable nor Parcelable and holds Drawable objects, so instances cannot be
 * put into a Bundle as they stand.
 */
public class ArticleBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String ImageTextItemName;//标题图文标题
    /**
     * Holds a loaded Drawable itself rather than a path or link, so the image stays referenced for
     * as long as the bean does.
     */
    private Drawable ImageTextItemImg;//标题图文图片
    private String ImageTextItemText;//标题图文内容
    /**
     * Separate from ItemType further down; the two ints are set and read independently, and both
     * read 0 until set.
     */
    private int ImageTextItemType; //标题图文ItemType
    /**
     * The region fields IsMunicipality, Name, id and Grade are all Strings, so the municipality
     * flag and the grade are stored as text with no conversion or validation.
     */
    private String IsMunicipality;//是否直辖市
    private String Name;//地区名
    private String id;//地区id
    private String Grade;//地区等级
    private int ItemType;
    /**
     * The accessors are isShow() and setShow(boolean), so bean-style tools see a property named
     * show rather than isShow.
     */
    private boolean isShow;//可否显示data
    private String termTextStr;
    private String titleTextStr;

    //--------------------------------------
    private int suspend;
    /**
     * Like suspend just above, an int with no range check that reads 0 until set.
     */
    private int schedule;
    /**
     * Stores the image as a link String, unlike the Drawable fields, so loading it is left to
     * whoever reads the bean.
     */
    private String bookRackImg;//图片链接
    /**
     * Held as an int rather than a boolean; nothing limits it to 0 or 1.
     */
    private int bookRackRecommend;//书架是否推荐
    /**
     * Times and dates here and in the article and comment groups are Strings, so this class does
     * no parsing or formatting of them.
     */
    private String previousTime;//上期时间
    private String previousPeriods;//上期期数
    private String catalogueTitle;//标题
    private String catalogueSource;//文章来源
    private String catalogueText;//文章内容
    private String catalogueType;//文章类型
    /**
     * These counters are boxed Integers, so they are null until set; assigning an unset one to an
     * int, as in int n = getCatalogueLikeNum(), throws NullPointerException.
     */
    private Integer catalogueLikeNum;//点赞数
    private Integer catalogueCommentNum;//评论数
    private Integer catalogueBrowseNum;//浏览数
    private String catalogueTime;//发布时间
    private int catalogueImgRoTextState;
    /**
     * A second Drawable slot, separate from ImageTextItemImg; setting one leaves the other
     * unchanged.
     */
    private Drawable imgDrawable;
    private String shareText;


    /**
     * Starts as an empty ArrayList, so getBeanList returns a non-null list until setBeanList
     * replaces it; after setBeanList(null), getBeanList returns null.
     */
    private List<ArticleBean> mBeanList = new ArrayList<>();

    public String getImageTextItemName() {
        return ImageTextItemName;
    }

    /**
     * The capitalised field and the lowercase parameter differ only in case, so no this. prefix is
     * needed; renaming the parameter to match the field would turn this line into a
     * self-assignment that leaves the field unchanged.
     */
    public void setImageTextItemName(String imageTextItemName) {
        ImageTextItemName = imageTextItemName;
    }

    public Drawable getImageTextItemImg() {
        return ImageTextItemImg;
    }

    public void setImageTextItemImg(Drawable imageTextItemImg) {
        ImageTextItemImg = imageTextItemImg;
    }

    public String getImageTextItemText() {
        return ImageTextItemText;
    }

    public void setImageTextItemText(String imageTextItemText) {
        ImageTextItemText = imageTextItemText;
    }

    public int getImageTextItemType() {
        return ImageTextItemType;
    }

    public void setImageTextItemType(int imageTextItemType) {
        ImageTextItemType = imageTextItemType;
    }

    public int getSuspend() {
        return suspend;
    }

    public void setSuspend(int suspend) {
        this.suspend = suspend;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public Drawable getImgDrawable() {
        return imgDrawable;
    }

    public void setImgDrawable(Drawable imgDrawable) {
        this.imgDrawable = imgDrawable;
    }

    public int getCatalogueImgRoTextState() {
        return catalogueImgRoTextState;
    }

    public void setCatalogueImgRoTextState(int catalogueImgRoTextState) {
        this.catalogueImgRoTextState = catalogueImgRoTextState;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the returned list changes this
     * bean's children.
     */
    public List<ArticleBean> getBeanList() {
        return mBeanList;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show up
     * through getBeanList.
     */
    public void setBeanList(List<ArticleBean> beanList) {
        this.mBeanList = beanList;
    }

    public String getIsMunicipality() {
        return IsMunicipality;
    }

    public void setIsMunicipality(String isMunicipality) {
        IsMunicipality = isMunicipality;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getTermTextStr() {
        return termTextStr;
    }

    public void setTermTextStr(String termTextStr) {
        this.termTextStr = termTextStr;
    }

    public String getTitleTextStr() {
        return titleTextStr;
    }

    public void setTitleTextStr(String titleTextStr) {
        this.titleTextStr = titleTextStr;
    }

    public String getBookRackImg() {
        return bookRackImg;
    }

    public void setBookRackImg(String bookRackImg) {
        this.bookRackImg = bookRackImg;
    }

    public int getBookRackRecommend() {
        return bookRackRecommend;
    }

    public void setBookRackRecommend(int bookRackRecommend) {
        this.bookRackRecommend = bookRackRecommend;
    }

    public String getPreviousTime() {
        return previousTime;
    }

    public void setPreviousTime(String previousTime) {
        this.previousTime = previousTime;
    }

    public String getPreviousPeriods() {
        return previousPeriods;
    }

    public void setPreviousPeriods(String previousPeriods) {
        this.previousPeriods = previousPeriods;
    }

    public String getCatalogueTitle() {
        return catalogueTitle;
    }

    public void setCatalogueTitle(String catalogueTitle) {
        this.catalogueTitle = catalogueTitle;
    }

    public String getCatalogueSource() {
        return catalogueSource;
    }

    public void setCatalogueSource(String catalogueSource) {
        this.catalogueSource = catalogueSource;
    }

    public String getCatalogueText() {
        return catalogueText;
    }

    public void setCatalogueText(String catalogueText) {
        this.catalogueText = catalogueText;
    }

    public String getCatalogueType() {
        return catalogueType;
    }

    public void setCatalogueType(String catalogueType) {
        this.catalogueType = catalogueType;
    }

    public Integer getCatalogueLikeNum() {
        return catalogueLikeNum;
    }

    public void setCatalogueLikeNum(Integer catalogueLikeNum) {
        this.catalogueLikeNum = catalogueLikeNum;
    }

    public Integer getCatalogueCommentNum() {
        return catalogueCommentNum;
    }

    public void setCatalogueCommentNum(Integer catalogueCommentNum) {
        this.catalogueCommentNum = catalogueCommentNum;
    }

    public Integer getCatalogueBrowseNum() {
        return catalogueBrowseNum;
    }

    public void setCatalogueBrowseNum(Integer catalogueBrowseNum) {
        this.catalogueBrowseNum = catalogueBrowseNum;
    }

    public String getCatalogueTime() {
        return catalogueTime;
    }

    public void setCatalogueTime(String catalogueTime) {
        this.catalogueTime = catalogueTime;
    }

    private String articleTitle;    // 文章标题
    private String articleTime; // 时间
    private String articleAuthor;   // 作者
    /**
     * Boxed like the catalogue counters, so an unset article reports null here rather than 0.
     */
    private Integer articleBrowse;  // 浏览数
    private String articlePublish;  // 发布日期

    //--------------------------------------
    //评论区域
    private String commentByUserName;//被回复人
    /**
     * A primitive boolean, so an unset comment reports false, while the Integer counters beside it
     * report null.
     */
    private boolean commentLikeState;//点赞状态
    private String commentHeadImg;//评论人头像
    private String commentText;//评论内容
    /**
     * Like commentReplyNum below, a boxed Integer that is null until set, so unboxing it on an
     * unset comment throws NullPointerException.
     */
    private Integer commentLikeNum;//点赞次数
    private String commentUserName;//评论人
    private String commentTime;//评论时间
    private Integer commentReplyNum;//回复次数
    private String commentReplyText;//回复内容


    //getters and setters
    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleTime() {
        return articleTime;
    }

    public void setArticleTime(String articleTime) {
        this.articleTime = articleTime;
    }

    public String getArticleAuthor() {
        return articleAuthor;
    }

    public void setArticleAuthor(String articleAuthor) {
        this.articleAuthor = articleAuthor;
    }

    public Integer getArticleBrowse() {
        return articleBrowse;
    }

    public void setArticleBrowse(Integer articleBrowse) {
        this.articleBrowse = articleBrowse;
    }

    public String getArticlePublish() {
        return articlePublish;
    }

    public void setArticlePublish(String articlePublish) {
        this.articlePublish = articlePublish;
    }

    public String getCommentByUserName() {
        return commentByUserName;
    }

    public void setCommentByUserName(String commentByUserName) {
        this.commentByUserName = commentByUserName;
    }

    public boolean isCommentLikeState() {
        return commentLikeState;
    }

    public void setCommentLikeState(boolean commentLikeState) {
        this.commentLikeState = commentLikeState;
    }

    public String getCommentHeadImg() {
        return commentHeadImg;
    }

    public void setCommentHeadImg(String commentHeadImg) {
        this.commentHeadImg = commentHeadImg;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public Integer getCommentLikeNum() {
        return commentLikeNum;
    }

    public void setCommentLikeNum(Integer commentLikeNum) {
        this.commentLikeNum = commentLikeNum;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public Integer getCommentReplyNum() {
        return commentReplyNum;
    }

    public void setCommentReplyNum(Integer commentReplyNum) {
        this.commentReplyNum = commentReplyNum;
    }

    public String getCommentReplyText() {
        return commentReplyText;
    }

    public void setCommentReplyText(String commentReplyText) {
        this.commentReplyText = commentReplyText;
    }
}
