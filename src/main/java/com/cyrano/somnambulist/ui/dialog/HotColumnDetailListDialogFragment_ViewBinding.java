/*
 * Connects HotColumnDetailListDialogFragment to its inflated layout. The constructor finds twelve
 * views by id in source and assigns them to the fragment's fields, and unbind sets the same twelve
 * fields back to null. A binding can be cleared only once: target is nulled before the fields, so
 * a second unbind throws.
 */
package com.cyrano.somnambulist.ui.dialog;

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
import com.cyrano.somnambulist.utils.RoundImageView;

public class HotColumnDetailListDialogFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HotColumnDetailListDialogFragment target;

    @UiThread
    public HotColumnDetailListDialogFragment_ViewBinding(HotColumnDetailListDialogFragment target, View source) {
        this.target = target;

        // Any id missing from source, or a view of a different class, makes its lookup throw while
        // the view is being bound. For example, img_cover in the layout must be a RoundImageView
        // or one of its subclasses.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
        // Field names do not always follow the ids: tvPlayNum reads tv_play_number and
        // tvColumnName reads tv_title. Renaming an id therefore means updating the R.id reference
        // here, not the field.
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_number, "field 'tvPlayNum'", TextView.class);
        target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvColumnName'", TextView.class);
        target.imgCollection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'imgCollection'", ImageView.class);
        target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
        target.imgPlayAll = Utils.findRequiredViewAsType(source, R.id.img_play_all, "field 'imgPlayAll'", ImageView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNum'", TextView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Local copy, then clear, so this binding stops holding target before the fragment's view
        // fields are released below.
        HotColumnDetailListDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCover = null;
        target.tvPlayNum = null;
        target.tvColumnName = null;
        target.imgCollection = null;
        target.imgComment = null;
        target.imgPlayAll = null;
        target.tvTotalNum = null;
        target.mStatusView = null;
        target.mRefreshLayout = null;
        target.rcvList = null;
        target.imgDownload = null;
        target.tvDownload = null;
    }
}
