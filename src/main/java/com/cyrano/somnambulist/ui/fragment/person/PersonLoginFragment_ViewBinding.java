/*
 * Connects a PersonLoginFragment to its layout and later releases it. The constructor finds each
 * required view by id and stores sixteen of them in the fragment's fields. It puts debouncing
 * click listeners on eight views, and all of them forward to the single onViewClicked method. The
 * binding also keeps those eight clickable views, two of which the fragment never receives, so
 * unbind can null the fragment's fields, detach every listener and reject a repeated call.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonLoginFragment_ViewBinding implements Unbinder {
  /**
   * Consulted by the PatchProxy.proxy check in unbind. Each listener class declares its own field
   * of this name for its doClick check.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private PersonLoginFragment target;

  /**
   * These eight fields hold the views that got listeners. They are kept apart from the fragment's
   * fields so unbind can still detach the listeners after it has nulled those fields.
   */
  private View viewTabVercodeClickable;

  private View viewTabAccountClickable;

  private View tvGetCodeClickable;

  private View tvProtocolClickable;

  private View tvLoginClickable;

  private View tvRetrieveClickable;

  private View imgQqClickable;

  private View imgWechatClickable;

  /**
   * Every lookup here is required. Butter Knife's Utils throws an IllegalStateException quoting
   * the description string when an id is absent from source, so a layout that lacks any of these
   * ids fails at binding time.
   */
  @UiThread
  public PersonLoginFragment_ViewBinding(PersonLoginFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both roles named in the description: the view becomes the fragment's
    // field and also hosts the listener.
    view = Utils.findRequiredView(source, R.id.view_tab_vercode, "field 'viewTabVercode' and method 'onViewClicked'");
    target.viewTabVercode = view;
    viewTabVercodeClickable = view;
    viewTabVercodeClickable.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        // If the proxy reports the call as supported, the click is not forwarded. Each doClick
        // passes its own constant, 4289 through 4296 across the eight listeners, and unbind uses
        // 4288.
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 4289, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tab_account, "field 'viewTabAccount' and method 'onViewClicked'");
    target.viewTabAccount = view;
    viewTabAccountClickable = view;
    viewTabAccountClickable.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 4290, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before the fragment gets it. The listener
    // is set on the same object, kept as a plain View.
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickable = view;
    tvGetCodeClickable.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 4291, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    // The checkbox is only bound as a field and gets no listener, so toggling it does not reach
    // onViewClicked through this binding.
    target.chkProtocol = Utils.findRequiredViewAsType(source, R.id.chk_protocol, "field 'chkProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolClickable = view;
    tvProtocolClickable.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 4292, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickable = view;
    tvLoginClickable.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 4293, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_retrieve, "field 'tvRetrieve' and method 'onViewClicked'");
    target.tvRetrieve = Utils.castView(view, R.id.tv_retrieve, "field 'tvRetrieve'", TextView.class);
    tvRetrieveClickable = view;
    tvRetrieveClickable.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 4294, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    // These four views are bound as fields only, with no listener.
    target.lblVerCode = Utils.findRequiredViewAsType(source, R.id.lbl_ver_code, "field 'lblVerCode'", TextView.class);
    target.lblAccount = Utils.findRequiredViewAsType(source, R.id.lbl_account, "field 'lblAccount'", TextView.class);
    target.viewLabelVercode = Utils.findRequiredView(source, R.id.view_label_vercode, "field 'viewLabelVercode'");
    target.viewLabelAccount = Utils.findRequiredView(source, R.id.view_label_account, "field 'viewLabelAccount'");
    // The img_qq and img_wechat views are not given to the fragment. Only imgQqClickable and
    // imgWechatClickable reach them, and unbind uses those fields to remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onViewClicked'");
    imgQqClickable = view;
    imgQqClickable.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 4295, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onViewClicked'");
    imgWechatClickable = view;
    imgWechatClickable.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 4296, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        // Like the other seven listeners, this one hands the clicked view to onViewClicked, which
        // must branch on it to know which of the eight views was pressed.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4288, new Class[0], void.class).isSupported) {
      return;
    }
    PersonLoginFragment target = this.target;
    // The local copy keeps the fragment reachable after this.target is nulled. A second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields set in the constructor are nulled, so the fragment stops holding these
    // views once unbound.
    target.viewTabVercode = null;
    target.viewTabAccount = null;
    target.etNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.chkProtocol = null;
    target.tvProtocol = null;
    target.tvLogin = null;
    target.tvError = null;
    target.etAccount = null;
    target.etPassword = null;
    target.tvRetrieve = null;
    target.lblVerCode = null;
    target.lblAccount = null;
    target.viewLabelVercode = null;
    target.viewLabelAccount = null;

    // Each listener is removed before its field is nulled, because for the two image views that
    // field is the only reference this code holds.
    viewTabVercodeClickable.setOnClickListener(null);
    viewTabVercodeClickable = null;
    viewTabAccountClickable.setOnClickListener(null);
    viewTabAccountClickable = null;
    tvGetCodeClickable.setOnClickListener(null);
    tvGetCodeClickable = null;
    tvProtocolClickable.setOnClickListener(null);
    tvProtocolClickable = null;
    tvLoginClickable.setOnClickListener(null);
    tvLoginClickable = null;
    tvRetrieveClickable.setOnClickListener(null);
    tvRetrieveClickable = null;
    imgQqClickable.setOnClickListener(null);
    imgQqClickable = null;
    imgWechatClickable.setOnClickListener(null);
    imgWechatClickable = null;
  }
}
