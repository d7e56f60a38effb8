/*
 * Carries one page of article entries together with banner entries and one group record, and lets
 * each article entry travel through an Android Parcel while also serving as a multi-type list row.
 * getItemType returns show_category, so whoever sets that value chooses the row type an adapter
 * shows. writeToParcel and the Parcel constructor share one fixed field order that both must keep.
 * Image and group entries travel as typed lists through their own CREATOR objects, and banners as
 * a generic list. Each writeToParcel and createFromParcel first lets PatchProxy take over and
 * returns its result when the call is reported as supported.
 */
package com.cyrano.somnambulist.function.bean.learn;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.news.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrapper is not Parcelable. Only ArticleListBean and its image entries can be written to a
 * Parcel, so passing a whole result that way means passing its parts.
 */
public class ArticleListResult extends BaseResult {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ArticleListBean> article_list;
    /**
     * Separate from each entry's own banner_list; setting one leaves the other unchanged.
     */
    private List<BannerBean> banner_list;
    private CPPCCNumberListResult.GroupListBean group_info;

    public List<BannerBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerBean> banner_list) {
        this.banner_list = banner_list;
    }

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleListBean> article_list) {
        this.article_list = article_list;
    }

    public CPPCCNumberListResult.GroupListBean getGroup_info() {
        return group_info;
    }

    public void setGroup_info(CPPCCNumberListResult.GroupListBean group_info) {
        this.group_info = group_info;
    }

    /**
     * MultiItemEntity lets a multi-type list adapter ask each entry for its row type, and
     * Parcelable lets the entry be put in a Parcel. The single show_category field drives both the
     * row type and one slot in the parcel.
     */
    public static class ArticleListBean implements MultiItemEntity, Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String article_id;
        private String is_top;
        private String order_index;
        private String publish_time;
        private String module_id;
        private String class_id;
        private String title;
        private String introtitle;
        private String vice_title;
        private String author;
        /**
         * Counts and yes/no values such as comment_count, has_audio and is_allowcomment are
         * strings here. RecommendListBean keeps has_audio as an int, so values cannot move between
         * the two types without conversion.
         */
        private String article_type;
        private String article_attr;
        private String comment_count;
        private String view_count;
        private String support_count;
        private String source_from;
        private String has_audio;
        private String is_allowcomment;
        /**
         * Unlike the string flags above, these are ints and are written with writeInt, so their
         * order among the string writes matters just as much.
         */
        private int is_support;
        private int is_collect;
        private int is_read;
        private int is_comment;
        private String mp3_http_file;
        private int style_type_id;
        private String link_path;
        private String file_length;
        private String tx_video_path;
        /**
         * Doubles as the row type returned by getItemType. It is 0 unless set by the one-argument
         * constructor, its setter or unparceling.
         */
        private int show_category;
        private int is_follow_group;
        private String group_id;
        private String group_name;
        private List<ArticleImageListBean> article_image_list;
        /**
         * Read back through CPPCCNumberListResult.GroupListBean.CREATOR, so that element type has
         * to supply a Parcelable creator.
         */
        private List<CPPCCNumberListResult.GroupListBean> number_list;
        private List<BannerBean> banner_list;
        /**
         * loadEnd and isPlaying are kept beside the article data, and both are written to the
         * parcel as single bytes so they survive the round trip.
         */
        private boolean loadEnd;
        private boolean isPlaying = false;
        private String tag_name;

        /**
         * Leaves every string and list null, every int 0 and both booleans false.
         */
        public ArticleListBean() {
        }

        /**
         * Builds an entry whose only set value is its row type. For example, new
         * ArticleListBean(2) reports getItemType() == 2, with every other field null, 0 or false.
         */
        public ArticleListBean(int show_category) {
            this.show_category = show_category;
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

        public String getMp3_http_file() {
            return mp3_http_file;
        }

        public void setMp3_http_file(String mp3_http_file) {
            this.mp3_http_file = mp3_http_file;
        }

        public int getStyle_type_id() {
            return style_type_id;
        }

        public void setStyle_type_id(int style_type_id) {
            this.style_type_id = style_type_id;
        }

        public String getLink_path() {
            return link_path;
        }

        public void setLink_path(String link_path) {
            this.link_path = link_path;
        }

        public String getFile_length() {
            return file_length;
        }

        public void setFile_length(String file_length) {
            this.file_length = file_length;
        }

        public String getTx_video_path() {
            return tx_video_path;
        }

        public void setTx_video_path(String tx_video_path) {
            this.tx_video_path = tx_video_path;
        }

        public List<ArticleImageListBean> getArticle_image_list() {
            return article_image_list;
        }

        public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
            this.article_image_list = article_image_list;
        }

        public int getShow_category() {
            return show_category;
        }

        public void setShow_category(int show_category) {
            this.show_category = show_category;
        }

        public int getIs_follow_group() {
            return is_follow_group;
        }

        public void setIs_follow_group(int is_follow_group) {
            this.is_follow_group = is_follow_group;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public List<CPPCCNumberListResult.GroupListBean> getNumber_list() {
            return number_list;
        }

        public void setNumber_list(List<CPPCCNumberListResult.GroupListBean> number_list) {
            this.number_list = number_list;
        }

        public List<BannerBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerBean> banner_list) {
            this.banner_list = banner_list;
        }

        public boolean isLoadEnd() {
            return loadEnd;
        }

        public void setLoadEnd(boolean loadEnd) {
            this.loadEnd = loadEnd;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            // Writes the isPlaying field directly; the getter shares that field's name.
            isPlaying = playing;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        /**
         * Returns show_category unchanged, so any int stored there, including the default 0,
         * becomes the row type.
         */
        @Override
        public int getItemType() {
            return show_category;
        }

        /**
         * An image entry that can be put in a Parcel with a single string field, so its write and
         * read each handle exactly one value.
         */
        public static class ArticleImageListBean implements Parcelable {

            private String article_image_path;

            public String getArticle_image_path() {
                return article_image_path;
            }

            public void setArticle_image_path(String article_image_path) {
                this.article_image_path = article_image_path;
            }

            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // When PatchProxy reports the call as supported, the patch has already handled the
                // write and the path is not written here.
                if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 273, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                dest.writeString(this.article_image_path);
            }

            public ArticleImageListBean() {
            }

            /**
             * Reads the single string written by writeToParcel; the two must stay a matching pair.
             */
            public ArticleImageListBean(Parcel in) {
                this.article_image_path = in.readString();
            }

            public static final Parcelable.Creator<ArticleImageListBean> CREATOR = new Parcelable.Creator<ArticleImageListBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public ArticleImageListBean createFromParcel(Parcel source) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 274, new Class[]{Parcel.class}, ArticleImageListBean.class);
                    // Returns the patched result when supported, otherwise reads the one string
                    // back into a new entry.
                    return patchProxyResult.isSupported ? (ArticleImageListBean) patchProxyResult.result : new ArticleImageListBean(source);
                }

                @Override
                public ArticleImageListBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for Parcel to fill.
                    return new ArticleImageListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When PatchProxy reports the call as supported, the patch has handled the write and
            // none of the fields below are written here.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 271, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Fields are written in a fixed order that the Parcel constructor reads back one by
            // one. Adding, removing or reordering a field means changing both places identically;
            // otherwise every later read gets the wrong value or type.
            dest.writeString(this.article_id);
            dest.writeString(this.is_top);
            dest.writeString(this.order_index);
            dest.writeString(this.publish_time);
            // class_id is written before module_id, the reverse of the field declarations. The
            // constructor reads them in this same order, so the pairing holds.
            dest.writeString(this.class_id);
            dest.writeString(this.module_id);
            dest.writeString(this.title);
            dest.writeString(this.introtitle);
            dest.writeString(this.vice_title);
            dest.writeString(this.author);
            dest.writeString(this.article_type);
            dest.writeString(this.article_attr);
            dest.writeString(this.comment_count);
            dest.writeString(this.view_count);
            dest.writeString(this.support_count);
            dest.writeString(this.source_from);
            dest.writeString(this.has_audio);
            dest.writeString(this.is_allowcomment);
            dest.writeInt(this.is_support);
            dest.writeInt(this.is_collect);
            dest.writeInt(this.is_read);
            dest.writeInt(this.is_comment);
            dest.writeString(this.mp3_http_file);
            dest.writeInt(this.style_type_id);
            dest.writeString(this.link_path);
            dest.writeString(this.file_length);
            dest.writeString(this.tx_video_path);
            dest.writeInt(this.show_category);
            dest.writeInt(this.is_follow_group);
            dest.writeString(this.group_id);
            dest.writeString(this.group_name);
            // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.loadEnd ? (byte) 1 : (byte) 0);
            // writeTypedList writes a count and then each element through its own writeToParcel,
            // without class names. A null list is written as a count of -1.
            dest.writeTypedList(this.article_image_list);
            dest.writeTypedList(this.number_list);
            // writeList records each element's class with its value, so every BannerBean must be a
            // type Parcel can write as a value, or the write fails at runtime.
            dest.writeList(this.banner_list);
            dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
            dest.writeString(this.tag_name);
        }

        /**
         * Must read exactly what writeToParcel wrote, in the same order and with the same types.
         * For example, reading an int where a string was written shifts every following field.
         */
        public ArticleListBean(Parcel in) {
            this.article_id = in.readString();
            this.is_top = in.readString();
            this.order_index = in.readString();
            this.publish_time = in.readString();
            this.class_id = in.readString();
            this.module_id = in.readString();
            this.title = in.readString();
            this.introtitle = in.readString();
            this.vice_title = in.readString();
            this.author = in.readString();
            this.article_type = in.readString();
            this.article_attr = in.readString();
            this.comment_count = in.readString();
            this.view_count = in.readString();
            this.support_count = in.readString();
            this.source_from = in.readString();
            this.has_audio = in.readString();
            this.is_allowcomment = in.readString();
            this.is_support = in.readInt();
            this.is_collect = in.readInt();
            this.is_read = in.readInt();
            this.is_comment = in.readInt();
            this.mp3_http_file = in.readString();
            this.style_type_id = in.readInt();
            this.link_path = in.readString();
            this.file_length = in.readString();
            this.tx_video_path = in.readString();
            // Restores the row type, so an unparceled entry shows as the same row kind it had
            // before writing.
            this.show_category = in.readInt();
            this.is_follow_group = in.readInt();
            this.group_id = in.readString();
            this.group_name = in.readString();
            this.loadEnd = in.readByte() != 0;
            // createTypedArrayList returns null when -1 was written, so a null image or group list
            // stays null after the round trip.
            this.article_image_list = in.createTypedArrayList(ArticleImageListBean.CREATOR);
            this.number_list = in.createTypedArrayList(CPPCCNumberListResult.GroupListBean.CREATOR);
            // banner_list is always a fresh list after unparceling. A null written by writeList
            // comes back here as empty, not null, unlike the two typed lists above.
            this.banner_list = new ArrayList<BannerBean>();
            // The BannerBean class loader lets Parcel resolve the class name stored with each
            // banner element.
            in.readList(this.banner_list, BannerBean.class.getClassLoader());
            this.isPlaying = in.readByte() != 0;
            this.tag_name = in.readString();
        }

        /**
         * Android rebuilds entries through this field, which is why it is public, static, final
         * and named CREATOR.
         */
        public static final Parcelable.Creator<ArticleListBean> CREATOR = new Parcelable.Creator<ArticleListBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ArticleListBean createFromParcel(Parcel source) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 272, new Class[]{Parcel.class}, ArticleListBean.class);
                // Returns the patched result when PatchProxy reports the call as supported,
                // otherwise reads a new entry through the Parcel constructor.
                return patchProxyResult.isSupported ? (ArticleListBean) patchProxyResult.result : new ArticleListBean(source);
            }

            @Override
            public ArticleListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for Parcel to fill.
                return new ArticleListBean[size];
            }
        };


    }
}
