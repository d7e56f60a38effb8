/*
 * Looks up the five views PersonFeedbackActivity uses by id and assigns them to its fields, then
 * clears those fields on unbind. findRequiredViewAsType fails if a view is missing or has the
 * wrong type. Calling unbind a second time throws.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Static redirect handed to PatchProxy.proxy; when the proxy reports isSupported, unbind returns
   * without clearing anything.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private PersonFeedbackActivity target;

  @UiThread
  public PersonFeedbackActivity_ViewBinding(PersonFeedbackActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonFeedbackActivity_ViewBinding(PersonFeedbackActivity target, View source) {
    this.target = target;

    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.rcvChoseImg = Utils.findRequiredViewAsType(source, R.id.rcv_chose_img, "field 'rcvChoseImg'", RecyclerView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btSend'", Button.class);
    target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2359,
        new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    PersonFeedbackActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released after unbind.
    target.etInputContent = null;
    target.rcvChoseImg = null;
    target.btSend = null;
    target.mTopBack = null;
    target.mTopTitle = null;
  }
}
