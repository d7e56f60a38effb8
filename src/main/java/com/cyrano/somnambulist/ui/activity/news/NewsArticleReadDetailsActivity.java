/*
 * Shows one news or member-proposal article: ids come from the launching intent, the presenter
 * fetches the article, and the result is split between native header views and a WebView that
 * renders the body through a local HTML page. Rendering needs both the page load and the article
 * data; updateArticleInfo stores the bean on every call but only draws once onPageFinished has set
 * viewIsReady, and onPageFinished calls it again for data that arrived first. The bottom bar
 * drives like, collect, comment and share requests whose presenter callbacks patch
 * mCurrentArticleInfo and the icons. Comments page in when the scroll view is touched at its
 * bottom, audio state reaches the play icon through a broadcast receiver, and reading time is
 * reported when the activity is destroyed or reused for another article.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.support.design.widget.AppBarLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ArticleLoadInfo;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.OnceReadParams;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsArticleDetailContentResultBean;
import com.cyrano.somnambulist.function.sharepreferences.SettingsSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.news.NewsArticleReadContract;
import com.cyrano.somnambulist.mvp.presenter.ModulePublicPresenter;
import com.cyrano.somnambulist.mvp.presenter.news.NewsArticleReadPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.news.NewsArticleCommentListAdapter;
import com.cyrano.somnambulist.ui.dialog.FontSizeSettingDialogFragment;
import com.cyrano.somnambulist.ui.dialog.ReplyDialogFragment;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.utils.ViewUtil;
import com.cyrano.somnambulist.view.ObservableScrollView;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

public class NewsArticleReadDetailsActivity extends BaseActivity implements NewsArticleReadContract.View,
        View.OnClickListener, AppBarLayout.OnOffsetChangedListener, ObservableScrollView.OnScrollStatusListener,
        SharePlatformChoseDialogFragment.PlatformChoseListener, SharePlatformChoseDialogFragment.TextSizeClickListener,
        SharePlatformChoseDialogFragment.ReadModelClickListener,
        SharePlatformChoseDialogFragment.AlignWayClickListener, PopupWindow.OnDismissListener,
        View.OnTouchListener, NewsArticleCommentListAdapter.ReplyClickListener, ReplyDialogFragment.ReplySuccessListener,
        AudioStatesChangeListener, FontSizeSettingDialogFragment.TextViewBackClickListener,
        FontSizeSettingDialogFragment.FontSizeChangeListener {


    /**
     * Intent extra keys read in initData and onNewIntent; ids and names are strings, and
     * EXTRA_FORM_MEMBER is a boolean that switches on the proposal layout.
     */
    public static final String EXTRA_ARTICLE_ID = "articleId";
    public static final String EXTRA_CLASS_ID = "articleClassId";
    public static final String EXTRA_MODULE_ID = "articleModuleId";
    /**
     * Action codes passed to the presenter: clickCollected sends "2" when the article is already
     * collected and "1" otherwise, and clickSupport always sends "1".
     */
    private static final String ACTION_TYPE_ADD = "1";
    private static final String ACTION_TYPE_CANCEL = "2";
    public static final String EXTRA_M_NAME = "moduleName";
    public static final String EXTRA_C_NAME = "className";
    public static final String EXTRA_FORM_MEMBER = "extraFromMember";

    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.article_back)
    ImageView mArticleBack;
    @BindView(R.id.article_setting)
    ImageView mArticleSetting;
    @BindView(R.id.appbarlay)
    AppBarLayout mAppbarlay;
    @BindView(R.id.headers)
    LinearLayout mHeaders;
    @BindView(R.id.redTitleTopText)
    TextView redTitleTopText;
    @BindView(R.id.textTitleStr)
    TextView textTitleStr;
    @BindView(R.id.synopsisTopText)
    TextView synopsisTopText;
    @BindView(R.id.bofangIcon)
    ImageView iconPlay;
    @BindView(R.id.tv_timeText)
    TextView tvTime;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.proposal_decorative)
    ImageView decorativeImageView;

    // 提案
    @BindView(R.id.layout_proposal)
    LinearLayout layoutProposal;
    @BindView(R.id.proposal_number)
    TextView proposalNumber;
    @BindView(R.id.proposal_reason)
    TextView proposalReason;
    @BindView(R.id.proposal_member)
    TextView proposalMember;
    @BindView(R.id.proposal_content)
    TextView proposalContent;
    @BindView(R.id.layout_proposal_number)
    LinearLayout layoutProposalNumber;
    @BindView(R.id.layout_proposal_reason)
    LinearLayout layoutProposalReason;
    @BindView(R.id.layout_proposal_member)
    LinearLayout layoutProposalMember;

    /**
     * Built in code by initWebView rather than bound from the layout; each call to initView
     * destroys the previous instance and creates a new one.
     */
    private WebView mContentView;
    @BindView(R.id.webView_layout)
    FrameLayout mWebViewLayout;

    @BindView(R.id.neScrollView)
    ObservableScrollView mNeScrollView;
    @BindView(R.id.img_comment_state)
    ImageView mCommentState;
    @BindView(R.id.img_collect_state)
    ImageView mCollectState;
    @BindView(R.id.img_share)
    ImageView mShareLinear;
    @BindView(R.id.comment_listview)
    CustomListView mCommentList;
    @BindView(R.id.view_comment)
    View mCommentIssueFrame;
    @BindView(R.id.bottom_menu_relative)
    RelativeLayout layBottomMenu;

    /**
     * Current article identity, taken from the intent in initData and onNewIntent; articleId is
     * also overwritten by the id in the server bean inside updateArticleInfo.
     */
    private String articleId, articleClassId, moduleId, moduleName, className;
    /**
     * Read only in initData; onNewIntent does not read EXTRA_FORM_MEMBER again, so the value from
     * the first launch stays in effect.
     */
    private boolean articleFromMember;

    /**
     * Toggled by clickCommentStatus: true after jumping down to the comment list, false after
     * jumping back to the header.
     */
    boolean isTop = false;

    private EditText mComment_edit;

    @BindView(R.id.view_bg)
    View bottomBg;
    @BindView(R.id.lay_comment_list)
    LinearLayout layComment;
    /**
     * Created on first use by showCommentPopupWindow and reused afterwards; clickPushComment,
     * commentSuccess and commentFailed dismiss it.
     */
    private PopupWindow mPopWindowComment;
    private CustomMusicControl mCmc;
    /**
     * Screen size in pixels captured once in initData; the comment popup uses the full width and
     * 10% of the height, and the reply dialog uses the height minus the status bar.
     */
    private int height_window, width_window;
    /**
     * Comment paging state, synced from PageInfo in updateCommentList; the touch handlers
     * increment mCurrentPageNum before requesting the next page, and loadMoreComplete decrements
     * it again.
     */
    private int mCurrentPageNum = 1;
    private int totalPage = 1;
    /**
     * Epoch seconds, as a string, recorded each time an article is rendered; sendOnceReadToService
     * pairs it with the current time and sends nothing while it is still empty.
     */
    private String startReadTime;
    /**
     * serializeNulls makes null fields of ArticleLoadInfo appear as null in the JSON handed to the
     * page's loadData call.
     */
    private Gson mGson;
    private MyWebChromeClient mMyWebChromeClient;
    private FontSizeSettingDialogFragment fontSizeDialogFragment;

    @BindView(R.id.like_state)
    ImageView mLikeState;
    @BindView(R.id.like_num)
    TextView mLikeNum;

    @BindView(R.id.img_bg)
    View imgLikeBg;
    private NewsArticleReadPresenter mNewspaperReadPresenter;
    /**
     * Null until the presenter delivers an article and again right after onNewIntent; most click
     * handlers return early while it is null.
     */
    private NewsArticleDetailContentResultBean.ArticleInfoBean mCurrentArticleInfo;
    private Chapter oneChapter;
    private NewsArticleCommentListAdapter commentListAdapter;
    @BindView(R.id.background_layout)
    FrameLayout backgroundLayout;
    @BindView(R.id.tv_empty_comment)
    TextView emptyCommentView;

    /**
     * 控件动画状态 0无动画，1隐藏中，2显示中
     */
    private short mMusicViewState = 0;
    /**
     * Mirrors audio broadcasts for this article's mp3 and decides whether clickAudioPlay pauses or
     * starts playback.
     */
    private boolean isPlaying = false;
    private SharePlatformChoseDialogFragment choseDialogFragment;
    @BindView(R.id.detailsTextBgColor)
    LinearLayout detailsBgLayout;
    /**
     * Registered in initData and unregistered in onDestroy; it forwards broadcasts to
     * audioStatesChange.
     */
    private AudioStatesReceiver statesReceiver;
    /**
     * Set to true by the first finished page load; nothing in this class sets it back to false.
     */
    private boolean viewIsReady = false;

    /**
     * Text sizes in sp for the four size levels 1 to 4 stored in settings; the getters at the end
     * fall back to level 1 for any other value. Level 3, for example, gives title 24, intro title
     * 21, synopsis 23 and time/source 15.
     */
    private static final int synopsisSize1 = 15;
    private static final int synopsisSize2 = 19;
    private static final int synopsisSize3 = 23;
    private static final int synopsisSize4 = 26;

    private static final int timeFromSize1 = 10;
    private static final int timeFromSize2 = 13;
    private static final int timeFromSize3 = 15;
    private static final int timeFromSize4 = 18;

    private static final int titleSize1 = 16;
    private static final int titleSize2 = 20;
    private static final int titleSize3 = 24;
    private static final int titleSize4 = 28;


    private static final int titleTopSize1 = 14;
    private static final int titleTopSize2 = 18;
    private static final int titleTopSize3 = 21;
    private static final int titleTopSize4 = 25;

    @Override
    public int getResId() {
        // Member and ordinary articles share this layout; the proposal block is shown or hidden in
        // initData.
        return R.layout.activity_news_article_member_read_detail;
    }

    @Override
    public void initData() {
        // Runs before start(), so the presenter is attached and the ids are read from the intent
        // before the first article request is made.
        mGson = new GsonBuilder().serializeNulls().create();
        mCmc = CustomMusicControl.newInstance(this);
        height_window = getResources().getDisplayMetrics().heightPixels;
        width_window = getResources().getDisplayMetrics().widthPixels;

        mNewspaperReadPresenter = new NewsArticleReadPresenter();
        mNewspaperReadPresenter.attachView(this);
        moduleName = getIntent().getStringExtra(EXTRA_M_NAME);
        className = getIntent().getStringExtra(EXTRA_C_NAME);
        articleId = getIntent().getStringExtra(EXTRA_ARTICLE_ID);
        articleClassId = getIntent().getStringExtra(EXTRA_CLASS_ID);
        moduleId = getIntent().getStringExtra(EXTRA_MODULE_ID);
        articleFromMember = getIntent().getBooleanExtra(EXTRA_FORM_MEMBER, false);
        // Member articles show the decorative image and the proposal block; ordinary ones hide the
        // block, and updateArticleInfo then uses the intro title and subtitle rows instead.
        if (articleFromMember) {
            decorativeImageView.setVisibility(View.VISIBLE);
            layoutProposal.setVisibility(View.VISIBLE);
        } else {
            layoutProposal.setVisibility(View.GONE);
        }
        // The adapter starts with no data; updateCommentList fills it, and it must exist before
        // initListener registers the reply listener on it.
        commentListAdapter = new NewsArticleCommentListAdapter(null);
        mCommentList.setVerticalScrollBarEnabled(false);
        mCommentList.setFocusable(false);
        mCommentList.setAdapter(commentListAdapter);
        //动态注册继续播放接收广播
        initReceiver();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        setIntent(intent);
        sendOnceReadToService();
        articleId = getIntent().getStringExtra(EXTRA_ARTICLE_ID);
        articleClassId = getIntent().getStringExtra(EXTRA_CLASS_ID);
        moduleId = getIntent().getStringExtra(EXTRA_MODULE_ID);
        moduleName = getIntent().getStringExtra(EXTRA_M_NAME);
        className = getIntent().getStringExtra(EXTRA_C_NAME);
        // Clearing the bean makes click handlers ignore taps until the new article arrives and
        // stops onPageFinished from redrawing the old one.
        mCurrentArticleInfo = null;
        // initView hides the content and rebuilds the WebView before the new article is requested.
        this.initView();
        mNewspaperReadPresenter.getNewsItemArticleInfo(articleId, articleClassId, moduleId);
    }

    /**
     * 动态注册继续播放广播接收器
     */
    private void initReceiver() {
        // Listens for the app's audio-state action; each broadcast is delivered to
        // audioStatesChange through the listener set here.
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
    }

    @Override
    public void initView() {
        // Header, scroll view and bottom menu stay invisible until updateArticleInfo has data to
        // show.
        mHeaders.setVisibility(View.INVISIBLE);
        mNeScrollView.setVisibility(View.INVISIBLE);
        mNeScrollView.setHorizontalScrollBarEnabled(false);//隐藏横向的ScrollBar
        mNeScrollView.setVerticalScrollBarEnabled(false);//隐藏垂直的ScrollBar
        layBottomMenu.setVisibility(View.INVISIBLE);
        emptyCommentView.setVisibility(View.GONE);
        // Stored read mode 1 selects the light palette (ColorSelect 0); any other value selects
        // night (ColorSelect 4). readModelClick stores 1 or 5.
        int readMode = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
        int defaultMode;
        if (readMode == 1) {
            defaultMode = 0;
        } else {
            defaultMode = 4;
        }
        ColorSelect(defaultMode);
        initWebView();
        updateTitleSize();
    }

    @Override
    public void start() {
        LogUtils.e(">>>> NewsArticleReadDetailsActivity articleId :" + articleId, "articleClassId: " + articleClassId, "moduleId: " + moduleId);
        // Also called again by onNewIntent after the ids change; the result comes back through
        // updateArticleInfo.
        mNewspaperReadPresenter.getNewsItemArticleInfo(articleId, articleClassId, moduleId);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        mArticleBack.setOnClickListener(this);
        mArticleSetting.setOnClickListener(this);
        iconPlay.setOnClickListener(this);
        imgLikeBg.setOnClickListener(this);
        mCommentState.setOnClickListener(this);
        mCollectState.setOnClickListener(this);
        mShareLinear.setOnClickListener(this);
        mCommentIssueFrame.setOnClickListener(this);
        commentListAdapter.setReplyClickListener(this);
        mAppbarlay.addOnOffsetChangedListener(this);
        mNeScrollView.setOnScrollStatusListener(this);
        // This first touch listener is the activity's own onTouch; updateCommentList later
        // replaces it with one bound to the latest PageInfo.
        mNeScrollView.setOnTouchListener(this);
        emptyCommentView.setOnClickListener(this);
    }

    /**
     * 监听Toolbar滑动
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Nothing to fade until an article has loaded and a WebView exists.
        if (mCurrentArticleInfo == null || mContentView == null) {
            return;
        }
        /**
         * 头部渐隐
         */
        mHeaders.setAlpha((float) (mHeaders.getMeasuredHeight() + verticalOffset) / (float) mHeaders.getMeasuredHeight());
    }

    /**
     * 滑动停止（SCROLL_STOP）
     */
    @Override
    public void onScrollStop() {
        // State 0 means onScrolling did not collapse the audio control during this scroll, so
        // there is nothing to restore.
        if (mMusicViewState == 0) {
            return;//滑动时没收缩音频界面
        }
        // Skip when there is no audio control or it is already visible again.
        if (mCmc == null || mCmc.getAudioControl() == null || mCmc.isShow()) {
            return;
        }
        // State 2 (audio was playing) reopens the control with true, state 1 with false; the state
        // then returns to 0 so the next stop does nothing.
        if (2 == mMusicViewState) {
            mCmc.CustomViewControlStart(true);
        } else {
            mCmc.CustomViewControlStart(false);
        }
        mMusicViewState = 0;
    }

    /**
     * 正在滚动（SCROLL_DOWN or SCROLL_UP）
     */
    @Override
    public void onScrolling() {
        // Collapses a visible audio control while scrolling and remembers whether audio was
        // playing, so onScrollStop can reopen it the same way.
        if (mCmc.isShow()) {
            mCmc.close();//隐藏音频控件
            if (mCmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 2;//展示中
            } else {
                mMusicViewState = 1;//隐藏中
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Blocks repeated taps on the same view within 500 ms before dispatching by view id.
        FhfxUtil.preventFastClick(view, 500L);
        switch (view.getId()) {
            case R.id.img_bg:
                clickSupport();
                break;
            case R.id.view_comment:
            case R.id.tv_empty_comment:
                clickCommentPop();
                break;
            case R.id.img_comment_state:
                clickCommentStatus();
                break;
            case R.id.img_collect_state:
                clickCollected();
                break;
            case R.id.img_share:
                showShareSetDialog(false);
                break;
            case R.id.article_setting:
                showShareSetDialog(true);
                break;
            case R.id.article_back:
                finish();
                break;
            // issue_Linear is the send button inside the comment popup; showCommentPopupWindow
            // registers this activity as its click listener.
            case R.id.issue_Linear:
                clickPushComment();
                break;
            case R.id.bofangIcon:
                clickAudioPlay();
                break;
        }
    }

    /**
     * With a playlist loaded, a tap pauses if playing, otherwise it opens the player only when a
     * chapter's file matches this article's mp3 and does nothing when none matches. With no
     * playlist, a tap pauses or builds a one-chapter entry of type 4 from the article and starts
     * it.
     */
    private void clickAudioPlay() {
        if (mCurrentArticleInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(mCurrentArticleInfo.getMp3_http_file())) {
            ToastStaticUtils.showShortMessage("当前文章无可播放音频");
            return;
        }
        List<Chapter> audioInformation = mCmc.getAudioControl().getAudioInformation();
        if (audioInformation != null && audioInformation.size() > 0) {//列表播放
            if (isPlaying) {
                mCmc.getAudioControl().audioPause();
            } else {
                for (int i = 0; i < audioInformation.size(); i++) {
                    if (audioInformation.get(i).getHttp_file_name().equals(mCurrentArticleInfo.getMp3_http_file())) {
                        mCmc.CustomViewControlStart();
                        return;
                    }
                }
            }
        } else {//单个播放
            if (isPlaying) {
                mCmc.getAudioControl().audioPause();
            } else {
                oneChapter = new Chapter();
                oneChapter.setChapter_id(mCurrentArticleInfo.getArticle_id());
                oneChapter.setChapter_name(mCurrentArticleInfo.getTitle());
                oneChapter.setHttp_file_name(mCurrentArticleInfo.getMp3_http_file());
                oneChapter.setType((short) 4);//自定义，模块定义，非常规类型
                mCmc.setUrl(null, null, oneChapter);
                mCmc.CustomViewControlStart();
            }
        }
    }

    /**
     * The text is trimmed, so input made only of spaces counts as empty. The popup is dismissed
     * before the request, and type "1" is the value commentSuccess treats as a new comment.
     */
    private void clickPushComment() {
        String commentEdit = mComment_edit.getText().toString().trim();
        if (TextUtils.isEmpty(commentEdit)) {
            ToastStaticUtils.showShortMessage("评论内容不能为空");
            return;
        }
        mPopWindowComment.dismiss();
        mNewspaperReadPresenter.doUserComment(articleId, mCurrentArticleInfo.getArticle_attr(), articleClassId, moduleId, "1", commentEdit, null);
    }

    /**
     * The dialog is created and wired to its four listeners once, then reused; the settings flag
     * is reset on every show, so the share icon opens share only and the settings icon opens both.
     */
    private void showShareSetDialog(boolean isShowSetting) {
        if (choseDialogFragment == null) {
            choseDialogFragment = SharePlatformChoseDialogFragment.newInstance()
                    .setPlatformChoseListener(this)
                    .setTextSizeClickListener(this)
                    .setReadModelClickListener(this)
                    .setAlignWayClickListener(this);
        }
        choseDialogFragment
                .setShowSet(isShowSetting)
                .setShowShare(true)
                .show(getSupportFragmentManager(), choseDialogFragment.getClass().getName());
    }

    /**
     * 更新页面的字体大小
     */
    public void updateTitleSize() {
        // Reads the stored size level (1 to 4) and applies it to the native header views; the body
        // text is resized separately through JavaScript.
        setTextSizeBySizeMode(AppInfoManager.getSettingsSharedPreferences().getTextSize());
    }

    /**
     * Each header view gets its own lookup table, so one level sets four sizes: level 2 gives 18,
     * 20, 19 and 13 sp for intro title, title, synopsis and time/source.
     */
    private void setTextSizeBySizeMode(int textSize) {
        redTitleTopText.setTextSize(getTitleTopTextSize(textSize));
        textTitleStr.setTextSize(getTitleTextSize(textSize));
        synopsisTopText.setTextSize(getSynopsisTextSize(textSize));
        tvTime.setTextSize(getTimeFromTextSize(textSize));
        tvFrom.setTextSize(getTimeFromTextSize(textSize));
    }


    /**
     * 评论点击事件
     */
    private void clickCommentPop() {
        // Requires a loaded article, comments allowed on it and a logged-in user; the first time
        // creates the popup, later taps dim the window and show the same popup again.
        if (mCurrentArticleInfo == null) {
            return;
        }
        if (!ViewUtil.checkAllowComment(mCurrentArticleInfo.getIs_allowcomment(), getSupportFragmentManager())) {
            return;
        }
        if (AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            if (mPopWindowComment == null) {
                showCommentPopupWindow();
            } else {
                showPopWindowBackground(true);
                mPopWindowComment.showAtLocation(mCommentIssueFrame, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    private void clickCommentStatus() {
        // Jumps between the comment list (collapsed app bar, scrolled to the list's top) and the
        // article top (expanded app bar, scrolled to the app bar's top), flipping isTop each time.
        if (isTop) {
            mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
            mAppbarlay.setExpanded(true);
            if (mNeScrollView != null) {
                mNeScrollView.scrollTo(0, mAppbarlay.getTop());
            }
            isTop = false;
        } else {
            mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
            mAppbarlay.setExpanded(false);
            if (mNeScrollView != null) {
                mNeScrollView.scrollTo(0, layComment.getTop());
            }
            isTop = true;
        }
    }

    /**
     * 收藏/取消收藏点击事件
     */
    private void clickCollected() {
        // Chooses cancel or add from the current is_collect flag; collectSuccess then sets the
        // flag from the type the server echoes back.
        if (mCurrentArticleInfo == null) {
            return;
        }
        if (AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            String action = mCurrentArticleInfo.getIs_collect() == 1 ? ACTION_TYPE_CANCEL : ACTION_TYPE_ADD;
            mNewspaperReadPresenter.doNewsArticleCollection(articleId, mCurrentArticleInfo.getArticle_attr(),
                    articleClassId, moduleId, action);
        }
    }

    /**
     * 点赞
     */
    private void clickSupport() {
        // A like is sent only while is_support is 0, so taps on an already liked article are
        // ignored and there is no unlike request.
        if (mCurrentArticleInfo == null) {
            return;
        }
        if (mCurrentArticleInfo.getIs_support() != 0) {
            return;
        }
        if (AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            mNewspaperReadPresenter.doNewsArticleSupport(articleId, mCurrentArticleInfo.getArticle_attr(), ACTION_TYPE_ADD);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Each article gets a new WebView: the old one is removed and destroyed first, so calls
        // never reach a page of a previous article.
        if (mContentView != null) {
            mWebViewLayout.removeView(mContentView);
            mContentView.destroy();
        }
        mContentView = new WebView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView.setLayoutParams(layoutParams);
        WebSettings webSettings = mContentView.getSettings();
        webSettings.setJavaScriptEnabled(true); //开启Javascript的支持
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 提高渲染的优先级，不阻塞网络图片
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // 缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 打开本地缓存提供JS调用
        webSettings.setDomStorageEnabled(true);
        // 支持通过JS打开新窗口
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);//允许WebView使用File协议
        // The second setCacheMode call overrides the first, so LOAD_DEFAULT is the mode in effect.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mContentView.setHorizontalScrollBarEnabled(false);//隐藏横向的ScrollBar
        mContentView.setVerticalScrollBarEnabled(false);//隐藏垂直的ScrollBar
        // When the local page finishes loading, the view is marked ready and an article that
        // arrived earlier is rendered now.
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                viewIsReady = true;
                if (mCurrentArticleInfo != null) {
                    updateArticleInfo(mCurrentArticleInfo);
                }
            }
        });
        mMyWebChromeClient = new MyWebChromeClient();
        mContentView.setWebChromeClient(mMyWebChromeClient);
        // Exposes JavaScriptIml to the page under the name "android", letting the page open the
        // image viewer.
        mContentView.addJavascriptInterface(new JavaScriptIml(), "android");
        mWebViewLayout.removeAllViews();
        mWebViewLayout.addView(mContentView, 0);
        // The local HTML page receives article data and later theme, font size and alignment
        // changes through javascript: URLs from this class.
        mContentView.loadUrl("file:///android_asset/article_news.html");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes full screen and portrait leaves it; together with the orientation set by
        // MyWebChromeClient this gives full-screen video.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //横向
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //纵向
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the WebView; onDestroy nulls mContentView after the activity
        // is paused.
        mContentView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mContentView.onPause();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first steps back through the WebView's own history and only finishes the activity
        // when there is none; any other key is passed on unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mContentView.canGoBack()) {
                mContentView.goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onDestroy() {
        // Read time is sent first, while the article bean still exists; the WebView is then
        // destroyed and nulled, and the presenter detached last.
        sendOnceReadToService();
        UMShareAPI.get(this).release();
        if (statesReceiver != null) {
            unregisterReceiver(statesReceiver);
        }
        if (mCmc != null) {
            mCmc.close();
        }
        if (mContentView != null) {
            mContentView.removeCallbacks(null);
            mContentView.destroy();
            mContentView = null;
        }
        if (mNewspaperReadPresenter != null) {
            DataAnalysisUtils.actionCollection("articleBack", moduleName, className, articleId);
            mNewspaperReadPresenter.detachView();
        }
        super.onDestroy();
    }

    private void sendOnceReadToService() {
        // Sends one reading interval in epoch seconds: started at 1000 and closed at 1090, the
        // record covers 90 seconds. Nothing is sent before an article has been rendered.
        if (mCurrentArticleInfo != null && !TextUtils.isEmpty(startReadTime)) {
            ModulePublicPresenter.StatisticsReadCount(new OnceReadParams(
                    String.valueOf(mCurrentArticleInfo.getModule_id()), String.valueOf(mCurrentArticleInfo.getClass_id()),
                    mCurrentArticleInfo.getArticle_attr(), mCurrentArticleInfo.getArticle_id(),
                    startReadTime, String.valueOf(System.currentTimeMillis() / 1000)));
        }
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param isShow true半透明
     */
    private void showPopWindowBackground(boolean isShow) {
        // Alpha 0.4 dims the activity behind the comment popup and 1 restores it; onDismiss calls
        // this with false.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = isShow ? 0.4f : 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * 弹出评论框
     */
    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow() {
        // The popup is built once: the soft keyboard is toggled and the height is 10% of the
        // screen, so 1920 px gives 192 px; later calls only show it again and move focus to the
        // input.
        showPopWindowBackground(true);
        // 利用layoutInflater获得View
        if (mPopWindowComment == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
            mComment_edit = (EditText) view.findViewById(R.id.comment_edit);
            mComment_edit.setLongClickable(false);
            LinearLayout back_linear = (LinearLayout) view.findViewById(R.id.issue_Linear);
            back_linear.setOnClickListener(this);

            //展示软件盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            int height = (int) (height_window * 0.1);

            // 创建一个PopupWindow，参数依次为内容、宽度、高度、能否获得焦点
            mPopWindowComment = new PopupWindow(view, width_window, height, true);
            // The later setBackgroundDrawable(null) replaces this PaintDrawable, so the popup ends
            // up with no background drawable.
            mPopWindowComment.setBackgroundDrawable(new PaintDrawable());
            mPopWindowComment.setFocusable(true);
            //指明使用popupwindow出现和消失的动画
            mPopWindowComment.setAnimationStyle(R.style.Popupwindow);
            mPopWindowComment.setOutsideTouchable(true);
            mPopWindowComment.setContentView(view);
            mPopWindowComment.setBackgroundDrawable(null);
            mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            // This second setSoftInputMode replaces the first, so the popup uses
            // SOFT_INPUT_ADJUST_RESIZE.
            mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopWindowComment.setOnDismissListener(this);
        }
        // 设置PopupWindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
        mPopWindowComment.showAtLocation(mPopWindowComment.getContentView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mComment_edit.requestFocus();//popupWindow时要求获取输入焦点
    }

    /**
     * Only modes 0 (light) and 4 (night) recolor the titles, the page background and, for member
     * articles, the proposal block; modes 1 to 3 change only the header background.
     */
    public void ColorSelect(int mVal) {
        switch (mVal) {
            case 0:// 正常
                textTitleStr.setTextColor(Color.parseColor("#333333"));
                redTitleTopText.setTextColor(Color.parseColor("#333333"));
                mHeaders.setBackgroundResource(R.drawable.article_white_background_top);
                backgroundLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                if (articleFromMember) {
                    proposalNumber.setTextColor(Color.parseColor("#333333"));
                    proposalReason.setTextColor(Color.parseColor("#333333"));
                    proposalMember.setTextColor(Color.parseColor("#333333"));
                    proposalContent.setTextColor(Color.parseColor("#333333"));
                    detailsBgLayout.setBackgroundResource(R.drawable.shape_member_article);
                }
                break;

            case 1:// 纸张
                mHeaders.setBackgroundResource(R.drawable.article_yellow_background_top);
                break;

            case 2:// 护眼
                mHeaders.setBackgroundResource(R.drawable.article_orange_background_top);
                break;

            case 3:
                mHeaders.setBackgroundResource(R.drawable.article_gray_background_top);
                break;

            case 4:// 夜间
                mHeaders.setBackgroundResource(R.drawable.article_black_background_top);
                redTitleTopText.setTextColor(Color.parseColor("#ffffff"));
                textTitleStr.setTextColor(Color.parseColor("#ffffff"));
                backgroundLayout.setBackgroundColor(Color.parseColor("#333333"));
                if (articleFromMember) {
                    proposalNumber.setTextColor(Color.parseColor("#FFFFFF"));
                    proposalReason.setTextColor(Color.parseColor("#ffffff"));
                    proposalMember.setTextColor(Color.parseColor("#ffffff"));
                    proposalContent.setTextColor(Color.parseColor("#ffffff"));
                    detailsBgLayout.setBackgroundResource(R.drawable.shape_member_article_black);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateArticleInfo(NewsArticleDetailContentResultBean.ArticleInfoBean articleInfoBean) {
        if (isFinishing()) return;
        if (articleInfoBean == null) return;
        mCurrentArticleInfo = articleInfoBean;
        articleId = articleInfoBean.getArticle_id();
        if (!viewIsReady) return;
        startReadTime = String.valueOf(System.currentTimeMillis() / 1000);
        DataAnalysisUtils.actionCollection("articleRead", moduleName, className, articleId);
        //标题
        if (!articleFromMember && !TextUtils.isEmpty(articleInfoBean.getIntrotitle())) {
            redTitleTopText.setVisibility(View.VISIBLE);
            redTitleTopText.setText(FhfxUtil.getWithOutHtmlTag(articleInfoBean.getIntrotitle()));
        } else {
            redTitleTopText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(articleInfoBean.getTitle())) {
            textTitleStr.setText(FhfxUtil.createSongTypeText(articleInfoBean.getTitle(), false));
        }
        //副标题
        if (!articleFromMember && !TextUtils.isEmpty(articleInfoBean.getVice_title())) {
            synopsisTopText.setVisibility(View.VISIBLE);
            synopsisTopText.setText(FhfxUtil.getWithOutHtmlTag(articleInfoBean.getVice_title()));
        } else {
            synopsisTopText.setVisibility(View.GONE);
        }
        boolean isPlayIconShow = !TextUtils.isEmpty(articleInfoBean.getMp3_http_file());
        if (isPlayIconShow) {
            iconPlay.setVisibility(View.VISIBLE);
        } else {
            iconPlay.setVisibility(View.GONE);
        }
        //时间
        tvTime.setText(String.format("%s", articleInfoBean.getPublish_time()));
        //来源
        if (TextUtils.isEmpty(articleInfoBean.getAuthor())) {
            tvFrom.setText(articleInfoBean.getSource_from());
        } else if (TextUtils.isEmpty(articleInfoBean.getSource_from())) {
            tvFrom.setText(articleInfoBean.getAuthor());
        } else {
            tvFrom.setText(String.format("%s-%s", articleInfoBean.getSource_from(), articleInfoBean.getAuthor()));
        }
        SettingsSharedPreferences sharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        // Read mode 5 gives the dark WebView colour and dark bottom bar; every other mode uses the
        // light ones.
        int readMode = sharedPreferences.getBackgroundReadMode();
        int textSize = sharedPreferences.getTextSize();
        int ScreenStatus = sharedPreferences.getIndentation();
        if (mContentView != null) {
            mContentView.setBackgroundColor(readMode == 5 ? Color.parseColor("#363637") : Color.parseColor("#FEFFFF"));
        }
        if (bottomBg != null) {
            bottomBg.setBackgroundResource(readMode == 5 ? R.drawable.bg_article_details_support_dark : R.drawable.bg_news_article_detail_bottom);
        }
        // Hands the sanitized article as JSON plus read mode, text size and indentation to the
        // page, e.g. mode 1, size 2, indentation 1 gives "javascript:loadData({...},1,2,1)".
        mContentView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(articleInfoBean)) + "," + readMode + "," + textSize + "," + ScreenStatus + ")");

        if (mHeaders != null) {
            mHeaders.setVisibility(View.VISIBLE);
        }
        if (mNeScrollView != null) {
            // Reveals the article after 300 ms so the body has time to render before it becomes
            // visible.
            mNeScrollView.postDelayed(new Runnable() {  //延迟显示，等待正文渲染
                @Override
                public void run() {
                    mNeScrollView.setVisibility(View.VISIBLE);
                }
            }, 300);
        }

        if (layBottomMenu != null) {
            layBottomMenu.setVisibility(View.VISIBLE);
        }
        //文章页面加载完毕，监测语音是否播放，显示音频播放图标，赋值标题和音频
        if (isPlayIconShow && mCmc.getAudioControl() != null && mCmc.getAudioControl().audioIsPlaying()) {
            mCmc.CustomViewControlStart(false);
            mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());

            if (iconPlay != null && iconPlay.getVisibility() == View.VISIBLE) {
                if (articleInfoBean.getMp3_http_file().equals(mCmc.getAudioControl().getPlayUrl())) {
                    isPlaying = true;
                    iconPlay.setImageResource(R.drawable.icon_book_pause);
                }
            }
        }

        if (layComment != null) {
            // The comment section appears 100 ms after the rest of the article.
            layComment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (layComment != null) {
                        layComment.setVisibility(View.VISIBLE);
                    }
                }
            }, 100);
        }
        // Red like count and selected state while liked, grey otherwise; the collect icon follows
        // is_collect.
        mLikeNum.setTextColor(Color.parseColor(mCurrentArticleInfo.getIs_support() != 0 ? "#FC5555" : "#666666"));
        mLikeNum.setText(mCurrentArticleInfo.getSupport_count());
        mLikeState.setSelected(mCurrentArticleInfo.getIs_support() != 0);
        mCollectState.setImageResource(mCurrentArticleInfo.getIs_collect() == 0 ? R.mipmap.article_bottom_collect_icon_not : R.mipmap.article_bottom_collect_icon_press);
        // 提案
        if (articleFromMember) {
            // The proposal block reuses the intro title as the proposal number, the subtitle as
            // the reason and the author as the proposer; each row hides when its text is empty
            // after the HTML tags are removed.
            layoutProposalNumber.setVisibility(TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getIntrotitle())) ? View.GONE : View.VISIBLE);
            layoutProposalReason.setVisibility(TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getVice_title())) ? View.GONE : View.VISIBLE);
            layoutProposalMember.setVisibility(TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getAuthor())) ? View.GONE : View.VISIBLE);
            proposalNumber.setText(String.format("提案号：%s", FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getIntrotitle())));
            proposalReason.setText(String.format("案  由：%s", FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getVice_title())));
            proposalMember.setText(String.format("提案人：%s", FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getAuthor())));
            proposalContent.setText("内  容：");
        }
    }

    @Override
    public void loadMoreComplete() {
        // The presenter found no further page, so the increment made before the request is undone.
        ToastStaticUtils.showShortMessage("没有更多数据了~");
        mCurrentPageNum--;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void updateCommentList(List<CommentListItem> commentList, final PageInfo pageInfo) {
        // Page 1 replaces the list and later pages append to it; the empty hint shows only when
        // the adapter ends up with no items.
        if (isFinishing()) return;
        mCurrentPageNum = pageInfo.getCurrent_page_num();
        totalPage = pageInfo.getTotal_page_num();
        if (mCurrentPageNum == 1) {
            commentListAdapter.setData(commentList);
        } else {
            commentListAdapter.addData(commentList);
        }
        if (commentListAdapter.getDataSize() != 0) {
            emptyCommentView.setVisibility(View.GONE);
        } else {
            emptyCommentView.setVisibility(View.VISIBLE);
        }
        if (mNeScrollView != null) {
            // Replaces the scroll view's touch listener with one bound to this response. A request
            // fires only while the counter still equals the page just received, so after
            // incrementing, further touches do nothing until the next response: on page 1 of 3 one
            // touch asks for page 2 and later ones see 2 against 1.
            mNeScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // At the bottom when the child's height minus the viewport height equals the
                    // scroll offset, e.g. 3000 - 1800 = 1200.
                    if (mNeScrollView != null && (mNeScrollView.getChildAt(0).getHeight() - mNeScrollView.getHeight() == mNeScrollView.getScrollY())
                            && mCurrentPageNum == pageInfo.getCurrent_page_num() && mCurrentPageNum < pageInfo.getTotal_page_num()) {
                        mCurrentPageNum++;
                        mNewspaperReadPresenter.getNewsArticleCommentList(articleId, mCurrentArticleInfo.getArticle_attr(), mCurrentPageNum);
                    }
                    // Returning false leaves the touch to the scroll view, so scrolling works as
                    // usual.
                    return false;
                }
            });
        }
    }

    @Override
    public void getCommentListError(boolean isNetError, String errorMsg) {
        if (isFinishing()) return;
        // On failure only the empty hint is updated; whatever is already in the list stays.
        if (commentListAdapter.getDataSize() != 0) {
            emptyCommentView.setVisibility(View.GONE);
        } else {
            emptyCommentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void commentSuccess(String type) {
        if (isFinishing()) return;
        // Type "1" is a new comment: the input is cleared and the list reloads from page 1 so it
        // appears; any other type is reported as a deletion.
        if ("1".equals(type)) { /*1评论 , 2 删除*/
            ToastStaticUtils.showShortMessage("评论成功");
            DataAnalysisUtils.actionCollection("articleComment", moduleName, className, articleId);
            if (mComment_edit != null) {
                mComment_edit.setText("");
            }
            mCurrentPageNum = 1;
            mNewspaperReadPresenter.getNewsArticleCommentList(articleId, mCurrentArticleInfo.getArticle_attr(), mCurrentPageNum);
        } else {
            ToastStaticUtils.showShortMessage("删除评论成功");
        }
        mPopWindowComment.dismiss();
    }

    @Override
    public void commentFailed(String msg) {
        if (isFinishing()) return;
        // The popup is closed on failure too; the typed text stays in the input for another try.
        mPopWindowComment.dismiss();
    }

    @Override
    public void supportSuccess() {
        if (isFinishing()) return;
        mLikeState.setImageResource(R.mipmap.article_bottom_like_icon_pres);
        // The count is updated locally instead of reloading: support_count "12" becomes "13" and
        // is shown in red.
        mCurrentArticleInfo.setIs_support(1);
        mCurrentArticleInfo.setSupport_count("" + (Integer.valueOf(mCurrentArticleInfo.getSupport_count()) + 1));
        mLikeNum.setText(mCurrentArticleInfo.getSupport_count());
        mLikeNum.setTextColor(Color.parseColor("#FC5555"));
        DataAnalysisUtils.actionCollection("articleSupport", moduleName, className, articleId);
    }

    @Override
    public void supportFailed(boolean isNetError, String errorMsg) {
        if (isFinishing()) return;
        LogUtils.e(">>> 点赞失败isNet：" + isNetError + " msg：" + errorMsg);
        if (isNetError) {
            ToastStaticUtils.showShortMessage("点赞失败，请稍后再试~");
        } else {
            ToastStaticUtils.showShortMessage(errorMsg);
        }
    }

    @Override
    public void collectSuccess(String type) {
        if (isFinishing()) return;
        ToastStaticUtils.showShortMessage("1".equals(type) ? "收藏成功" : "取消收藏成功");
        // Type "1" means collecting succeeded, so is_collect becomes 1; any other type means it
        // was cancelled and it becomes 0.
        mCurrentArticleInfo.setIs_collect("1".equals(type) ? 1 : 0);
        mCollectState.setImageResource("1".equals(type) ? R.drawable.article_bottom_collect_icon_press : R.drawable.article_bottom_collect_icon_not);
        DataAnalysisUtils.actionCollection("articleCollect", moduleName, className, articleId);
    }

    @Override
    public void collectFailed() {
        if (isFinishing()) return;
        LogUtils.e(">>> 收藏/取消收藏失败");
        ToastStaticUtils.showShortMessage("操作失败，请稍后再试~");
    }

    private ArticleLoadInfo getDataInfo(NewsArticleDetailContentResultBean.ArticleInfoBean newspaperArticle) {
        // Content, title and intro title pass through the HTML sanitizer; author and id are passed
        // as they are.
        ArticleLoadInfo articleLoadInfo = new ArticleLoadInfo();
        articleLoadInfo.setContent(getContent(newspaperArticle.getContent()));
        articleLoadInfo.setTitle(getContent(newspaperArticle.getTitle()));
        articleLoadInfo.setAuthor(newspaperArticle.getAuthor());
        articleLoadInfo.setArticle_id(newspaperArticle.getArticle_id());
        articleLoadInfo.setIntrotitle(getContent(newspaperArticle.getIntrotitle()));
        return articleLoadInfo;
    }

    public String getContent(String content) {
        // Null or empty input gives an empty string; anything else is cleaned against the
        // whitelist, parsed again, and serialized as the whole body element, so the result is
        // wrapped in body tags.
        return TextUtils.isEmpty(content) ? "" : Jsoup.parse(Jsoup.clean(content, articleWhitelist())).body().toString();
    }

    private static Whitelist articleWhitelist() {
        // Jsoup's relaxed list plus video, audio and source tags, with style and class allowed on
        // every tag and media URLs limited to http and https.
        return Whitelist.relaxed()
                .addTags("video", "audio", "source")
                .addAttributes(":all", "style", "class")
                .addAttributes("video", "src", "controls", "poster", "width", "height")
                .addAttributes("audio", "src", "controls")
                .addAttributes("source", "src", "type")
                .addProtocols("video", "src", "http", "https")
                .addProtocols("video", "poster", "http", "https")
                .addProtocols("audio", "src", "http", "https")
                .addProtocols("source", "src", "http", "https")
                .preserveRelativeLinks(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result to finish its share or login flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void platformClick(String platform) {
        if (mCurrentArticleInfo == null) {
            return;
        }
        try {
            UmShareUtil.share(this, platform, String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_title().trim())),
                    String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_content().trim())), mCurrentArticleInfo.getShare_image(), mCurrentArticleInfo.getShare_url());
            String sharePlatform;
            switch (platform) {
                case "shareToWeiXin":
                    sharePlatform = "wechat";
                    break;
                case "shareToWeiXinCircle":
                    sharePlatform = "moments";
                    break;
                case "shareToWeiBo":
                    sharePlatform = "weibo";
                    break;
                default:
                    sharePlatform = "wechat";
                    break;
            }
            DataAnalysisUtils.articleShareEvent(moduleName, className, articleId, sharePlatform);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void textSizeSetClick() {
        // The font size dialog is created once and reused; its back button reopens the settings
        // dialog through textViewBackClick.
        if (fontSizeDialogFragment == null) {
            fontSizeDialogFragment = FontSizeSettingDialogFragment.newInstance()
                    .setTextViewBackClickListener(this)
                    .setFontSizeChangeListener(this);
        }
        fontSizeDialogFragment.show(getSupportFragmentManager(), fontSizeDialogFragment.getClass().getName());
    }

    @Override
    public void readModelClick(int isNightModel) {
        SettingsSharedPreferences sharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        sharedPreferences.setBackgroundReadMode(isNightModel);
        if (mCurrentArticleInfo != null && mContentView != null) {
            if (1 == isNightModel) {
                ColorSelect(0);
                mContentView.setBackgroundColor(Color.parseColor("#ffffff"));
                bottomBg.setBackgroundResource(R.drawable.bg_news_article_detail_bottom);
            } else if (5 == isNightModel) {
                ColorSelect(4);
                mContentView.setBackgroundColor(Color.parseColor("#363637"));
                bottomBg.setBackgroundResource(R.drawable.bg_article_details_support_dark);
            }
            mContentView.loadUrl("javascript:changeTheme(" + isNightModel + ")");
        }
    }

    @Override
    public void AlignWayClick(int AlignWay) {
        SettingsSharedPreferences sharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        if (AlignWay == 2) {//横屏阅读
            sharedPreferences.saveIndentation(2);
            if (mCurrentArticleInfo != null) {
                mContentView.loadUrl("javascript:changeAlineWay(" + AlignWay + ")");
            }
        } else if (AlignWay == 1) {//竖屏阅读
            sharedPreferences.saveIndentation(1);
            if (mCurrentArticleInfo != null) {
                mContentView.loadUrl("javascript:changeAlineWay(" + AlignWay + ")");
            }
        }
    }

    @Override
    public void onDismiss() {
        // Restores full window alpha after the comment popup closes.
        showPopWindowBackground(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // First page loader, used until updateCommentList installs its own listener; at the bottom
        // and below totalPage it requests the next page and returns false so scrolling continues.
        if (mNeScrollView != null && (mNeScrollView.getChildAt(0).getHeight() - mNeScrollView.getHeight() == mNeScrollView.getScrollY())
                && mCurrentPageNum < totalPage) {
            mCurrentPageNum++;
            mNewspaperReadPresenter.getNewsArticleCommentList(articleId, mCurrentArticleInfo.getArticle_attr(), mCurrentPageNum);
        }
        return false;
    }

    @Override
    public void replyClick(CommentListItem commentItem) {
        // Replying requires a stored user id; the reply dialog fills the screen height minus the
        // status bar and reports back through replySuccess.
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            ToastStaticUtils.showShortMessage("登录后才可以回复哦~");
            return;
        }
        ReplyDialogFragment replyDialogFragment = ReplyDialogFragment.newInstance(height_window - getStatusBarHeight(),
                moduleId, String.valueOf(mCurrentArticleInfo.getClass_id()), mCurrentArticleInfo.getArticle_attr())
                .setReplySuccessListener(this);
        replyDialogFragment.setCommentItem(commentItem);
        replyDialogFragment.show(getSupportFragmentManager(), replyDialogFragment.getClass().getName());
    }

    @Override
    public void replySuccess() {
        // After a reply the list reloads from page 1 so the new reply appears.
        mCurrentPageNum = 1;
        mNewspaperReadPresenter.getNewsArticleCommentList(articleId, mCurrentArticleInfo.getArticle_attr(), mCurrentPageNum);
    }

    @Override
    public void audioPlayChapterPosition(int chapterPosition) {

    }

    @Override
    public void audioTotalTimeChange(int audioTotalTime) {

    }

    /**
     * 监听语音状态
     *
     * @param states 播放状态
     * @param value  首项为音频地址
     */
    @Override
    public void audioStatesChange(String states, String... value) {
        // Reacts only to broadcasts whose first value is this article's mp3; pause, error and stop
        // show the play icon, start shows pause, and completion shows a different play icon.
        if (mCurrentArticleInfo == null) return;
        if (value == null || value.length == 0) return;
        if (TextUtils.equals(value[0], mCurrentArticleInfo.getMp3_http_file())) {
            switch (states) {
                case "playPause":
                    isPlaying = false;
                    iconPlay.setImageResource(R.drawable.icon_book_paly);
                    break;
                case "playError":
                case "playStop":
                    isPlaying = false;
                    iconPlay.setImageResource(R.drawable.icon_book_paly);
                    break;
                case "playStart":
                    isPlaying = true;
                    iconPlay.setImageResource(R.drawable.icon_book_pause);
                    break;
                case "playCompletion":
                    isPlaying = false;
                    iconPlay.setImageResource(R.mipmap.play_icon_zhengwen);
                    break;
            }
        }
    }

    @Override
    public void audioPlayName(String audioName) {

    }

    @Override
    public void textViewBackClick() {
        showShareSetDialog(true);
    }

    @Override
    public void fontSizeChange(int textSize) {
        if (mCurrentArticleInfo != null) {
            updateTitleSize();
            mContentView.loadUrl("javascript:changeFontSize(" + textSize + ")");
        }
    }

    /**
     * Handles full-screen video from the page: the video view is placed in mFrameLayout over a
     * black background while the WebView is hidden and the screen turns landscape; hiding undoes
     * each step and returns to portrait.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;


        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            super.onShowCustomView(view, callback);
            // A second full-screen request while one is active is ended at once through its
            // callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setBackgroundResource(R.color.color_black);
            mFrameLayout.setBackgroundResource(R.color.color_black);
            mFrameLayout.addView(mCustomView);
            mCustomViewCallback = callback;
            mContentView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            // The WebView is shown again before the null check, so it comes back even when no
            // custom view is active.
            mContentView.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mFrameLayout.setBackgroundResource(0);
            mFrameLayout.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }

    /**
     * Called from the page through the "android" bridge name; openImage opens PictureScanActivity
     * with all image URLs and the index of the tapped one.
     */
    public class JavaScriptIml {
        @JavascriptInterface
        public void openImage(String url, String[] images) {
            Intent intent = new Intent(NewsArticleReadDetailsActivity.this, PictureScanActivity.class);
            intent.putExtra("images", images);
            int postion = 0;
            // The last match wins and no match leaves 0: for images [a, b, c] and url b, position
            // is 1.
            for (int i = 0; i < images.length; i++) {
                if (images[i].equals(url)) {
                    postion = i;
                }
            }
            intent.putExtra("position", postion);
            startActivity(intent);
        }
    }

    /**
     * Size level to synopsis size; any level outside 1 to 4 falls back to the level 1 value.
     */
    private int getSynopsisTextSize(int textSize) {
        switch (textSize) {
            case 1:
                return synopsisSize1;
            case 2:
                return synopsisSize2;
            case 3:
                return synopsisSize3;
            case 4:
                return synopsisSize4;
            default:
                return synopsisSize1;
        }
    }

    private int getTimeFromTextSize(int textSize) {
        switch (textSize) {
            case 1:
                return timeFromSize1;
            case 2:
                return timeFromSize2;
            case 3:
                return timeFromSize3;
            case 4:
                return timeFromSize4;
            default:
                return timeFromSize1;

        }
    }

    private int getTitleTextSize(int textSize) {
        switch (textSize) {
            case 1:
                return titleSize1;
            case 2:
                return titleSize2;
            case 3:
                return titleSize3;
            case 4:
                return titleSize4;
            default:
                return titleSize1;

        }
    }

    private int getTitleTopTextSize(int textSize) {
        switch (textSize) {
            case 1:
                return titleTopSize1;
            case 2:
                return titleTopSize2;
            case 3:
                return titleTopSize3;
            case 4:
                return titleTopSize4;
            default:
                return titleTopSize1;

        }
    }

}
