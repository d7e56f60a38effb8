/*
 * Scales a pager title view between a minimum size and full size as its page is entered or left,
 * on top of the color change the parent class makes. onEnter grows the view linearly from
 * mMinScale to 1 with enterPercent, and onLeave shrinks it from 1 to mMinScale with leavePercent.
 * Each callback first offers the call to a PatchProxy hook, which can end it early.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Scale of a fully left title. setMinScale does not rescale the view at once, so a new value
     * only shows at the next enter or leave callback.
     */
    private float mMinScale = 0.76f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount), new Float(enterPercent), new Byte(leftToRight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4835, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear interpolation toward 1: with 0.76 and enterPercent 0.5, scale is 0.76 + 0.24 *
        // 0.5 = 0.88.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(totalCount), new Float(leavePercent), new Byte(leftToRight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4836, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0.5 gives (0.76 - 1) * 0.5 + 1 = 0.88, and leavePercent
        // 1 gives 0.76.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
