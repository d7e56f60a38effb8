/*
 * Builds every control view in code and stacks them over a video surface, driving the
 * MediaPlayerControl handed in through setMediaPlayer. A tap on the overlay toggles the bars
 * through show and hide. show starts a main-looper Runnable that refreshes the seek bar and time
 * labels about once per playback second, and with a positive timeout it also schedules an
 * automatic hide. The player reports back through onPlayStateChanged, onComplete, showLoading,
 * hideLoading and showError, which switch the cover, spinner and error layers. Simple mode and
 * whether a download listener is set decide if the title bar, download button and fullscreen
 * button appear.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.NewsVideoListInfo;

import java.util.Locale;

/**
 * 视频控制层：盖在UniversalVideoView上，代码创建标题栏、中间播放按钮、底部播放/暂停+进度条+时间+下载+全屏、
 * 开始封面（start_layout）、加载中和出错提示
 */
public class UniversalMediaController extends FrameLayout {

    /**
     * Milliseconds the bars stay up after an interaction before mFadeOut hides them.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    /**
     * ARGB value with alpha 0x80, so the bars are drawn as half-transparent black.
     */
    private static final int BAR_COLOR = 0x80000000;

    /**
     * Set by setMediaPlayer and nulled by destroy; every use in this class checks it for null
     * first.
     */
    private MediaPlayerControl mPlayer;
    private VideoDownloadListener mDownloadListener;
    private NewsVideoListInfo mVideoInfo;
    /**
     * True between show and hide; onTouchEvent uses it to choose which one to call, and the
     * progress loop stops once it is false.
     */
    private boolean mShowing;
    /**
     * True while the user drags the seek bar; setProgress then returns 0 without touching the bar,
     * so periodic updates do not fight the thumb.
     */
    private boolean mDragging;
    private boolean mSimpleMode;
    private boolean mImmediatelyPlay;

