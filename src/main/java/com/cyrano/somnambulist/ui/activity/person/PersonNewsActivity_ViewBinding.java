/*
 * Fills PersonNewsActivity's view fields by looking up each id in a root view, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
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

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class PersonNewsActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private PersonNewsActivity target;

    @UiThread
    public PersonNewsActivity_ViewBinding(PersonNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonNewsActivity_ViewBinding(PersonNewsActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has a different type; the quoted
        // field name is used in that error message.
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmartRefreshLayout.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.rcvNews = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcvNews'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When the redirect hook reports the call as supported, unbind returns at once and leaves
        // the bindings as they are.
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2501,new Class[0],Void.TYPE).isSupported){
            return ;
        }
        PersonNewsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBack = null;
        target.mTopTitle = null;
        target.layoutRefresh = null;
        target.mStatusView=null;
        target.rcvNews = null;
    }
}
