/*
 * Models one row of the home article list and tells a multi-type RecyclerView adapter which kind
 * of row it is. Camel-case accessors read and write snake_case fields with no processing.
 * getItemType is the only method with logic: it first lets a Robust patch answer, then maps
 * article_type and article_attr to one of the three TYPE_ constants. Images come as a list of
 * ArticleImageListBean entries, each holding one path.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 类说明： 首页文章列表（列表中会变动的Item）
 */

public class NewsArticleListItemBean implements MultiItemEntity {

    /**
     * Robust hook consulted by getItemType through PatchProxy. When a loaded patch supports that
     * method, the patch's result replaces the built-in mapping.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three values getItemType can return from its own branches. They must stay distinct,
     * because the adapter treats each value as a separate view type.
     */
    public static final int TYPE_CONTENT_ARTICLE = 1;
    public static final int TYPE_CONTENT_VIDEO = 2;
    public static final int TYPE_AD = 3;
    /**
     * Unlike the detail bean, module_id and class_id are Strings here, so code that moves values
     * between the two beans must convert them.
     */
    private String article_id;
    private String is_top;
    private String order_index;
    private String publish_time;
    private String module_id;
    private String com_id;
    private String group_id;
    private String title;
    private String introtitle;
    private String vice_title;
    private String author;
    private String article_type;
    private String article_attr;
    /**
     * com_name and group_name are typed Object. Callers get back whatever value was stored and
     * must check its type, or call toString, before showing it as text.
     */
    private Object com_name;
    private int is_follow_com;
    private Object group_name;
    private int is_follow_group;
    /**
     * style_type_id is stored and returned, but getItemType does not look at it. Only article_type
     * and article_attr decide the view type.
     */
    private int style_type_id;
    private String support_count;
    private String view_count;
    private String comment_count;
    private String source_from;
    private String has_audio;
    private String is_allowcomment;
    private int is_support;
    private int is_collect;
    private int is_read;
    private int is_comment;
    private String mp3_http_file;

    private String tag_name;
    private String file_length;
    private String class_id;
    private String link_path;
    private String tx_video_path;
    private String video_path;
    /**
     * Null when never set. getArticleImageList returns this same list object, so changes made
     * through the returned list show up in this bean.
     */
    private List<ArticleImageListBean> article_image_list;

    public String getArticleId() {
        return article_id;
    }

    public void setArticleId(String articleId) {
        this.article_id = articleId;
    }

    public String getIsTop() {
        return is_top;
    }

    public void setIsTop(String isTop) {
        this.is_top = isTop;
    }

    public String getOrderIndex() {
        return order_index;
    }

    public void setOrderIndex(String orderIndex) {
        this.order_index = orderIndex;
    }

    public String getPublishTime() {
        return publish_time;
    }

    public void setPublishTime(String publishTime) {
        this.publish_time = publishTime;
    }

    public String getModuleId() {
        return module_id;
    }

    public void setModuleId(String moduleId) {
        this.module_id = moduleId;
    }

    public String getComId() {
        return com_id;
    }

    public void setComId(String comId) {
        this.com_id = comId;
    }

    public String getGroupId() {
        return group_id;
    }

