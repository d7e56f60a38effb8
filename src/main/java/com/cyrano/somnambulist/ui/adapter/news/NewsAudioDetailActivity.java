/*
 * Runs a playback screen for one news audio item and the chapter list that comes with it. It loads
 * the item through a presenter and applies the result in updateView. It binds to AudioPlayService
 * and controls playback through the service's binder. It follows player state from
 * AudioStatesReceiver broadcasts and from EventBus MessageEvents, and uses them to update the play
 * button, progress bar, rotating cover, timer label and download label. The shared state is
 * mPosition (an index into chapterList), mAudio, playChapter and the static
 * AudioPlayService.mSelectedTimerOption, which this screen and the service both read and write.
 * Moving to another chapter always passes through resetPlayInformation, then the presenter, then
 * updateView, and then a service start.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.bean.NewsColumn;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.news.AudioArticleDetailInfoBean;
import com.cyrano.somnambulist.mvp.contract.news.NewsAudioDetailContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsAudioDetailPresenter;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.ui.dialog.list.AudioChapterListDialog;
import com.cyrano.somnambulist.ui.dialog.timer.AudioTimersDialog;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.RoundImageView;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description 音频播放页面
 */
@BindEventBus
public class NewsAudioDetailActivity
        extends BaseActivity
        implements View.OnClickListener,
        AudioStatesChangeListener,
        SeekBar.OnSeekBarChangeListener,
        NewsAudioDetailContract.View,
        SharePlatformChoseDialogFragment.PlatformChoseListener,
        PopupWindow.OnDismissListener,
        SharePlatformChoseDialogFragment.CollectArticleListener {

    /**
     * Intent extra keys. onCreate flow, onNewIntent and saveColumnInfo read them; the module,
     * class and audio ids passed in this way are handed to the presenter unchanged.
     */
    public static final String EXTRA_CLASS_ID = "theItemClassId";
    public static final String EXTRA_AUDIO_ID = "theItemAudioId";
    public static final String EXTRA_MODULE_ID = "theItemModuleId";
    public static final String EXTRA_COVER = "theCoverUrl";
    public static final String EXTRA_NAME = "theItemName";

    @BindView(R.id.tv_title_name)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_book)
    RoundImageView imgBook;
    @BindView(R.id.view_book_cover)
    View viewBookCover;
    @BindView(R.id.img_last)
    ImageView layPlayLast;
    @BindView(R.id.img_control)
    ImageView layPlayControl;
    @BindView(R.id.img_next)
    ImageView layPlayNext;
    @BindView(R.id.tv_timing)
    TextView tvPlayTime;
    @BindView(R.id.tv_play_random)
    TextView tvPlayRandom;
    @BindView(R.id.tv_play_list)
    TextView tvPlayList;
    @BindView(R.id.img_play_random)
    ImageView imgPlayRandom;
    @BindView(R.id.img_play_list)
    ImageView imgPlayList;
    @BindView(R.id.tv_now_time)
    TextView tvNowTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.sb_play_progress)
    SeekBar playProgress;
    @BindView(R.id.lay_original_text)
    LinearLayout layOriginalText;
    @BindView(R.id.lay_comment)
    LinearLayout layComment;
    @BindView(R.id.lay_timing)
    LinearLayout layTiming;
    @BindView(R.id.lay_download)
    LinearLayout layDownload;
    @BindView(R.id.tv_download_state)
    TextView tvDownloadState;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public AudioPlayService.AudioControlBinder audioControl;
    private AudioStatesReceiver statesReceiver;
    /**
     * These ids come from the launching intent, and onNewIntent refreshes them. Chapters reached
     * later by next, previous or the list use the ids stored on the list entries instead, so these
     * fields can fall behind what is actually playing.
     */
    private String moduleId, classId, audioId;
    private AudioArticleDetailInfoBean mAudio = null;
    /**
     * The same list object is cleared and refilled in place by updateView, is handed to the
     * chapter list dialog, and is returned by back() as a parcelable extra. Code that holds a
     * reference to it sees those changes.
     */
    private List<AudioArticleDetailInfoBean.AudioListBean> chapterList = new ArrayList<>();
    /**
     * This must stay inside chapterList's bounds whenever resetPlayInformation runs, because that
     * method calls chapterList.get(mPosition) without a check. It is also rewritten by
     * switchButtonVisibility (matched by article id) and by audioPlayChapterPosition (reported by
     * the service).
     */
    private int mPosition = 0;// 当前播放的下标,从0开始
    /**
     * This is filled from the loaded detail and handed to the service with setAudioInformation.
     * onClick's play/pause branch does nothing while it is null, which is the case between
     * resetPlayInformation and the next updateView.
     */
    private Chapter playChapter = null;// 正在播放的当前实体
    /**
     * Set to true on the first binder connection and never set back to false. From then on,
     * updateView starts playback directly instead of binding again.
     */
    private boolean serviceIsStart = false;
    /**
     * When true, back() attaches the chapter list to the result intent under the key "chapter".
     * Nothing shown in this class sets it; it is public.
     */
    public boolean mDataModified = false;// 数据有变化时，返回时带回章节列表
    /**
     * This tracks the last broadcast state. It becomes true on playStart and false on pause,
     * error, stop or completion, and back() reports it as the "playing" extra.
     */
    private boolean mPlaying = false;
    private NewsAudioDetailContract.Presenter mPresenter = null;
    private ObjectAnimator mRotateAnimation = null;
    /**
     * When true, completing a chapter jumps to a random other chapter instead of the next one. It
     * also controls the playback-order icon and label.
     */
    private boolean playRandom = false;// 是否随机播放
    /**
     * These action codes are sent to the presenter by collectArticle and matched against
     * actionType in collectResult. Add is chosen when the item is not yet collected, and cancel
     * when getIs_collect() is 1.
     */
    private static final String ACTION_TYPE_ADD = "1";
    private static final String ACTION_TYPE_CANCEL = "2";
    /**
     * The popup is created lazily by the first call to showCommentPopupWindow and reused after
     * that. mComment_edit is assigned at the same time, so sendComment depends on the popup
     * already existing.
     */
    private PopupWindow mPopWindowComment;
    private EditText mComment_edit;


    /**
     * Any Throwable from super.onCreate or from setting the white status bar colour is logged and
     * swallowed, so a failure in either one does not end the activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white));
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_news_audio_detail;
    }

    /**
     * Teardown order: unbind first (an IllegalArgumentException from an unbind that never happened
     * is ignored), then detach and unregister the broadcast receiver from the application context
     * it was registered on. Next the progress poller is stopped and the handler is set to null,
     * which also stops mRunnable from posting itself again. Last come the animator and the
     * presenter. The service's audio is stopped only when it is not currently playing, so a
     * running track keeps going after the screen closes.
     */
    @Override
    public void onDestroy() {
        if (serviceConnection != null) {
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (statesReceiver != null) {
            statesReceiver.setAudioStatesChangeListener(null);
            getApplicationContext().unregisterReceiver(statesReceiver);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeMessages(0);
            mHandler = null;
        }

        cancelAnimation();
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        if (audioControl != null
                && !audioControl.audioIsPlaying()) {
            audioControl.audioStop();
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressedSupport() {
        back();
    }

    /**
     * Reads the three ids from the intent, then creates the presenter, attaches it and gives it
     * the display name. The receiver is registered even if the intent is missing or an exception
     * is caught, so state broadcasts still reach audioStatesChange.
     */
    @Override
    public void initData() {
        try {
            if (getIntent() != null) {
                moduleId = getIntent().getStringExtra(EXTRA_MODULE_ID);
                classId = getIntent().getStringExtra(EXTRA_CLASS_ID);
                audioId = getIntent().getStringExtra(EXTRA_AUDIO_ID);
                mPresenter = new NewsAudioDetailPresenter();
                mPresenter.attachView(this);
                ((NewsAudioDetailPresenter) mPresenter).setChapterName(getIntent().getStringExtra(EXTRA_NAME));
            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        initReceiver();
    }

    /**
     * Registers on the application context with a fixed action string. The listener is cleared and
     * the receiver unregistered in onDestroy, which keeps broadcasts from reaching a destroyed
     * activity.
     */
    private void initReceiver() {
        try {
            statesReceiver = new AudioStatesReceiver();
            statesReceiver.setAudioStatesChangeListener(this);
            getApplicationContext().registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Prepares the cover animator without starting it: one full turn every 9000 ms at constant
     * speed, repeated without end. It is started or resumed only when playback starts, through
     * startAnimation. The playback-order icon and label follow playRandom, which is false on first
     * creation.
     */
    @Override
    public void initView() {
        try {
            if (playRandom) {
                imgPlayRandom.setImageResource(R.drawable.icon_play_random);
                tvPlayRandom.setText("随机播放");

            } else {
                imgPlayRandom.setImageResource(R.drawable.icon_play_loop);
                tvPlayRandom.setText("顺序播放");

            }
            //设置标题
            tvTitle.setText(FhfxUtil.createSongTypeText(getIntent().getStringExtra(EXTRA_NAME), false));
            //======================================================================================
            // 旋转360度
            mRotateAnimation = ObjectAnimator.ofFloat(viewBookCover, "rotation", 0f, 360f);
            mRotateAnimation.setDuration(9000);
            // 匀速旋转
            mRotateAnimation.setInterpolator(new LinearInterpolator());
            // 无限循环
            mRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
            // 正序
            mRotateAnimation.setRepeatMode(ValueAnimator.RESTART);
            //======================================================================================
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Asks the presenter for the detail of the ids currently held in moduleId, classId and
     * audioId. The loaded detail is applied in updateView. onNewIntent also calls this after
     * clearing the old state.
     */
    @Override
    public void start() {

        mPresenter.getAudioInfo(moduleId, classId, audioId);

    }

    @Override
    public void initListener() {
        imgBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        layPlayLast.setOnClickListener(this);
        layPlayControl.setOnClickListener(this);
        layPlayNext.setOnClickListener(this);
        playProgress.setOnSeekBarChangeListener(this);
        imgPlayList.setOnClickListener(this);
        tvPlayList.setOnClickListener(this);
        imgPlayRandom.setOnClickListener(this);
        layOriginalText.setOnClickListener(this);
        layComment.setOnClickListener(this);
        layDownload.setOnClickListener(this);
        layTiming.setOnClickListener(this);
    }

    /**
     * All click targets route through this method, including issue_Linear, the send button inside
     * the comment popup, which registers this activity as its listener. The play/pause branch does
     * nothing until both the binder and playChapter exist. When it resumes, it needs the
     * mobile-data permission check to pass before it calls audioStart.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                back();
                break;
            case R.id.img_share:
                shareClick(v);
                break;
            case R.id.lay_download:
                download();
                break;
            case R.id.img_last:
                playLast();
                break;
            case R.id.img_control:
                try {
                    if (audioControl != null && playChapter != null) {
                        if (audioControl.audioIsPlaying()) {
                            audioControl.audioPause();
                            //修改播放按钮图案
                            layPlayControl.setImageResource(R.drawable.icon_book_paly);
                        } else {
                            //判断网络是否允许进行播放
                            if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                                return;
                            }
                            if (getSupportFragmentManager() != null) {
                                //是否允许播放当前音频
                                if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                                    return;
                                }
                                audioControl.audioStart();
                                //播放按钮变成暂停
                                layPlayControl.setImageResource(R.drawable.icon_book_pause);
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
                break;
            case R.id.img_next:
                playNext();
                break;
            case R.id.lay_timing:
                timersClick();
                break;
            case R.id.img_play_random:
            case R.id.tv_play_random:
                randomPlay(v);
                break;
            case R.id.img_play_list:
            case R.id.tv_play_list:
                audioListClick();
                break;
            case R.id.lay_original_text:
                originalTextClick(v);
                break;
            case R.id.issue_Linear:
                sendComment(v);
                break;
            case R.id.lay_comment:
                commentClick(v);
                break;
            default:
                break;
        }
    }

    /**
     * Moves back one chapter only when the binder exists and mPosition is above 0. For example,
     * mPosition 2 becomes 1, and then chapterList.get(1) drives a new detail request. When the
     * shared timer option is -2, the quit timer is also stopped.
     */
    private void playLast() {
        try {
            //判断网络是否允许进行播放
            if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                return;
            }
            if (audioControl != null && mPosition > 0 && getSupportFragmentManager() != null) {
                //是否允许播放当前音频
                if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                    return;
                }
                mPosition--;
                resetPlayInformation();
                switchButtonVisibility();
                if (-2 == AudioPlayService.mSelectedTimerOption) {
                    stopQuitTimer();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Handles a new launch of this running activity. It swaps in the new intent, re-reads the ids,
     * stops audio that is playing, clears mAudio and playChapter, resets both time labels and
     * reloads through start(). The service binding is kept, so updateView plays the new item on
     * the existing binder.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        //替换最新的Intent
        setIntent(intent);

        moduleId = getIntent().getStringExtra(EXTRA_MODULE_ID);
        classId = getIntent().getStringExtra(EXTRA_CLASS_ID);
        audioId = getIntent().getStringExtra(EXTRA_AUDIO_ID);
        //设置播放顺序
        if (playRandom) {
            imgPlayRandom.setImageResource(R.drawable.icon_play_random);
            tvPlayRandom.setText("随机播放");
        } else {
            imgPlayRandom.setImageResource(R.drawable.icon_play_loop);
            tvPlayRandom.setText("顺序播放");
        }

        //设置标题
        tvTitle.setText(FhfxUtil.createSongTypeText(getIntent().getStringExtra(EXTRA_NAME), false));
        //停止旧的正在播放的内容
        if (audioControl != null
                && audioControl.audioIsPlaying()) {
            audioControl.audioStop();
        }
        playChapter = null;
        mAudio = null;
        tvNowTime.setText("00:00");
        tvTotalTime.setText("00:00");
        start();
    }

    /**
     * 播放下一条或者上一条的时候，停止当前并重新初始化数据
     */
    private void resetPlayInformation() {
        if (audioControl != null
                && audioControl.audioIsPlaying()) {
            audioControl.audioStop();
        }
        playChapter = null;
        mAudio = null;
        tvNowTime.setText("00:00");
        if (-3 == AudioPlayService.mSelectedTimerOption) {
            closeTimer();
        }
        tvTotalTime.setText("00:00");
        AudioArticleDetailInfoBean.AudioListBean bean = chapterList.get(mPosition);
        tvTitle.setText(bean.getTitle());
        mPresenter.getAudioInfo(bean.getModule_id(), bean.getClass_id(), bean.getArticle_id());
    }

    /**
     * Advances only while mPosition < chapterList.size() - 1. With an empty list the bound is -1,
     * so nothing happens. With 5 chapters, index 4 is the last one that can be reached. The same
     * permission check, the same reset and the same timer handling as playLast apply.
     */
    private void playNext() {
        try {
            //判断网络是否允许进行播放
            if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                return;
            }
            if (audioControl != null && mPosition < chapterList.size() - 1 && getSupportFragmentManager() != null) {
                //是否允许播放当前音频
                if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                    return;
                }
                mPosition++;
                resetPlayInformation();
                switchButtonVisibility();
                if (-2 == AudioPlayService.mSelectedTimerOption) {
                    stopQuitTimer();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Flips playRandom and updates the icon and label. The new order takes effect only at the next
     * playCompletion broadcast.
     */
    private void randomPlay(View v) {
        FhfxUtil.preventFastClick(v);
        //播放顺序
        playRandom = !playRandom;
        if (playRandom) {
            imgPlayRandom.setImageResource(R.drawable.icon_play_random);
            tvPlayRandom.setText("随机播放");
        } else {
            imgPlayRandom.setImageResource(R.drawable.icon_play_loop);
            tvPlayRandom.setText("顺序播放");
        }

    }

    /**
     * 评论
     */
    private void commentClick(View v) {
        FhfxUtil.preventFastClick(v);
        if (mAudio == null) return;

        if (!ViewUtil.checkAllowComment(mAudio.getIs_allowcomment(), getSupportFragmentManager())) {
            return;
        }
        if (AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            if (mPopWindowComment == null) {
                showCommentPopupWindow();
            } else {
                showPopWindowBackground(true);
                mPopWindowComment.showAtLocation(mPopWindowComment.getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }

    }

    /**
     * 发布评论
     */
    private void sendComment(View v) {
        FhfxUtil.preventFastClick(v);

        if (!TextUtils.isEmpty(mComment_edit.getText()) && !TextUtils.isEmpty(mComment_edit.getText().toString().trim())) {
            String content = mComment_edit.getText().toString();
            mPresenter.doUserComment(mAudio.getArticle_id(), mAudio.getArticle_attr(), String.valueOf(mAudio.getClass_id())
                    , String.valueOf(mAudio.getModule_id()), "1", "1", content, null);
        } else {
            ToastStaticUtils.showShortMessage("内容不能为空~");
        }


    }

    /**
     * @description 展示评论
     */
    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow() {
        showPopWindowBackground(true);
        if (mPopWindowComment == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
            mComment_edit = (EditText) contentView.findViewById(R.id.comment_edit);
            mComment_edit.setLongClickable(false);

            LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.issue_Linear);
            linearLayout.setOnClickListener(this);

            //1.设置软键盘打开
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int height = (int) (dm.heightPixels * 0.1);
            mPopWindowComment = new PopupWindow(contentView, dm.widthPixels, height, true);
            mPopWindowComment.setBackgroundDrawable(new PaintDrawable());
            mPopWindowComment.setFocusable(true);
            mPopWindowComment.setAnimationStyle(R.style.Popupwindow);
            mPopWindowComment.setOutsideTouchable(true);

            mPopWindowComment.setContentView(contentView);
            mPopWindowComment.setBackgroundDrawable(null);

            mPopWindowComment.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            mPopWindowComment.setOnDismissListener(this);
        }

        mPopWindowComment.showAtLocation(mPopWindowComment.getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mComment_edit.requestFocus();

    }

    /**
     * 控制窗口背景透明度
     */
    private void showPopWindowBackground(boolean isBackgroundDim) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = isBackgroundDim ? 0.4f : 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 查看原文
     */
    private void originalTextClick(View v) {
        if (mAudio == null) return;
        FhfxUtil.preventFastClick(v);
        if (!TextUtils.isEmpty(mAudio.getContent())) {
            startActivity(new Intent(this, NewsArticleReadDetailsActivity.class)
                    .putExtra("articleModuleId", String.valueOf(mAudio.getModule_id()))
                    .putExtra("articleClassId", String.valueOf(mAudio.getClass_id()))
                    .putExtra("articleId", mAudio.getArticle_id()));
        } else {
            ToastStaticUtils.showShortMessage("暂无文章详情~");
        }

    }

    /**
     * 分享
     */
    private void shareClick(View v) {
        FhfxUtil.preventFastClick(v);

        SharePlatformChoseDialogFragment
                .newInstance()
                .setShowSet(true)
                .setShowCollect(true)
                .setCollect((mAudio != null) && (mAudio.getIs_collect() == 1))
                .setCollectArticleListener(this)
                .setPlatformChoseListener(this)
                .show(getSupportFragmentManager(), SharePlatformChoseDialogFragment.class.getName());

    }


    /**
     * 音频List点击
     */
    private void audioListClick() {
        if (mAudio == null) return;
        showAudioChapterListDialog(chapterList);
    }

    /**
     * 显示音频章节列表对话框
     */
    private void showAudioChapterListDialog(final List<AudioArticleDetailInfoBean.AudioListBean> chapterItems) {
        if (chapterItems == null) return;
        try {
            AudioChapterListDialog dialog = AudioChapterListDialog.newInstance(chapterItems, chapterItems.get(mPosition).getArticle_id());
            Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(dialog.getClass().getName());
            if (dialogFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(dialogFragment).commit();
            }
            dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
            dialog.setAudioItemClickListener(new AudioChapterListDialog.AudioItemClickListener() {
                @Override
                public void audioItemClick(int position) {
                    if (chapterList != null
                            && position < chapterList.size()
                            && mPosition != position) {
                        //判断网络是否允许进行播放
                        if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                            return;
                        }
                        mPosition = position;
                        //播放下一条前先停止再播放新列表
                        resetPlayInformation();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * 定时按钮被点击
     */
    private void timersClick() {
        try {
            //实例化AudioTimerDialog
            AudioTimersDialog dialog = AudioTimersDialog.newInstance();
            Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(dialog.getClass().getName());
            if (dialogFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(dialogFragment).commit();
            }
            dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
            //为子选项设置点击事件
            dialog.setOnTimerClickListener(new AudioTimersDialog.OnTimerClickListener() {
                @Override
                public void timerClick(short selectedTimerIndex) {
                    if (audioControl == null) {
                        Toast.makeText(NewsAudioDetailActivity.this, "音频还未开始播放", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // 保存选择选项的下标
                        AudioPlayService.mSelectedTimerOption = selectedTimerIndex;
                        int mins = 0;
                        switch (selectedTimerIndex) {
                            case 0:
                                mins = 10;
                                break;
                            case 1:
                                mins = 20;
                                break;
                            case 2:
                                mins = 30;
                                break;
                            case 3:
                                mins = 60;
                                break;
                            case 4:
                                mins = 90;
                                break;
                            default:
                                break;
                        }
                        if (audioControl != null
                                && (mins != 0)) {
                            audioControl.startQuitTimer(mins, selectedTimerIndex);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * 停止定时退出
     */
    public void stopQuitTimer() {
        try {
            if (audioControl != null) {
                audioControl.stopQuitTimer();
                audioControl.closeJustPlayCurrentAudio();
            }
            closeTimer();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * 关闭刚刚播放的音频的定时
     */
    public void stopQuiteCurrentAudio() {
        try {
            if (audioControl != null) {
                audioControl.stopQuiteCurrentAudio(audioControl.getPlayUrl());
            }
            AudioPlayService.mSelectedTimerOption = -2;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Broadcasts are ignored once the activity is finishing or destroyed, or before the binder and
     * views exist. The event name is first mapped to a code from 0 to 4, and unknown names map to
     * -1 and are dropped. The second switch then acts on that code. Every path except start
     * removes the progress poller and pauses the cover animation.
     */
    @Override
    public void audioStatesChange(String type, String... args) {
        if (isFinishing()
                || isDestroyed()) return;
        if (audioControl == null
                || layPlayControl == null
                || mHandler == null
                || playProgress == null
                || tvNowTime == null) {
            return;
        }

        try {
            int playState;
            switch (type) {
                case "playStart":
                    playState = 0;
                    break;
                case "playPause":
                    playState = 1;
                    break;
                case "playError":
                    playState = 2;
                    break;
                case "playStop":
                    playState = 3;
                    break;
                case "playCompletion":
                    playState = 4;
                    break;
                default:
                    playState = -1;
                    break;
            }

            switch (playState) {
                case 0://播放服务开始播放
                    //播放按钮图案样式
                    layPlayControl.setImageResource(R.drawable.icon_book_pause);
                    if (mHandler != null) {
                        mHandler.post(mRunnable);
                    }
                    if (-2 == AudioPlayService.mSelectedTimerOption) {
                        //播放下一条或者上一条，定时关闭不变
                        stopQuitTimer();
                    }
                    // Free-listening gate: from index getAudioFreeChapterNumber() onward, playback
                    // is paused unless the login and permission check passes. With a free count of
                    // 3, indexes 0 to 2 play freely and index 3, the fourth chapter, is checked.
                    mPlaying = true;
                    //免费试听
                    if (mPosition >= AppInfoManager.getAudioFreeChapterNumber()) {

                        if (!AppInfoManager.judgeLoginAndPermission(getSupportFragmentManager(), this)) {
                            audioControl.audioPause();
                        }

                    }
                    startAnimation();
                    break;
                case 1://播放服务开始暂停
                case 2://播放出错
                    //播放按钮样式
                    layPlayControl.setImageResource(R.drawable.icon_book_paly);
                    if (mHandler != null) {
                        mHandler.removeCallbacks(mRunnable);
                    }
                    mPlaying = false;
                    pauseAnimation();

                    break;
                // On stop, the position is rewound to 0 in the service and on screen. A timer
                // option of -2 is then turned into -3, and the timer is closed in both cases, so
                // after a stop the label always reads the closed state.
                case 3://播放服务停止播放
                    //播放按钮样式
                    layPlayControl.setImageResource(R.drawable.icon_book_paly);
                    //从头开始播放
                    if (audioControl != null) {
                        audioControl.audioCurrentPositionChange(0);
                    }
                    playProgress.setProgress(0);
                    tvNowTime.setText(FhfxUtil.formatMusicTimeString(0));

                    if (mHandler != null) {
                        mHandler.removeCallbacks(mRunnable);
                    }
                    mPlaying = false;
                    pauseAnimation();

                    //定时结束播放
                    if (-2 == AudioPlayService.mSelectedTimerOption) {
                        //已经定时关闭
                        stopQuitTimer();
                        AudioPlayService.mSelectedTimerOption = -3;
                    }
                    if (-3 == AudioPlayService.mSelectedTimerOption) {
                        closeTimer();
                    }
                    break;
                // On completion the same rewind happens. The screen then stops with no follow-up
                // when there is one chapter or none. Otherwise it moves to a random other chapter,
                // or to the next one in order; the last chapter in order ends playback.
                case 4://一首播放完毕
                    //播放按钮样式
                    layPlayControl.setImageResource(R.drawable.icon_book_paly);
                    //从头开始播放
                    if (audioControl != null) {
                        audioControl.audioCurrentPositionChange(0);
                    }
                    playProgress.setProgress(0);
                    tvNowTime.setText(FhfxUtil.formatMusicTimeString(0));

                    if (mHandler != null) {
                        mHandler.removeCallbacks(mRunnable);
                    }
                    mPlaying = false;
                    pauseAnimation();

                    //定时结束播放
                    if (-2 == AudioPlayService.mSelectedTimerOption) {
                        //已经定时关闭
                        stopQuitTimer();
                        AudioPlayService.mSelectedTimerOption = -3;
                    }
                    //播放下一条
                    if (chapterList == null
                            || chapterList.size() <= 1) {
                        return;
                    }
                    //判断是否是随机播放(并且排除如果处于最后一首，则停止播放)
                    if (playRandom) {
                        // The loop draws until the index differs from the current one. This always
                        // ends once the list has at least 2 entries, which the check above
                        // ensures. With 3 chapters and mPosition 1, drawing 1 and then 2 leaves
                        // mPosition at 2.
                        Random random = new Random();
                        int currentPosition = random.nextInt(chapterList.size());
                        while (mPosition == currentPosition) {
                            currentPosition = random.nextInt(chapterList.size());
                        }
                        //重置播放下标
                        mPosition = currentPosition;
                        resetPlayInformation();

                    } else {
                        if (mPosition < chapterList.size() - 1) {
                            mPosition++;
                            resetPlayInformation();
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void audioPlayName(String name) {

    }

    /**
     * The service's total time becomes the SeekBar maximum, so progress, seeking and remaining
     * time all use the units the service reports.
     */
    @Override
    public void audioTotalTimeChange(int time) {
        if (playProgress == null
                || tvTotalTime == null) {
            return;
        }
        try {
            String totalTime = StringUtils.formatTime(time, true);
            playProgress.setMax(time);
            tvTotalTime.setText(totalTime);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * The service reports its chapter index. switchButtonVisibility may then replace that index
     * with the list position whose article id matches mAudio.
     */
    @Override
    public void audioPlayChapterPosition(int position) {
        mPosition = position;
        //设置按钮样式
        switchButtonVisibility();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks only when the user lets go of the bar, since onProgressChanged does nothing. When the
     * timer option is -2, the timer label shows max minus progress; for example, max 300000 and
     * progress 120000 leave 180000 to display.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) return;
        if (audioControl != null) {
            try {
                audioControl.audioCurrentPositionChange(seekBar.getProgress());
                //如果是定时播放退出，则修改时间为剩余播放时间
                if (-2 == AudioPlayService.mSelectedTimerOption) {
                    tvPlayTime.setText(StringUtils.formatTime((long) (seekBar.getMax() - seekBar.getProgress())));
                }
                tvNowTime.setText(StringUtils.formatTime((long) seekBar.getProgress()));
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }

        }
    }

    /**
     * 按钮样式修改
     */
    private void switchButtonVisibility() {

        if (chapterList == null
                || chapterList.isEmpty()) {
            return;
        }
        //每次初始化的时候，就重新确定当前的文章播放下标
        for (int i = 0; i < chapterList.size(); i++) {
            if (mAudio != null
                    && chapterList.get(i) != null
                    && chapterList.get(i).getArticle_id() != null
                    && mAudio.getArticle_id() != null
                    && chapterList.get(i).getArticle_id().equals(mAudio.getArticle_id())) {
                mPosition = i;
                break;
            }
        }
        try {
            //上一条按钮样式
            if (mPosition == 0) {
                layPlayLast.setClickable(false);
                layPlayLast.setImageResource(R.drawable.icon_left_last);
            } else {
                layPlayLast.setClickable(true);
                layPlayLast.setImageResource(R.drawable.icon_left_next_clickable);
            }
            //下一条按钮样式
            if (mPosition == chapterList.size() - 1) {
                layPlayNext.setClickable(false);
                layPlayNext.setImageResource(R.drawable.icon_right_next);
            } else {
                layPlayNext.setClickable(true);
                layPlayNext.setImageResource(R.drawable.icon_right_next_clickable);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * The result intent always carries "playing". It adds the chapter list only when mDataModified
     * is set. Both the back button and the system back press end up here.
     */
    private void back() {
        try {
            Intent intent = new Intent();
            if (mDataModified) {
                intent.putParcelableArrayListExtra("chapter", (ArrayList) chapterList);
            }
            intent.putExtra("playing", mPlaying);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 关闭定时退出播放器
     */
    private void closeTimer() {
        if (audioControl != null) {
            audioControl.disposeTimer();
        }
        if (tvPlayTime != null) {
            tvPlayTime.setText("定时关闭");
        }
    }

    @Override
    public void showMessage(String tipsMsg) {
        if (TextUtils.isEmpty(tipsMsg)) return;
        ToastUtils.showShort(tipsMsg);
    }

    /**
     * Applies a loaded detail. It stores the detail, records history, sets title and cover,
     * replaces the chapter list and fills playChapter. If already bound, it plays from position 0
     * on the existing binder. Otherwise it binds, and onServiceConnected starts playback. The
     * download label then follows getDownloaded(): 1 means in progress, 2 means done, and any
     * other value re-enables downloading.
     */
    @Override
    public void updateView(AudioArticleDetailInfoBean audio) {
        if (isFinishing()) return;
        if (audio == null) return;

        mAudio = audio;
        //记录音频浏览历史
        mPresenter.saveHistoryRecord(audio);

        tvTitle.setText(audio.getTitle());

        //封面
        if (!TextUtils.isEmpty(audio.getAudio_cover())) {
            Glide.with(this).load(audio.getAudio_cover()).into(imgBook);
        }
        chapterList.clear();
        if (audio.getAudio_list() != null
                && !audio.getAudio_list().isEmpty()) {
            chapterList.addAll(audio.getAudio_list());
        }

        //初始化播放的实体
        if (playChapter == null) {
            playChapter = new Chapter();
        }
        playChapter.setChapter_id(audio.getArticle_id());
        playChapter.setChapter_name(audio.getTitle());
        playChapter.setFile_length(audio.getFile_length());
        playChapter.setHttp_file_name(audio.getMp3_http_file());
        if (serviceIsStart && audioControl != null) {
            //播放前判断是否允许此操作
            if (AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                audioControl.setAudioInformation(null, null, playChapter, true);
                audioControl.audioStart(0);
                // When the timer option is -2 and the service's timer belongs to a different URL
                // than the one now playing, that timer is stopped.
                if (-2 == AudioPlayService.mSelectedTimerOption) {
                    if (!TextUtils.equals(audioControl.getPlayUrl(), audioControl.getTimerCurrentChapter())) {
                        stopQuitTimer();
                    }
                }
            }
        } else {
            //启动并绑定服务
            Intent intent = new Intent(this, AudioPlayService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        //设置按钮样式
        switchButtonVisibility();

        switch (audio.getDownloaded()) {
            case 1:
                //正在下载
                layDownload.setEnabled(false);
                tvDownloadState.setText("下载中");

                break;
            case 2:
                //已下载
                layDownload.setEnabled(false);
                tvDownloadState.setText("已下载");
                break;
            default:
                //未下载到本地
                tvDownloadState.setText("下载");
                layDownload.setEnabled(true);
                break;
        }
    }

    @Override
    public void commentResult(boolean isSuccess, boolean commentAttributeExist, String tipsMsg) {
        if (isFinishing()) return;
        if (mPopWindowComment == null) return;
        if (isSuccess) {
            if (mComment_edit != null) {
                mComment_edit.setText("");
            }
            ToastStaticUtils.showShortMessage(tipsMsg);
        } else {
            if (commentAttributeExist) {
                ToastStaticUtils.showShortMessage("评论失败，请稍后再试~");
            } else {
                ToastStaticUtils.showShortMessage(tipsMsg);
            }

        }

        if (mPopWindowComment.isShowing()) {
            mPopWindowComment.dismiss();
        }

    }




    @Override
    public void collectResult(boolean isSuccess, boolean attributeDataExist, String actionType, String tipsMsg) {
        if (isFinishing()) return;
        switch (actionType) {
            case ACTION_TYPE_ADD:
                if (isSuccess) {
                    ToastStaticUtils.showShortMessage(getString(R.string.collect_ok));
                    mAudio.setIs_collect(1);
                } else {
                    mAudio.setIs_collect(0);
                    if (attributeDataExist) {
                        ToastStaticUtils.showShortMessage(getString(R.string.collect_fail));
                    } else {
                        ToastStaticUtils.showShortMessage(tipsMsg);
                    }

                }
                break;
            case ACTION_TYPE_CANCEL:
                if (isSuccess) {
                    ToastStaticUtils.showShortMessage(getString(R.string.uncollect_ok));
                    mAudio.setIs_collect(0);
                } else {
                    mAudio.setIs_collect(1);
                    if (attributeDataExist) {
                        ToastStaticUtils.showShortMessage(getString(R.string.uncollect_fail));
                    } else {
                        ToastStaticUtils.showShortMessage(tipsMsg);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * On connect it stores the binder and, if a detail is already loaded and the permission check
     * passes, hands playChapter to the service. It resumes when the service's current URL equals
     * this chapter's file URL. It starts from 0 when the URL differs or is empty. The timer check
     * then matches the one in updateView.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                if (service instanceof AudioPlayService.AudioControlBinder) {
                    serviceIsStart = true;
                    audioControl = (AudioPlayService.AudioControlBinder) service;
                    if (mAudio != null) {
                        //播放前判断是否允许此操作
                        if (AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {

                            audioControl.setAudioInformation(null, null, playChapter, true);
                            if (!TextUtils.isEmpty(audioControl.getPlayUrl())) {
                                if (TextUtils.equals(audioControl.getPlayUrl(), playChapter.getHttp_file_name())) {
                                    audioControl.audioStart();
                                } else {
                                    audioControl.audioStart(0);
                                }
                            } else {
                                audioControl.audioStart(0);
                            }
                            if (-2 == AudioPlayService.mSelectedTimerOption) {
                                if (!TextUtils.equals(audioControl.getPlayUrl(), audioControl.getTimerCurrentChapter())) {
                                    stopQuitTimer();
                                }
                            }

                        }
                    }

                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            audioControl = null;
        }
    };

    /**
     * Polls the service once a second and posts itself again until removeCallbacks runs or
     * mHandler is null. A position greater than the bar maximum is skipped so the bar is never
     * pushed past its end. The timer label shows the remaining time only when the option is -2.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (audioControl != null
                        && tvNowTime != null
                        && playProgress != null) {
                    int currentPosition = audioControl.audioCurrentPosition();
                    if (currentPosition <= playProgress.getMax()) {
                        tvNowTime.setText(StringUtils.formatTime((long) currentPosition));
                        playProgress.setProgress(currentPosition);
                        //如果是定时播放退出，则修改时间为剩余播放时间
                        if (-2 == AudioPlayService.mSelectedTimerOption) {
                            tvPlayTime.setText(StringUtils.formatTime((long) (playProgress.getMax() - currentPosition)));
                        }
                    }
                }

                if (mHandler != null) {
                    mHandler.postDelayed(this, 1000);
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }

        }
    };

    /**
     * 开始旋转动画
     */
    private void startAnimation() {
        if (mRotateAnimation == null) return;
        // 恢复执行
        if (mRotateAnimation.isPaused()) {
            mRotateAnimation.resume();
        } else {
            mRotateAnimation.start();
        }
    }

    /**
     * 暂停旋转动画
     */
    private void pauseAnimation() {
        if (mRotateAnimation == null) return;
        // 暂停
        mRotateAnimation.pause();
    }

    /**
     * 完全结束旋转动画
     */
    private void cancelAnimation() {
        if (viewBookCover == null || mRotateAnimation == null) return;

        viewBookCover.clearAnimation();
        if (mRotateAnimation == null) return;

        mRotateAnimation.cancel();
        mRotateAnimation = null;

    }


    /**
     * Shares the loaded item's title and text with HTML markup removed through Html.fromHtml,
     * together with its image and URL. Nothing is shared before a detail has loaded.
     */
    @Override
    public void platformClick(String platformName) {
        if (mAudio == null) return;

        UmShareUtil.share(
                this,
                platformName,
                String.valueOf(Html.fromHtml(mAudio.getShare_title().trim())),
                String.valueOf(Html.fromHtml(mAudio.getShare_content().trim())),
                mAudio.getShare_image(),
                mAudio.getShare_url());
    }

    /**
     * Runs when the comment popup closes, however it closes, and restores full window opacity.
     */
    @Override
    public void onDismiss() {
        showPopWindowBackground(false);
    }

    /**
     * 下载音频
     */
    private void download() {
        //判断网络是否允许进行播放
        if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
            return;
        }
        if (!AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) return;
        if (mAudio == null
                || !TextUtils.equals("1", mAudio.getHas_audio())
                || TextUtils.isEmpty(mAudio.getMp3_http_file())) {
            ToastStaticUtils.showShortMessage("没有音频可供下载");
        } else {
            NewsAudio audio = BeanConvertUtils.audioArticleDetailInfoBean2NewsAudio(mAudio);
            if (audio == null) {
                ToastStaticUtils.showShortMessage("没有音频可供下载");
            } else {
                //先保存专辑信息
                saveColumnInfo();
                DownloadHelper.download(audio);
                tvDownloadState.setText(R.string.downloading);
                layDownload.setEnabled(false);
            }
        }
    }


    /**
     * 下载完成后，若是当前音频则更新下载状态
     */
    private void downloadComplete(MessageEvent event) {
        if (event == null) return;
        if (mAudio == null
                || TextUtils.isEmpty(mAudio.getArticle_id())
                || TextUtils.isEmpty(mAudio.getMp3_http_file())) {
            //无需处理
        } else {
            String tempId = mAudio.getArticle_id() + "," + mAudio.getMp3_http_file();
            if (TextUtils.equals(tempId, event.getId())) {
                tvDownloadState.setText(R.string.downloaded);
            }
        }
    }

    /**
     * 保存专辑表
     */
    private void saveColumnInfo() {
        if (mAudio == null
                || TextUtils.isEmpty(classId)) return;
        long currentTime = System.currentTimeMillis();
        NewsColumn column = new NewsColumn(
                classId,
                mAudio.getAudio_cover(),
                getIntent().getStringExtra(EXTRA_NAME),
                "0",
                -1,
                currentTime,
                currentTime,
                false);
        DownloadHelper.download(column);
    }

    /**
     * Handles the posted events by their source code. Source 6 shows the event's URL field in the
     * timer label. Source 7 resets the label only while the timer option is -3. Source 11 is
     * passed to downloadComplete.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (tvPlayTime == null || event == null) {
            return;
        }
        //定时播放
        if (event.getSource() == 6) {
            tvPlayTime.setText(event.getUrl());
        } else if (event.getSource() == 7
                && -3 == AudioPlayService.mSelectedTimerOption) {
            tvPlayTime.setText("定时关闭");
        } else if (event.getSource() == 11) {
            downloadComplete(event);
        }
    }

    /**
     * Chooses cancel when the item is already collected and add otherwise, and only for a
     * logged-in user. The result comes back through collectResult.
     */
    @Override
    public void collectArticle() {
        if (mAudio == null) return;
        if (AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {

            mPresenter.doNewsArticleCollection(
                    mAudio.getArticle_id(),
                    mAudio.getArticle_attr(),
                    String.valueOf(mAudio.getClass_id()),
                    (mAudio.getIs_collect() == 1) ? ACTION_TYPE_CANCEL : ACTION_TYPE_ADD);
        }
    }

    /**
     * Forwards the result to UMShareAPI so the share SDK receives the callbacks of the platform
     * screens it opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
