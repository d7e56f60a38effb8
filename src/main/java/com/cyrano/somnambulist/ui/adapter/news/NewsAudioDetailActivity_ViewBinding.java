/*
 * Connects NewsAudioDetailActivity's view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, so the layout
 * must already be set. The two-argument constructor searches a given root. Each required lookup
 * fails when its id is missing, naming the field in the message. unbind nulls the target and every
 * bound field, and it can succeed only once per binding.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.RoundImageView;

/**
 * 音频播放器
 */
public class NewsAudioDetailActivity_ViewBinding implements Unbinder {

    /**
     * PatchProxy hook checked by unbind; the constructors do not consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private NewsAudioDetailActivity target;

    @UiThread
    public NewsAudioDetailActivity_ViewBinding(NewsAudioDetailActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsAudioDetailActivity_ViewBinding(NewsAudioDetailActivity target, View source) {
        this.target = target;

        // Field names do not always match ids: tvTitle binds tv_title_name, and layPlayLast,
        // layPlayControl and layPlayNext are ImageViews.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitle'", TextView.class);
        target.playProgress = Utils.findRequiredViewAsType(source, R.id.sb_play_progress, "field 'playProgress'", SeekBar.class);
        target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.layPlayLast = Utils.findRequiredViewAsType(source, R.id.img_last, "field 'layPlayLast'", ImageView.class);
        target.layPlayControl = Utils.findRequiredViewAsType(source, R.id.img_control, "field 'layPlayControl'", ImageView.class);
        target.layPlayNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'layPlayNext'", ImageView.class);
        target.imgPlayRandom = Utils.findRequiredViewAsType(source, R.id.img_play_random, "field 'imgPlayRandom'", ImageView.class);
        target.tvPlayRandom = Utils.findRequiredViewAsType(source, R.id.tv_play_random, "field 'tvPlayRandom'", TextView.class);
        target.imgPlayList = Utils.findRequiredViewAsType(source, R.id.img_play_list, "field 'imgPlayList'", ImageView.class);
        target.tvPlayList = Utils.findRequiredViewAsType(source, R.id.tv_play_list, "field 'tvPlayList'", TextView.class);
        target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", RoundImageView.class);
        // Bound as a plain View, with no cast to a narrower type.
        target.viewBookCover = Utils.findRequiredView(source, R.id.view_book_cover, "field 'viewBookCover'");
        target.layOriginalText = Utils.findRequiredViewAsType(source, R.id.lay_original_text, "field 'layOriginalText'", LinearLayout.class);
        target.layComment = Utils.findRequiredViewAsType(source, R.id.lay_comment, "field 'layComment'", LinearLayout.class);
        target.layDownload = Utils.findRequiredViewAsType(source, R.id.lay_download, "field 'layDownload'", LinearLayout.class);
        target.layTiming = Utils.findRequiredViewAsType(source, R.id.lay_timing, "field 'layTiming'", LinearLayout.class);
        target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tvPlayTime'", TextView.class);
        target.tvDownloadState = Utils.findRequiredViewAsType(source, R.id.tv_download_state, "field 'tvDownloadState'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When the proxy handles the call, the fields are left bound.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2762, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            NewsAudioDetailActivity target = this.target;
            // A second unbind on the same binding reaches this branch and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The target is cleared first, so later calls see that the bindings are already
                // gone.
                this.target = null;

                // Nulls every field assigned in the constructor, in the same order.
                target.imgBack = null;
                target.imgShare = null;
                target.tvTitle = null;
                target.playProgress = null;
                target.tvNowTime = null;
                target.tvTotalTime = null;
                target.layPlayLast = null;
                target.layPlayControl = null;
                target.layPlayNext = null;
                target.imgPlayRandom = null;
                target.tvPlayRandom = null;
                target.imgPlayList = null;
                target.tvPlayList = null;
                target.imgBook = null;
                target.viewBookCover = null;
                target.layOriginalText = null;
                target.layComment = null;
                target.layDownload = null;
                target.layTiming = null;
                target.tvPlayTime = null;
                target.tvDownloadState = null;
            }
        }
    }
}
