/*
 * Shows paged search results for audio articles matching a keyword, and opens a detail screen when
 * a row is tapped. newInstance stores the keyword and a newspaper flag as arguments. initData
 * reads them and builds the presenter with that flag, then initView and initListener wire the list
 * and the pull-to-refresh layout to this fragment. A refresh restarts at page 1 and a load-more
 * asks for the next page. The presenter answers through updateArticles or getDataError, which
 * share page, totalPage and totalItem with those handlers. refreshData lets a caller start over
 * with a new keyword.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchAudioArticleResultBean;
import com.cyrano.somnambulist.mvp.contract.search.SearchAudioArticleContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchAudioArticlePresenter;
import com.cyrano.somnambulist.ui.activity.person.PersonUserAuthenticationActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.adapter.search.SearchAudioArticleAdapter;
import com.cyrano.somnambulist.ui.dialog.MeetingsDialog;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * @DESC : 搜索音频文章列表
 */

public class SearchAudioArticleFragment extends BaseFragment implements SearchAudioArticleContract.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * These are the Bundle keys that newInstance writes and initData reads; if the two ever used
     * different strings, initData would fall back to its defaults.
     */
    private static final String KEY = "thisKeyword";
    private static final String FROM_NEWSPAPER = "fromNewspaper";
    public static ChangeQuickRedirect changeQuickRedirect;
    private String keyword;
    private SearchAudioArticlePresenter presenter;

    /**
     * This is the one-based index of the last requested page. onRefresh and refreshData reset it
     * to 1, onLoadMore advances it, and getDataError can step it back after a failed later page.
     */
    private int page = 1;
    /**
     * These hold the page and item totals from the last PageInfo received. They start at 1 and 0,
     * so load-more stays off until a response reports more pages.
     */
    private int totalPage = 1;
    private int totalItem = 0;
    /**
     * Mirrors setUserVisibleHint so that getDataError shows its network toast only while this page
     * is the one the user sees.
     */
    private boolean isVisible = false;

    /**
     * This flag is read from the arguments and handed to the presenter's constructor; nothing else
     * in this class reads it.
     */
    private boolean toSearchFromNewspaper;

    /**
     * The generated binding fills these four fields when the layout is bound. They are null before
     * that and after unbind.
     */
    @BindView(R.id.tv_search_number)
    TextView searchNumber;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.status_view)
    MultipleStatusView statusView;

    @BindView(R.id.recyclerView)
    RecyclerView rcvArticleList;

    private SearchAudioArticleAdapter articleAdapter;

    /**
     * 构造方法
     */
    public static SearchAudioArticleFragment newInstance(String keyword, boolean fromNewspaper) {
        // Most methods here begin this way: when a redirect is installed and reports the call
        // handled, its result is returned instead of running the body. The boolean travels as a
        // Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyword, new Byte(fromNewspaper ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4351, new Class[]{String.class, Boolean.TYPE}, SearchAudioArticleFragment.class);
        if (result.isSupported) {
            return (SearchAudioArticleFragment) result.result;
        }
        SearchAudioArticleFragment fragment = new SearchAudioArticleFragment();
        // Keeping the values in the arguments Bundle rather than in fields lets the fragment
        // framework restore them when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString(KEY, keyword);
        bundle.putBoolean(FROM_NEWSPAPER, fromNewspaper);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no arguments, keyword stays null and the flag stays false. With arguments, a
        // missing keyword becomes an empty string.
        Bundle mBundle = getArguments();
        if (null != mBundle) {
            keyword = mBundle.getString(KEY, "");
            toSearchFromNewspaper = mBundle.getBoolean(FROM_NEWSPAPER, false);
        }

        // The presenter is built only once, but attachView runs on every call, so a repeated
        // initData points the same presenter at this fragment again.
        if (presenter == null) {
            presenter = new SearchAudioArticlePresenter(toSearchFromNewspaper);
        }
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchNumber.setVisibility(View.GONE);
        statusView.showContent();

        // Rows stack vertically. The adapter starts with null data, so the list stays empty until
        // updateArticles delivers the first page.
        rcvArticleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        articleAdapter = new SearchAudioArticleAdapter(null);
        rcvArticleList.setAdapter(articleAdapter);
        refreshLayout.setEnableRefresh(true);
        // Load-more starts disabled; only updateArticles turns it on, and only when more pages
        // exist.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This needs initView to have run first, because articleAdapter is created there.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        articleAdapter.setOnItemClickListener(this);
    }

    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any running refresh or load-more animation is ended first; autoRefresh then starts a
        // refresh through onRefresh, which requests page 1 when the page first loads.
        closeAnimation();
        refreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{(byte) (isVisibleToUser ? 1 : 0)}, this, changeQuickRedirect, false, 4356, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Only the flag is stored here; the actual loading is left to lazyLoadData.
        isVisible = isVisibleToUser;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4357, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The page is advanced before the check and rolled back if it passes the end. With
        // totalPage 3 and page 3, page becomes 4, and since 4 > 3 the toast shows, load-more is
        // disabled and page returns to 3 with no request sent.
        page++;
        if (page > totalPage) {
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            refreshLayout.setEnableLoadMore(false);
            page--;
        } else {
            presenter.searchAudioArticleByKeyword(keyword, page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4358, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each refresh restarts at page 1 with the stored keyword and hides the count until the
        // response arrives. Because page is 1, updateArticles then replaces the rows instead of
        // appending them.
        page = 1;
        totalPage = 1;
        totalItem = 0;
        searchNumber.setVisibility(View.GONE);
        presenter.searchAudioArticleByKeyword(keyword, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4359, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Navigation is skipped when the fragment has no activity or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // position indexes the adapter's data list directly. The detail screen receives the
        // module, class and article ids, with the name and cover passed as empty strings.
        SearchAudioArticleResultBean.AudioArticleListBean articleListBean = articleAdapter.getData().get(position);
        startActivity(new Intent(getActivity(), NewsAudioDetailActivity.class)
                .putExtra("theItemName", "")
                .putExtra("theCoverUrl", "")
                .putExtra("theItemModuleId", articleListBean.getModuleId())
                .putExtra("theItemClassId", articleListBean.getClassId())
                .putExtra("theItemAudioId", articleListBean.getArticleId())
        );

    }

    private boolean checkActivation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4360, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (AppInfoManager.hasPermisssion()) {
            return false;
        } else {
            try {
                MeetingsDialog meetingsDialog = new MeetingsDialog(true, App.getmContext().getResources().getString(R.string.message_toast_permission), 0);
                meetingsDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(),
                        meetingsDialog.getClass().getName());
                meetingsDialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4368, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        String codeType = AppInfoManager.getAppConfigInfo().getCodeType();
                        switch (codeType) {
                            case "1":
                                return;
                            case "2":
                            default:
                        }
                    }
                });
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * 业务请求
     */
    public void refreshData(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4361, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty keyword is ignored, and the current results stay on screen.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // Only a different keyword resets paging and clears the rows at once. Repeating the same
        // keyword just refreshes, so the old rows stay until page 1 replaces them.
        if (!keyword.equals(this.keyword)) {
            page = 1;
            totalPage = 1;
            totalItem = 0;
            searchNumber.setVisibility(View.GONE);
            this.keyword = keyword;
            articleAdapter.setNewData(null);
        }
        // This is the same restart as in lazyLoadData: end any running animation, then autoRefresh
        // leads to onRefresh and a request for page 1.
        closeAnimation();
        refreshLayout.autoRefresh();
    }

    /**
     * 跟新列表关键词
     */
    @Override
    public void updateKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4362, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // If this runs before initView has created the adapter, the keyword is dropped.
        if (articleAdapter != null) {
            articleAdapter.setKeyword(keyword);
        }
    }

    @Override
    public void updateArticles(List<SearchAudioArticleResultBean.AudioArticleListBean> resultBean, PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{resultBean, pageInfo}, this, changeQuickRedirect, false, 4363, new Class[]{List.class, PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Totals change only when pageInfo is present. Without it the rows below are still
        // applied, and the old totals and load-more state stay as they were.
        if (null != pageInfo) {
            totalPage = pageInfo.getTotal_page_num();
            totalItem = pageInfo.getTotal_item_num();

            if (null != refreshLayout) {
                // Load-more stays on only while pages remain: page 1 of 3 enables it, and page 3
                // of 3 disables it.
                refreshLayout.setEnableLoadMore(page < totalPage);
            }

            if (null != statusView) {
                // A total of 0 shows the empty view. Any other total is formatted into the
                // search_audio_result string and rendered as HTML in the count label.
                if (totalItem == 0) {
                    statusView.showEmpty();
                    searchNumber.setVisibility(View.GONE);
                } else {
                    statusView.showContent();
                    searchNumber.setText(Html.fromHtml(String.format(getResources().getString(R.string.search_audio_result), totalItem)));
                    searchNumber.setVisibility(View.VISIBLE);
                }
            }
        }

        if (null != articleAdapter) {
            // Page 1 replaces the rows, which drops earlier pages after a refresh; every later
            // page is appended to the end.
            if (page == 1) {
                articleAdapter.setNewData(resultBean);
            } else {
                articleAdapter.addData(resultBean);
            }
        }
    }

    @Override
    public void getDataError(boolean show, String error_msg, int typeStatus) {
        if (PatchProxy.proxy(new Object[]{(byte) (show ? 1 : 0), error_msg, new Integer(typeStatus)}, this, changeQuickRedirect, false, 4364, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The toast appears only when the caller's show flag is set and this page is visible.
        if (isVisible && show) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
        }

        // When a later page fails with typeStatus above 1, page steps back so the next load-more
        // asks for the same page again. For example, if page 3 fails, page returns to 2, and the
        // next onLoadMore requests 3.
        if (typeStatus > 1 && page > 1) {
            page--;
        }

        // The empty view appears only when nothing has loaded yet (no rows shown). An error after
        // earlier results leaves the list on screen.
        if (null != statusView && (articleAdapter == null || articleAdapter.getData().isEmpty())) {
            searchNumber.setVisibility(View.GONE);
            statusView.showEmpty();
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4365, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Each animation is finished only if it is running, so the method can be called while the
        // layout is idle or not yet bound.
        if (null != refreshLayout) {
            if (refreshLayout.isRefreshing())
                refreshLayout.finishRefresh();
            if (refreshLayout.isLoading())
                refreshLayout.finishLoadMore();
        }
    }

    /**
     * 认证的处理
     */
    private boolean checkCertified(boolean isShowDialog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{(byte) (isShowDialog ? 1 : 0)}, this, changeQuickRedirect, false, 4366, new Class[]{Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (AppInfoManager.isCertified() || !isShowDialog) {
            return false;
        } else {
            String userAuth = AppInfoManager.getPersonSharedPreferences().getUserValidateStatus();
            if (userAuth.equals("0")) {
                MeetingsDialog dialog = new MeetingsDialog(true, getString(R.string.meetings_message_auth_ing));
                dialog.show(getChildFragmentManager(), dialog.getClass().getName());
                return true;
            } else if (userAuth.equals("2")) {
                MeetingsDialog dialog = new MeetingsDialog(false, getString(R.string.meetings_message_auth_false), 2);
                dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4369, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), PersonUserAuthenticationActivity.class));
                    }
                });
                dialog.show(getChildFragmentManager(), dialog.getClass().getName());
                return true;
            } else {
                MeetingsDialog dialog = new MeetingsDialog(true, getString(R.string.meetings_message_auth_no), 3);
                dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4370, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), PersonUserAuthenticationActivity.class));
                    }
                });
                dialog.show(getChildFragmentManager(), dialog.getClass().getName());
                return true;
            }
        }
    }

    /**
     * 登录的处理
     */
    private boolean checkLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4367, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!TextUtils.isEmpty(AppInfoManager.getUserId())) {
            return false;
        } else {
            if (getActivity() != null) {
                AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity());
            }
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        // The inflated layout must contain tv_search_number, refreshLayout, status_view and
        // recyclerView, because the generated binding requires all four.
        return R.layout.fragment_search_article;
    }
}
