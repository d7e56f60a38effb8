/*
 * Looks up the fragment's recycler view, status view and refresh layout in a given root view and
 * assigns them to its fields, then clears them on unbind. The constructor does all the binding.
 * unbind works once; a second call finds target null and throws.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class HotColumnListFragment_ViewBinding implements Unbinder{
public static ChangeQuickRedirect changeQuickRedirect;
/**
 * Fragment whose fields are filled; set to null by unbind to mark the bindings cleared.
 */
private HotColumnListFragment target;

@UiThread
public HotColumnListFragment_ViewBinding(HotColumnListFragment target, View source) {
	this.target = target;
	
	// Each lookup throws if the id is missing or the view has another type; the string names the
	// field in that error.
	target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
	target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
	target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
}

@CallSuper
@Override
public void unbind() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3785, new Class[0], Void.TYPE).isSupported) {
		return;
	}
	
	HotColumnListFragment target = this.target;
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	
	// Cleared before the fields so that a repeated unbind hits the exception above.
	this.target = null;
	target.mRecyclerView = null;
	target.mStatusView = null;
	target.mRefreshLayout = null;
}
}
