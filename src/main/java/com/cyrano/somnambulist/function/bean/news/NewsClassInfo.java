/*
 * Describes one news category and lets categories be compared by content. equals and hashCode both
 * use the same four fields (class_id, class_name, class_type and is_lock). Two objects that match
 * on those fields therefore count as the same category in lists and hash sets, even when id, the
 * image fields, order_index or isSaved differ. equals first gives a Robust patch the chance to
 * answer. Instances are Serializable.
 */
package com.cyrano.somnambulist.function.bean.news;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Arrays;

public class NewsClassInfo implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized objects keep loading after compatible field
     * changes. The static changeQuickRedirect field is not part of the serialized state.
     */
    private static final long serialVersionUID = 1L;

    public static ChangeQuickRedirect changeQuickRedirect;
    private Long id;
    private String resource_type;
    private String class_id;
    private String class_type;
    private String class_img;
    private String class_default_img;
    private String is_lock;
    private String order_index;
    private String class_name;
    /**
     * Defaults to true, so an object built with the no-argument constructor counts as selected
     * until it is changed. setSaved and setIsSaved both write this same field.
     */
    private boolean isSaved = true; //是否是已选择

    public NewsClassInfo() {
    }

    /**
     * The arguments follow a different order from the field declarations: isSaved comes third,
     * between resource_type and class_id, so positional calls must match this signature exactly.
     */
    public NewsClassInfo(Long id, String resource_type, boolean isSaved, String class_id, String class_type, String class_img, String class_default_img, String is_lock, String order_index, String class_name) {
        this.id = id;
        this.resource_type = resource_type;
        this.isSaved = isSaved;
        this.class_id = class_id;
        this.class_type = class_type;
        this.class_img = class_img;
        this.class_default_img = class_default_img;
        this.is_lock = is_lock;
        this.order_index = order_index;
        this.class_name = class_name;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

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

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsSaved() {
        return isSaved;
    }

    public void setIsSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    /**
     * Example: two categories with the same class_id, class_name, class_type and is_lock but
     * order_index "1" and "9" compare equal. Any object that is not a NewsClassInfo, including
     * null, goes to Object.equals, which compares identity and so returns false.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 330, new Class[]{Object.class}, Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        } else if(!(obj instanceof NewsClassInfo)) {
            return super.equals(obj);
        } else {
            // TextUtils.equals treats two nulls as equal, so two categories that both lack the
            // same field still match on it.
            if(!TextUtils.equals(this.class_id, ((NewsClassInfo) obj).getClass_id())) {
                return false;
            } else if(!TextUtils.equals(this.class_name, ((NewsClassInfo)obj).getClass_name())) {
                return false;
            } else if(!TextUtils.equals(this.class_type, ((NewsClassInfo)obj).getClass_type())) {
                return false;
            } else if(!TextUtils.equals(this.is_lock, ((NewsClassInfo)obj).getIs_lock())) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects always hash alike. Arrays.hashCode
        // accepts null elements without throwing.
        return Arrays.hashCode(new Object[]{class_id, class_name, class_type, is_lock});
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
