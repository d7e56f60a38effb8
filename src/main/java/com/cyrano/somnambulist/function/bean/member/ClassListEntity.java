/*
 * List item for articles, videos and ads, filled by Gson from the keys in its @SerializedName
 * annotations and passed between Android components as a Parcelable. getItemType sorts each item
 * into one of three view types for a multi-item adapter, checking article_type before
 * article_attr. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, and CREATOR is how Android rebuilds the object from a Parcel. Each patchable method first
 * asks Robust's PatchProxy whether a patch takes over.
 */
package com.cyrano.somnambulist.function.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ClassListEntity implements MultiItemEntity, Parcelable {
    /**
     * Every patch hook in the outer class reads this field; the anonymous CREATOR declares its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are the values getItemType returns; a multi-item adapter picks a layout from them, so
     * the three must stay distinct.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AD = 3;

    @SerializedName("comment_count")
    public String comment_count;
    @SerializedName("mp3_http_file")
    public String mp3_http_file;
    @SerializedName("has_audio")
    public String has_audio;
    @SerializedName("class_id")
    public String class_id;
    @SerializedName("title")
    public String title;
    @SerializedName("article_id")
    public String article_id;
    /**
     * This is an int, so a missing is_read key leaves the default 0 rather than null.
     */
    @SerializedName("is_read")
    public int is_read;
    @SerializedName("is_collect")
    public int is_collect;
    @SerializedName("publish_time")
    public String publish_time;
    @SerializedName("is_follow_group")
    public int is_follow_group;
    @SerializedName("style_type_id")
    public int style_type_id;
    @SerializedName("is_comment")
    public int is_comment;
    @SerializedName("support_count")
    public String support_count;
    @SerializedName("com_name")
    public String com_name;
    @SerializedName("source_from")
    public String source_from;
    @SerializedName("summary")
    public String summary;
    @SerializedName("article_type")
    public String article_type;
    @SerializedName("group_name")
    public String group_name;
    @SerializedName("is_support")
    public int is_support;
    @SerializedName("author")
    public String author;
    @SerializedName("com_id")
    public String com_id;
    @SerializedName("vice_title")
    public String vice_title;
    @SerializedName("order_index")
    public String order_index;
    @SerializedName("article_attr")
    public String article_attr;
    @SerializedName("is_top")
    public String is_top;
    @SerializedName("is_allowcomment")
    public String is_allowcomment;
    @SerializedName("module_id")
    public String module_id;
    @SerializedName("is_follow_com")
    public int is_follow_com;
    @SerializedName("group_id")
    public String group_id;
    @SerializedName("view_count")
    public String view_count;
    @SerializedName("introtitle")
    public String introtitle;
    @SerializedName("class_name")
    public String class_name;
    /**
     * Like every field from here down, this one is not written by writeToParcel, so it is null on
     * an object rebuilt from a Parcel.
     */
    @SerializedName("article_image_list")
    public List<Article_image_listEntity> article_image_list;
    @SerializedName("video_path")
    public String video_path;
    @SerializedName("file_length")
    public String file_length;

    @SerializedName("com_description")
    public String com_description;
    @SerializedName("group_description")
    public String group_description;
    @SerializedName("tag_name")
    public String tag_name;

    /**
     * It has no annotation, so Gson matches it by the field name under its naming policy.
     */
    public String tx_video_path;

    public String link_path;

    @Override
    public int getItemType() {
        // When a patch supports this method, the patch supplies the view type and the rule below
        // is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 283, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Ads are checked first: article_type "2" returns TYPE_AD (3) whatever article_attr holds,
        // so article_type "2" with article_attr "2" is still an ad.
        if ("2".equals(article_type)) {//广告
            return TYPE_AD;
        } else {
            // article_attr 为 2 时是视频类型
            switch (article_attr == null ? "" : article_attr) {
                case "2":
                    return TYPE_VIDEO;
                default:
                    return TYPE_ARTICLE;
            }
        }
    }

    /**
     * Non-static inner class holding the path of one image in article_image_list; each instance is
     * bound to an enclosing ClassListEntity.
     */
    public class Article_image_listEntity {
        @SerializedName("article_image_path")
        public String article_image_path;

    }

    /**
     * Reads values in the exact order writeToParcel writes them. A field added, moved or dropped
     * on one side only shifts every later read onto the wrong value. Fields not read here stay
     * null.
     */
    public ClassListEntity(Parcel in) {
        comment_count = in.readString();
        mp3_http_file = in.readString();
        has_audio = in.readString();
        class_id = in.readString();
        title = in.readString();
        article_id = in.readString();
        is_read = in.readInt();
        is_collect = in.readInt();
        publish_time = in.readString();
        is_follow_group = in.readInt();
        style_type_id = in.readInt();
        is_comment = in.readInt();
        support_count = in.readString();
        com_name = in.readString();
        source_from = in.readString();
        summary = in.readString();
        article_type = in.readString();
        group_name = in.readString();
        is_support = in.readInt();
        author = in.readString();
        com_id = in.readString();
        vice_title = in.readString();
        order_index = in.readString();
        article_attr = in.readString();
        is_top = in.readString();
        is_allowcomment = in.readString();
        module_id = in.readString();
        is_follow_com = in.readInt();
        group_id = in.readString();
        view_count = in.readString();
        introtitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles the write, nothing is written here.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 284, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return;
        }
        // Writes the same 31 values, in the same order, as the Parcel constructor reads them.
        dest.writeString(comment_count);
        dest.writeString(mp3_http_file);
        dest.writeString(has_audio);
        dest.writeString(class_id);
        dest.writeString(title);
        dest.writeString(article_id);
        dest.writeInt(is_read);
        dest.writeInt(is_collect);
        dest.writeString(publish_time);
        dest.writeInt(is_follow_group);
        dest.writeInt(style_type_id);
        dest.writeInt(is_comment);
        dest.writeString(support_count);
        dest.writeString(com_name);
        dest.writeString(source_from);
        dest.writeString(summary);
        dest.writeString(article_type);
        dest.writeString(group_name);
        dest.writeInt(is_support);
        dest.writeString(author);
        dest.writeString(com_id);
        dest.writeString(vice_title);
        dest.writeString(order_index);
        dest.writeString(article_attr);
        dest.writeString(is_top);
        dest.writeString(is_allowcomment);
        dest.writeString(module_id);
        dest.writeInt(is_follow_com);
        dest.writeString(group_id);
        dest.writeString(view_count);
        dest.writeString(introtitle);
    }

    /**
     * Android looks up this static CREATOR field to unparcel a ClassListEntity; createFromParcel
     * hands the Parcel to the constructor above.
     */
    public static final Parcelable.Creator<ClassListEntity> CREATOR = new Parcelable.Creator<ClassListEntity>() {
        // Patch hook for the anonymous creator class, separate from the outer class's field.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ClassListEntity createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 285, new Class[]{Parcel.class}, ClassListEntity.class);
            if (result.isSupported) {
                return (ClassListEntity) result.result;
            }
            return new ClassListEntity(in);
        }

        @Override
        public ClassListEntity[] newArray(int size) {
            // Only allocates an array of nulls; there is no patch hook here, so a patch cannot
            // replace it.
            return new ClassListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors that need special handling.
        return 0;
    }
}
