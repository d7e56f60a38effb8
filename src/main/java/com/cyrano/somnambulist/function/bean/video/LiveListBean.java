/*
 * Describes one item of a live or video list: a flat set of String and int fields with accessors,
 * share fields, and a list of image paths. As a MultiItemEntity, it reports through getItemType
 * whether a multi-type list adapter should treat it as content or an ad, choosing only by
 * article_type. Serializable lets a whole item, its image list included, be written with Java
 * serialization.
 */
package com.cyrano.somnambulist.function.bean.video;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class LiveListBean implements MultiItemEntity, Serializable {


    /**
     * Most attributes, counts included, are Strings; nothing in this class parses or checks them,
     * so view_count or comment_count may hold any text.
     */
    private String article_id;
    private String summary;
    private String is_top;
    private String order_index;
    private String publish_time;
    private String class_id;
    private String module_id;
    private String live_status;
    private String live_url;
    private String title;
    private String introtitle;
    private String vice_title;
    private String author;
    private String article_type;
    private String article_attr;
    private String comment_count;
    private String view_count;
    private String support_count;
    private String source_from;
    private String is_allowcomment;
    /**
     * These flags are ints and read 0 until set, while is_top and is_allowcomment above are
     * Strings. Comparisons must use the matching type, for example "1".equals(is_top) versus
     * is_collect == 1.
     */
    private int is_support;
    private int is_collect;
    private int is_read;
    private int is_comment;
    /**
     * style_type_id does not feed getItemType, which reads article_type only.
     */
    private int style_type_id;
    private String link_path;
    private int is_auth;
    private String tx_video_path;

    private String video_path;
    private String file_length;
    private String tag_name;

    /*分享字段*/
    private String share_title;
    private String share_content;
    private String share_url;
    private String share_image;

    /**
     * Null until set; serializing this bean also writes each element, so every element must be
     * Serializable, as ArticleImageListBean is.
     */
    private List<ArticleImageListBean> article_image_list;

    /**
     * Each accessor stores or returns its field as is; setters accept null and any value without
     * checks.
     */
    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getOrder_index() {
        return order_index;
    }

    public void setOrder_index(String order_index) {
        this.order_index = order_index;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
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

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    /**
     * is_auth is an int among String fields, so its getter returns 0 when the value was never set.
     */
    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntrotitle() {
        return introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getArticle_attr() {
        return article_attr;
    }

    public void setArticle_attr(String article_attr) {
        this.article_attr = article_attr;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getSupport_count() {
        return support_count;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getIs_allowcomment() {
        return is_allowcomment;
    }

    public void setIs_allowcomment(String is_allowcomment) {
        this.is_allowcomment = is_allowcomment;
    }

    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getStyle_type_id() {
        return style_type_id;
    }

    public void setStyle_type_id(int style_type_id) {
        this.style_type_id = style_type_id;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public String getFile_length() {
        return file_length;
    }

    public void setFile_length(String file_length) {
        this.file_length = file_length;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    /**
     * Returns the stored list instance, so edits made through it change this bean.
     */
    public List<ArticleImageListBean> getArticle_image_list() {
        return article_image_list;
    }

    public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
        this.article_image_list = article_image_list;
    }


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

    /**
     * Static, so Java serialization skips it and every instance shares it; getItemType passes it
     * to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These equal the literals that getItemType returns, 1 and 2. Changing a constant does not
     * change what getItemType returns.
     */
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_AD = 2;

    // article_type "1" is regular content; every other type is shown as an ad item
    @Override
    public int getItemType() {
        // If the patch hook reports the call as supported, its boxed Integer is unboxed and
        // returned in place of the logic below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 349, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // The literal-first equals makes a null article_type return 2 instead of throwing. The
        // match is exact, so " 1" or "01" also give 2.
        if ("1".equals(article_type)) {
            return 1;
        }
        return 2;
    }

    /**
     * Implements Serializable so the image list can be written when the enclosing bean is
     * serialized; each entry holds one path String.
     */
    public static class ArticleImageListBean implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        private String article_image_path;

        public String getArticle_image_path() {
            return article_image_path;
        }

        public void setArticle_image_path(String article_image_path) {
            this.article_image_path = article_image_path;
        }
    }
}
