/*
 * Presents one member article as a reading screen. The screen has a collapsing header with the
 * titles, a WebView that renders the body, a paged comment list, and a bottom bar for like,
 * collect, share, reader settings and new comments. start asks MemberReadPresenter for the article
 * and the first comment page, and the MemberReadContract.View callbacks (updateArticleInfo,
 * updateCommentList, commentSuccess, supportSuccess, collectSuccess and others) apply the results
 * to the views and to fields such as mCurrentArticleInfo and mCurrentPageNum. updateArticleInfo
 * rebuilds the WebView each time it runs, then pushes the article, read mode, text size and
 * indentation into a local HTML page once it has loaded, so each reader-setting change re-renders
 * through it. Audio is driven through the static mCmc control and bofangIcon, and a registered
 * broadcast receiver keeps the play icon in step with the player.
 */
package com.cyrano.somnambulist.ui.activity.member;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ArticleBean;
import com.cyrano.somnambulist.function.bean.ArticleLoadInfo;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.MemberDetailsInfoResponse;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.sharepreferences.SettingsSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.member.MemberReadContract;
import com.cyrano.somnambulist.mvp.presenter.member.MemberReadPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleDetailsAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleSettingsAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleShareAdapter;
import com.cyrano.somnambulist.utils.CustomHorizontalListView;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * Implements MemberReadContract.View, so the presenter built in initData has a target for its
 * results; every callback touches views and so has to run on the main thread.
 */
public class MemberArticleReadDetailsActivity extends BaseActivity implements MemberReadContract.View {

    /**
     * Intent extra keys. initData reads ARG_ARTICLE_ID and ARG_CLASS_ID into mArticleId and
     * classId, and every presenter request in this class uses those two values.
     */
    public static final String ARG_ARTICLE_LIST = "article_list";
    public static final String ARG_ARTICLE_ID = "article_id";
    public static final String ARG_CLASS_ID = "class_id";
    public static final String ARG_BODY_TYPE = "bodyType";
    /**
     * Action codes sent with doUserComment and compared in commentSuccess and commentFailed, where
     * any type other than "1" is reported as a delete; the like button also sends "1" to
     * doMemberArticleSupport.
     */
    public static final String ACTION_TYPE_COMMENT = "1";//评论
    public static final String ACTION_TYPE_COMMENT_DELETE = "2";//删除评论

    /**
     * Used only to turn the ArticleLoadInfo from getDataInfo into JSON for the javascript loadData
     * call.
     */
    private Gson mGson;

