/*
 * Groups AuthFieldBean entries under a content type and a content name, and makes the whole group
 * Parcelable. writeToParcel emits the two strings and then the field list. The Parcel constructor
 * reads them back in that order and hands each list element to AuthFieldBean.CREATOR, which in
 * turn reads that field's nested value list.
 */
package com.cyrano.somnambulist.function.bean.person;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuthListBean implements Parcelable {

    private String field_content_type;
    private String field_content_name;
    private List<AuthFieldBean> auth_field;

    public String getField_content_type() {
        return field_content_type;
    }

    public void setField_content_type(String field_content_type) {
        this.field_content_type = field_content_type;
    }

    public String getField_content_name() {
        return field_content_name;
    }

    public void setField_content_name(String field_content_name) {
        this.field_content_name = field_content_name;
    }

    public List<AuthFieldBean> getAuth_field() {
        return auth_field;
    }

    public void setAuth_field(List<AuthFieldBean> auth_field) {
        this.auth_field = auth_field;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.field_content_type);
        dest.writeString(this.field_content_name);
        // Each element is flattened by AuthFieldBean.writeToParcel, so the layout of this parcel
        // also depends on that class's write order.
        dest.writeTypedList(this.auth_field);
    }

    public AuthListBean() {
    }

    public AuthListBean(Parcel in) {
        this.field_content_type = in.readString();
        this.field_content_name = in.readString();
        // Must stay after the two readString calls, mirroring the order in writeToParcel.
        this.auth_field = in.createTypedArrayList(AuthFieldBean.CREATOR);
    }

    public static final Parcelable.Creator<AuthListBean> CREATOR = new Parcelable.Creator<AuthListBean>() {
        @Override
        public AuthListBean createFromParcel(Parcel source) {
            return new AuthListBean(source);
        }

        @Override
        public AuthListBean[] newArray(int size) {
            return new AuthListBean[size];
        }
    };
}
