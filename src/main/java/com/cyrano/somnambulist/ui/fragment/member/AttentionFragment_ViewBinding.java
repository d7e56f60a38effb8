package com.cyrano.somnambulist.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

/**
 * Connects AttentionFragment's five views from the inflated root and sends debounced clicks on the
 * "more" view to the fragment's onClick. unbind clears the fields and removes that click listener.
 */
public class AttentionFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private AttentionFragment target;

  /**
   * The view is kept here so that unbind can detach its click listener after the fragment's own
   * field has been cleared.
   */
  private View moreView;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_recyclerView, "field 'topRecyclerView'", RecyclerView.class);
    View view;
    // The "more" view is looked up once as a plain View, then cast for the fragment's field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMoreView' and method 'onClick'");
    target.mMoreView = Utils.castView(view, R.id.more, "field 'mMoreView'", TextView.class);
    moreView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession and
    // forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 3624, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3623, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    AttentionFragment target = this.target;
    // A second call throws, because the first call set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.statusView = null;
    target.mRefreshLayout = null;
    target.topRecyclerView = null;
    target.mMoreView = null;

    // Removing the listener also releases the anonymous listener, which holds a reference to the
    // fragment.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