    public void setGroupId(String groupId) {
        this.group_id = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroTitle() {
        return introtitle;
    }

    public void setIntroTitle(String introTitle) {
        this.introtitle = introTitle;
    }

    public String getViceTitle() {
        return vice_title;
    }

    public void setViceTitle(String viceTitle) {
        this.vice_title = viceTitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getArticleType() {
        return article_type;
    }

    public void setArticleType(String articleType) {
        this.article_type = articleType;
    }

    public String getArticleAttr() {
        return article_attr;
    }

    public void setArticleAttr(String articleAttr) {
        this.article_attr = articleAttr;
    }

    public String getCommentCount() {
        return comment_count;
    }

    public void setCommentCount(String commentCount) {
        this.comment_count = commentCount;
    }

    public String getViewCount() {
        return view_count;
    }

    public void setViewCount(String viewCount) {
        this.view_count = viewCount;
    }

    public String getSupportCount() {
        return support_count;
    }

    public void setSupportCount(String supportCount) {
        this.support_count = supportCount;
    }

    public String getSourceFrom() {
        return source_from;
    }

    public void setSourceFrom(String sourceFrom) {
        this.source_from = sourceFrom;
    }

    public String getHasAudio() {
        return has_audio;
    }

    public void setHasAudio(String hasAudio) {
        this.has_audio = hasAudio;
    }

    public String getIsAllowcomment() {
        return is_allowcomment;
    }

    public void setIsAllowcomment(String isAllowcomment) {
        this.is_allowcomment = isAllowcomment;
    }

    public int getIsSupport() {
        return is_support;
    }

    public void setIsSupport(int isSupport) {
        this.is_support = isSupport;
    }

    public int getIsCollect() {
        return is_collect;
    }

    public void setIsCollect(int isCollect) {
        this.is_collect = isCollect;
    }

    public int getIsRead() {
        return is_read;
    }

    public void setIsRead(int isRead) {
        this.is_read = isRead;
    }

    public int getIsComment() {
        return is_comment;
    }

    public void setIsComment(int isComment) {
        this.is_comment = isComment;
    }

    public String getMp3HttpFile() {
        return mp3_http_file;
    }

    public void setMp3HttpFile(String mp3HttpFile) {
        this.mp3_http_file = mp3HttpFile;
    }

    public Object getComName() {
        return com_name;
    }

    public void setComName(Object comName) {
        this.com_name = comName;
    }

    public int getIsFollowCom() {
        return is_follow_com;
    }

    public void setIsFollowCom(int isFollowCom) {
        this.is_follow_com = isFollowCom;
    }

    public Object getGroupName() {
        return group_name;
    }

    public void setGroupName(Object groupName) {
        this.group_name = groupName;
    }

    public int getIsFollowGroup() {
        return is_follow_group;
    }

    public void setIsFollowGroup(int isFollowGroup) {
        this.is_follow_group = isFollowGroup;
    }

    public int getStyleTypeId() {
        return style_type_id;
    }

    public void setStyleTypeId(int styleTypeId) {
        this.style_type_id = styleTypeId;
    }

    public List<ArticleImageListBean> getArticleImageList() {
        return article_image_list;
    }

    public void setArticleImageList(List<ArticleImageListBean> articleImageList) {
        this.article_image_list = articleImageList;
    }

    /**
     * Decides the row's view type in a fixed order. A patch result wins if Robust reports it as
     * supported. Otherwise article_type "2" gives TYPE_AD before article_attr is checked,
     * article_attr "2" gives TYPE_CONTENT_VIDEO, and anything else gives TYPE_CONTENT_ARTICLE.
     * Examples: type "2" with attr "2" yields 3; type "1" with attr "2" yields 2; both null yields
     * 1.
     */
    @Override
    public int getItemType() {
        // The empty argument array and empty class array match this method's lack of parameters,
        // and Integer.TYPE declares the int return that a patch must supply.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 329, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if ("2".equals(this.article_type)) {
            return TYPE_AD;
        } else if ("2".equals(this.article_attr)) {
            return TYPE_CONTENT_VIDEO;
        }
        return TYPE_CONTENT_ARTICLE;
    }

    /**
     * link_path, tx_video_path and video_path are stored side by side. Nothing here chooses
     * between them, so code that opens or plays an item decides which one to use.
     */
    public String getLink_path() {
        return link_path;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }

    public String getTx_video_path() {
        return tx_video_path;
    }

    public void setTx_video_path(String tx_video_path) {
        this.tx_video_path = tx_video_path;
    }

    public String getClassId() {
        return class_id;
    }

    public void setClassId(String class_id) {
        this.class_id = class_id;
    }

    public String getFileLength() {
        return file_length;
    }

    public void setFileLength(String file_length) {
        this.file_length = file_length;
    }

    public String getVideoPath() {
        return video_path;
    }

    public void setVideoPath(String video_path) {
        this.video_path = video_path;
    }

    public String getTagName() {
        return tag_name;
    }

    public void setTagName(String tag_name) {
        this.tag_name = tag_name;
    }

    /**
     * Wraps one image path per entry of article_image_list. The path is returned as stored, or
     * null if it was never set.
     */
    public static class ArticleImageListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String article_image_path;

        public String getArticleImagePath() {
            return article_image_path;
        }

        public void setArticleImagePath(String articleImagePath) {
            this.article_image_path = articleImagePath;
        }
    }

}
