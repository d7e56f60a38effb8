/*
 * Binds ReplyDialogFragment's view fields to the views with matching ids inside a source view, and
 * clears them again on unbind. The constructor looks up each id with findRequiredViewAsType,
 * passing a quoted field description for use when a view is missing or has the wrong type. unbind
 * can succeed once: it nulls target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.CustomListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyDialogFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private ReplyDialogFragment target;

  @UiThread
  public ReplyDialogFragment_ViewBinding(ReplyDialogFragment target, View source) {
    this.target = target;

    // Each lookup assigns directly into the fragment's fields, which works because those fields
    // have package access and this class is in the same package.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvReplyNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNumTitle'", TextView.class);
    target.commentHeadImg = Utils.findRequiredViewAsType(source, R.id.comment_headImg, "field 'commentHeadImg'", CircleImageView.class);
    target.commentUserName = Utils.findRequiredViewAsType(source, R.id.comment_userName, "field 'commentUserName'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_Text, "field 'commentText'", TextView.class);
    target.tvReplyNumSmall = Utils.findRequiredViewAsType(source, R.id.tv_reply_num_small, "field 'tvReplyNumSmall'", TextView.class);
    target.layScroll = Utils.findRequiredViewAsType(source, R.id.lay_scroll, "field 'layScroll'", ScrollView.class);
    target.replyListView = Utils.findRequiredViewAsType(source, R.id.reply_list, "field 'replyListView'", CustomListView.class);
    target.layReply = Utils.findRequiredViewAsType(source, R.id.lay_reply, "field 'layReply'", EditText.class);
    target.sendReply = Utils.findRequiredViewAsType(source, R.id.tv_send_reply, "field 'sendReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the proxy reports the call as supported, unbind returns at once and clears none of the
    // fields.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3197, new Class[0], Void.TYPE).isSupported) return;

    ReplyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the fragment from keeping the old view hierarchy once
    // unbind has run.
    target.imgClose = null;
    target.tvReplyNumTitle = null;
    target.commentHeadImg = null;
    target.commentUserName = null;
    target.commentText = null;
    target.tvReplyNumSmall = null;
    target.layScroll = null;
    target.replyListView = null;
    target.layReply = null;
    target.sendReply = null;
  }
}
