/*
 * Paged list screen that asks LikeListPresenter for pages of DemoBean items and shows them in a
 * RecyclerView inside a SmartRefreshLayout. The base fragment's hooks set things up: initData
 * attaches the presenter and reads the class id, initView builds the list, initListener wires
 * pull-to-refresh, load-more and item clicks, and lazyLoadData requests the current page. Results
 * come back through updateDataList, which sets totalPage and either replaces or appends items. The
 * page and totalPage fields are shared by the refresh, load-more and result paths, and
 * closeAnimation stops the spinners.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.DemoBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.news.IAudioLikeListContract;
import com.cyrano.somnambulist.mvp.presenter.news.LikeListPresenter;
import com.cyrano.somnambulist.ui.adapter.news.LikeListAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class LikeListFragment extends BaseFragment implements IAudioLikeListContract.View, OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initData and detached in onDestroy. It stays null if initData never ran, which is
     * why onDestroy checks it.
     */
    private LikeListPresenter presenter;
    private LikeListAdapter listAdapter;
    /**
     * One-based page that was last requested. onRefresh resets it to 1 and onLoadMore moves it
     * forward.
     */
    private int page = 1;
    /**
     * Comes from the last non-null PageInfo. It starts at 1 so that before any response a
     * load-more goes no further than page 1.
     */
    private int totalPage = 1;

    private static final String EXTRA_CLASS_ID = "classId";

    /**
     * Read from the arguments, and stays null when the fragment was built without newInstance.
     */
    private String typeClassId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_like_list;
    }

    /**
     * 创建实例对象
     *
     * @param classId
     * @return LikeListFragment
     */
    public static LikeListFragment newInstance(String classId) {
        LikeListFragment fragment = new LikeListFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CLASS_ID, classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        presenter = new LikeListPresenter();
        presenter.attachView(this);

        // The presenter is attached before the arguments are read, so it is ready even when no
        // arguments were passed.
        if (getArguments() != null) {
            typeClassId = getArguments().getString(EXTRA_CLASS_ID);
        }
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; the first updateDataList fills it.
        listAdapter = new LikeListAdapter(null);
        mRecyclerView.setAdapter(listAdapter);
        mRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until updateDataList finds that more pages exist.
        mRefreshLayout.setEnableLoadMore(false);

        mStatusView.showContent();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void lazyLoadData() {
        presenter.getDataList(page);
    }

    /**
     * The page is moved forward first and moved back if it runs past the end. For example, with
     * page 2 and totalPage 2, page becomes 3 and 3 > 2, so page goes back to 2. The spinner then
     * stops, a "no more data" toast shows, and load-more is turned off.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        if (page > totalPage) {
            page--;
            refreshLayout.finishLoadMore();
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            presenter.getDataList(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always starts again from page 1. Load-more is turned off until the response
        // turns it back on through updateDataList.
        page = 1;
        presenter.getDataList(page);
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void getDataError(boolean loadMore, int status, String errorInfo) {

    }

    /**
     * A null pageInfo keeps the previous totalPage. For example, page 1 with totalPage 3 turns
     * load-more on, while page 3 with totalPage 3 turns it off.
     */
    @Override
    public void updateDataList(int loadType, List<DemoBean> dataList, PageInfo pageInfo) {
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
        }

        mRefreshLayout.setEnableLoadMore(page < totalPage);

        // A loadType of 1 replaces the list and any value above 1 appends to it. For 0 or a
        // negative value the data is dropped, though the load-more flag above is still updated.
        if (loadType == 1) {
            listAdapter.setNewData(dataList);
        } else if (loadType > 1) {
            listAdapter.addData(dataList);
        }
    }

    @Override
    public void closeAnimation() {
        // The bound views are set to null once the bindings are cleared, so a late presenter
        // callback returns here instead of crashing.
        if (mRefreshLayout == null) {
            return;
        }

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (adapter.getData().get(position) instanceof DemoBean) {
        }
    }
}
