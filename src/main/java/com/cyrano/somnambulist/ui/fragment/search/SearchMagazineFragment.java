/*
 * Shows magazine search results in a paged list under a pull-to-refresh layout, acting as the view
 * for SearchMagazineContract. initData reads the keyword and attaches a SearchMagazinePresenter.
 * lazyLoadData, onRefresh, onLoadMore and refreshData request pages through
 * searchMagazineByKeyword, and the presenter replies through updateMagazines, getDataError and
 * closeAnimation. page, totalPage and totalItem are shared between those paths: a refresh resets
 * them, a load-more advances page, and a failed later page moves it back. Most methods first ask
 * PatchProxy with their own index and skip their body when the result is supported.
 */
package com.cyrano.somnambulist.ui.fragment.search;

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
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;
import com.cyrano.somnambulist.mvp.contract.search.SearchMagazineContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchMagazinePresenter;
import com.cyrano.somnambulist.ui.adapter.search.SearchMagazineAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * 搜索内容-期刊
 */

public class SearchMagazineFragment extends BaseFragment implements SearchMagazineContract.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * 绑定信息
     */
    @BindView(R.id.tv_search_number)
    TextView searchNumber;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.recyclerView)
    RecyclerView rcvMagazineList;
    /**
     * 全局变量
     */
    private SearchMagazineAdapter magazineAdapter;
    /**
     * Number of the page last requested; updateMagazines replaces the list when it is 1 and
     * appends otherwise.
     */
    private int page = 1;
    /**
     * 总页数
     */
    private int totalPage = 1;
    /**
     * 总记录数量
     */
    private int totalItem = 0;
    /**
     * 搜索关键字
     */
    private String keyword;
    /**
     * Bundle key shared by newInstance and initData for the search keyword.
     */
    private static final String KEY = "thisKeyword";
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchMagazinePresenter presenter;

    /**
     * Mirrors setUserVisibleHint; it controls error toasts and whether refreshData animates the
     * refresh.
     */
    private boolean isVisible = false;

    /**
     * Stores the keyword in the argument bundle that initData later reads; a supported PatchProxy
     * result is returned in its place.
     */
    public static SearchMagazineFragment newInstance(String keyword) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyword}, null, changeQuickRedirect, true, 4402,
                new Class[]{String.class}, SearchMagazineFragment.class);
        if (result.isSupported) {
            return (SearchMagazineFragment) result.result;
        }
        SearchMagazineFragment fragment = new SearchMagazineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_magazine;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4403, new Class[0], void.class).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        // With no bundle, keyword stays null; a bundle lacking the key yields an empty string.
        if (bundle != null) {
            keyword = bundle.getString(KEY, "");
        }
        if (presenter == null) {
            presenter = new SearchMagazinePresenter();
        }
        // Must run before lazyLoadData, which uses presenter without a null check.
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4404, new Class[0], void.class).isSupported) {
            return;
        }
        searchNumber.setVisibility(View.GONE);
        statusView.showContent();
        rcvMagazineList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Created empty here. initListener and refreshData use magazineAdapter without null
        // checks, so this must run before them.
        magazineAdapter = new SearchMagazineAdapter(null);
        rcvMagazineList.setAdapter(magazineAdapter);
        // 打开下拉刷新
        refreshLayout.setEnableRefresh(true);
        //  关闭加载更多
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4405, new Class[0], void.class).isSupported) {
            return;
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        magazineAdapter.setOnItemClickListener(this);
    }

    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4406, new Class[0], void.class).isSupported) {
            return;
        }
        // Requests the current page, which is 1 for a fresh fragment.
        presenter.searchMagazineByKeyword(keyword, page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                4407, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    /**
     * 刷新数据
     *
     * @param keyword 搜索的关键字
     */
    public void refreshData(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4408, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Null or empty keywords leave the current results untouched.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Only a changed keyword clears the totals, the count and the list; repeating the same
        // keyword keeps what is shown while page 1 is fetched again.
        if (!keyword.equals(this.keyword)) {
            this.keyword = keyword;
            page = 1;
            totalPage = 1;
            totalItem = 0;
            searchNumber.setVisibility(View.GONE);
            magazineAdapter.setNewData(null);
        }
        closeAnimation();
        // A visible fragment goes through autoRefresh, whose refresh callback onRefresh requests
        // page 1 with the animation. A hidden one requests page 1 directly with no animation.
        if (isVisible) {
            refreshLayout.autoRefresh();
        } else {
            page = 1;
            presenter.searchMagazineByKeyword(this.keyword, 1);
        }
    }

    @Override
    public void updateKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4409, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Ignored until initView has created the adapter.
        if (magazineAdapter != null) {
            magazineAdapter.setKeyword(keyword);
        }
    }

    @Override
    public void updateMagazines(List<SearchMagazineResultBean.MagazineListBean> magazineList, PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{magazineList, pageInfo}, this, changeQuickRedirect, false, 4410,
                new Class[]{List.class, PageInfo.class}, void.class).isSupported) {
            return;
        }
        // Null page info leaves the totals and load-more flag unchanged, but the list below is
        // still updated.
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
            totalItem = pageInfo.getTotal_item_num();
            if (refreshLayout != null) {
                // For example, page 2 of totalPage 4 keeps load-more on, and page 4 of 4 turns it
                // off.
                refreshLayout.setEnableLoadMore(page < totalPage);
            }
            if (statusView != null) {
                // totalItem alone decides between the empty state and the count, regardless of how
                // many items magazineList holds.
                if (totalItem == 0) {
                    statusView.showEmpty();
                    searchNumber.setVisibility(View.GONE);
                } else {
                    statusView.showContent();
                    // The formatted resource string is parsed as HTML so that its markup styles
                    // the count.
                    searchNumber.setText(Html.fromHtml(String.format(getResources().getString(R.string.search_magazine_result), totalItem)));
                    searchNumber.setVisibility(View.VISIBLE);
                }
            }
        }
        if (magazineAdapter != null) {
            if (page == 1) {
                magazineAdapter.setNewData(magazineList);
            } else {
                magazineAdapter.addData(magazineList);
            }
        }
    }

    @Override
    public void getDataError(boolean networkError, String errorMsg, int type) {
        if (PatchProxy.proxy(new Object[]{new Byte(networkError ? (byte) 1 : (byte) 0), errorMsg, new Integer(type)}, this,
                changeQuickRedirect, false, 4411, new Class[]{boolean.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Only non-network errors produce a toast, and only while visible; network errors show no
        // message here.
        if (isVisible && !networkError) {
            ToastStaticUtils.showShortMessage(errorMsg);
        }
        // When type is above 1 and a page beyond the first failed, page steps back by one. A
        // failed request for page 4 leaves page at 3, so the next load-more asks for 4 again.
        if (type > 1 && page > 1) {
            page -= 1;
        }
        // The empty state and disabled load-more appear only when no magazines are listed;
        // otherwise the earlier results stay.
        if (statusView != null && (magazineAdapter == null || magazineAdapter.getData().isEmpty())) {
            searchNumber.setVisibility(View.GONE);
            statusView.showEmpty();
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 结束刷新和加载动画
     */
    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4412, new Class[0], void.class).isSupported) {
            return;
        }
        // Each animation is finished only if it is running, so a call with nothing in progress has
        // no effect.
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
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4413,
                new Class[]{RefreshLayout.class}, void.class).isSupported) {
            return;
        }
        // Increment-then-check. Page 3 with totalPage 3 becomes 4 and fails the check, so the
        // animation stops, a no-more-data toast appears, load-more is disabled and page goes back
        // to 3 without a request.
        page++;
        if (page > totalPage) {
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            refreshLayout.setEnableLoadMore(false);
            page -= 1;
            return;
        }
        presenter.searchMagazineByKeyword(keyword, page);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4414,
                new Class[]{RefreshLayout.class}, void.class).isSupported) {
            return;
        }
        // Resetting to page 1 makes updateMagazines replace the list rather than append; the count
        // stays hidden until new totals arrive.
        page = 1;
        totalPage = 1;
        totalItem = 0;
        searchNumber.setVisibility(View.GONE);
        presenter.searchMagazineByKeyword(keyword, page);
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4415,
                new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) {
            return;
        }
        // Without a user id, checkLogin opens the login flow and the click stops here.
        if (checkLogin()) {
            return;
        }
        SearchMagazineResultBean.MagazineListBean magazineListBean = magazineAdapter.getData().get(position);
    }

    /**
     * 是否登录,未登录则跳转到登录界面
     *
     * @return true:未登录，false:已登录
     */
    private boolean checkLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4416, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An empty user id means not logged in. judgeLogin runs only while attached to an
        // activity, yet true is returned either way so the caller stops.
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            if (getActivity() != null) {
                AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity());
            }
            return true;
        } else {
            return false;
        }
    }
}
