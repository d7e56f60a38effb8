/*
 * Carries a category list as a BaseResult payload, and each ClassListBean can travel through an
 * Android Parcel. writeToParcel and the Parcel constructor move the six String fields in one fixed
 * order, which is what lets CREATOR rebuild a bean with the same values. Robust's PatchProxy is
 * consulted first in writeToParcel and createFromParcel, and when it reports a patch, that outcome
 * replaces the plain code.
 */
package com.cyrano.somnambulist.function.bean.cppcc;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class CPPCCCategoryResult extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ClassListBean> class_list;

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<ClassListBean> class_list) {
        this.class_list = class_list;
    }

    public static class ClassListBean implements Parcelable{
        /**
         * Read by PatchProxy.proxy in writeToParcel and, through the enclosing scope, in CREATOR;
         * while it holds no patch, those methods run their own bodies.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private String class_id;
        private String class_type;
        private String class_img;
        private String class_default_img;
        /**
         * is_lock and order_index are Strings, so order_index values compare as text:
         * "10".compareTo("9") is negative, which puts 10 first unless the values are parsed to
         * int.
         */
        private String is_lock;
        private String order_index;

        /**
         * No-arg constructor for building a bean through its setters, separate from the Parcel
         * constructor below.
         */
        public ClassListBean(){}

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_type() {
            return class_type;
        }

        public void setClass_type(String class_type) {
            this.class_type = class_type;
        }

        public String getClass_img() {
            return class_img;
        }

        public void setClass_img(String class_img) {
            this.class_img = class_img;
        }

        public String getClass_default_img() {
            return class_default_img;
        }

        public void setClass_default_img(String class_default_img) {
            this.class_default_img = class_default_img;
        }

        public String getIs_lock() {
            return is_lock;
        }

        public void setIs_lock(String is_lock) {
            this.is_lock = is_lock;
        }

        public String getOrder_index() {
            return order_index;
        }

        public void setOrder_index(String order_index) {
            this.order_index = order_index;
        }

        /**
         * 0 declares that the parcel carries no file descriptors; only Strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // When a patch claims this call, the patch does the writing and the plain body below
            // is skipped.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 265, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // This order is a contract with the Parcel constructor: reading in any other order
            // puts values into the wrong fields, and because every field is a String, no error is
            // raised. writeString accepts null, and the reader gets null back.
            dest.writeString(this.class_id);
            dest.writeString(this.class_type);
            dest.writeString(this.class_img);
            dest.writeString(this.class_default_img);
            dest.writeString(this.is_lock);
            dest.writeString(this.order_index);
        }

        public ClassListBean(Parcel in) {
            this.class_id = in.readString();
            this.class_type = in.readString();
            this.class_img = in.readString();
            this.class_default_img = in.readString();
            this.is_lock = in.readString();
            this.order_index = in.readString();
        }

        public static final Creator<ClassListBean> CREATOR = new Creator<ClassListBean>() {
            @Override
            public ClassListBean createFromParcel(Parcel source) {
                // The anonymous Creator passes itself as the proxy target; a patched result is
                // cast to ClassListBean and returned instead of a new instance.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 266, new Class[]{Parcel.class}, ClassListBean.class);
                if (result.isSupported) {
                    return (ClassListBean) result.result;
                }
                return new ClassListBean(source);
            }

            @Override
            public ClassListBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, for example 3 empty slots for
                // size 3.
                return new ClassListBean[size];
            }
        };
    }


}
