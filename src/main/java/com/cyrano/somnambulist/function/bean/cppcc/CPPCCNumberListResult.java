/*
 * Carries a list of groups as a BaseResult payload, and each GroupListBean can cross an Android
 * Parcel. writeToParcel writes nine Strings and then one int in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR delegates to that constructor.
 * Robust's PatchProxy is checked first in writeToParcel and createFromParcel, and a patch that
 * claims the call supplies the result instead.
 */
package com.cyrano.somnambulist.function.bean.cppcc;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class CPPCCNumberListResult extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<GroupListBean> group_list;

    public List<GroupListBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<GroupListBean> group_list) {
        this.group_list = group_list;
    }

    public static class GroupListBean implements Parcelable{
        /**
         * Read by the two PatchProxy calls below; while it holds no patch, parceling runs the
         * plain code.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private String area_id;
        private String city_id;
        /**
         * count_article and group_fans are text, not numbers, so Integer.parseInt on them throws
         * NumberFormatException for null or empty input.
         */
        private String count_article;
        private String group_cover;
        private String group_description;
        private String group_fans;
        private String group_id;
        private String group_name;
        private String province_id;
        /**
         * The only int field; it travels through writeInt and readInt, so an unset value crosses
         * the parcel as 0.
         */
        private int is_follow_group;
        /**
         * Empty constructor for building a bean through setters; the Strings start as null and
         * is_follow_group starts as 0.
         */
        public GroupListBean() {

        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCount_article() {
            return count_article;
        }

        public void setCount_article(String count_article) {
            this.count_article = count_article;
        }

        public String getGroup_cover() {
            return group_cover;
        }

        public void setGroup_cover(String group_cover) {
            this.group_cover = group_cover;
        }

        public String getGroup_description() {
            return group_description;
        }

        public void setGroup_description(String group_description) {
            this.group_description = group_description;
        }

        public String getGroup_fans() {
            return group_fans;
        }

        public void setGroup_fans(String group_fans) {
            this.group_fans = group_fans;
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

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }


        public int getIs_follow_group() {
            return is_follow_group;
        }

        public void setIs_follow_group(int is_follow_group) {
            this.is_follow_group = is_follow_group;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // If a patch claims this call, none of the writes below run.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 267, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // The write order starts with group_id, not with the declaration order above, and the
            // Parcel constructor reads in exactly this sequence. A new field must be added at the
            // same position in both methods; a String written here without a matching read would
            // be read into count_article, and the final readInt would then be misaligned.
            dest.writeString(this.group_id);
            dest.writeString(this.group_name);
            dest.writeString(this.group_description);
            dest.writeString(this.province_id);
            dest.writeString(this.city_id);
            dest.writeString(this.area_id);
            dest.writeString(this.group_cover);
            dest.writeString(this.group_fans);
            dest.writeString(this.count_article);
            // Written last with writeInt, so the reader must call readInt last; reading these
            // bytes as a String would give a wrong value.
            dest.writeInt(this.is_follow_group);
        }

        /**
         * Mirror of writeToParcel, called from CREATOR.createFromParcel when no patch handles the
         * call.
         */
        public GroupListBean(Parcel in) {
            this.group_id = in.readString();
            this.group_name = in.readString();
            this.group_description = in.readString();
            this.province_id = in.readString();
            this.city_id = in.readString();
            this.area_id = in.readString();
            this.group_cover = in.readString();
            this.group_fans = in.readString();
            this.count_article = in.readString();
            this.is_follow_group = in.readInt();
        }

        public static final Creator<GroupListBean> CREATOR = new Creator<GroupListBean>() {
            @Override
            public GroupListBean createFromParcel(Parcel source) {
                // The proxy target is the Creator itself, while changeQuickRedirect resolves to
                // GroupListBean's static field.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 268, new Class[]{Parcel.class}, GroupListBean.class);
                if (result.isSupported) {
                    return (GroupListBean) result.result;
                }
                return new GroupListBean(source);
            }

            @Override
            public GroupListBean[] newArray(int size) {
                return new GroupListBean[size];
            }
        };
    }
}
