/*
 * Shows a paged, pull-to-refresh list of recommended articles for one class id and opens an
 * article's detail screen on tap. initData creates and attaches the presenter and reads the class
 * id, initView sets up the list and refresh layout, and lazyLoadData asks the presenter for the
 * current page. The presenter answers through updateDataList, which replaces the list on page 1
 * and appends on later pages, and through closeAnimation, which stops the refresh and load
 * indicators. The page and totalPage fields, shared by the load callbacks, decide whether
 * load-more stays enabled.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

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
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.ColumnDetailListBean;
import com.cyrano.somnambulist.mvp.contract.news.IAudioTodayRecommendContract;
import com.cyrano.somnambulist.mvp.presenter.news.TodayRecommendListPresenter;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.adapter.news.TodayRecommendListAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class TodayRecommendListFragment extends BaseFragment
        implements IAudioTodayRecommendContract.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Arguments key for the class id sent with every presenter request.
     */
    private static final String EXTRA_CLASS_ID = "classId";
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private TodayRecommendListPresenter presenter;
    private TodayRecommendListAdapter listAdapter;
    /**
     * One-based page last requested. totalPage comes from the latest response and starts at 1, so
     * load-more stays off until a response reports more pages.
     */
    private int page = 1;
    private int totalPage = 1;
    private String typeClassId;

    public static TodayRecommendListFragment newInstance(String classId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classId}, null, changeQuickRedirect, true, 3929,
                new Class[]{String.class}, TodayRecommendListFragment.class);
        if (result.isSupported) {
            return (TodayRecommendListFragment) result.result;
        }
        TodayRecommendListFragment fragment = new TodayRecommendListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CLASS_ID, classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3930, new Class[0], void.class).isSupported) {
            return;
        }
        presenter = new TodayRecommendListPresenter();
        presenter.attachView(this);
        if (getArguments() != null) {
            typeClassId = getArguments().getString(EXTRA_CLASS_ID);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3931, new Class[0], void.class).isSupported) {
            return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new TodayRecommendListAdapter(null);
        mRecyclerView.setAdapter(listAdapter);

        mRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until updateDataList learns there is more than one page.
        mRefreshLayout.setEnableLoadMore(false);

        mStatusView.showContent();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3932, new Class[0], void.class).isSupported) {
            return;
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // initView must have run first, because listAdapter is created there.
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3933, new Class[0], void.class).isSupported) {
            return;
        }
        // Requests the page held in page, which is 1 on the first load.
        presenter.getDataList(typeClassId, page);
    }

    @Override
    public void updateDataList(int pageNum, List<ColumnDetailListBean> dataList, PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageNum), dataList, pageInfo}, this, changeQuickRedirect, false,
                3936, new Class[]{int.class, List.class, PageInfo.class}, void.class).isSupported) {
            return;
        }
        // A null pageInfo keeps the previous totalPage.
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
        }

        // Compares the page field, not pageNum. Example: page 1 with a total of 3 enables
        // load-more, and page 3 of 3 disables it.
        mRefreshLayout.setEnableLoadMore(page < totalPage);
        // A pageNum of 0 or below changes nothing in the list.
        if (pageNum == 1) {
            listAdapter.setNewData(dataList);
        } else if (pageNum > 1) {
            listAdapter.addData(dataList);
        }
    }

    @Override
    public void getDataError(boolean isRefresh, int code, String message) {

    }

    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3937, new Class[0], void.class).isSupported) {
            return;
        }
        // Returns early when the refresh layout is not bound.
        if (mRefreshLayout == null) return;

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (PatchProxy.proxy(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3934,
                new Class[]{RefreshLayout.class}, void.class).isSupported) {
            return;
        }
        // Example: page 3 with totalPage 3 becomes 4, which exceeds the total, so page goes back
        // to 3. The indicator stops, a toast says there is no more data, and load-more turns off
        // without a request.
        page++;
        if (page > totalPage) {
            page--;

            refreshlayout.finishLoadMore();
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            mRefreshLayout.setEnableLoadMore(false);
            return;
        }

        presenter.getDataList(typeClassId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (PatchProxy.proxy(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3935,
                new Class[]{RefreshLayout.class}, void.class).isSupported) {
            return;
        }
        // Resets to the first page so the response replaces the list; load-more stays off until
        // that response turns it back on.
        page = 1;
        presenter.getDataList(typeClassId, page);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3938, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();

        // Detaching stops the presenter from calling back into this fragment once it is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false,
                3939, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) {
            return;
        }
        // Only ColumnDetailListBean items open the detail screen; any other item is ignored.
        Object objResult = adapter.getData().get(position);
        if (objResult instanceof ColumnDetailListBean) {
            ColumnDetailListBean bean = (ColumnDetailListBean) objResult;

            String itemName = bean.getTitle();
            // The cover stays an empty string when the image list is null or empty, its first
            // element is null, or that element's path is empty.
            String coverUrl = "";
            if (bean.getArticle_image_list() != null && !bean.getArticle_image_list().isEmpty()
                    && bean.getArticle_image_list().get(0) != null
                    && !TextUtils.isEmpty(bean.getArticle_image_list().get(0).getArticle_image_path())) {
                coverUrl = bean.getArticle_image_list().get(0).getArticle_image_path();
            }
            String moduleId = bean.getModule_id();
            String itemClassId = bean.getClass_id();
            String articleId = bean.getArticle_id();

            // Passes title, cover, module id, class id and article id as extras, with the article
            // id under the audio-id key.
            startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                    .putExtra("theItemName", itemName)
                    .putExtra("theCoverUrl", coverUrl)
                    .putExtra("theItemModuleId", moduleId)
                    .putExtra("theItemClassId", itemClassId)
                    .putExtra("theItemAudioId", articleId));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_today_recommend_list;
    }
}
