/*
 * Turns audio-state broadcasts into calls on one listener. Once the receiver is registered for the
 * AUDIO_FILTER action, onReceive forwards whichever of the state, total time, name and chapter
 * position extras the intent carries. Intents with another action, or ones that arrive while no
 * listener is set, are dropped.
 */
package com.cyrano.somnambulist.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.function.datepicker.utils.LogUtils;

public class AudioStatesReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * AUDIO_FILTER resolves to "com.cyrano.rmzxb.receiverAudioStates".
     */
    public static final String PACKAGE = "com.cyrano.rmzxb.";
    public static final String AUDIO_FILTER = PACKAGE + "receiverAudioStates";

    /**
     * 音频状态
     */
    public static final String EXTRA_STATE = "nowAudioStates";
    /**
     * 音频链接
     */
    public static final String EXTRA_URL = "playAudioUrl";

    /**
     * 音频播放的目录名称
     */
    public static final String EXTRA_NAME = "AudioPlayName";

    /**
     * 音频播放的章节索引
     */
    public static final String EXTRA_POSITIONP = "AudioPlayPosition";

    /**
     * 音频的总时长，结束时间
     */
    public static final String EXTRA_TOTAL = "AudioTotalTime";


    /**
     * Only one listener is held, so setting another replaces it; null makes onReceive ignore every
     * intent.
     */
    private AudioStatesChangeListener statesChangeListener;

    public void setAudioStatesChangeListener(AudioStatesChangeListener statesChangeListener) {
        this.statesChangeListener = statesChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When a loaded patch handles this call, isSupported is true and the original body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 1615, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) return;
        try {
            // Each extra is checked on its own, so one intent can fire up to four callbacks, in
            // the order state, total time, name, chapter position.
            if (AUDIO_FILTER.equals(intent.getAction())) {
                if (statesChangeListener != null) {
                    if (intent.hasExtra(EXTRA_STATE)) {
                        String stateStr = intent.getStringExtra(EXTRA_STATE);
                        // The URL is read only together with a state, and it is passed as null
                        // when the intent lacks it.
                        String urlStr = intent.getStringExtra(EXTRA_URL);
                        statesChangeListener.audioStatesChange(stateStr, urlStr);
                    }
                    if (intent.hasExtra(EXTRA_TOTAL)) {
                        // The 0 default applies only when the extra is present but is not an int.
                        int totalTime = intent.getIntExtra(EXTRA_TOTAL, 0);
                        statesChangeListener.audioTotalTimeChange(totalTime);
                    }

                    if (intent.hasExtra(EXTRA_NAME)) {
                        String playName = intent.getStringExtra(EXTRA_NAME);
                        statesChangeListener.audioPlayName(playName);
                    }
                    if (intent.hasExtra(EXTRA_POSITIONP)) {
                        int positionP = intent.getIntExtra(EXTRA_POSITIONP, 0);
                        statesChangeListener.audioPlayChapterPosition(positionP);
                    }
                }
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is logged here; any other exception escapes onReceive.
            LogUtils.error(e.getMessage());
        }

    }
}
