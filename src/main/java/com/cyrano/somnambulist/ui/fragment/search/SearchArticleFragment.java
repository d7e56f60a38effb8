/*
 * Shows paged article search results for a keyword in a pull-to-refresh list. initData reads the
 * arguments from newInstance and creates a SearchArticlePresenter, and initView and initListener
 * set up the list with refresh on and load-more off. A pull, lazyLoadData or refreshData triggers
 * onRefresh, which asks the presenter for page 1, and onLoadMore asks for later pages. Results
 * arrive through updateArticles and getDataError, which share the page, totalPage and totalItem
 * counters with onLoadMore to decide whether more pages exist. Tapping a result opens either a
 * newspaper article or a news article detail screen, depending on where the search came from.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.mvp.contract.search.SearchArticleContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchArticlePresenter;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonUserAuthenticationActivity;
import com.cyrano.somnambulist.ui.adapter.search.SearchArticleAdapter;
import com.cyrano.somnambulist.ui.dialog.MeetingsDialog;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * 搜索文章
 */
public class SearchArticleFragment extends BaseFragment implements SearchArticleContract.View, OnRefreshLoadMoreListener
        , BaseQuickAdapter.OnItemClickListener {

    /**
     * Static hook checked by each PatchProxy.proxy call in this class; when it reports a call as
     * supported, that method returns early, using the hook's result where it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search_number)
    TextView searchNumber;
    @BindView(R.id.recyclerView)
    RecyclerView rcvArticleList;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;

    private SearchArticlePresenter presenter;
    private SearchArticleAdapter articleAdapter;

    /**
     * KEY, FROM_NEWSPAPER and NEWSPAPER_ITEM_ID are written by newInstance and read back in
     * initData, so the names must stay in step.
     */
    private static final String KEY = "thisKeyword";
    /**
     * 是否来自报纸
     */
    private boolean toSearchFromNewspaper;
    /**
     * 报纸条目ID
     */
    private String mItemId;
    private static final String FROM_NEWSPAPER = "fromNewspaper";
    private static final String NEWSPAPER_ITEM_ID = "newspaperItemId";

    /**
     * page is the current page, starting at 1, and totalPage is the page count from the last
     * PageInfo; onRefresh and a keyword change reset both to 1 before page 1 is fetched again.
     */
    private int page = 1;
    private int totalPage = 1;

    private String keyword;

    /**
     * 文章列表总条数
     */
    private int totalItem = 0;

    /**
     * Follows setUserVisibleHint so that getDataError only toasts a network error while this page
     * is visible to the user.
     */
    private boolean isVisible = false;

    /**
     * The newspaper flag and item ID are handed to the presenter in initData and also decide which
     * detail screen onItemClick opens.
     */
    public static SearchArticleFragment newInstance(String key, boolean fromNewspaper, String newspaperArticleItemId) {

        // The boolean is boxed as a Byte holding 1 or 0 in the proxy argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Byte(fromNewspaper ? (byte) 1 : (byte) 0), newspaperArticleItemId}, null, changeQuickRedirect, true, 4330, new Class[]{String.class, boolean.class, String.class}, SearchArticleFragment.class);
        if (result.isSupported) {
            return (SearchArticleFragment) result.result;
        }

        SearchArticleFragment fragment = new SearchArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, key);
        bundle.putBoolean(FROM_NEWSPAPER, fromNewspaper);
        bundle.putString(NEWSPAPER_ITEM_ID, newspaperArticleItemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_article;
    }

    @Override
    public void initData() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4331, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Without arguments the keyword stays null and the search is not treated as coming from a
        // newspaper; if arguments exist but lack the key, the keyword is an empty string.
        Bundle arguments = getArguments();
        if (arguments != null) {
            keyword = arguments.getString(KEY, "");
            toSearchFromNewspaper = arguments.getBoolean(FROM_NEWSPAPER, false);
            mItemId = arguments.getString(NEWSPAPER_ITEM_ID);
        }
        // The presenter is built once per fragment instance but attached again each time initData
        // runs, so a later call keeps the flag and item ID it was first built with.
        if (presenter == null) {
            presenter = new SearchArticlePresenter(toSearchFromNewspaper, mItemId);
        }
        presenter.attachView(this);
    }

    @Override
    public void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4332, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        searchNumber.setVisibility(View.GONE);
        statusView.showContent();
        rcvArticleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; load-more stays off until updateArticles sees that page
        // is below totalPage.
        articleAdapter = new SearchArticleAdapter(null);
        rcvArticleList.setAdapter(articleAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4333, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        refreshLayout.setOnRefreshLoadMoreListener(this);
        articleAdapter.setOnItemClickListener(this);
    }

    @Override
    public void lazyLoadData() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4334, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Any running refresh or load is finished first so autoRefresh starts from an idle layout;
        // autoRefresh then reaches onRefresh through the listener set in initListener.
        closeAnimation();
        refreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4335, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4336, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }

        // page is advanced first and rolled back if it passes totalPage. For example, with page 3
        // of 3, page becomes 4, the toast shows, load-more is turned off and page returns to 3
        // without a request.
        page++;
        if (page > totalPage) {
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            refreshLayout.setEnableLoadMore(false);
            page--;
            return;
        }
        presenter.searchArticleByKeyword(keyword, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4337, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }

        // A refresh always restarts from page 1 with the counters cleared, so updateArticles will
        // replace the list rather than append to it.
        page = 1;
        totalPage = 1;
        totalItem = 0;
        searchNumber.setVisibility(View.GONE);
        presenter.searchArticleByKeyword(keyword, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int num) {

        if (PatchProxy.proxy(new Object[]{baseQuickAdapter, view, new Integer(num)}, this, changeQuickRedirect, false, 4338, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // num is the adapter position, so the bean is read directly from the adapter's current
        // data.
        SearchArticleResultBean.SearchArticleListBean dataBean = articleAdapter.getData().get(num);
        if (toSearchFromNewspaper) {
            //来自报纸的跳转
            Intent intent = new Intent(getActivity(), NewspaperArticleReadDetailsActivity.class);
            intent.putExtra("newspaper_id", dataBean.getMagazine_article_id());
            startActivity(intent);
        } else {
            //正常新闻的跳转
            Intent intent = new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                    .putExtra("articleId", dataBean.getArticle_id())
                    .putExtra("articleClassId", dataBean.getClass_id())
                    .putExtra("articleModuleId", dataBean.getModule_id());
            // Only results whose class ID is the string "98" get the extraFromMember extra; every
            // other class opens without it.
            if ("98".equals(dataBean.getClass_id())) {
                intent.putExtra("extraFromMember", true);
            }
            startActivity(intent);
        }
    }

    /**
     * 检查是否激活
     */
    private boolean checkActivation() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4339, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Returns true when AppInfoManager reports no permission, after trying to show a
        // MeetingsDialog with the permission message, and false otherwise. The dialog goes on the
        // top activity, which is cast to FragmentActivity; a RuntimeException during this, such as
        // a failed cast, is printed and the method still returns true.
        if (!AppInfoManager.hasPermisssion()) {
            try {
                MeetingsDialog dialog = new MeetingsDialog(true, App.getmContext().getResources().getString(R.string.message_toast_permission), 0);

                dialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), dialog.getClass().getName());

                dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                    @Override
                    public void onClick() {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4347, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        switch (AppInfoManager.getAppConfigInfo().getCodeType()) {
                            case "1":
                                break;
                            case "2":
                                break;
                            default:
                                break;
                        }
                    }
                });
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            return true;

        } else {
            return false;
        }
    }

    /**
     * An empty or null keyword is ignored. A new keyword resets the counters and clears the list
     * at once, so old results are not shown under the new search, while the same keyword only
     * re-runs the refresh. In both cases the fetch itself happens through autoRefresh and
     * onRefresh.
     */
    public void refreshData(String newKeyword) {

        if (PatchProxy.proxy(new Object[]{newKeyword}, this, changeQuickRedirect, false, 4340, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(newKeyword)) {
            return;
        }
        if (!newKeyword.equals(keyword)) {
            page = 1;
            totalPage = 1;
            totalItem = 0;
            searchNumber.setVisibility(View.GONE);
            keyword = newKeyword;
            articleAdapter.setNewData(null);
        }
        closeAnimation();
        refreshLayout.autoRefresh();
    }

    /**
     * 更新搜索关键词
     */
    @Override
    public void updateKeyword(String keyword) {

        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4341, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // articleAdapter is null until initView runs, so a call that arrives earlier is ignored.
        if (articleAdapter != null) {
            articleAdapter.setKeyword(keyword);
        }
    }

    /**
     * 更新列表
     */
    @Override
    public void updateArticles(List<SearchArticleResultBean.SearchArticleListBean> dataBeanList, PageInfo pageInfo) {

        if (PatchProxy.proxy(new Object[]{dataBeanList, pageInfo}, this, changeQuickRedirect, false, 4342, new Class[]{List.class, PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // Without PageInfo, the counters, load-more state and status view keep their old values
        // and only the list is updated.
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
            totalItem = pageInfo.getTotal_item_num();
            if (refreshLayout != null) {
                // With page 1 of 3 load-more is enabled; with page 3 of 3 it is disabled.
                refreshLayout.setEnableLoadMore(page < totalPage);
            }
            if (statusView != null) {
                // A zero total shows the empty state and hides the counter; otherwise the total is
                // formatted into search_article_result and rendered from HTML.
                if (totalItem == 0) {
                    statusView.showEmpty();
                    searchNumber.setVisibility(View.GONE);
                } else {
                    statusView.showContent();
                    searchNumber.setText(Html.fromHtml(String.format(getResources().getString(R.string.search_article_result), totalItem)));
                    searchNumber.setVisibility(View.VISIBLE);
                }
            }
        }
        if (articleAdapter != null) {
            // Page 1 replaces the list, as after a refresh or a keyword change; later pages are
            // appended.
            if (page == 1) {
                articleAdapter.setNewData(dataBeanList);
            } else {
                articleAdapter.addData(dataBeanList);
            }
        }
    }

    @Override
    public void getDataError(boolean toastError, String msg, int result) {

        if (PatchProxy.proxy(new Object[]{new Byte(toastError ? (byte) 1 : (byte) 0), msg, new Integer(result)}, this, changeQuickRedirect, false, 4343, new Class[]{boolean.class, String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // The error toast needs both the presenter's toastError flag and this page being visible.
        if (isVisible && toastError) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
        }
        // When result is above 1 and a later page was requested, page steps back so the next
        // load-more asks for the same page again; a failed request for page 3 leaves page at 2.
        if (result > 1 && page > 1) {
            page--;
        }
        // The empty state is shown only when no rows are loaded; a failure on a later page keeps
        // the rows already shown.
        if (statusView != null && (articleAdapter == null || articleAdapter.getData().isEmpty())) {
            searchNumber.setVisibility(View.GONE);
            statusView.showEmpty();
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 停止刷新
     */
    @Override
    public void closeAnimation() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4344, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Each state is finished only if it is active, and nothing happens before the refresh
        // layout has been bound.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 实名认证状态判断
     */
    private boolean checkCertified(boolean showDialog) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(showDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4345, new Class[]{boolean.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // Returns true when the user is not certified and showDialog is set, after showing a
        // dialog chosen by the stored validate status. A status of "0" shows the pending message,
        // "2" shows the failure message, and any other value shows the not-certified message; the
        // last two open PersonUserAuthenticationActivity when submitted. In every other case it
        // returns false and shows no dialog.
        if (!AppInfoManager.isCertified() && showDialog) {
            String userValidateStatus = AppInfoManager.getPersonSharedPreferences().getUserValidateStatus();
            if (userValidateStatus.equals("0")) {
                //审核中
                MeetingsDialog dialog = new MeetingsDialog(true, getString(R.string.meetings_message_auth_ing));
                dialog.show(getChildFragmentManager(), dialog.getClass().getName());
                return true;
            } else if (userValidateStatus.equals("2")) {
                //认证失败
                MeetingsDialog dialog = new MeetingsDialog(false, getString(R.string.meetings_message_auth_false), 2);
                dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                    @Override
                    public void onClick() {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4348, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        startActivity(new Intent(getActivity(), PersonUserAuthenticationActivity.class));
                    }
                });
                dialog.show(getChildFragmentManager(), dialog.getClass().getName());
                return true;
            } else {
                //未认证
                MeetingsDialog dialog = new MeetingsDialog(true, getString(R.string.meetings_message_auth_no), 3);
                dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                    @Override
                    public void onClick() {

                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4349, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        startActivity(new Intent(getActivity(), PersonUserAuthenticationActivity.class));
                    }
                });
                dialog.show(getChildFragmentManager(), dialog.getClass().getName());
                return true;
            }
        }

        return false;
    }

    /**
     * 检查是否登录
     */
    private boolean checkLogin() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4346, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // An empty user ID counts as not logged in: judgeLogin runs if an activity is attached,
        // and true is returned either way, while a non-empty ID returns false.
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            if (getActivity() != null) {
                AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity());
            }
            return true;
        }
        return false;
    }
}
