/*
 * Plays one android.media.MediaPlayer onto this SurfaceView and implements the controller's
 * MediaPlayerControl interface. Two fields drive playback: mCurrentState tracks what the
 * MediaPlayer has actually reached, and mTargetState records what the caller asked for, so a start
 * or seek made during async preparation is applied in onPrepared. openVideo builds a fresh player
 * for mUri and the MediaPlayer listeners advance the state. Each change is pushed to the attached
 * UniversalMediaController (loading, error, play state, completion) and to the optional
 * VideoViewCallback. The surface callback attaches and detaches the display, and onMeasure keeps
 * the video's aspect ratio.
 */
package com.cyrano.somnambulist.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.io.IOException;

/**
 * MediaPlayer + SurfaceView 的视频播放控件，配合UniversalMediaController使用
 */
public class UniversalVideoView extends SurfaceView implements UniversalMediaController.MediaPlayerControl {

    private static final String TAG = "UniversalVideoView";

    /**
     * isInPlaybackState treats only ERROR, IDLE and PREPARING as not ready.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private Uri mUri;
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private int mCurrentState = STATE_IDLE;
    /**
     * What the caller wants next. release(false) keeps it, so a start asked for before a reopen
     * still applies after preparation.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Milliseconds to seek to once prepared; 0 means no pending seek.
     */
    private int mSeekWhenPrepared;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Last value from onBufferingUpdate, reset to 0 for each new player.
     */
    private int mCurrentBufferPercentage;
    private boolean mFullscreen;
    private boolean mAutoRotation;

    private UniversalMediaController mMediaController;
    private VideoViewCallback mVideoViewCallback;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registered before any surface exists so that surfaceCreated can hand the holder to the
        // player.
        getHolder().addCallback(mSHCallback);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setVideoPath(String path) {
        mUri = path == null ? null : Uri.parse(path);
        // A new path drops any pending seek. A null path gives a null URI, and openVideo then
        // returns without touching an existing player.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setMediaController(UniversalMediaController controller) {
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            // A controller attached midway is brought up to date with the loading or error layer.
            if (mCurrentState == STATE_PREPARING) {
                controller.showLoading();
            } else if (mCurrentState == STATE_ERROR) {
                controller.showError();
            }
        }
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        mVideoViewCallback = callback;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /**
     * 全屏时是否跟随重力感应横屏
     */
    public void setAutoRotation(boolean autoRotation) {
        mAutoRotation = autoRotation;
    }

    private void openVideo() {
        if (mUri == null) {
            return;
        }
        // The previous player is released without clearing the target, so a start requested
        // earlier still takes effect.
        release(false);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        mCurrentBufferPercentage = 0;
        try {
            mMediaPlayer.setDataSource(getContext(), mUri);
            // If the surface is not created yet, the display is attached later in surfaceCreated.
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; mPreparedListener continues the sequence when the player is ready.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            if (mMediaController != null) {
                mMediaController.showLoading();
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Unable to open content: " + mUri, e);
            // Both states are set to error so onPrepared cannot start, and start() takes its
            // reopen branch.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mMediaController != null) {
                mMediaController.showError();
            }
        }
    }

    private void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    /**
     * 停止播放并释放播放器
     */
    public void closePlayer() {
        // Releases the player and resets the target to idle; a later start() reopens mUri because
        // the player is then null.
        release(true);
        if (mMediaController != null) {
            mMediaController.hideLoading();
            // Lets the controller switch its icons back to play.
            mMediaController.onPlayStateChanged();
        }
    }

