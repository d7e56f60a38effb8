/*
 * Shows one article's detail page as a RecyclerView. Its header holds the title block, a WebView
 * that renders the body from a bundled HTML page, a support counter and a recommend list, and its
 * items are the article's comments. The presenter is built in initData from the host activity's
 * "data" extra; it loads details and comments and calls back into the View methods. updateView
 * fills the header, and once the page has finished loading (webViewIsReady) it pushes the article
 * as JSON into the page's loadData script. Audio state arrives through a broadcast receiver and
 * drives the play icon, while login changes arrive as sticky EventBus events. initData must run
 * before initView, and initView before initListener, because each uses objects the previous one
 * creates.
 */
package com.cyrano.somnambulist.ui.fragment.cppcc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ArticleLoadInfo;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.cppcc.ArticleReadDetailsResult;
import com.cyrano.somnambulist.function.bean.cppcc.RecommendListBean;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.function.datepicker.utils.LogUtils;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.sharepreferences.SettingsSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.cppcc.ArticleReadDetailsContract;
import com.cyrano.somnambulist.mvp.presenter.cppcc.ArticleReadDetailsPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.cppcc.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.news.PictureScanActivity;
import com.cyrano.somnambulist.ui.adapter.cppcc.ArticleCommentListAdapter;
import com.cyrano.somnambulist.ui.adapter.cppcc.ArticleRecommendListAdapter;
import com.cyrano.somnambulist.ui.dialog.ReplyDialogFragment;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.utils.ViewUtil;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jsoup.Jsoup;

/**
 * 功 能: 资讯-阅读详情
 */

