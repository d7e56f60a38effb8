/*
 * Binds each view field of PersonHelpActivity by looking up its ID under a root view and casting
 * it to the field's type. unbind clears every bound field and the stored target, which is why the
 * activity's callbacks null-check views. A second unbind throws because the target is already
 * gone.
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
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class PersonHelpActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same activity's fields; null once unbound.
   */
  private PersonHelpActivity target;

  @UiThread
  public PersonHelpActivity_ViewBinding(PersonHelpActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHelpActivity_ViewBinding(PersonHelpActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing view or wrong type fails here, while
    // binding, instead of later as a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTabLeft = Utils.findRequiredViewAsType(source, R.id.tab_left, "field 'mTabLeft'", OptRoundCardView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTabRight = Utils.findRequiredViewAsType(source, R.id.tab_right, "field 'mTabRight'", OptRoundCardView.class);
    target.layAdviceRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'layAdviceRefresh'", SmartRefreshLayout.class);
    target.layLeftRefresh = Utils.findRequiredViewAsType(source, R.id.left_refreshLayout, "field 'layLeftRefresh'", SmartRefreshLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mStatusView'", MultipleStatusView.class);
    target.mLeftStatusView = Utils.findRequiredViewAsType(source, R.id.left_status_view, "field 'mLeftStatusView'", MultipleStatusView.class);
    target.rcvAdvice = Utils.findRequiredViewAsType(source, R.id.rcv_advice, "field 'rcvAdvice'", RecyclerView.class);
    target.addAdvice = Utils.findRequiredViewAsType(source, R.id.img_add_advice, "field 'addAdvice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHelpActivity target = this.target;
    // Calling unbind twice is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references and lets the activity's null checks see that
    // the views are gone.
    target.mRecyclerView = null;
    target.mTopBack = null;
    target.mTopTitle = null;
    target.mTvLeft = null;
    target.mTabLeft = null;
    target.mTvRight = null;
    target.mTabRight = null;
    target.layAdviceRefresh = null;
    target.layLeftRefresh = null;
    target.mStatusView = null;
    target.mLeftStatusView = null;
    target.rcvAdvice = null;
    target.addAdvice = null;
  }
}
