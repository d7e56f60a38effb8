/*
 * Shows one article in a reading screen: initData reads the body type and article id from the
 * launching intent and creates the presenter, audio control and comment adapter, and start renders
 * a locally stored copy of the article or asks the presenter for it, then requests the first
 * comment page. Each render goes through updateArticleInfo, which rebuilds a WebView on a bundled
 * HTML page and, once that page has loaded, passes it the article as JSON along with the saved
 * read mode, text size and indentation. Bottom popups for sharing, settings, text size and
 * comments are built on demand, and the settings popups write to SettingsSharedPreferences and
 * then re-render the article. Audio goes through the static CustomMusicControl, and its state
 * reaches the play button through the button's click handler and through a broadcast receiver that
 * initView registers and onDestroy unregisters. The presenter reports back through the contract's
 * View methods to fill in comments, likes and collect state.
 */
package com.cyrano.somnambulist.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.binaryfork.spanny.Spanny;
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
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleInfo;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.sharepreferences.SettingsSharedPreferences;
import com.cyrano.somnambulist.greendao.NewspaperArticleInfoDao;
import com.cyrano.somnambulist.mvp.contract.NewspaperReadContract;
import com.cyrano.somnambulist.mvp.presenter.newspaper.NewspaperReadPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.details.MyListener;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleDetailsAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleSettingsAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleShareAdapter;
import com.cyrano.somnambulist.utils.CustomHorizontalListView;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * class: 报纸阅读详情页面
 */
public class ArticleReadDetailsActivity extends BaseActivity implements NewspaperReadContract.View {
    /**
     * commentSuccess and commentFailed compare the presenter's action type against this value; any
     * other value, including ACTION_TYPE_COMMENT_DELETE, takes the delete branch.
     */
    public static final String ACTION_TYPE_COMMENT = "1";
    public static final String ACTION_TYPE_COMMENT_DELETE = "2";
    public static final String ARG_ARTICLE_LIST = "article_list";
    /**
     * initData reads both extras below from the launching intent; the body type must be present,
     * because it is compared with equals without a null check.
     */
    public static final String ARG_BODY_TYPE = "bodyType";
    public static final String ARG_NEWSPAPER_ID = "newspaper_id";

    /**
     * Static, so it is shared by every instance of this screen; onDestroy closes it and sets it to
     * null, and later code checks it for null before every use.
     */
    public static CustomMusicControl mCmc;

