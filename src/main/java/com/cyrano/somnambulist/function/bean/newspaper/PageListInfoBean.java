/*
 * Describes one page of a periodical issue as a mutable record. Gson creates it through the
 * no-argument constructor, and an all-argument constructor assigns each value to its field. Only
 * usePointStatus is annotated, and every other field is matched to JSON by its own name. The
 * isShow flag has two accessor pairs that read and write the same field.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 期刊页面列表bean
 */
public class PageListInfoBean implements Serializable{

    private static final long serialVersionUID = 1L;
    private Long id;

    private String page_id;//页面id
    private String page_name;//页面名称
    private String page_number;//页码
    private String cover_img;//封面图片
    private String support_count;//点赞总数
    private String has_hotspot;//是否有热点
    private String item_id;//期刊id
    private String resource_id;//资源ID
    private String item_name;//期刊名称
    /**
     * item_volume and volume are separate fields that both appear in the constructor. Nothing in
     * this class copies one into the other.
     */
    private String item_volume;
    private String volume;//期数
    private String pub_date;//发表时间
    /**
     * A primitive boolean, so it is false until set. Both isShow/setShow and getIsShow/setIsShow
     * use this one field, so a write through either pair is seen by the other.
     */
    private boolean isShow;//是否在页面中显示
    private String imagePath;//页面的图片路径
    /**
     * Without this annotation, Gson would look for a key named usePointStatus and leave this field
     * null for JSON that uses use_point_status.
     */
    @SerializedName("use_point_status")
    private String usePointStatus;// 是否开启版面切分

    /**
     * Assigns every argument to its field in signature order. A swapped pair among the many String
     * parameters still compiles and stores values in the wrong fields.
     */
    public PageListInfoBean(Long id, String page_id, String page_name, String page_number, String cover_img, String support_count, String has_hotspot, String item_id, String resource_id, String item_name, String item_volume, String volume, String pub_date, boolean isShow, String imagePath, String usePointStatus) {
        this.id = id;
        this.page_id = page_id;
        this.page_name = page_name;
        this.page_number = page_number;
        this.cover_img = cover_img;
        this.support_count = support_count;
        this.has_hotspot = has_hotspot;
        this.item_id = item_id;
        this.resource_id = resource_id;
        this.item_name = item_name;
        this.item_volume = item_volume;
        this.volume = volume;
        this.pub_date = pub_date;
        this.isShow = isShow;
        this.imagePath = imagePath;
        this.usePointStatus = usePointStatus;
    }

    public PageListInfoBean() {
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getSupport_count() {
        return support_count;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHas_hotspot() {
        return this.has_hotspot;
    }

    public void setHas_hotspot(String has_hotspot) {
        this.has_hotspot = has_hotspot;
    }

    /**
     * Returns the same field as isShow(). Both getters always agree.
     */
    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getItem_volume() {
        return this.item_volume;
    }

    public void setItem_volume(String item_volume) {
        this.item_volume = item_volume;
    }

    public String getUsePointStatus() {
        return usePointStatus;
    }

    public void setUsePointStatus(String usePointStatus) {
        this.usePointStatus = usePointStatus;
    }
}
