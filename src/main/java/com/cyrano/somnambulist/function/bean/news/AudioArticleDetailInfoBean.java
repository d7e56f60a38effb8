/*
 * Carries the detail record of one audio article (text, counts, flags, audio file fields, share
 * data and a list of related audio entries) and lets it cross Android component or process
 * boundaries as a Parcelable. writeToParcel flattens every field in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR builds instances from a Parcel. The
 * nested AudioListBean follows the same pattern, and its CREATOR is what rebuilds the list. Both
 * writeToParcel methods and both createFromParcel methods first ask Robust's PatchProxy whether a
 * patch takes the call, and skip their own body when it does.
 */
package com.cyrano.somnambulist.function.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AudioArticleDetailInfoBean implements Parcelable {
    /**
     * Passed to every PatchProxy.proxy call in this class. It is public and static so it can be
     * assigned from outside, and nothing shown here writes it.
     */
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
    /**
     * Counts are held as strings, so a caller doing arithmetic must parse them and deal with null
     * or non-numeric text itself.
     */
    private String comment_count;
    private String view_count;
    private String support_count;
    private String source_from;
    /**
     * These yes/no values are strings, while is_support, is_collect, is_read and is_comment below
     * are ints, so each must be compared in its own type.
     */
    private String has_audio;
    private String is_allowcomment;
    private String com_id;
    private String group_id;
    /**
     * class_id and module_id are ints here but strings in AudioListBean, so matching a list entry
     * against this article needs a conversion.
     */
    private int class_id;
    private int module_id;
    private String mp3_http_file;
    private String file_length;
    private String audio_cover;
    private String share_image;
    private int is_support;
    private int is_collect;
    private int is_read;
    private int is_comment;
    private String publish_time;
    private String share_content;
    private String share_title;
    private String share_url;

    /**
     * Boxed Short so it can be null. A bean built with the no-argument constructor starts with
     * null here, and the Parcel round trip keeps that null.
     */
    private Short downloaded;
    /**
     * Entries are AudioListBean, which is itself Parcelable; that is what lets writeTypedList and
     * createTypedArrayList carry this list.
     */
    private List<AudioListBean> audio_list;

    public String getAudio_cover() {
        return audio_cover;
    }

    public void setAudio_cover(String audio_cover) {
        this.audio_cover = audio_cover;
    }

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

    public String getMp3_http_file() {
        return mp3_http_file;
    }

    public void setMp3_http_file(String mp3_http_file) {
        this.mp3_http_file = mp3_http_file;
    }

    public String getFile_length() {
        return file_length;
    }

    public void setFile_length(String file_length) {
        this.file_length = file_length;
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

    public Short getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(Short downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this bean.
     */
    public List<AudioListBean> getAudio_list() {
        return audio_list;
    }

    public void setAudio_list(List<AudioListBean> audio_list) {
        this.audio_list = audio_list;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors, and none of the fields
        // is one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is boxed into the argument array and declared as Integer.TYPE to match the int
        // parameter. When the proxy reports the call as supported, the body below is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 321, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This write order is the wire format. The Parcel constructor reads the same 34 values in
        // the same sequence, and a Parcel carries no field names. Adding, removing or reordering a
        // field must therefore be done in both places at once, or every later value lands in the
        // wrong field.
        dest.writeString(this.article_id);
        dest.writeString(this.title);
        dest.writeString(this.introtitle);
        dest.writeString(this.vice_title);
        dest.writeString(this.author);
        dest.writeString(this.summary);
        dest.writeString(this.article_type);
        dest.writeString(this.article_attr);
        dest.writeString(this.content);
        dest.writeString(this.create_time);
        dest.writeString(this.comment_count);
        dest.writeString(this.view_count);
        dest.writeString(this.support_count);
        dest.writeString(this.source_from);
        dest.writeString(this.has_audio);
        dest.writeString(this.is_allowcomment);
        dest.writeString(this.com_id);
        dest.writeString(this.group_id);
        // class_id and module_id go in as ints at this point, between group_id and mp3_http_file.
        // The reader must call readInt at the same spots, because mixing up readString and readInt
        // shifts everything after.
        dest.writeInt(this.class_id);
        dest.writeInt(this.module_id);
        dest.writeString(this.mp3_http_file);
        dest.writeString(this.file_length);
        dest.writeString(this.audio_cover);
        dest.writeString(this.share_image);
        dest.writeInt(this.is_support);
        dest.writeInt(this.is_collect);
        dest.writeInt(this.is_read);
        dest.writeInt(this.is_comment);
        dest.writeString(this.publish_time);
        dest.writeString(this.share_content);
        dest.writeString(this.share_title);
        dest.writeString(this.share_url);
        // Unlike writeInt, writeValue records a type tag before the value and stores null as its
        // own tag. A null downloaded therefore survives the trip instead of failing on unboxing.
        dest.writeValue(this.downloaded);
        // writeTypedList writes the size and then each element through
        // AudioListBean.writeToParcel. A null list is written as size -1, which
        // createTypedArrayList turns back into null, so null and empty stay distinct.
        dest.writeTypedList(this.audio_list);
    }

    /**
     * Used when the bean is filled through setters. Every reference field starts null and every
     * int field starts at 0.
     */
    public AudioArticleDetailInfoBean() {
    }

    /**
     * Rebuilds a bean from a Parcel filled by writeToParcel, reading values in exactly the order
     * they were written. It does not go through PatchProxy.
     */
    public AudioArticleDetailInfoBean(Parcel in) {
        this.article_id = in.readString();
        this.title = in.readString();
        this.introtitle = in.readString();
        this.vice_title = in.readString();
        this.author = in.readString();
        this.summary = in.readString();
        this.article_type = in.readString();
        this.article_attr = in.readString();
        this.content = in.readString();
        this.create_time = in.readString();
        this.comment_count = in.readString();
        this.view_count = in.readString();
        this.support_count = in.readString();
        this.source_from = in.readString();
        this.has_audio = in.readString();
        this.is_allowcomment = in.readString();
        this.com_id = in.readString();
        this.group_id = in.readString();
        this.class_id = in.readInt();
        this.module_id = in.readInt();
        this.mp3_http_file = in.readString();
        this.file_length = in.readString();
        this.audio_cover = in.readString();
        this.share_image = in.readString();
        this.is_support = in.readInt();
        this.is_collect = in.readInt();
        this.is_read = in.readInt();
        this.is_comment = in.readInt();
        this.publish_time = in.readString();
        this.share_content = in.readString();
        this.share_title = in.readString();
        this.share_url = in.readString();
        // readValue reads the tag written by writeValue and returns the Short or null stored at
        // this position, which the cast then accepts.
        this.downloaded = (Short) in.readValue(Short.class.getClassLoader());
        // Uses AudioListBean.CREATOR to build each entry. It returns null when -1 was written for
        // a null list; otherwise it returns a new list with the written number of entries.
        this.audio_list = in.createTypedArrayList(AudioListBean.CREATOR);
    }

    /**
     * The Parcelable contract finds this public static final field by its name to recreate the
     * bean, so it must keep that name and those modifiers.
     */
    public static final Creator<AudioArticleDetailInfoBean> CREATOR = new Creator<AudioArticleDetailInfoBean>() {
        // A separate hook for the creator's own proxied method, distinct from the outer class's
        // field.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AudioArticleDetailInfoBean createFromParcel(Parcel source) {
            // The proxy is given the source Parcel and the expected return type. When it reports
            // support, its result replaces the bean that would be read from source.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 322, new Class[]{Parcel.class}, AudioArticleDetailInfoBean.class);
            if (proxyResult.isSupported) {
                return (AudioArticleDetailInfoBean) proxyResult.result;
            }
            return new AudioArticleDetailInfoBean(source);
        }

        @Override
        public AudioArticleDetailInfoBean[] newArray(int size) {
            // Only allocates an array of nulls of the given size for the framework to fill, and is
            // not proxied.
            return new AudioArticleDetailInfoBean[size];
        }
    };

    /**
     * One related audio entry listed with the article: ids and a title, all as strings, flattened
     * into four fixed slots.
     */
    public static class AudioListBean implements Parcelable {
        /**
         * Hook for this class's own proxied writeToParcel, apart from the outer bean's.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private String article_id;
        private String class_id;
        private String module_id;
        private String title;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same early return as the outer writeToParcel: a supported proxy call skips the four
            // writes below.
            if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 323, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // These four strings, in this order, are the whole wire form of an entry.
            // AudioListBean(Parcel) must read them back in the same order, because the outer list
            // expects each entry to take exactly these slots.
            dest.writeString(this.article_id);
            dest.writeString(this.class_id);
            dest.writeString(this.module_id);
            dest.writeString(this.title);
        }

        public AudioListBean() {
        }

        /**
         * Reads article_id, class_id, module_id and title in the order writeToParcel wrote them.
         */
        public AudioListBean(Parcel in) {
            this.article_id = in.readString();
            this.class_id = in.readString();
            this.module_id = in.readString();
            this.title = in.readString();
        }

        /**
         * The outer bean's createTypedArrayList calls this for each list element, so it must stay
         * public static final under this name.
         */
        public static final Creator<AudioListBean> CREATOR = new Creator<AudioListBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public AudioListBean createFromParcel(Parcel source) {
                // When the proxy reports support, its result is returned as the entry instead of
                // one read from source.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 324, new Class[]{Parcel.class}, AudioListBean.class);
                if (proxyResult.isSupported) {
                    return (AudioListBean) proxyResult.result;
                }
                return new AudioListBean(source);
            }

            @Override
            public AudioListBean[] newArray(int size) {
                return new AudioListBean[size];
            }
        };
    }
}
