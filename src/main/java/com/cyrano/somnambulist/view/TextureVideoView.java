/*
 * Plays one video into this TextureView with a MediaPlayer and reports preparation and end to a
 * single listener. setDataSource discards any previous player and builds a new one. play starts
 * asynchronous preparation once, and the prepared callback starts playback only if play is still
 * wanted, which pause cancels. The Surface comes and goes with the SurfaceTexture callbacks and is
 * handed to whichever player exists, whichever of the two appears first. Once both the video size
 * and the view size are known, a transform matrix letterboxes the picture inside the view.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * 启动页广告视频：TextureView + MediaPlayer，准备好后通知onVideoPrepared，播完（或无法播放）通知onVideoEnd
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "TextureVideoView";

    private MediaPlayer mMediaPlayer;
    private MediaPlayerListener mListener;
    private ScaleType mScaleType = ScaleType.CENTER_FIT;
    private Surface mSurface;
    /**
     * mPreparing blocks a second prepareAsync while one is running, and mPrepared gates start,
     * pause and the transform. mPlayWhenPrepared records whether the prepared callback should
     * start playback.
     */
    private boolean mPrepared;
    private boolean mPlayWhenPrepared;
    private boolean mPreparing;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        // Has no visible effect until the player is prepared, because updateTransform returns
        // early before that.
        updateTransform();
    }

    public void setListener(MediaPlayerListener listener) {
        mListener = listener;
    }

    public void setDataSource(String path) {
        // Also resets the three flags, so the new player starts out unprepared.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPreparing = false;
                mPrepared = true;
                updateTransform();
                if (mListener != null) {
                    mListener.onVideoPrepared();
                }
                if (mPlayWhenPrepared) {
                    mp.start();
                }
            }
        });
        mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                updateTransform();
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mListener != null) {
                    mListener.onVideoEnd();
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "onError " + what + ", " + extra);
                // 播放出错也按播完处理，启动页不会停在这里
                if (mListener != null) {
                    mListener.onVideoEnd();
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, and onVideoEnd fires only once.
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(path);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "setDataSource", e);
            mMediaPlayer.release();
            mMediaPlayer = null;
            // 监听在play()之后才设置，所以等到下一轮消息再通知
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onVideoEnd();
                    }
                }
            });
            // mMediaPlayer stays null here, so later play and pause calls do nothing.
            return;
        }
        // If the surface already exists, it is attached now; otherwise onSurfaceTextureAvailable
        // attaches it later.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    public void play() {
        if (mMediaPlayer == null) {
            return;
        }
        mPlayWhenPrepared = true;
        // A call made during preparation only sets mPlayWhenPrepared; the prepared callback then
        // starts playback.
        if (mPrepared) {
            mMediaPlayer.start();
        } else if (!mPreparing) {
            mPreparing = true;
            mMediaPlayer.prepareAsync();
        }
    }

    public void pause() {
        // Clearing the flag also stops a pending preparation from starting playback on its own.
        mPlayWhenPrepared = false;
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mPreparing = false;
        mPlayWhenPrepared = false;
    }

    /**
     * CENTER_FIT：保持视频宽高比，完整显示在控件中央
     */
    private void updateTransform() {
        if (mMediaPlayer == null || !mPrepared) {
            return;
        }
        int videoWidth = mMediaPlayer.getVideoWidth();
        int videoHeight = mMediaPlayer.getVideoHeight();
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // TextureView默认把画面拉伸铺满，这里按比例缩回去
        float scale = Math.min(viewWidth / videoWidth, viewHeight / videoHeight);
        float scaleX = videoWidth * scale / viewWidth;
        float scaleY = videoHeight * scale / viewHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the player but not the Surface, which is freed in onSurfaceTextureDestroyed.
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        updateTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public enum ScaleType {
        CENTER_FIT
    }

    public interface MediaPlayerListener {
        void onVideoPrepared();

        void onVideoEnd();
    }
}