    private boolean isInPlaybackState() {
        // Prepared, playing, paused and completed count as ready.
        return mMediaPlayer != null
                && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        // Recorded first so that a start during preparation is honoured by onPrepared.
        mTargetState = STATE_PLAYING;
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            if (mVideoViewCallback != null) {
                mVideoViewCallback.onStart(mMediaPlayer);
            }
        } else if (mCurrentState == STATE_ERROR || (mMediaPlayer == null && mUri != null)) {
            // 出错或已关闭后重新打开，准备好后播放
            openVideo();
            // Set again after openVideo, whose failure path sets the target to error, so the
            // request to play is kept here.
            mTargetState = STATE_PLAYING;
        }
        if (mMediaController != null) {
            mMediaController.onPlayStateChanged();
        }
    }

    @Override
    public void pause() {
        // Acts only on a player that is playing, but the target is set to paused regardless. A
        // preparation in progress then does not auto-start unless the controller is in
        // immediately-play mode.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
            if (mVideoViewCallback != null) {
                mVideoViewCallback.onPause(mMediaPlayer);
            }
        }
        mTargetState = STATE_PAUSED;
        if (mMediaController != null) {
            mMediaController.onPlayStateChanged();
        }
    }

    @Override
    public int getDuration() {
        // -1 tells callers the duration is not known yet.
        return isInPlaybackState() ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            // Outside the playback states the position is saved and applied in onPrepared.
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports 0 when there is no player.
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    /**
     * 全屏：横屏并隐藏状态栏；退出全屏恢复竖屏。结果通过VideoViewCallback.onScaleChange通知
     */
    @Override
    public void setFullscreen(boolean fullscreen) {
        // The flag and the callback change for any context; orientation and the status bar change
        // only when the context is an Activity.
        mFullscreen = fullscreen;
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (fullscreen) {
                // With auto rotation either landscape side follows the sensor; otherwise the
                // screen is locked to one landscape orientation.
                activity.setRequestedOrientation(mAutoRotation
                        ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (mVideoViewCallback != null) {
            mVideoViewCallback.onScaleChange(fullscreen);
        }
    }

    @Override
    public boolean isFullscreen() {
        return mFullscreen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 保持视频宽高比
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        // The ratio is compared through cross-products in integers. For example, a 1280x720 video
        // in a 1080x1080 space gives 1280*1080 > 1080*720, so height becomes 1080*720/1280 = 607
        // and width stays 1080.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else if (mVideoWidth * height < width * mVideoHeight) {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // The state is set before the outside listener runs, so that listener sees a ready
            // player.
            mCurrentState = STATE_PREPARED;
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            if (mMediaController != null) {
                mMediaController.hideLoading();
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mSeekWhenPrepared != 0) {
                // The player is now in a playback state, so seekTo applies the saved position and
                // clears it.
                seekTo(mSeekWhenPrepared);
            }
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                // Sizes the surface buffer to the video, and requestLayout lets onMeasure apply
                // the new ratio.
                getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                requestLayout();
            }
            // The state check skips a second start if the outside listener already started
            // playback. Either a requested play or immediately-play mode starts it; otherwise only
            // the controller is refreshed.
            if (mCurrentState == STATE_PREPARED && (mTargetState == STATE_PLAYING
                    || (mMediaController != null && mMediaController.isImmediatelyPlay()))) {
                start();
            } else if (mMediaController != null) {
                mMediaController.onPlayStateChanged();
            }
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                requestLayout();
            }
        }
    };

    private final MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // The completed state still counts as a playback state, so a later start() calls
            // MediaPlayer.start directly, which replays from the beginning.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
            if (mMediaController != null) {
                mMediaController.onComplete();
            }
        }
    };

    private final MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.w(TAG, "Error: " + what + "," + extra);
            // The error state makes a later start() reopen the source.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mMediaController != null) {
                mMediaController.showError();
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // A buffering stall shows the spinner and its end hides it; other info codes are
            // ignored.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                if (mVideoViewCallback != null) {
                    mVideoViewCallback.onBufferingStart(mp);
                }
                if (mMediaController != null) {
                    mMediaController.showLoading();
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (mVideoViewCallback != null) {
                    mVideoViewCallback.onBufferingEnd(mp);
                }
                if (mMediaController != null) {
                    mMediaController.hideLoading();
                }
            }
            return false;
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Stored only; the controller reads it through getBufferPercentage.
            mCurrentBufferPercentage = percent;
        }
    };

    private final SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The holder is kept for a later openVideo, and a player that already exists gets the
            // display now.
            mSurfaceHolder = holder;
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // 画面不可见时暂停，播放器保留，回到前台后可继续
            mSurfaceHolder = null;
            if (mMediaPlayer != null) {
                // Pausing keeps the player and its position, and sets the target to paused so
                // playback does not resume by itself. The display is then detached from the
                // surface being destroyed.
                pause();
                mMediaPlayer.setDisplay(null);
            }
        }
    };

    /**
     * 播放状态回调
     */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
