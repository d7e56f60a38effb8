/*
 * Describes one item: its identifiers, name, volume, year, month, number, publication date, cover
 * image, save path, and two boolean flags for showing and visibility. It is filled either through
 * setters after the no-argument constructor or all at once through the fourteen-argument
 * constructor. Each flag has two accessor pairs that read and write one field, so both naming
 * styles see the same value.
 */
package com.cyrano.somnambulist.function.bean.newspaper;

import com.meituan.robust.ChangeQuickRedirect;

public class ItemInfoBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Boxed Long, so it is null until assigned, unlike the two boolean flags, which default to
     * false.
     */
    private Long id;
    private String item_id;
    private String item_name;
    private String item_volume;
    private String resource_id;
    /**
     * Year, month, number and date are held as strings, so comparisons and sorting are textual
     * unless the caller parses them; for example "10" sorts before "9".
     */
    private String item_year;
    private String item_month;
    private String item_number;
    private String pub_date;
    private String item_number_volume;
    private String coverImg;
    private String savePath;
    private boolean isShow;
    private boolean isVisible;
    /**
     * Takes every field in declaration order, with id first and the two flags last. Adjacent
     * String parameters such as coverImg and savePath can be swapped by mistake without any
     * compile error.
     */
    public ItemInfoBean(Long id, String item_id, String item_name,
            String item_volume, String resource_id, String item_year,
            String item_month, String item_number, String pub_date,
            String item_number_volume, String coverImg, String savePath,
            boolean isShow, boolean isVisible) {
        this.id = id;
        this.item_id = item_id;
        this.item_name = item_name;
        this.item_volume = item_volume;
        this.resource_id = resource_id;
        this.item_year = item_year;
        this.item_month = item_month;
        this.item_number = item_number;
        this.pub_date = pub_date;
        this.item_number_volume = item_number_volume;
        this.coverImg = coverImg;
        this.savePath = savePath;
        this.isShow = isShow;
        this.isVisible = isVisible;
    }
    public ItemInfoBean() {
    }
    /**
     * isShow() and setShow() form one pair for the show flag, and getIsShow() and setIsShow()
     * further down use the same field, so a JavaBean tool may see two properties, show and isShow,
     * for one value.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_volume() {
        return item_volume;
    }

    public void setItem_volume(String item_volume) {
        this.item_volume = item_volume;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getItem_year() {
        return item_year;
    }

    public void setItem_year(String item_year) {
        this.item_year = item_year;
    }

    public String getItem_month() {
        return item_month;
    }

    public void setItem_month(String item_month) {
        this.item_month = item_month;
    }

    public String getItem_number() {
        return item_number;
    }

    public void setItem_number(String item_number) {
        this.item_number = item_number;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public String getItem_number_volume() {
        return item_number_volume;
    }

    public void setItem_number_volume(String item_number_volume) {
        this.item_number_volume = item_number_volume;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * Like the show flag, visibility has a second pair, getIsVisible() and setIsVisible(), backed
     * by this same field.
     */
    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public boolean getIsVisible() {
        return this.isVisible;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
