/*
 * Connects the dialog's views by resource ID. It stores the RecyclerView in the dialog's field and
 * sends taps on the close view, through a debouncing listener, to onViewClicked. unbind releases
 * both and throws if the bindings are already cleared.
 */
package com.cyrano.somnambulist.ui.dialog.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

public class AudioChapterListDialog_ViewBinding implements Unbinder {

  private AudioChapterListDialog target;

  @UiThread
  public AudioChapterListDialog_ViewBinding(final AudioChapterListDialog target, View source) {
    this.target = target;

    target.rcvAudioList = Utils.findRequiredViewAsType(source, R.id.rcv_audio_list, "field 'rcvAudioList'", RecyclerView.class);
    View view;
    // findRequiredView throws if the layout has no close view, so the click binding cannot
    // silently fail.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {

    AudioChapterListDialog target = this.target;

    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target first makes a second unbind call throw instead of touching views again.
    this.target = null;

    target.rcvAudioList = null;

    // The click listener is removed before the stored close view is dropped, so the view no longer
    // references the dialog.
    closeView.setOnClickListener(null);
    closeView = null;

  }
  private View closeView;
}
