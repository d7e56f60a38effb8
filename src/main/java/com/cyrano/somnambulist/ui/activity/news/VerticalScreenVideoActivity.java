/*
 * Plays one short video at a time full-screen and lets the user swipe vertically through a list of
 * videos passed in by the caller, loading further list pages from the presenter when the end is
 * reached. The list, page counters and playPosition decide which item's ids are sent to
 * VerticalScreenVideoPresenter.getVideoInfo. Its result arrives in updateVideoInfo, which fills
 * the title, counts and cover and hands the path to a freshly built UniversalVideoView. Like,
 * comment, collect and share actions read the current mVideoInfo, call the presenter and get their
 * outcome back through the contract callbacks. Reading time is reported when the user leaves a
 * video or the screen.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.OnceReadParams;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;
import com.cyrano.somnambulist.mvp.contract.news.IVerticalScreenVideoContract;
import com.cyrano.somnambulist.mvp.presenter.ModulePublicPresenter;
import com.cyrano.somnambulist.mvp.presenter.news.VerticalScreenVideoPresenter;
import com.cyrano.somnambulist.ui.dialog.MeetingsDialog;
import com.cyrano.somnambulist.ui.dialog.ReplyDialogFragment;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.ui.fragment.news.ArticleCommentListDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.utils.UniversalVideoView;
import com.cyrano.somnambulist.utils.ViewUtil;

import java.util.List;

public class VerticalScreenVideoActivity extends BaseActivity implements IVerticalScreenVideoContract.View, View.OnClickListener,
        PopupWindow.OnDismissListener, SharePlatformChoseDialogFragment.PlatformChoseListener,
        ReplyDialogFragment.ReplySuccessListener, SharePlatformChoseDialogFragment.CollectArticleListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 添加
     */
    private static final String ACTION_TYPE_ADD = "1";

    /**
     * 取消
     */
    private static final String ACTION_TYPE_CANCEL = "2";

    /**
     * 视频ID
     */
    public static final String EXTRA_VIDEO_ID = "videoId";

    /**
     * 视频 模块名称
     */
    public static final String EXTRA_MODULE_ID = "videoModuleId";

    /**
     * 视频 类型ID
     */
    public static final String EXTRA_CLASS_ID = "videoClassId";

    /**
     * 视频列表
     */
    public static final String EXTRA_LIST = "videoList";

    /**
     * 当前列表页码
     */
    public static final String EXTRA_PAGE = "videoListPage";

    /**
     * ListPage总页码
     */
    public static final String EXTRA_TOTALPAGE = "videoListTotalPage";

    /**
     * 当前播放位置
     */
    public static final String EXTRA_POSITION = "videoPosition";

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.layout_video)
    FrameLayout layoutVideoView;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_play_control)
    ImageView imgPlayControl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNum;
    @BindView(R.id.tv_zan_number)
    TextView tvZanNum;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.view_comment)
    View viewComment;
    @BindView(R.id.lay_comment)
    ConstraintLayout layComment;
    @BindView(R.id.lay_zan)
    ConstraintLayout layZan;

    @BindView(R.id.lineTop)
    View lineTop;

    /**
     * Rebuilt by setUpVideoView for every video, so a reference held elsewhere may point at a view
     * that is no longer attached.
     */
    private UniversalVideoView videoView;

    /**
     * Null between leaving one video and the arrival of the next video's details, so every action
     * handler checks it first.
     */
    private VideoArticleDetailBean.VideoInfoBean mVideoInfo;
    private SharePlatformChoseDialogFragment choseDialogFragment;

    /**
     * Last list page requested; page and totalPage together decide whether swiping past the last
     * item loads more or shows the end-of-list toast.
     */
    private int page;
    private int totalPage = 1;

    private String videoId;
    private String moduleId;
    private String classId;

    private List<NewsVideoItemBean> videoList;
    /**
     * Index into videoList; may briefly equal videoList.size() while the next page is loading,
     * which marks a pending advance.
     */
    private int playPosition;

    private boolean isCompletion = false;

    private PopupWindow mPopWindowComment;// 评论框弹出框
    private EditText mComment_edit;// 评论框
    /**
     * Epoch seconds at which the current video's details arrived, used as the start of the
     * reported reading span.
     */
    private String startReadTime;

    /**
     * True once the user has asked to play; updateVideoInfo starts the new video right away only
     * while this is still set.
     */
    private boolean chosePlay = false;

    private VerticalScreenVideoPresenter presenter;

    /**
     * Touch-down coordinates and the distances measured at touch-up, used by onTouchEvent to
     * recognise a vertical swipe.
     */
    float startX = 0f, startY = 0f;
    float xMove = 0f;
    float yMove = 0f;

    @Override
    public int getResId() {
        return R.layout.activity_vertical_screen_video;
    }

    @Override
    public void initData() {
        // Lets the layout draw under a translucent status bar; lineTop is then given the status
        // bar's height so content below it is not covered.
        changStatusIconColor(false);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        ViewGroup.LayoutParams lp = lineTop.getLayoutParams();
        lp.height = getStatusBarHeight();
        lineTop.setLayoutParams(lp);
        // The presenter is attached here so start() and the click handlers can use it.
        presenter = new VerticalScreenVideoPresenter();
        presenter.attachView(this);

        moduleId = getIntent().getStringExtra(EXTRA_MODULE_ID);
        classId = getIntent().getStringExtra(EXTRA_CLASS_ID);
        videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        // Missing extras fall back to position 0, page 1 and one total page; a missing list leaves
        // videoList null, and the swipe handlers then do nothing.
        playPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        page = getIntent().getIntExtra(EXTRA_PAGE, 1);
        totalPage = getIntent().getIntExtra(EXTRA_TOTALPAGE, 1);
        videoList = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
    }

    @Override
    public void initView() {
        // Placeholder values until updateVideoInfo supplies the real counts and like state.
        tvCommentNum.setText("0");
        tvZanNum.setText("0");
        imgZan.setImageResource(R.drawable.micro_video_givelike_icon);

        setUpVideoView();
    }

    @Override
    public void start() {
        presenter.getVideoInfo(moduleId, classId, videoId);
    }

    @Override
    public void initListener() {
        imgClose.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        imgPlayControl.setOnClickListener(this);
        viewComment.setOnClickListener(this);
        layComment.setOnClickListener(this);
        layZan.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The distances are only non-zero after ACTION_UP and until the next DOWN or CANCEL, so in
        // effect the swipe test below fires when the finger lifts.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                xMove = 0;
                yMove = 0;
                break;
            case MotionEvent.ACTION_UP:
                xMove = Math.abs(event.getX() - startX);
                // Kept signed: from y 800 down to 500 gives yMove of -300, a swipe up that selects
                // the next video; a positive value selects the previous one.
                yMove = (event.getY() - startY);
                break;
            case MotionEvent.ACTION_CANCEL:
                xMove = 0;
                yMove = 0;
                break;
        }

        // The swipe must exceed 50 units, as returned by FhfxUtil.dip2px, and be more vertical
        // than horizontal; true consumes the event.
        if (Math.abs(yMove) > FhfxUtil.dip2px(this, 50) && Math.abs(yMove) > xMove) {
            if (yMove > 0) {
                //下滑查看上一个视频
                moveToLastVideo();
            } else {
                //上滑查看下一个视频
                moveToNextVideo();
            }
            return true;
        }

        return false;
    }

    private void moveToNextVideo() {
        if (videoList == null || videoList.isEmpty()) {
            return;
        }
        // While a page load is pending, playPosition equals the list size, so further upward
        // swipes are ignored until updateVideoList or getListDataError resolves it.
        if (playPosition >= videoList.size()) {
            return;
        }
        playPosition++;
        // Example: 10 items at position 9 on page 1 of 3; the swipe makes it 10, page becomes 2
        // and the list is requested, and updateVideoList later plays item 10.
        if (playPosition >= videoList.size()) {
            playPosition = videoList.size();
            if (page >= totalPage) {
                // On the last page the index is stepped back to the final item and only a toast is
                // shown.
                playPosition--;
                ToastStaticUtils.showShortMessage("\u5df2\u7ecf\u5230\u5e95\u4e86~");
            } else {
                page++;
                presenter.getVideoListInfo(page, classId);
            }
        } else {
            resetVideoInformation();
        }
    }

    private void moveToLastVideo() {
        if (videoList == null || videoList.isEmpty()) {
            return;
        }
        if (playPosition == 0) {
            ToastStaticUtils.showShortMessage("\u5df2\u7ecf\u5230\u9876\u4e86~");
        } else {
            playPosition--;
            resetVideoInformation();
        }
    }

    /**
     * 重置为上或下一个视频信息
     */
    private void resetVideoInformation() {
        //判断当前的播放状态
        if (videoView != null && videoView.isPlaying()) {
            chosePlay = false;
            videoView.pause();
        }
        // Must run before mVideoInfo is cleared, because the report is built from the outgoing
        // video's details.
        sendOnceReadToService();
        mVideoInfo = null;
        tvTitle.setText(null);
        tvInfo.setText(null);
        tvCommentNum.setText("0");
        tvZanNum.setText("0");
        imgZan.setImageResource(R.drawable.micro_video_givelike_icon);
        Glide.with(this).load(R.color.grey_light).into(imgCover);
        imgCover.setVisibility(View.VISIBLE);
        imgPlayControl.setVisibility(View.VISIBLE);
        // Replaces the old player view with a new one so the previous video's state does not carry
        // over.
        setUpVideoView();
        // The ids come from the list item at the new position; the player is only filled once
        // updateVideoInfo receives the details.
        NewsVideoItemBean videoBean = videoList.get(playPosition);
        moduleId = videoBean.getModule_id();
        classId = videoBean.getClass_id();
        videoId = videoBean.getArticle_id();
        presenter.getVideoInfo(moduleId, classId, videoId);
    }

    /**
     * 发送 文章阅读数据到服务器
     */
    private void sendOnceReadToService() {
        // Nothing is reported until a video's details have loaded and set startReadTime.
        if (mVideoInfo == null || TextUtils.isEmpty(startReadTime)) {
            return;
        }

        OnceReadParams readParams = new OnceReadParams(String.valueOf(mVideoInfo.getModule_id()),
                String.valueOf(mVideoInfo.getClass_id()),
                mVideoInfo.getArticle_attr(),
                mVideoInfo.getArticle_id(),
                startReadTime,
                String.valueOf(System.currentTimeMillis() / 1000));
        ModulePublicPresenter.StatisticsReadCount(readParams);
    }

    @Override
    public void onDestroy() {
        // Reports the last watched video's reading time before the activity is torn down.
        sendOnceReadToService();

        super.onDestroy();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
        videoView = null;
    }

    @Override
    public void updateVideoInfo(VideoArticleDetailBean.VideoInfoBean info) {
        // Late responses after finish() or empty results are dropped.
        if (isFinishing() || info == null) {
            return;
        }
        this.mVideoInfo = info;
        startReadTime = String.valueOf(System.currentTimeMillis() / 1000);
        tvTitle.setText(FhfxUtil.createSongTypeText(info.getTitle(), false));
        tvInfo.setText(Html.fromHtml(info.getSummary()));
        tvCommentNum.setText(info.getComment_count());
        tvZanNum.setText(info.getSupport_count());
        // is_support of 1 means already liked and selects the filled icon; any other value shows
        // the plain icon.
        imgZan.setImageResource(info.getIs_support() == 1 ? R.drawable.icon_zan_red2 : R.drawable.micro_video_givelike_icon);

        if (!TextUtils.isEmpty(info.getVideo_cover())) {
            Glide.with(this).load(info.getVideo_cover()).into(imgCover);
        }
        videoView.setVideoPath(info.getVideo_path());
        videoView.requestFocus();
        // Otherwise playback waits for the play button or for the wifi auto-play in onPrepared.
        if (chosePlay) {
            videoView.start();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setUpVideoView() {
        if (layoutVideoView == null) {
            return;
        }
        // Ensures only one player view sits in the container.
        layoutVideoView.removeAllViews();
        videoView = new UniversalVideoView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutVideoView.addView(videoView, layoutParams);
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the video pauses it and brings back the play button; returning
                // false leaves the touch to the view's own handling.
                if (videoView.isPlaying()) {
                    chosePlay = false;
                    videoView.pause();
                }
                if (imgPlayControl.getVisibility() == View.GONE) {
                    imgPlayControl.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        videoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onScaleChange(boolean isFullscreen) {
                LogUtils.e(">>> isFullscreen " + isFullscreen);
            }

            @Override
            public void onPause(MediaPlayer mediaPlayer) {
                LogUtils.e(">>>> onPause");
                mediaPlayer.pause();
            }

            @Override
            public void onStart(MediaPlayer mediaPlayer) {
                LogUtils.e(">>>> onStart");
            }

            @Override
            public void onBufferingStart(MediaPlayer mediaPlayer) {
                LogUtils.e(">>>> onBufferingStart");
            }

            @Override
            public void onBufferingEnd(MediaPlayer mediaPlayer) {
                LogUtils.e(">>>> onBufferingEnd");
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Rewinds and shows the play button so the video can be replayed, and clears
                // chosePlay.
                mediaPlayer.seekTo(0);
                chosePlay = false;
                imgPlayControl.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // When the saved wifi setting is on, playback starts as soon as the source is
                // prepared, passing through the same network checks as a manual tap.
                if (AppInfoManager.getSettingsSharedPreferences().getWifiState()) {
                    playClick(imgPlayControl);
                }
            }
        });
    }

    @Override
    public void getDataError(boolean isNetError, String message) {
        // Network failures get a fixed message; other failures show the message from the
        // presenter.
        if (isNetError) {
            ToastStaticUtils.showShortMessage("\u4fe1\u606f\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5~");
        } else {
            ToastStaticUtils.showShortMessage(message);
        }
    }

    @Override
    public void getListDataError(boolean isNetError, int listPage, String message) {
        // A reply for a page other than the one last requested is ignored.
        if (isFinishing() || page != listPage) {
            return;
        }
        // Rolls back the page counter so the next swipe asks for the same page again; example:
        // size 10, position 10, page 2 fails, so page returns to 1 and position to 9.
        page--;
        if (playPosition >= videoList.size()) {
            playPosition = videoList.size() - 1;
        }
        getDataError(isNetError, message);
    }

    @Override
    public void supportResult(boolean isSuccess, boolean isNetError, String message) {
        if (isFinishing()) {
            return;
        }
        ToastStaticUtils.showShortMessage(message);
        // With no current video there is nothing to update, so the like button is simply
        // re-enabled.
        if (mVideoInfo == null) {
            layZan.setEnabled(true);
            return;
        }
        if (isSuccess) {
            mVideoInfo.setIs_support(1);
            imgZan.setImageResource(R.drawable.article_bottom_like_icon_pres);
            // Increments the count shown on screen, parsed from the label text, rather than
            // reloading it; the button stays disabled so the video cannot be liked twice.
            tvZanNum.setText(String.valueOf(Integer.valueOf(tvZanNum.getText().toString()) + 1));
        } else {
            // A failed like re-enables the button and restores the unliked state.
            layZan.setEnabled(true);
            mVideoInfo.setIs_support(0);
            imgZan.setImageResource(R.drawable.micro_video_givelike_icon);
        }
    }

    @Override
    public void commentResult(boolean isSuccess, boolean isNetError, String message) {
        if (isFinishing()) {
            return;
        }
        ToastStaticUtils.showShortMessage(message);
        // The draft text is kept on failure so the user can resend it.
        if (isSuccess && mComment_edit != null) {
            mComment_edit.setText("");
        }
        mPopWindowComment.dismiss();
    }

    @Override
    public void collectResult(boolean isSuccess, boolean isNetError, String actionType, String message) {
        if (isFinishing() || mVideoInfo == null) {
            return;
        }
        // The action type echoes the constant sent by collectArticle; on failure the collect flag
        // is set back to its state before the request.
        switch (actionType) {
            case ACTION_TYPE_ADD:// 收藏
                if (isSuccess) {
                    ToastStaticUtils.showShortMessage(getString(R.string.collect_ok));// 执行成功
                    mVideoInfo.setIs_collect(1);
                } else {
                    mVideoInfo.setIs_collect(0);
                    if (isNetError) {
                        ToastStaticUtils.showShortMessage(getString(R.string.collect_fail));
                    } else {
                        ToastStaticUtils.showShortMessage(message);
                    }
                }
                break;
            case ACTION_TYPE_CANCEL:// 取消收藏
                if (isSuccess) {
                    ToastStaticUtils.showShortMessage(getString(R.string.uncollect_ok));// 执行成功
                    mVideoInfo.setIs_collect(0);
                } else {
                    mVideoInfo.setIs_collect(1);
                    if (isNetError) {
                        ToastStaticUtils.showShortMessage(getString(R.string.uncollect_fail));
                    } else {
                        ToastStaticUtils.showShortMessage(message);
                    }
                }
                break;
        }
    }

    @Override
    public void updateVideoList(int listPage, List<NewsVideoItemBean> nextList, PageInfo pageInfo) {
        if (isFinishing()) {
            return;
        }
        if (page == listPage) {
            // totalPage is refreshed from every accepted page so the end-of-list check uses the
            // server's latest count.
            totalPage = pageInfo.getTotal_page_num();
            // 等待在列表末尾时，加载后直接播放新页的第一个视频
            boolean isRefresh = (playPosition == videoList.size());
            if (nextList != null) {
                videoList.addAll(nextList);
            }

            // An empty or null page leaves the position past the end, so it is clamped to the last
            // item; otherwise a pending advance now finds an item and loads it.
            if (playPosition >= videoList.size()) {
                playPosition = videoList.size() - 1;
            } else if (isRefresh) {
                resetVideoInformation();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Applied to every click before dispatching.
        FhfxUtil.preventFastClick(view);
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_share:
                shareClick(view);
                break;
            case R.id.img_more:
                moreClick(view);
                break;
            case R.id.img_play_control:
                playClick(view);
                break;
            case R.id.view_comment://  点击评论背景
                commentClick(view);
                break;
            // This id belongs to the popup's send button, whose listener is set in
            // showCommentPopupWindow.
            case R.id.issue_Linear://  点击评论框中的发布
                pushComment(view);
                break;
            case R.id.lay_comment:// 评论列表
                commentListClick(view);
                break;
            case R.id.lay_zan:// 点赞
                zanClick(view);
                break;
        }
    }

    /**
     * 评论框中点击发布
     *
     * @param view
     */
    private void pushComment(View view) {
        // Whitespace-only input counts as empty and keeps the popup open.
        String toString = mComment_edit.getText().toString().trim();
        if (TextUtils.isEmpty(toString)) {
            ToastStaticUtils.showShortMessage("\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // The popup closes before the info check, so a comment typed while details are loading is
        // dropped.
        mPopWindowComment.dismiss();
        if (mVideoInfo == null) {
            return;
        }
        presenter.doUserComment(mVideoInfo.getArticle_id(), mVideoInfo.getArticle_attr(),
                String.valueOf(mVideoInfo.getClass_id()), "1", toString, null);
    }

    /**
     * 设置 更多
     *
     * @param view
     */
    private void moreClick(View view) {
        showShareSetDialog(true);
    }

    /**
     * 开始 视频播放
     */
    private void playClick(View view) {
        // Playing requires loaded details, since the player only gets its path in updateVideoInfo.
        if (mVideoInfo == null) {
            return;
        }

        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取当前激活的网络连接信息
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            // No active or available network stops playback with a toast.
            if (networkinfo == null || !networkinfo.isAvailable()) {
                ToastStaticUtils.showShortMessage("\u5f53\u524d\u7f51\u7edc\u72b6\u6001\u4e0d\u53ef\u7528~");
                return;
            }
            if (networkinfo.getType() != ConnectivityManager.TYPE_WIFI) {
                // On mobile data the user must have allowed it once; confirming the dialog saves
                // the permission and calls playClick again, which then passes this check.
                if (!AppInfoManager.getSettingsSharedPreferences().get2G_3G_4G()) {
                    MeetingsDialog meetingsDialog = new MeetingsDialog(true, "\u662f\u5426\u5141\u8bb8\u4f7f\u75282G/3G/4G\u7f51\u7edc\u4e0b\u64ad\u653e\u548c\u4e0b\u8f7d\uff1f", 0);
                    meetingsDialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                        @Override
                        public void onClick() {
                            AppInfoManager.getSettingsSharedPreferences().save2G_3G_4G(true);
                            playClick(view);
                        }
                    });
                    meetingsDialog.show(getSupportFragmentManager(), "get2G_3G_4GSet");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastStaticUtils.showShortMessage("\u672a\u77e5\u9519\u8bef\uff0c\u518d\u8fd4\u56de\u91cd\u8bd5~");
            return;
        }
        // Hides the cover and play button and records that the user chose to play.
        imgCover.setVisibility(View.GONE);
        imgPlayControl.setVisibility(View.GONE);
        chosePlay = true;
        videoView.start();
    }

    /**
     * 调转评论
     *
     * @param view
     */
    private void commentClick(View view) {
        if (mVideoInfo == null) {
            return;
        }
        // Stops here unless ViewUtil.checkAllowComment returns true for this video's comment
        // setting.
        if (!ViewUtil.checkAllowComment(mVideoInfo.getIs_allowcomment(), getSupportFragmentManager())) {
            return;
        }

        // The popup is built once and reused afterwards.
        if (mPopWindowComment == null) {
            showCommentPopupWindow();
        } else {
            showPopWindowBackground(true);
            mPopWindowComment.showAtLocation(viewComment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 评论列表
     *
     * @param view
     */
    private void commentListClick(View view) {
        if (mVideoInfo == null) {
            return;
        }

        ArticleCommentListDialogFragment.newInstance(mVideoInfo.getArticle_id(),
                mVideoInfo.getArticle_attr(), String.valueOf(mVideoInfo.getClass_id()), "18", "1")
                .setCanComment("1".equals(mVideoInfo.getIs_allowcomment()))
                .show(getSupportFragmentManager(), "comment");

    }

    /**
     * 点赞
     *
     * @param view
     */
    private void zanClick(View view) {
        // Disabled at once to block repeated taps while the request runs; supportResult re-enables
        // it on failure.
        layZan.setEnabled(false);
        if (mVideoInfo == null) {
            layZan.setEnabled(true);
            return;
        }
        // An already liked video keeps the button disabled and sends nothing.
        if (mVideoInfo.getIs_support() != 0) {
            return;
        }
        // An empty user id means the user is not logged in, so a toast is shown and the button
        // re-enabled.
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            ToastStaticUtils.showShortMessage("\u767b\u5f55\u540e\u624d\u53ef\u4ee5\u70b9\u8d5e\u54e6~");
            layZan.setEnabled(true);
            return;
        }
        presenter.doNewsArticleSupport(mVideoInfo.getArticle_id(), mVideoInfo.getArticle_attr(), "1");
    }

    /**
     * 分享
     *
     * @param view
     */
    private void shareClick(View view) {
        showShareSetDialog(false);
    }

    /**
     * 显示分享框
     */
    private void showShareSetDialog(boolean showSet) {
        // A single dialog instance is reused, with both listeners attached once.
        if (choseDialogFragment == null) {
            choseDialogFragment = SharePlatformChoseDialogFragment.newInstance()
                    .setCollectArticleListener(this)
                    .setPlatformChoseListener(this);
        }
        // The "more" button passes true to show the settings area, the share button false; the
        // collect state shown follows is_collect.
        choseDialogFragment.setShowSet(showSet)
                .setShowCollect(true)
                .setCollect(mVideoInfo != null && mVideoInfo.getIs_collect() == 1)
                .setShowShare(true)
                .show(getSupportFragmentManager(), choseDialogFragment.getClass().getName());
    }

    /**
     * 显示评论对话框
     */
    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow() {
        showPopWindowBackground(true);
        if (mPopWindowComment == null) {
            View commentView = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
            mComment_edit = commentView.findViewById(R.id.comment_edit);
            mComment_edit.setLongClickable(false);
            LinearLayout linearLayout = commentView.findViewById(R.id.issue_Linear);
            linearLayout.setOnClickListener(this);

            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard so typing can begin as the popup appears.
            if (inputMethodManager != null)
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            //弹出框高度为屏幕高度的十分之一
            int DialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.1);
            mPopWindowComment = new PopupWindow(commentView, getResources().getDisplayMetrics().widthPixels, DialogHeight, true);
            mPopWindowComment.setBackgroundDrawable(new PaintDrawable());
            mPopWindowComment.setFocusable(true);
            mPopWindowComment.setAnimationStyle(R.style.Popupwindow);
            mPopWindowComment.setOutsideTouchable(true);
            mPopWindowComment.setContentView(commentView);
            mPopWindowComment.setBackgroundDrawable(null);
            mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopWindowComment.setOnDismissListener(this);
        }
        // Shown at the bottom of the window on first open; later opens in commentClick anchor to
        // viewComment instead.
        mPopWindowComment.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mComment_edit.requestFocus();
    }

    private void showPopWindowBackground(boolean isShow) {
    }

    @Override
    public void onDismiss() {
        showPopWindowBackground(false);
    }

    /**
     * 分享平台选择
     *
     * @param platFormName
     */
    @Override
    public void platformClick(String platFormName) {
        if (mVideoInfo == null) {
            return;
        }
        // The share title and content are passed through Html.fromHtml and turned into plain
        // strings before going to UmShareUtil.share.
        UmShareUtil.share(this, platFormName, String.valueOf(Html.fromHtml(mVideoInfo.getShare_title().trim())),
                String.valueOf(Html.fromHtml(mVideoInfo.getShare_content().trim())),
                mVideoInfo.getShare_image(), mVideoInfo.getShare_url());
    }

    /**
     * 收藏
     */
    @Override
    public void collectArticle() {
        if (mVideoInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            ToastStaticUtils.showShortMessage("\u767b\u5f55\u540e\u624d\u53ef\u4ee5\u6536\u85cf\u54e6~");
            return;
        }
        // Sends a cancel when the video is already collected and an add otherwise; collectResult
        // receives the same action type back.
        presenter.doNewsArticleCollection(mVideoInfo.getArticle_id(),
                mVideoInfo.getArticle_attr(),
                String.valueOf(mVideoInfo.getClass_id()),
                mVideoInfo.getIs_collect() == 1 ? ACTION_TYPE_CANCEL : ACTION_TYPE_ADD);
    }

    @Override
    public void replySuccess() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMShareAPI share SDK, which needs them to complete share flows
        // started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
