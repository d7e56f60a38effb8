/*
 * Connects a fragment's layout views to its fields and click handling when the binding is
 * constructed, and undoes that in unbind. The constructor looks up each required view under the
 * given root, assigns the typed ones to the fragment's fields, and gives seven clickable views a
 * debounced listener that forwards to the fragment's single onClick. unbind must be called at most
 * once after construction. It clears the fragment fields, detaches every listener and drops its
 * own references.
 */
package com.cyrano.somnambulist.ui.fragment.cppcc;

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

public class CPPCCNumberListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. Being null marks the bindings as already cleared.
     */
    private CPPCCNumberListFragment target;

    /**
     * Kept only so unbind can detach the listeners. The fragment's own fields are cleared
     * separately.
     */
    private View tvProvinceView, tvCityView, tvAreaView, tvConfirmView;
    /**
     * These drop icons get listeners but no fragment field, so this binding holds their only
     * reference.
     */
    private View imgDropProvinceView, imgDropCityView, imgDropAreaView;

    @UiThread
    public CPPCCNumberListFragment_ViewBinding(final CPPCCNumberListFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or has the wrong type. The quoted
        // description names the field in that error message.
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
        View view;
        // Looked up once and reused for both the field cast and the listener. That is why the
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
        target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
        tvProvinceView = view;
        // The debouncing base class calls doClick instead of onClick directly, so rapid repeated
        // taps are filtered before reaching the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Hands the clicked view to PatchProxy. When the result reports isSupported, the
                // original forwarding below is skipped entirely.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3541,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All seven listeners end in this same method, so the fragment can only tell the
                // sources apart by the view passed in.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3542,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3543,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3544,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Bound with no listener, just as the status view below is.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        // Only a click target, so a missing id still fails construction even though no field is
        // set.
        view = Utils.findRequiredView(source, R.id.img_drop_province, "method 'onClick'");
        imgDropProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3545,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_drop_city, "method 'onClick'");
        imgDropCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3546,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_drop_area, "method 'onClick'");
        imgDropAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3547,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same PatchProxy check as the click listeners. A supported result skips all of the
        // clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CPPCCNumberListFragment target = this.target;
        // A second unbind call reaches this line with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call fails fast at the check above.
        this.target = null;

        target.layoutRefresh = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvArea = null;
        target.tvConfirm = null;
        target.recyclerView = null;
        target.mStatusView = null;

        // Removing each listener matters because the anonymous listeners capture the fragment.
        // Leaving them attached would keep it reachable through the views.
        tvProvinceView.setOnClickListener(null);
        tvProvinceView = null;
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        imgDropProvinceView.setOnClickListener(null);
        imgDropProvinceView = null;
        imgDropCityView.setOnClickListener(null);
        imgDropCityView = null;
        imgDropAreaView.setOnClickListener(null);
        imgDropAreaView = null;
    }
}
