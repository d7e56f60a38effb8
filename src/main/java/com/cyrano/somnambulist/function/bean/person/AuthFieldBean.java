/*
 * Holds one field of a form-like record: its id, name, type, length, the user's answer and a list
 * of selectable values, each a nested FieldValueBean. Both classes implement Android's Parcelable
 * so they can travel inside a Bundle or Intent. Parcel stores no field names and reads values back
 * purely by position, so each writeToParcel must match its Parcel constructor step for step. The
 * outer class writes its value list with writeTypedList and reads it back through
 * FieldValueBean.CREATOR, so the nested class's own order governs the tail of the outer parcel.
 */
package com.cyrano.somnambulist.function.bean.person;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuthFieldBean implements Parcelable {

    private String field_id;
    private String field_name;
    private String field_type;
    /**
     * length is kept as a String as received; nothing here converts it to a number or checks it
     * against user_answer.
     */
    private String length;
    private String user_answer;
    private List<FieldValueBean> field_value;

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public List<FieldValueBean> getField_value() {
        return field_value;
    }

    public void setField_value(List<FieldValueBean> field_value) {
        this.field_value = field_value;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings go out in the order id, name, type, length, answer, and the Parcel
        // constructor reads them in the same order, so a new field has to be added at the same
        // position in both places.
        dest.writeString(this.field_id);
        dest.writeString(this.field_name);
        dest.writeString(this.field_type);
        dest.writeString(this.length);
        dest.writeString(this.user_answer);
        // A null list is written as a length marker that createTypedArrayList turns back into
        // null, so an absent value list comes back as null rather than as an empty list.
        dest.writeTypedList(this.field_value);
    }

    public AuthFieldBean() {
    }

    /**
     * Public so that CREATOR can call it; it consumes exactly what writeToParcel produced, in the
     * same order.
     */
    public AuthFieldBean(Parcel in) {
        this.field_id = in.readString();
        this.field_name = in.readString();
        this.field_type = in.readString();
        this.length = in.readString();
        this.user_answer = in.readString();
        this.field_value = in.createTypedArrayList(FieldValueBean.CREATOR);
    }

    /**
     * Parcel uses this static CREATOR to rebuild instances, including when AuthListBean reads its
     * auth_field list.
     */
    public static final Parcelable.Creator<AuthFieldBean> CREATOR = new Parcelable.Creator<AuthFieldBean>() {
        @Override
        public AuthFieldBean createFromParcel(Parcel source) {
            return new AuthFieldBean(source);
        }

        @Override
        public AuthFieldBean[] newArray(int size) {
            return new AuthFieldBean[size];
        }
    };

    public static class FieldValueBean implements Parcelable {

        private String field_value_id;
        private String field_value;

        public String getField_value_id() {
            return field_value_id;
        }

        public void setField_value_id(String field_value_id) {
            this.field_value_id = field_value_id;
        }

        public String getField_value() {
            return field_value;
        }

        public void setField_value(String field_value) {
            this.field_value = field_value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only two strings are written, id first, and the constructor below reads them back in
            // that order.
            dest.writeString(this.field_value_id);
            dest.writeString(this.field_value);
        }

        public FieldValueBean() {
        }

        public FieldValueBean(Parcel in) {
            this.field_value_id = in.readString();
            this.field_value = in.readString();
        }

        public static final Parcelable.Creator<FieldValueBean> CREATOR = new Parcelable.Creator<FieldValueBean>() {
            @Override
            public FieldValueBean createFromParcel(Parcel source) {
                return new FieldValueBean(source);
            }

            @Override
            public FieldValueBean[] newArray(int size) {
                return new FieldValueBean[size];
            }
        };
    }
}
