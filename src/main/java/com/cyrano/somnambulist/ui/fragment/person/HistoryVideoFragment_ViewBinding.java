/*
 * Binds HistoryVideoFragment's annotated view fields to the matching views in its layout. The
 * constructor fetches each required id from the source view with the expected type, and the lookup
 * throws if a view is absent or of another class. unbind clears all seven fields and the stored
 * fragment reference.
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

public class HistoryVideoFragment_ViewBinding implements Unbinder {
  /**
   * PatchProxy reads this static hook at the start of unbind to decide whether to run another path
   * instead.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Null after unbind; that is how a repeated call is detected.
   */
  private HistoryVideoFragment target;

  @UiThread public HistoryVideoFragment_ViewBinding(HistoryVideoFragment target, View source) {
    this.target = target;

    // The field name in each message appears in the exception if that lookup fails.
    target.todayVoiceRecycler = Utils.findRequiredViewAsType(source, R.id.todayVoiceRecycler, "field 'todayVoiceRecycler'", RecyclerView.class);
    target.linearLayoutArtcle = Utils.findRequiredViewAsType(source, R.id.linearLayoutArtcle, "field 'linearLayoutArtcle'", LinearLayout.class);
    target.NestedScroll = Utils.findRequiredViewAsType(source, R.id.NestedScroll, "field 'NestedScroll'", NestedScrollView.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", TextView.class);
    target.deleteIs = Utils.findRequiredViewAsType(source, R.id.deleteIs, "field 'deleteIs'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @CallSuper @Override public void unbind() {
    // If the proxy call reports that it is supported, the method returns early and no field is
    // cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4226, new Class[0], Void.TYPE).isSupported) return;
    HistoryVideoFragment target = this.target;
    // A second call throws IllegalStateException, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code that runs later must check
    // for null, as changeEditMode does.
    target.todayVoiceRecycler = null;
    target.linearLayoutArtcle = null;
    target.NestedScroll = null;
    target.selectAll = null;
    target.deleteIs = null;
    target.mLinearLayout = null;
    target.empty_view = null;
  }
}
