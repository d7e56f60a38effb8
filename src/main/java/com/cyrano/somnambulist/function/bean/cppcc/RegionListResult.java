/*
 * Carries a list of regions, each Region linking to child regions through its sons list and
 * carrying a pid string, and lets a Region be written to and rebuilt from an Android Parcel.
 * writeToParcel and the Parcel constructor must visit id, name, pid and sons in the same order,
 * because Parcel data has no field names. CREATOR is the entry point Android uses to rebuild
 * instances. Both writeToParcel and createFromParcel first call PatchProxy and return its result
 * early when it reports the call as supported.
 */
package com.cyrano.somnambulist.function.bean.cppcc;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class RegionListResult extends BaseResult {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The outer result is not Parcelable itself; only the Region entries inside it can be written
     * to a Parcel.
     */
    private List<Region> region_list;

    public List<Region> getRegion_list() {
        return region_list;
    }

    public void setRegion_list(List<Region> region_list) {
        this.region_list = region_list;
    }

    public static class Region implements Parcelable {

        private String id;
        private String name;
        private String pid;
        private List<Region> sons;
        public static ChangeQuickRedirect changeQuickRedirect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public List<Region> getSons() {
            return sons;
        }

        public void setSons(List<Region> sons) {
            this.sons = sons;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 269, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.pid);
            // writeList records each son's class and then calls that son's own writeToParcel, so a
            // whole tree is written depth-first in one pass.
            dest.writeList(this.sons);
        }

        public Region() {
        }

        public Region(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.pid = in.readString();
            // readList fills an existing list, so one is created first. A sons list written as
            // null comes back here as an empty list, not null.
            this.sons = new ArrayList<>();
            // The Region class loader lets Parcel find the Region CREATOR for every nested son at
            // each depth.
            in.readList(this.sons, Region.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Region createFromParcel(Parcel source) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 270, new Class[]{Parcel.class}, Region.class);
                if (patchProxyResult.isSupported) {
                    return (Region) patchProxyResult.result;
                }
                return new Region(source);
            }

            @Override
            public Region[] newArray(int size) {
                // Returns an array of nulls of the requested size for Parcel to fill.
                return new Region[size];
            }
        };
    }
}
