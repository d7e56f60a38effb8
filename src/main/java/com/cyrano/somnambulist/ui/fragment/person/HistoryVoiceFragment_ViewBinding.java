/*
 * Binds and releases the seven views used by HistoryVoiceFragment. The constructor looks up each
 * view by id in the given root view and stores it in the matching fragment field. unbind later
 * sets each of those fields back to null and drops the fragment reference, so it can succeed only
 * once per binding.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class HistoryVoiceFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private HistoryVoiceFragment target;

  @UiThread
  public HistoryVoiceFragment_ViewBinding(HistoryVoiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.todayVoiceRecycler = Utils.findRequiredViewAsType(source, R.id.todayVoiceRecycler, "field 'todayVoiceRecycler'", RecyclerView.class);
    target.linearLayoutArtcle = Utils.findRequiredViewAsType(source, R.id.linearLayoutArtcle, "field 'linearLayoutArtcle'", LinearLayout.class);
    target.NestedScroll = Utils.findRequiredViewAsType(source, R.id.NestedScroll, "field 'NestedScroll'", NestedScrollView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", TextView.class);
    target.deleteIs = Utils.findRequiredViewAsType(source, R.id.deleteIs, "field 'deleteIs'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the patch hook reports the call as supported, unbind returns at once and none of the
    // fields are cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4236, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    HistoryVoiceFragment target = this.target;
    // A second call finds target already null and throws, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todayVoiceRecycler = null;
    target.linearLayoutArtcle = null;
    target.NestedScroll = null;
    target.selectAll = null;
    target.deleteIs = null;
    target.mLinearLayout = null;
    target.empty_view = null;
  }
}
