/*
 * Holds paging counters (item total, page total, current page and page size) and lets Android pass
 * them between components as a Parcel. writeToParcel and the Parcel constructor must handle the
 * four ints in the same order, and CREATOR is the entry point the platform uses to rebuild the
 * object.
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PageInfo implements Parcelable {

    private int total_item_num;
    private int total_page_num;
    private int current_page_num;
    private int page_limit_num;

    public int getTotal_item_num() {
        return total_item_num;
    }

    public void setTotal_item_num(int total_item_num) {
        this.total_item_num = total_item_num;
    }

    public int getTotal_page_num() {
        return total_page_num;
    }

    public void setTotal_page_num(int total_page_num) {
        this.total_page_num = total_page_num;
    }

    public int getCurrent_page_num() {
        return current_page_num;
    }

    public void setCurrent_page_num(int current_page_num) {
        this.current_page_num = current_page_num;
    }

    public int getPage_limit_num() {
        return page_limit_num;
    }

    public void setPage_limit_num(int page_limit_num) {
        this.page_limit_num = page_limit_num;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain ints are written and no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order. The Parcel constructor reads back by position, so
        // reordering either side alone swaps values, for example total_page_num would land in
        // total_item_num.
        dest.writeInt(this.total_item_num);
        dest.writeInt(this.total_page_num);
        dest.writeInt(this.current_page_num);
        dest.writeInt(this.page_limit_num);
    }

    public PageInfo() {
    }

    public PageInfo(Parcel in) {
        this.total_item_num = in.readInt();
        this.total_page_num = in.readInt();
        this.current_page_num = in.readInt();
        this.page_limit_num = in.readInt();
    }

    /**
     * Android looks up this static field to unparcel; it delegates to the Parcel constructor.
     * newArray sizes arrays for parcelled lists.
     */
    public static final Parcelable.Creator<PageInfo> CREATOR = new Parcelable
            .Creator<PageInfo>() {
        public PageInfo createFromParcel(Parcel source) {
            return new PageInfo(source);
        }

        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
}
