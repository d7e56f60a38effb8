/*
 * Shows one video news item and its discussion. The activity reads module, class and video ids
 * from its intent, asks a NewsVideoDetailsContract presenter for the details, and gets the
 * article, list sections and comment pages back through the View callbacks, which fill a
 * RecyclerView, a video player and its media controller. Comment, reply, collect, support, share
 * and download actions go through onClick and the nested OnClickListenerImpl to the presenter,
 * except replies to a comment, which call the news API directly. The loaded article in mArticle
 * drives playback, downloading and the read statistic sent from onDestroy. EventBus is registered
 * from onResume to onStop, and a matching download event there marks the download button as done.
 */
package com.cyrano.somnambulist.ui.activity.newspaper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.cyrano.downloadlibrary.bean.Video;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.api.scheduler.IoMainSchedulerForObservable;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.NewsVideoDetailsCategory;
import com.cyrano.somnambulist.function.bean.NewsVideoListInfo;
import com.cyrano.somnambulist.function.bean.OnceReadParams;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;
import com.cyrano.somnambulist.function.bean.newspaper.CommentReply;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.mvp.contract.newspaper.NewsVideoDetailsContract;
import com.cyrano.somnambulist.mvp.presenter.ModulePublicPresenter;
import com.cyrano.somnambulist.mvp.presenter.news.NewsVideoDetailsPresenter;
import com.cyrano.somnambulist.ui.adapter.news.NewsVideoDetailsAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleReplyAdapter;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.utils.UniversalMediaController;
import com.cyrano.somnambulist.utils.UniversalVideoView;
import com.cyrano.somnambulist.utils.ViewUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 视频新闻详情
 */

