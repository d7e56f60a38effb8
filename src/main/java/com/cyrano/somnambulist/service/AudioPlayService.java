/*
 * Plays a list of chapters through one shared MediaPlayer inside a bound Service, takes commands
 * through AudioControlBinder and reports state through broadcasts and EventBus posts. The
 * playlist, current index, url, book id and player are static, so the static getters can read them
 * without binding. A client loads a list with setAudioInformation and then calls audioStart.
 * prepareAudioSource resets the player and prepares it asynchronously; onPrepared starts playback
 * only if isChosePlay is still set, and onCompletion moves on to the next chapter. Audio focus
 * loss, phone calls and a delayed Handler message all pause through the same flags, and a sleep
 * timer pairs that message with an Rx countdown.
 */
package com.cyrano.somnambulist.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.PlayStateMessageEvent;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.utils.LeakCanaryUtils;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 音频服务类.
 */

public class AudioPlayService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String TAG = "AudioPlayService";
    /**
     * setAudioInformation compares an incoming id with this to decide whether a new book starts;
     * onPrepared splits it on "-" and uses the second part as the title prefix.
     */
    private static String BOOK_ID;
    /**
     * Index into playListInfo. Some paths set it without checking the list size, so every reader
     * compares it against the size first.
     */
    private static int playPosition = 0;
    private static String playUrl = "";
    private static MediaPlayer player;
    /**
     * Set to the option passed to startQuitTimer, to -2 while only the current audio plays to its
     * end, and back to -3 whenever a timer is cleared or runs out.
     */
    public static short mSelectedTimerOption = -3;
    private AudioManager audioManager;
    private TelephonyManager phonyManager;
    private TimerHandler mHandler;
    private AudioControlBinder mControlBinder;
    /**
     * Created once in onCreate and afterwards only cleared and refilled, so the list returned by
     * getAudioInformation stays the same object across calls.
     */
    private static List<Chapter> playListInfo;
    /**
     * True only between onPrepared and the next reset. It guards getDuration, pause and seekTo,
     * which the player rejects while idle or preparing.
     */
    private boolean isPrepared = false;
    /**
     * Whether playback is still wanted. onPrepared starts only while this is true, so a pause
     * during an async prepare leaves the loaded track silent.
     */
    private boolean isChosePlay = true;
    /**
     * When set, onCompletion stops after the current track instead of moving to the next one.
     */
    private boolean justPlayCurrentAudio = false;
    /**
     * True when the list or source changed since the last load; audioStart then loads a source
     * instead of resuming.
     */
    private boolean isNew = true;

    @Override
    public void onCreate() {
        super.onCreate();
        //获取系统AudioManager管理器，以及电话管理器
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // requestFocus uses audioManager, so it must run after the line above.
        requestFocus();
        phonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (phonyManager != null) {
            // Ringing or off-hook states pause playback through phoneListener.
            phonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // The handler holds the service only weakly; the delayed sleep-timer message is delivered
        // to it.
        mHandler = new TimerHandler(this);
        // One player serves the whole service lifetime, with this service receiving its prepared,
        // completion and error callbacks.
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        // The list is static, so one left by an earlier service instance is kept.
        if (playListInfo == null) {
            playListInfo = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding stops any playback and clears the flags, so a new client starts from a fresh
        // state. A new binder is made on each bind, and onDestroy disposes only the timer of the
        // latest one.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        isPrepared = false;
        isChosePlay = true;
        mControlBinder = new AudioControlBinder();
        return mControlBinder;
    }

    /**
     * Used by onCompletion. Unlike the binder's copy, it catches only IOException.
     */
    private void prepareAudioSource(String url) {
        if (isPrepared && player.isPlaying()) {
            player.stop();
        }
        // reset returns the player to the idle state, which setDataSource needs when a source was
        // set before.
        player.reset();
        // isPrepared stays false until onPrepared, and isChosePlay is set so that onPrepared
        // starts the track.
        isPrepared = false;
        isChosePlay = true;
        if (!TextUtils.isEmpty(url)) {
            LogUtils.e(TAG, "------ 重置播放地址 url : " + url);
            playUrl = url;
            try {
                player.setDataSource(url);
                // Returns at once; playback begins in onPrepared.
                player.prepareAsync();
            } catch (IOException ie) {
                ie.printStackTrace();
                LogUtils.e(TAG, "------ 资源加载出错: " + ie.getMessage());
                sendAudioBroadcast("playError");
            }
        } else {
            // With an empty url the player stays reset and nothing is broadcast.
            LogUtils.e(TAG, "音频地址为空");
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After release the player is set to null, and the static isPlaying checks for that.
        player.reset();
        player.release();
        player = null;
        // Focus is given up and the listener dropped together, so a focus change can no longer
        // reach this service.
        if(audioManager != null && focusChangeListener != null) {
            audioManager.abandonAudioFocus(focusChangeListener);
            audioManager = null;
            focusChangeListener = null;
        }
        // Stops call-state callbacks before the listener reference is cleared.
        if (phonyManager != null && phoneListener != null) {
            phonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        phoneListener = null;
        phonyManager = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Drops a pending sleep-timer message so it cannot fire after the service is gone.
        mHandler.removeMessages(0);
        mHandler = null;
        if (mControlBinder != null) {
            // Stops the countdown so no more tick events are posted.
            mControlBinder.disposeTimer();
        }
        super.onDestroy();
        LeakCanaryUtils.watch(this);
    }

    /*---------------------------------------已经连接播放器,准备好播放音频---------------------------------*/
    @Override
    public void onPrepared(MediaPlayer mp) {
        LogUtils.e(">>>", "onPrepared: " + playUrl);
        isPrepared = true;

        //判断当前播放状态
        if (isChosePlay) {
            // Event 11 is posted together with the duration, title, index and playStart broadcasts
            // below.
            EventBus.getDefault().post(new PlayStateMessageEvent((short) 11));
            //发送当前播放音频的总时间
            sendAudioBroadcast(mp.getDuration());
            // Builds the title. For example, BOOK_ID "42-Evening" and chapter "Part 1" give
            // "Evening-Part 1"; if BOOK_ID has no "-", only the chapter name is used.
            StringBuilder mSb = new StringBuilder();
            if (!TextUtils.isEmpty(BOOK_ID)) {
                String[] bookInfo = BOOK_ID.split("-");
                if (bookInfo.length > 1) {
                    mSb.append(bookInfo[1]);
                }
            }
            String chapterName;
            // An index past the end gives no chapter part rather than an exception.
            if (playPosition > playListInfo.size() - 1) {
                chapterName = null;
            } else {
                chapterName = playListInfo.get(playPosition).getChapter_name();
            }
            if (!TextUtils.isEmpty(chapterName)) {
                if (mSb.length() > 0) {
                    mSb.append("-");
                }
                mSb.append(chapterName);
            }
            // Title and index go out as two separate intents on the same action.
            sendAudioBroadcast(true, mSb.toString());
            sendAudioBroadcast(true, playPosition);
            //开始播放
            mp.start();
            sendAudioBroadcast("playStart");
        }
    }

    /*---------------------------------------播放完成后的监听---------------------------------*/
    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtils.e(">>>", "onCompletion: " + playUrl + "  isPrepared: " + isPrepared);
        // Cleared here; prepareAudioSource sets it again when the next track loads.
        isChosePlay = false;
        if (justPlayCurrentAudio) {
            // Stop-after-current mode is used once: the flag and timer option reset, the track
            // rewinds and playStop is broadcast.
            justPlayCurrentAudio = false; //恢复默认
            mSelectedTimerOption = -3;
            if (isPrepared) {
                mp.seekTo(0);
            }
            sendAudioBroadcast("playStop");
        } else {
            //判断是否为最后一首
            if (playListInfo.size() - 1 > playPosition) {
                //如果不是最后一首则直接播放下一首
                if (isPrepared) {
                    // Advances only when the finished track was prepared.
                    playPosition++;
                    prepareAudioSource(playListInfo.get(playPosition).getHttp_file_name());
                }
            } else {
                if (isPrepared) {
                    mp.seekTo(0);
                }
                sendAudioBroadcast("playCompletion");
            }
        }
    }

    /*---------------------------------------播放错误监听---------------------------------*/
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e(">>>", "onError: " + playUrl);
        sendAudioBroadcast("playError");
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    /*---------------------------------------发送播放状态---------------------------------*/
    private void sendAudioBroadcast(String state) {
        Intent intent = new Intent("com.cyrano.rmzxb.receiverAudioStates");
        intent.putExtra("nowAudioStates", state);
        // Each state broadcast carries the current url so receivers can tell which track it refers
        // to.
        intent.putExtra("playAudioUrl", playUrl);
        //发送全局广播和本地广播
        sendBroadcast(intent);
        // Only this overload also goes through LocalBroadcastManager; the others send a
        // system-wide broadcast only.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The boolean only selects this overload; its value is not put into the intent.
     */
    private void sendAudioBroadcast(boolean bSucceed, String message) {
        Intent intent = new Intent("com.cyrano.rmzxb.receiverAudioStates");
        intent.putExtra("AudioPlayName", message);
        sendBroadcast(intent);
    }

    private void sendAudioBroadcast(boolean bSucceed, int position) {
        Intent intent = new Intent("com.cyrano.rmzxb.receiverAudioStates");
        intent.putExtra("AudioPlayPosition", position);
        sendBroadcast(intent);
    }

    private void sendAudioBroadcast(int totalTime) {
        Intent intent = new Intent("com.cyrano.rmzxb.receiverAudioStates");
        // Duration in milliseconds, as returned by getDuration.
        intent.putExtra("AudioTotalTime", totalTime);
        sendBroadcast(intent);
    }
/**-------------------------------------------------其他方法------------------------------------------------------------**/

    /**
     * 获取当前播放的url
     */
    public static String getPlayUrl() {
        return playUrl;
    }

    /**
     * 获取当前播放音频对象
     *
     * @return 当前播放音频对象
     */
    public static Chapter getBook() {
        //判断getAudioInformation不为空、当前音频下标小于集合大小
        if (playListInfo != null && playPosition < playListInfo.size()) {
            try {
                // Returns null when there is no list or the position is past its end.
                return playListInfo.get(playPosition);
            } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                LogUtils.e(indexOutOfBoundsException.getMessage());
            } catch (NullPointerException nullPointerException) {
                LogUtils.e(nullPointerException.getMessage());
            }
        }
        return null;
    }

    /**
     * 获取当前播放的专辑ID
     *
     * @return 当前播放的专辑ID
     */
    public static String getBookId() {
        return BOOK_ID;
    }

    /**
     * 设置当前播放的专辑ID
     *
     * @param bookId 当前播放的专辑ID
     */
    public static void setBookId(String bookId) {
        BOOK_ID = bookId;
    }

    /**
     * 音频是否正在播放
     *
     * @return 是否正在播放
     */
    public static boolean isPlaying() {
        // Reports false after onUnbind has released the player and set it to null.
        return (player != null) ? player.isPlaying() : false;
    }

    private void countPlayCount() {
        if (playListInfo != null && playPosition < playListInfo.size() && 3 == playListInfo.get(playPosition).getType() && !TextUtils.isEmpty(playListInfo.get(playPosition).getHttp_file_name()) && !TextUtils.isEmpty(getBookId()) && getBookId().contains("-")) {
            String bookId = getBookId().split("-")[0];
        }
    }

    //判断权限是否能播放音频，试听范围内的播放
    private boolean authorityPlay() {
        //graphic 不检测
        if (playListInfo == null || playListInfo.isEmpty() || (1 == playListInfo.size())) {
            // Empty lists and single-chapter lists are not gated.
            return true;
        }
        if (playPosition >= playListInfo.size()) {
            return true;
        }
        if (playListInfo.get(playPosition) == null) {
            return true;
        }
        int graphic = 4;
        // Type 4 items are never gated.
        if (playListInfo.get(playPosition).getType() == graphic) {
            return true;
        }
        //判断是哪种类型的文章
        int freeNumber;
        // The free count depends on the item type: 2 and 3 use their own counts, and every other
        // type uses the newspaper count.
        switch (playListInfo.get(playPosition).getType()) {
            case 2:
                freeNumber = AppInfoManager.getMagazineFreeArticleNumber();
                break;
            case 3:
                freeNumber = AppInfoManager.getAudioFreeChapterNumber();
                break;
            default:
                freeNumber = AppInfoManager.getNewspaperFreeArticleNumber();
                break;
        }
        // Positions are 0-based. With freeNumber 3, positions 0 to 2 play freely and position 3
        // gives 4 > 3, so it is checked.
        if (playPosition + 1 > freeNumber) {
            //未登录
            if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                // With no user id, playback pauses and false is returned.
                pause();
                if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) ActivityUtils.getTopActivity();
                    if (fragmentActivity.getSupportFragmentManager() != null && !ActivityUtils.getTopActivity().isFinishing()) {
                        ActivityUtils.getTopActivity().isDestroyed();
                    }
                }
                return false;
            }
            //无播放权限
            if (!AppInfoManager.hasPermisssion()) {
                // A signed-in user without permission is paused and refused in the same way.
                pause();
                if (ActivityUtils.getTopActivity() != null && ActivityUtils.getTopActivity() instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) ActivityUtils.getTopActivity();
                    if (fragmentActivity.getSupportFragmentManager() != null && !ActivityUtils.getTopActivity().isFinishing()) {
                        ActivityUtils.getTopActivity().isDestroyed();
                    }
                }
                return false;
            }
        }
        return true;
    }

    private void pause() {
        // Unlike audioPause, this returns without broadcasting when there is no player.
        if (player == null) {
            return;
        }
        if (isPrepared && player.isPlaying()) {
            player.pause();
        }
        isChosePlay = false;
        sendAudioBroadcast("playPause");
        EventBus.getDefault().post(new PlayStateMessageEvent((short) 12));
    }
