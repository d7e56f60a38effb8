/*
 * Fills the activity's three view fields by looking up required views under a source view, which
 * defaults to the window's decor view, and clears them again in unbind. Before clearing, unbind
 * asks PatchProxy whether changeQuickRedirect handles the call and returns early if so. Otherwise
 * it nulls the target, so a second call throws.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonUserAuthenticationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Static redirect consulted by PatchProxy in unbind; when the proxy reports the call as
   * supported, nothing is cleared.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private PersonUserAuthenticationInfoActivity target;

  @UiThread
  public PersonUserAuthenticationInfoActivity_ViewBinding(PersonUserAuthenticationInfoActivity target) {
    // Uses the decor view as the search root, so the views must already be in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonUserAuthenticationInfoActivity_ViewBinding(PersonUserAuthenticationInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has the
    // wrong type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'imgBack'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.rcvUserInfo = Utils.findRequiredViewAsType(source, R.id.rcv_user_info, "field 'rcvUserInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2566,new Class[0],Void.TYPE).isSupported) {
      return;
    }
    PersonUserAuthenticationInfoActivity target = this.target;
    // The target is nulled on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.topTitle = null;
    target.rcvUserInfo = null;
  }
}
