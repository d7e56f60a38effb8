/*
 * Holds the app's feature switches and free-content limits as read from JSON, each key mapped to a
 * camel-case field by @SerializedName. Every value, counts and 0/1 flags alike, is kept as a
 * String, so callers parse or compare the text themselves; a key missing from the JSON leaves its
 * field null. AppConfigSharedPreferences stores each of the thirteen fields under its field name
 * and rebuilds the object with empty strings for keys never saved. toString lists every field
 * unless the patch proxy supplies its own text.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * Description: APP配置
 */

public class AppConfigInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The five free_* counts arrive as text; a caller converting them with Integer.parseInt gets a
     * NumberFormatException for the empty string that getAppConfigInfo returns when nothing was
     * saved.
     */
    @SerializedName("free_magazine_page_num")//免费杂志页数
    private String freeMagazinePageNum;

    @SerializedName("free_magazine_article_num")//免费杂志文章篇数
    private String freeMagazineArticleNum;

    @SerializedName("free_audio_subitem_num")//免费音频子集数
    private String freeAudioSubitemNum;

    @SerializedName("free_novel_chapter_num")//免费小说章节数
    private String freeNovelChapterNum;

    @SerializedName("free_newspaper_article_num")//免费报纸篇数
    private String freeNewspaperArticleNum;

    /**
     * Kept as raw text; nothing in this class parses or compares it.
     */
    @SerializedName("last_change_config_timestamp")//最后一次修改配置的时间戳
    private String lastChangeConfigTimestamp;

    /**
     * The flags below hold "0" or "1" as strings, as their notes say, so test them with
     * "1".equals(value), which also yields false for null or an empty string.
     */
    @SerializedName("activation_type")
    private String activationType;//激活状态【0：免激活，1：必须激活】
    @SerializedName("is_feature")
    private String isFeature;//特色栏目【0：不显示，1：显示】
    @SerializedName("is_find")
    private String isFind;//发现【0：不显示，1：显示】
    @SerializedName("is_about")
    private String isAbout;//关于【0：不显示，1：显示】
    @SerializedName("code_type")
    private String codeType;//激活方式【0：只有激活码，1：激活码和手机号】
    @SerializedName("is_show_comment")
    private String isShowComment;//评论列表展示【0：不显示，1：显示】

    @SerializedName("is_allowed_comment")
    private String isAllowedComment;//是否允许评论
    public String getFreeMagazinePageNum() {
        return freeMagazinePageNum;
    }

    public void setFreeMagazinePageNum(String freeMagazinePageNum) {
        this.freeMagazinePageNum = freeMagazinePageNum;
    }

    public String getFreeMagazineArticleNum() {
        return freeMagazineArticleNum;
    }

    public void setFreeMagazineArticleNum(String freeMagazineArticleNum) {
        this.freeMagazineArticleNum = freeMagazineArticleNum;
    }

    public String getFreeAudioSubitemNum() {
        return freeAudioSubitemNum;
    }

    public void setFreeAudioSubitemNum(String freeAudioSubitemNum) {
        this.freeAudioSubitemNum = freeAudioSubitemNum;
    }

    public String getFreeNovelChapterNum() {
        return freeNovelChapterNum;
    }

    public void setFreeNovelChapterNum(String freeNovelChapterNum) {
        this.freeNovelChapterNum = freeNovelChapterNum;
    }

    public String getFreeNewspaperArticleNum() {
        return freeNewspaperArticleNum;
    }

    public void setFreeNewspaperArticleNum(String freeNewspaperArticleNum) {
        this.freeNewspaperArticleNum = freeNewspaperArticleNum;
    }

    public String getLastChangeConfigTimestamp() {
        return lastChangeConfigTimestamp;
    }

    public void setLastChangeConfigTimestamp(String lastChangeConfigTimestamp) {
        this.lastChangeConfigTimestamp = lastChangeConfigTimestamp;
    }
    public String getActivationType() {
        return activationType;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public String getIsFeature() {
        return isFeature;
    }

    public void setIsFeature(String isFeature) {
        this.isFeature = isFeature;
    }

    public String getIsFind() {
        return isFind;
    }

    public void setIsFind(String isFind) {
        this.isFind = isFind;
    }

    public String getIsAbout() {
        return isAbout;
    }

    public void setIsAbout(String isAbout) {
        this.isAbout = isAbout;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getIsShowComment() {
        return isShowComment;
    }

    public void setIsShowComment(String isShowComment) {
        this.isShowComment = isShowComment;
    }

    public String getIsAllowedComment() {
        return isAllowedComment;
    }

    public void setIsAllowedComment(String isAllowedComment) {
        this.isAllowedComment = isAllowedComment;
    }

    @Override
    public String toString() {
        // When the proxy handles the call, its String result replaces the text built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 625, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null field prints as null inside the quotes, e.g. isFind='null', which tells it apart
        // from an empty value printed as isFind=''.
        return "AppConfigInfo{" +
                "freeMagazinePageNum='" + freeMagazinePageNum + '\'' +
                ", freeMagazineArticleNum='" + freeMagazineArticleNum + '\'' +
                ", freeAudioSubitemNum='" + freeAudioSubitemNum + '\'' +
                ", freeNovelChapterNum='" + freeNovelChapterNum + '\'' +
                ", freeNewspaperArticleNum='" + freeNewspaperArticleNum + '\'' +
                ", lastChangeConfigTimestamp='" + lastChangeConfigTimestamp + '\'' +
                ", activationType='" + activationType + '\'' +
                ", isFeature='" + isFeature + '\'' +
                ", isFind='" + isFind + '\'' +
                ", isAbout='" + isAbout + '\'' +
                ", codeType='" + codeType + '\'' +
                ", isShowComment='" + isShowComment + '\'' +
                ", isAllowedComment='" + isAllowedComment + '\'' +
                '}';
    }
}