public class NewspaperVideoDetailsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        NewsVideoDetailsContract.View, View.OnClickListener, SharePlatformChoseDialogFragment.PlatformChoseListener,
        BaseQuickAdapter.RequestLoadMoreListener, UniversalVideoView.VideoViewCallback, UniversalMediaController.VideoDownloadListener {

    //评论列表 所需要的 回复显示的信息
    private List<CommentReply> mReplys;
    /**
     * Adapter for the reply list inside the reply popup; a new one is built each time that popup
     * opens, and it is refreshed when a reply is posted.
     */
    private ArticleReplyAdapter mArticleReplyAdapter;
    /**
     * Built again on every call to showCommentPopupWindowReply, so it always refers to the most
     * recently opened reply list.
     */
    private PopupWindow mPopWindowReply;//显示回复
    /**
     * Input popup for replying to one comment; built again by showCommentPopupWindow each time the
     * reply box is opened.
     */
    private PopupWindow mPopWindowReplyComment;//显示回复的评论对话框
    private TextView mReplyListTopTitle, mReplyTitleText;//评论标题,几条回复
    private EditText mComment_edit;
    /**
     * Kept equal to mReplys.size() after a reply is posted, so both reply-count titles show the
     * same number.
     */
    private int mNums; //有多少条回复
    /**
     * Screen size in pixels, captured once in initView and used to size the reply popups.
     */
    private int width_window, height_window;

    /**
     * Intent extra keys, read in initData on first launch and again in onNewIntent when the
     * activity is reused.
     */
    public static final String EXTRA_MODULE_ID = "videoModuleId";
    public static final String EXTRA_CLASS_ID = "videoClassId";
    public static final String EXTRA_VIDEO_ID = "videoId";
    public static final String OPERATE_TYPE_ADD = "1";//加1
    public static final String OPERATE_TYPE_CANCLE = "2";//取消
    /**
     * The three ids are passed to the presenter to load details and reused as parameters when
     * posting a reply.
     */
    private String moduleId;
    private String classId;
    private String videoId;
    /**
     * Start of reading in whole seconds since the epoch, as a string; set when an article arrives,
     * and needed before sendOnceReadToService reports anything.
     */
    private String startReadTime;//开始阅读时间

    //TOP
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_settings)
    ImageView imgSetting;
    @BindView(R.id.layout_top)
    ConstraintLayout layoutTop;
    //CENTER
    @BindView(R.id.videoView)
    UniversalVideoView videoView;
    @BindView(R.id.media_controller)
    UniversalMediaController mediaController;
    @BindView(R.id.lay_video)
    FrameLayout videoLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.comment_bt)
    CheckBox commentBt;
    @BindView(R.id.collect_bt)
    CheckBox collectBt;
    @BindView(R.id.share_bt)
    ImageView shareBt;

    /**
     * The window's content view, used as the anchor that places the comment popup at the bottom of
     * the screen.
     */
    private View mRootView = null;
    /**
     * Input of the top-level comment popup; stays null until initAndShowCommentPopupWindow first
     * runs, so commitComment returns early before that.
     */
    private EditText editText = null;
    private LinearLayout mCommentSubmit = null;
    /**
     * Top-level comment popup, created on the first comment click and reused on later ones.
     */
    private PopupWindow mPopWindow = null;
    /**
     * Download button that lives inside the media controller's layout; its enabled state and image
     * show whether the video can be downloaded, is downloading, or is done.
     */
    private ImageView imgDownload = null;//下载按钮
    private NewsVideoDetailsContract.Presenter mPresenter = null;
    private NewsVideoDetailsAdapter mAdapter = null;
    private LinearLayoutManager mLayoutManager = null;
    /**
     * Sections shown by mAdapter. Index 0 holds the article used by supportFailure, and
     * clearAndUpdateView keeps the comment section at index 2, which updateCommentList relies on.
     */
    private List<NewsVideoDetailsCategory> mList = null;
    /**
     * Click handler for adapter items; its reference to this activity is cleared in onDestroy.
     */
    private OnClickListenerImpl mOnClickListener = null;
    /**
     * Updated by onScaleChange; when true, the back key leaves fullscreen instead of closing the
     * screen.
     */
    private boolean mIsFullscreen = false;//是否全屏
    /**
     * Seek target applied every time updateVideoView sets up the player; saved and restored with
     * the instance state.
     */
    private int mSeekPosition = 0;// 播放进度
    /**
     * Video area size worked out in setVideoAreaSize; onScaleChange uses the height in normal mode
     * and the width as the container height in fullscreen.
     */
    private int cachedWidth = 0;//视频宽度
    private int cachedHeight = 0;//视频高度
    private VideoArticleDetailBean.VideoInfoBean mArticle;//视频详情
    /**
     * Spinning animation shown on the download button while a download runs; loaded once in
     * initData and shared by updateView, download and onMessageEvent.
     */
    private Animation mRotateAnimation = null;//动画

    /**
     * Bundle key for mSeekPosition.
     */
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";

    // 分享面板
    private SharePlatformChoseDialogFragment choseDialogFragment;

    @Override
    public int getResId() {
        return R.layout.activity_newspaper_video_play;
    }

    /**
     * Runs on every return to the screen: it attaches the presenter again, sets the player up
     * again from the current article, and registers for EventBus events, which onStop removes
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setColor(this, Color.WHITE, 1);
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
        // Does nothing until an article has loaded; after that it calls updateVideoView again so
        // playback is set up at mSeekPosition.
        resetVideoView();
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, matching the registration in onResume, so download
        // events are only handled while the screen is visible.
        EventBusUtils.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Sent first, while mArticle and startReadTime are still set, so the read time of the
        // shown article is reported before teardown.
        sendOnceReadToService();
        if (null != mPresenter) {
            mPresenter.detachView();
        }

        if (null != mOnClickListener) {
            // Clears the listener's back-reference so adapter views that still hold the listener
            // no longer reach this activity.
            mOnClickListener.destroy();
        }
        if (null != mAdapter) {
            mAdapter.destroy();
        }
        if (null != mediaController) {
            mediaController.destroy();
        }
        // The rotate animation is cancelled only if it started, which happens while a download is
        // in progress.
        if (null != mRotateAnimation && mRotateAnimation.hasStarted()) {
            mRotateAnimation.cancel();
        }
        //视频已经退出
        FhfxUtil.isFinish = true;
        super.onDestroy();
    }

    /**
     * 发送单次阅读记录到网络
     */
    private void sendOnceReadToService() {
        // Reports only when an article has loaded and a start time exists. Both times are whole
        // seconds; for example, a start of "1000" and a clock of 1065000 ms gives an end of
        // "1065", a 65-second read.
        if (null != mArticle && !TextUtils.isEmpty(startReadTime)) {
            OnceReadParams param = new OnceReadParams(String.valueOf(mArticle.getModule_id())//模块编号
                    , String.valueOf(mArticle.getClass_id())//类型编号
                    , mArticle.getArticle_attr()//文章属性
                    , mArticle.getArticle_id()//文章编号
                    , startReadTime//开始阅读时间戳
                    , String.valueOf(System.currentTimeMillis() / 1000));//结束阅读时间戳
            // Sends the read record through a static call on ModulePublicPresenter, so no attached
            // view is needed at this point of destruction.
            ModulePublicPresenter.StatisticsReadCount(param);
        }
    }

    @Override
    public void initData() {
        // The ids may stay null if the extras are missing; they are passed to the presenter as
        // they are.
        if (null != getIntent()) {
            moduleId = getIntent().getStringExtra(EXTRA_MODULE_ID);
            classId = getIntent().getStringExtra(EXTRA_CLASS_ID);
            videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        }
        // The presenter is created and attached here, before start() asks it for details; onResume
        // attaches it again later.
        mPresenter = new NewsVideoDetailsPresenter();
        mPresenter.attachView(this);
        // Loaded once here so every download path shares and checks the same animation instance.
        mRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
    }

    @Override
    public void initView() {
        // Looked up from the decor view so popups can be shown over the whole content area.
        mRootView = getWindow().getDecorView().getRootView().findViewById(android.R.id.content);//获取根视图
        mLayoutManager = new LinearLayoutManager(this);
        // The download button belongs to the media controller's layout, so it is found through the
        // controller and not the activity.
        imgDownload = (ImageView) mediaController.findViewById(R.id.img_download);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //适配器初始化
        mList = new ArrayList<>();
        // The adapter gets the live mList, so later changes to the list followed by a notify call
        // update the screen.
        mAdapter = new NewsVideoDetailsAdapter(mList, this);
        recyclerView.setAdapter(mAdapter);
        //屏幕宽高
        DisplayMetrics metrics = DimenUtils.getScreenSize();
        // Stored for the reply popups, which are as wide as the screen and as tall as the screen
        // minus the status bar.
        width_window = metrics.widthPixels;
        height_window = metrics.heightPixels;
        recyclerView.setHasFixedSize(true);
        //视频已经开启
        FhfxUtil.isFinish = false;
        // Lets the video container take focus so it does not pass key handling to other views.
        videoLayout.setFocusable(true);
        videoLayout.setFocusableInTouchMode(true);
        videoView.setMediaController(mediaController);
        // On completion the player rewinds to the start instead of staying on the last frame.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.seekTo(0);
            }
        });
    }

    @Override
    public void initListener() {
        // Bottom bar and top bar views all go to this activity's onClick, which switches on the
        // view id.
        imgBack.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        commentBt.setOnClickListener(this);
        collectBt.setOnClickListener(this);
        shareBt.setOnClickListener(this);
        mOnClickListener = new OnClickListenerImpl(this);
        // Items inside the list, such as support, empty-comment and reply buttons, use the
        // separate OnClickListenerImpl.
        mAdapter.setOnClickListener(mOnClickListener);
        // Scrolling to the end of the list calls onLoadMoreRequested, which asks the presenter for
        // the next comment page.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mediaController.setDownloadListener(this);
    }

    @Override
    public void start() {
        // Uses the ids read in initData; the results come back through the updateView and
        // clearAndUpdateView callbacks.
        mPresenter.getNewsVideoDetails(moduleId, classId, videoId);
        if (null != mediaController && null != imgDownload) {
            mediaController.setOnClickListener(this);
            // The download button stays disabled until updateView(article) sets it from the
            // article's download status.
            imgDownload.setEnabled(false);
            imgDownload.setSelected(false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // TextUtils.equals treats two nulls as equal, so an intent without a video id is ignored
        // when the current id is also null.
        String tmpVideoId = intent.getStringExtra(EXTRA_VIDEO_ID);
        if (TextUtils.equals(tmpVideoId, videoId)) {
            // Same video: keeps the current playback and list instead of reloading them.
            return;
        }
        // Replaces the stored intent so later getIntent calls see the new ids.
        setIntent(intent);
        videoId = tmpVideoId;
        moduleId = intent.getStringExtra(EXTRA_MODULE_ID);
        classId = intent.getStringExtra(EXTRA_CLASS_ID);
        mPresenter.getNewsVideoDetails(moduleId, classId, videoId);
        //回到顶部
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in fullscreen is consumed after leaving fullscreen; otherwise the activity finishes
        // and the key is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsFullscreen) {
                mediaController.exitFullScreen();
                return true;
            } else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("WrongConstant")
    public void initAndShowCommentPopupWindow() {
        // Inflates the comment input box; its submit area is wired to onClick, which sends the
        // text through commitComment.
        View popView = getLayoutInflater().inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
        //获取并且显示焦点
        editText = (EditText) popView.findViewById(R.id.comment_edit);
        mCommentSubmit = (LinearLayout) popView.findViewById(R.id.issue_Linear);
        //1、设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //2、请求获得焦点
        editText.requestFocus();
        //3、调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) getSystemService(NewspaperVideoDetailsActivity.this.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        //初始化
        int windowWidth = ScreenUtils.getScreenWidth();
        // The popup is 10% of the screen height, for example 192 px on a 1920 px screen, and as
        // wide as the screen.
        int windowHeight = (int) (ScreenUtils.getScreenHeight() * 0.1);
        mPopWindow = new PopupWindow(popView, windowWidth, windowHeight, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);//设置PopupWindow可获得焦点
        mPopWindow.setOutsideTouchable(true);//设置PopupWindow可触摸
        mPopWindow.setContentView(popView);//设置PopupWindow的View
        // Each call sets the whole soft input mode, so SOFT_INPUT_ADJUST_RESIZE from the next line
        // is the mode that stays in effect.
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss the edit text loses focus so the keyboard is not asked for again when
                // the screen regains focus.
                showPopWindowBackground(false);
                editText.clearFocus();
            }
        });
        // Shown right after it is built, anchored at the bottom centre of the inflated view's
        // root.
        mPopWindow.showAtLocation(popView.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//设置PopupWindow显示在底部

        mCommentSubmit.setOnClickListener(this);
    }

    private void commentClick() {
        // No comments before the article has loaded through the presenter.
        if (null == mPresenter.getArticle()) {
            return;
        }
        // Stops here when the article's is_allowcomment value does not allow comments, as decided
        // by ViewUtil.checkAllowComment.
        if (!ViewUtil.checkAllowComment(mPresenter.getArticle().getIs_allowcomment(), getSupportFragmentManager())) {
            return;
        }
        // Only a logged-in user reaches the popup; the login check gets the fragment manager it
        // may need.
        if (AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            showPopWindowBackground(true);
            if (null == mPopWindow) {
                initAndShowCommentPopupWindow();
            }
            if (null != editText) {
                editText.requestFocus();
            }
            // Shows the popup at the bottom of the content root and then opens the keyboard on the
            // input.
            mPopWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            KeyboardUtils.showSoftInput(editText);
        }
    }

    private void commentButtonClick() {
        // The checkbox has already flipped when onClick runs. Checked jumps down to comments,
        // unchecked returns to the top.
        if (commentBt.isChecked()) {//评论
            // Scrolls only when the comment section is below the current scroll offset. The target
            // leaves half the screen width above it. For example, a location of 2400, a scroll of
            // 400 and a width of 1080 give a scroll of 2400 - 400 - 540 = 1460 px.
            if (mAdapter.getCommentRecyclerViewLocation() > DimenUtils.getScrollYDistance(mLayoutManager))
                recyclerView.smoothScrollBy(0, mAdapter.getCommentRecyclerViewLocation() - DimenUtils.getScrollYDistance(mLayoutManager) - DimenUtils.getScreenSize().widthPixels / 2);
        } else {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The mAdapter check limits saving to after initView has run.
        if (null != mAdapter) {
            outState.putInt(SEEK_POSITION_KEY, getSeekPosition());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the seek target, which the next updateVideoView call applies through
        // videoView.seekTo.
        if (null != savedInstanceState && null != mAdapter) {
            setSeekPosition(savedInstanceState.getInt(SEEK_POSITION_KEY));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void updateView(List<NewsVideoDetailsCategory> item) {
        // A null or empty result leaves the current sections on screen instead of clearing them.
        if (null == mList || null == item || item.isEmpty()) {
            return;
        }
        mList.clear();
        mList.addAll(item);
        // Recommend heights are counted after the adapter is notified, once it holds the new
        // sections.
        mAdapter.notifyDataSetChanged();
        mAdapter.countRecommendHeight();
    }

    @Override
    public void updateView(VideoArticleDetailBean.VideoInfoBean article) {
        if (null == article || null == collectBt) {
            return;
        }
        // Kept as the article for playback, download, support and the read statistic.
        mArticle = article;
        // Each new article, including one loaded through onNewIntent, restarts the read clock.
        startReadTime = String.valueOf(System.currentTimeMillis() / 1000);
        //收藏
        collectBt.setChecked(1 == article.getIs_collect());
        updateVideoView(article);
        saveHistoryRecord();
        if (null != imgDownload && null != mediaController) {
            // Download status 0 enables the button with the not-downloaded image. Status 1 shows
            // the downloading image and a spinning animation. Any other value shows the downloaded
            // image, and the button stays disabled in both of those cases.
            if (article.getDownload().shortValue() == 0) {
                imgDownload.setEnabled(true);
                imgDownload.setImageResource(R.drawable.video_download_false);
            } else if (1 == article.getDownload().shortValue()) {
                imgDownload.setEnabled(false);
                imgDownload.setImageResource(R.drawable.ic_downloading_video);
                // Starts the animation only if it has not started yet, so a running spin is not
                // restarted.
                if (null != mRotateAnimation && !mRotateAnimation.hasStarted()) {
                    imgDownload.setAnimation(mRotateAnimation);
                    mRotateAnimation.start();
                }
            } else {
                imgDownload.setEnabled(false);
                imgDownload.setImageResource(R.drawable.video_download_true);
            }
        }
    }

    @Override
    public void clearAndUpdateView(NewsVideoDetailsCategory category) {
        // Load-more is turned back on for both the outer list and the nested comment list before a
        // new comment section is applied.
        if (null != mAdapter && null != mAdapter.getCommentListAdapter()) {
            mAdapter.setEnableLoadMore(true);
            mAdapter.getCommentListAdapter().setEnableLoadMore(true);
        }
        if (null == mList) {
            return;
        }
        try {
            // When both the current last section and the new one are type-3 comment sections whose
            // first comment has an empty article id, load-more is ended, footers are removed, and
            // the list is left unchanged.
            if ( 0 != mList.size()
                    && null != mList.get(mList.size() - 1)
                    && null != mList.get(mList.size() - 1).getCommentList()
                    && 0 != mList.get(mList.size() - 1).getCommentList().size()
                    && 3 == mList.get(mList.size() - 1).getItemType()
                    && TextUtils.isEmpty(mList.get(mList.size() - 1).getCommentList().get(0).getArticle_id())
                    && null != category.getCommentList()
                    && 0 != category.getCommentList().size()
                    && 3 == category.getItemType()
                    && TextUtils.isEmpty(category.getCommentList().get(0).getArticle_id())) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd(true);
                mAdapter.removeAllFooterView();
                return;
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
        // Trims the list to its first two sections so the new category always becomes index 2. For
        // example, size 4 removes indices 3 and 2, then appends. Size 2 just appends.
        if (3 <= mList.size()) {
            for (int i = mList.size() - 1; i > 1; i--) {
                mList.remove(i);
            }
        }
        mList.add(category);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCommentList(List<CommentListItem> info) {
        // Needs a comment section at index 2 with a list and a non-empty page. Otherwise the page
        // is dropped.
        if (null == mList || 3 > mList.size() || null == mList.get(2) || null == mList.get(2).getCommentList() || null == info || info.isEmpty()) {
            return;
        }
        // Appends to the section's own comment list, so only the nested comment adapter has to be
        // notified.
        mList.get(2).getCommentList().addAll(info);
        if (null != mAdapter && null != mAdapter.getCommentListAdapter()) {
            mAdapter.getCommentListAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void loadEnd() {
        if (null != mAdapter) {
            // Marks the end of loading and turns load-more off, so no further page requests are
            // made until clearAndUpdateView turns it back on.
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void commitComment() {
        if (null == mPresenter || null == editText) {
            return;
        }
        // Sends the trimmed input; commentSuccess later closes the popup and clears the text.
        mPresenter.commitComment(editText.getText().toString().trim());
    }

    @Override
    public void collect() {
        // The click has already checked the box, so a missing presenter or a user who is not
        // logged in forces it back to unchecked.
        if (null == mPresenter || !AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            collectBt.setChecked(false);
            return;
        }
        mPresenter.collect();
    }

    @Override
    public void commentSuccess() {
        showMessage(getString(R.string.comment_success));
        if (null != mPopWindow) {
            mPopWindow.dismiss();
        }
        // Clears the input so the next comment starts empty.
        editText.setText("");
    }

    @Override
    public void supportFailure(String message) {
        showMessage(message);
        // Needs the support checkbox and the article in section 0 to undo the change made by
        // support().
        if (null == mAdapter || null == mAdapter.getBtSupport() || null == mList || mList.isEmpty() || null == mList.get(0) || null == mList.get(0).getArticle()) {
            return;
        }
        CheckBox btSupport = mAdapter.getBtSupport();
        // Reverses the change from support() and turns the button back on. For example, 5
        // unchecked became 6 checked; on failure it flips back to unchecked and 6 - 1 gives 5. The
        // count never goes below 0.
        btSupport.setChecked(!btSupport.isChecked());
        btSupport.setEnabled(true);
        try {
            int supportNum = Integer.parseInt(btSupport.getText().toString().trim());
            mList.get(0).getArticle().setIs_support(btSupport.isChecked() ? 1 : 0);
            mList.get(0).getArticle().setSupport_count("" + (btSupport.isChecked() ? (supportNum + 1) : (supportNum > 0 ? supportNum - 1 : 0)));
            btSupport.setText(mList.get(0).getArticle().getSupport_count());
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void collectSuccess() {
        if (null == mPresenter || null == mPresenter.getArticle()) {
            return;
        }
        collectBt.setChecked(1 == mPresenter.getArticle().getIs_collect());
    }

    @Override
    public void support() {
        // Stops before any request when the support button or presenter is not available.
        if (null == mAdapter || null == mAdapter.getBtSupport() || null == mPresenter) {
            return;
        }
        // Sends the support request for the current article with the literal operate type "1",
        // then updates the screen at once.
        mPresenter.support(mArticle.getArticle_id(), mArticle.getArticle_attr(), "1");
        CheckBox btSupport = mAdapter.getBtSupport();
        // Disabled while the request runs; supportFailure turns it back on.
        btSupport.setEnabled(false);
        try {
            int supportNum = Integer.parseInt(btSupport.getText().toString().trim());
            // The checkbox has already toggled. Checked adds one, unchecked subtracts one with a
            // floor of 0. For example, "7" checked gives "8" and "0" unchecked stays "0". The new
            // values are then copied into the article in section 0.
            btSupport.setText("" + (btSupport.isChecked() ? (supportNum + 1) : (supportNum > 0 ? supportNum - 1 : 0)));
            mList.get(0).getArticle().setIs_support(btSupport.isChecked() ? 1 : 0);
            mList.get(0).getArticle().setSupport_count(btSupport.getText().toString());
        } catch (NumberFormatException e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void onClick(View view) {
        // Routes bottom bar, top bar and popup button clicks by view id.
        switch (view.getId()) {
            case R.id.comment_bt://跳转到评论
                commentButtonClick();
                break;
            case R.id.tv_comment://评论
                commentClick();
                break;
            case R.id.collect_bt://收藏
                collect();
                break;
            case R.id.share_bt://分享
            // The share button and the settings icon open the same share dialog.
            case R.id.img_settings:
                showShareDialog();
                break;
            case R.id.img_back://返回关闭activity
                finish();
                break;
            case R.id.img_download: //下载按钮
                download();
                break;
            case R.id.issue_Linear://提交评论
                // issue_Linear is the submit area of the top-level comment popup.
                commitComment();
                break;
        }
    }

    private void updateVideoView(VideoArticleDetailBean.VideoInfoBean article) {
        // An article without a video path closes the player instead of loading one.
        if (null == article || TextUtils.isEmpty(article.getVideo_path())) {
            videoView.closePlayer();
            return;
        }
        // Builds the title, duration and cover the media controller shows from the article fields.
        NewsVideoListInfo info = new NewsVideoListInfo();
        info.setVideo_url(article.getVideo_path());
        info.setVideo_name(StringUtils.securityStr(article.getTitle()));
        info.setVideo_duration(article.getFile_length());
        info.setVideo_image(article.getVideo_cover());
        mediaController.setTitle(StringUtils.securityStr(article.getTitle()));
        mediaController.setVideoInfo(info);
        // Sets the path and decides between autoplay and pause before seeking to the saved
        // position.
        setVideoAreaSize(info.getVideo_url());
        videoView.setVideoViewCallback(this);
        videoView.seekTo(mSeekPosition);
        // Automatic rotation is off, so fullscreen changes come only through onScaleChange.
        videoView.setAutoRotation(false);
    }

    private void setVideoAreaSize(String filePath) {
        // The height keeps a 375:211 ratio to the screen width. For example, 1080 px gives 1080 *
        // 211 / 375 = 607 px, since integer division drops the fraction.
        cachedWidth = DimenUtils.getScreenSize().widthPixels;
        cachedHeight = cachedWidth * 211 / 375;
        videoView.setVideoPath(filePath);
        videoView.requestFocus();
        // Plays at once only when the Wi-Fi setting is on and Wi-Fi is connected; otherwise the
        // video is loaded paused.
        if (AppInfoManager.getSettingsSharedPreferences().getWifiState() && NetworkUtils.isWifiConnected()) {
            videoView.start();
        } else {
            videoView.pause();
        }
    }

    private void reply(View view) {
        // Stops quietly unless the clicked view carries a CommentListItem under tag_entity.
        if (null == view || null == view.getTag(R.id.tag_entity) || !(view.getTag(R.id.tag_entity) instanceof CommentListItem)) {
            return;
        }
        CommentListItem item = (CommentListItem) view.getTag(R.id.tag_entity);
        showCommentPopupWindowReply(item);
    }

    @SuppressLint({"WrongConstant", "DefaultLocale"})
    private void showCommentPopupWindowReply(final CommentListItem item) {
        // A null or empty reply list gives a count of 0, shown as "0条回复".
        if (item.getReply() != null && item.getReply().size() > 0) {
            mNums = item.getReply().size();
        } else {
            mNums = 0;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_article_details_bottom_replylist, null);
        // The reply popup fills the screen height minus the status bar.
        int windowHeight = height_window - DimenUtils.getStatusBarHeight();


//打开评论
        TextView bottonedit = (TextView) view.findViewById(R.id.bottonedit);
        //点击评论，弹出键盘
        bottonedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reply input for this comment only for a logged-in user.
                if (AppInfoManager.judgeLogin(getSupportFragmentManager(), NewspaperVideoDetailsActivity.this)) {
                    showCommentPopupWindow(item);
                }
            }
        });

        ScrollView replyScroll = (ScrollView) view.findViewById(R.id.replyScroll);

        LinearLayout replyLinear = (LinearLayout) view.findViewById(R.id.replyLinear);
        LinearLayout closebtn = (LinearLayout) view.findViewById(R.id.reply_closebtn);
        closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the reply list popup that is currently stored in the field.
                mPopWindowReply.dismiss();
            }
        });

//评论内容
        ImageView commentReply_headImg = (ImageView) view.findViewById(R.id.commentReply_headImg);
        Glide.with(this).load(item.getUser_avatar()).into(commentReply_headImg);
        TextView commentReply_Text = (TextView) view.findViewById(R.id.commentReply_Text);
        commentReply_Text.setText(item.getContent());
        TextView commentReply_userName = (TextView) view.findViewById(R.id.commentReply_userName);
        commentReply_userName.setText(item.getNick_name());
        TextView commentReply_Time = (TextView) view.findViewById(R.id.commentReply_Time);
        commentReply_Time.setText(StringUtils.securityStr(item.getOperate_time()));
//回复标题
        mReplyTitleText = (TextView) view.findViewById(R.id.replyTitleText);
        // Both titles show the same count and are updated together when a reply is posted.
        mReplyTitleText.setText(String.format("%d条回复", mNums));
        mReplyListTopTitle = (TextView) view.findViewById(R.id.replyListTopTitle);
        mReplyListTopTitle.setText(String.format("%d条回复", mNums));

        LinearLayout commentReply_Linear2 = (LinearLayout) view.findViewById(R.id.commentReply_like_Linear);
        TextView commentReply_likeNum = (TextView) view.findViewById(R.id.commentReply_likeNum);
        ImageView commentReply_likeState = (ImageView) view.findViewById(R.id.commentReply_likeState);
        TextView like_bottom_btn = (TextView) view.findViewById(R.id.like_bottom_btn);


        CustomListView replylistviwe = (CustomListView) view.findViewById(R.id.replylistviwe);
        // mReplys is the comment's own reply list. A null list is replaced by a new one stored
        // back on the item, so replies added later stay with the comment.
        mReplys = item.getReply();

        if (mReplys == null) {
            mReplys = new ArrayList<>();
            item.setReply(mReplys);
        }

        mArticleReplyAdapter = new ArticleReplyAdapter(this, mReplys);

        replylistviwe.setAdapter(mArticleReplyAdapter);
        mArticleReplyAdapter.notifyDataSetChanged();

        // As wide as the screen and as tall as windowHeight, shown from the bottom with the
        // Popupwindow animation style.
        mPopWindowReply = new PopupWindow(view, width_window, windowHeight, true);
        mPopWindowReply.setBackgroundDrawable(new PaintDrawable());
        mPopWindowReply.setFocusable(true);
        mPopWindowReply.setAnimationStyle(R.style.Popupwindow);
        mPopWindowReply.setOutsideTouchable(true);
        mPopWindowReply.setContentView(view);
        mPopWindowReply.setBackgroundDrawable(null);
        mPopWindowReply.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindowReply.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindowReply.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                LogUtils.e("onDismiss");
                showPopWindowBackground(false);
            }
        });
        // The background hook is called before showing, and again with false when the popup is
        // dismissed.
        showPopWindowBackground(true);
        // Anchored to the activity's content view, not the popup's own view.
        mPopWindowReply.showAtLocation((View) getWindow().getDecorView().getRootView().findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow(final CommentListItem item) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
        // Stored in a field so the submit handler and the reply callback can read and clear it.
        mComment_edit = (EditText) view.findViewById(R.id.comment_edit);
        //提交评论
        LinearLayout issue_Linear = (LinearLayout) view.findViewById(R.id.issue_Linear);
        issue_Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 评论提交的时候是否关闭了activity
                if (mPresenter == null || mPresenter.getArticle() == null || TextUtils.isEmpty(mPresenter.getArticle().getArticle_id()) || isFinishing()) {
                    return;
                }
                String commentStr = mComment_edit.getText().toString().trim();
                int mCommentLength = commentStr.length();
                // Input that is empty after trimming only shows a toast and keeps the popup open.
                if (mCommentLength == 0) {
                    Toast.makeText(NewspaperVideoDetailsActivity.this, "评论内容不能为空", Toast.LENGTH_LONG).show();
                } else {
                    //关闭输入框
                    mPopWindowReplyComment.dismiss();
                    //提交评论
                    ApiManager.getNewsService()
                            .doUserCommentNewsArticle(ParamFactory.doNewsArticleUserComment(AppInfoManager.getUserId(), moduleId, classId, videoId, mArticle.getArticle_attr(), item.getId(), "1", null, commentStr))
                            .compose(new IoMainScheduler<DoCommentResponse>())
                            .subscribe(new AdoreSubscriber<DoCommentResponse>() {
                                // Only a status code of 100 is handled; other codes change nothing
                                // on screen.
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void onNext(DoCommentResponse doCommentResponse) {
                                    super.onNext(doCommentResponse);
                                    if (doCommentResponse.getResult().getStatus_info().getStatus_code() == 100) {
                                        mComment_edit.setText("");
                                        ToastUtils.showShort("回复成功");
                                        if (null != mPresenter) {
                                            // Asks the presenter to refresh so the main comment
                                            // list catches up with the new reply.
                                            mPresenter.refresh();
                                        }
                                        //评论 的回复
                                        CommentReply reply = new CommentReply();
                                        // The reply is also built locally from the current member
                                        // and time, so it appears at once in the open list.
                                        reply.setUser_avatar(AppInfoManager.getMemberInfo().getAvatar());
                                        reply.setNick_name(AppInfoManager.getMemberInfo().getNick_name());
                                        reply.setContent(commentStr);
                                        reply.setOperate_time(TimeUtils.getNowString());

                                        // Adding to mReplys also updates the comment item, since
                                        // it is the same list.
                                        mReplys.add(reply);
                                        mArticleReplyAdapter.notifyDataSetChanged();
                                        // Recounts from the list, so both titles match the number
                                        // of rows.
                                        mNums = mReplys.size();
                                        mReplyTitleText.setText(String.format("%d条回复", mNums));
                                        mReplyListTopTitle.setText(String.format("%d条回复", mNums));
                                    }
                                }
                            });
                }
            }
        });
//点击外部关闭输入框

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the popup's root, outside its inner controls, closes the input.
                if (mPopWindowReplyComment.isShowing()) {
                    mPopWindowReplyComment.dismiss();
                }
            }
        });

        //设置可获得焦点
        mComment_edit.setFocusable(true);
        // Makes the field focusable before the keyboard is toggled, so the input method can attach
        // to it.
        mComment_edit.setFocusableInTouchMode(true);
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) getSystemService(NewspaperVideoDetailsActivity.this.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mComment_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
//初始化
        int windowWidth = width_window;
        // The reply box is 10% of the screen height, for example 192 px on a 1920 px screen.
        int windowHeight = (int) (height_window * 0.10);
        mPopWindowReplyComment = new PopupWindow(view, windowWidth, windowHeight, true);
        mPopWindowReplyComment.setBackgroundDrawable(new PaintDrawable());
        mPopWindowReplyComment.setFocusable(true);//设置PopupWindow可获得焦点
        mPopWindowReplyComment.setAnimationStyle(R.style.Popupwindow);//设置显示隐藏动画
        mPopWindowReplyComment.setOutsideTouchable(true);//设置PopupWindow可触摸
        mPopWindowReplyComment.setContentView(view);//设置PopupWindow的View
        mPopWindowReplyComment.setBackgroundDrawable(null);
        mPopWindowReplyComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindowReplyComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindowReplyComment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                LogUtils.e("onDismiss");
            }
        });
        // Anchored at its own inflated view, at the bottom centre.
        mPopWindowReplyComment.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//设置PopupWindow显示在底部
    }

    private void showShareDialog() {
        if (choseDialogFragment == null) {
            // Created once; later requests show the same fragment again.
            choseDialogFragment = SharePlatformChoseDialogFragment.newInstance().setPlatformChoseListener(this);
        }
        // The settings entry is hidden each time the dialog is shown.
        choseDialogFragment.setShowSet(false).show(getSupportFragmentManager(), choseDialogFragment.getClass().getName());
    }

    @Override
    public void platformClick(String platform) {
        if (null == mPresenter || null == mPresenter.getArticle()) {
            return;
        }
        // Without a share link there is nothing to share, so a warning toast is shown.
        if (TextUtils.isEmpty(mPresenter.getArticle().getShare_url())) {
            ToastUtils.showShort(getString(R.string.warn_get_content_fail));
            return;
        }
        // Title and content go through Html.fromHtml and String.valueOf, so markup is turned into
        // plain text before sharing.
        UmShareUtil.share(this, platform,
                String.valueOf(Html.fromHtml(mPresenter.getArticle().getShare_title().trim())),
                String.valueOf(Html.fromHtml(mPresenter.getArticle().getShare_content().trim())),
                mPresenter.getArticle().getShare_image(),
                mPresenter.getArticle().getShare_url());
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter fetches the next comment page, which comes back through updateCommentList
        // or loadEnd.
        if (null != mPresenter) {
            mPresenter.loadMore();
        }
    }

    /**
     * Static nested class, so it holds only the explicit activity reference, which destroy()
     * clears.
     */
    private static class OnClickListenerImpl implements View.OnClickListener {
        private NewspaperVideoDetailsActivity mActivity = null;

        public OnClickListenerImpl(NewspaperVideoDetailsActivity activity) {
            mActivity = activity;
        }

        public void destroy() {
            mActivity = null;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.support_bt:
                    // The click has already checked the box, so a missing activity or a user who
                    // is not logged in resets it to unchecked.
                    if (null == mActivity || null == mActivity.getSupportFragmentManager() || !AppInfoManager.judgeLogin(mActivity.getSupportFragmentManager(), mActivity)) {
                        ((CheckBox) view).setChecked(false);
                        break;
                    }
                    mActivity.support();
                    break;
                case R.id.tv_empty_comment:
                    if (null != mActivity) {
                        // The empty-comment placeholder opens the same comment popup as the bottom
                        // bar.
                        mActivity.commentClick();
                    }
                    break;
                case R.id.tv_reply://回复
                    mActivity.reply(view);
                    break;

            }
        }
    }

    private void showPopWindowBackground(boolean isShow) {
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        // Fullscreen uses cachedWidth as the container height, and normal mode uses cachedHeight.
        // For example, with 1080 px they are 1080 and 607. Both are 0 until setVideoAreaSize has
        // run.
        this.mIsFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = cachedWidth;
            videoLayout.setLayoutParams(layoutParams);
            // 全屏后，分享等按钮不需要了
            Intent intent = new Intent();
            // Sends a broadcast with action "hideAll" and hides the bottom and top bars, so only
            // the video remains.
            intent.setAction("hideAll");
            sendBroadcast(intent);
            showHideFooterLayout(false);
        } else {
            ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = cachedHeight;
            videoLayout.setLayoutParams(layoutParams);
            // 分享等按钮
            Intent intent = new Intent();
            // Leaving fullscreen broadcasts "showAll" and shows the bars again.
            intent.setAction("showAll");
            sendBroadcast(intent);
            showHideFooterLayout(true);
        }
    }

    @Override
    public void onPause(MediaPlayer mp) {
        LogUtils.e("onPause");
    }

    @Override
    public void onStart(MediaPlayer mp) {
        // Pauses playback when the mobile data permission check says no, and skips the controller
        // updates.
        if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
            videoView.pause();
            return;
        }
        LogUtils.e("onStart");
        // Shows the centre controls and hides the start overlay once playback really starts.
        mediaController.showCenter();
        mediaController.findViewById(R.id.start_layout).setVisibility(View.GONE);
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
        LogUtils.e("onBufferingStart");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {
        LogUtils.e("onBufferingEnd");
    }

    @Override
    public void downloadVideo(String videoId) {
        // The id argument is ignored; download() always uses the current mArticle.
        download();
    }

    public void setSeekPosition(int mSeekPosition) {
        // Stored only; the value is applied the next time updateVideoView runs.
        this.mSeekPosition = mSeekPosition;
    }

    public int getSeekPosition() {
        return mSeekPosition;
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only events with source 14 are handled, and only when their id matches the current
        // article.
        if (null == event) {
            return;
        }
        if (14 == event.getSource()) {
            // The id is passed through an Observable composed with IoMainSchedulerForObservable
            // before the views are touched.
            Observable.just(event.getId()).compose(new IoMainSchedulerForObservable<String>()).subscribe(new AdoreObserver<String>() {
                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    // Marks the download as finished by disabling the button, showing the
                    // downloaded image and stopping the spin.
                    if (null != imgDownload && null != mArticle && TextUtils.equals(mArticle.getArticle_id(), s)) {
                        imgDownload.setEnabled(false);
                        imgDownload.setImageResource(R.drawable.video_download_true);
                        if (null != mRotateAnimation && mRotateAnimation.hasStarted()) {
                            mRotateAnimation.cancel();
                        }
                    }
                }
            });
        }
    }

    private void resetVideoView() {
        // Does nothing until an article has loaded.
        if (null != mArticle) {
            updateVideoView(mArticle);
        }
    }

    private void showHideFooterLayout(boolean isShow) {
        // The comment bar, its buttons and the top bar are shown or hidden together.
        if (isShow) {
            view2.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.VISIBLE);
            commentBt.setVisibility(View.VISIBLE);
            collectBt.setVisibility(View.VISIBLE);
            shareBt.setVisibility(View.VISIBLE);
            layoutTop.setVisibility(View.VISIBLE);
        } else {
            view2.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            commentBt.setVisibility(View.GONE);
            collectBt.setVisibility(View.GONE);
            shareBt.setVisibility(View.GONE);
            layoutTop.setVisibility(View.GONE);
        }
    }

    // 记录历史记录
    private void saveHistoryRecord() {
        // Called for each article that arrives, so every viewed video is saved to history.
        if (null == mPresenter) {
            return;
        }
        mPresenter.saveHistoryArticle();
    }

    /**
     * 视频下载
     */
    private void download() {
        // Download needs the mobile data permission check to pass, then a logged-in user.
        if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
            return;
        }
        if (!AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            return;
        }
        // An article without an id shows the "nothing to download" toast.
        if (null != mArticle && !TextUtils.isEmpty(mArticle.getArticle_id())) {
            // Stops only when both the cover and the video path are empty; the converted Video
            // decides the rest.
            if (TextUtils.isEmpty(mArticle.getVideo_cover()) && TextUtils.isEmpty(mArticle.getVideo_path())) {
                ToastStaticUtils.showShortMessage("视频新闻中没有文件可供下载");
                return;
            }
            Video video = BeanConvertUtils.videoInfoBean2Video(mArticle);
            if (null == video) {
                ToastStaticUtils.showShortMessage("视频新闻中没有文件可供下载");
            } else {
                // 下载
                DownloadHelper.download(video);
                // The button is disabled and spins until onMessageEvent reports the finished
                // download.
                imgDownload.setEnabled(false);
                imgDownload.setImageResource(R.drawable.ic_downloading_video);
                if (null != mRotateAnimation && !mRotateAnimation.hasStarted()) {
                    imgDownload.setAnimation(mRotateAnimation);
                    mRotateAnimation.start();
                }
            }
        } else {
            ToastStaticUtils.showShortMessage("视频新闻中没有文件可供下载");
        }
    }
}
