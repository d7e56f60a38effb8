/*
 * Butter Knife view binding for BookRackVoiceFragment. The constructor finds six views inside the
 * source view by id and writes them into the fragment's fields. unbind sets the same fields to
 * null, and it may be called only once.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class BookRackVoiceFragment_ViewBinding implements Unbinder {
  private BookRackVoiceFragment target;

  @UiThread
  public BookRackVoiceFragment_ViewBinding(BookRackVoiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the given field description when the id is missing from
    // the layout or the view has a different type.
    target.VoiceRecycler = Utils.findRequiredViewAsType(source, R.id.VoiceRecycler, "field 'VoiceRecycler'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.selectLayouts = Utils.findRequiredViewAsType(source, R.id.selectLayouts, "field 'selectLayouts'", LinearLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", TextView.class);
    target.selectdel = Utils.findRequiredViewAsType(source, R.id.selectdel, "field 'selectdel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRackVoiceFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to its views after they are destroyed.
    target.VoiceRecycler = null;
    target.empty_view = null;
    target.mRelativeLayout = null;
    target.selectLayouts = null;
    target.selectAll = null;
    target.selectdel = null;
  }
}
