/*
 * Connects the views of an ArticleReadDetailsFragment layout to that fragment's fields, then lets
 * them go again. The constructor finds seven views in source by id, checks each one's class and
 * stores it in the matching field. unbind sets those seven fields back to null and works only once
 * for each binding.
 */
package com.cyrano.somnambulist.ui.fragment.cppcc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class ArticleReadDetailsFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only between construction and the first unbind. Its null value is how unbind detects a
     * repeated call.
     */
    private ArticleReadDetailsFragment target;

    @UiThread
    public ArticleReadDetailsFragment_ViewBinding(ArticleReadDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if source lacks the id or the view
        // has another class. If the layout drops or retypes any of these ids, the failure shows up
        // here at construction.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.commentState = Utils.findRequiredViewAsType(source, R.id.comment_state, "field 'commentState'", ImageView.class);
        target.collectState = Utils.findRequiredViewAsType(source, R.id.collect_state, "field 'collectState'", ImageView.class);
        target.commentIssueFrame = Utils.findRequiredViewAsType(source, R.id.commentIssueFrame, "field 'commentIssueFrame'", LinearLayout.class);
        target.commentLinear = Utils.findRequiredViewAsType(source, R.id.comment_linear, "field 'commentLinear'", LinearLayout.class);
        target.collectLinear = Utils.findRequiredViewAsType(source, R.id.collect_linear, "field 'collectLinear'", LinearLayout.class);
        target.shareLinear = Utils.findRequiredViewAsType(source, R.id.share_linear, "field 'shareLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy.proxy reports isSupported through changeQuickRedirect, the call was
        // handled there and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArticleReadDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Once target is null, any later unbind throws the exception above. The fields are
            // then cleared so the fragment keeps no views.
            this.target = null;

            target.recyclerView = null;
            target.commentState = null;
            target.collectState = null;
            target.commentIssueFrame = null;
            target.commentLinear = null;
            target.collectLinear = null;
            target.shareLinear = null;
        }
    }
}
