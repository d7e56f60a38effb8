/*
 * Carries one entry of a video list (its text, counters, per-user flags and image list) and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor form
 * a pair that must stay in the same field order, and CREATOR is how the platform reaches that
 * constructor. getItemType maps article_type to TYPE_ONE or TYPE_TWO, so a multi-item list adapter
 * can pick a layout for each entry. getItemType, writeToParcel and both createFromParcel methods
 * first offer the call to PatchProxy with the static changeQuickRedirect, and return its result
 * instead when it is reported as supported. The nested ArticleImageListBean follows the same
 * pattern for a single image path.
 */
package com.cyrano.somnambulist.function.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表—条目Bean类
 */
public class NewsVideoItemBean implements MultiItemEntity, Parcelable {

  /**
   * Passed to every PatchProxy call in this class, including the one inside the anonymous CREATOR,
   * where the name resolves to this outer static field.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private String article_id;// 文章id
  private String is_top;// 是否置顶
  private String order_index;// 序号
  private String publish_time;// 发布时间
  private String class_id;// 分类ID
  private String module_id;// 模块ID
  private String title;// 标题
  private String introtitle;// 引题(父标题)
  private String vice_title;// 副标题(子标题/导读)
  private String author;// 作者
  private String article_type;// 文章类型，"1"时使用一类布局
  private String article_attr;// 文章属性
  private String comment_count;// 评论总数
  private String view_count;// 查看总数/阅读量
  private String support_count;// 支持总数
  private String source_from;// 来源
  private String is_allowcomment;// 是否允许评论
  /**
   * These are the only two values getItemType can return, so any layout the adapter registers for
   * this bean has to be keyed by one of them.
   */
  public static final int TYPE_ONE = 1;// 一类布局
  public static final int TYPE_TWO = 2;// 二类布局
  /**
   * Unlike the counters above, which are kept as strings, these five flags are primitive ints;
   * they default to 0 and are parcelled with writeInt and readInt.
   */
  private int is_support;// 是否已赞
  private int is_collect;// 是否已收藏
  private int is_read;// 是否已阅
  private int is_comment;// 是否已评论
  private int style_type_id;// 样式类型id
  private String video_path;// 视频地址
  private String file_length;// 视频长度
  private String tag_name;// 标签名称
  /**
   * The Parcel constructor always assigns a fresh ArrayList here before filling it, so an
   * unparcelled bean never holds null in this field.
   */
  private List<ArticleImageListBean> article_image_list;// 文章图片列表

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

  public List<ArticleImageListBean> getArticle_image_list() {
    return article_image_list;
  }

