/*
 * Shows a two-column grid of video items that VideoTwoListPresenter loads one page at a time.
 * Pull-to-refresh goes back to page 1, and scrolling to the end asks for the next page. The base
 * fragment's hooks read the arguments, build the views and attach listeners, and lazyLoadData
 * requests the current page. The presenter answers through updateVideoList, getDataError and
 * closeAnimation. The request methods and these callbacks share the page and totalPage fields.
 * Tapping an item opens a vertical player with the loaded list and its paging state, and a
 * child-view tap removes that item.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;
import com.cyrano.somnambulist.mvp.contract.news.IVideoTwoListContract;
import com.cyrano.somnambulist.mvp.presenter.news.VideoTwoListPresenter;
import com.cyrano.somnambulist.ui.activity.news.VerticalScreenVideoActivity;
import com.cyrano.somnambulist.ui.adapter.news.VideoTwoListAdapter;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频直播列表页
 */
public class VideoTwoListFragment extends BaseFragment implements IVideoTwoListContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle keys that newInstance writes and initData reads back.
     */
    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    /**
     * PatchProxy checks this at the top of each method, and when the redirect reports isSupported
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    private VideoTwoListPresenter presenter;
    private VideoTwoListAdapter listAdapter;
    private String sourceId;
    private String type = null;
    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;
    /**
     * Total page count from the latest response; starting at 1 makes a load-more before any
     * response stop at once.
     */
    private int totalPage = 1;

    /**
     * 返回一个实例
     */
    public static VideoTwoListFragment newInstance(String type, String resourceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, resourceId}, null, changeQuickRedirect, true, 3962, new Class[]{String.class, String.class}, VideoTwoListFragment.class);
        if (result.isSupported) {
            return (VideoTwoListFragment) result.result;
        }

        VideoTwoListFragment fragment = new VideoTwoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ID, resourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_two_list;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3963, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        presenter = new VideoTwoListPresenter();
        presenter.attachView(this);
        // If the fragment was built without newInstance, type and sourceId stay null and requests
        // go out with a null source id.
        if (getArguments() != null) {
            type = getArguments().getString(EXTRA_TYPE);
            sourceId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3964, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter starts with no data, so the content view is empty until the first response
        // arrives.
        listAdapter = new VideoTwoListAdapter(null);
        mRecyclerView.setAdapter(listAdapter);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mStatusView.showContent();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3965, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mRefreshLayout.setOnRefreshListener(this);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(this);
        // Binding to mRecyclerView lets the adapter notice when the last row scrolls into view.
        listAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The spinner stays on until the presenter calls closeAnimation.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3966, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        presenter.getVideoList(page, sourceId);
    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3967, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The counter is advanced first and rolled back if it runs past the end; for example, with
        // page 3 and totalPage 3 it becomes 4, goes back to 3, and no request is sent.
        page++;
        if (page > totalPage) {
            page--;
            ToastStaticUtils.showShortMessage("没有更多数据了~");
            listAdapter.loadMoreEnd();
            return;
        }

        presenter.getVideoList(page, sourceId);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3968, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Resetting before the request makes updateVideoList treat the reply as a first page and
        // replace the list.
        page = 1;
        presenter.getVideoList(page, sourceId);
        // Clears a pending load-more so the adapter does not stay in its loading state while the
        // list is being replaced.
        if (listAdapter != null && listAdapter.isLoading()) {
            listAdapter.loadMoreComplete();
        }
    }

    @Override
    public void updateVideoList(int pageNum, List<NewsVideoItemBean> list, PageInfo info) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageNum), list, info}, this, changeQuickRedirect, false, 3969, new Class[]{int.class, List.class, PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // Replies that arrive after the host activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // info must be non-null; the check below compares the page field, not pageNum, with the
        // new total.
        totalPage = info.getTotal_page_num();
        if (page >= totalPage) {
            listAdapter.loadMoreEnd();
        }
        // Page 1 replaces the data and later pages append, while a pageNum below 1 leaves the data
        // as it is.
        if (pageNum == 1) {
            listAdapter.setNewData(list);
        } else if (pageNum > 1) {
            listAdapter.addData(list);
        }

        // The empty or content view is chosen from the adapter's whole data, not just the rows
        // that just arrived.
        if (listAdapter.getData().size() == 0) {
            if (mStatusView != null) {
                mStatusView.showEmpty();
            }
        } else {
            if (mStatusView != null) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void getDataError(boolean isError, int pageNum, String message) {
        if (PatchProxy.proxy(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0), new Integer(pageNum), message}, this, changeQuickRedirect, false, 3970, new Class[]{boolean.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (isDetached()) {
            return;
        }
        // A failed first page shows the empty view only when nothing is loaded, so a failed
        // refresh keeps the rows already shown.
        if (page == pageNum && page == 1) {
            if (mStatusView != null && listAdapter != null && listAdapter.getData().isEmpty()) {
                mStatusView.showEmpty();
            }
        }
        // A failed later page moves the counter back so the same page is requested again.
        if (pageNum > 1 && page == pageNum) {
            // For example, if page 4 fails, page goes back to 3 and the next onLoadMoreRequested
            // asks for page 4 again.
            page--;
        }
    }

    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3971, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The bound views may already be cleared when a late callback arrives.
        if (mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (listAdapter.isLoading()) {
            listAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3972, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // presenter is null if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3973, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        FhfxUtil.preventFastClick(view);
        // position indexes the adapter's data list, and only NewsVideoItemBean entries open the
        // player.
        Object object = adapter.getData().get(position);
        if (object instanceof NewsVideoItemBean) {
            // The intent carries every loaded item together with the tapped position, page and
            // totalPage.
            NewsVideoItemBean itemBean = (NewsVideoItemBean) object;
            //记录点击
            DataAnalysisUtils.actionCollection("articleClick", "视频直播", type, itemBean.getArticle_id());
            //跳转到播放页面
            startActivity(new Intent(getContext(), VerticalScreenVideoActivity.class)
                    .putParcelableArrayListExtra("videoList", (ArrayList) adapter.getData())
                    .putExtra("videoListPage", page)
                    .putExtra("videoListTotalPage", totalPage)
                    .putExtra("videoPosition", position)
                    .putExtra("videoModuleId", itemBean.getModule_id())
                    .putExtra("videoClassId", itemBean.getClass_id())
                    .putExtra("videoId", itemBean.getArticle_id())
            );
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3974, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        FhfxUtil.preventFastClick(view);
        // The item is removed from the adapter's own list, and that same list is set back as new
        // data so the grid redraws; page and totalPage do not change.
        List<NewsVideoItemBean> list = adapter.getData();
        list.remove(position);
        listAdapter.setNewData(list);
    }
}
