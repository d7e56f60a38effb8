/*
 * Binds SearchContentFragment's views from the layout root and clears them again. The constructor
 * looks up each id with Butter Knife's required-view helpers, whose quoted field description names
 * the field in the error raised when a view is missing or of the wrong type. unbind nulls the same
 * fields and the stored target, so a second unbind throws.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

public class SearchContentFragment_ViewBinding implements Unbinder {
    /**
     * Static hook handed to PatchProxy at the start of unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private SearchContentFragment target;

    @UiThread
    public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
        this.target = target;

        target.viewLabelNewspaper = Utils.findRequiredView(source, R.id.view_label_newspaper, "field 'viewLabelNewspaper'");
        target.viewLabelArticle = Utils.findRequiredView(source, R.id.view_label_article, "field 'viewLabelArticle'");
        target.viewLabelAudio = Utils.findRequiredView(source, R.id.view_label_audio, "field 'viewLabelAudio'");
        target.viewLabelVideo = Utils.findRequiredView(source, R.id.view_label_video, "field 'viewLabelVideo'");
        target.itemNewspaper = Utils.findRequiredViewAsType(source, R.id.tv_item_newspaper, "field 'itemNewspaper'", TextView.class);
        target.itemArticle = Utils.findRequiredViewAsType(source, R.id.tv_item_article, "field 'itemArticle'", TextView.class);
        target.itemAudio = Utils.findRequiredViewAsType(source, R.id.tv_item_audio, "field 'itemAudio'", TextView.class);
        target.itemVideo = Utils.findRequiredViewAsType(source, R.id.tv_item_video, "field 'itemVideo'", TextView.class);
        target.vpSearchContent = Utils.findRequiredViewAsType(source, R.id.vp_search_content, "field 'vpSearchContent'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // PatchProxy receives an empty argument array, this instance and changeQuickRedirect; when
        // its result reports isSupported, the clearing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SearchContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        // After this the fragment's view fields are null, which changeItemTextStyle checks for.
        target.viewLabelNewspaper = null;
        target.viewLabelArticle = null;
        target.viewLabelAudio = null;
        target.viewLabelVideo = null;
        target.itemNewspaper = null;
        target.itemArticle = null;
        target.itemAudio = null;
        target.itemVideo = null;
        target.vpSearchContent = null;
    }
}
