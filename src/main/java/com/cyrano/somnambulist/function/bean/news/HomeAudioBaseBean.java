/*
 * Base for home audio sections: it stores a section's class_id and class_name and, as a
 * MultiItemEntity, reports a row type derived from class_id so a multi-item list adapter can
 * choose a layout per section.
 */
package com.cyrano.somnambulist.function.bean.news;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeAudioBaseBean implements MultiItemEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int TYPE_HOT = 1; // 热门栏目
    public static final int TYPE_TODAY = 2;// 今日推荐
    public static final int TYPE_COOPERATION = 3; // 合作推荐
    public static final int TYPE_LAST = 4; // 最近更新
    public static final int TYPE_LIKE = 5;     //猜你喜欢

    String[] typeNames = new String[]{"热门栏目", "今日推荐", "合作推荐", "最近更新", "猜你喜欢"};

    private String class_id;
    private String class_name;

    @Override
    public int getItemType() {
        // A supported patch result overrides the mapping below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 328, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null or empty class_id yields 0, the same value as an unknown id.
        if (TextUtils.isEmpty(class_id)) {
            return 0;
        }
        // Fixed id-to-type table: for example "121" returns TYPE_TODAY (2) and "128" returns
        // TYPE_LAST (4), while any other string, such as "999", falls through to 0.
        switch (class_id) {
            case "117":
                return TYPE_HOT;
            case "121":
                return TYPE_TODAY;
            case "122":
                return TYPE_COOPERATION;
            case "128":
                return TYPE_LAST;
            case "127":
                return TYPE_LIKE;
            default:
                break;
        }
        return 0;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() { return class_name; }

    public void setClass_name(String class_name) { this.class_name = class_name; }
}
