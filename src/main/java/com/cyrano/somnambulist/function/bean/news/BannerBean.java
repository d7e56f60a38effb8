/*
 * Carries one banner's name, cover, link target and related ids, and moves it between Android
 * components as a Parcelable. writeToParcel writes the seven strings in a fixed order. The Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order, and
 * both sides must keep it. toString, writeToParcel and createFromParcel first ask the Robust
 * PatchProxy whether a patch supplies the result, and they run their own body only when it does
 * not.
 */
package com.cyrano.somnambulist.function.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BannerBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String ad_name;
    private String ad_cover;
    private String link_path;
    private String link_type;
    private String article_attr;
    private String module_id;
    private String class_id;

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_cover() {
        return ad_cover;
    }

    public void setAd_cover(String ad_cover) {
        this.ad_cover = ad_cover;
    }

    public String getLink_path() {
        return link_path;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getArticle_attr() {
        return article_attr;
    }

    public void setArticle_attr(String article_attr) {
        this.article_attr = article_attr;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }


    @Override
    public String toString() {

        // If the patch proxy reports isSupported, its result replaces the text built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 325, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Every field is wrapped in quotes even when null, so a banner with only ad_name "A"
        // prints as BannerBean{ad_name='A', ad_cover='null', ...}.
        return "BannerBean{" +
                "ad_name='" + ad_name + '\'' +
                ", ad_cover='" + ad_cover + '\'' +
                ", link_path='" + link_path + '\'' +
                ", link_type='" + link_type + '\'' +
                ", article_attr='" + article_attr + '\'' +
                ", module_id='" + module_id + '\'' +
                ", class_id='" + class_id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


        // A supported patch returns before anything is written, so whatever it writes must match
        // the reading order in the Parcel constructor.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 326, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            return ;
        }
        // Order matters: swapping two writes here without swapping the matching reads would, for
        // example, put the cover value into ad_name on the receiving side. Null strings survive
        // the trip as null.
        dest.writeString(this.ad_name);
        dest.writeString(this.ad_cover);
        dest.writeString(this.link_path);
        dest.writeString(this.link_type);
        dest.writeString(this.article_attr);
        dest.writeString(this.module_id);
        dest.writeString(this.class_id);
    }

    public BannerBean() {
    }

    public BannerBean(Parcel source) {

        // Reads must follow writeToParcel field for field; this constructor is not routed through
        // the patch proxy.
        this.ad_name = source.readString();
        this.ad_cover = source.readString();
        this.link_path = source.readString();
        this.link_type = source.readString();
        this.article_attr = source.readString();
        this.module_id = source.readString();
        this.class_id = source.readString();
    }

    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel source) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 327, new Class[]{Parcel.class}, BannerBean.class);
            if (result.isSupported) {
                return (BannerBean) result.result;
            }
            return new BannerBean(source);
        }

        @Override
        public BannerBean[] newArray(int size) {
            // Returns an array of length size whose slots all start as null.
            return new BannerBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parceled data holds no file descriptors.
        return 0;
    }
}