    @BindView(R.id.bottom_layout_imgqrCode)
    LinearLayout bottom_layout_imgqrCode;
    @BindView(R.id.bottom_menu_relative)
    RelativeLayout bottom_menu_relative;
    @BindView(R.id.bottom_menu_relative1)
    RelativeLayout bottom_menu_relative1;
    @BindView(R.id.collect_linear_centre)
    LinearLayout collect_linear_centre;
    @BindView(R.id.collect_num_centre)
    TextView collect_num_centre;
    @BindView(R.id.collect_state_centre)
    ImageView collect_state_centre;
    @BindView(R.id.informationSourceRelative_timeText)
    TextView informationSourceRelative_timeText;
    @BindView(R.id.journalist)
    TextView journalist;
    @BindView(R.id.appbarlay)
    AppBarLayout mAppbarlay;
    @BindView(R.id.article_back)
    LinearLayout mArticleBack;
    @BindView(R.id.article_setting)
    LinearLayout mArticleSetting;
    @BindView(R.id.bodyTextLinearBgs)
    RelativeLayout mBodyTextLinearBg;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.collect_linear)
    LinearLayout mCollectLinear;
    @BindView(R.id.collect_state)
    ImageView mCollectState;
    @BindView(R.id.commentIssueFrame)
    LinearLayout mCommentIssueFrame;
    @BindView(R.id.comment_linear)
    LinearLayout mCommentLinear;
    @BindView(R.id.comment_listview)
    CustomListView mCommentListview;
    @BindView(R.id.comment_state)
    ImageView mCommentState;
    @BindView(R.id.comment_location)
    LinearLayout mComment_location;
    @BindView(R.id.layout_content_bottom)
    RelativeLayout mContentBottomLayout;
    @BindView(R.id.detailsTextBgColor)
    LinearLayout mDetailsTextBgColor;
    @BindView(R.id.headers)
    LinearLayout mHeaders;
    @BindView(R.id.informationSourceRelative)
    RelativeLayout mInformationSourceRelative;
    @BindView(R.id.informationSourceTextView)
    TextView mInformationSourceTextView;
    @BindView(R.id.like_linear_centre)
    LinearLayout mLikeLinear;
    @BindView(R.id.like_num)
    TextView mLikeNum;
    @BindView(R.id.like_state)
    ImageView mLikeState;
    @BindView(R.id.neScrollView)
    ObservableScrollView mNeScrollView;
    @BindView(R.id.img_qr_code)
    ImageView mQrCodeImage;
    @BindView(R.id.share_linear)
    LinearLayout mShareLinear;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.operating)
    LinearLayout operating;
    @BindView(R.id.redTitleTopText)
    TextView redTitleTopText;
    @BindView(R.id.synopsisTopText)
    TextView synopsisTopText;
    @BindView(R.id.textTitleStr)
    TextView textTitleStr;

    /**
     * Serialises the ArticleLoadInfo built by getDataInfo into the JSON literal that is passed to
     * the page's loadData call.
     */
    private Gson mGson;
    private ArticleDetailsAdapter mArticleDetailsAdapter;
    private AudioStatesReceiver mBroadcastReceiver;
    private WebView mContentView;
    /**
     * Stays null until updateArticleInfo runs; the like and collect buttons are kept unclickable
     * until then, and the share, audio and app bar handlers return early while it is null.
     */
    private NewspaperArticleInfo mCurrentArticleInfo;
    private NewspaperReadPresenter mNewspaperReadPresenter;
    private String newspaperId;
    private Chapter oneChapter;
    /**
     * Comment page currently loaded or requested, starting at 1; a successful comment resets it to
     * 1, and the scroll-to-bottom touch listener in updateCommentList increments it.
     */
    private int mCurrentPageNum = 1;
    //0：无需恢复播放控件，1：滚动时隐藏且未在播放，2：滚动时隐藏且正在播放
    private short mMusicViewState = 0;

    /**
     * Static play button that the receiver and the audio click handler update; onResume reassigns
     * it to this instance's view, so the instance in front owns it.
     */
    public static ImageView bofangIcon;

    LinearLayout mWebViewLayout;
    int width_window, height_window;
    /**
     * Holds whichever bottom sheet was shown last (share, settings, text size or operating menu);
     * each show method replaces it, so dismiss calls always act on the latest one.
     */
    private PopupWindow mPopWindow;
    /**
     * Built once on the first comment request and then reused; later requests only show it again,
     * so the text typed into mComment_edit is kept between showings.
     */
    PopupWindow mPopWindowComment;
    EditText mComment_edit;
    TextView textText_btn_1, textText_btn_2, textText_btn_3, textText_btn_4;
    ImageView text_setting_btn_1, text_setting_btn_2, text_setting_btn_3, text_setting_btn_4;
    @Override
    public int getResId() {
        return R.layout.activity_article_read;
    }

    //判断评论图标点击
    boolean isTop = false;
    int position = 0;

    private int mHeight;
    View view;
    /**
     * 跳转重新加载界面
     */
    @Override
    public void start() {
        // The local database is checked first, so a stored article renders without a network
        // request; the presenter is only asked when no row matches the id.
        LogUtils.i("newspaperId:" + newspaperId);

        // Matches rows whose article id equals the id from the intent; only the first match is
        // used.
        List<NewspaperArticleInfo> newspaperArticleInfoList = GreenDaoManager.getInstance().getNewspaperArticleInfoDao().queryBuilder()
                .where(NewspaperArticleInfoDao.Properties.Article_id.eq(newspaperId)).build().list();

        if (newspaperArticleInfoList != null && newspaperArticleInfoList.size() > 0) {
            updateArticleInfo(newspaperArticleInfoList.get(0));
            LogUtils.i("加载本地文章正文内容成功");
        } else {
            //网络请求
            mNewspaperReadPresenter.getNewspaperItemArticleInfo(newspaperId);
        }
        // Comments are always fetched, whether the article came from the database or from the
        // network; this call expects initData to have created the presenter.
        mNewspaperReadPresenter.getNewspaperArticleCommentList(newspaperId, mCurrentPageNum);
    }

    /**
     * 设置字体大小
     */
    public void updateTitleSize() {
        // Maps the saved size level (1 to 4) to fixed sp sizes for the header texts, e.g. level 3
        // sets the main title to 24 and the time and author lines to 15; any other stored value
        // leaves the current sizes unchanged.
        switch (AppInfoManager.getSettingsSharedPreferences().getTextSize()) {
            case 1:
                redTitleTopText.setTextSize(14);
                textTitleStr.setTextSize(16);
                synopsisTopText.setTextSize(15);
                informationSourceRelative_timeText.setTextSize(10);
                journalist.setTextSize(10);
                break;
            case 2:
                redTitleTopText.setTextSize(18);
                textTitleStr.setTextSize(20);
                synopsisTopText.setTextSize(19);
                informationSourceRelative_timeText.setTextSize(13);
                journalist.setTextSize(13);
                break;
            case 3:
                redTitleTopText.setTextSize(21);
                textTitleStr.setTextSize(24);
                synopsisTopText.setTextSize(23);
                informationSourceRelative_timeText.setTextSize(15);
                journalist.setTextSize(15);
                break;
            case 4:
                redTitleTopText.setTextSize(25);
                textTitleStr.setTextSize(28);
                synopsisTopText.setTextSize(26);
                informationSourceRelative_timeText.setTextSize(18);
                journalist.setTextSize(18);
                break;
        }
    }

    @Override
    public void initData() {
        // Creates the helpers that start, initListener and updateArticleInfo rely on, so this
        // method has to run before any of them.
        mGson = new Gson();

        // Replaces the shared static control with one bound to this activity, so playback controls
        // follow the newest screen.
        mCmc = CustomMusicControl.newInstance(this);
        mHeight = getResources().getDisplayMetrics().heightPixels;
        mNewspaperReadPresenter = new NewspaperReadPresenter(this);
        String bodyType = getIntent().getStringExtra(ARG_BODY_TYPE);
        newspaperId = getIntent().getStringExtra(ARG_NEWSPAPER_ID);
        mInformationSourceTextView.setVisibility(View.GONE);
        // Chooses the layout by body type: "news" only shows the text area, "newspaper" also shows
        // the page source line, and "rests" switches to a white background and hides the like
        // button, bottom menu, headings, comment section and QR code while showing the centre
        // collect button; any other value keeps the layout defaults.
        if (bodyType.equals("news")) {
            mBodyTextLinearBg.setVisibility(View.VISIBLE);
        } else if (bodyType.equals("newspaper")) {
            mBodyTextLinearBg.setVisibility(View.VISIBLE);
            mInformationSourceRelative.setVisibility(View.VISIBLE);
        } else if (bodyType.equals("rests")) {
            mDetailsTextBgColor.setBackgroundResource(R.drawable.article_white_background_bottom);
            mBodyTextLinearBg.setVisibility(View.VISIBLE);
            bottom_menu_relative.setVisibility(View.GONE);
            mLikeLinear.setVisibility(View.GONE);
            collect_linear_centre.setVisibility(View.VISIBLE);
            redTitleTopText.setVisibility(View.GONE);
            synopsisTopText.setVisibility(View.GONE);
            mComment_location.setVisibility(View.GONE);
            bottom_layout_imgqrCode.setVisibility(View.GONE);
        }
        //获取屏幕的宽高，精确定位底部弹出的View
        width_window = ArticleReadDetailsActivity.this.getWindowManager().getDefaultDisplay().getWidth();
        // Both display dimensions are captured once here and passed to the comment adapter.
        height_window = ArticleReadDetailsActivity.this.getWindowManager().getDefaultDisplay().getHeight();
        //设置评论列表适配器
        mArticleDetailsAdapter = new ArticleDetailsAdapter(ArticleReadDetailsActivity.this,null,getSupportFragmentManager(),width_window,height_window);
        // When the comment list has no items, this text view stands in for it, and tapping it
        // opens the comment input box in the same way as tapping the comment area.
        TextView emptyCommentTextView = (TextView) findViewById(R.id.tv_empty_comment);
        mCommentListview.setEmptyView(emptyCommentTextView);
        emptyCommentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing unless the user is logged in and has permission; the first accepted
                // tap builds the input popup and later taps only dim the window and show it again.
                if (AppInfoManager.judgeLoginAndPermission(getSupportFragmentManager(),ArticleReadDetailsActivity.this)) {
                    if (mPopWindowComment == null) {
                        showCommentPopupWindow();
                    } else {
                        showPopWindowBackground(true);
                        mPopWindowComment.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });

        mCommentListview.setVerticalScrollBarEnabled(false);
        mCommentListview.setFocusable(false);
        mCommentListview.setAdapter(mArticleDetailsAdapter);
        // The list sits inside a scroll view, so its height is set from its children here rather
        // than letting it scroll on its own.
        ObservableScrollView.setListViewHeightBasedOnChildren(mCommentListview);
        mArticleDetailsAdapter.notifyDataSetChanged();
        // Also reassigned in onResume, since the static field may have been taken over by another
        // instance of this screen.
        bofangIcon = (ImageView) findViewById(R.id.bofangIcon);

    }

    @Override
    public void initView() {
        // Headers and the bottom bar stay hidden until the article page has finished loading, when
        // updateArticleInfo shows them 500 ms later.
        mHeaders.setVisibility(View.INVISIBLE);
        mToolbar.setTitleMargin(0,0,0,0);
        // Like and collect handlers read mCurrentArticleInfo, so these stay disabled until
        // updateArticleInfo has set it and made them clickable.
        mCollectLinear.setClickable(false);
        mLikeLinear.setClickable(false);
        mContentBottomLayout.setVisibility(View.INVISIBLE);
        // Read mode 1 selects the white palette (0); any other stored mode, such as 5, selects the
        // black palette (4).
        int index = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
        if (index != 1) {
            index = 4;
        } else {
            index = 0;
        }
        ColorSelect(index);
        updateTitleSize();
        // The receiver keeps bofangIcon in step with audio state changes for the rest of this
        // activity's life.
        registerReceiver();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        // Each call builds a new WebView, because updateArticleInfo calls this once for every
        // render, including re-renders after a settings change.
        mContentBottomLayout.setVisibility(View.INVISIBLE);

        // A new WebView is created and inserted at index 0 of webView_layout, replacing whatever
        // child was there before.
        mContentView = new WebView(ArticleReadDetailsActivity.this);
        LinearLayout parentLayout = (LinearLayout) findViewById(R.id.webView_layout);
        mWebViewLayout = parentLayout;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(params);

        //设置支持JavaScript
        WebSettings settings = mContentView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置只适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        //页面内容加载
        mContentView.loadUrl("file:///android_asset/article_new.html");
        // This client does nothing extra; updateArticleInfo replaces it straight away with one
        // that injects the article data.
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mContentView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mContentView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 500);
                }
            }
        });
        // Exposes JavaScriptIml to the page under the name "android"; the page needs JavaScript
        // enabled, set above, to call it.
        mContentView.addJavascriptInterface(new JavaScriptIml(), "android");
        // The layout has to hold a child at index 0 here, or removeViewAt throws; when that child
        // is the WebView from an earlier render, it is destroyed so it stops holding its
        // resources.
        View oldView = parentLayout.getChildAt(0);
        parentLayout.removeViewAt(0);
        if (oldView instanceof WebView) {
            ((WebView) oldView).destroy();
        }
        parentLayout.addView(mContentView, 0);
        // Titles are resized on every render, so a text size change made in selectTextSetting
        // reaches them through updateArticleInfo.
        updateTitleSize();
    }

    public class JavaScriptIml {
        @JavascriptInterface
        public void openImage(String url, String[] pictures) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes back the shared static icon for this instance when it returns to the front.
        bofangIcon = (ImageView) findViewById(R.id.bofangIcon);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The icon is only cleared when it still points to this instance's view; if another
        // instance has reassigned it in its onResume, that instance keeps its reference.
        if (bofangIcon == findViewById(R.id.bofangIcon)) {
            bofangIcon = null;
        }
        // mWebViewLayout is set together with mContentView in initWebView, so it is non-null
        // whenever the WebView exists.
        if (mContentView != null) {
            mWebViewLayout.removeView(mContentView);
            mContentView.destroy();
        }
        // Closing and setting the static control to null also ends playback control for any other
        // instance that reads mCmc.
        if (mCmc != null) {
            mCmc.close();
            mCmc = null;
        }
        // The receiver is created in registerReceiver, which initView calls, so this is only null
        // when initView never ran.
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void initListener() {
        // A long press on the operating area opens the operating menu; returning false lets the
        // long press carry on to other handling.
        operating.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showOperatingPopupWindow();
                return false;
            }
        });
        mArticleSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindowSetting();
            }
        });

        //点击评论图标
        mCommentLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // isTop toggles between jumps: the first tap collapses the app bar and scrolls to
                // the comment section, the next tap expands it and scrolls back to the top.
                if (isTop) {//已在评论区时，再次点击回到顶部
                    mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
                    mAppbarlay.setExpanded(true);//展开顶部view
                    mNeScrollView.scrollTo(0, mAppbarlay.getTop());//滚至顶部
                    isTop = false;
                } else {//否则滚动到评论区
                    mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
                    mAppbarlay.setExpanded(false);//收缩顶部view
                    mNeScrollView.scrollTo(0, mComment_location.getTop());//滚至评论布局
                    isTop = true;
                }
            }
        });


        //点赞按钮的点击处理
        mLikeLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only reacts while the article is not yet liked (is_support 0), and then only
                // runs the login check.
                if(mCurrentArticleInfo.getIs_support()==0){
                    AppInfoManager.judgeLogin(getSupportFragmentManager(),ArticleReadDetailsActivity.this);
                }
            }
        });

        //收藏按钮被点击
        mCollectLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AppInfoManager.judgeLoginAndPermission(getSupportFragmentManager(), ArticleReadDetailsActivity.this)) {
                    NewspaperArticleInfo articleInfo = mCurrentArticleInfo;
                }
            }
        });
        mShareLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap inflates a new share sheet and stores it in mPopWindow.
                showCommentPopupWindowShare();
            }
        });
        //点击评论区域
        mCommentIssueFrame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same flow as the empty-list text: a login and permission check, then build the
                // popup once or reshow it with the window dimmed.
                if (AppInfoManager.judgeLoginAndPermission(getSupportFragmentManager(), ArticleReadDetailsActivity.this)) {
                    if (mPopWindowComment == null) {
                        showCommentPopupWindow();
                    } else {
                        showPopWindowBackground(true);
                        // view is the input box inflated in showCommentPopupWindow, which always
                        // exists once mPopWindowComment does, so it can serve as the anchor.
                        mPopWindowComment.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });
        mArticleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArticleReadDetailsActivity.this.finish();
            }
        });

        //设置回调，当评论成功的时候，刷新列表
        mArticleDetailsAdapter.setOnCommentSuccessListener(new ArticleDetailsAdapter.OnCommentSuccessListener() {
            @Override
            public void commentSuccess() {
                // A new comment refreshes from page 1 so that it shows up at the top of a freshly
                // replaced list.
                mCurrentPageNum = 1;
                mNewspaperReadPresenter.getNewspaperArticleCommentList(newspaperId, mCurrentPageNum);
            }
        });

        //appbarlayout监听事件
        mAppbarlay.addOnOffsetChangedListener(new MyListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, MyListener.State state) {
                // App bar changes before the first render, or before the WebView exists, are
                // ignored so that the headers stay hidden until content is present.
                if (mCurrentArticleInfo == null || mContentView == null) {
                    return;
                }
                if (state == MyListener.State.EXPANDED) {
                    mHeaders.setVisibility(View.VISIBLE);
                } else if (state == MyListener.State.COLLAPSED) {
                    mHeaders.setVisibility(View.INVISIBLE);
                }
            }
        });
        mNeScrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStop() {
                // Brings the audio control back only if scrolling hid it: state 2 (it was playing)
                // passes true and state 1 passes false, and the state then returns to 0 so the
                // next stop does nothing.
                if (mMusicViewState != 0 && mCmc != null && mCmc.getAudioControl() != null && !mCmc.isShow()) {
                    if (2 == mMusicViewState)
                        mCmc.CustomViewControlStart(true);
                    else
                        mCmc.CustomViewControlStart(false);
                    mMusicViewState = 0;
                }
            }

            @Override
            public void onScrolling() {
                // Hides a visible audio control during scrolling and records in mMusicViewState
                // whether audio was playing at that moment, for onScrollStop to use.
                if (mCmc != null && mCmc.getAudioControl() != null && mCmc.isShow()) {
                    mCmc.close();
                    if (mCmc.getAudioControl().audioIsPlaying()) {
                        mMusicViewState = 2;
                    } else {
                        mMusicViewState = 1;
                    }
                }
            }
        });


    }

    @SuppressWarnings("NewApi")
    private void showPopWindowBackground(boolean show) {
        // Dims the whole activity window to 40% alpha while a popup is shown; passing false
        // restores full alpha, which every popup's dismiss listener does.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = show ? 0.4f : 1.0f;
        // The dim-behind flag is added on every call, for hiding as well as showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * @ClassName: showCommentPopupWindow
     * @Description: 弹出评论框
     */
    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow() {
        // The window is dimmed before inflating; the dismiss listener set below restores it.
        showPopWindowBackground(true);
        view = LayoutInflater.from(ArticleReadDetailsActivity.this).inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);

        // Kept in a field so that commentSuccess can clear the text after a comment is posted.
        mComment_edit = (EditText) view.findViewById(R.id.comment_edit);
        LinearLayout comment_Linear = (LinearLayout) view.findViewById(R.id.issue_Linear);//发表按钮的点击处理
        comment_Linear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String str_comment_edit = mComment_edit.getText().toString().trim();
                // Whitespace-only input trims to length 0 and only shows a toast; the popup stays
                // open so the user can keep typing.
                if (str_comment_edit.length() == 0) {
                    Toast.makeText(ArticleReadDetailsActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    setUserComment(str_comment_edit,"");
                    mPopWindowComment.dismiss();
                }
            }
        });
        // Focus is requested and the soft keyboard toggled so that typing can start straight away
        // when the box first opens.
        mComment_edit.setFocusable(true);
        mComment_edit.setFocusableInTouchMode(true);
        mComment_edit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mComment_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //得到屏幕的宽
        int width = getWindowManager().getDefaultDisplay().getWidth();
        //得到屏幕的高的10%
        int height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.1);
        //弹出窗口
        mPopWindowComment = new PopupWindow(view, width, height, true);


        // Popup height is 10% of the display height, e.g. a 1920 px display gives 192 px, and its
        // width is the full display width.
        mPopWindowComment.setBackgroundDrawable(new PaintDrawable());
        mPopWindowComment.setFocusable(true);
        mPopWindowComment.setAnimationStyle(R.style.Popupwindow);
        mPopWindowComment.setOutsideTouchable(true);
        mPopWindowComment.setContentView(view);
        mPopWindowComment.setBackgroundDrawable(null);
        mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Dismissing in any way, by tapping outside, posting or the contract callbacks, restores
        // the window alpha to 1.0.
        mPopWindowComment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            @SuppressLint("NewApi")
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        mPopWindowComment.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    public void setUserComment(String content,String followid){
    }

    List<ArticleBean> Sharedatalist;
    List<ArticleBean> Settingdatalist;
    private ArticleSettingsAdapter mSettingsAdapter;

    /**
     * Rebuilds both label lists every time a sheet opens, so the settings labels always reflect
     * the currently saved read mode and indentation.
     */
    public void setShareData() {
        Sharedatalist = new ArrayList<>();
        Settingdatalist = new ArrayList<>();
        // Two share entries, whose positions 0 and 1 are matched to a share platform in the item
        // click handlers.
        for (int i = 0; i < 2; i++) {
            ArticleBean bean = new ArticleBean();
            switch (i) {
                case 0:
                    bean.setShareText("微信");
                    break;
                case 1:
                    bean.setShareText("朋友圈");
                    break;

                default:
                    break;
            }
            Sharedatalist.add(bean);
        }

        // Three settings entries: position 0 opens text size, 1 toggles read mode and 2 toggles
        // indentation; the click handler in showPopupWindowSetting depends on this order.
        for (int i = 0; i < 3; i++) {
            ArticleBean bean = new ArticleBean();
            switch (i) {
                case 0:
                    bean.setShareText("字号设置");
                    break;
                case 1:
                    // The label names the mode a tap switches to: saved mode 1 shows "夜间模式", and
                    // tapping it moves to mode 5, whose label is "日间模式".
                    String shareText = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode() == 1 ? "夜间模式" : "日间模式";
                    bean.setShareText(shareText);
                    break;
                case 2:
                    // Indentation 1 shows "首行对齐" and any other value shows "首行缩进"; tapping the
                    // item saves the other of the two values 1 and 2 and swaps the label.
                    shareText = AppInfoManager.getSettingsSharedPreferences().getIndentation() == 1 ? "首行对齐" : "首行缩进";
                    bean.setShareText(shareText);
                    break;
                default:
                    break;
            }
            Settingdatalist.add(bean);
        }
    }

    @SuppressLint("WrongConstant")
    private void showCommentPopupWindowShare() {
        showPopWindowBackground(true);
        View view = LayoutInflater.from(ArticleReadDetailsActivity.this).inflate(R.layout.layout_article_details_bottom_share, null);
        // Sharedatalist has to be filled before the adapter below is created with it.
        setShareData();
        LinearLayout share_closebtn = (LinearLayout) view.findViewById(R.id.share_closebtn);
        CustomHorizontalListView listView1 = (CustomHorizontalListView) view.findViewById(R.id.Horizontallistview);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Sharing needs the share fields of a loaded article, so taps before the first
                // render are ignored.
                if (mCurrentArticleInfo == null) {
                    return;
                }
                String platform = "";
                // Html.fromHtml turns the HTML share title and content into plain text, so markup
                // does not appear in the shared message.
                String title = String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_title().trim()));
                String content = String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_content().trim()));
                // Position 0 and 1 each pick one platform key; any other position leaves platform
                // as an empty string.
                switch (position) {
                    case 0:
                        platform = "shareToWeiXin";
                        break;

                    case 1:
                        platform = "shareToWeiXinCircle";
                        break;
                }
                UmShareUtil.share(ArticleReadDetailsActivity.this, platform, title, content, mCurrentArticleInfo.getShare_image(), mCurrentArticleInfo.getShare_url());
                // mPopWindow still refers to this share sheet, since it is assigned further down
                // in this same method before the sheet is shown.
                mPopWindow.dismiss();
            }
        });
        ArticleShareAdapter adapter = new ArticleShareAdapter(this, Sharedatalist);
        LogUtils.i("hjp", "ArticleShareAdapter");
        listView1.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //取消按钮
        share_closebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                mPopWindow.dismiss();
            }
        });
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The sheet is full width and only as tall as its content, and the true argument makes it
        // focusable.
        mPopWindow = new PopupWindow(view, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            @SuppressLint("NewApi")
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Clears every size mark so that selectTextSetting can show only the chosen one.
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
     * The size is read before and after saving, and the article is only re-rendered when it
     * changed; re-rendering runs initWebView, which also calls updateTitleSize to resize the
     * titles. An index outside 1 to 4 saves nothing and leaves every mark hidden.
     */
    public void selectTextSetting(int index) {
        selectBtnSettingView();
        int indexHistory;
        SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        indexHistory = settingsSharedPreferences.getTextSize();
        int index1;
        switch (index) {
            case 1:
                text_setting_btn_1.setVisibility(View.VISIBLE);
                textText_btn_1.setVisibility(View.VISIBLE);
                index1 = 1;
                settingsSharedPreferences.saveTextSize( index1);
                break;
            case 2:
                text_setting_btn_2.setVisibility(View.VISIBLE);
                textText_btn_2.setVisibility(View.VISIBLE);
                index1 = 2;
                settingsSharedPreferences.saveTextSize( index1);
                break;
            case 3:
                text_setting_btn_3.setVisibility(View.VISIBLE);
                textText_btn_3.setVisibility(View.VISIBLE);
                index1 = 3;
                settingsSharedPreferences.saveTextSize( index1);
                break;
            case 4:
                text_setting_btn_4.setVisibility(View.VISIBLE);
                textText_btn_4.setVisibility(View.VISIBLE);
                index1 = 4;
                settingsSharedPreferences.saveTextSize( index1);
                break;
        }
        int indexNow = settingsSharedPreferences.getTextSize();
        // With the same level selected again, e.g. 2 to 2, there is no reload; going from 2 to 3
        // reloads the page with the new size.
        if (indexHistory != indexNow) {
            if (mCurrentArticleInfo != null) {
                updateArticleInfo(mCurrentArticleInfo);
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void showTextPopupWindowSetting() {
        // The text-size sheet replaces the settings sheet, and its cancel button reopens the
        // settings sheet.
        showPopWindowBackground(true);
        View view = LayoutInflater.from(ArticleReadDetailsActivity.this).inflate(R.layout.layout_article_details_bottom_text_setting, null);
        setShareData();
        LinearLayout quxiaoLayout = (LinearLayout) view.findViewById(R.id.share_closebtn);
        quxiaoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes back one level: it dismisses this sheet and opens the settings sheet
                // again instead of just closing.
                mPopWindow.dismiss();
                showPopupWindowSetting();
            }
        });

        RelativeLayout textSetting1 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_1);
        RelativeLayout textSetting2 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_2);
        RelativeLayout textSetting3 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_3);
        RelativeLayout textSetting4 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_4);

        // These views are stored in fields because selectTextSetting changes their visibility
        // later, and they have to be assigned before the first selectTextSetting call below.
        text_setting_btn_1 = (ImageView) view.findViewById(R.id.text_setting_btn_1);
        text_setting_btn_2 = (ImageView) view.findViewById(R.id.text_setting_btn_2);
        text_setting_btn_3 = (ImageView) view.findViewById(R.id.text_setting_btn_3);
        text_setting_btn_4 = (ImageView) view.findViewById(R.id.text_setting_btn_4);

        textText_btn_1 = (TextView) view.findViewById(R.id.textText_btn_1);
        textText_btn_2 = (TextView) view.findViewById(R.id.textText_btn_2);
        textText_btn_3 = (TextView) view.findViewById(R.id.textText_btn_3);
        textText_btn_4 = (TextView) view.findViewById(R.id.textText_btn_4);

        // Marks the size that is saved now when the sheet opens; this call only re-renders if the
        // saved value itself changes.
        int index = AppInfoManager.getSettingsSharedPreferences().getTextSize();
        selectTextSetting(index);

        textSetting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(1);
            }
        });
        textSetting2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(2);
            }
        });
        textSetting3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(3);
            }
        });
        textSetting4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(4);
            }
        });

        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        mPopWindow = new PopupWindow(view, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            @SuppressLint("NewApi")
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @SuppressLint("WrongConstant")
    private void showPopupWindowSetting() {
        // The settings sheet combines the share row (listView1) and the settings row (listView2)
        // in one popup.
        showPopWindowBackground(true);
        View view = LayoutInflater.from(ArticleReadDetailsActivity.this).inflate(R.layout.layout_article_details_bottom_settings, null);
        setShareData();
        LinearLayout share_closebtn = (LinearLayout) view.findViewById(R.id.share_closebtn);
        CustomHorizontalListView listView1 = (CustomHorizontalListView) view.findViewById(R.id.Horizontallistview);
        CustomHorizontalListView listView2 = (CustomHorizontalListView) view.findViewById(R.id.Horizontallistview2);
        ArticleShareAdapter adapter = new ArticleShareAdapter(this, Sharedatalist);
        // Kept in a field because the settings click handler calls notifyDataSetChanged on it
        // after a label changes.
        mSettingsAdapter = new ArticleSettingsAdapter(this, Settingdatalist);
        LogUtils.i("hjp", "ArticleShareAdapter");
        listView1.setAdapter(adapter);
        listView2.setAdapter(mSettingsAdapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (mCurrentArticleInfo == null) {
                    return;
                }
                String platform = "";
                String title = String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_title().trim()));
                String content = String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_content().trim()));
                switch (position) {
                    case 0:
                        platform = "shareToWeiXin";
                        break;

                    case 1:
                        platform = "shareToWeiXinCircle";
                        break;
                }
                UmShareUtil.share(ArticleReadDetailsActivity.this, platform, title, content, mCurrentArticleInfo.getShare_image(), mCurrentArticleInfo.getShare_url());
                mPopWindow.dismiss();
            }
        });
        //视图点击时间处理
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each toggle below changes the label, applies the palette, saves the preference
                // and re-renders the article if one is loaded, so the web page picks up the new
                // values.
                SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
                switch (position) {
                    case 0:
                        // The settings sheet is dismissed before the text-size sheet takes its
                        // place in mPopWindow.
                        mPopWindow.dismiss();
                        showTextPopupWindowSetting();
                        break;
                    case 1:
                        // Choosing day mode applies the white palette and saves mode 1; choosing
                        // night mode applies the black palette and saves mode 5, which
                        // onPageFinished uses to pick the dark page background.
                        if ("日间模式".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("夜间模式");
                            ColorSelect(0);
                            settingsSharedPreferences.setBackgroundReadMode(1);
                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        } else if ("夜间模式".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("日间模式");
                            ColorSelect(4);
                            settingsSharedPreferences.setBackgroundReadMode(5);
                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        }
                        break;
                    case 2:
                        if ("首行对齐".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("首行缩进");
                            settingsSharedPreferences.saveIndentation(2);
                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        } else if ("首行缩进".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("首行对齐");
                            settingsSharedPreferences.saveIndentation(1);
                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }

                        }
                        break;
                }
                // Refreshes the settings row for every position, so a changed label shows without
                // reopening the sheet.
                mSettingsAdapter.notifyDataSetChanged();
            }
        });

        //取消按钮
        share_closebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                mPopWindow.dismiss();
            }
        });
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        mPopWindow = new PopupWindow(view, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            @SuppressLint("NewApi")
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Applies a background palette to the header and body area: 0 is white with dark titles, 1 to
     * 3 only swap the backgrounds, and 4 is black with white titles; title colours are only set by
     * 0 and 4, so 1 to 3 keep the last colour.
     */
    public void ColorSelect(int index) {
        switch (index) {
            case 0:
                textTitleStr.setTextColor(Color.parseColor("#333333"));
                redTitleTopText.setTextColor(Color.parseColor("#333333"));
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
                break;
        }
    }

    @SuppressLint("WrongConstant")
    private void showOperatingPopupWindow() {
        // Builds the operating menu that a long press opens; unlike the other sheets it is shown
        // with Gravity.BOTTOM alone.
        showPopWindowBackground(true);
        View view = LayoutInflater.from(ArticleReadDetailsActivity.this).inflate(R.layout.layout_article_details_operating, null);
        TextView textTopStr = (TextView) view.findViewById(R.id.textTopStr);
        TextView textNextStr = (TextView) view.findViewById(R.id.textNextStr);
        LinearLayout wangqiLayout = (LinearLayout) view.findViewById(R.id.wangqiLayout);
        LinearLayout muluLayout = (LinearLayout) view.findViewById(R.id.muluLayout);
        LinearLayout xiazaiLayout = (LinearLayout) view.findViewById(R.id.xiazaiLayout);

        textTopStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        textNextStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        wangqiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        muluLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        xiazaiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        this.getWindowManager().getDefaultDisplay().getWidth();
        this.getWindowManager().getDefaultDisplay().getHeight();
        //弹出窗口
        mPopWindow = new PopupWindow(view, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            @SuppressLint("NewApi")
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        // The dismiss listener above restores the window alpha when the menu closes.
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Renders an article, either from start's database lookup or from the presenter, and runs
     * again after every setting change. It stores the article, rebuilds the WebView and waits for
     * the page to load before injecting data, then fills the native header, audio button and like
     * and collect state at once.
     */
    @Override
    public void updateArticleInfo(NewspaperArticleInfo articleInfo) {
        // A null article or a finishing activity is ignored, so late presenter callbacks do not
        // touch views that are being torn down.
        if (articleInfo == null || isFinishing()) {
            return;
        }

        mCurrentArticleInfo = articleInfo;
        // Headers are hidden again on every render and come back after the reload finishes, which
        // hides the layout jump while the page is rebuilt.
        mHeaders.setVisibility(View.INVISIBLE);

        // Has to run before setWebViewClient below, because it creates the mContentView that the
        // client is attached to.
        initWebView();

        // loadData is defined by the asset page that initWebView has just started loading, so the
        // call waits until that page has finished loading. Arguments are the article as JSON, then
        // read mode, text size and indentation, e.g. javascript:loadData({...},5,2,1).
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
                int backgroundReadMode = settingsSharedPreferences.getBackgroundReadMode();
                int textSize = settingsSharedPreferences.getTextSize();
                int indentation = settingsSharedPreferences.getIndentation();
                // Mode 5 gives the WebView a dark grey background and any other mode near-white,
                // so the view matches the page before its content paints.
                mContentView.setBackgroundColor(backgroundReadMode == 5
                        ? Color.parseColor("#363637") : Color.parseColor("#FEFFFF"));

                mContentView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(articleInfo))
                        + "," + backgroundReadMode + "," + textSize + "," + indentation + ")");

                // When audio is already playing, the control is shown again and its title set
                // after the reload; the button only switches to the pause icon when this article
                // has audio and its file is the URL being played.
                if (mCmc != null && mCmc.getAudioControl() != null && mCmc.getAudioControl().audioIsPlaying()) {
                    if (mCurrentArticleInfo.getHas_audio().equals("1") && mCmc.getAudioControl().getPlayUrl().equals(mCurrentArticleInfo.getMp3_http_file())) {
                        bofangIcon.setBackground(getResources().getDrawable(R.drawable.article_icon_pause));
                    }
                    mCmc.CustomViewControlStart(false);
                    mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                }

                if (mContentBottomLayout != null) {
                    // The bottom bar and headers appear a further 500 ms later.
                    mContentBottomLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mContentBottomLayout != null) {
                                mContentBottomLayout.setVisibility(View.VISIBLE);
                            }
                            if (mHeaders != null) {
                                mHeaders.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 500);
                }

            }
        });
        // The QR image and the native header fields are set at once, without waiting for the page
        // to load.
        ImageLoadUtil.load(mCurrentArticleInfo.getQr_img_url(),mQrCodeImage);
        // Empty intro title and subtitle hide their text views, while the text is still set from
        // the same values.
        redTitleTopText.setVisibility(android.text.TextUtils.isEmpty(articleInfo.getIntrotitle()) ? View.GONE : View.VISIBLE);
        redTitleTopText.setText(Html.fromHtml(articleInfo.getIntrotitle()));
        // The title span colour follows the read mode: mode 1 draws dark text (#333333) and any
        // other mode draws white.
        int backgroundReadMode = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
        textTitleStr.setText(new Spanny().append(Html.fromHtml(articleInfo.getTitle()),
                new FakeBoldSpan(backgroundReadMode == 1
                        ? "#333333" : "#ffffff")));

        synopsisTopText.setVisibility(!android.text.TextUtils.isEmpty(articleInfo.getVicetitle()) ? View.VISIBLE : View.GONE);
        synopsisTopText.setText(Html.fromHtml(articleInfo.getVicetitle()));

        // Builds the source line as volume, page number and page name, e.g. volume "A1", page
        // number 3 and name "要闻" give "A1  3:要闻  "; an empty volume drops its part and the two
        // trailing spaces, giving "3:要闻  ".
        informationSourceRelative_timeText.setText(String.format("%s%s:%s",
                android.text.TextUtils.isEmpty(articleInfo.getItem_volume()) ? "" : articleInfo.getItem_volume() + "  ",
                articleInfo.getPage_number(), articleInfo.getPage_name() + "  "));
        journalist.setText(android.text.TextUtils.isEmpty(mCurrentArticleInfo.getAuthor()) ? "" : mCurrentArticleInfo.getAuthor());
        //显示音频播放按键
        bofangIcon.setVisibility("1".equals(mCurrentArticleInfo.getHas_audio()) ? View.VISIBLE : View.INVISIBLE);
        // A fresh listener is attached on every render, so it always reads the current
        // mCurrentArticleInfo.
        bofangIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the control or its audio component nothing can play, so the tap is
                // ignored.
                if (mCmc == null || mCmc.getAudioControl() == null) {
                    return;
                }
                // Returns when AppInfoManager does not grant permission for playback on mobile
                // data.
                if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                    return;
                }
                if ("1".equals(mCurrentArticleInfo.getHas_audio())) {
                    List<Chapter> audioInformation = mCmc.getAudioControl().getAudioInformation();
                    // When this article's file is already the one loaded, the tap toggles it: a
                    // playing track pauses, and a paused one resumes from the stored play
                    // position, or starts from the beginning and shows the control when that
                    // position is 0.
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
                        // Loading a different file needs a network connection, so offline taps
                        // only show a toast.
                        if (!NetworkUtils.isConnected()) {
                            ToastStaticUtils.showShortMessage("请检查网络连接");
                        } else {
                            // Looks through the control's chapter list for a chapter with this
                            // article's file name and starts that index; if none matches, or the
                            // list is empty or null, a one-chapter entry is built from the
                            // article's id, title and file and handed to setUrl.
                            if (audioInformation != null && audioInformation.size() > 0) {
                                boolean isCurrentChapter = false;
                                for (int i = 0; i < audioInformation.size(); i++) {
                                    Chapter chapter = audioInformation.get(i);
                                    if (chapter.getHttp_file_name().equals(mCurrentArticleInfo.getMp3_http_file())) {
                                        oneChapter = chapter;
                                        mCmc.CustomViewControlStart(false);
                                        mCmc.getAudioControl().audioStart(i);
                                        mCmc.audioPlayName(oneChapter.getChapter_name());
                                        // Called once the matching chapter has started, with that
                                        // chapter's file name.
                                        mCmc.getAudioControl().stopQuiteCurrentAudio(oneChapter.getHttp_file_name());
                                        isCurrentChapter = true;
                                        break;
                                    }
                                }
                                if (!isCurrentChapter) {
                                    oneChapter = new Chapter();
                                    oneChapter.setChapter_id(mCurrentArticleInfo.getArticle_id());
                                    oneChapter.setChapter_name(mCurrentArticleInfo.getTitle());
                                    oneChapter.setHttp_file_name(mCurrentArticleInfo.getMp3_http_file());
                                    mCmc.setUrl(null, null, oneChapter);
                                    mCmc.CustomViewControlStart();
                                    bofangIcon.setBackgroundResource(R.drawable.article_icon_pause);
                                }
                            } else {
                                oneChapter = new Chapter();
                                oneChapter.setChapter_id(mCurrentArticleInfo.getArticle_id());
                                oneChapter.setChapter_name(mCurrentArticleInfo.getTitle());
                                oneChapter.setHttp_file_name(mCurrentArticleInfo.getMp3_http_file());
                                mCmc.setUrl(null, null, oneChapter);
                                mCmc.CustomViewControlStart();
                                bofangIcon.setBackgroundResource(R.drawable.article_icon_pause);
                            }
                        }
                    }
                } else {
                    // Articles whose has_audio is not "1" only get a toast.
                    ToastUtils.showShort("当前文章无可播放音频");
                }

            }
        });

        // Likes and collects are enabled only now that mCurrentArticleInfo is set, because their
        // click handlers read it.
        mCollectLinear.setClickable(true);
        mLikeLinear.setClickable(true);
        // is_support 0 shows the outline icon with grey text, and any other value shows the filled
        // icon with red text.
        mLikeNum.setText(mCurrentArticleInfo.getArt_support_count());
        mLikeState.setImageResource(mCurrentArticleInfo.getIs_support() == 0 ? R.mipmap.article_bottom_like_icon_nots : R.mipmap.article_bottom_like_icon_pres);
        mLikeNum.setTextColor(Color.parseColor(mCurrentArticleInfo.getIs_support()==0?"#5D636C":"#FC5555"));
        mCollectState.setImageResource(mCurrentArticleInfo.getIs_collect() == 0 ? R.mipmap.article_bottom_collect_icon_not : R.mipmap.article_bottom_collect_icon_press);
    }
    /**
     * Packs only the fields the page needs; content, title and intro title go through getContent,
     * while author and id are passed unchanged.
     */
    private ArticleLoadInfo getDataInfo(NewspaperArticleInfo articleInfo) {
        ArticleLoadInfo articleLoadInfo = new ArticleLoadInfo();
        articleLoadInfo.setContent(getContent(articleInfo.getContent()));
        articleLoadInfo.setTitle(getContent(articleInfo.getTitle()));
        articleLoadInfo.setAuthor(articleInfo.getAuthor());
        articleLoadInfo.setArticle_id(articleInfo.getArticle_id());
        articleLoadInfo.setIntrotitle(getContent(articleInfo.getIntrotitle()));
        return articleLoadInfo;
    }

    /**
     * Parses the HTML with Jsoup and returns the body element's outer HTML, so "<p>Hi</p>" comes
     * back wrapped in a body tag; null or empty input returns "" without parsing.
     */
    public String getContent(String sourceStr) {
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }
        Document document = Jsoup.parse(sourceStr);
        return document.body().toString();
    }

    @Override
    public void clearList() {
    }

    /**
     * A state of "1" means collected and updates the stored article to 1; any other value is
     * treated as uncollected and stores 0.
     */
    @Override
    public void collectSuccess(String collectState) {
        ToastUtils.showShort("1".equals(collectState) ? "收藏成功" : "取消收藏成功");
        mCurrentArticleInfo.setIs_collect("1".equals(collectState) ? 1 : 0);
        mCollectState.setImageResource("1".equals(collectState) ? R.drawable.article_bottom_collect_icon_press : R.drawable.article_bottom_collect_icon_not);
    }

    @Override
    public void collectFailed() {

    }

    /**
     * Marks the article as liked and increases the count by one, e.g. "12" becomes "13"; a count
     * that is not a number makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public void supportSuccess() {
        mLikeState.setImageResource(R.mipmap.article_bottom_like_icon_pres);
        mCurrentArticleInfo.setIs_support(1);
        mCurrentArticleInfo.setArt_support_count((Integer.valueOf(mCurrentArticleInfo.getArt_support_count()) + 1) + "");
        mLikeNum.setText(mCurrentArticleInfo.getArt_support_count());
        mLikeNum.setTextColor(Color.parseColor("#FC5555"));
    }

    /**
     * Page 1 replaces the adapter data and any other page is appended. A new touch listener is
     * installed every time, and it requests the next page when the scroll view reaches its bottom.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void updateCommentList(List<CommentListItem> itemList, PageInfo pageInfo) {
        // The current page is taken from the response, so a reply for page 2 sets it to 2 even if
        // the counter was already changed.
        mCurrentPageNum = pageInfo.getCurrent_page_num();
        if (mCurrentPageNum == 1) {
            mArticleDetailsAdapter.setData(itemList);
        } else if (mCurrentPageNum == pageInfo.getCurrent_page_num()) {
            mArticleDetailsAdapter.addData(itemList);
        }
        if (mNeScrollView != null) {
            mNeScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // At the bottom, the child height minus the viewport height equals scrollY.
                    // The request is sent only while the counter still equals the page this
                    // listener was built for and pages remain, e.g. page 1 of 3 requests 2 once,
                    // and later touches fail the equality check until page 2 arrives and installs
                    // a new listener.
                    if (mNeScrollView.getChildAt(0).getHeight() - mNeScrollView.getHeight() == mNeScrollView.getScrollY() && mCurrentPageNum == pageInfo.getCurrent_page_num() && mCurrentPageNum < pageInfo.getTotal_page_num()) {
                        mCurrentPageNum++;
                        mNewspaperReadPresenter.getNewspaperArticleCommentList(newspaperId, mCurrentPageNum);
                    }
                    // Returning false keeps the scroll view scrolling normally, since this
                    // listener only watches touches.
                    return false;
                }
            });
        }
    }

    @Override
    public void loadMoreEnd() {
    }

    @Override
    public void loadMoreComplete() {

    }

    /**
     * A new comment clears the input box and reloads the list from page 1; a delete only shows a
     * toast. In both cases the comment popup is dismissed, so it has to have been created already.
     */
    @Override
    public void commentSuccess(String actionType) {
        if (ACTION_TYPE_COMMENT.equals(actionType)) {
            Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
            if (mComment_edit != null) {
                mComment_edit.setText("");
            }
            mCurrentPageNum = 1;
            mNewspaperReadPresenter.getNewspaperArticleCommentList(newspaperId, mCurrentPageNum);
        } else {
            Toast.makeText(this, "删除评论成功", Toast.LENGTH_SHORT).show();
        }
        mPopWindowComment.dismiss();
    }

    @Override
    public void commentFailed(String actionType) {
        if (ACTION_TYPE_COMMENT.equals(actionType)) {
            Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "删除评论失败", Toast.LENGTH_SHORT).show();
        }
        mPopWindowComment.dismiss();
    }

    /**
     * Forwards the result to UMShareAPI, which needs it to finish the share flows started from the
     * share sheets.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Listens for the audio state broadcast and uses it to keep bofangIcon in step with playback.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mBroadcastReceiver = new AudioStatesReceiver();
        mBroadcastReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioStatesChange(String state, String... args) {
                // On every "playStart", the control's full article list is handed to
                // AppInfoManager together with the control, before the icon is checked.
                if (state.equals("playStart") && mCmc != null && mCmc.getAudioControl() != null) {
                    List<NewspaperArticleListBean> articleListBeanList = mCmc.getAudioControl().getAllArticleList();
                    AppInfoManager.setNewspaperAudioPermission(mCmc,ArticleReadDetailsActivity.this,articleListBeanList);
                }
                // When this article has no audio, or another file is playing, the button returns
                // to its default icon; only the matching file switches between the pause and play
                // icons.
                if (mCurrentArticleInfo == null || !"1".equals(mCurrentArticleInfo.getHas_audio())
                        || mCmc == null || mCmc.getAudioControl() == null || !mCmc.getAudioControl().getPlayUrl().equals(mCurrentArticleInfo.getMp3_http_file())) {
                    bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                    return;
                }
                switch (state) {
                    case "playStart":
                        bofangIcon.setBackgroundResource(R.drawable.article_icon_pause);
                        break;
                    case "playPause":
                        // A pause shows the play icon while the control is visible, and the
                        // default icon once the control is hidden.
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
            public void audioTotalTimeChange(int totalTime) {

            }

            @Override
            public void audioPlayChapterPosition(int position) {

            }
        });
        // Registered here and unregistered in onDestroy, so state updates arrive for as long as
        // the activity exists.
        registerReceiver(mBroadcastReceiver, intentFilter);
    }
}
