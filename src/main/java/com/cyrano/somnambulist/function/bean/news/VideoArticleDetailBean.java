/*
 * Holds the detail result for a single video article: BaseResult extended with one video_info
 * object. VideoInfoBean holds the article's text, media paths, counters, per-user flags, share
 * data and a recommendation list, with a getter and setter for each field and no other logic.
 * Unlike NewsVideoItemBean it is not Parcelable, and some fields have different types from their
 * counterparts there: class_id and module_id are int here, not String.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class VideoArticleDetailBean extends BaseResult {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Stays null until it is set, so callers of getVideo_info must handle a result that carries no
   * video object.
   */
  private VideoInfoBean video_info;

  public VideoInfoBean getVideo_info() {
    return video_info;
  }

  public void setVideo_info(VideoInfoBean video_info) {
    this.video_info = video_info;
  }

  /**
   * All article data lives in this nested type; the outer bean only adds the video_info reference
   * to BaseResult.
   */
  public static class VideoInfoBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String article_id;
    private String title;
    private String introtitle;
    private String vice_title;
    private String author;
    private String summary;
    private String article_type;
    private String article_attr;
    private String content;
    private String create_time;
    private String comment_count;
    private String view_count; //阅读量
    /**
     * The counters are kept as strings, so any arithmetic or comparison on them needs an explicit
     * parse, which can fail on non-numeric text.
     */
    private String support_count;
    private String source_from;
    /**
     * A flag stored as a String, so callers compare its text rather than test a boolean; an unset
     * value is null.
     */
    private String has_audio;
    private String is_allowcomment;
    private String com_id;
    private String group_id;
    private String video_path;
    private String file_length;
    private String tag_name;  //标签
    private String video_cover; //视频封面地址
    /**
     * class_id and module_id are ints here but Strings in NewsVideoItemBean, so moving a value
     * between the two beans needs a parse or String.valueOf. An absent value reads as 0 here, not
     * null.
     */
    private int class_id;
    private int module_id;
    private String share_image;
    /**
     * These four flags are primitive ints that default to 0 when never set, so an unset flag
     * cannot be told apart from an explicit 0.
     */
    private int is_support;
    private int is_collect;
    private int is_read;
    private int is_comment;
    /**
     * publish_time and create_time are both plain strings; this class does no date parsing or
     * ordering between them.
     */
    private String publish_time;
    private String share_content;
    private String share_title; //分享标题
    private String share_url; //分享地址
    /**
     * Boxed Short, so this can be null; unboxing getDownload() into a short without a null check
     * throws NullPointerException.
     */
    private Short download; //下载许可
    /**
     * Null until set. The getter hands out this same list object, not a copy.
     */
    private List<VideoRecommendItemBean> recommend_list;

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

    public String getSummary() {
      return summary;
    }

    public void setSummary(String summary) {
      this.summary = summary;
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

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public String getCreate_time() {
      return create_time;
    }

    public void setCreate_time(String create_time) {
      this.create_time = create_time;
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

    public String getHas_audio() {
      return has_audio;
    }

    public void setHas_audio(String has_audio) {
      this.has_audio = has_audio;
    }

    public String getIs_allowcomment() {
      return is_allowcomment;
    }

    public void setIs_allowcomment(String is_allowcomment) {
      this.is_allowcomment = is_allowcomment;
    }

    public String getCom_id() {
      return com_id;
    }

    public void setCom_id(String com_id) {
      this.com_id = com_id;
    }

    public String getGroup_id() {
      return group_id;
    }

    public void setGroup_id(String group_id) {
      this.group_id = group_id;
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

    public String getVideo_cover() {
      return video_cover;
    }

    public void setVideo_cover(String video_cover) {
      this.video_cover = video_cover;
    }

    /**
     * Returns 0 when class_id was never set.
     */
    public int getClass_id() {
      return class_id;
    }

    public void setClass_id(int class_id) {
      this.class_id = class_id;
    }

    public int getModule_id() {
      return module_id;
    }

    public void setModule_id(int module_id) {
      this.module_id = module_id;
    }

    public String getShare_image() {
      return share_image;
    }

    public void setShare_image(String share_image) {
      this.share_image = share_image;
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

    public String getPublish_time() {
      return publish_time;
    }

    public void setPublish_time(String publish_time) {
      this.publish_time = publish_time;
    }

    public String getShare_content() {
      return share_content;
    }

    public void setShare_content(String share_content) {
      this.share_content = share_content;
    }

    public String getShare_title() {
      return share_title;
    }

    public void setShare_title(String share_title) {
      this.share_title = share_title;
    }

    public String getShare_url() {
      return share_url;
    }

    public void setShare_url(String share_url) {
      this.share_url = share_url;
    }

    /**
     * Returns the boxed value as is, so null passes straight through to the caller.
     */
    public Short getDownload() {
      return download;
    }

    public void setDownload(Short download) {
      this.download = download;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are visible through this
     * bean.
     */
    public List<VideoRecommendItemBean> getRecommend_list() {
      return recommend_list;
    }

    /**
     * Stores the caller's list reference directly, without copying it.
     */
    public void setRecommend_list(List<VideoRecommendItemBean> recommend_list) {
      this.recommend_list = recommend_list;
    }

  }
}
