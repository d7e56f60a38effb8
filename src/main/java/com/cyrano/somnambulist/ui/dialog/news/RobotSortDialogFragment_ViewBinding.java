/*
 * Attaches and detaches the fragment's views. The constructor looks up each id in the inflated
 * source view and assigns it to the matching field, and unbind clears the same fields so the
 * fragment holds no views afterwards.
 */
package com.cyrano.somnambulist.ui.dialog.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class RobotSortDialogFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RobotSortDialogFragment target;

    @UiThread
    public RobotSortDialogFragment_ViewBinding(RobotSortDialogFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails here, with the
        // quoted field name in the message.
        target.tvRuleClick = Utils.findRequiredViewAsType(source, R.id.tv_rule_click, "field 'tvRuleClick'", TextView.class);
        target.tvRuleSupport = Utils.findRequiredViewAsType(source, R.id.tv_rule_support, "field 'tvRuleSupport'", TextView.class);
        target.tvRuleTime = Utils.findRequiredViewAsType(source, R.id.tv_rule_time, "field 'tvRuleTime'", TextView.class);
        target.tvRuleDefault = Utils.findRequiredViewAsType(source, R.id.tv_rule_default, "field 'tvRuleDefault'", TextView.class);
        target.layoutRuleChose = Utils.findRequiredViewAsType(source, R.id.layout_rule_chose, "field 'layoutRuleChose'", LinearLayout.class);
        target.tvChoseRule1 = Utils.findRequiredViewAsType(source, R.id.tv_rule_1, "field 'tvChoseRule1'", TextView.class);
        target.tvChoseRule2 = Utils.findRequiredViewAsType(source, R.id.tv_rule_2, "field 'tvChoseRule2'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the patch proxy reports the call as handled, the method returns before any field is
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3284, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        RobotSortDialogFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the fragment keeps no views after its view is
        // gone.
        target.tvRuleClick = null;
        target.tvRuleSupport = null;
        target.tvRuleTime = null;
        target.tvRuleDefault = null;
        target.layoutRuleChose = null;
        target.tvChoseRule1 = null;
        target.tvChoseRule2 = null;
        target.emptyView = null;
    }
}