    /**
     * All delayed hides and progress ticks go through this one main-thread handler, so hide,
     * destroy and detach can cancel them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private LinearLayout mTitleLayout;
    private TextView mTitleText;
    private LinearLayout mBottomLayout;
    private ImageButton mPauseButton;
    private ImageButton mCenterPlayButton;
    private TextView mCurrentTime;
    private TextView mEndTime;
    private SeekBar mSeekBar;
    private ImageView mDownloadButton;
    private ImageButton mScaleButton;
    private FrameLayout mStartLayout;
    private ImageView mCoverImage;
    private FrameLayout mLoadingLayout;
    private TextView mErrorText;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (!mDragging && mShowing && mPlayer != null && mPlayer.isPlaying()) {
                // Reschedules at the next whole second of playback: at position 2350 ms the delay
                // is 1000 - 350 = 650 ms. The loop ends itself when paused, dragging or hidden,
                // and show or onPlayStateChanged restart it.
                mHandler.postDelayed(this, 1000 - (pos % 1000));
            }
        }
    };

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews can attach mPauseListener and mSeekListener here because field initializers
        // run before this constructor body.
        initViews(context);
    }

    private int dp(float value) {
        // Rounds dp to the nearest pixel: at density 2.75, 56 dp gives 154.5, which truncates to
        // 154.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initViews(Context context) {
        // 开始封面：点击开始播放
        mStartLayout = new FrameLayout(context);
        mStartLayout.setId(R.id.start_layout);
        mStartLayout.setBackgroundColor(Color.BLACK);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mStartLayout.addView(mCoverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView startPlay = new ImageView(context);
        startPlay.setImageResource(android.R.drawable.ic_media_play);
        mStartLayout.addView(startPlay, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        mStartLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the player to start; the cover is hidden later by onPlayStateChanged
                // once the player reports that it is playing.
                if (mPlayer != null) {
                    mPlayer.start();
                }
            }
        });

        // 中间播放/暂停
        mCenterPlayButton = new ImageButton(context);
        mCenterPlayButton.setBackgroundColor(Color.TRANSPARENT);
        mCenterPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mCenterPlayButton.setOnClickListener(mPauseListener);
        // Children are stacked in the order they are added: center button, title bar, bottom bar,
        // then the cover, loading and error layers, each later one drawing above the earlier ones.
        addView(mCenterPlayButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        // 标题栏
        mTitleLayout = new LinearLayout(context);
        mTitleLayout.setBackgroundColor(BAR_COLOR);
        mTitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        mTitleLayout.setPadding(dp(12), 0, dp(12), 0);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.WHITE);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleLayout.addView(mTitleText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mTitleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.TOP));

        // 底部：播放/暂停、当前时间、进度条、总时间、下载、全屏
        mBottomLayout = new LinearLayout(context);
        mBottomLayout.setBackgroundColor(BAR_COLOR);
        mBottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        mPauseButton = new ImageButton(context);
        mPauseButton.setBackgroundColor(Color.TRANSPARENT);
        mPauseButton.setImageResource(android.R.drawable.ic_media_play);
        mPauseButton.setOnClickListener(mPauseListener);
        mBottomLayout.addView(mPauseButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mCurrentTime = newTimeText(context);
        mBottomLayout.addView(mCurrentTime);
        mSeekBar = new SeekBar(context);
        // The bar works in thousandths of the duration, not in milliseconds; setProgress and
        // onProgressChanged convert between the two.
        mSeekBar.setMax(1000);
        mSeekBar.setOnSeekBarChangeListener(mSeekListener);
        mBottomLayout.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEndTime = newTimeText(context);
        mBottomLayout.addView(mEndTime);
        mDownloadButton = new ImageView(context);
        mDownloadButton.setId(R.id.img_download);
        mDownloadButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mDownloadButton.setImageResource(android.R.drawable.stat_sys_download);
        // Stays hidden until updateModeViews sees a download listener while not in simple mode.
        mDownloadButton.setVisibility(GONE);
        mDownloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDownloadListener != null) {
                    // Passes the video URL of the current info, or null when no info has been set.
                    mDownloadListener.downloadVideo(mVideoInfo == null ? null : mVideoInfo.getVideo_url());
                }
            }
        });
        mBottomLayout.addView(mDownloadButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mScaleButton = new ImageButton(context);
        mScaleButton.setBackgroundColor(Color.TRANSPARENT);
        mScaleButton.setImageResource(android.R.drawable.ic_menu_crop);
        mScaleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer != null) {
                    mPlayer.setFullscreen(!mPlayer.isFullscreen());
                }
                // Showing again restarts the hide timer, and show refreshes the scale button's
                // selected state.
                show(DEFAULT_TIMEOUT);
            }
        });
        mBottomLayout.addView(mScaleButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(mBottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));

        // Added after the bars so the black cover hides them until playback starts;
        // setImmediatelyPlay or onPlayStateChanged remove it.
        addView(mStartLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 加载中
        mLoadingLayout = new FrameLayout(context);
        mLoadingLayout.addView(new ProgressBar(context), new LayoutParams(dp(40), dp(40), Gravity.CENTER));
        mLoadingLayout.setVisibility(GONE);
        addView(mLoadingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 出错：点击重试
        mErrorText = new TextView(context);
        mErrorText.setText("视频加载失败，点击重试");
        mErrorText.setTextColor(Color.WHITE);
        mErrorText.setGravity(Gravity.CENTER);
        mErrorText.setBackgroundColor(Color.BLACK);
        mErrorText.setVisibility(GONE);
        mErrorText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error layer is cleared first; the retry itself is just another start request
                // to the player.
                hideError();
                if (mPlayer != null) {
                    mPlayer.start();
                }
            }
        });
        addView(mErrorText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Applies simple-mode visibility and starts with the bars hidden; mShowing is still false,
        // so the title stays gone.
        updateModeViews();
        hide();
    }

    private TextView newTimeText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setPadding(dp(4), 0, dp(4), 0);
        tv.setText(stringForTime(0));
        return tv;
    }

    /**
     * Shared by the center and bottom buttons. It toggles based on the player's current state and
     * then restarts the hide timer, and show also refreshes both icons.
     */
    private final OnClickListener mPauseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mPlayer == null) {
                return;
            }
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
            show(DEFAULT_TIMEOUT);
        }
    };

    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // show(0) keeps the bars up with no hide timer during the drag. The progress loop is
            // then cancelled so it cannot overwrite the thumb.
            show(0);
            mDragging = true;
            mHandler.removeCallbacks(mShowProgress);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (!fromUser || mPlayer == null) {
                return;
            }
            // Converts thousandths back to milliseconds in long arithmetic, because a 3,000,000 ms
            // duration times 1000 would overflow int. For example, progress 250 of a 120000 ms
            // video gives 30000 ms.
            long newPosition = (long) mPlayer.getDuration() * progress / 1000L;
            // Seeks on every user move of the thumb, not only on release.
            mPlayer.seekTo((int) newPosition);
            mCurrentTime.setText(stringForTime((int) newPosition));
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // The flag is cleared before setProgress so it reads the player again; then the normal
            // hide timer is re-armed.
            mDragging = false;
            setProgress();
            updatePausePlay();
            show(DEFAULT_TIMEOUT);
        }
    };

    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        // Refreshes the play/pause icons from the new player's state.
        updatePausePlay();
    }

    public void setDownloadListener(VideoDownloadListener listener) {
        mDownloadListener = listener;
        // The download button's visibility depends on whether a listener is set.
        updateModeViews();
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    /**
     * 视频信息：开始封面显示视频封面
     */
    public void setVideoInfo(NewsVideoListInfo info) {
        mVideoInfo = info;
        // Loads a cover only for a non-empty image URL; otherwise whatever image was shown before
        // stays in place.
        if (info != null && !TextUtils.isEmpty(info.getVideo_image())) {
            Glide.with(getContext()).load(info.getVideo_image()).into(mCoverImage);
        }
    }

    /**
     * 简洁模式（列表内播放）：不显示标题栏、下载和全屏按钮
     */
    public void setSimplemode(boolean simpleMode) {
        mSimpleMode = simpleMode;
        updateModeViews();
    }

    /**
     * 准备好后立即播放，不显示开始封面
     */
    public void setImmediatelyPlay(boolean immediatelyPlay) {
        mImmediatelyPlay = immediatelyPlay;
        // The cover changes at once; the video view also reads isImmediatelyPlay when prepared to
        // decide whether to start by itself.
        mStartLayout.setVisibility(immediatelyPlay ? GONE : VISIBLE);
    }

    boolean isImmediatelyPlay() {
        return mImmediatelyPlay;
    }

    /**
     * 替换默认的加载中视图
     */
    public void setOnLoadingView(View loadingView) {
        // Removing all children also discards the default ProgressBar, so passing null leaves the
        // loading layer empty.
        mLoadingLayout.removeAllViews();
        if (loadingView != null) {
            mLoadingLayout.addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void hideError() {
        mErrorText.setVisibility(GONE);
    }

    void showError() {
        // The error layer replaces the spinner and the bars. It stays until hideError runs, it is
        // tapped, or onPlayStateChanged sees playback.
        hideLoading();
        hide();
        mErrorText.setVisibility(VISIBLE);
    }

    void showLoading() {
        mLoadingLayout.setVisibility(VISIBLE);
    }

    void hideLoading() {
        mLoadingLayout.setVisibility(GONE);
    }

    /**
     * 显示中间播放按钮和控制栏
     */
    public void showCenter() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * 退出全屏
     */
    public void exitFullScreen() {
        if (mPlayer != null && mPlayer.isFullscreen()) {
            mPlayer.setFullscreen(false);
        }
        updateScaleButton();
    }

    public void destroy() {
        // Cancels every pending hide and progress tick; with the player nulled, the controls then
        // do nothing.
        mHandler.removeCallbacksAndMessages(null);
        mPlayer = null;
    }

    /**
     * 播放状态变化（由UniversalVideoView通知）
     */
    void onPlayStateChanged() {
        // Cover and error layer are removed once the player plays; this method never shows them
        // again when playback stops.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mStartLayout.setVisibility(GONE);
            hideError();
        }
        updatePausePlay();
        if (mShowing) {
            // Removing before posting keeps a single progress loop running.
            mHandler.removeCallbacks(mShowProgress);
            mHandler.post(mShowProgress);
        }
    }

    /**
     * 播放完成：回到开头，显示控制栏
     */
    void onComplete() {
        // Zeroes the bar and time label before show(0), which keeps the bars up with no hide
        // timer; show then reads the player again through setProgress.
        mSeekBar.setProgress(0);
        mCurrentTime.setText(stringForTime(0));
        updatePausePlay();
        show(0);
    }

    /**
     * A timeout of 0 or less leaves the bars visible until hide is called, for example by a tap.
     */
    private void show(int timeout) {
        mShowing = true;
        // The title bar only appears outside simple mode.
        mTitleLayout.setVisibility(mSimpleMode ? GONE : VISIBLE);
        mBottomLayout.setVisibility(VISIBLE);
        mCenterPlayButton.setVisibility(VISIBLE);
        setProgress();
        updatePausePlay();
        updateScaleButton();
        mHandler.removeCallbacks(mShowProgress);
        mHandler.post(mShowProgress);
        mHandler.removeCallbacks(mFadeOut);
        if (timeout > 0) {
            mHandler.postDelayed(mFadeOut, timeout);
        }
    }

    private void hide() {
        mShowing = false;
        mTitleLayout.setVisibility(GONE);
        mBottomLayout.setVisibility(GONE);
        mCenterPlayButton.setVisibility(GONE);
        // Both Runnables are cancelled so a queued tick or hide cannot fire after the bars are
        // gone.
        mHandler.removeCallbacks(mShowProgress);
        mHandler.removeCallbacks(mFadeOut);
    }

    private void updateModeViews() {
        // The title follows mShowing, so switching modes never makes hidden bars appear.
        mTitleLayout.setVisibility(mShowing && !mSimpleMode ? VISIBLE : GONE);
        mScaleButton.setVisibility(mSimpleMode ? GONE : VISIBLE);
        mDownloadButton.setVisibility(!mSimpleMode && mDownloadListener != null ? VISIBLE : GONE);
    }

    private void updatePausePlay() {
        // Both buttons share one icon: pause while playing, play otherwise, including when no
        // player is set.
        boolean playing = mPlayer != null && mPlayer.isPlaying();
        int icon = playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play;
        mPauseButton.setImageResource(icon);
        mCenterPlayButton.setImageResource(icon);
    }

    private void updateScaleButton() {
        boolean fullscreen = mPlayer != null && mPlayer.isFullscreen();
        // Only the selected state changes; the image stays the same.
        mScaleButton.setSelected(fullscreen);
    }

    private int setProgress() {
        // Returning 0 here makes the progress loop fall back to a full 1000 ms delay.
        if (mPlayer == null || mDragging) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        // Skips the bar when the duration is 0 or -1 (player not ready), which also avoids
        // dividing by zero.
        if (duration > 0) {
            // For example, position 30000 of 120000 ms gives 1000 * 30000 / 120000 = 250.
            mSeekBar.setProgress((int) (1000L * position / duration));
        }
        // Buffer percent 0..100 is scaled to the 0..1000 bar units: 40% becomes 400.
        mSeekBar.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
        mEndTime.setText(stringForTime(duration));
        mCurrentTime.setText(stringForTime(position));
        return position;
    }

    private static String stringForTime(int timeMs) {
        // Negative input such as a -1 duration clamps to 0. For example, 3725000 ms gives 3725 s
        // and "1:02:05", while 125000 ms gives "02:05".
        int totalSeconds = Math.max(0, timeMs) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点一下显示/隐藏控制栏
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only the down event toggles the bars. Returning true consumes every touch that
            // reaches this view, so views underneath do not get it.
            if (mShowing) {
                hide();
            } else {
                show(DEFAULT_TIMEOUT);
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks and hides are dropped when the view leaves the window.
        mHandler.removeCallbacks(mShowProgress);
        mHandler.removeCallbacks(mFadeOut);
        super.onDetachedFromWindow();
    }

    /**
     * 控制层操作的播放器（UniversalVideoView实现）
     */
    public interface MediaPlayerControl {
        void start();

        void pause();

        /**
         * setProgress treats a result of 0 or less as an unknown duration.
         */
        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        int getBufferPercentage();

        void setFullscreen(boolean fullscreen);

        boolean isFullscreen();
    }

    /**
     * 控制栏下载按钮的回调
     */
    public interface VideoDownloadListener {
        /**
         * Called with the current video's URL, or null when no video info is set.
         */
        void downloadVideo(String videoId);
    }
}
