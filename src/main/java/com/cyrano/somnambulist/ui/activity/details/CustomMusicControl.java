/*
 * Shows a bottom-anchored popup mini player and drives AudioPlayService through a bound binder,
 * keeping the play button icon in step with state broadcasts. The constructor binds the service
 * and registers the receiver on the application context, then inflates the popup with the context
 * it was given. The binder arrives later in onServiceConnected, so audioControl stays null until
 * then, and most delegating methods silently do nothing while it is null. CustomViewControlStart
 * shows the window, measures and saves its vertical offset the first time, and can start playback.
 * close and onDismiss clear isShow, and destroy unregisters, unbinds and drops the view
 * references.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * 音频播放器
 *
 */
public class CustomMusicControl  implements AudioStatesChangeListener, View.OnClickListener, PopupWindow.OnDismissListener {
    //是否显示
    private boolean isShow = false;
    //是否播放
    private boolean isPlay = false;
    /**
     * The context passed to newInstance; when it is an Activity its decor view is used as the
     * popup anchor, and destroy clears it.
     */
    private Context mContext;

    private CustomMusicControl() {

    }

    /**
     * Binding and receiver registration use the application context, not the given one, so destroy
     * has to release both on that same application context; only the popup is inflated with the
     * given context.
     */
    private CustomMusicControl(Context context) {
        mContext = context;
        //绑定服务
        bindAudioService(App.getmContext());
        initReceiver(App.getmContext());
        updateViewAndEvent(context);
    }

