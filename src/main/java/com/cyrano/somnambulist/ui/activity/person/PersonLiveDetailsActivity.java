/*
 * Plays a live stream from the intent and shows its title and summary, switching the layout
 * between portrait and full screen. initData reads the bean, initView finds the views and records
 * the portrait video height, and start attaches the controller and callback before setting the
 * path and starting playback. The video view calls back into onScaleChange to resize the video
 * area and hide the other views. Pause and destroy stop the player and the controller.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.video.LiveListBean;
import com.cyrano.somnambulist.utils.UniversalMediaController;
import com.cyrano.somnambulist.utils.UniversalVideoView;

/**
 * 直播详情：extra "liveBean" 为直播列表的一条，显示标题和简介并播放其直播地址。
 */
public class PersonLiveDetailsActivity extends BaseActivity implements UniversalVideoView.VideoViewCallback {

    private View mLayoutTop;
    private ImageView mTopBack;
    private TextView mTopTitle;
    private View mVideoLayout;
    private UniversalVideoView mVideoView;
    private UniversalMediaController mMediaController;
    private TextView mTvTitle;
    private TextView mTvSummary;

    private LiveListBean mLiveBean;
    /** 竖屏时视频区域的高度，退出全屏时恢复 */
    private int mVideoHeight;

    @Override
    public int getResId() {
        return R.layout.activity_person_live_details;
    }

    @Override
    public void initData() {
        // A missing extra gives null, which initView and start both check so the page stays empty
        // instead of failing.
        mLiveBean = (LiveListBean) getIntent().getSerializableExtra("liveBean");
    }

    @Override
    public void initView() {
        mLayoutTop = findViewById(R.id.layout_top);
        mTopBack = findViewById(R.id.top_back);
        mTopTitle = findViewById(R.id.top_title);
        mVideoLayout = findViewById(R.id.video_layout);
        mVideoView = findViewById(R.id.videoView);
        mMediaController = findViewById(R.id.media_controller);
        mTvTitle = findViewById(R.id.tv_title);
        mTvSummary = findViewById(R.id.tv_summary);
        // Recorded before any full-screen switch so onScaleChange can restore exactly this height
        // from the layout.
        mVideoHeight = mVideoLayout.getLayoutParams().height;

        // Views are found before this check so onPause and onDestroy still reach the player when
        // no bean was passed.
        if (mLiveBean == null) {
            return;
        }
        mTopTitle.setText(mLiveBean.getTitle());
        mTvTitle.setText(mLiveBean.getTitle());
        mTvSummary.setText(mLiveBean.getSummary());
        mMediaController.setTitle(mLiveBean.getTitle());
    }

    @Override
    public void start() {
        if (mLiveBean == null) {
            return;
        }
        // The controller and callback are attached before the path is set and playback starts, so
        // both are in place when playback begins.
        mMediaController.setImmediatelyPlay(true);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setVideoViewCallback(this);
        mVideoView.setVideoPath(mLiveBean.getLive_url());
        mVideoView.start();
    }

    @Override
    public void initListener() {
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground; nothing in this class
        // resumes it.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (mVideoView != null) {
            // The player is closed before the controller is destroyed, and both before the base
            // class's onDestroy.
            mVideoView.closePlayer();
        }
        if (mMediaController != null) {
            mMediaController.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // 全屏时返回先退出全屏
        if (mVideoView != null && mVideoView.isFullscreen()) {
            // Consumes the press without leaving the page; leaving full screen is left to the
            // controller.
            mMediaController.exitFullScreen();
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        ViewGroup.LayoutParams params = mVideoLayout.getLayoutParams();
        // MATCH_PARENT fills the space in full screen; otherwise the height saved in initView is
        // restored.
        params.height = isFullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : mVideoHeight;
        mVideoLayout.setLayoutParams(params);
        // Header, title and summary share one visibility, so none of them shows while the video is
        // full screen.
        int visibility = isFullscreen ? View.GONE : View.VISIBLE;
        mLayoutTop.setVisibility(visibility);
        mTvTitle.setVisibility(visibility);
        mTvSummary.setVisibility(visibility);
    }

    /**
     * The other VideoViewCallback events need no handling on this page.
     */
    @Override
    public void onPause(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
    }
}