    private MemberReadPresenter mMemberReadPresenter;
    /**
     * Outer scroll view that holds header, WebView and comment list; its scroll events show or
     * hide the music control, and updateCommentList installs a touch listener on it for paging.
     */
    @BindView(R.id.neScrollView)
    ObservableScrollView mNeScrollView;
    /**
     * Created in initData with no data, so initData has to run before initListener registers the
     * comment-success listener on it; updateCommentList later fills it through setData and
     * addData.
     */
    private ArticleDetailsAdapter mArticleDetailsAdapter;
    @BindView(R.id.comment_listview)
    CustomListView mCommentListview;
    @BindView(R.id.headers)
    LinearLayout mHeaders;
    @BindView(R.id.textTitleStr)
    TextView textTitleStr;
    /**
     * Content of the comment input popup, set in showCommentPopupWindow; the mCommentIssueFrame
     * handler also uses it as the anchor when re-showing that popup.
     */
    View view;
    @BindView(R.id.article_back)
    LinearLayout mArticleBack;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appbarlay)
    AppBarLayout mAppbarlay;
    @BindView(R.id.redTitleTopText)
    TextView redTitleTopText;
    @BindView(R.id.synopsisTopText)
    TextView synopsisTopText;
    @BindView(R.id.informationSourceRelative)
    RelativeLayout mInformationSourceRelative;
    @BindView(R.id.bottom_menu_relative)
    RelativeLayout bottom_menu_relative;
    @BindView(R.id.bottom_menu_relative1)
    RelativeLayout bottom_menu_relative1;
    @BindView(R.id.detailsTextBgColor)
    LinearLayout mDetailsTextBgColor;
    @BindView(R.id.bodyTextLinearBgs)
    RelativeLayout mBodyTextLinearBg;
    @BindView(R.id.comment_linear)
    LinearLayout mCommentLinear;
    @BindView(R.id.article_setting)
    LinearLayout mArticleSetting;
    @BindView(R.id.share_linear)
    LinearLayout mShareLinear;
    @BindView(R.id.commentIssueFrame)
    LinearLayout mCommentIssueFrame;
    /**
     * Container whose child at index 0 is the article WebView; initWebView replaces that child on
     * each render.
     */
    LinearLayout mWebViewLayout;
    @BindView(R.id.like_linear_centre)
    LinearLayout mLikeLinear;
    @BindView(R.id.collect_linear)
    LinearLayout mCollectLinear;
    @BindView(R.id.like_state)
    ImageView mLikeState;
    @BindView(R.id.like_num)
    TextView mLikeNum;
    @BindView(R.id.collect_state)
    ImageView mCollectState;
    @BindView(R.id.comment_state)
    ImageView mCommentState;
    @BindView(R.id.comment_location)
    LinearLayout mComment_location;
    /**
     * Toggle for the comment button: false means the next tap collapses the app bar and jumps to
     * the comments, true means it returns to the top.
     */
    boolean isTop = false;
    /**
     * The WebView currently in mWebViewLayout; replaced by a new instance each time
     * updateArticleInfo runs.
     */
    private WebView mContentView;
    /**
     * Null until the first updateArticleInfo; like, collect, share and the settings re-render all
     * check it before they use article data.
     */
    private MemberDetailsInfoResponse.ResultEntity.MemberArticleInfo mCurrentArticleInfo;

    int position = 0;
    /**
     * Item lists for the share row and the settings row, rebuilt by setShareData each time a popup
     * that shows them opens.
     */
    List<ArticleBean> Sharedatalist;
    List<ArticleBean> Settingdatalist;

    private ArticleSettingsAdapter mSettingsAdapter;
    EditText mComment_edit;
    /**
     * Shared by the share, settings, text-size and operating popups; each of their show methods
     * assigns a new PopupWindow here, so a dismiss through this field reaches the most recently
     * opened one.
     */
    private PopupWindow mPopWindow;
    /**
     * Created on first use by showCommentPopupWindow, then re-shown by the empty-view and
     * comment-frame handlers instead of being rebuilt.
     */
    PopupWindow mPopWindowComment;
    private Chapter oneChapter;
    private int mHeight;
    /**
     * Display size captured in initData and passed to ArticleDetailsAdapter.
     */
    int width_window, height_window;
    /**
     * One-based page number of the comment list; reset to 1 after a successful comment and raised
     * by the paging touch listener.
     */
    private int mCurrentPageNum = 1;
    private AudioStatesReceiver mBroadcastReceiver;
    /**
     * Music-control view states. onScrolling stores SHOW or CLOSE when it hides the control, and
     * onScrollStop uses the stored state to reopen it and then goes back to NORMAL.
     */
    private static final short STATE_NORMAL = 0;
    private static final short STATE_SHOW = 1;
    private static final short STATE_CLOSE = 2;
    private short mMusicViewState = STATE_NORMAL;
    private String mArticleId;
    private String classId;
    /**
     * Public and static, so it is visible outside this instance; onDestroy closes it and sets it
     * to null.
     */
    public static CustomMusicControl mCmc = null;
    /**
     * Play button for the article audio, kept static; onResume points it at this activity's view
     * again, and onDestroy clears it only while it still points at this activity's view.
     */
    public static ImageView bofangIcon = null;

    /**
     * Maps the stored text size 1 to 4 onto sp sizes for the three header texts, for example size
     * 3 gives 21 for the intro title, 24 for the main title and 23 for the subtitle; any other
     * stored value leaves the current sizes unchanged.
     */
    public void updateTitleSize() {
        SettingsSharedPreferences mInfoSharePreferences = AppInfoManager.getSettingsSharedPreferences();
        switch (mInfoSharePreferences.getTextSize()) {
            case 1:
                redTitleTopText.setTextSize(14);
                textTitleStr.setTextSize(16);
                synopsisTopText.setTextSize(15);
                break;
            case 2:
                redTitleTopText.setTextSize(18);
                textTitleStr.setTextSize(20);
                synopsisTopText.setTextSize(19);
                break;
            case 3:
                redTitleTopText.setTextSize(21);
                textTitleStr.setTextSize(24);
                synopsisTopText.setTextSize(23);
                break;
            case 4:
                redTitleTopText.setTextSize(25);
                textTitleStr.setTextSize(28);
                synopsisTopText.setTextSize(26);
                break;
            default:
                break;
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_member_article_read;
    }

    /**
     * Sets up the presenter, the shared music control, the intent arguments and the comment list.
     */
    @Override
    public void initData() {
        mGson = new Gson();
        mCmc = CustomMusicControl.newInstance(this);
        mHeight = getResources().getDisplayMetrics().heightPixels;
        mMemberReadPresenter = new MemberReadPresenter(this);
        // The two extras are passed on to the presenter as they are; if either is absent the field
        // stays null.
        mArticleId = getIntent().getStringExtra(ARG_ARTICLE_ID);
        classId = getIntent().getStringExtra(ARG_CLASS_ID);
        width_window = getWindowManager().getDefaultDisplay().getWidth();
        height_window = getWindowManager().getDefaultDisplay().getHeight();
        mArticleDetailsAdapter = new ArticleDetailsAdapter(this, null, getSupportFragmentManager(),width_window,height_window);
        // An empty comment list shows this view, and tapping it opens the comment input exactly as
        // mCommentIssueFrame does, after the login and permission check.
        TextView emptyView = (TextView) findViewById(R.id.tv_empty_comment);
        mCommentListview.setEmptyView(emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (AppInfoManager.judgeLoginAndPermission(MemberArticleReadDetailsActivity.this.getSupportFragmentManager(), MemberArticleReadDetailsActivity.this)) {
                    // The first tap builds and shows the popup in showCommentPopupWindow; later
                    // taps re-show the same instance and have to dim the screen themselves, since
                    // that method is not called again.
                    if (mPopWindowComment == null) {
                        showCommentPopupWindow();
                    } else {
                        showPopWindowBackground(true);
                        mPopWindowComment.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });
        // The list sits inside the scroll view, so its own scrolling is switched off and
        // setListViewHeightBasedOnChildren sizes it to fit all its rows.
        mCommentListview.setVerticalScrollBarEnabled(false);
        mCommentListview.setFocusable(false);
        mCommentListview.setAdapter(mArticleDetailsAdapter);
        ObservableScrollView.setListViewHeightBasedOnChildren(mCommentListview);
        mArticleDetailsAdapter.notifyDataSetChanged();
        bofangIcon = (ImageView) findViewById(R.id.bofangIcon);
    }

    /**
     * Sends a comment on the current article; the input popup passes an empty rlyId.
     */
    public void setUserComment(String contentText, String rlyId) {
        mMemberReadPresenter.doUserComment(classId, mArticleId, ACTION_TYPE_COMMENT, contentText, rlyId);
    }

    /**
     * Like and collect stay unclickable until updateArticleInfo has an article to act on and
     * enables them.
     */
    @Override
    public void initView() {
        mToolbar.setTitleMargin(0, 0, 0, 0);
        mCollectLinear.setClickable(false);
        mLikeLinear.setClickable(false);
        SettingsSharedPreferences mInfoSharePreferences = AppInfoManager.getSettingsSharedPreferences();
        // Read mode 1 selects ColorSelect(0) for dark header text; any other mode selects 4 for
        // white text.
        ColorSelect(mInfoSharePreferences.getBackgroundReadMode() == 1 ? 0 : 4);
        updateTitleSize();
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver();
    }

    /**
     * Requests the article and the first comment page independently; mCurrentPageNum is still 1
     * here unless something has changed it.
     */
    @Override
    public void start() {
        mMemberReadPresenter.getMemberArticleInfo(classId, mArticleId);
        mMemberReadPresenter.getNewspaperArticleCommentList(mArticleId, mCurrentPageNum);
    }

    /**
     * Builds a fresh WebView for the article body and puts it in place of the first child of
     * webView_layout. That layout must hold at least one child, because removeViewAt(0) runs
     * whatever that child is.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    private void initWebView() {
        mContentView = new WebView(this);
        mWebViewLayout = (LinearLayout) findViewById(R.id.webView_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(params);
        mContentView.setVisibility(View.GONE);
        WebSettings webSettings = mContentView.getSettings();
        // JavaScript is needed because the page only receives its content through the loadData
        // script call.
        webSettings.setJavaScriptEnabled(true);//设置js可用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//设置渲染优先级
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadWithOverviewMode(true);//允许页面虽小
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//支持手势缩放
        // loadData is defined by this asset page. updateArticleInfo calls it once this load has
        // finished rather than right after it.
        mContentView.loadUrl("file:///android_asset/article_new.html");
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
        // JavaScriptIml 就是我们定义的内部类
        mContentView.addJavascriptInterface(new JavaScriptIml(), "android");
        // Destroys the WebView being replaced so that each render does not leave an old instance
        // alive.
        View oldView = mWebViewLayout.getChildAt(0);
        mWebViewLayout.removeViewAt(0);
        if (oldView instanceof WebView) {
            ((WebView) oldView).destroy();
        }
        mWebViewLayout.addView(mContentView, 0);
        //修改标题字体大小
        updateTitleSize();
    }

    /**
     * Re-binds the static play button to this activity's view, since another instance may have
     * reassigned it while this one was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        bofangIcon = (ImageView) findViewById(R.id.bofangIcon);
    }

    /**
     * Releases the WebView, the shared music control and the receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still refers to this activity's view, leaving one set by a
        // newer instance untouched.
        if (bofangIcon == findViewById(R.id.bofangIcon)) {
            bofangIcon = null;
        }
        // The WebView is removed from its parent before destroy is called on it.
        if (mContentView != null) {
            mWebViewLayout.removeView(mContentView);
            mContentView.destroy();
        }

        // mCmc is static, so closing and nulling it here also affects any other instance that
        // reads it.
        if (mCmc != null) {
            mCmc.close();
            mCmc = null;
        }

        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void initListener() {
        mArticleSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindowSetting();
            }
        });

        // Alternates between jumping to the comment block (app bar collapsed, scrolled to
        // comment_location) and returning to the top (app bar expanded); both branches set the
        // same icon.
        mCommentLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTop) {
                    mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
                    mAppbarlay.setExpanded(true);
                    mNeScrollView.scrollTo(0, mAppbarlay.getTop());

                    isTop = false;
                } else {
                    mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
                    mAppbarlay.setExpanded(false);
                    mNeScrollView.scrollTo(0, mComment_location.getTop());

                    isTop = true;
                }
            }
        });

        // Only sends a like while the article is not yet liked (is_support == 0), and this handler
        // has no unlike path; it checks login only, while collect and comment also check
        // permission.
        mLikeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrentArticleInfo != null && mCurrentArticleInfo.is_support == 0) {
                    if (AppInfoManager.judgeLogin(MemberArticleReadDetailsActivity.this.getSupportFragmentManager(), MemberArticleReadDetailsActivity.this)) {
                        mMemberReadPresenter.doMemberArticleSupport(mArticleId, ACTION_TYPE_COMMENT);
                    }
                }
            }
        });

        // Sends "2" when the article is already collected (is_collect == 1) and "1" otherwise;
        // collectSuccess reads type "1" as collected, so each confirmed tap flips the state.
        mCollectLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppInfoManager.judgeLoginAndPermission(MemberArticleReadDetailsActivity.this.getSupportFragmentManager(), MemberArticleReadDetailsActivity.this)) {
                    if (mCurrentArticleInfo != null) {
                        mMemberReadPresenter.doMemberArticleCollection(mCurrentArticleInfo.class_id, mArticleId, (mCurrentArticleInfo.is_collect == 1 ? "2" : "1"));
                    }
                }
            }
        });

        mShareLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentPopupWindowShare();
            }
        });


        // Opens the comment input; when the popup already exists it is re-shown with the stored
        // content view as anchor.
        mCommentIssueFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (AppInfoManager.judgeLoginAndPermission(MemberArticleReadDetailsActivity.this.getSupportFragmentManager(), MemberArticleReadDetailsActivity.this)) {
                    if (mPopWindowComment == null) {
                        showCommentPopupWindow();
                    } else {
                        showPopWindowBackground(true);
                        mPopWindowComment.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            }
        });

        mArticleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberArticleReadDetailsActivity.this.finish();
            }
        });

        //评论成功
        mArticleDetailsAdapter.setOnCommentSuccessListener(new ArticleDetailsAdapter.OnCommentSuccessListener() {
            @Override
            public void commentSuccess() {
                mCurrentPageNum = 1;
                mMemberReadPresenter.getNewspaperArticleCommentList(mArticleId, mCurrentPageNum);
            }
        });

        mNeScrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            //停止滑动
            @Override
            public void onScrollStop() {

                // Runs only after onScrolling hid the control: CLOSE means audio was playing and
                // reopens with CustomViewControlStart(true), SHOW reopens with false, and the
                // state then returns to NORMAL. Nothing happens while the control is already
                // visible.
                if (mMusicViewState != STATE_NORMAL && mCmc != null) {
                    if (mCmc.getAudioControl() != null) {
                        if (mCmc.isShow() == false) {
                            if (STATE_CLOSE == mMusicViewState) {
                                mCmc.CustomViewControlStart(true);
                            } else {
                                mCmc.CustomViewControlStart(false);
                            }
                            mMusicViewState = STATE_NORMAL;
                        }
                    }
                }
            }

            //滑动
            @Override
            public void onScrolling() {
                // Hides a visible music control while scrolling and notes whether audio was
                // playing, so onScrollStop can bring it back in the matching mode.
                if (mCmc != null && mCmc.getAudioControl()!=null && mCmc.isShow()) {
                    mCmc.close();

                    if (mCmc.getAudioControl().audioIsPlaying()) {
                        mMusicViewState = STATE_CLOSE;
                    } else {
                        mMusicViewState = STATE_SHOW;
                    }
                }
            }
        });
    }
    /**
     * 添加屏幕背景操作
     *
     * @param mark true or false
     */
    @SuppressWarnings("deprecation")
    private void showPopWindowBackground(boolean mark) {

        // Dims the activity window to 40 percent alpha while a popup is open; each popup's dismiss
        // listener calls this with false to restore full alpha.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = mark ? (float) 0.4 : 1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the comment input popup and shows it; callers only reach this while mPopWindowComment
     * is null, and later opens re-show that instance.
     */
    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow() {
        showPopWindowBackground(true);
        view = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
        mComment_edit = (EditText) view.findViewById(R.id.comment_edit);
        LinearLayout mIssueLinear = (LinearLayout) view.findViewById(R.id.issue_Linear);
        mIssueLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed first, so input of only spaces counts as empty and is rejected
                // with a toast.
                String str = mComment_edit.getText().toString().trim();
                if (str.length() == 0) {
                    Toast.makeText(MemberArticleReadDetailsActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The popup is closed once the request is sent; commentSuccess and
                    // commentFailed close it again when the result arrives.
                    setUserComment(str, "");
                    mPopWindowComment.dismiss();
                }
            }
        });

        // Focuses the edit box and toggles the soft keyboard so typing can start at once.
        mComment_edit.setFocusable(true);
        mComment_edit.setFocusableInTouchMode(true);
        mComment_edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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

        // h holds the display width and w one tenth of the display height, and PopupWindow takes
        // width then height, so the box is full width and a tenth as tall; a 1080 by 1920 display
        // gives 1080 by 192.
        int h = getWindowManager().getDefaultDisplay().getWidth();
        int w = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.1);
        mPopWindowComment = new PopupWindow(view, h, w, true);
        mPopWindowComment.setBackgroundDrawable(new PaintDrawable());
        mPopWindowComment.setFocusable(true);
        //设置动画
        mPopWindowComment.setAnimationStyle(R.style.Popupwindow);
        mPopWindowComment.setOutsideTouchable(true);
        mPopWindowComment.setContentView(view);
        mPopWindowComment.setBackgroundDrawable(null);
        mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Restores the window alpha whichever way the popup closes, by outside touch or after
        // sending.
        mPopWindowComment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        mPopWindowComment.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Rebuilds both item lists from the current preferences. The read-mode and indentation labels
     * name the option a tap switches to: read mode 1 shows the night-mode label and indentation 1
     * shows "首行对齐". The settings handler in showPopupWindowSetting relies on the order text size,
     * read mode, indentation for positions 0, 1 and 2.
     */
    public void setShareData() {

        Sharedatalist = new ArrayList<ArticleBean>();
        Settingdatalist = new ArrayList<ArticleBean>();
        //设置详情页分享view
        for (int i = 0; i < 2; i++) {
            ArticleBean data = new ArticleBean();
            switch (i) {
                case 0:
                    data.setShareText("微信");
                    break;
                case 1:
                    data.setShareText("朋友圈");
                    break;
            }
            Sharedatalist.add(data);
        }

        //设置详情页设置view
        for (int i = 0; i < 3; i++) {
            ArticleBean data = new ArticleBean();
            switch (i) {
                case 0:
                    data.setShareText("字号设置");
                    break;
                case 1:
                    data.setShareText(AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode() == 1 ? "夜间模式" : "日间模式");
                    break;
                case 2:
                    data.setShareText(AppInfoManager.getSettingsSharedPreferences().getIndentation() == 1 ? "首行对齐" : "首行缩进");
                    break;
            }
            Settingdatalist.add(data);
        }
    }


    @SuppressLint("WrongConstant")
    private void showCommentPopupWindowShare() {
        showPopWindowBackground(true);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_share, null);
        setShareData();
        LinearLayout share_closebtn = (LinearLayout) view.findViewById(R.id.share_closebtn);

        CustomHorizontalListView mListView = (CustomHorizontalListView) view.findViewById(R.id.Horizontallistview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Without a loaded article there is nothing to share, so the tap is ignored and
                // the sheet stays open.
                if (mCurrentArticleInfo == null) {
                    return;
                }

                String shareType = "";
                // Title and content are trimmed, then passed through Html.fromHtml and
                // String.valueOf to get plain text for the share.
                String title = String.valueOf(Html.fromHtml(mCurrentArticleInfo.share_title.trim()));
                String content = String.valueOf(Html.fromHtml(mCurrentArticleInfo.share_content.trim()));

                // Position picks the share type; a position beyond 1 would leave it empty.
                switch (position) {
                    case 0:
                        shareType = "shareToWeiXin";
                        break;
                    case 1:
                        shareType = "shareToWeiXinCircle";
                        break;
                }
                UmShareUtil.share(MemberArticleReadDetailsActivity.this, shareType, title, content, mCurrentArticleInfo.share_image, mCurrentArticleInfo.share_url);
                mPopWindow.dismiss();
            }
        });

        ArticleShareAdapter madaper = new ArticleShareAdapter(this, Sharedatalist);
        LogUtils.i("reader", "ArticleShareAdapter");
        mListView.setAdapter(madaper);
        madaper.notifyDataSetChanged();

        share_closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        //设置动画
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Hides the four selection markers and labels; these fields are null until
     * showTextPopupWindowSetting binds them, so this and selectTextSetting need that popup to have
     * been opened first.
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
     * Marks size i as selected, saves it, and re-renders the article only if the stored size
     * changed and an article is loaded. For example, stored 2 and i = 4 saves 4 and calls
     * updateArticleInfo, which rebuilds the WebView with size 4 and runs updateTitleSize for the
     * header. A value outside 1 to 4 leaves every marker hidden and saves nothing.
     */
    public void selectTextSetting(int i) {
        selectBtnSettingView();
        SettingsSharedPreferences mInfoSharePreferences = AppInfoManager.getSettingsSharedPreferences();
        int temp = mInfoSharePreferences.getTextSize();
        switch (i) {
            case 1:
                text_setting_btn_1.setVisibility(View.VISIBLE);
                textText_btn_1.setVisibility(View.VISIBLE);
                mInfoSharePreferences.saveTextSize(1);
                break;
            case 2:
                text_setting_btn_2.setVisibility(View.VISIBLE);
                textText_btn_2.setVisibility(View.VISIBLE);
                mInfoSharePreferences.saveTextSize(2);
                break;
            case 3:
                text_setting_btn_3.setVisibility(View.VISIBLE);
                textText_btn_3.setVisibility(View.VISIBLE);
                mInfoSharePreferences.saveTextSize(3);
                break;
            case 4:
                text_setting_btn_4.setVisibility(View.VISIBLE);
                textText_btn_4.setVisibility(View.VISIBLE);
                mInfoSharePreferences.saveTextSize(4);
                break;
        }
        if (temp != mInfoSharePreferences.getTextSize() && mCurrentArticleInfo != null) {
            updateArticleInfo(mCurrentArticleInfo);
        }
    }

    /**
     * Markers of the text-size popup, bound again each time showTextPopupWindowSetting inflates
     * it.
     */
    ImageView text_setting_btn_1, text_setting_btn_2, text_setting_btn_3, text_setting_btn_4;
    TextView textText_btn_1, textText_btn_2, textText_btn_3, textText_btn_4;

    /**
     * 设置字号
     */
    @SuppressLint("WrongConstant")
    private void showTextPopupWindowSetting() {
        showPopWindowBackground(true);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_text_setting, null);
        setShareData();
        LinearLayout share_closebtn = (LinearLayout) view.findViewById(R.id.share_closebtn);
        share_closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                showPopupWindowSetting();
            }
        });

        RelativeLayout setting1 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_1);
        RelativeLayout setting2 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_2);
        RelativeLayout setting3 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_3);
        RelativeLayout setting4 = (RelativeLayout) view.findViewById(R.id.text_setting_layout_4);

        text_setting_btn_1 = (ImageView) view.findViewById(R.id.text_setting_btn_1);
        text_setting_btn_2 = (ImageView) view.findViewById(R.id.text_setting_btn_2);
        text_setting_btn_3 = (ImageView) view.findViewById(R.id.text_setting_btn_3);
        text_setting_btn_4 = (ImageView) view.findViewById(R.id.text_setting_btn_4);

        textText_btn_1 = (TextView) view.findViewById(R.id.textText_btn_1);
        textText_btn_2 = (TextView) view.findViewById(R.id.textText_btn_2);
        textText_btn_3 = (TextView) view.findViewById(R.id.textText_btn_3);
        textText_btn_4 = (TextView) view.findViewById(R.id.textText_btn_4);

        SettingsSharedPreferences mInfoSharePreferences = AppInfoManager.getSettingsSharedPreferences();
        // Marks the current size; since the value is unchanged this does not trigger a re-render.
        selectTextSetting(mInfoSharePreferences.getTextSize());

        setting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(1);
            }
        });
        setting2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(2);
            }
        });
        setting3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(3);
            }
        });
        setting4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(4);
            }
        });
        int h = height_window;
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        //设置动画
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 详情页右下角设置
     */
    @SuppressLint("WrongConstant")
    private void showPopupWindowSetting() {
        showPopWindowBackground(true);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_settings, null);
        setShareData();

        LinearLayout share_closebtn = (LinearLayout) view.findViewById(R.id.share_closebtn);

        CustomHorizontalListView mListView = (CustomHorizontalListView) view.findViewById(R.id.Horizontallistview);
        CustomHorizontalListView mListView2 = (CustomHorizontalListView) view.findViewById(R.id.Horizontallistview2);
        ArticleShareAdapter madaper = new ArticleShareAdapter(this, Sharedatalist);
        mSettingsAdapter = new ArticleSettingsAdapter(this, Settingdatalist);
        LogUtils.i("reader", "ArticleShareAdapter");

        mListView.setAdapter(madaper);
        mListView2.setAdapter(mSettingsAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (mCurrentArticleInfo == null) {
                    return;
                }

                String shareType = "";
                String title = String.valueOf(Html.fromHtml(mCurrentArticleInfo.share_title.trim()));
                String content = String.valueOf(Html.fromHtml(mCurrentArticleInfo.share_content.trim()));

                switch (position) {
                    case 0:
                        shareType = "shareToWeiXin";
                        break;
                    case 1:
                        shareType = "shareToWeiXinCircle";
                        break;
                }
                UmShareUtil.share(MemberArticleReadDetailsActivity.this, shareType, title, content, mCurrentArticleInfo.share_image, mCurrentArticleInfo.share_url);
                mPopWindow.dismiss();
            }
        });

        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SettingsSharedPreferences mInfoSharePreferences = AppInfoManager.getSettingsSharedPreferences();

                switch (position) {
                    case 0:
                        // The settings popup is dismissed before the text-size popup replaces
                        // mPopWindow, so the dismiss reaches this one.
                        mPopWindow.dismiss();
                        showTextPopupWindowSetting();
                        break;
                    case 1:
                        // Switches between read mode 1 with dark header text and read mode 5 with
                        // white header text, then re-renders so the WebView picks up the new mode
                        // and background color. The label changes to the opposite option.
                        if ("日间模式".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("夜间模式");
                            ColorSelect(0);
                            mInfoSharePreferences.setBackgroundReadMode(1);

                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        } else if ("夜间模式".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("日间模式");
                            ColorSelect(4);
                            mInfoSharePreferences.setBackgroundReadMode(5);

                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        }
                        break;

                    case 2:
                        // Switches stored indentation between 1 and 2 and re-renders the article
                        // so the page applies it.
                        if ("首行对齐".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("首行缩进");
                            mInfoSharePreferences.saveIndentation(2);

                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        } else if ("首行缩进".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("首行对齐");
                            mInfoSharePreferences.saveIndentation(1);

                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        }
                        break;
                }
                // Refreshes the row so the changed label shows.
                mSettingsAdapter.notifyDataSetChanged();
            }
        });

        share_closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        int h = height_window;
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        //设置动画
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sets header text color: 0 gives #333333, 4 gives white, and any other value leaves the color
     * unchanged.
     */
    public void ColorSelect(int j) {
        switch (j) {
            case 0:
                textTitleStr.setTextColor(Color.parseColor("#333333"));
                redTitleTopText.setTextColor(Color.parseColor("#333333"));
                break;
            case 4:
                textTitleStr.setTextColor(Color.parseColor("#ffffff"));
                redTitleTopText.setTextColor(Color.parseColor("#ffffff"));
                break;
            default:
                break;
        }
    }


    @SuppressLint("WrongConstant")
    private void showOperatingPopupWindow() {
        showPopWindowBackground(true);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_article_details_operating, null);
        TextView textTop = (TextView) view.findViewById(R.id.textTopStr);
        TextView textNext = (TextView) view.findViewById(R.id.textNextStr);
        LinearLayout wangqilayout = (LinearLayout) view.findViewById(R.id.wangqiLayout);
        LinearLayout muluLayout = (LinearLayout) view.findViewById(R.id.muluLayout);
        LinearLayout xiazailayout = (LinearLayout) view.findViewById(R.id.xiazaiLayout);

        textTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        textNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        wangqilayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        muluLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        xiazailayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        int w = getWindowManager().getDefaultDisplay().getWidth();
        int h = getWindowManager().getDefaultDisplay().getHeight();
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        //设置动画
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(null);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });

        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows a loaded article; it does nothing when the article is null or the activity is
     * finishing.
     */
    @Override
    public void updateArticleInfo(final MemberDetailsInfoResponse.ResultEntity.MemberArticleInfo articleInfo) {
        if (articleInfo == null || isFinishing()) {
            return;
        }
        mCurrentArticleInfo = articleInfo;
        // Replaces the WebView and starts loading the local page before the client below is
        // attached.
        initWebView();
        // The page loaded in initWebView defines loadData, so the data push waits until that page
        // has finished loading. Arguments are the article as JSON, then read mode, text size and
        // indentation, for example loadData({...},1,2,1).
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                SettingsSharedPreferences mInfoSharePreferences = AppInfoManager.getSettingsSharedPreferences();
                int mode = mInfoSharePreferences.getBackgroundReadMode();
                int textSize = mInfoSharePreferences.getTextSize();
                int indentation = mInfoSharePreferences.getIndentation();
                // Mode 5 gets the dark #363637 background, and any other mode the light #FEFFFF.
                mContentView.setBackgroundColor(mode == 5 ? Color.parseColor("#363637") : Color.parseColor("#FEFFFF"));
                mContentView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(articleInfo)) + "," + mode + "," + textSize + "," + indentation + ")");

                //文章详情页文章和音频的转换
                if (mCmc != null && mCmc.getAudioControl() != null && mCmc.getAudioControl().audioIsPlaying()) {
                    if (mCurrentArticleInfo.has_audio.equals("1") == true && mCmc.getAudioControl().getPlayUrl().equals(mCurrentArticleInfo.mp3_http_file)) {
                        bofangIcon.setBackground(getResources().getDrawable(R.drawable.article_icon_pause));
                    }
                    mCmc.CustomViewControlStart(false);
                    mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                }
            }
        });

        // Intro title and subtitle are hidden when empty and otherwise rendered from HTML.
        redTitleTopText.setVisibility(TextUtils.isEmpty(articleInfo.introtitle) ? View.GONE : View.VISIBLE);
        redTitleTopText.setText(Html.fromHtml(articleInfo.introtitle));

        SettingsSharedPreferences mInfoSharePreferences = AppInfoManager.getSettingsSharedPreferences();
        int mode = mInfoSharePreferences.getBackgroundReadMode();

        textTitleStr.setText(FhfxUtil.createSongTypeText(articleInfo.title, false));
        // Uses the same rule as ColorSelect: mode 1 dark, any other mode white.
        textTitleStr.setTextColor(Color.parseColor(mode == 1 ? "#333333" : "#ffffff"));
        synopsisTopText.setVisibility(TextUtils.isEmpty(articleInfo.vice_title) ? View.GONE : View.VISIBLE);
        synopsisTopText.setText(Html.fromHtml(articleInfo.vice_title));
        // INVISIBLE rather than GONE keeps the button's space in the layout for articles without
        // audio.
        bofangIcon.setVisibility("1".equals(mCurrentArticleInfo.has_audio) ? View.VISIBLE : View.INVISIBLE);
        //点击播放
        bofangIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this article's mp3 is the current track, the tap pauses or resumes it.
                // Otherwise, with network, it starts the matching chapter from the player's list,
                // or builds a one-chapter entry when none matches.
                if (mCmc != null && mCmc.getAudioControl() != null) {
                    if ("1".equals(mCurrentArticleInfo.has_audio)) {
                        List<Chapter> audioList = mCmc.getAudioControl().getAudioInformation();
                        if ((mCmc.getAudioControl().getPlayUrl()).equals(mCurrentArticleInfo.mp3_http_file)) {
                            if (mCmc.getAudioControl().audioIsPlaying() == true) {
                                mCmc.getAudioControl().audioPause();
                            } else {
                                //继续播放
                                if (mCmc.getAudioControl().getPlayPosition() != 0) {
                                    // A non-zero stored position resumes from that point; zero
                                    // starts over and reopens the music control.
                                    mCmc.getAudioControl().audioStart(mCmc.getAudioControl().getPlayPosition());
                                } else {
                                    mCmc.getAudioControl().audioStart();
                                    mCmc.CustomViewControlStart();
                                }
                                mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                            }
                        } else {
                            // Starting a different track needs a connection, so the tap stops here
                            // with a toast when offline.
                            if (!NetworkUtils.isConnected()) {
                                ToastStaticUtils.showShortMessage("请检查网络连接");
                                return;
                            }

                            // The first chapter whose file name equals this article's mp3 is
                            // played by its index, and the handler returns without reaching the
                            // fallback.
                            if (audioList != null && audioList.size() > 0) {
                                for (int j = 0; j < audioList.size(); j++) {
                                    Chapter tempChapter = audioList.get(j);

                                    if (tempChapter.getHttp_file_name().equals(mCurrentArticleInfo.mp3_http_file)) {
                                        oneChapter = tempChapter;
                                        mCmc.CustomViewControlStart(false);
                                        mCmc.getAudioControl().audioStart(j);
                                        mCmc.audioPlayName(oneChapter.getChapter_name());
                                        mCmc.getAudioControl().stopQuiteCurrentAudio(oneChapter.getHttp_file_name());
                                        return;
                                    }
                                }
                            }

                            // Fallback for audio not in the current list: a Chapter built from the
                            // article id, title and mp3 URL is handed to setUrl and the control is
                            // shown.
                            oneChapter = new Chapter();
                            oneChapter.setChapter_id(mCurrentArticleInfo.article_id);
                            oneChapter.setChapter_name(mCurrentArticleInfo.title);
                            oneChapter.setHttp_file_name(mCurrentArticleInfo.mp3_http_file);
                            mCmc.setUrl(null, null, oneChapter);
                            mCmc.CustomViewControlStart();
                            bofangIcon.setBackgroundResource(R.drawable.article_icon_pause);
                        }
                    } else {
                        ToastUtils.showShort("当前文章无可播放音频");
                    }
                }
            }
        });

        // The article is now set, so like and collect can act on it.
        mCollectLinear.setClickable(true);
        mLikeLinear.setClickable(true);
        // support_count is kept as a string; supportSuccess parses it to add one.
        mLikeNum.setText(mCurrentArticleInfo.support_count);
        mLikeState.setImageResource(mCurrentArticleInfo.is_support == 0 ? R.mipmap.article_bottom_like_icon_nots : R.mipmap.article_bottom_like_icon_pres);
        mLikeNum.setTextColor(Color.parseColor(mCurrentArticleInfo.is_support == 0 ? "#5D636C" : "#FC5555"));
        mCollectState.setImageResource(mCurrentArticleInfo.is_collect == 0 ? R.mipmap.article_bottom_collect_icon_not : R.mipmap.article_bottom_collect_icon_press);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void updateCommentList(List<CommentListItem> commentList, final PageInfo pageInfo) {
        mCurrentPageNum = pageInfo.getCurrent_page_num();

        if (mCurrentPageNum == 1) {
            mArticleDetailsAdapter.setData(commentList);
        } else if (mCurrentPageNum == pageInfo.getCurrent_page_num()) {
            mArticleDetailsAdapter.addData(commentList);
        }

        if (mNeScrollView != null) {
            mNeScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                /**
                 * 判断滑动
                 */
                    if (mNeScrollView.getChildAt(0).getHeight() - mNeScrollView.getHeight() == mNeScrollView.getScrollY() && mCurrentPageNum == pageInfo.getCurrent_page_num() && mCurrentPageNum < pageInfo.getTotal_page_num()) {
                        mCurrentPageNum++;
                        mMemberReadPresenter.getNewspaperArticleCommentList(mArticleId, mCurrentPageNum);
                    }
                    // Returning false lets the scroll view still handle the touch.
                    return false;
                }
            });
        }
    }

    @Override
    public void clearList() {

    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void loadMoreEnd() {

    }

    /**
     * A new comment clears the input and reloads from page 1 so it appears; deletes only show a
     * toast. Either way the input popup is closed.
     */
    @Override
    public void commentSuccess(String type) {
        if (ACTION_TYPE_COMMENT.equals(type)) {
            Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
            if (mComment_edit != null) {
                mComment_edit.setText("");
            }
            mCurrentPageNum = 1;
            mMemberReadPresenter.getNewspaperArticleCommentList(mArticleId, mCurrentPageNum);
        } else {
            Toast.makeText(this, "删除评论成功", Toast.LENGTH_SHORT).show();
        }
        //弹窗销毁
        mPopWindowComment.dismiss();
    }

    @Override
    public void commentFailed(String type) {
        if (ACTION_TYPE_COMMENT.equals(type)) {
            Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "删除评论失败", Toast.LENGTH_SHORT).show();
        }
        //弹窗销毁
        mPopWindowComment.dismiss();
    }

    /**
     * Records the like locally, so the like handler stops sending, and adds one to the count, for
     * example "12" becomes "13".
     */
    @Override
    public void supportSuccess() {
        if (mCurrentArticleInfo != null) {
            mLikeState.setImageResource(R.mipmap.article_bottom_like_icon_pres);
            mCurrentArticleInfo.is_support = 1;
            mCurrentArticleInfo.support_count = (Integer.valueOf(mCurrentArticleInfo.support_count) + 1) + "";
            mLikeNum.setText(mCurrentArticleInfo.support_count);
            mLikeNum.setTextColor(Color.parseColor("#FC5555"));
        }
    }

    /**
     * Type "1" means collected and sets is_collect to 1, and any other type sets 0, so the next
     * tap sends the opposite request.
     */
    @Override
    public void collectSuccess(String type) {
        ToastUtils.showShort("1".equals(type) ? "收藏成功" : "取消收藏成功");
        mCurrentArticleInfo.is_collect = "1".equals(type) ? 1 : 0;
        mCollectState.setImageResource("1".equals(type) ? R.drawable.article_bottom_collect_icon_press : R.drawable.article_bottom_collect_icon_not);
    }

    @Override
    public void collectFailed() {

    }

    /**
     * js给文章回调的类
     */
    public class JavaScriptIml {

        @JavascriptInterface   //必须添加
        public void openImage(String img, String[] bigImageUrls) {

        }
    }

    /**
     * Payload for loadData: content, title and introtitle pass through getContent, while author
     * and article_id are copied as they are.
     */
    private ArticleLoadInfo getDataInfo(MemberDetailsInfoResponse.ResultEntity.MemberArticleInfo articleInfo) {
        ArticleLoadInfo loadInfo = new ArticleLoadInfo();
        loadInfo.setContent(getContent(articleInfo.content));
        loadInfo.setTitle(getContent(articleInfo.title));
        loadInfo.setAuthor(articleInfo.author);
        loadInfo.setArticle_id(articleInfo.article_id);
        loadInfo.setIntrotitle(getContent(articleInfo.introtitle));
        return loadInfo;
    }

    /**
     * Empty or null input gives an empty string; otherwise Jsoup wraps the fragment in a full
     * document and the body element's outer HTML is returned, so "<p>a</p>" comes back inside a
     * body element.
     */
    public String getContent(String string) {
        return TextUtils.isEmpty(string) ? "" : Jsoup.parse(string).body().toString();
    }

    /**
     * Forwards results to UMShareAPI so shares started through UmShareUtil.share can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 注册接受广播
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mBroadcastReceiver = new AudioStatesReceiver();
        mBroadcastReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioPlayName(String chapterName) {

            }

            @Override
            public void audioStatesChange(String action, String... extInfos) {
                // On each playback start, passes the player's article list to
                // AppInfoManager.setNewspaperAudioPermission.
                if (action.equals("playStart")) {
                    if (mCmc != null && mCmc.getAudioControl() != null) {
                        List<NewspaperArticleListBean> newlist = mCmc.getAudioControl().getAllArticleList();
                        AppInfoManager.setNewspaperAudioPermission(mCmc, MemberArticleReadDetailsActivity.this, newlist);
                    }

                }

                // When this article has no audio or is not the track being played, the button goes
                // back to the default play icon and the action is not examined further.
                if (mCurrentArticleInfo == null || !"1".equals(mCurrentArticleInfo.has_audio) || mCmc == null || mCmc.getAudioControl() == null || !mCmc.getAudioControl().getPlayUrl().equals(mCurrentArticleInfo.mp3_http_file)) {
                    bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                    return;
                }

                switch (action) {//同步详情页播放界面的音频播放动画
                    // A pause shows the play icon while the music control is visible and the
                    // default icon when it is hidden.
                    case "playPause":
                        if (mCmc.isShow() == true) {
                            bofangIcon.setBackgroundResource(R.drawable.article_icon_play);
                        } else {
                            bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                        }
                        break;
                    case "playStart":
                        bofangIcon.setBackgroundResource(R.drawable.article_icon_pause);
                        break;
                    default:
                        bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                        break;

                }
            }

            @Override
            public void audioTotalTimeChange(int newTotalTime) {

            }

            @Override
            public void audioPlayChapterPosition(int chapterPosition) {

            }
        });

        // Unregistered in onDestroy through mBroadcastReceiver.
        registerReceiver(mBroadcastReceiver, intentFilter);
    }
}
