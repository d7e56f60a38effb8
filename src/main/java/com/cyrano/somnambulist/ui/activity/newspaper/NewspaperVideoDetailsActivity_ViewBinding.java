/*
 * Binds the video details screen's views onto the activity, looking each up by id under a root
 * view. These are the top bar, back and settings icons, comment list, comment and collect check
 * boxes, share icon, video container, video view with its media controller, and one untyped view.
 * unbind later nulls the same twelve fields and drops target, and a second call throws.
 */
package com.cyrano.somnambulist.ui.activity.newspaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.UniversalMediaController;
import com.cyrano.somnambulist.utils.UniversalVideoView;

public class NewspaperVideoDetailsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NewspaperVideoDetailsActivity target;

    @UiThread
    public NewspaperVideoDetailsActivity_ViewBinding(NewspaperVideoDetailsActivity newspaperVideoDetailsActivity) {
        // Roots the lookups at the window's decor view, so the activity's layout has to be in
        // place first.
        this(newspaperVideoDetailsActivity, newspaperVideoDetailsActivity.getWindow().getDecorView());
    }

    @UiThread
    public NewspaperVideoDetailsActivity_ViewBinding(NewspaperVideoDetailsActivity newspaperVideoDetailsActivity, View view) {
        this.target = newspaperVideoDetailsActivity;
        newspaperVideoDetailsActivity.layoutTop = Utils.findRequiredViewAsType(view, R.id.layout_top, "field 'layoutTop'", ConstraintLayout.class);
        newspaperVideoDetailsActivity.imgBack = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        newspaperVideoDetailsActivity.imgSetting = Utils.findRequiredViewAsType(view, R.id.img_settings, "field 'imgSetting'", ImageView.class);
        newspaperVideoDetailsActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        newspaperVideoDetailsActivity.tvComment = Utils.findRequiredViewAsType(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        // commentBt and collectBt are CheckBox widgets, so the layout must supply check boxes, or
        // their subclasses, at comment_bt and collect_bt, unlike the plain ImageView used for
        // shareBt.
        newspaperVideoDetailsActivity.commentBt = Utils.findRequiredViewAsType(view, R.id.comment_bt, "field 'commentBt'", CheckBox.class);
        newspaperVideoDetailsActivity.collectBt = Utils.findRequiredViewAsType(view, R.id.collect_bt, "field 'collectBt'", CheckBox.class);
        newspaperVideoDetailsActivity.shareBt = Utils.findRequiredViewAsType(view, R.id.share_bt, "field 'shareBt'", ImageView.class);
        newspaperVideoDetailsActivity.videoLayout = Utils.findRequiredViewAsType(view, R.id.lay_video, "field 'videoLayout'", FrameLayout.class);
        // UniversalVideoView and UniversalMediaController are app classes; a view of any other
        // type at these ids makes the lookup throw IllegalStateException naming the field.
        newspaperVideoDetailsActivity.videoView = Utils.findRequiredViewAsType(view, R.id.videoView, "field 'videoView'", UniversalVideoView.class);
        newspaperVideoDetailsActivity.mediaController = Utils.findRequiredViewAsType(view, R.id.media_controller, "field 'mediaController'", UniversalMediaController.class);
        // findRequiredView does no cast, so view2 is stored as a plain View, and any widget type
        // at that id is accepted as long as it exists.
        newspaperVideoDetailsActivity.view2 = Utils.findRequiredView(view, R.id.view2, "field 'view2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a patch redirect supports this method, its code runs and this body returns without
        // clearing anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NewspaperVideoDetailsActivity newspaperVideoDetailsActivity = this.target;
        if (newspaperVideoDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first is what makes the check above throw on a repeated unbind.
        this.target = null;
        newspaperVideoDetailsActivity.layoutTop = null;
        newspaperVideoDetailsActivity.imgBack = null;
        newspaperVideoDetailsActivity.imgSetting = null;
        newspaperVideoDetailsActivity.recyclerView = null;
        newspaperVideoDetailsActivity.tvComment = null;
        newspaperVideoDetailsActivity.commentBt = null;
        newspaperVideoDetailsActivity.collectBt = null;
        newspaperVideoDetailsActivity.shareBt = null;
        newspaperVideoDetailsActivity.videoLayout = null;
        newspaperVideoDetailsActivity.videoView = null;
        newspaperVideoDetailsActivity.mediaController = null;
        newspaperVideoDetailsActivity.view2 = null;
    }
}
