/*
 * Shows search results for audio items in a paged list under a pull-to-refresh layout, acting as
 * the view for SearchListenBookContract. initData creates and attaches the presenter.
 * lazyLoadData, onRefresh, onLoadMore and refreshData request pages through
 * searchListenBookByKeyword, and the presenter answers through updateListenBooks, getDataError and
 * closeAnimation. Those paths share page, totalPage and totalItem: a refresh resets them to page
 * 1, a load-more advances page, and a failed later page moves it back. Most methods first ask
 * PatchProxy with their own index, and when the result is supported they skip their body.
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
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.mvp.contract.search.SearchListenBookContract;
import com.cyrano.somnambulist.mvp.presenter.search.SearchListenBookPresenter;
import com.cyrano.somnambulist.ui.adapter.search.SearchListenBookAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * 搜索听一听Fragment
 */

public class SearchListenBookFragment extends BaseFragment implements SearchListenBookContract.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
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
    RecyclerView rcvListenBookList;
    /**
     * 全局变量
     */
    private SearchListenBookAdapter listenBookAdapter;
    /**
     * Number of the page last requested, starting at 1; updateListenBooks replaces the list when
     * it is 1 and appends to it otherwise.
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
     * Argument key under which newInstance stores the keyword and initData reads it back.
     */
    private static final String KEY = "thisKeyword";
    public static ChangeQuickRedirect changeQuickRedirect;
    private SearchListenBookPresenter presenter;

    /**
     * Last value passed to setUserVisibleHint; it decides whether errors raise a toast and whether
     * refreshData runs an animated pull-to-refresh or a silent request.
     */
    private boolean isVisible = false;

    /**
     * Puts the keyword in the argument bundle so initData can read it once the fragment is set up;
     * when PatchProxy reports a supported result, that object is returned in its place.
     */
    public static SearchListenBookFragment newInstance(String keyword) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyword}, null, changeQuickRedirect, true, 4386,
                new Class[]{String.class}, SearchListenBookFragment.class);
        if (result.isSupported) {
            return (SearchListenBookFragment) result.result;
        }
        SearchListenBookFragment fragment = new SearchListenBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_listen;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4387, new Class[0], void.class).isSupported) {
            return;
        }
        // A missing bundle leaves keyword null, and a bundle without the key gives an empty
        // string.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString(KEY, "");
        }
        // The presenter is kept across calls, so a repeated initData reattaches the same instance.
        if (presenter == null) {
            presenter = new SearchListenBookPresenter();
        }
        // lazyLoadData uses presenter without a null check, so initData has to run before it.
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4388, new Class[0], void.class).isSupported) {
            return;
        }
        // The result count stays hidden until updateListenBooks receives page info with a non-zero
        // total.
        searchNumber.setVisibility(View.GONE);
        statusView.showContent();
        rcvListenBookList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listenBookAdapter = new SearchListenBookAdapter(null);
        rcvListenBookList.setAdapter(listenBookAdapter);
        // 打开下拉刷新
        refreshLayout.setEnableRefresh(true);
        //  关闭加载更多
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4389, new Class[0], void.class).isSupported) {
            return;
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // listenBookAdapter is created in initView, so this throws a NullPointerException if
        // initView has not run first.
        listenBookAdapter.setOnItemClickListener(this);
    }

    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4390, new Class[0], void.class).isSupported) {
            return;
        }
        // Requests the current page, which is 1 for a fresh fragment.
        presenter.searchListenBookByKeyword(keyword, page);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                4391, new Class[]{boolean.class}, void.class).isSupported) {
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
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4392, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Null or empty keywords are ignored, and the current results stay on screen.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Only a changed keyword clears the totals, the count and the list. Repeating the same
        // keyword keeps what is shown while page 1 is fetched again. searchNumber and
        // listenBookAdapter are used here without null checks, so the views must already be bound.
        if (!keyword.equals(this.keyword)) {
            this.keyword = keyword;
            page = 1;
            totalPage = 1;
            totalItem = 0;
            searchNumber.setVisibility(View.GONE);
            listenBookAdapter.setNewData(null);
        }
        // Any running refresh or load-more animation is stopped before the new request starts.
        closeAnimation();
        // When visible, autoRefresh shows the pull-down animation and SmartRefreshLayout then
        // calls onRefresh, which resets paging and requests page 1. When hidden, page 1 is
        // requested directly without animation.
        if (isVisible) {
            refreshLayout.autoRefresh();
        } else {
            page = 1;
            presenter.searchListenBookByKeyword(this.keyword, page);
        }
    }

    @Override
    public void updateKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4393, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Skipped until initView has created the adapter.
        if (listenBookAdapter != null) {
            listenBookAdapter.setKeyword(keyword);
        }
    }

    /**
     * 听一听 list
     *
     * @param bookListenList 听一听list
     */
    @Override
    public void updateListenBooks(List<SearchAudioResultBean.AudioListBean> bookListenList, PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{bookListenList, pageInfo}, this, changeQuickRedirect, false, 4394,
                new Class[]{List.class, PageInfo.class}, void.class).isSupported) {
            return;
        }
        // Without page info, the totals and load-more flag keep their old values and only the list
        // is updated.
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
            totalItem = pageInfo.getTotal_item_num();
            if (refreshLayout != null) {
                // Load-more stays enabled only while pages remain: page 1 of totalPage 3 enables
                // it, and page 3 of 3 disables it.
                refreshLayout.setEnableLoadMore(page < totalPage);
            }
            if (statusView != null) {
                // A zero total shows the empty state and hides the count, whatever the size of
                // bookListenList.
                if (totalItem == 0) {
                    statusView.showEmpty();
                    searchNumber.setVisibility(View.GONE);
                } else {
                    statusView.showContent();
                    // The string resource is formatted with totalItem and parsed as HTML so that
                    // markup in the resource is rendered in the count.
                    searchNumber.setText(Html.fromHtml(String.format(getResources().getString(R.string.search_listen_result), totalItem)));
                    searchNumber.setVisibility(View.VISIBLE);
                }
            }
        }
        if (listenBookAdapter != null) {
            // page holds the number set by onRefresh or onLoadMore before the request, so page 1
            // replaces the data and later pages are appended.
            if (page == 1) {
                listenBookAdapter.setNewData(bookListenList);
            } else {
                listenBookAdapter.addData(bookListenList);
            }
        }
    }

    /**
     * 接口调用错误
     *
     * @param networkError 网络错误:true，接口报错:false
     * @param errorMsg     接口信息
     */
    @Override
    public void getDataError(boolean networkError, String errorMsg, int type) {
        if (PatchProxy.proxy(new Object[]{new Byte(networkError ? (byte) 1 : (byte) 0), errorMsg, new Integer(type)}, this,
                changeQuickRedirect, false, 4395, new Class[]{boolean.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Toasts appear only while visible: a network error uses a fixed message, and any other
        // error shows errorMsg.
        if (isVisible) {
            if (networkError) {
                ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
            } else {
                ToastStaticUtils.showShortMessage(errorMsg);
            }
        }
        // Steps page back so the next load-more retries it. For example, with type 2 a failed
        // request for page 3 leaves page at 2, and the next onLoadMore asks for 3 again. A type of
        // 1 or less, or a failure on page 1, leaves page unchanged.
        if (type > 1 && page > 1) {
            page -= 1;
        }
        // The empty state and disabled load-more appear only when the list holds nothing;
        // otherwise earlier results stay visible.
        if (statusView != null && (listenBookAdapter == null || listenBookAdapter.getData().isEmpty())) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4396, new Class[0], void.class).isSupported) {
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
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4397,
                new Class[]{RefreshLayout.class}, void.class).isSupported) {
            return;
        }
        // Increment-then-check. Page 2 with totalPage 2 becomes 3 and fails the check, so the
        // animation stops, a no-more-data toast appears, load-more is turned off and page goes
        // back to 2 without any request.
        page++;
        if (page > totalPage) {
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            refreshLayout.setEnableLoadMore(false);
            page -= 1;
            return;
        }
        presenter.searchListenBookByKeyword(keyword, page);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 4398,
                new Class[]{RefreshLayout.class}, void.class).isSupported) {
            return;
        }
        // Resetting to page 1 makes updateListenBooks replace the list rather than append; the
        // totals are restored from the response's page info.
        page = 1;
        totalPage = 1;
        totalItem = 0;
        searchNumber.setVisibility(View.GONE);
        presenter.searchListenBookByKeyword(keyword, page);
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4399,
                new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) {
            return;
        }
        // Users without a user id are sent to login by checkLogin, and the click goes no further.
        if (checkLogin()) {
            return;
        }
        SearchAudioResultBean.AudioListBean listenBookListBean = listenBookAdapter.getData().get(position);
        ReadListResult.DataBean.ListBean bean = new ReadListResult.DataBean.ListBean();
        bean.setAuthor("");
        bean.setChapter_count(listenBookListBean.getChapter_num());
        bean.setImage(listenBookListBean.getCover_image());
        bean.setId(listenBookListBean.getItem_id());
        bean.setPlay_count(listenBookListBean.getClick_count());
        bean.setTitle(listenBookListBean.getItem_name());
        bean.setTime(listenBookListBean.getFile_length());
    }

    /**
     * 是否登录,未登录则跳转到登录界面
     *
     * @return true:未登录，false:已登录
     */
    private boolean checkLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4400, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An empty or null user id counts as logged out. judgeLogin is called only while the
        // fragment is attached to an activity, but true is returned either way so the caller
        // stops.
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
