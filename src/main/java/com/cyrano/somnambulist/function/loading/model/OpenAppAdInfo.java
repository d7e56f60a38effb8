/*
 * Describes one splash-screen ad from the open-ad request: how long it stays, its type, its cover
 * image, its link target and the article, module and class ids it points to. LoadingPresenter
 * hands a list of these to the view's showAd. The class implements Serializable with a fixed
 * serialVersionUID, so instances can travel in serialized form.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * @describe : 开屏广告
 */

public class OpenAppAdInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed at 1 so that the serialized form does not depend on a computed identifier. Removing or
     * retyping fields can still make older serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * stay_time is kept as text, not a number, so any caller that needs a duration must parse it.
     * Both getStay_time and getStayTime return this same field.
     */
    private String stay_time;
    private String ad_type;
    private String detail_id;
    private String ad_cover;
    private String link_type;
    private String link_path;
    private String article_attr;
    /**
     * module_id and class_id are primitive ints, so an instance built without them holds 0 rather
     * than null.
     */
    private int module_id;
    private int class_id;

    public String getArticle_attr() {
        return article_attr;
    }

    public void setArticle_attr(String article_attr) {
        this.article_attr = article_attr;
    }

    public int getModule_id() {
        return module_id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getStay_time() {
        return stay_time;
    }

    public void setStay_time(String stay_time) {
        this.stay_time = stay_time;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getStayTime() {
        return stay_time;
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


    /**
     * When a loaded patch reports that it supports this method, the patch's string is returned
     * instead. Otherwise every field is printed in declaration order. String fields appear in
     * single quotes and the ints appear bare: for example ad_type='1', module_id=3. A null String
     * prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 638, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "OpenAppAdInfo{" +
                "stay_time='" + stay_time + '\'' +
                ", ad_type='" + ad_type + '\'' +
                ", detail_id='" + detail_id + '\'' +
                ", ad_cover='" + ad_cover + '\'' +
                ", link_type='" + link_type + '\'' +
                ", link_path='" + link_path + '\'' +
                ", article_attr='" + article_attr + '\'' +
                ", module_id=" + module_id +
                ", class_id=" + class_id +
                '}';
    }
}
