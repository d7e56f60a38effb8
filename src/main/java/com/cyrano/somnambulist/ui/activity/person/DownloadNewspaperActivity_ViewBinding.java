/*
 * Wires the views of a DownloadNewspaperActivity to its fields and clears them again. The
 * two-argument constructor looks up each view by id inside the given root and casts it to the
 * field's type. The one-argument form uses the activity window's decor view as that root. unbind
 * must run once, after binding: it drops the held activity and nulls every field it set, and a
 * second call throws IllegalStateException.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class DownloadNewspaperActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private DownloadNewspaperActivity target;

    @UiThread
    public DownloadNewspaperActivity_ViewBinding(DownloadNewspaperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadNewspaperActivity_ViewBinding(DownloadNewspaperActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found in source or the view has another
        // type, and names the quoted field in its message. The layout must therefore contain all
        // eight ids with matching view types.
        target.mTypeAreaViewPager = Utils.findRequiredViewAsType(source, R.id.typeAreaViewPager, "field 'mTypeAreaViewPager'", VerticalViewPager.class);
        target.layout_Linear = Utils.findRequiredViewAsType(source, R.id.layout_Linear, "field 'layout_Linear'", RelativeLayout.class);
        target.catalogue_Linear = Utils.findRequiredViewAsType(source, R.id.catalogue_Linear, "field 'catalogue_Linear'", RelativeLayout.class);
        target.layout_text = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layout_text'", TextView.class);
        target.catalogue_text = Utils.findRequiredViewAsType(source, R.id.catalogue_text, "field 'catalogue_text'", TextView.class);
        target.downMusicClose = Utils.findRequiredViewAsType(source, R.id.downMusicClose, "field 'downMusicClose'", LinearLayout.class);
        target.mDownLoadedListView = Utils.findRequiredViewAsType(source, R.id.DownLoadedListView, "field 'mDownLoadedListView'", ListView.class);
        target.qishu = Utils.findRequiredViewAsType(source, R.id.qishu, "field 'qishu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the Robust PatchProxy reports the call as supported, the method returns here and
        // nothing is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reference is copied to a local so the field can be nulled before the activity's own
        // fields are cleared through the local.
        DownloadNewspaperActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTypeAreaViewPager = null;
        target.layout_Linear = null;
        target.catalogue_Linear = null;
        target.layout_text = null;
        target.catalogue_text = null;
        target.downMusicClose = null;
        target.mDownLoadedListView = null;
        target.qishu = null;
    }
}