  public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
    this.article_image_list = article_image_list;
  }

  // 写入
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // When PatchProxy reports the call as supported, the method returns before writing anything,
    // so the Parcel receives none of the fields below.
    if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 333, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    // The write order here is the whole wire format: a field added to the class must be written
    // here and read at the same position in the Parcel constructor, or every later read lands on
    // the wrong value.
    dest.writeString(article_id);
    dest.writeString(is_top);
    dest.writeString(order_index);
    dest.writeString(publish_time);
    dest.writeString(class_id);
    dest.writeString(module_id);
    dest.writeString(title);
    dest.writeString(introtitle);
    dest.writeString(vice_title);
    dest.writeString(author);
    dest.writeString(article_type);
    dest.writeString(article_attr);
    dest.writeString(comment_count);
    dest.writeString(view_count);
    dest.writeString(support_count);
    dest.writeString(source_from);
    dest.writeString(is_allowcomment);
    // Reading any of these ints back as a string, or in a different order, would shift every
    // following field by one slot.
    dest.writeInt(is_support);
    dest.writeInt(is_collect);
    dest.writeInt(is_read);
    dest.writeInt(is_comment);
    dest.writeInt(style_type_id);
    dest.writeString(video_path);
    dest.writeString(file_length);
    dest.writeString(tag_name);
    // link_path and tx_video_path are declared near the end of the class, but they are written
    // here between tag_name and the image list, and the constructor reads them at the same point.
    dest.writeString(link_path);
    dest.writeString(tx_video_path);
    // writeList stores each ArticleImageListBean along with its class name, which is why the
    // constructor passes ArticleImageListBean's class loader when reading the list back.
    dest.writeList(article_image_list);
  }

  // 创建静态内部对象
  public static final Creator<NewsVideoItemBean> CREATOR = new Creator<NewsVideoItemBean>() {
    @Override
    public NewsVideoItemBean createFromParcel(Parcel source) {
      // Inside this anonymous Creator, this is the Creator itself, and changeQuickRedirect is the
      // outer class's static field.
      if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 334, new Class[]{Parcel.class}, NewsVideoItemBean.class)) {
        PatchProxyResult patchProxyResult = PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 334, new Class[]{Parcel.class}, NewsVideoItemBean.class);
        if (patchProxyResult.isSupported) {
          return (NewsVideoItemBean) patchProxyResult.result;
        }
      }
      // Normal path: the Parcel constructor reads the fields back in write order.
      return new NewsVideoItemBean(source);
    }

    @Override
    public NewsVideoItemBean[] newArray(int size) {
      // Returns an array of the requested size with every slot null, for the platform to fill.
      return new NewsVideoItemBean[size];
    }
  };

  /**
   * The Parcel layout is a single string: writeToParcel writes article_image_path, and the Parcel
   * constructor reads it back.
   */
  public static class ArticleImageListBean implements Parcelable {

    /**
     * A separate static field from the outer class's, so the nested class's PatchProxy calls and
     * CREATOR use this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String article_image_path;// 图片地址

    public String getArticle_image_path() {
      return article_image_path;
    }

    public void setArticle_image_path(String article_image_path) {
      this.article_image_path = article_image_path;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public ArticleImageListBean(Parcel in) {
      article_image_path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Same early return as the outer writeToParcel: a supported result means the path string is
      // not written.
      if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 335, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
        return;
      }
      dest.writeString(article_image_path);
    }

    /**
     * Leaves article_image_path null, so instances can be built without a Parcel and filled by the
     * setter.
     */
    public ArticleImageListBean() {
    }

    public static final Creator<ArticleImageListBean> CREATOR = new Creator<ArticleImageListBean>() {
      @Override
      public ArticleImageListBean createFromParcel(Parcel source) {
        // When no supported result comes back, this falls through to the Parcel constructor, which
        // reads the one string.
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, 336, new Class[]{Parcel.class}, ArticleImageListBean.class)) {
          PatchProxyResult patchProxyResult = PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, 336, new Class[]{Parcel.class}, ArticleImageListBean.class);
          if (patchProxyResult.isSupported) {
            return (ArticleImageListBean) patchProxyResult.result;
          }
        }
        return new ArticleImageListBean(source);
      }

      @Override
      public ArticleImageListBean[] newArray(int size) {
        return new ArticleImageListBean[size];
      }
    };

  }

  @Override
  public int getItemType() {
    // A supported PatchProxy result is unboxed and returned in place of the article_type check
    // below.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 332, new Class[0], Integer.TYPE)) {
      PatchProxyResult patchProxyResult = PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 332, new Class[0], Integer.TYPE);
      if (patchProxyResult.isSupported) {
        return ((Integer) patchProxyResult.result).intValue();
      }
    }
    // Only the exact string "1" gives TYPE_ONE. For example, "1" returns 1, while "2" returns 2,
    // and so does null, because "1".equals(null) is false.
    if (!"1".equals(article_type)) {
      return TYPE_TWO;
    } else {
      return TYPE_ONE;
    }
  }

  /**
   * All strings and the image list stay null, and the int flags stay 0, until setters run.
   */
  public NewsVideoItemBean() {
  }

  // 构造方法
  public NewsVideoItemBean(Parcel in) {
    // The reads must follow the exact order of writeToParcel: 17 strings, 5 ints, 5 strings, then
    // the image list.
    article_id = in.readString();
    is_top = in.readString();
    order_index = in.readString();
    publish_time = in.readString();
    class_id = in.readString();
    module_id = in.readString();
    title = in.readString();
    introtitle = in.readString();
    vice_title = in.readString();
    author = in.readString();
    article_type = in.readString();
    article_attr = in.readString();
    comment_count = in.readString();
    view_count = in.readString();
    support_count = in.readString();
    source_from = in.readString();
    is_allowcomment = in.readString();
    is_support = in.readInt();
    is_collect = in.readInt();
    is_read = in.readInt();
    is_comment = in.readInt();
    style_type_id = in.readInt();
    video_path = in.readString();
    file_length = in.readString();
    tag_name = in.readString();
    link_path = in.readString();
    tx_video_path = in.readString();
    // The class loader lets the Parcel locate ArticleImageListBean's CREATOR for each element it
    // rebuilds into this new list.
    article_image_list = new ArrayList<ArticleImageListBean>();
    in.readList(article_image_list, ArticleImageListBean.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written by writeToParcel, so no content flags are reported.
    return 0;
  }

  private String link_path;

  public String getLink_path() {
    return link_path;
  }

  public void setLink_path(String link_path) {
    this.link_path = link_path;
  }

  private String tx_video_path;

  public String getTx_video_path() {
    return tx_video_path;
  }

  public void setTx_video_path(String tx_video_path) {
    this.tx_video_path = tx_video_path;
  }


}
