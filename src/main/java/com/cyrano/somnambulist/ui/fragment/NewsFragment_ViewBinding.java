/*
 * Binds the views of a NewsFragment's layout to its fields and clears them again. The constructor
 * looks up each view by id under the given root view and assigns it to the matching field on the
 * fragment. unbind later nulls each of those fields and drops the fragment reference, so it
 * belongs after construction and runs only once; a second call throws.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.RunBgTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent under source or the view is
    // not of the given class, and the quoted field name goes into that error message.
    target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", ConstraintLayout.class);
    target.iconLogo = Utils.findRequiredViewAsType(source, R.id.icon_logo, "field 'iconLogo'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    target.mJumpToNewspaper = Utils.findRequiredViewAsType(source, R.id.tv_newspaper, "field 'mJumpToNewspaper'", RunBgTextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.tvToVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvToVideo'", TextView.class);
    target.mAllType = Utils.findRequiredViewAsType(source, R.id.all, "field 'mAllType'", ImageView.class);
    target.iconAudio = Utils.findRequiredViewAsType(source, R.id.icon_audio, "field 'iconAudio'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the PatchProxy dispatch reports the call as supported, it has been handled there and
    // none of the clearing below runs.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3380, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind hits the exception above
    // instead of clearing twice.
    this.target = null;

    target.layoutBar = null;
    target.iconLogo = null;
    target.imgLogo = null;
    target.iconSearch = null;
    target.mJumpToNewspaper = null;
    target.mIndicator = null;
    target.tvToVideo = null;
    target.mAllType = null;
    target.iconAudio = null;
    target.mViewPager = null;
    target.mStatusView = null;
  }
}