/*---------------------------------------音频服务操作---------------------------------*/

    public class AudioControlBinder extends Binder {
        /**
         * 播放上一首、下一首
         */
        private OnPlayPrevNextClickListener mOnPlayPrevNextClickListener = null;

        /**
         * 是否能播放上一首下一首
         */
        private CanPlayPrevNextListener mCanPlayPrevNextListener = null;
        private boolean mTimerSwitch = false;
        /**
         * The current countdown subscription; onSubscribe disposes the old one before storing the
         * new one.
         */
        private Disposable mDisposable = null;
        private List<NewspaperArticleListBean> allArticleList;

        /**
         * Chapter name passed to stopQuiteCurrentAudio, read back through getTimerCurrentChapter.
         */
        private String mTimerCurrentChapter = null;

        /**
         * Same steps as the outer prepareAudioSource, but it also catches IllegalStateException,
         * which setDataSource throws when the player is not idle.
         */
        private void prepareAudioSource(final String url) {
            if (isPrepared && player.isPlaying()) {
                player.stop();
            }

            player.reset();
            isPrepared = false;
            isChosePlay = true;
            if (!TextUtils.isEmpty(url)) {
                LogUtils.e(TAG, "------ 重置播放地址 url : " + url);
                playUrl = url;
                try {
                    player.setDataSource(url);
                    /**
                     *prepare()设置后不会立即直接播放，需要调用start方法播放音频
                     * 这⾥使⽤了异步准备的⽅式：因为prepareAsync()不会阻塞当前进程。如果涉及流媒体的话，阻塞当前进程会导致ANR异常。
                     * 异步准备完成后，会调⽤OnPrepared回调，需要重写该回调，调⽤start()⽅法, start方法移至onPrepared()方法中
                     */
                    player.prepareAsync();
                } catch (IOException ie) {
                    ie.printStackTrace();
                    LogUtils.e(TAG, "------ 资源加载出错: " + ie.getMessage());
                    sendAudioBroadcast("playError");
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    LogUtils.e(TAG, "------ 资源加载出错: " + ise.getMessage());
                    sendAudioBroadcast("playError");
                }
            } else {
                LogUtils.e(TAG, "音频地址为空");
            }
        }

        /**
         * 播放指定集数的音频
         */
        public void audioStart(int audioPosition) {
            // Pausing first sends playPause and event 12 before any new start.
            audioPause();
            //请求音频焦点
            requestFocus();
            if (isNew) {
                // First load after setAudioInformation. Position changes only if the index is in
                // range, so an out-of-range call does nothing.
                if (playListInfo.size() > audioPosition) {
                    //选择播放音频源
                    prepareAudioSource(playListInfo.get(audioPosition).getHttp_file_name());
                    isNew = false;
                    playPosition = audioPosition;
                }
            } else {
                // A matching nonzero position resumes the prepared player without reloading.
                // Position 0 always reloads from the start. If the player is not prepared, the
                // chapter is loaded.
                if (playPosition == audioPosition && playPosition != 0) {
                    if (isPrepared) {
                        // Resumes from where the prepared player paused, then reports start and
                        // duration like onPrepared does.
                        player.start();
                        countPlayCount();
                        isChosePlay = true;
                        sendAudioBroadcast("playStart");
                        //发送音频总时间
                        int totalTime = player.getDuration();
                        sendAudioBroadcast(totalTime);
                        EventBus.getDefault().post(new PlayStateMessageEvent((short) 11));
                    } else if (playListInfo.size() > playPosition) {
                        // The player is not prepared, so the same chapter is loaded from its url.
                        prepareAudioSource(playListInfo.get(playPosition).getHttp_file_name());
                    }
                } else {
                    // Set before the range check. For example, with 3 chapters, audioStart(5)
                    // loads nothing and getCurrentPlayChapter then returns null.
                    playPosition = audioPosition;
                    if (playListInfo.size() > playPosition) {
                        prepareAudioSource(playListInfo.get(playPosition).getHttp_file_name());
                        isNew = false;
                    }
                }
            }
        }

        /**
         * 播放当前音频
         */
        public void audioStart() {
            //请求音频焦点
            requestFocus();
            if (isNew) {
                // Loads the chapter at the current position the first time after new information
                // is set.
                if (playListInfo.size() > playPosition) {
                    //选择播放音频源
                    prepareAudioSource(playListInfo.get(playPosition).getHttp_file_name());
                    isNew = false;
                }
            } else {
                // Resumes without reloading when the player is prepared.
                if (isPrepared) {
                    player.start();
                    countPlayCount();
                    isChosePlay = true;
                    sendAudioBroadcast("playStart");
                    //发送音频总时间
                    int totalTime = player.getDuration();
                    sendAudioBroadcast(totalTime);
                    EventBus.getDefault().post(new PlayStateMessageEvent((short) 11));

                } else {
                    // Reloads the last url. If setAudioInformation cleared playUrl,
                    // prepareAudioSource only logs the empty address.
                    prepareAudioSource(playUrl);
                }
            }
        }

        /**
         * 音频暂停
         */
        public void audioPause() {
            // Guarded for a released player, but the pause broadcast and event are sent anyway.
            if (player != null && isPrepared && player.isPlaying()) {
                player.pause();
            }
            isChosePlay = false;
            sendAudioBroadcast("playPause");
            EventBus.getDefault().post(new PlayStateMessageEvent((short) 12));
        }

        /**
         * 音频停止
         */
        public void audioStop() {
            if (isPrepared) {
                // Pauses rather than stops, so the player stays prepared and can still resume or
                // seek; no EventBus event is posted.
                player.pause();
            }
            isChosePlay = false;
            sendAudioBroadcast("playStop");
        }

        /**
         * 音频是否正在播放
         */
        public boolean audioIsPlaying() {
            return player.isPlaying();
        }

        /**
         * 获取当前音频播放时间
         */
        public int audioCurrentPosition() {
            if (player == null) {
                // Reports 0 until the player is prepared.
                return 0;
            }
            if (!isPrepared) {
                return 0;
            }
            return player.getCurrentPosition();
        }

        /**
         * 改变当前音频播放时间
         */
        public void audioCurrentPositionChange(int time) {
            if (player != null && isPrepared) {
                // Time is in milliseconds; the seek is ignored until the player is prepared.
                player.seekTo(time);
            }
        }

        public void startQuitTimer(final int minutes, final short timeOption) {
            //取消之前的定时
            stopQuitTimer();
            // Message 0 goes to TimerHandler, which pauses playback. For example, 30 minutes gives
            // 1,800,000 ms. The int product stays positive only below 35792 minutes.
            mHandler.sendEmptyMessageDelayed(0, minutes * 60 * 1000);
            //启动定时关闭
            startQuitTimerBySeconds(minutes * 60 - 1);
            mSelectedTimerOption = timeOption;
        }

        public void stopQuitTimer() {
            mHandler.removeCallbacks(null);
            // Drops the pending pause message sent by startQuitTimer.
            mHandler.removeMessages(0);
            disposeTimer();
            mSelectedTimerOption = -3;
        }

        public void stopQuiteCurrentAudio(String chapterName) {
            //取消之前的定时
            stopQuitTimer();
            mSelectedTimerOption = -2;
            justPlayCurrentAudio = true;
            mTimerCurrentChapter = chapterName;
        }

        public void closeJustPlayCurrentAudio() {
            // Leaves the stop-after-current mode without touching playback.
            justPlayCurrentAudio = false;
            mSelectedTimerOption = -3;
        }

/*--------------------------------------------------- 绑定提供的方法和回调--------------------------------------*/

        /**
         * 获取播放的URL
         */
        public String getPlayUrl() {
            return playUrl;
        }

        /**
         * 选择要播放的音频
         */
        public void setAudioInformation(String bookID, List<Chapter> list, Chapter chapter, boolean startTimer) {
            // Without a book id, a single chapter is played.
            if (TextUtils.isEmpty(bookID)) {
                playPosition = 0;
                if (TextUtils.isEmpty(BOOK_ID)) {
                    if (chapter != null && !TextUtils.isEmpty(chapter.getHttp_file_name())) {
                        // With no book before, the same url as the current one keeps the list and
                        // player; a different url replaces the list with this chapter.
                        isNew = !chapter.getHttp_file_name().equals(playUrl);
                        if (isNew) {
                            playListInfo.clear();
                            playListInfo.add(chapter);
                            isPrepared = false;
                        }
                    } else {
                        LogUtils.e("传进来的对象播放地址为空，则不能播发");
                        // A chapter without a url marks nothing loaded and clears playUrl, so
                        // audioStart() has nothing to load.
                        isPrepared = false;
                        isNew = true;
                        playUrl = null;
                    }
                } else {
                    // Coming from a book, the book id is dropped and the list is replaced by the
                    // single chapter.
                    BOOK_ID = null;
                    playListInfo.clear();
                    playListInfo.add(chapter);
                    isPrepared = false;
                    isNew = true;
                }
            } else {
                // The same book keeps position and prepared state. For example, BOOK_ID "7-A"
                // called again with "7-A" keeps the position; "8-B" resets it to 0. The list is
                // replaced in both cases.
                isNew = !bookID.equals(BOOK_ID);
                if (isNew) {
                    BOOK_ID = bookID;
                    isPrepared = false;
                    playPosition = 0;
                }
                playListInfo.clear();
                playListInfo.addAll(list);
            }
            // Passing false cancels any running sleep timer; passing true starts nothing.
            switchTimer(startTimer);
        }

        public void setAudioInformation(String bookID, List<Chapter> list, Chapter chapter) {
            setAudioInformation(bookID, list, chapter, false);
        }

        /**
         * 获取当前音频相关信息
         */
        public List<Chapter> getAudioInformation() {
            return playListInfo;
        }

        /**
         * 播放下一首
         */
        public void playNext() {
            // At the last index or on an empty list, the position is clamped. For example, with 4
            // chapters at position 3 it stays 3, and the listener's onPlayNext or a toast handles
            // the request.
            if (playPosition >= playListInfo.size() - 1
                    || playListInfo.size() == 0) {
                playPosition = playListInfo.size() == 0 ? 0 : playListInfo.size() - 1;
                if (mOnPlayPrevNextClickListener == null) {
                    ToastStaticUtils.showShortMessage("已经是最后一篇");
                } else {
                    mOnPlayPrevNextClickListener.onPlayNext();
                }
                return;
            }
            // The veto is checked only after the boundary case.
            if (mCanPlayPrevNextListener != null && !mCanPlayPrevNextListener.canPlayPrevNext()) {
                return;
            }
            // The index is raised before loading, so a failed load still leaves the new position.
            playPosition++;
            try {
                prepareAudioSource(playListInfo.get(playPosition).getHttp_file_name());
            } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                LogUtils.e(indexOutOfBoundsException.getMessage());
            }
        }

        /**
         * 播放上一首
         */
        public void playLast() {
            // At the first index or on an empty list, the request goes to onPlayPrev or a toast.
            if (playPosition == 0 || playListInfo.size() == 0) {
                if (mOnPlayPrevNextClickListener == null) {
                    ToastStaticUtils.showShortMessage("已经是第一篇");
                } else {
                    mOnPlayPrevNextClickListener.onPlayPrev();
                }
                return;
            }
            playPosition--;
            // Clamps when the list has shrunk. For example, position 6 with 3 chapters becomes 5
            // and is then set to 2.
            if (playPosition > playListInfo.size() - 1) playPosition = playListInfo.size() - 1;
            prepareAudioSource(playListInfo.get(playPosition).getHttp_file_name());
        }

        /**
         * 获取当前播放音频的position
         */
        public int getPlayPosition() {
            return playPosition;
        }

        /**
         * 播放上一首、播放下一首回调（调回activity界面）
         */
        public void setOnPlayNextClickListener(OnPlayPrevNextClickListener onPlayClickListener) {
            mOnPlayPrevNextClickListener = onPlayClickListener;
        }

        public void setCanPlayPrevNextListener(CanPlayPrevNextListener listener) {
            mCanPlayPrevNextListener = listener;
        }

        public Chapter getCurrentPlayChapter() {
            // Returns null on an empty list or when the position is past the end.
            if (playListInfo.size() == 0 || playListInfo.size() - 1 < getPlayPosition()) {
                return null;
            }
            return playListInfo.get(getPlayPosition());
        }

        //取消定时器
        public void disposeTimer() {
            // The option resets to -3 even when no countdown was running.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mSelectedTimerOption = -3;
        }

        public String getTimerCurrentChapter() {
            return mTimerCurrentChapter;
        }

        //开启倒计时
        private void startQuitTimerBySeconds(final int seconds) {
            // A non-positive count starts no countdown. For example, startQuitTimer(0) gives -1,
            // while its zero-delay pause message still fires.
            if (seconds <= 0) {
                return;
            }
            // The first tick comes at once. Ticks are produced on a new thread and handled on the
            // main thread, where the EventBus posts happen.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(seconds + 1)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // onSubscribe runs inside subscribe, so this reset to -3 happens
                            // before startQuitTimer sets the new option.
                            disposeTimer();
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(Long value) {
                            super.onNext(value);
                            // Event 6 carries the remaining seconds, counting down from seconds to
                            // 0.
                            MessageEvent event = new MessageEvent((short) 6, StringUtils.formatTime(seconds - value.intValue()));
                            EventBus.getDefault().post(event);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            disposeTimer();
                            // Event 7 marks that the countdown has finished.
                            EventBus.getDefault().post(new MessageEvent((short) 7));
                            mSelectedTimerOption = -3;
                        }
                    });

        }

        private void switchTimer(boolean timerSwitch) {
            // Only false acts here, by stopping the timer.
            mTimerSwitch = timerSwitch;
            if (!timerSwitch) {
                stopQuitTimer();
            }
        }

        public void setNewspaperArticleList(List<NewspaperArticleListBean> allArticleList) {
            this.allArticleList = allArticleList;
        }

        public List<NewspaperArticleListBean> getAllArticleList() {
            // Returns a fresh empty list when none was set, so callers always get a non-null list.
            if (allArticleList == null) {
                return new ArrayList<>();
            }
            return allArticleList;
        }
    }

    /*------------------------------------------获取音频焦点--------------------------------------*/
    private AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                // Ducking leaves playback as it is.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    //短暂性丢失焦点，可降低音量
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    //短暂性丢失焦点，如来电
                    isChosePlay = false;
                    if (player != null && isPrepared && player.isPlaying()) {
                        player.pause();
                        sendAudioBroadcast("playPause");
                        EventBus.getDefault().post(new PlayStateMessageEvent((short) 12));
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    //完全失去焦点
                    isChosePlay = false;
                    if (player != null && isPrepared && player.isPlaying()) {
                        player.pause();
                        sendAudioBroadcast("playPause");
                        EventBus.getDefault().post(new PlayStateMessageEvent((short) 12));
                    }
                    break;
                // Regaining focus does not resume playback.
                case AudioManager.AUDIOFOCUS_GAIN:
                    //获得音频焦点
                    break;
            }
        }
    };

    /*--------------------------------------获取手机通话信息----------------------------------------*/
    private PhoneStateListener phoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                // Unknown states fall through to the pause branch; only the idle state leaves
                // playback alone.
                default:
                case TelephonyManager.CALL_STATE_OFFHOOK://接听
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    isChosePlay = false;
                    if (player != null && isPrepared && player.isPlaying()) {
                        player.pause();
                        sendAudioBroadcast("playPause");
                        EventBus.getDefault().post(new PlayStateMessageEvent((short) 12));
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE://闲置状态
                    break;
            }
        }
    };

    /**
     * 申请音频焦点
     */
    private void requestFocus() {
        // Asks for transient focus on the music stream each time playback is started.
        audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * 播放上一首、下一首回调
     */
    public interface OnPlayPrevNextClickListener {
        /**
         * onPlayNext
         */
        void onPlayNext();

        /**
         * onPlayPrev
         */
        void onPlayPrev();
    }


    public interface CanPlayPrevNextListener {
        /**
         * Consulted by playNext before it moves forward.
         */
        boolean canPlayPrevNext();
    }

    static class TimerHandler extends Handler {
        /**
         * A weak reference, so a pending delayed message does not keep the service alive.
         */
        private WeakReference<Service> weakReference;

        public TimerHandler(Service song) {
            weakReference = new WeakReference<>(song);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Acts only while the service is still alive; any message pauses, whatever its what
            // value.
            if (weakReference.get() != null && weakReference.get() instanceof AudioPlayService) {
                // The player is paused only when prepared, but the flag, broadcast and event
                // always follow.
                if (((AudioPlayService) weakReference.get()).isPrepared) {
                    ((AudioPlayService) weakReference.get()).player.pause();
                }
                ((AudioPlayService) weakReference.get()).isChosePlay = false;
                ((AudioPlayService) weakReference.get()).sendAudioBroadcast("playPause");
                EventBus.getDefault().post(new PlayStateMessageEvent((short) 12));
            }
        }
    }
}
