/*
 * Connects the dialog fragment's six annotated view fields to views found by id in the given
 * layout and clears them again on unbind. The constructor fills each field from source, and
 * findRequiredViewAsType fails when an id is missing or has the wrong view type. unbind nulls the
 * fields and the stored target, which is why the fragment's callbacks check these views for null.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class ArticleCommentListDialogFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the bound fragment until unbind; null afterwards marks the binding as cleared.
   */
  private ArticleCommentListDialogFragment target;

  @UiThread
  public ArticleCommentListDialogFragment_ViewBinding(ArticleCommentListDialogFragment target,
      View source) {
    this.target = target;
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etCommentInput = Utils.findRequiredViewAsType(source, R.id.lay_comment, "field 'etCommentInput'", EditText.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3746, new Class[0], void.class).isSupported) {
      return;
    }
    ArticleCommentListDialogFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later presenter callback hits those
    // null checks instead of the old views.
    target.imgClose = null;
    target.mRefreshLayout = null;
    target.mStatusView = null;
    target.mRecyclerView = null;
    target.etCommentInput = null;
    target.tvSendComment = null;
  }
}
