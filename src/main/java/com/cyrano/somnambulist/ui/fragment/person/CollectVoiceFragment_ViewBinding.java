/*
 * Binds CollectVoiceFragment's list, scroll view, empty view and chart frame from a source view,
 * and clears them on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is
 * absent or of another type. After unbind the fields are null and target is cleared, so a second
 * unbind throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class CollectVoiceFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private CollectVoiceFragment target;

  @UiThread
  public CollectVoiceFragment_ViewBinding(CollectVoiceFragment target, View source) {
    this.target = target;

    target.mVoiceRecycler = Utils.findRequiredViewAsType(source, R.id.VoiceRecycler, "field 'mVoiceRecycler'", RecyclerView.class);
    target.NestedScroll = Utils.findRequiredViewAsType(source, R.id.NestedScroll, "field 'NestedScroll'", NestedScrollView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    target.layoutChartView = Utils.findRequiredViewAsType(source,R.id.layout_chart_view,"field 'layoutChartView'",FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the patch proxy reports the call as supported, unbind stops here and the fields stay
    // bound.
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,4200,new Class[0],void.class).isSupported) return;
    CollectVoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat unbind fails on the check above instead of nulling
    // fields again.
    this.target = null;

    target.mVoiceRecycler = null;
    target.NestedScroll = null;
    target.empty_view = null;
    target.layoutChartView = null;
  }
}
