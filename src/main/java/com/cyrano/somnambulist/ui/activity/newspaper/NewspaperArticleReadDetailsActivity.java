/*
 * Shows one newspaper article with a header, a WebView body, a comment list, a like/collect/share
 * bar and popups for sharing, text size, read mode and indentation. initData reads the intent
 * extras and builds the presenter and comment adapter, and initView applies the colour scheme and
 * registers the audio broadcast receiver. start then loads the article from the local GreenDao
 * table, or asks the presenter for it, and requests comment page 1. updateArticleInfo receives the
 * article, fills the header and rebuilds the WebView, whose page-finished callback pushes the
 * article JSON into the page through loadArticleInfo. mCurrentArticleInfo and startReadTime are
 * shared by almost every handler: they gate clicks and feed the reading-time report sent from
 * onNewIntent and onDestroy. The static mCmc and bofangIcon connect the audio player to the play
 * button, whose icon the receiver keeps in step with playback.
 */
package com.cyrano.somnambulist.ui.activity.newspaper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.function.bean.ArticleBean;
import com.cyrano.somnambulist.function.bean.ArticleLoadInfo;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.OnceReadParams;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleInfo;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.sharepreferences.SettingsSharedPreferences;
import com.cyrano.somnambulist.greendao.NewspaperArticleInfoDao;
import com.cyrano.somnambulist.mvp.contract.NewspaperReadContract;
import com.cyrano.somnambulist.mvp.presenter.ModulePublicPresenter;
import com.cyrano.somnambulist.mvp.presenter.newspaper.NewspaperReadPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleDetailsAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleSettingsAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleShareAdapter;
import com.cyrano.somnambulist.utils.CustomHorizontalListView;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.utils.ViewUtil;
import com.cyrano.somnambulist.view.ObservableScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * 报纸文章详情
 */
public class NewspaperArticleReadDetailsActivity extends BaseActivity implements NewspaperReadContract.View {

