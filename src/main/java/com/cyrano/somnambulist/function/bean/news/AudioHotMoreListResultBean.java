/*
 * A response wrapper built on BaseResult holding class_list, a list of HotColumnBean entries; the
 * getter hands back the stored list itself, which is null until set.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class AudioHotMoreListResultBean extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<HotColumnBean> class_list;

    public List<HotColumnBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<HotColumnBean> class_list) {
        this.class_list = class_list;
    }
}
