/*
 * Connects CommitteeMemberFragment's annotated view fields to the views in its inflated layout and
 * clears them again. The constructor finds each id under source and casts it to the field's type.
 * It fails at once if a view is missing or has the wrong type. unbind clears the target reference
 * first and then nulls every view field, so the fragment no longer holds the views.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.view.RunBgTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommitteeMemberFragment_ViewBinding implements Unbinder {
  private CommitteeMemberFragment target;

  @UiThread
  public CommitteeMemberFragment_ViewBinding(CommitteeMemberFragment target, View source) {
    // The target is kept so unbind can clear the same fragment's fields later.
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", MultipleStatusView.class);
    target.layoutBar = Utils.findRequiredViewAsType(source, R.id.layout_bar, "field 'layoutBar'", ConstraintLayout.class);
    target.mJumpToNewspaper = Utils.findRequiredViewAsType(source, R.id.tv_newspaper, "field 'mJumpToNewspaper'", RunBgTextView.class);
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    target.iconLogo = Utils.findRequiredViewAsType(source, R.id.icon_logo, "field 'iconLogo'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitteeMemberFragment target = this.target;
    // A second unbind finds target already null and throws, so clearing happens at most once per
    // binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.statusView = null;
    target.layoutBar = null;
    target.mJumpToNewspaper = null;
    target.iconSearch = null;
    target.iconLogo = null;
    target.imgLogo = null;
  }
}
