/*
 * Shows paged video search results for one keyword in a pull-to-refresh list, with an empty-state
 * view and a result-count line. newInstance stores the keyword and a newspaper flag as arguments.
 * initData reads them, builds the presenter with that flag and attaches this fragment as its view.
 * A refresh resets paging and asks for page 1, and load-more asks for the next page. The presenter
 * answers through updateVideos, getDataError and closeAnimation, which read the same page,
 * totalPage and totalItem counters to decide whether to replace or append rows and whether more
 * pages exist.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.SearchVideoResultBean;
import com.cyrano.somnambulist.mvp.contract.search.SearchVideoContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchVideoPresenter;
import com.cyrano.somnambulist.ui.activity.news.VerticalScreenVideoActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.search.SearchVideoAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class SearchVideoFragment
        extends BaseFragment
        implements SearchVideoContract.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Checked at the start of every method through PatchProxy; when a patch is reported as
     * supported, that method returns early or returns the proxy's result instead of running its
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_search_number)
    TextView searchNumber;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.recyclerView)
    RecyclerView rcvListenBookList;
    private SearchVideoAdapter searchVideoAdapter;
    private SearchVideoPresenter presenter;
    /**
     * page is the 1-based page most recently requested; totalPage and totalItem hold the last
     * totals the server reported, and each refresh resets them.
     */
    private int page = 1;
    private int totalPage = 1;
    private int totalItem = 0;
    private static final String KEY = "thisKeyword";
    private static final String FROM_NEWSPAPER = "fromNewspaper";
    private String keyword;
    private boolean toSearchFromNewspaper;

    /**
     * Mirrors the user-visible hint. It decides whether refreshData shows the refresh animation
     * and whether errors raise a toast.
     */
    private boolean isVisible = false;

    public static SearchVideoFragment newInstance(String keyword, boolean isSearchFromNewspaper) {
        // The boolean is boxed as a Byte (1 or 0) so it fits the proxy's Object argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyword, new Byte(isSearchFromNewspaper ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4418, new Class[]{String.class, Boolean.TYPE}, SearchVideoFragment.class);
        if (result.isSupported) {
            return (SearchVideoFragment) result.result;
        }
        SearchVideoFragment searchVideoFragment = new SearchVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, keyword);
        bundle.putBoolean(FROM_NEWSPAPER, isSearchFromNewspaper);
        searchVideoFragment.setArguments(bundle);
        return searchVideoFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_listen;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing keyword becomes the empty string rather than null.
            keyword = bundle.getString(KEY, "");
            toSearchFromNewspaper = bundle.getBoolean(FROM_NEWSPAPER, false);
        }

        // The presenter is built only once, so the newspaper flag read on the first call is the
        // one it keeps; attachView still runs on every call.
        if (presenter == null) {
            presenter = new SearchVideoPresenter(toSearchFromNewspaper);
        }
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The count stays hidden and load-more stays off until updateVideos reports totals from
        // the first page.
        searchNumber.setVisibility(View.GONE);
        statusView.showContent();
        rcvListenBookList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        searchVideoAdapter = new SearchVideoAdapter(null);
        rcvListenBookList.setAdapter(searchVideoAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        searchVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeAnimation();
        // autoRefresh shows the refresh header and calls onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4423, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
    }

    public void refreshData(String newKeyword) {
        if (PatchProxy.proxy(new Object[]{newKeyword}, this, changeQuickRedirect, false, 4424, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty keyword is ignored, and the current results stay on screen.
        if (TextUtils.isEmpty(newKeyword)) {
            return;
        }
        // Only a changed keyword clears the rows and counters. Searching the same keyword again
        // keeps the old rows until page 1 arrives and replaces them.
        if (!newKeyword.equals(keyword)) {
            this.keyword = newKeyword;
            this.page = 1;
            this.totalPage = 1;
            this.totalItem = 0;
            searchNumber.setVisibility(View.GONE);
            searchVideoAdapter.setNewData(null);
        }
        closeAnimation();
        // When the fragment is visible, the search runs through the animated refresh. When hidden,
        // it requests page 1 directly with no animation.
        if (isVisible) {
            refreshLayout.autoRefresh();
        } else {
            this.page = 1;
            presenter.searchVideoByKeyword(keyword, 1);
        }
    }

    @Override
    public void updateKeyword(String newKeyword) {
        if (PatchProxy.proxy(new Object[]{newKeyword}, this, changeQuickRedirect, false, 4425, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (searchVideoAdapter != null) {
            searchVideoAdapter.setKeyword(newKeyword);
        }
    }

    @Override
    public void updateVideos(List<SearchVideoResultBean.VideoListBean> list, PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{list, pageInfo}, this, changeQuickRedirect, false, 4426, new Class[]{List.class, PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null pageInfo, the totals, the load-more switch and the status view keep their
        // old state, but the rows are still replaced or appended below.
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
            totalItem = pageInfo.getTotal_item_num();
            if (refreshLayout != null) {
                // For example, with page 1 and totalPage 3, load-more is enabled; once page 3
                // arrives it is switched off.
                refreshLayout.setEnableLoadMore(page < totalPage);
            }
            if (statusView != null) {
                if (totalItem == 0) {
                    statusView.showEmpty();
                    searchNumber.setVisibility(View.GONE);
                } else {
                    statusView.showContent();
                    // The count is formatted into a string resource and rendered as HTML, so the
                    // resource may carry markup.
                    String number = String.format(getResources().getString(R.string.search_video_result), totalItem);
                    searchNumber.setText(Html.fromHtml(number));
                    searchNumber.setVisibility(View.VISIBLE);
                }
            }
        }
        if (searchVideoAdapter != null) {
            // Page 1 replaces the whole list, and later pages are appended. onLoadMore raises page
            // before it sends the request, so page already names the page that arrived.
            if (page == 1) {
                searchVideoAdapter.setNewData(list);
            } else {
                searchVideoAdapter.addData(list);
            }
        }
    }

    @Override
    public void getDataError(boolean isError, String message, int currentPage) {
        if (PatchProxy.proxy(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0), message, new Integer(currentPage)}, this, changeQuickRedirect, false, 4427, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isVisible && isError) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
        }
        // A failed load-more rolls back the page onLoadMore had raised, so the next pull asks for
        // the same page again. For example, page 2 fails and page returns to 1, so the next pull
        // requests 2.
        if (currentPage > 1 && page > 1) {
            page--;
        }

        // The empty state shows only while no rows are shown. A failed refresh leaves the rows
        // already loaded on screen.
        if (statusView != null && (searchVideoAdapter == null || searchVideoAdapter.getData().isEmpty())) {
            searchNumber.setVisibility(View.GONE);
            statusView.showEmpty();
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The views are null before binding and after unbind, and a late presenter callback can
        // arrive in either window.
        if (refreshLayout == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4429, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with page 3 and totalPage 3, page becomes 4, which is greater than 3, so the
        // spinner stops, load-more is disabled and page goes back to 3 without a request.
        page++;
        if (page > totalPage) {
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            // This refreshLayout is the listener argument, which shadows the field.
            refreshLayout.setEnableLoadMore(false);
            page--;
            return;
        }
        presenter.searchVideoByKeyword(keyword, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4430, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resetting page to 1 before the request makes updateVideos replace the list instead of
        // appending to it.
        page = 1;
        totalPage = 1;
        totalItem = 0;
        searchNumber.setVisibility(View.GONE);
        presenter.searchVideoByKeyword(keyword, page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4431, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FhfxUtil.preventFastClick(view);
        // The position indexes the adapter's current data; a null entry opens nothing.
        SearchVideoResultBean.VideoListBean videoListBean = searchVideoAdapter.getData().get(position);
        if (videoListBean == null) {
            return;
        } else {
            // class_id 为 114 的视频用竖屏播放页打开
            if ("114".equals(videoListBean.getClass_id())) {
                startActivity(new Intent(getContext(), VerticalScreenVideoActivity.class)
                        .putExtra("videoModuleId", videoListBean.getModule_id())
                        .putExtra("videoClassId", videoListBean.getClass_id())
                        .putExtra("videoId", videoListBean.getArticle_id())
                );
            } else {
                // Any other class_id opens the newspaper video detail screen with the same three
                // extras.
                Intent intent = new Intent(getContext(), NewspaperVideoDetailsActivity.class);
                intent.putExtra("videoModuleId", videoListBean.getModule_id());
                intent.putExtra("videoClassId", videoListBean.getClass_id());
                intent.putExtra("videoId", videoListBean.getArticle_id());
                startActivity(intent);
            }
        }
    }


    /**
     * Returns true when no user id is stored, after asking AppInfoManager to handle login if an
     * activity is attached. Returns false when a user id exists.
     */
    private boolean checkLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4432, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            if (getActivity() != null) {
                AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity());
            }
            return true;
        }
        return false;
    }
}
