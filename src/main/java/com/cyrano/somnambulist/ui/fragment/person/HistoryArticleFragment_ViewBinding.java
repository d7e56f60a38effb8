/*
 * Connects HistoryArticleFragment's view fields to the views in its layout. The constructor looks
 * up each required id in the source view and assigns it with the expected type; a missing view or
 * wrong type makes the lookup throw. unbind sets every one of those fields back to null and drops
 * the reference to the fragment.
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

public class HistoryArticleFragment_ViewBinding implements Unbinder {
  /**
   * Static hook that PatchProxy checks before unbind runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private HistoryArticleFragment target;

  @UiThread public HistoryArticleFragment_ViewBinding(HistoryArticleFragment target, View source) {
    this.target = target;

    // Each lookup names the field in its error text, so a layout mismatch reports which field
    // failed.
    target.todayVoiceRecycler = Utils.findRequiredViewAsType(source, R.id.todayVoiceRecycler, "field 'todayVoiceRecycler'", RecyclerView.class);
    target.NestedScroll = Utils.findRequiredViewAsType(source, R.id.NestedScroll, "field 'NestedScroll'", NestedScrollView.class);
    target.linearLayoutArtcle = Utils.findRequiredViewAsType(source, R.id.linearLayoutArtcle, "field 'linearLayoutArtcle'", LinearLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", TextView.class);
    target.deleteIs = Utils.findRequiredViewAsType(source, R.id.deleteIs, "field 'deleteIs'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @CallSuper @Override public void unbind() {
    // If PatchProxy reports that the call was handled, unbind returns at once and leaves the
    // fields as they are.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4216, new Class[0], Void.TYPE).isSupported) return;
    HistoryArticleFragment target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its old views; fragment code that runs after this
    // must check for null, as changeEditMode does.
    target.todayVoiceRecycler = null;
    target.NestedScroll = null;
    target.linearLayoutArtcle = null;
    target.selectAll = null;
    target.deleteIs = null;
    target.mLinearLayout = null;
    target.empty_view = null;
  }
}
