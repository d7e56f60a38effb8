/*
 * Supplies list items to an adapter through MultiItemEntity, with five item-type constants and a
 * num value. getItemType first consults PatchProxy and otherwise draws a fresh random type on
 * every call.
 */
package com.cyrano.somnambulist.function.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Random;

public class DemoBean implements MultiItemEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 普通文本
     */
    public final static int TYPE_PLAIN_TEXT = 0;
    /**
     * 大图
     */
    public final static int TYPE_BIG_IMAGE = 1;
    /**
     * 视频
     */
    public final static int TYPE_VIDEO = 2;
    /**
     * 纯上方文本
     */
    public final static int TYPE_TOP_TEXT = 3;
    /**
     * 纯文本
     */
    public final static int TYPE_ONLY_TEXT = 4;


    private int num;


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int getItemType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 251, new Class[]{}, int.class);
        if (proxy.isSupported) {
            // The proxy returns its result as an Object, so it is cast to Integer and unwrapped.
            return ((Integer) proxy.result).intValue();
        }
        // nextInt(3) yields 0, 1 or 2, so only TYPE_PLAIN_TEXT, TYPE_BIG_IMAGE and TYPE_VIDEO can
        // come back, and two calls on the same bean may disagree; num plays no part in the choice.
        return new Random().nextInt(3);
    }
}
