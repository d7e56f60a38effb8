/*
 * Binds the fragment's three view fields by id from a root view and clears them again on unbind.
 * Only one unbind is allowed per binding.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class PublishingHouseInformationDialogFragment_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;
	private PublishingHouseInformationDialogFragment target;

	@UiThread
	public PublishingHouseInformationDialogFragment_ViewBinding(PublishingHouseInformationDialogFragment target, View source) {
		this.target = target;
    
		// Each lookup is required: a missing view, or one of another type, makes the call fail,
		// and the quoted field name appears in the message.
		target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvContent'", TextView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3184, new Class[0], Void.TYPE).isSupported) {
			return;
		}
    
		PublishingHouseInformationDialogFragment target = this.target;
		// A second unbind finds target already null and throws, so cleanup runs at most once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
    
		// Nulling the fields drops the fragment's references to the views of the destroyed layout.
		target.imgClose = null;
		target.tvContent = null;
		target.title = null;
	}
}
