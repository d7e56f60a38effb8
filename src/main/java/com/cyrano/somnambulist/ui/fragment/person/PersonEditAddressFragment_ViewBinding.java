/*
 * Connects a PersonEditAddressFragment to its layout. The constructor looks up five views into the
 * fragment's fields and puts debouncing click listeners on the region area and the save button,
 * and both listeners forward to onViewClicked. The binding keeps the target and both clickable
 * views, so unbind can null the fields, detach the listeners and refuse a second call.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PersonEditAddressFragment_ViewBinding implements Unbinder {
  /**
   * Read by the PatchProxy.proxy check at the top of unbind. When the proxy reports the call as
   * supported, the method returns without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private PersonEditAddressFragment target;

  private View viewRegionClickable;

  private View tvSaveClickable;

  @UiThread
  public PersonEditAddressFragment_ViewBinding(PersonEditAddressFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", EditText.class);
    // The region view is not stored on the fragment, only here, so unbind can still reach it to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.view_region, "method 'onViewClicked'");
    viewRegionClickable = view;
    viewRegionClickable.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 4252, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        // Both listeners call the same onViewClicked, so the fragment must tell region and save
        // apart by the clicked view it receives.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveClickable = view;
    tvSaveClickable.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View clicked) {
        if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 4253, new Class[]{View.class}, void.class).isSupported) {
          return;
        }
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4251, new Class[0], void.class).isSupported) {
      return;
    }
    PersonEditAddressFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNumber = null;
    target.tvRegion = null;
    target.etAddress = null;
    target.etPostalCode = null;

    viewRegionClickable.setOnClickListener(null);
    viewRegionClickable = null;
    tvSaveClickable.setOnClickListener(null);
    tvSaveClickable = null;
  }
}