    /**
     * Null until onServiceConnected delivers the binder, and null again after
     * onServiceDisconnected.
     */
    private AudioPlayService.AudioControlBinder audioControl;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Only a binder of the expected type is stored; once stored, an Event with code 10 is
            // posted on the event bus.
            if (iBinder instanceof AudioPlayService.AudioControlBinder) {
                //音频控制
                audioControl = (AudioPlayService.AudioControlBinder) iBinder;
                EventBusUtils.sendEvent(new Event<>(10));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the binder makes the null-checking delegates fall back to doing nothing or
            // returning defaults.
            audioControl = null;
        }
    };

    /**
     * 绑定音频服务
     */
    private void bindAudioService(Context context) {
        //绑定音频服务
        context.bindService(new Intent(context, AudioPlayService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private AudioStatesReceiver statesReceiver;

    /**
     * Registers this object as the listener of an AudioStatesReceiver filtered to a single action
     * string; destroy must unregister it from the application context.
     */
    private void initReceiver(Context context) {
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        context.registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
    }

    /**
     * 是否显示
     **/
    public boolean isShow() {
        return isShow;
    }

    /**
     * Reports false until the service is bound, rather than asking the service.
     */
    public boolean isPlaying() {
        if (audioControl == null) {
            return false;
        }
        return audioControl.audioIsPlaying();
    }

    /**
     * 用户操作关闭音频
     */
    private static boolean mCloseFromUser = true;

    /**
     * Static, so it is shared by every instance: it starts true, becomes false when any instance
     * is shown, and becomes true again only through btnClickClose, not through close alone.
     */
    public static boolean isCloseFromUser() {
        return mCloseFromUser;
    }

    /**
     * 控制视图
     */
    private View CustomMusicPopupView;
    /**
     * 窗口
     */
    private PopupWindow CustomMusicPop;
    //---------------------------------------------
    //播放名字
    private TextView playName;
    //关闭按钮
    private ImageView music_closeBtn;
    //播放按钮
    private ImageView music_play;
    //下一个
    private ImageView music_bottomBtn;
    //上一个
    private ImageView music_topBtn;

    /**
     * 预初始化UI
     */
    private void updateViewAndEvent(Context context) {
        // Inflated with no parent; the size comes from the PopupWindow, which is full width and as
        // tall as its content.
        CustomMusicPopupView = LayoutInflater.from(context).inflate(R.layout.custom_music_pop_control, null);
        CustomMusicPop = new PopupWindow(
                CustomMusicPopupView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        // The constructor's focusable=true is overridden here. The final state takes touches on
        // the popup's own buttons without taking focus, and a touch outside does not dismiss it.
        CustomMusicPop.setFocusable(false);
        CustomMusicPop.setTouchable(true);
        CustomMusicPop.setOutsideTouchable(false);

        // 设置背景
        CustomMusicPop.setBackgroundDrawable(new BitmapDrawable());
        // Applies the flag and background changes made above to the window.
        CustomMusicPop.update();
        // onDismiss resets isShow, which also covers dismissals that do not go through close.
        CustomMusicPop.setOnDismissListener(this);
        // The title view and four buttons are looked up once; every button is routed to onClick.
        playName = (TextView) CustomMusicPopupView.findViewById(R.id.tv_title);
        music_closeBtn = (ImageView) CustomMusicPopupView.findViewById(R.id.music_closeBtn);
        music_closeBtn.setOnClickListener(this);
        music_play = (ImageView) CustomMusicPopupView.findViewById(R.id.music_play);
        music_play.setOnClickListener(this);
        music_bottomBtn = (ImageView) CustomMusicPopupView.findViewById(R.id.music_bottomBtn);
        music_bottomBtn.setOnClickListener(this);
        music_topBtn = (ImageView) CustomMusicPopupView.findViewById(R.id.music_topBtn);
        music_topBtn.setOnClickListener(this);

    }

    public static CustomMusicControl newInstance(Context context) {
        return new CustomMusicControl(context);
    }

    /**
     * Never assigned in this class, so the horizontal offset passed to showAtLocation and update
     * is always 0.
     */
    private int x;

    /**
     * Defaults to autoStart true, so this call also starts playback when the binder is ready.
     */
    public void CustomViewControlStart() {
        CustomViewControlStart(true);
    }

    /**
     * 开启视图控制
     */
    public void CustomViewControlStart(boolean autoStart) {
        // When already shown, only playback may be restarted; no window work, button updates or
        // sticky event happen.
        if (isShow) {
            if (audioControl != null && autoStart) {
                audioControl.audioStart();
            }
            return;
        }

        if (CustomMusicPop != null && CustomMusicPopupView != null) {
            try {
                // A saved Y of 0 means the offset has not been measured yet. In that case the
                // popup is shown at the navigation height, then corrected once laid out. Example:
                // navigation height 126, music_play bottom 200, view_bg bottom 180 gives y = 126 -
                // 20 = 106, which is saved and used directly on later shows.
                if (AppInfoManager.getMusicPlayY() == 0) {
                    //播放窗口展示位置
                    final View rv = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : CustomMusicPopupView;
                    // showAtLocation is posted to the anchor's message queue, so it runs on a
                    // later pass instead of inside this call.
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            CustomMusicPop.showAtLocation(rv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, x, AppInfoManager.getNavigationHeight());

                        }
                    });
                    // Posted to the popup view so the getBottom values are read after layout.
                    // update(x, y, -1, -1, true) moves the window while -1 keeps its current width
                    // and height.
                    CustomMusicPopupView.post(new Runnable() {
                        @Override
                        public void run() {
                            //导航栏高度-(播放按钮与背景视图底部位置差)
                            int y = AppInfoManager.getNavigationHeight() - (CustomMusicPopupView.findViewById(R.id.music_play).getBottom() - CustomMusicPopupView.findViewById(R.id.view_bg).getBottom());
                            CustomMusicPop.update(x, y, -1, -1, true);
                            AppInfoManager.saveMusicPlayY(y);
                        }
                    });
                } else {
                    //使用已保存的位置展示
                    final View rv = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : CustomMusicPopupView;
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            // Later shows skip the measurement and reuse the saved offset.
                            CustomMusicPop.showAtLocation(rv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, x, AppInfoManager.getMusicPlayY());
                        }
                    });

                }
            } catch (WindowManager.BadTokenException e) {
                // A window token error is only logged, and the control is still marked as shown
                // below.
                LogUtils.e(e.getMessage());
            }
            // These flags are set even when showing failed, so isShow reflects the request, not
            // the window.
            isShow = true;
            mCloseFromUser = false;
            // With autoStart, playback is requested and the icon is left to the state broadcasts;
            // otherwise the icon is set once from the service's static playing flag.
            if (autoStart && audioControl != null) {
                audioControl.audioStart();
            } else {
                if (AudioPlayService.isPlaying()) {
                    music_play.setImageResource(R.mipmap.newspaper_pause_icon);
                } else {
                    music_play.setImageResource(R.mipmap.yinyue_play_center);
                }

            }
            // A value of "1" from getShowDark turns the popup content gray.
            if ("1".equals(AppInfoManager.getShowDark())) {
                FhfxUtil.changeWindowViewGray(CustomMusicPop.getContentView());
            }
        }
        updateNewspaperAudioButton();
        updateNewspaperBookshelfButton();
        // Sticky event 1 is posted on every path that passes the isShow check, including when the
        // popup or view is null.
        EventBusUtils.sendStickyEvent(new MusicControlMessageEvent(1));


    }

    /**
     * 开启视图控制
     */
    public void CustomViewControlStart(View view, boolean autoStart, OnCustomDismissListener mOnCustomDismissListener) {

        // Even when already shown, the dismiss listener is replaced, so the latest caller is the
        // one notified.
        if (isShow) {
            if (audioControl != null && autoStart) {
                audioControl.audioStart();
            }
            this.mOnCustomDismissListener = mOnCustomDismissListener;
            return;
        }
        // Unlike the no-anchor overload, this one shows right away on the caller's view, without
        // posting.
        if (CustomMusicPop != null && view != null) {
            try {

                if (AppInfoManager.getMusicPlayY() == 0) {
                    CustomMusicPop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, x, AppInfoManager.getNavigationHeight());
                    CustomMusicPopupView.post(new Runnable() {
                        @Override
                        public void run() {
                            int y = AppInfoManager.getNavigationHeight() - (CustomMusicPopupView.findViewById(R.id.music_play).getBottom() - CustomMusicPopupView.findViewById(R.id.view_bg).getBottom());
                            CustomMusicPop.update(x, y, -1, -1, true);
                            AppInfoManager.saveMusicPlayY(y);

                        }
                    });
                } else {
                    CustomMusicPop.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, x, AppInfoManager.getMusicPlayY());
                }
            } catch (WindowManager.BadTokenException e) {
                LogUtils.e(e.getMessage());
            }
            isShow = true;
            mCloseFromUser = false;
            if (autoStart && audioControl != null) {
                audioControl.audioStart();
            } else {
                if (AudioPlayService.isPlaying()) {
                    music_play.setImageResource(R.mipmap.newspaper_pause_icon);
                } else {
                    music_play.setImageResource(R.mipmap.yinyue_play_center);
                }

            }

        }
        updateNewspaperAudioButton();
        updateNewspaperBookshelfButton();
        EventBusUtils.sendStickyEvent(new MusicControlMessageEvent(1));
        // The listener is stored after showing, and is stored even when view is null and nothing
        // was shown.
        this.mOnCustomDismissListener = mOnCustomDismissListener;
    }
    //窗口关闭回调
    public interface OnCustomDismissListener {
        /**
         * Called from this class's onDismiss whenever the popup is dismissed, including through
         * close.
         */
        void onDismiss();
    }

    /**
     * Set only by the view-anchored start overloads; onDismiss calls it.
     */
    private OnCustomDismissListener mOnCustomDismissListener = null;

    /**
     * 开启视图控制
     */
    public void CustomViewControlStart(View view, OnCustomDismissListener mOnCustomDismissListener) {
        // Defaults to autoStart false, unlike the no-argument overload, so the icon only mirrors
        // the current state.
        CustomViewControlStart(view, false, mOnCustomDismissListener);
    }


    public void setUrl(String url, List<Chapter> chapterList, Chapter mChapter) {
        // Passes false for the extra flag.
        setUrl(url, chapterList, mChapter, false);
    }

    public void setUrl(String url, List<Chapter> chapterList, Chapter mChapter, boolean isFaHuangFenXiang) {
        // Ignored before the binder arrives. Setting chapter audio also clears any newspaper
        // article list, so setNewspaperArticleList must be called after setUrl when both are
        // needed.
        if (audioControl != null) {
            audioControl.setAudioInformation(url, chapterList, mChapter, isFaHuangFenXiang);
            audioControl.setNewspaperArticleList(null);
        }
    }

    /**
     * 按钮关闭事件
     */
    private void btnClickClose() {
        // Runs only while shown: posts sticky event 2, pauses, closes, and only then marks the
        // close as coming from the user.
        if (isShow) {
            FhfxUtil.isFromTheBeginning = false;
            EventBusUtils.sendStickyEvent(new MusicControlMessageEvent(2));
            audioControl.audioPause();
            close();
            mCloseFromUser = true;
        }
    }

    /**
     * 关闭
     **/
    public void close() {
        // isShow is cleared before the null check, so a destroyed control still reads as hidden.
        isShow = false;
        if (CustomMusicPop == null) return;
        try {
            // Dismissing also triggers onDismiss and its listener; an IllegalArgumentException
            // from dismiss, such as when the window is no longer attached, is only printed.
            CustomMusicPop.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        NetworkUtils.isConnected();
        updateNewspaperAudioButton();
        updateNewspaperBookshelfButton();

    }
    /**
     * 取消注册广播并释放引用
     */
    public void destroy() {

        // The receiver is unregistered only when both references are set; a second destroy finds
        // statesReceiver null and skips this step.
        if (mContext != null && statesReceiver != null)
            try {
                //广播注册在应用级Context上
                App.getmContext().unregisterReceiver(statesReceiver);
            } catch (IllegalArgumentException e) {
                LogUtils.e(e.getMessage());
            }
        statesReceiver = null;
        try {
            //服务绑定在应用级Context上
            App.getmContext().unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            LogUtils.e(e.getMessage());
        }

        music_bottomBtn = null;

        // With the popup cleared, a later close returns early and the start methods skip all
        // window work.
        CustomMusicPop = null;
        CustomMusicPopupView = null;
        mContext = null;
    }

    //--------------------------------------------------------------
    @Override
    public void audioStatesChange(String state, String... data) {
        // Broadcasts that arrive before the views exist are ignored.
        if (music_play == null) {
            return;
        }
        // playStart shows the pause icon. Error, completion and pause show the play icon, and any
        // other state changes nothing.
        switch (state) {
            case "playStart":
                music_play.setImageResource(R.mipmap.newspaper_pause_icon);
                isPlay = true;
                break;
            case "playError":
            case "playCompletion":
            case "playPause":
                isPlay = false;
                music_play.setImageResource(R.mipmap.yinyue_play_center);
                break;
            default:

        }
    }

    @Override
    public void audioPlayName(String name) {
        // A leading hyphen makes replace drop every hyphen, not just the first: "-A-B" becomes
        // "AB". The text is then parsed as HTML.
        String filterName = StringUtils.securityStr(name);
        if (filterName.startsWith("-")) {
            String pName = filterName.replace("-", "");
            playName.setText(Html.fromHtml(pName));
        } else {
            playName.setText(Html.fromHtml(filterName));
        }
    }

    /**
     * 获取播放名字
     */
    public String getPlayName() {
        // Returns null both when the title view is missing and when it has no text.
        if (playName == null) {
            return null;
        }
        if (TextUtils.isEmpty(playName.getText())) {
            return null;
        }
        return playName.getText().toString();
    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }

    @Override
    public void audioTotalTimeChange(int total) {

    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id to one of the four buttons.
        switch (v.getId()) {
            case R.id.music_closeBtn:
                //关闭界面
                btnClickClose();
                break;
            case R.id.music_play:
                //播放暂停
                FhfxUtil.isFromTheBeginning = true;
                if (audioControl == null) {
                    break;
                }
                if (audioControl.audioIsPlaying()) {
                    audioControl.audioPause();
                } else {
                    audioControl.audioStart();
                }
                break;
            // The icon is reset to play at once, and playback is paused before moving on, so the
            // icon stays on play until a playStart broadcast arrives.
            case R.id.music_bottomBtn:
                //下一首
                music_play.setImageResource(R.mipmap.yinyue_play_center);
                //是否播放音频，true播放则先暂停
                if (audioControl.audioIsPlaying()) {
                    audioControl.audioPause();
                }
                audioControl.playNext();
                break;
            case R.id.music_topBtn:
                //上一首
                music_play.setImageResource(R.mipmap.yinyue_play_center);
                //是否播放音频，true播放则先暂停
                if (audioControl.audioIsPlaying()) {
                    audioControl.audioPause();
                }
                // Mirrors the next-track branch but calls playLast.
                audioControl.playLast();
                break;
        }
    }

    /**
     * Stored on the binder, so calling before onServiceConnected has no effect.
     */
    public void setOnPlayPrevNextClickListener(AudioPlayService.OnPlayPrevNextClickListener listener) {
        if (audioControl != null) {
            audioControl.setOnPlayNextClickListener(listener);
        }
    }

    /**
     * 设置能否播放
     *
     * @param listener 回调
     */
    public void setCanPlayPrevNextListener(AudioPlayService.CanPlayPrevNextListener listener) {
        // Like the other delegates, this does nothing until the binder is connected.
        if (audioControl != null) {
            audioControl.setCanPlayPrevNextListener(listener);
        }
    }

    /**
     * 取消上一首/下一首点击监听
     */
    public void clearOnPlayNextClickListener() {
        // Clears the listener through the same binder setter, passing null.
        if (audioControl != null) {
            audioControl.setOnPlayNextClickListener(null);
        }
    }

    public AudioPlayService.AudioControlBinder getAudioControl() {
        return audioControl;
    }


    /**
     * Without a binder or current chapter, this returns the placeholder text. An empty book id
     * gives the chapter name, or the placeholder if that is empty. With a book id: "123-Title"
     * plus chapter "Ch1" gives "Title-Ch1", or "Title" when the chapter name is empty. Any other
     * hyphen count, or no hyphen, gives only the chapter name, possibly "".
     */
    public String getAudioName() {
        String name = "音频加载中...";
        //描述信息显示
        if (audioControl == null || audioControl.getCurrentPlayChapter() == null) {
            return "音频加载中...";

        } else {
            if (TextUtils.isEmpty(AudioPlayService.getBookId())) {
                if (!TextUtils.isEmpty(audioControl.getCurrentPlayChapter().getChapter_name())) {
                    name = audioControl.getCurrentPlayChapter().getChapter_name();

                }
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                if (AudioPlayService.getBookId().contains("-")) {
                    String[] strings = AudioPlayService.getBookId().split("-");
                    if (2 == strings.length) {
                        stringBuilder.append(strings[1]);
                        //章节名称，如果章节名称为空，则去除连接符
                        stringBuilder.append(TextUtils.isEmpty(audioControl.getCurrentPlayChapter().getChapter_name()) ? "" : "-" + audioControl.getCurrentPlayChapter().getChapter_name());
                    } else {
                        stringBuilder.append(TextUtils.isEmpty(audioControl.getCurrentPlayChapter().getChapter_name()) ? "" : audioControl.getCurrentPlayChapter().getChapter_name());
                    }
                } else {
                    stringBuilder.append(TextUtils.isEmpty(audioControl.getCurrentPlayChapter().getChapter_name()) ? "" : audioControl.getCurrentPlayChapter().getChapter_name());
                }
                name = stringBuilder.toString();
            }
        }
        return name;
    }


    public void setNewspaperArticleList(List<NewspaperArticleListBean> newspaperArticleList) {
        // Ignored before the binder arrives; setUrl clears this list again.
        if (audioControl != null) {
            audioControl.setNewspaperArticleList(newspaperArticleList);
        }
    }


    @Override
    public void onDismiss() {
        // Any throwable from the caller's listener is caught and logged, so it does not escape the
        // popup's dismissal.
        isShow = false;
        if (mOnCustomDismissListener != null) {
            try {
                mOnCustomDismissListener.onDismiss();
            } catch (Throwable e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    private void updateNewspaperAudioButton() {
    }

    private void updateNewspaperBookshelfButton() {
    }

    public void showAudioPlayName() {
        // Sends getAudioName through audioPlayName, so the same hyphen stripping and HTML parsing
        // apply to the title.
        audioPlayName(getAudioName());
    }
}