public class ArticleReadDetailsFragment extends BaseFragment implements ArticleReadDetailsContract.View,
        View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener,
        AudioStatesChangeListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        ReplyDialogFragment.ReplySuccessListener {

    /**
     * ButterKnife fills these from the fragment layout. They are the comment list and the bottom
     * bar, whose four click targets are routed by onClick to the comment input, the jump to
     * comments, collect and share.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.commentIssueFrame)
    LinearLayout commentIssueFrame;
    @BindView(R.id.comment_state)
    ImageView commentState;
    @BindView(R.id.comment_linear)
    LinearLayout commentLinear;
    @BindView(R.id.collect_state)
    ImageView collectState;
    @BindView(R.id.collect_linear)
    LinearLayout collectLinear;
    @BindView(R.id.share_linear)
    LinearLayout shareLinear;

    /**
     * Header views, assigned in initHeaderView from the inflated header layout; they stay null
     * until it runs, which is why updateView null-checks them.
     */
    private RecyclerView rcvRecommendList;
    private ConstraintLayout layRecommend;
    private ArticleRecommendListAdapter recommendListAdapter;
    /**
     * Created in initWebView and placed inside mLayoutWebView; onDestroyView detaches it, destroys
     * it and sets it back to null.
     */
    private WebView mWebView = null;
    private TextView mTvIntroTitle;
    private TextView mTvTitle;
    private TextView mTvViceTitle;
    private TextView mTvInfo;
    private TextView mTvCountSupport;
    private EditText mComment_edit;
    private View mViewBackground;
    private View mView;
    private View mViewBottom;
    private View mViewSupport;
    private ImageView mImgPlay;
    private ImageView mImgSupport;
    private FrameLayout mLayoutWebView;
    private PopupWindow mPopWindowComment;

    /**
     * Mirrors the last audio broadcast whose URL matched this article's mp3; playOrPause reads it
     * to choose between pausing and starting.
     */
    private boolean mIsPlaying = false;
    /**
     * Records why the floating music control was hidden during a scroll: 0 means not hidden by a
     * scroll, 1 means hidden while paused, 2 means hidden while playing. It is set when scrolling
     * starts and reset to 0 once the control is shown again at idle.
     */
    private short mMusicViewState = 0;
    /**
     * Stays null when the intent carries no ArticleListBean, so nearly every method checks it
     * before use.
     */
    private ArticleReadDetailsContract.Presenter mPresenter = null;
    private ArticleCommentListAdapter mAdapter = null;
    private Gson mGson = null;
    private JavaScriptIml mJavaScriptIml;
    private AudioStatesReceiver mStatesReceiver;
    private CustomMusicControl mCmc;
    private String moduleName;
    private String className;
    /**
     * 进入页面开始时间
     */
    private long mEntryTime = 0L;

    /**
     * Set true only in onPageFinished and back to false in onDestroyView. updateWebView does
     * nothing until it is true, so details that arrive before the page loads are pushed later by
     * onPageFinished.
     */
    private boolean webViewIsReady = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_article_read_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored in whole seconds and handed to recordReadTime in onDestroy, so the presenter can
        // measure how long the page stayed open.
        mEntryTime = System.currentTimeMillis() / 1000;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the "articleBack" event only when details were loaded; the read time is recorded
        // whenever a presenter exists.
        if (mPresenter != null) {
            if (mPresenter.getArticleDetails() != null) {
                DataAnalysisUtils.actionCollection("articleBack",
                        moduleName, className, mPresenter.getArticleDetails().getArticle_id());
            }
            mPresenter.recordReadTime(mEntryTime);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus registration is tied to resume/stop. Because the subscriber is sticky, the
        // latest login event posted while the page was stopped is still delivered on the next
        // resume.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        EventBusUtils.unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Clearing the bridge's context makes any later JavaScript call to openImage return early.
        // The receiver registered in initListener is released here.
        if (mJavaScriptIml != null) mJavaScriptIml.destroy();
        if (getActivity() != null && mStatesReceiver != null) getActivity().unregisterReceiver(mStatesReceiver);
        if (mWebView != null) {
            // The WebView is detached from its container before destroy() so the header no longer
            // holds a destroyed view.
            if (mLayoutWebView != null) mLayoutWebView.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
            webViewIsReady = false;
        }
        super.onDestroyView();
    }

    @Override
    public void lazyLoadData() {

    }

    /**
     * Builds the presenter only when the activity intent carries an
     * ArticleListResult.ArticleListBean under "data"; otherwise mPresenter stays null and the page
     * shows only empty header views.
     */
    @Override
    public void initData() {
        if (getActivity() != null
                && getActivity().getIntent() != null
                && getActivity().getIntent().getParcelableExtra("data") != null
                && getActivity().getIntent().getParcelableExtra("data")
                instanceof ArticleListResult.ArticleListBean) {
            // The cast cannot fail because the instanceof check above has just passed for the same
            // extra.
            mPresenter
                    = new ArticleReadDetailsPresenter((ArticleListResult.ArticleListBean)
                    getActivity().getIntent().getParcelableExtra("data"));
            moduleName = getActivity().getIntent().getStringExtra("moduleName");
            className = getActivity().getIntent().getStringExtra("className");
        }
        // The comment adapter starts with no data; the presenter fills it through setNewData,
        // updateView(List) or loadEmptyView.
        mAdapter = new ArticleCommentListAdapter(null);
        mGson = new Gson();
        mJavaScriptIml = new JavaScriptIml(getActivity());
        mCmc = CustomMusicControl.newInstance(getActivity());
    }

    @Override
    public void initView() {
        // A vertical list whose adapter position 0 is the header added in initHeaderView, so the
        // first comment sits at position 1.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
            // Reaching the end of the list calls onLoadMoreRequested, which asks the presenter for
            // the next page of comments.
            mAdapter.setOnLoadMoreListener(this, recyclerView);
        }
        // The header is built before attachView so that any View callback the presenter makes
        // afterwards finds the header views non-null.
        initHeaderView();
        if (mPresenter != null) mPresenter.attachView(this);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
    }

    @Override
    public void initListener() {
        commentIssueFrame.setOnClickListener(this);
        commentLinear.setOnClickListener(this);
        collectLinear.setOnClickListener(this);
        shareLinear.setOnClickListener(this);
        // mImgPlay belongs to the header, so initView must already have run initHeaderView or this
        // line throws.
        mImgPlay.setOnClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        // Registers the audio broadcast receiver; onDestroyView unregisters it.
        initReceiver();

        // Hides the floating music control while the list moves and brings it back when scrolling
        // stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Example: the control is shown and playing, and a drag starts. The else
                    // branch closes it and sets state 2. When the scroll goes idle, state 2 calls
                    // CustomViewControlStart(true) and the state is reset to 0.
                    if (mMusicViewState != 0) {

                        if (mCmc != null
                                && mCmc.getAudioControl() != null
                                && !mCmc.isShow()) {
                            if (2 == mMusicViewState) {
                                mCmc.CustomViewControlStart(true);
                            } else {
                                mCmc.CustomViewControlStart(false);
                            }
                            mMusicViewState = 0;
                        }
                    }

                } else {
                    // Only a control that is currently shown is closed and remembered. If it was
                    // already hidden, the state stays 0 and nothing is restored at idle.
                    if (mCmc.isShow()) {
                        mCmc.close();
                        if (mCmc.getAudioControl().audioIsPlaying()) {
                            mMusicViewState = 2;
                        } else {
                            mMusicViewState = 1;
                        }
                    }
                }

            }
        });
    }

    @Override
    public void showMessage(String message) {
        ToastStaticUtils.showShortMessage(message);
    }

    /**
     * Inflates the article header and adds it to the comment adapter, so the header scrolls
     * together with the comments. Returns without a header when the adapter is missing.
     */
    private void initHeaderView() {

        if (mAdapter == null) return;

        View viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_article_read_details, null);

        mViewBackground = viewHeader.findViewById(R.id.view_background);
        mTvIntroTitle = viewHeader.findViewById(R.id.tv_intro_title);
        mTvTitle = viewHeader.findViewById(R.id.tv_title);
        mTvViceTitle = viewHeader.findViewById(R.id.tv_vice_title);
        mTvInfo = viewHeader.findViewById(R.id.tv_info);
        mImgPlay = viewHeader.findViewById(R.id.img_play);
        mLayoutWebView = viewHeader.findViewById(R.id.layout_webview);
        // The WebView is built here, after the four title TextViews are found, because initWebView
        // ends with updateTitleSize, which sets sizes on them.
        initWebView();
        mImgSupport = viewHeader.findViewById(R.id.img_support);
        mTvCountSupport = viewHeader.findViewById(R.id.tv_support_count);
        mViewBottom = viewHeader.findViewById(R.id.view_bottom);
        mViewSupport = viewHeader.findViewById(R.id.view_support);
        layRecommend = viewHeader.findViewById(R.id.layout_recommend);
        rcvRecommendList = viewHeader.findViewById(R.id.rcv_recommend);
        rcvRecommendList.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendListAdapter = new ArticleRecommendListAdapter(null);
        rcvRecommendList.setAdapter(recommendListAdapter);
        recommendListAdapter.setOnItemClickListener(this);
        mAdapter.addHeaderView(viewHeader);

        // Only read mode 1 gets the light palette (colorSelect(0)); every other stored mode gets
        // palette 4, with white text on a black background. Mode 5 also switches the support area
        // to the night drawable.
        int readModel = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
        colorSelect(readModel == 1 ? 0 : 4);

        if (5 == readModel) {
            mViewBottom.setBackgroundResource(R.drawable.bg_article_details_support_night);
        } else {
            mViewBottom.setBackgroundResource(R.drawable.bg_article_details_support);
        }
        mViewSupport.setOnClickListener(this);
        // Support stays disabled until updateView or updateArticleState sees is_support equal to
        // 0.
        mViewSupport.setEnabled(false);
    }

    @Override
    public void updateView(ArticleReadDetailsResult.ArticleInfoBean articleDetails) {

        // Skips all work once the host activity is gone or finishing, so late presenter callbacks
        // cannot touch a dead view hierarchy.
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (articleDetails == null
                || mTvTitle == null
                || mTvInfo == null
                || mImgPlay == null
                || mLayoutWebView == null
                || mImgSupport == null
                || mTvCountSupport == null
                || mTvIntroTitle == null
                || mTvViceTitle == null
                ) return;

        // Recorded on every call, including the second call that onPageFinished makes when details
        // arrived before the page loaded.
        DataAnalysisUtils.actionCollection("articleRead",
                moduleName, className, articleDetails.getArticle_id());

        mTvTitle.setText(FhfxUtil.createSongTypeText(articleDetails.getTitle(), false));

        // Without an intro title, the title takes a 15dp top margin; with one, it sits 6dp below
        // it. The cast assumes the title's parent is a ConstraintLayout.
        if (TextUtils.isEmpty(articleDetails.getIntrotitle())) {
            mTvIntroTitle.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
            if (params == null) {
                params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                mTvTitle.setLayoutParams(params);
            }
            int dp15 = DimenUtils.dp2px(15);
            params.setMargins(dp15, dp15, dp15, 0);

        } else {
            mTvIntroTitle.setText(FhfxUtil.getWithOutHtmlTag(articleDetails.getIntrotitle()));
            mTvIntroTitle.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
            if (params == null) {
                params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                mTvTitle.setLayoutParams(params);
            }
            int dp15 = DimenUtils.dp2px(15);
            int dp6 = DimenUtils.dp2px(6);
            params.setMargins(dp15, dp6, dp15, 0);
        }

        if (TextUtils.isEmpty(articleDetails.getVice_title())) {
            mTvViceTitle.setVisibility(View.GONE);
        } else {
            mTvViceTitle.setText(FhfxUtil.getWithOutHtmlTag(articleDetails.getVice_title()));
            mTvViceTitle.setVisibility(View.VISIBLE);
        }

        // Picks among three format strings from whether source_from and author are empty. Example:
        // source "S" with author "A" uses create_time_view_count_source with "S" and "- A"; source
        // empty with author "A" passes "A" in the source slot.
        if (TextUtils.isEmpty(articleDetails.getSource_from())) {
            if (TextUtils.isEmpty(articleDetails.getAuthor())) {
                mTvInfo.setText(String.format(getString(R.string.create_time_view_count_2), articleDetails.getPublish_time()));
            } else {
                mTvInfo.setText(String.format(getString(R.string.create_time_view_count_source2), articleDetails.getPublish_time(), articleDetails.getAuthor()));
            }
        } else {
            if (TextUtils.isEmpty(articleDetails.getAuthor())) {
                mTvInfo.setText(String.format(getString(R.string.create_time_view_count_source2), articleDetails.getPublish_time(), articleDetails.getSource_from()));
            } else {
                mTvInfo.setText(String.format(getString(R.string.create_time_view_count_source), articleDetails.getPublish_time(), articleDetails.getSource_from(), "- " + articleDetails.getAuthor()));
            }
        }

        // Sends the body to the page; updateWebView returns silently while the page is not ready
        // yet.
        updateWebView();

        // is_support 0 means the user has not supported yet, so the tap target is enabled and the
        // count stays grey. Any other value locks it and shows the highlight color.
        if (articleDetails.getIs_support() == 0) {
            mViewSupport.setEnabled(true);
            mImgSupport.setSelected(false);
            mTvCountSupport.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
        } else {
            mViewSupport.setEnabled(false);
            mImgSupport.setSelected(true);
            mTvCountSupport.setTextColor(Color.parseColor("#FC5555"));
        }
        // Written as a plain integer string because supportSuccess parses this text back to add
        // one.
        mTvCountSupport.setText("" + articleDetails.getSupport_count());

        if (1 == articleDetails.getIs_collect()) {
            collectState.setImageResource(R.mipmap.article_bottom_collect_icon_press);
        } else {
            collectState.setImageResource(R.mipmap.article_bottom_collect_icon_not);
        }

        // The play icon shows only when has_audio is exactly "1" and an mp3 URL exists.
        if (TextUtils.equals("1", articleDetails.getHas_audio())
                && !TextUtils.isEmpty(articleDetails.getMp3_http_file())) {
            mImgPlay.setVisibility(View.VISIBLE);
        } else {
            mImgPlay.setVisibility(View.GONE);
        }

        showRecommend(articleDetails.getRecommend_list());
    }

    /**
     * A null list leaves the recommend section as it was, an empty list hides it, and a non-empty
     * list replaces the adapter data and shows it.
     */
    private void showRecommend(List<RecommendListBean> data) {
        if (null == data) {
            return;
        }

        if (data.isEmpty()) {
            layRecommend.setVisibility(View.GONE);
        } else {
            recommendListAdapter.setNewData(data);
            layRecommend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-renders the header from the details the presenter already holds. onPageFinished uses it
     * once the page is ready.
     */
    @Override
    public void updateView() {
        if (mPresenter == null || mPresenter.getArticleDetails() == null) {
            return;
        }
        updateView(mPresenter.getArticleDetails());
    }

    /**
     * Appends one page of comments; a null or empty page is ignored and the list is left
     * unchanged.
     */
    @Override
    public void updateView(List<CommentListItem> data) {

        if (mAdapter == null || data == null || data.size() == 0) return;

        mAdapter.addData(data);
    }

    /**
     * Re-enables the support tap that onClick disabled before calling mPresenter.support().
     */
    @Override
    public void supportFail() {
        mViewSupport.setEnabled(true);
    }

    /**
     * Adds one to the count shown on screen instead of reloading it. Example: "12" becomes "13".
     * If the text is not an integer, for instance empty after clearNowShowInfo, the parse throws,
     * and both the count update and the analytics event are skipped. The support view remains
     * disabled.
     */
    @Override
    public void supportSuccess() {
        mImgSupport.setSelected(true);
        mTvCountSupport.setTextColor(Color.parseColor("#FC5555"));

        try {
            mTvCountSupport.setText("" + (Integer.parseInt(mTvCountSupport.getText().toString().trim()) + 1));
            DataAnalysisUtils.actionCollection("articleSupport",
                    moduleName, className, mPresenter.getArticleDetails().getArticle_id());
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

    }

    /**
     * Both collect outcomes re-enable the button that onClick disabled; only the icon differs
     * between success and cancel.
     */
    @Override
    public void collectFail() {
        collectLinear.setEnabled(true);
    }

    @Override
    public void collectSuccess() {
        collectLinear.setEnabled(true);
        collectState.setImageResource(R.mipmap.article_bottom_collect_icon_press);
        try {
            DataAnalysisUtils.actionCollection("articleCollect",
                    moduleName, className, mPresenter.getArticleDetails().getArticle_id());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void cancelCollectSuccess() {
        collectLinear.setEnabled(true);
        collectState.setImageResource(R.mipmap.article_bottom_collect_icon_not);
    }

    /**
     * A null or empty list is ignored, so the previous comments stay visible. loadEmptyView
     * handles the no-comment case.
     */
    @Override
    public void setNewData(List<CommentListItem> data) {

        if (mAdapter == null || data == null || data.size() == 0) return;

        mAdapter.setNewData(data);
    }

    /**
     * Only ends a load that is actually running, so it is harmless to call when no load-more is
     * pending.
     */
    @Override
    public void loadMoreComplete() {
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreEnd() {
        if (mAdapter != null) mAdapter.loadMoreEnd();
    }

    /**
     * Acts only when the adapter holds no comments. It adds one category-2 item that the adapter
     * shows as the "no comments" row, and loadMoreEnd(true) hides the load-more footer.
     */
    @Override
    public void loadEmptyView() {

        if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() != 0) return;

        loadMoreComplete();
        CommentListItem item = new CommentListItem();
        item.setCategory(2);
        mAdapter.getData().clear();
        mAdapter.addData(item);
        mAdapter.loadMoreEnd(true);
    }

    /**
     * Shows the user's new comment at once, built locally from the logged-in member info rather
     * than fetched from the server. Does nothing for empty content or when no member is logged in.
     */
    @Override
    public void commentSuccess(String content) {

        if (TextUtils.isEmpty(content)
                || AppInfoManager.getMemberInfo() == null) return;

        /*移除提示没有评论的布局*/
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() != 0) {
            // Walks backwards so that removing an item does not shift the indexes still to be
            // checked.
            for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                if (2 == mAdapter.getData().get(i).getCategory()) {
                    mAdapter.remove(i);
                }
            }
        }


        if (mPresenter == null || mPresenter.getArticleDetails() == null) return;
        ArticleReadDetailsResult.ArticleInfoBean readDetails
                = mPresenter.getArticleDetails();
        CommentListItem commentItem = new CommentListItem();
        commentItem.setArticle_id(readDetails.getArticle_id());
        commentItem.setCategory(1);
        commentItem.setContent(content);
        // A fixed relative-time label; the real time is only known after the comment list reloads.
        commentItem.setOperate_time("1分钟前");
        MemberInfo memberInfo = AppInfoManager.getMemberInfo();
        commentItem.setNick_name(memberInfo.getNick_name());
        commentItem.setUser_avatar(memberInfo.getAvatar());
        commentItem.setUser_id(AppInfoManager.getOldUserId());
        commentItem.setUser_name(memberInfo.getUser_name());
        // Data index 0 is adapter position 1 because the header occupies position 0. That is why
        // the posted scroll goes to 1, and posting it lets the insert be laid out first.
        mAdapter.addData(0, commentItem);

        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(1);
            }
        });

        try {
            DataAnalysisUtils.actionCollection("articleComment",
                    moduleName, className, mPresenter.getArticleDetails().getArticle_id());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Refreshes only the support and collect states using the same rules as updateView; the
     * support count text is left as it is.
     */
    @Override
    public void updateArticleState(ArticleReadDetailsResult.ArticleInfoBean result) {
        if (result == null) return;

        if (result.getIs_support() == 0) {
            mViewSupport.setEnabled(true);
            mImgSupport.setSelected(false);
            mTvCountSupport.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));

        } else {
            mViewSupport.setEnabled(false);
            mImgSupport.setSelected(true);
            mTvCountSupport.setTextColor(Color.parseColor("#FC5555"));
        }

        if (1 == result.getIs_collect()) {
            collectState.setImageResource(R.mipmap.article_bottom_collect_icon_press);
        } else {
            collectState.setImageResource(R.mipmap.article_bottom_collect_icon_not);
        }
    }

    /**
     * Creates the article WebView and loads the bundled article_news.html. JavaScript is enabled
     * because all later body updates are javascript: calls into that page, such as loadData,
     * changeTheme and cleanData.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView = new WebView(getActivity());
        // Full width, with the height wrapping the page content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mWebView.setLayoutParams(params);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        mWebView.loadUrl("file:///android_asset/article_news.html");
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // 设置新字体
                webView.loadUrl("javascript:"
                        + "!function(){s=document.createElement('style');s.innerHTML=\"@font-face{font-family:MyCustomFont;"
                        + "src:url('****/title_st.otf');}*{font-family:MyCustomFont !important;}\";document.getElementsByTagName('head')[0].appendChild(s);"
                        + "document.getElementsByTagName('body')[0].style.fontFamily = \"MyCustomFont\";}()");

                // Marks the page ready and re-runs updateView when details already exist. This
                // covers presenter data that arrived before the page finished loading.
                webViewIsReady = true;
                if (mPresenter != null && mPresenter.getArticleDetails() != null) {
                    updateView();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                // The default response lets the WebView load every other request normally. Only
                // URLs containing title_st.otf are answered with the font stream from the app's
                // assets. If opening the asset throws IOException, the default response is used.
                WebResourceResponse webResourceResponse = super.shouldInterceptRequest(webView, url);
                if (getActivity() != null
                        && url != null
                        && url.contains("title_st.otf")) {
                    try {
                        webResourceResponse = new WebResourceResponse(
                                "application/x-font-ttf",
                                "UTF8",
                                getActivity().getAssets().open("fonts/title_st.otf"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return webResourceResponse;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (newProgress == 100) {
                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 500);
                }
            }
        });

        //添加js交互接口类
        mWebView.addJavascriptInterface(mJavaScriptIml, "android");

        if (mLayoutWebView.getChildCount() > 0) {
            for (int i = 0; i < mLayoutWebView.getChildCount(); i++) {
                mLayoutWebView.removeViewAt(i);
            }
        }
        // The WebView is inserted as the first child of the header's web container.
        mLayoutWebView.addView(mWebView, 0);

        // Applies the stored text-size preference to the native title views.
        updateTitleSize();
    }

    @Override
    public void onClick(View v) {
        // Each case checks its own preconditions and returns early on failure. Comment input needs
        // loaded details, a login and an allowed comment; collect and support need a login; share
        // needs the ArticleReadDetailsActivity host.
        switch (v.getId()) {
            case R.id.commentIssueFrame: {

                if (mPresenter == null || mPresenter.getArticleDetails() == null) {
                    return;
                }

                if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
                    return;
                }

                if (!ViewUtil.checkAllowComment(mPresenter.getArticleDetails().getIs_allowcomment(), getFragmentManager())) {
                    return;
                }

                showCommentPopupWindow(null);
            }
            break;
            case R.id.comment_linear:
                gotoCommentListView();
                break;
            case R.id.collect_linear:
                if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
                    return;
                }
                if (mPresenter != null) {
                    // Disabled until collectSuccess, cancelCollectSuccess or collectFail re-enable
                    // it, which stops repeated taps while a request is pending.
                    collectLinear.setEnabled(false);
                    mPresenter.collect();
                }
                break;
            case R.id.share_linear:
                if (getActivity() != null
                        && !getActivity().isFinishing()
                        && getActivity() instanceof ArticleReadDetailsActivity) {
                    ((ArticleReadDetailsActivity) getActivity()).showShareSetDialog(false);
                }
                break;
            case R.id.img_play:
                playOrPause();
                break;
            case R.id.view_support:
                if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
                    return;
                }
                if (mPresenter != null) {
                    // Stays disabled after success, since the article is now supported; only
                    // supportFail enables it again.
                    mViewSupport.setEnabled(false);
                    mPresenter.support();
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // One listener serves both adapters, told apart by type. A tap on the "no comments"
        // placeholder opens the comment box after the login check, and a tap on a recommended
        // article replaces the current article in place.
        if (adapter instanceof ArticleCommentListAdapter) {
            if (mAdapter == null || mAdapter.getData() == null || position >= mAdapter.getData().size()
                    || mAdapter.getData().get(position) == null) return;
            /*没有数据布局*/
            if (mAdapter.getData().get(position).getCategory() == 2) {
                if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
                    return;
                }
                showCommentPopupWindow(null);
            }
        } else if (adapter instanceof ArticleRecommendListAdapter) {
            RecommendListBean recommendInfo = recommendListAdapter.getData().get(position);
            refreshAllData(recommendInfo);
        }
    }

    /**
     * Clears the visible article first, so stale content is not shown while the presenter fetches
     * the new one.
     */
    private void refreshAllData(RecommendListBean recommendInfo) {
        clearNowShowInfo();
        getNewData(recommendInfo);
    }

    private void getNewData(RecommendListBean recommendInfo) {
        if (null == mPresenter) {
            return;
        }

        // The presenter gets a list bean carrying only the recommended article's article, module
        // and class ids.
        ArticleListResult.ArticleListBean articleListBean = new ArticleListResult.ArticleListBean();
        articleListBean.setArticle_id(recommendInfo.getArticle_id());
        articleListBean.setModule_id(recommendInfo.getModule_id());
        articleListBean.setClass_id(recommendInfo.getClass_id());
        mPresenter.setNewParamsData(articleListBean, null);
    }

    /**
     * Returns the header to an empty state: scroll to top, no comments, hidden recommends, the
     * page's cleanData script, blank texts, hidden play icon, and support and collect shown as not
     * set.
     */
    private void clearNowShowInfo() {
        if (null != recyclerView) {
            recyclerView.scrollToPosition(0);
        }

        if (null != mAdapter) {
            mAdapter.setNewData(null);
        }

        if (null != layRecommend) {
            layRecommend.setVisibility(View.GONE);
        }

        if (null != recommendListAdapter) {
            recommendListAdapter.setNewData(null);
        }

        //清空WebView内容
        if (null != mWebView) {
            mWebView.loadUrl("javascript:cleanData()");
        }

        mTvTitle.setText(null);
        mTvIntroTitle.setText(null);
        mTvViceTitle.setText(null);
        mTvCountSupport.setText(null);
        mTvInfo.setText(null);

        mImgPlay.setVisibility(View.GONE);
        mImgSupport.setEnabled(false);
        mViewSupport.setEnabled(false);
        mImgSupport.setSelected(false);
        mTvCountSupport.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
        collectState.setImageResource(R.mipmap.article_bottom_collect_icon_not);
    }

    @Override
    public void audioStatesChange(String action, String... param) {

        // Broadcasts for other audio are ignored: the first parameter must equal this article's
        // mp3 URL.
        if (param == null || param.length == 0 || mPresenter == null || mPresenter.getArticleDetails() == null)
            return;

        if (!TextUtils.equals(param[0], mPresenter.getArticleDetails().getMp3_http_file())) {
            return;
        }

        // Start shows the pause icon. Pause, error and stop show the play icon, and completion
        // shows a separate icon; all three non-start groups clear mIsPlaying.
        switch (action) {
            case "playStart":
                mIsPlaying = true;
                mImgPlay.setImageResource(R.drawable.icon_book_pause);
                break;
            case "playPause":
            case "playError":
            case "playStop":
                mIsPlaying = false;
                mImgPlay.setImageResource(R.drawable.icon_book_paly);
                break;
            case "playCompletion":
                mIsPlaying = false;
                mImgPlay.setImageResource(R.mipmap.play_icon_zhengwen);
                break;
        }
    }

    @Override
    public void audioTotalTimeChange(int totalTime) {

    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }

    @Override
    public void audioPlayName(String title) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Paging is fully driven by the presenter, which answers with updateView(List),
        // loadMoreComplete or loadMoreEnd.
        if (mPresenter != null) mPresenter.loadMoreComment();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only the reply button inside a comment row reacts. The index is bounds-checked against
        // the adapter data before use.
        if (view.getId() == R.id.tv_reply) {
            /*回复评论*/
            if (mAdapter == null || mAdapter.getData() == null || position >= mAdapter.getData().size()) return;
            showCommentPopupWindowReply(mAdapter.getData().get(position));
        }
    }

    @SuppressLint({"WrongConstant", "DefaultLocale"})
    private void showCommentPopupWindowReply(CommentListItem item) {

        if (mPresenter == null || mPresenter.getArticleDetails() == null) return;

        ArticleReadDetailsResult.ArticleInfoBean articleDetails
                = mPresenter.getArticleDetails();

        // The reply dialog's height is the screen height minus the status bar. It receives the
        // article's module id, class id and article_attr, and this fragment listens for its
        // success callback.
        ReplyDialogFragment fragment = ReplyDialogFragment.newInstance(DimenUtils.getScreenSize().heightPixels - getStatusBarHeight(),
                String.valueOf(articleDetails.getModule_id()),
                String.valueOf(articleDetails.getClass_id()),
                articleDetails.getArticle_attr()).setReplySuccessListener(this);
        fragment.setCommentItem(item);
        fragment.show(getFragmentManager(), fragment.getClass().getName());
    }

    @Override
    public void replySuccess() {

    }

    private void updateTitleSize() {
        // Maps the stored size level to sp sizes for the four title views. Example: level 3 gives
        // title 23, intro 14, and vice title and info 13. Any other level leaves the current sizes
        // unchanged.
        switch (AppInfoManager.getSettingsSharedPreferences().getTextSize()) {
            case 2:
                mTvIntroTitle.setTextSize(13);
                mTvTitle.setTextSize(19);
                mTvViceTitle.setTextSize(12);
                mTvInfo.setTextSize(12);
                break;
            case 1:
                mTvIntroTitle.setTextSize(12);
                mTvTitle.setTextSize(16);
                mTvViceTitle.setTextSize(11);
                mTvInfo.setTextSize(11);
                break;
            case 3:
                mTvIntroTitle.setTextSize(14);
                mTvTitle.setTextSize(23);
                mTvViceTitle.setTextSize(13);
                mTvInfo.setTextSize(13);
                break;
            case 4:
                mTvIntroTitle.setTextSize(15);
                mTvTitle.setTextSize(28);
                mTvViceTitle.setTextSize(14);
                mTvInfo.setTextSize(14);
                break;
        }
    }

    private void updateWebView() {

        // Missing details are reported with a toast. A page that is not ready returns silently,
        // because onPageFinished will call again.
        if (mPresenter == null || mPresenter.getArticleDetails() == null) {
            showMessage("文章详情获取失败，请稍后重试");
            return;
        }

        if (!webViewIsReady) {
            return;
        }

        SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        int readModel = settingsSharedPreferences.getBackgroundReadMode();
        int textSize = settingsSharedPreferences.getTextSize();
        int align = settingsSharedPreferences.getIndentation();
        mWebView.setBackgroundColor(5 == readModel ? Color.parseColor("#363637") : Color.parseColor("#FEFFFF"));
        // Example: read mode 5, size 2 and indentation 1 produce
        // "javascript:loadData({...json...},5,2,1)". The night background is set natively first,
        // so the view does not show the light color while the page applies its theme.
        mWebView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(mPresenter.getArticleDetails())) + "," + readModel + "," + textSize + "," + align + ")");
        if (5 == readModel) {
            mViewBottom.setBackgroundResource(R.drawable.bg_article_details_support_night);
        } else {
            mViewBottom.setBackgroundResource(R.drawable.bg_article_details_support);
        }
    }

    private ArticleLoadInfo getDataInfo(ArticleReadDetailsResult.ArticleInfoBean articleDetails) {
        // Content, title and intro title are passed through getContent, while author and vice
        // title go to the page as they are.
        ArticleLoadInfo info = new ArticleLoadInfo();
        info.setContent(getContent(articleDetails.getContent()));
        info.setTitle(getContent(articleDetails.getTitle()));
        info.setAuthor(articleDetails.getAuthor());
        info.setArticle_id(articleDetails.getArticle_id());
        info.setIntrotitle(getContent(articleDetails.getIntrotitle()));
        info.setVicetitle(articleDetails.getVice_title());
        return info;
    }

    private String getContent(String content) {
        // Jsoup wraps any fragment in a full document; the result is the body element's outer
        // HTML, including its body tags. Null or empty input becomes "", so the JSON never carries
        // a null here.
        return TextUtils.isEmpty(content) ? "" : Jsoup.parse(content).body().toString();
    }

    public void colorSelect(int index) {
        // Palettes 0 to 3 share dark text and differ only in background drawable; palette 4 uses
        // white text on the black background. Other indexes change nothing, and this class only
        // passes 0 or 4.
        switch (index) {
            case 0:
                mTvIntroTitle.setTextColor(Color.parseColor("#333333"));
                mTvTitle.setTextColor(Color.parseColor("#333333"));
                mTvViceTitle.setTextColor(Color.parseColor("#666666"));
                mTvInfo.setTextColor(Color.parseColor("#999999"));
                mViewBackground.setBackgroundResource(R.drawable.background_white_corner_8dp);
                break;
            case 1:
                mTvIntroTitle.setTextColor(Color.parseColor("#333333"));
                mTvTitle.setTextColor(Color.parseColor("#333333"));
                mTvViceTitle.setTextColor(Color.parseColor("#666666"));
                mTvInfo.setTextColor(Color.parseColor("#999999"));
                mViewBackground.setBackgroundResource(R.drawable.background_yellow_corner_8dp);
                break;
            case 2:
                mTvIntroTitle.setTextColor(Color.parseColor("#333333"));
                mTvTitle.setTextColor(Color.parseColor("#333333"));
                mTvViceTitle.setTextColor(Color.parseColor("#666666"));
                mTvInfo.setTextColor(Color.parseColor("#999999"));
                mViewBackground.setBackgroundResource(R.drawable.background_orange_corner_8dp);
                break;
            case 3:
                mTvIntroTitle.setTextColor(Color.parseColor("#333333"));
                mTvTitle.setTextColor(Color.parseColor("#333333"));
                mTvViceTitle.setTextColor(Color.parseColor("#666666"));
                mTvInfo.setTextColor(Color.parseColor("#999999"));
                mViewBackground.setBackgroundResource(R.drawable.background_gray_corner_8dp);
                break;
            case 4:
                mTvIntroTitle.setTextColor(Color.WHITE);
                mTvTitle.setTextColor(Color.WHITE);
                mTvViceTitle.setTextColor(Color.WHITE);
                mTvInfo.setTextColor(Color.WHITE);
                mViewBackground.setBackgroundResource(R.drawable.background_black_corner_8dp);
                break;
        }
    }

    private void gotoCommentListView() {

        // Works as a toggle. When the first fully visible item is a comment (position 1 or more),
        // it scrolls back to the header. Otherwise, including -1 when no item is fully visible, it
        // scrolls to the first comment at position 1.
        if (recyclerView == null || recyclerView.getLayoutManager() == null || mAdapter == null ||
                !(recyclerView.getLayoutManager() instanceof LinearLayoutManager))
            return;

        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        try {
            if (manager.findFirstCompletelyVisibleItemPosition() >= 1) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(1);
            }
        } catch (Throwable th) {
            LogUtils.error(th.getMessage());
        }
    }

    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow(CommentListItem item) {

        // Dims the window behind the popup; the dismiss listener below restores full opacity.
        showPopWindowBackground(true);

        mView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
        mComment_edit = (EditText) mView.findViewById(R.id.comment_edit);
        LinearLayout mIssue_Linear = (LinearLayout) mView.findViewById(R.id.issue_Linear);

        // A given item's id is stored as a tag on the send button and later passed to
        // setUserComment. With no item, the tag is null.
        if (item != null) {
            mIssue_Linear.setTag(R.id.tag_id, item.getId());
        }

        mIssue_Linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is trimmed, so whitespace-only text counts as empty: a toast is shown
                // and the popup stays open.
                String toUser = mComment_edit.getText().toString().trim();
                if (toUser.length() == 0) {
                    Toast.makeText(getActivity(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    setUserComment(toUser, (String) view.getTag(R.id.tag_id));
                    //关闭弹出的PopupWindow
                    mPopWindowComment.dismiss();
                }
            }
        });
        //让软键盘弹出
        mComment_edit.setFocusable(true);
        mComment_edit.setFocusableInTouchMode(true);
        mComment_edit.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open for the input that just took focus.
        inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        //对输入框进行监听的程序
        mComment_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //获取手机的宽和高
        int widths = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The popup spans the full display width and one tenth of its height. Example: a display
        // 1920 pixels high gives a popup 192 pixels high.
        int herghts = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        //将布局的高设为屏幕的十分之一
        int high = (int) (0.1 * herghts);
        //参数的设置，宽高
        mPopWindowComment = new PopupWindow(mView, widths, high, true);
        mPopWindowComment.setBackgroundDrawable(new PaintDrawable());
        mPopWindowComment.setFocusable(true);
        mPopWindowComment.setAnimationStyle(R.style.Popupwindow);
        mPopWindowComment.setOutsideTouchable(true);
        mPopWindowComment.setContentView(mView);
        mPopWindowComment.setBackgroundDrawable(null);
        mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindowComment.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //popupwindow消失时恢复背景
        mPopWindowComment.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        mPopWindowComment.showAtLocation(mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showPopWindowBackground(boolean isShow) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0.4 dims the activity behind the popup and 1 restores it; the dim flag stays on and only
        // the alpha changes.
        lp.alpha = isShow ? 0.4f : 1f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    private void setUserComment(String mUserComment, String id) {
        // The presenter receives the text and the optional target id; null id comes from the plain
        // comment box.
        if (mPresenter == null
                || TextUtils.isEmpty(mUserComment)) return;
        mPresenter.comment(mUserComment, id);
    }

    private void playOrPause() {

        // Nothing happens without details, and a missing mp3 URL gets a toast instead of playback.
        if (mPresenter == null
                || mPresenter.getArticleDetails() == null) return;

        if (TextUtils.isEmpty(mPresenter.getArticleDetails().getMp3_http_file())) {
            ToastStaticUtils.showShortMessage("当前文章无可播放音频");
            return;
        }

        // With a non-empty play list, pausing works for whatever is playing, but starting resumes
        // only when this article's mp3 is already in the list. If it is not, the tap does nothing.
        // With an empty list, a one-chapter entry of type 4 is built from the article and playback
        // starts.
        List<Chapter> list = mCmc.getAudioControl().getAudioInformation();
        if (list != null && list.size() > 0) {
            if (mIsPlaying) {
                mCmc.getAudioControl().audioPause();
            } else {
                boolean sign = false;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getHttp_file_name().equals(mPresenter.getArticleDetails().getMp3_http_file())) {
                        sign = true;
                        break;
                    }
                }
                if (sign) {
                    mCmc.CustomViewControlStart();
                }
            }
        } else {
            if (mIsPlaying) {
                mCmc.getAudioControl().audioPause();
            } else {
                Chapter chapter = new Chapter();
                chapter.setChapter_id(mPresenter.getArticleDetails().getArticle_id());
                chapter.setChapter_name(mPresenter.getArticleDetails().getTitle());
                chapter.setHttp_file_name(mPresenter.getArticleDetails().getMp3_http_file());
                chapter.setType((short) 4);
                mCmc.setUrl(null, null, chapter);
                mCmc.CustomViewControlStart();
            }
        }
    }

    private void initReceiver() {
        // Listens for the app's audio-state action; the receiver calls back into
        // audioStatesChange.
        mStatesReceiver = new AudioStatesReceiver();
        mStatesReceiver.setAudioStatesChangeListener(this);
        getActivity().registerReceiver(mStatesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
    }

    /**
     * Sticky delivery means the latest event is received even if it was posted before
     * registration. Only code 1, a login change, is handled.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(Event event) {

        if (event == null) {
            return;
        }

        /*登陆状态更改*/
        if (event.getCode() == 1) {
            loginStateChange();
        }
    }

    /**
     * 用户登陆状态更改，点赞、收藏、点赞状态需要更新
     */
    private void loginStateChange() {
        // After logout the support and collect states are reset locally. After login, the
        // presenter is asked to fetch this user's article state instead.
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            mViewSupport.setEnabled(true);
            mImgSupport.setSelected(false);
            mTvCountSupport.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
            collectState.setImageResource(R.mipmap.article_bottom_collect_icon_not);
        } else {
            if (mPresenter == null) {
                return;
            }
            mPresenter.getArticleState();
        }
    }

    /**
     * 功能：分享-平台点击
     *
     * @param tag
     */
    public void platformClick(String tag) {
        // Share title and content are trimmed and HTML-stripped with Html.fromHtml before sharing.
        // The tag is then mapped to a platform label for analytics, and an unknown tag keeps the
        // first label. Any exception, such as a null share title, is caught and skips both the
        // share and the event.
        if (TextUtils.isEmpty(tag)
                || mPresenter == null
                || mPresenter.getArticleDetails() == null) return;
        try {
            //title
            String title = mPresenter.getArticleDetails().getShare_title().trim();
            title = String.valueOf(Html.fromHtml(title));
            //comment
            String content = mPresenter.getArticleDetails().getShare_content().trim();
            content = String.valueOf(Html.fromHtml(content));
            //image
            String image = mPresenter.getArticleDetails().getShare_image();
            //网址
            String webUrl = mPresenter.getArticleDetails().getShare_url();
            UmShareUtil.share(getActivity(), tag, title, content, image, webUrl);

            String socialPlatform = "wechat";
            switch (tag) {
                case "shareToWeiXin":
                    socialPlatform = "wechat";
                    break;
                case "shareToWeiXinCircle":
                    socialPlatform = "moments";
                    break;
                case "shareToWeiBo":
                    socialPlatform = "weibo";
                    break;
            }
            DataAnalysisUtils.articleShareEvent(
                    moduleName,
                    className,
                    mPresenter.getArticleDetails().getArticle_id(),
                    socialPlatform);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：分享-阅读模式-点击
     *
     * @param tag
     */
    public void readModelClick(int tag) {
        // The chosen mode is saved even when it is neither 1 nor 5. Native colors change only for
        // those two values, but the page's changeTheme always receives the tag.
        if (mWebView == null) return;
        //阅读模式
        AppInfoManager.getSettingsSharedPreferences().setBackgroundReadMode(tag);
        if (1 == tag) {
            colorSelect(0);
            mWebView.setBackgroundColor(Color.parseColor("#ffffff"));
            mViewBottom.setBackgroundResource(R.drawable.bg_article_details_support);
        } else if (5 == tag) {
            colorSelect(4);
            mWebView.setBackgroundColor(Color.parseColor("#363637"));
            mViewBottom.setBackgroundResource(R.drawable.bg_article_details_support_night);
        }
        mWebView.loadUrl("javascript:" + "changeTheme(" + tag + ")");
    }

    /**
     * 功能：分享-对齐方式-点击
     *
     * @param tag
     */
    public void alignWayClick(int tag) {
        // Saves the indentation setting so the next loadData call uses it, then applies it to the
        // current page through changeAlineWay.
        if (mWebView == null) return;
        AppInfoManager.getSettingsSharedPreferences().saveIndentation(tag);
        mWebView.loadUrl("javascript:" + "changeAlineWay(" + tag + ")");
    }

    /**
     * 功能：分享-字号-点击
     *
     * @param tag
     */
    public void fontSizeChange(int tag) {
        // updateTitleSize reads the stored preference, not the tag, so the caller must save the
        // new size before calling; the tag is used only for the page's changeFontSize.
        updateTitleSize();
        if (mWebView != null) {
            mWebView.loadUrl("javascript:" + "changeFontSize(" + tag + ")");
        }
    }

    /**
     * js交互：打开图片浏览
     */
    private static class JavaScriptIml {

        /**
         * Held weakly in effect: destroy() clears it, and openImage then returns without starting
         * anything.
         */
        private Context mContext;

        public JavaScriptIml(Context context) {
            mContext = context;
        }

        public void destroy() {
            mContext = null;
        }

        /**
         * Called from page JavaScript through the "android" interface name registered in
         * initWebView. It opens the image viewer with all image URLs and the index of the tapped
         * one.
         */
        @JavascriptInterface
        public void openImage(String currentUrl, String[] pics) {
            if (mContext == null) {
                return;
            }
            Intent intent = new Intent(mContext, PictureScanActivity.class);
            intent.putExtra("images", pics);

            // The position is the last index whose URL equals the tapped one, and stays 0 when
            // none matches. Example: pics [a, b, c] with currentUrl b gives 1.
            int position = 0;
            for (int i = 0; i < pics.length; i++) {
                if (pics[i].equals(currentUrl)) {
                    position = i;
                }
            }

            intent.putExtra("position", position);
            mContext.startActivity(intent);
        }
    }
}