    /**
     * Intent extra keys read in initData and again in onNewIntent; the newspaper id is both the
     * local database key and the id sent to the presenter.
     */
    public static final String ARG_NEWSPAPER_ID = "newspaper_id";
    public static final String ARG_M_NAME = "moduleName";
    public static final String ARG_C_NAME = "className";
    public static final String ARG_BODY_TYPE = "bodyType";
    /**
     * Action types reported back through commentSuccess and commentFailed: "1" means a posted
     * comment, and any other value is treated as a deletion.
     */
    public static final String ACTION_TYPE_COMMENT = "1";
    public static final String ACTION_TYPE_COMMENT_DELETE = "2";
    public static final String ARG_ARTICLE_LIST = "article_list";
    /**
     * ButterKnife fills these fields from the ids in the layout returned by getResId.
     */
    @BindView(R.id.bodyTextLinearBgs)
    RelativeLayout mBodyTextLinearBg;
    @BindView(R.id.article_back)
    LinearLayout mArticleBack;
    @BindView(R.id.article_setting)
    LinearLayout mArticleSetting;
    @BindView(R.id.tv_newspaper_name)
    TextView tvNewspaperFrom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.headers)
    LinearLayout mHeaders;
    @BindView(R.id.redTitleTopText)
    TextView redTitleTopText;
    @BindView(R.id.textTitleStr)
    TextView textTitleStr;
    @BindView(R.id.synopsisTopText)
    TextView synopsisTopText;
    @BindView(R.id.detailsTextBgColor)
    LinearLayout mDetailsTextBgColor;
    @BindView(R.id.informationSourceRelative)
    ConstraintLayout mInformationSourceRelative;
    /**
     * Hidden while a new article is being laid out and shown 300 ms after its content is pushed to
     * the WebView; its touch listener also drives comment paging.
     */
    @BindView(R.id.neScrollView)
    ObservableScrollView mNeScrollView;
    /**
     * Its top position is the scroll target when the comment button jumps down to the comments.
     */
    @BindView(R.id.comment_location)
    LinearLayout mComment_location;
    @BindView(R.id.comment_listview)
    CustomListView mCommentListview;
    @BindView(R.id.bottom_menu_relative)
    RelativeLayout bottom_menu_relative;
    @BindView(R.id.comment_state)
    ImageView mCommentState;
    @BindView(R.id.comment_linear)
    LinearLayout mCommentLinear;
    @BindView(R.id.like_state)
    ImageView mLikeState;
    @BindView(R.id.like_num)
    TextView mLikeNum;
    @BindView(R.id.like_linear_centre)
    LinearLayout mLikeLinear;
    @BindView(R.id.collect_state)
    ImageView mCollectState;
    @BindView(R.id.collect_linear)
    LinearLayout mCollectLinear;
    @BindView(R.id.share_linear)
    LinearLayout mShareLinear;
    @BindView(R.id.commentIssueFrame)
    LinearLayout mCommentIssueFrame;
    @BindView(R.id.bottom_menu_relative1)
    RelativeLayout bottom_menu_relative1;
    /**
     * Switched between the light and dark support images whenever the read mode changes.
     */
    @BindView(R.id.support_bg)
    ImageView bgSupport;
    /**
     * Toggle for the comment button: false means the next tap scrolls down to the comments, true
     * means it scrolls back to the top.
     */
    boolean isTop = false;
    int position = 0;
    /**
     * Built on the first comment request and reused afterwards; the field view holds its inflated
     * content and serves as the anchor for later showAtLocation calls.
     */
    PopupWindow mPopWindowComment;
    EditText mComment_edit;
    View view;
    /**
     * Rebuilt by setShareData each time a share or settings popup opens, so the settings labels
     * always reflect the saved preferences.
     */
    List<ArticleBean> Sharedatalist;
    List<ArticleBean> Settingdatalist;
    private NewspaperReadPresenter mNewspaperReadPresenter;
    private String newspaperId;
    private String moduleName;
    private String className;
    private Gson mGson;
    /**
     * Article currently on screen; null until one is loaded and reset to null for a new intent,
     * which is why most click handlers check it first.
     */
    private NewspaperArticleInfo mCurrentArticleInfo;
    private int mHeight;
    /**
     * Comment page last requested; it is reset to 1 for a new article or after posting a comment,
     * and advanced by the scroll-to-bottom listener.
     */
    private int mCurrentPageNum = 1;
    private ArticleDetailsAdapter mArticleDetailsAdapter;
    private AudioStatesReceiver mBroadcastReceiver;
    private Chapter oneChapter;
    /**
     * Remembers the floating player's state while it is hidden during scrolling: 0 means nothing
     * hidden, 1 means it was hidden while paused, 2 means it was hidden while playing.
     */
    private short mMusicViewState = 0;
    /**
     * Shared by the share, settings, text-size and operating popups; each show method overwrites
     * it, so every dismiss call acts on the popup created most recently.
     */
    private PopupWindow mPopWindow;
    private ArticleSettingsAdapter mSettingsAdapter;

    /**
     * Set in updateArticleInfo and read by sendOnceReadToService; while it is empty, no reading
     * time is reported.
     */
    private String startReadTime;//开始阅读时间，单位：秒
    private LinearLayout mWebViewLayout;
    /**
     * Static, so it is shared by every instance of this activity; it is created in initData and
     * closed and cleared in onDestroy.
     */
    public static CustomMusicControl mCmc;
    /**
     * Replaced by a new WebView for every article shown, in initWebView.
     */
    private WebView mContentView;

    /**
     * Static play button, looked up in initData and updated by the audio receiver and
     * loadArticleInfo.
     */
    public static ImageView bofangIcon;


    /**
     * Display height in pixels, captured in initData and passed to the comment adapter together
     * with the width.
     */
    int height_window;


    int width_window;






    @Override
    public int getResId() {
        return R.layout.activity_newspaper_article_read;
    }


    /**
     * Maps the saved text-size level to header sizes in sp; for example, level 3 gives 14 for the
     * intro title, 23 for the title and 13 for the subtitle. Levels outside 1–4 leave the current
     * sizes unchanged.
     */
    public void updateTitleSize() {
        switch (AppInfoManager.getSettingsSharedPreferences().getTextSize()) {
            case 1:
                redTitleTopText.setTextSize(12);
                textTitleStr.setTextSize(16);
                synopsisTopText.setTextSize(11);
                break;
            case 2:
                redTitleTopText.setTextSize(13);
                textTitleStr.setTextSize(19);
                synopsisTopText.setTextSize(12);
                break;
            case 3:
                redTitleTopText.setTextSize(14);
                textTitleStr.setTextSize(23);
                synopsisTopText.setTextSize(13);
                break;
            case 4:
                redTitleTopText.setTextSize(15);
                textTitleStr.setTextSize(28);
                synopsisTopText.setTextSize(14);
                break;
        }
    }

    /**
     * Sends the comment through the presenter with type "1" and the current article's module and
     * category, so mCurrentArticleInfo must be non-null; the input box passes an empty reply_id.
     * The result comes back through commentSuccess or commentFailed.
     */
    public void setUserComment(String comment, String reply_id) {
        mNewspaperReadPresenter.doUserComment(newspaperId, "1", mCurrentArticleInfo.getModule_id(), mCurrentArticleInfo.getCategory_id(), comment, reply_id);
    }

    @Override
    public void initData() {
        // The presenter and adapter are created here because start and initListener use them.
        mGson = new Gson();
        mCmc = CustomMusicControl.newInstance(this);
        mHeight = this.getResources().getDisplayMetrics().heightPixels;
        mNewspaperReadPresenter = new NewspaperReadPresenter(this);
        moduleName = getIntent().getStringExtra(ARG_M_NAME);
        className = getIntent().getStringExtra(ARG_C_NAME);
        newspaperId = getIntent().getStringExtra(ARG_NEWSPAPER_ID);

        // Display size in pixels, passed to the adapter as its width and height arguments.
        width_window = this.getWindowManager().getDefaultDisplay().getWidth();
        height_window = this.getWindowManager().getDefaultDisplay().getHeight();

        mArticleDetailsAdapter = new ArticleDetailsAdapter(this, null, getSupportFragmentManager(), width_window, height_window);

        // Shown in place of the list when there are no comments; tapping it opens the comment
        // input, but only once an article is loaded, comments are allowed for it and the user is
        // logged in with permission.
        TextView mTextView = (TextView) findViewById(R.id.tv_empty_comment);
        mCommentListview.setEmptyView(mTextView);

        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentArticleInfo == null) {
                    return;
                }
                if (!ViewUtil.checkAllowComment(String.valueOf(mCurrentArticleInfo.getIs_allowcomment()), getSupportFragmentManager())) {
                    return;
                }
                if (AppInfoManager.judgeLoginAndPermission(getSupportFragmentManager(), NewspaperArticleReadDetailsActivity.this)) {
                    // The input popup is built on first use; later taps only dim the window again
                    // and re-show the existing popup anchored to its stored view.
                    if (mPopWindowComment == null) {
                        showCommentPopupWindow();
                    } else {
                        showPopWindowBackground(true);
                        mPopWindowComment.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });

        mCommentListview.setVerticalScrollBarEnabled(false);
        mCommentListview.setFocusable(false);
        mCommentListview.setAdapter(mArticleDetailsAdapter);
        // The list sits inside the scroll view, so its height is set from its children so that
        // every comment lays out inside the ObservableScrollView.
        ObservableScrollView.setListViewHeightBasedOnChildren(mCommentListview);
        mArticleDetailsAdapter.notifyDataSetChanged();

        // Looked up by hand rather than bound, because the field is static.
        bofangIcon = (ImageView) findViewById(R.id.bofangIcon);
    }

    @Override
    public void initView() {
        // Like and collect stay disabled until updateArticleInfo has an article to act on and
        // re-enables them.
        mCollectLinear.setClickable(false);
        mLikeLinear.setClickable(false);
        // Read mode 1 uses the light scheme 0, and any other stored mode uses the dark scheme 4,
        // matching the 1/5 values the settings toggle saves.
        if (AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode() == 1) {
            ColorSelect(0);
        } else {
            ColorSelect(4);
        }
        updateTitleSize();




        // The receiver must be registered before playback events arrive so that bofangIcon
        // reflects the player state.
        registerReceiver();
    }

    @Override
    public void start() {
        LogUtils.i("newspaperId:" + newspaperId);
        // Without an article id, nothing is loaded and no comments are requested.
        if (newspaperId == null) {
            return;
        }
        // Looks up a cached article whose Article_id equals the id and uses the first match;
        // otherwise the presenter fetches it and calls updateArticleInfo back.
        List<NewspaperArticleInfo> articleList = GreenDaoManager.getInstance().getNewspaperArticleInfoDao().queryBuilder().where(NewspaperArticleInfoDao.Properties.Article_id.eq(newspaperId)).build().list();
        if (articleList != null && articleList.size() > 0) {
            updateArticleInfo(articleList.get(0));
            LogUtils.i("加载本地文章正文内容成功");
        } else {
            mNewspaperReadPresenter.getNewspaperItemArticleInfo(newspaperId);
        }
        // Comments are always fetched from page 1 of the current mCurrentPageNum, whether the
        // article came from the cache or the network.
        mNewspaperReadPresenter.getNewspaperArticleCommentList(newspaperId, mCurrentPageNum);
    }

    /**
     * Reuses this activity for another article. The reading time of the old article is reported
     * first, because clearing mCurrentArticleInfo afterwards would make sendOnceReadToService skip
     * it; the fields are then reset and start loads the new article.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        setIntent(intent);
        sendOnceReadToService();
        mCurrentArticleInfo = null;
        mCurrentPageNum = 1;
        moduleName = getIntent().getStringExtra(ARG_M_NAME);
        className = getIntent().getStringExtra(ARG_C_NAME);
        newspaperId = getIntent().getStringExtra(ARG_NEWSPAPER_ID);

        // Disabled again so that taps cannot act on the old article before the new one arrives.
        mCollectLinear.setClickable(false);
        mLikeLinear.setClickable(false);

        start();
    }

    /**
     * webView初始化
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Builds a new WebView for each article and swaps it in for the previous one. The scroll
        // view stays hidden until loadArticleInfo's delayed show.
        mNeScrollView.setVisibility(View.INVISIBLE);
        // The previous WebView is kept so it can be destroyed only after it has left the layout.
        WebView oldContentView = mContentView;
        mContentView = new WebView(this);
        mWebViewLayout = (LinearLayout) findViewById(R.id.webView_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(params);
        WebSettings settings = mContentView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);//如果页面有缩放大小则生效
        settings.setUseWideViewPort(true);//如果页面有缩放大小则生效
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        mContentView.setHorizontalScrollBarEnabled(false);
        mContentView.setVerticalScrollBarEnabled(false);
        // Loads the local HTML template; the article itself is pushed in only after the page has
        // finished loading, so the template's script already exists.
        mContentView.loadUrl("file:///android_asset/article_new.html");
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 拦截并更改加载文档的字体
                view.loadUrl("javascript:!function(){s=document.createElement('style');"
                        + "s.innerHTML=\"@font-face{font-family:MyCustomFont;src:url('****/title_st.otf');}*{font-family:MyCustomFont !important;}\";"

                        + "document.getElementsByTagName('head')[0].appendChild(s);"

                        + "document.getElementsByTagName('body')[0].style.fontFamily = \"MyCustomFont\";"
                        + "}()");
                // Reads the field rather than a captured value, so it always renders the article
                // set most recently by updateArticleInfo.
                loadArticleInfo(mCurrentArticleInfo);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Every other URL gets the default response; if opening the asset throws, the
                // default response is returned for the font as well.
                WebResourceResponse response = super.shouldInterceptRequest(view, url);
                if (url != null && url.contains("title_st.otf")) {
                    try {

                        // Streams the font from assets/fonts/title_st.otf in place of the URL
                        // named in the injected style.
                        response = new WebResourceResponse("application/x-font-ttf", "UTF8", getAssets().open("fonts/title_st.otf"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return response;
            }


        });

        // Exposes JavaScriptIml to the page's scripts under the name "android".
        mContentView.addJavascriptInterface(new JavaScriptIml(), "android");

        // webView_layout must already hold a child at index 0; the new WebView takes its place at
        // the same index.
        mWebViewLayout.removeViewAt(0);
        if (oldContentView != null) {
            oldContentView.destroy();
        }
        mWebViewLayout.addView(mContentView, 0);

        // Reapplies the header sizes, since a text-size change reaches this method through
        // updateArticleInfo.
        updateTitleSize();
    }


    /**
     * The parameter shadows the field of the same name; the audio check below uses the field
     * through this.
     */
    private void loadArticleInfo(NewspaperArticleInfo mCurrentArticleInfo) {
        if (isFinishing()) {
            return;
        }
        // Returns early if the activity is closing, the views are gone or there is no article,
        // because the script call and the icon updates need all of them.
        if (mContentView == null || bgSupport == null || bofangIcon == null || mCurrentArticleInfo == null) {
            return;
        }
        SettingsSharedPreferences preferences = AppInfoManager.getSettingsSharedPreferences();
        int mode = preferences.getBackgroundReadMode();
        int textSize = preferences.getTextSize();
        int indentation = preferences.getIndentation();
        // Calls the page's loadData with the article JSON and the three display preferences; for
        // example, mode 5, text size 2 and indentation 1 produce
        // "javascript:loadData({...},5,2,1)".
        mContentView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(mCurrentArticleInfo)) + "," + mode + "," + textSize + "," + indentation + ")");
        // Mode 5 gets the dark background, and every other mode the light one.
        mContentView.setBackgroundColor(mode == 5 ? Color.parseColor("#363637") : Color.parseColor("#FEFFFF"));
        bgSupport.setImageResource((mode == 5 ? R.drawable.bg_article_details_support_dark : R.drawable.bg_article_details_support));







        // When audio is already playing, the pause icon is shown only if this article has audio
        // and its mp3 URL equals the one playing; the player view and chapter name are refreshed
        // either way.
        if (mCmc != null && mCmc.getAudioControl() != null) {
            if (mCmc.getAudioControl().audioIsPlaying()) {

                if (this.mCurrentArticleInfo.getHas_audio().equals("1") && mCmc.getAudioControl().getPlayUrl().equals(this.mCurrentArticleInfo.getMp3_http_file())) {
                    bofangIcon.setBackground(getResources().getDrawable(R.drawable.article_icon_pause));
                }
                mCmc.CustomViewControlStart(false);
                mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
            }
        }


        // Shown after 300 ms so the reader does not see the page before the content has been
        // injected; this pairs with the INVISIBLE set in updateArticleInfo and initWebView.
        mNeScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNeScrollView != null) {
                    mNeScrollView.setVisibility(View.VISIBLE);
                }
            }
        }, 300);
    }

    public class JavaScriptIml {
        @JavascriptInterface
        public void openImage(String url, String[] urls) {

        }
    }

    @Override
    public void clearList() {

    }

    /**
     * Reports the reading time and the back event while the article fields are still set, then
     * closes the audio control, unregisters the receiver, detaches the presenter and removes and
     * destroys the WebView.
     */
    @Override
    public void onDestroy() {
        sendOnceReadToService();
        DataAnalysisUtils.actionCollection("articleBack", moduleName, className, newspaperId);
        super.onDestroy();
        if (mCmc != null) {
            mCmc.close();
            mCmc = null;
        }
        // The receiver exists only if registerReceiver ran in initView.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        if (mNewspaperReadPresenter != null) {
            mNewspaperReadPresenter.detachView();
        }
        if (mContentView != null) {
            mWebViewLayout.removeView(mContentView);
            mContentView.destroy();
            mContentView = null;
        }
    }

    /**
     * Reports how long the current article was open, as entry and exit times in seconds; for
     * example, an entry of 1000 and an exit of 1060 cover 60 seconds. Nothing is sent without an
     * article or a start time.
     */
    private void sendOnceReadToService() {
        if (mCurrentArticleInfo == null || TextUtils.isEmpty(startReadTime)) {
            return;
        }
        OnceReadParams params = new OnceReadParams(String.valueOf(mCurrentArticleInfo.getItem_id()), mCurrentArticleInfo.getArticle_id());
        params.setEntryTime(startReadTime);
        // Milliseconds are divided by 1000 to match the seconds stored in startReadTime.
        params.setOutTime(String.valueOf(System.currentTimeMillis() / 1000));
        ModulePublicPresenter.StatisticsNewspaperReadCount(params);
    }

    @Override
    public void initListener() {
        mArticleSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindowSetting();
            }
        });


        mCommentLinear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Alternates between the top of the page and the comment section; both branches
                // set the same icon.
                if (isTop) {
                    mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
                    mNeScrollView.scrollTo(0, 0);
                    isTop = false;
                } else {
                    mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
                    // Scrolls so that the comment section's top position reaches the top of the
                    // scroll view.
                    mNeScrollView.scrollTo(0, mComment_location.getTop());
                    isTop = true;
                }

            }
        });


        mLikeLinear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A like is sent only while is_support is 0, so a liked article cannot be unliked
                // here; login is checked, and the result comes back through supportSuccess.
                if (mCurrentArticleInfo != null && mCurrentArticleInfo.getIs_support() == 0) {
                    if (AppInfoManager.judgeLogin(getSupportFragmentManager(), NewspaperArticleReadDetailsActivity.this)) {
                        mNewspaperReadPresenter.doNewspaperArticleSupport(newspaperId, mCurrentArticleInfo.getArticle_attr(), "1", mCurrentArticleInfo.getModule_id(), mCurrentArticleInfo.getCategory_id());
                    }
                }
            }
        });


        mCollectLinear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (AppInfoManager.judgeLogin(getSupportFragmentManager(), NewspaperArticleReadDetailsActivity.this) && mCurrentArticleInfo != null) {
                    // Sends "2" when is_collect is 1 and "1" otherwise, which toggles the
                    // collection; collectSuccess receives the same action type and updates the
                    // flag.
                    mNewspaperReadPresenter.doNewspaperArticleCollection(newspaperId, mCurrentArticleInfo.getArticle_attr(), mCurrentArticleInfo.getIs_collect() == 1 ? "2" : "1", mCurrentArticleInfo.getModule_id(), "1");
                }
            }
        });


        mShareLinear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                showCommentPopupWindowShare();
            }
        });


        // Opens the comment input after a login check only; unlike the empty-view tap, it does not
        // check whether comments are allowed.
        mCommentIssueFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInfoManager.judgeLogin(getSupportFragmentManager(), NewspaperArticleReadDetailsActivity.this)) {
                    if (mPopWindowComment == null) {
                        showCommentPopupWindow();
                    } else {
                        showPopWindowBackground(true);
                        // Anchors to the field view set by the first showCommentPopupWindow call,
                        // which has already happened because mPopWindowComment is non-null.
                        mPopWindowComment.showAtLocation(NewspaperArticleReadDetailsActivity.this.view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });
        mArticleBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // After a comment action in the adapter, the list is reloaded from page 1.
        mArticleDetailsAdapter.setOnCommentSuccessListener(new ArticleDetailsAdapter.OnCommentSuccessListener() {
            @Override
            public void commentSuccess() {
                mCurrentPageNum = 1;
                mNewspaperReadPresenter.getNewspaperArticleCommentList(newspaperId, mCurrentPageNum);

            }


        });

        // Hides the floating player while the page scrolls and restores it once scrolling stops.
        mNeScrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrolling() {


                // The player is closed only if it is showing, and mMusicViewState records whether
                // it was playing (2) or paused (1).
                if (mCmc != null && mCmc.getAudioControl() != null && mCmc.isShow()) {
                    mCmc.close();
                    if (mCmc.getAudioControl().audioIsPlaying()) {
                        mMusicViewState = 2;
                    } else {
                        mMusicViewState = 1;
                    }
                }

            }

            @Override
            public void onScrollStop() {
                // Reopens the player only if scrolling hid it and it has not reappeared; true is
                // passed for a player that was playing and false for one that was paused, then the
                // state goes back to 0.
                if (mMusicViewState != 0) {
                    if (mCmc == null || mCmc.getAudioControl() == null) {
                        return;
                    }
                    if (mCmc.isShow()) {
                        return;
                    }
                    if (2 == mMusicViewState) {
                        mCmc.CustomViewControlStart(true);
                    } else {
                        mCmc.CustomViewControlStart(false);
                    }
                    mMusicViewState = 0;
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void showPopWindowBackground(boolean show) {
        // Dims the activity window to alpha 0.4 while a popup is shown and restores 1.0 on
        // dismiss; FLAG_DIM_BEHIND is added in both cases.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = show ? 0.4f : 1.0f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);//底部弹出页面的
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow() {
        showPopWindowBackground(true);
        view = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
        mComment_edit = (EditText) view.findViewById(R.id.comment_edit);
        LinearLayout Issue_Linear = (LinearLayout) view.findViewById(R.id.issue_Linear);
        Issue_Linear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // Trimmed empty text only shows a toast and keeps the popup open; otherwise the
                // comment is sent with an empty reply id and the popup is dismissed.
                String con = mComment_edit.getText().toString().trim();
                if (con.length() == 0) {
                    Toast.makeText(NewspaperArticleReadDetailsActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    setUserComment(con, "");
                    mPopWindowComment.dismiss();
                }
            }
        });
        // Focus is requested and the soft keyboard toggled so the input is ready to type in as
        // soon as the popup opens.
        mComment_edit.setFocusable(true);
        mComment_edit.setFocusableInTouchMode(true);
        mComment_edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        mComment_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence contents, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The popup is full width and one tenth of the display height; for example, a 1920 px
        // display gives 192 px. These locals shadow the fields of the same names.
        int width_window = this.getWindowManager().getDefaultDisplay().getWidth();
        int height_window = (int) (this.getWindowManager().getDefaultDisplay().getHeight() * 0.1);
        // Focusable so the EditText receives keyboard input and outside touches can dismiss the
        // popup.
        mPopWindowComment = new PopupWindow(view, width_window, height_window, true);
        mPopWindowComment.setBackgroundDrawable(new PaintDrawable());
        mPopWindowComment.setFocusable(true);
        mPopWindowComment.setAnimationStyle(R.style.Popupwindow);
        mPopWindowComment.setOutsideTouchable(true);
        mPopWindowComment.setContentView(view);
        mPopWindowComment.setBackgroundDrawable(null);
        /**
         * 1.解决虚拟键盘遮擋输入框
         * 2.弹出时,虚拟键盘输入方式转變
         */
        mPopWindowComment.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Restores full window alpha whenever the input popup closes, whether by submit or by an
        // outside touch.
        mPopWindowComment.setOnDismissListener(new OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        mPopWindowComment.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // When AppInfoManager.getShowDark returns "1", the popup content is passed to
        // FhfxUtil.changeWindowViewGray.
        if ("1".equals(AppInfoManager.getShowDark())) {
            FhfxUtil.changeWindowViewGray(mPopWindowComment.getContentView());
        }
    }




    /**
     * Builds the share list (two entries) and the settings list (three entries). The settings
     * click handler switches on list position and compares these exact label strings, so their
     * order and text must stay in step with it.
     */
    public void setShareData() {
        Sharedatalist = new ArrayList<ArticleBean>();
        for (int i = 0; i < 2; i++) {
            ArticleBean bean = new ArticleBean();
            String str;
            switch (i) {
                case 0:
                    str = "微信";
                    bean.setShareText(str);
                    break;
                case 1:
                    str = "朋友圈";
                    bean.setShareText(str);
                    break;

            }
            Sharedatalist.add(bean);
        }

        Settingdatalist = new ArrayList<ArticleBean>();
        for (int s = 0; s < 3; s++) {
            ArticleBean bean1 = new ArticleBean();
            String str1;
            switch (s) {
                case 0:
                    str1 = "字号设置";
                    bean1.setShareText(str1);
                    break;
                case 1:
                    // A stored read mode of 1 gives the first label and any other mode the second;
                    // clicking toggles between them in showPopupWindowSetting.
                    str1 = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode() == 1 ? "夜间模式" : "日间模式";
                    bean1.setShareText(str1);
                    break;
                case 2:
                    // An indentation of 1 gives the first label and any other value the second;
                    // the click handler saves 2 or 1 as it swaps them.
                    str1 = AppInfoManager.getSettingsSharedPreferences().getIndentation() == 1 ? "首行对齐" : "首行缩进";
                    bean1.setShareText(str1);
                    break;
            }
            Settingdatalist.add(bean1);
        }
    }

    /**
     * 分享到朋友圈和微信，设置边框和背景
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("WrongConstant")
    private void showCommentPopupWindowShare() {
        showPopWindowBackground(true);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_share, null);
        setShareData();
        LinearLayout shareLayout = (LinearLayout) view.findViewById(R.id.share_closebtn);
        CustomHorizontalListView shareListview = (CustomHorizontalListView) view.findViewById(R.id.Horizontallistview);
        shareListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mCurrentArticleInfo == null) {
                    return;
                }
                String category;
                String title;
                // Title and content are stripped of HTML tags before sharing; the share fields are
                // trimmed, so they must be non-null.
                String content = String.valueOf(FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getShare_content().trim()));
                category = "";
                title = String.valueOf(FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getShare_title().trim()));
                String appraisal = "wechat";
                // Position 0 maps to shareToWeiXin with tag "wechat", and 1 to shareToWeiXinCircle
                // with tag "moments"; any other position outside 0–2 keeps an empty category and
                // the "wechat" tag.
                switch (i) {
                    case 0:
                        category = "shareToWeiXin";
                        appraisal = "wechat";
                        break;
                    case 1:
                        category = "shareToWeiXinCircle";
                        appraisal = "moments";
                        break;
                    case 2:
                        category = "shareToEmail";
                        appraisal = "other";
                        break;
                }
                UmShareUtil.share(NewspaperArticleReadDetailsActivity.this, category, title, content, mCurrentArticleInfo.getShare_image(), mCurrentArticleInfo.getShare_url());
                DataAnalysisUtils.articleShareEvent(moduleName, className, mCurrentArticleInfo.getArticle_id(), appraisal);
                // Dismisses this popup, because mPopWindow is assigned below before any item can
                // be clicked.
                mPopWindow.dismiss();
            }
        });
        ArticleShareAdapter mShareAdapter = new ArticleShareAdapter(this, Sharedatalist);
        LogUtils.i("hjp", "ArticleShareAdapter");
        shareListview.setAdapter(mShareAdapter);
        mShareAdapter.notifyDataSetChanged();


        shareLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        // Full width and content height, focusable so outside touches dismiss it.
        mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        if ("1".equals(AppInfoManager.getShowDark())) {
            FhfxUtil.changeWindowViewGray(mPopWindow.getContentView());
        }
    }

    /**
     * Filled in showTextPopupWindowSetting; selectBtnSettingView and selectTextSetting need that
     * popup to have been built first.
     */
    ImageView text_setting_btn_1;
    ImageView text_setting_btn_2;
    ImageView text_setting_btn_3;
    ImageView text_setting_btn_4;
    TextView textText_btn_1;
    TextView textText_btn_2;
    TextView textText_btn_3;
    TextView textText_btn_4;

    /**
     * Hides all four check marks and labels so that selectTextSetting can show exactly one.
     */
    public void selectBtnSettingView() {
        text_setting_btn_1.setVisibility(View.INVISIBLE);
        text_setting_btn_2.setVisibility(View.INVISIBLE);
        text_setting_btn_3.setVisibility(View.INVISIBLE);
        text_setting_btn_4.setVisibility(View.INVISIBLE);
        textText_btn_1.setVisibility(View.INVISIBLE);
        textText_btn_2.setVisibility(View.INVISIBLE);
        textText_btn_3.setVisibility(View.INVISIBLE);
        textText_btn_4.setVisibility(View.INVISIBLE);

    }

    /**
     * Marks the chosen level and saves it; if the saved level changed, the article is re-rendered
     * through updateArticleInfo, which rebuilds the WebView and header sizes. Values outside 1–4
     * hide every marker and save nothing.
     */
    public void selectTextSetting(int num) {
        selectBtnSettingView();
        SettingsSharedPreferences preferences = AppInfoManager.getSettingsSharedPreferences();
        int textSizeOld = preferences.getTextSize();
        switch (num) {
            case 1:
                text_setting_btn_1.setVisibility(View.VISIBLE);
                textText_btn_1.setVisibility(View.VISIBLE);
                preferences.saveTextSize(1);
                break;
            case 2:
                text_setting_btn_2.setVisibility(View.VISIBLE);
                textText_btn_2.setVisibility(View.VISIBLE);
                preferences.saveTextSize(2);
                break;
            case 3:
                text_setting_btn_3.setVisibility(View.VISIBLE);
                textText_btn_3.setVisibility(View.VISIBLE);
                preferences.saveTextSize(3);
                break;
            case 4:
                text_setting_btn_4.setVisibility(View.VISIBLE);
                textText_btn_4.setVisibility(View.VISIBLE);
                preferences.saveTextSize(4);
                break;
        }
        if (textSizeOld != preferences.getTextSize()) {
            if (mCurrentArticleInfo != null) {
                updateArticleInfo(mCurrentArticleInfo);
            }
        }
    }

    /**
     * 字体设置
     */
    @SuppressLint("WrongConstant")
    private void showTextPopupWindowSetting() {
        showPopWindowBackground(true);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_text_setting, null);
        setShareData();
        LinearLayout shareLayout_text = (LinearLayout) view.findViewById(R.id.share_closebtn);
        shareLayout_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                showPopupWindowSetting();
            }
        });
        RelativeLayout textSettingLayout1 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_1);
        RelativeLayout textSettingLayout2 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_2);
        RelativeLayout textSettingLayout3 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_3);
        RelativeLayout textSettingLayout4 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_4);
        text_setting_btn_1 = (ImageView) view.findViewById(R.id.text_setting_btn_1);
        text_setting_btn_2 = (ImageView) view.findViewById(R.id.text_setting_btn_2);
        text_setting_btn_3 = (ImageView) view.findViewById(R.id.text_setting_btn_3);
        text_setting_btn_4 = (ImageView) view.findViewById(R.id.text_setting_btn_4);
        textText_btn_1 = (TextView) view.findViewById(R.id.textText_btn_1);
        textText_btn_2 = (TextView) view.findViewById(R.id.textText_btn_2);
        textText_btn_3 = (TextView) view.findViewById(R.id.textText_btn_3);
        textText_btn_4 = (TextView) view.findViewById(R.id.textText_btn_4);
        // Marks the saved level when the popup opens; the level is unchanged, so this does not
        // reload the article.
        selectTextSetting(AppInfoManager.getSettingsSharedPreferences().getTextSize());
        textSettingLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTextSetting(1);
            }
        });
        textSettingLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTextSetting(2);
            }
        });
        textSettingLayout3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTextSetting(3);
            }
        });
        textSettingLayout4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTextSetting(4);
            }
        });

        int height_window = this.height_window;
        mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 底部弹出按钮
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("WrongConstant")
    private void showPopupWindowSetting() {
        showPopWindowBackground(true);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_settings, null);
        setShareData();
        LinearLayout shareLayout = (LinearLayout) view.findViewById(R.id.share_closebtn);
        CustomHorizontalListView shareListview = (CustomHorizontalListView) view.findViewById(R.id.Horizontallistview);
        CustomHorizontalListView settingListview = (CustomHorizontalListView) view.findViewById(R.id.Horizontallistview2);
        ArticleShareAdapter mShareAdapter = new ArticleShareAdapter(this, Sharedatalist);
        mSettingsAdapter = new ArticleSettingsAdapter(this, Settingdatalist);
        LogUtils.i("hjp", "ArticleShareAdapter");
        shareListview.setAdapter(mShareAdapter);
        settingListview.setAdapter(mSettingsAdapter);
        // Same sharing as showCommentPopupWindowShare, without the analytics event.
        shareListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mCurrentArticleInfo == null) {
                    return;
                }
                String category = "";
                String content = String.valueOf(FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getShare_content().trim()));
                String title = String.valueOf(FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getShare_title().trim()));
                switch (i) {
                    case 0:
                        category = "shareToWeiXin";
                        break;
                    case 1:
                        category = "shareToWeiXinCircle";
                        break;
                    case 2:
                        category = "shareToEmail";
                        break;
                }
                UmShareUtil.share(NewspaperArticleReadDetailsActivity.this, category, title, content, mCurrentArticleInfo.getShare_image(), mCurrentArticleInfo.getShare_url());
                mPopWindow.dismiss();
            }
        });

        settingListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SettingsSharedPreferences preferences = AppInfoManager.getSettingsSharedPreferences();
                switch (i) {
                    case 0:
                        mPopWindow.dismiss();
                        showTextPopupWindowSetting();
                        break;
                    case 1://点击改变夜间模式和日间模式
                        // The preference is saved before updateArticleInfo runs, because
                        // loadArticleInfo reads the mode back from preferences when it pushes the
                        // content.
                        if ("日间模式".equals(Settingdatalist.get(i).getShareText())) {
                            Settingdatalist.get(i).setShareText("夜间模式");
                            ColorSelect(0);
                            bgSupport.setImageResource(R.drawable.bg_article_details_support);
                            preferences.setBackgroundReadMode(1);
                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        } else if ("夜间模式".equals(Settingdatalist.get(i).getShareText())) {
                            Settingdatalist.get(i).setShareText("日间模式");
                            ColorSelect(4);
                            bgSupport.setImageResource(R.drawable.bg_article_details_support_dark);
                            preferences.setBackgroundReadMode(5);
                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        }
                        break;
                    case 2:
                        if ("首行对齐".equals(Settingdatalist.get(i).getShareText())) {
                            Settingdatalist.get(i).setShareText("首行缩进");
                            preferences.saveIndentation(2);
                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        } else if ("首行缩进".equals(Settingdatalist.get(i).getShareText())) {
                            Settingdatalist.get(i).setShareText("首行对齐");
                            preferences.saveIndentation(1);
                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        }
                        break;
                }
                // Refreshes the settings row so a renamed toggle label appears at once.
                mSettingsAdapter.notifyDataSetChanged();
            }
        });


        shareLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        int height_window = this.height_window;
        mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        if ("1".equals(AppInfoManager.getShowDark())) {
            FhfxUtil.changeWindowViewGray(mPopWindow.getContentView());
        }
    }

    /**
     * Applies a header colour scheme: 0 sets dark text on white backgrounds, 4 sets white text on
     * black backgrounds, and 1–3 change only the backgrounds, keeping the previous text colours.
     * Callers in this class pass only 0 or 4.
     */
    public void ColorSelect(int select) {
        switch (select) {
            case 0: // 日间模式
                textTitleStr.setTextColor(Color.parseColor("#333333"));
                redTitleTopText.setTextColor(Color.parseColor("#333333"));
                synopsisTopText.setTextColor(Color.parseColor("#666666"));



                mDetailsTextBgColor.setBackgroundResource(R.drawable.article_white_background_bottom);
                mHeaders.setBackgroundResource(R.drawable.article_white_background_top);
                break;
            case 1:
                mDetailsTextBgColor.setBackgroundResource(R.drawable.article_yellow_background_bottom);
                mHeaders.setBackgroundResource(R.drawable.article_yellow_background_top);
                break;
            case 2:
                mDetailsTextBgColor.setBackgroundResource(R.drawable.article_orange_background_bottom);
                mHeaders.setBackgroundResource(R.drawable.article_orange_background_top);
                break;
            case 3:
                mDetailsTextBgColor.setBackgroundResource(R.drawable.article_gray_background_bottom);
                mHeaders.setBackgroundResource(R.drawable.article_gray_background_top);
                break;
            case 4:
                mDetailsTextBgColor.setBackgroundResource(R.drawable.article_black_background_bottom);
                mHeaders.setBackgroundResource(R.drawable.article_black_background_top);
                textTitleStr.setTextColor(Color.parseColor("#ffffff"));
                redTitleTopText.setTextColor(Color.parseColor("#ffffff"));
                synopsisTopText.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * 操作弹出框显示
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("WrongConstant")
    private void showOperatingPopupWindow() {
        showPopWindowBackground(true);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_article_details_operating, null);

        TextView textTopStr = (TextView) view.findViewById(R.id.textTopStr);
        TextView textNextStr = (TextView) view.findViewById(R.id.textNextStr);
        LinearLayout wangqiLayout = (LinearLayout) view.findViewById(R.id.wangqiLayout);
        LinearLayout muluLayout = (LinearLayout) view.findViewById(R.id.muluLayout);
        LinearLayout xiazaiLayout = (LinearLayout) view.findViewById(R.id.xiazaiLayout);

        textTopStr.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        textNextStr.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        wangqiLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        muluLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        xiazaiLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        int width_window = this.getWindowManager().getDefaultDisplay().getWidth();
        int height_window = this.getWindowManager().getDefaultDisplay().getHeight();
        mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setOnDismissListener(new OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 更新文章
     */
    @Override
    public void updateArticleInfo(NewspaperArticleInfo articleInfo) {
        if (articleInfo == null || isFinishing()) {
            return;
        }
        if (mNeScrollView != null) {
            mNeScrollView.setVisibility(View.INVISIBLE);
        }

        mCurrentArticleInfo = articleInfo;
        // Seconds since the epoch as a string, matching the exit time computed in
        // sendOnceReadToService.
        startReadTime = String.valueOf(System.currentTimeMillis() / 1000);
        DataAnalysisUtils.actionCollection("articleRead", moduleName, className, articleInfo.getArticle_id());
        // If the author is empty after tag stripping, only the source is shown; otherwise the line
        // reads "source - author".
        if (TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getAuthor()))) {
            tvNewspaperFrom.setText(String.format("%s", FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getSource_from())));
        } else {
            tvNewspaperFrom.setText(String.format("%s - %s", FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getSource_from()), FhfxUtil.getWithOutHtmlTag(mCurrentArticleInfo.getAuthor())));
        }
        tvTime.setText(mCurrentArticleInfo.getPublish_time());
        mArticleDetailsAdapter.setMoudleAndClassId(mCurrentArticleInfo.getModule_id(), mCurrentArticleInfo.getCategory_id());
        // Must run after mCurrentArticleInfo is set, because the WebView's onPageFinished renders
        // that field.
        initWebView();





        redTitleTopText.setVisibility(TextUtils.isEmpty(articleInfo.getIntrotitle()) ? View.GONE : View.VISIBLE);
        redTitleTopText.setText(Html.fromHtml(articleInfo.getIntrotitle()));
        int mode = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();

        textTitleStr.setText(FhfxUtil.createSongTypeText(articleInfo.getTitle(), false));
        // Read mode 1 gives dark title text, and any other mode white.
        textTitleStr.setTextColor(Color.parseColor((mode == 1 ? "#333333" : "#ffffff")));
        synopsisTopText.setVisibility(TextUtils.isEmpty(articleInfo.getVicetitle()) ? View.GONE : View.VISIBLE);
        synopsisTopText.setText(Html.fromHtml(articleInfo.getVicetitle()));
        // The play button is visible only when has_audio is "1".
        bofangIcon.setVisibility("1".equals(mCurrentArticleInfo.getHas_audio()) ? View.VISIBLE : View.GONE);


        // When this article's URL is the one loaded, the tap toggles pause and resume, resuming
        // from the saved position if it is non-zero. Otherwise it needs a network connection and
        // starts the matching chapter from the player's list, or builds a one-off chapter.
        bofangIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCmc == null || mCmc.getAudioControl() == null) {
                    return;
                }
                if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                    return;
                }
                if ("1".equals(mCurrentArticleInfo.getHas_audio())) {
                    List<Chapter> chapters = mCmc.getAudioControl().getAudioInformation();
                    if (mCmc.getAudioControl().getPlayUrl().equals(mCurrentArticleInfo.getMp3_http_file())) {
                        if (mCmc.getAudioControl().audioIsPlaying()) {
                            mCmc.getAudioControl().audioPause();
                        } else {
                            if (mCmc.getAudioControl().getPlayPosition() != 0) {
                                mCmc.getAudioControl().audioStart(mCmc.getAudioControl().getPlayPosition());
                            } else {
                                mCmc.getAudioControl().audioStart();
                                mCmc.CustomViewControlStart();
                            }
                            mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                        }
                    } else {
                        if (!NetworkUtils.isConnected()) {
                            ToastStaticUtils.showShortMessage("请检查网络连接");
                            return;
                        }
                        if (chapters != null && chapters.size() > 0) {
                            // Searches the loaded chapters for one whose file name equals this
                            // article's mp3 URL and starts playback at that index.
                            for (int i = 0; i < chapters.size(); i++) {
                                if (chapters.get(i).getHttp_file_name().equals(mCurrentArticleInfo.getMp3_http_file())) {
                                    oneChapter = chapters.get(i);

                                    mCmc.CustomViewControlStart(false);
                                    mCmc.getAudioControl().audioStart(i);
                                    mCmc.audioPlayName(oneChapter.getChapter_name());

                                    mCmc.getAudioControl().stopQuiteCurrentAudio(oneChapter.getHttp_file_name());
                                    return;
                                }
                            }
                        }
                        // No matching chapter was found, so one is built from the article's id,
                        // title and mp3 URL and handed to the player.
                        oneChapter = new Chapter();
                        oneChapter.setChapter_id(mCurrentArticleInfo.getArticle_id());
                        oneChapter.setChapter_name(mCurrentArticleInfo.getTitle());
                        oneChapter.setHttp_file_name(mCurrentArticleInfo.getMp3_http_file());
                        mCmc.setUrl(null, null, oneChapter);
                        mCmc.CustomViewControlStart();
                        bofangIcon.setBackgroundResource(R.drawable.article_icon_pause);
                    }
                } else {
                    ToastUtils.showShort("当前文章无可播放音频");
                }
            }
        });

        // Like and collect are enabled only now that mCurrentArticleInfo exists for their
        // handlers.
        mCollectLinear.setClickable(true);
        mLikeLinear.setClickable(true);
        mLikeNum.setText(mCurrentArticleInfo.getArt_support_count());
        // A flag of 0 shows the unselected like and collect icons and the grey count; a non-zero
        // flag shows the selected icons and the red count.
        mLikeState.setImageResource(mCurrentArticleInfo.getIs_support() == 0 ? R.mipmap.article_bottom_like_icon_nots : R.mipmap.article_bottom_like_icon_pres);
        mLikeNum.setTextColor(Color.parseColor(mCurrentArticleInfo.getIs_support() == 0 ? "#5D636C" : "#FC5555"));
        mCollectState.setImageResource(mCurrentArticleInfo.getIs_collect() == 0 ? R.mipmap.article_bottom_collect_icon_not : R.mipmap.article_bottom_collect_icon_press);
    }

    /**
     * Page 1 replaces the adapter data and later pages append. A new touch listener is installed
     * with each response and captures that response's pageInfo.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void updateCommentList(List<CommentListItem> itemList, final PageInfo pageInfo) {
        mCurrentPageNum = pageInfo.getCurrent_page_num();

        if (mCurrentPageNum == 1) {
            mArticleDetailsAdapter.setData(itemList);
        } else if (mCurrentPageNum == pageInfo.getCurrent_page_num()) {
            mArticleDetailsAdapter.addData(itemList);
        }
        if (mNeScrollView != null) {
            mNeScrollView.setOnTouchListener(new android.view.View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // At the bottom the child height minus the viewport height equals scrollY; for
                    // example, 3000 − 1200 = 1800. Once the page number is incremented it no
                    // longer equals the captured page, so no second request fires until the next
                    // response installs a fresh listener.
                    if (mNeScrollView.getChildAt(0).getHeight() - mNeScrollView.getHeight() == mNeScrollView.getScrollY()) {

                        if (mCurrentPageNum == pageInfo.getCurrent_page_num() && mCurrentPageNum < pageInfo.getTotal_page_num()) {
                            mCurrentPageNum++;
                            mNewspaperReadPresenter.getNewspaperArticleCommentList(newspaperId, mCurrentPageNum);
                        }
                        // Returns false in both cases so the scroll view still handles the touch
                        // itself.
                        return false;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void commentSuccess(String actionType) {
        if (ACTION_TYPE_COMMENT.equals(actionType)) {
            Toast.makeText(NewspaperArticleReadDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
            if (mComment_edit != null) {
                mComment_edit.setText("");
            }
            mCurrentPageNum = 1;
            mNewspaperReadPresenter.getNewspaperArticleCommentList(newspaperId, mCurrentPageNum);
            DataAnalysisUtils.actionCollection("articleComment", moduleName, className, mCurrentArticleInfo.getArticle_id());
        } else {
            Toast.makeText(NewspaperArticleReadDetailsActivity.this, "删除评论成功", Toast.LENGTH_SHORT).show();
        }
        mPopWindowComment.dismiss();
    }

    @Override
    public void commentFailed(String actionType) {
        if (ACTION_TYPE_COMMENT.equals(actionType)) {
            Toast.makeText(NewspaperArticleReadDetailsActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(NewspaperArticleReadDetailsActivity.this, "删除评论失败", Toast.LENGTH_SHORT).show();
        }
        mPopWindowComment.dismiss();
    }

    @Override
    public void supportSuccess() {
        mLikeState.setImageResource(R.mipmap.article_bottom_like_icon_pres);
        mCurrentArticleInfo.setIs_support(1);
        mCurrentArticleInfo.setArt_support_count((Integer.valueOf(mCurrentArticleInfo.getArt_support_count()) + 1) + "");
        mLikeNum.setText(mCurrentArticleInfo.getArt_support_count());
        mLikeNum.setTextColor(Color.parseColor("#FC5555"));
        DataAnalysisUtils.actionCollection("articleSupport", moduleName, className, mCurrentArticleInfo.getArticle_id());
    }

    @Override
    public void collectSuccess(String actionType) {
        ToastUtils.showShort("1".equals(actionType) ? "收藏成功" : "取消收藏成功");
        mCurrentArticleInfo.setIs_collect("1".equals(actionType) ? 1 : 0);
        mCollectState.setImageResource("1".equals(actionType) ? R.drawable.article_bottom_collect_icon_press : R.drawable.article_bottom_collect_icon_not);
        DataAnalysisUtils.actionCollection("articleCollect", moduleName, className, mCurrentArticleInfo.getArticle_id());
    }

    @Override
    public void collectFailed() {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void loadMoreComplete() {

    }

    /**
     * Builds the JSON payload for the page's loadData: content, title and intro title are wrapped
     * as HTML bodies by getContent, while author and id are passed as they are.
     */
    private ArticleLoadInfo getDataInfo(NewspaperArticleInfo newspaperArticleInfo) {
        ArticleLoadInfo articleLoadInfo = new ArticleLoadInfo();
        articleLoadInfo.setContent(getContent(newspaperArticleInfo.getContent()));
        articleLoadInfo.setTitle(getContent(newspaperArticleInfo.getTitle()));
        articleLoadInfo.setAuthor(newspaperArticleInfo.getAuthor());
        articleLoadInfo.setArticle_id(newspaperArticleInfo.getArticle_id());
        articleLoadInfo.setIntrotitle(getContent(newspaperArticleInfo.getIntrotitle()));
        return articleLoadInfo;
    }

    /**
     * An empty or null input returns ""; otherwise Jsoup parses the fragment into a full document
     * and returns the body element's outer HTML, so "<p>a</p>" comes back wrapped in a body tag.
     */
    public String getContent(String content) {
        return TextUtils.isEmpty(content) ? "" : Jsoup.parse(content).body().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 【audioReceiver】观察音乐的播放暂停开始
     */
    private void registerReceiver() {
        IntentFilter receiverIntent = new IntentFilter();
        receiverIntent.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mBroadcastReceiver = new AudioStatesReceiver();
        mBroadcastReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {


            @Override
            public void audioStatesChange(String status, String... other) {
                // On every playStart, the player's article list is passed to
                // AppInfoManager.setNewspaperAudioPermission, before the icon checks below.
                if (status.equals("playStart") && mCmc != null && mCmc.getAudioControl() != null) {
                    List<NewspaperArticleListBean> articleList = mCmc.getAudioControl().getAllArticleList();
                    AppInfoManager.setNewspaperAudioPermission(mCmc, NewspaperArticleReadDetailsActivity.this, articleList);
                }
                // With no article, no audio, no player, or a different URL playing, the default
                // play icon is shown.
                if (mCurrentArticleInfo == null || !"1".equals(mCurrentArticleInfo.getHas_audio()) || mCmc == null || mCmc.getAudioControl() == null) {
                    bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                    return;
                }
                if (!mCmc.getAudioControl().getPlayUrl().equals(mCurrentArticleInfo.getMp3_http_file())) {
                    bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                    return;
                }
                // playStart shows pause, playPause shows the play icon while the player view is
                // shown and the default icon otherwise, and any other status resets to the default
                // icon.
                switch (status) {
                    case "playStart":
                        bofangIcon.setBackgroundResource(R.drawable.article_icon_pause);
                        break;
                    case "playPause":
                        if (mCmc.isShow()) {
                            bofangIcon.setBackgroundResource(R.drawable.article_icon_play);
                        } else {
                            bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                        }
                        break;
                    default:
                        bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                        break;
                }
            }

            @Override
            public void audioPlayName(String audioName) {

            }

            @Override
            public void audioPlayChapterPosition(int chapterPosition) {

            }

            @Override
            public void audioTotalTimeChange(int audioTotalTime) {

            }
        });
        // The receiver is registered with the filter built above.
        registerReceiver(mBroadcastReceiver, receiverIntent);
    }
}
