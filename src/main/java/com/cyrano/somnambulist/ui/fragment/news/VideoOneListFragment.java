/*
 * Shows a paged list of video items from VideoOneListPresenter, with pull-to-refresh, load-more,
 * likes, click navigation, and hiding and restoring MainActivity's audio control while the list
 * scrolls. newInstance stores type and sourceId as arguments. initData creates the presenter and
 * reads them, so it must run before initView, which passes type to the adapter. initListener needs
 * the adapter built by initView. The fields page and totalPage are shared by onRefresh,
 * onLoadMoreRequested, updateVideoList and getDataError to track which page is wanted and when to
 * stop. The presenter answers through updateVideoList, getDataError, supportResult and
 * closeAnimation.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;
import com.cyrano.somnambulist.mvp.contract.news.IVideoOneListContract;
import com.cyrano.somnambulist.mvp.presenter.news.VideoOneListPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.adapter.news.VideoOneListAdapter;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class VideoOneListFragment extends BaseFragment implements IVideoOneListContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Robust hook: each method first passes its arguments to PatchProxy.proxy and returns early
     * when the result is marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private VideoOneListAdapter listAdapter;
    private String type = null;
    /**
     * A 1-based page counter. totalPage starts at 1, so a load-more before any PageInfo arrives is
     * rolled back and ends at once.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * 音频播放器状态 0-默认 1-停止 2-播放中
     */
    private short mMusicViewState = 0;

    private String sourceId;
    private VideoOneListPresenter presenter;

    public static VideoOneListFragment newInstance(String type, String sourceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, sourceId}, null, changeQuickRedirect, true, 3941, new Class[]{String.class, String.class}, VideoOneListFragment.class);
        if (result.isSupported) {
            return (VideoOneListFragment) result.result;
        }
        VideoOneListFragment fragment = new VideoOneListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ID, sourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3942, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter = new VideoOneListPresenter();
        presenter.attachView(this);
        // Without arguments, type and sourceId stay null and the request is made with a null
        // sourceId.
        if (getArguments() != null) {
            type = getArguments().getString(EXTRA_TYPE);
            sourceId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is filled by updateVideoList.
        listAdapter = new VideoOneListAdapter(null, type);
        mRecyclerView.setAdapter(listAdapter);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mStatusView.showContent();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3944, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRefreshLayout.setOnRefreshListener(this);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // This only shows the spinner before the first data arrives and does not call onRefresh.
        // The first request comes from lazyLoadData, and closeAnimation hides the spinner.
        mRefreshLayout.setRefreshing(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 3959, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Idle restores the audio control. Dragging or settling hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop();
                } else {
                    onScrolling();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 3960, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 当前在滑动
     */
    private void onScrolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3945, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The control is only closed if it is showing. Whether audio was playing is recorded as 2
        // or 1 so the stop handler can reopen it in the matching mode.
        if (MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();

            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 2;
            } else {
                mMusicViewState = 1;
            }
        }
    }

    /**
     * 当前没有滑动
     */
    private void onScrollStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A 0 means scrolling did not hide the control, so there is nothing to restore.
        if (mMusicViewState == 0) {
            return;
        }
        if (MainActivity.cmc == null || MainActivity.cmc.getAudioControl() == null) {
            return;
        }
        // If the control is already visible, it returns without resetting mMusicViewState.
        if (MainActivity.cmc.isShow()) {
            return;
        }
        // Passes true only when audio was playing at the moment the control was closed.
        if (2 == mMusicViewState) {
            MainActivity.cmc.CustomViewControlStart(true);
        } else {
            MainActivity.cmc.CustomViewControlStart(false);
        }
        mMusicViewState = 0;
    }

    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests the current page, which is 1 unless load-more has already advanced it.
        presenter.getVideoList(page, sourceId);
    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3948, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: with totalPage 3 and page 3, page becomes 4, which exceeds 3. It is stepped
        // back to 3, and the adapter is told loading is complete and no more data exists, so it
        // stops asking.
        page++;
        if (page > totalPage) {
            page--;
            if (listAdapter != null) {
                listAdapter.loadMoreComplete();
                listAdapter.loadMoreEnd();
            }
            return;
        }
        presenter.getVideoList(page, sourceId);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3949, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refresh restarts from page 1. totalPage keeps its old value until the response brings a
        // new PageInfo.
        page = 1;
        presenter.getVideoList(page, sourceId);
    }

    @Override
    public void updateVideoList(int nowPage, List<NewsVideoItemBean> items, PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{nowPage, items, pageInfo}, this, changeQuickRedirect, false, 3950, new Class[]{Integer.TYPE, List.class, PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A response arriving after the activity is gone, or carrying null items, changes nothing,
        // not even totalPage.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (items == null) {
            return;
        }
        if (pageInfo != null) {
            // Example: with nowPage 3 and a total_page_num of 3, load-more is ended here. The
            // items are still added below.
            totalPage = pageInfo.getTotal_page_num();
            if (nowPage >= totalPage) {
                listAdapter.loadMoreEnd();
            }
        }
        // Page 1 replaces the list, as after a refresh, and later pages are appended. A nowPage
        // below 1 leaves the data untouched.
        if (nowPage == 1) {
            listAdapter.setNewData(items);
        } else if (nowPage > 1) {
            listAdapter.addData(items);
        }

        // The empty or content view is chosen from the adapter's whole list, not from this
        // response's items.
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
    public void getDataError(boolean isRefresh, int nowPage, String response) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0), new Integer(nowPage), response}, this, changeQuickRedirect, false, 3951, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        // Shows the empty view only for a failed first page when nothing is listed yet. A failed
        // refresh over existing rows keeps them visible. The page == nowPage check stops an error
        // for an older request from moving page.
        if (page == nowPage && page == 1 && mStatusView != null && listAdapter != null && listAdapter.getData().isEmpty()) {
            mStatusView.showEmpty();
        }
        // A failed load-more steps page back so the next load-more asks for the same page again.
        if (page == nowPage && nowPage > 1) {
            page--;
        }
    }

    @Override
    public void supportResult(int position, boolean hasDepict, boolean isDepict, String message) {
        if (PatchProxy.proxy(new Object[]{position, new Byte(hasDepict ? (byte) 1 : (byte) 0), new Byte(isDepict ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, 3952, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A position that is no longer in the list, for example after an ad row was removed, is
        // ignored.
        if (listAdapter == null || listAdapter.getData().size() <= position) {
            return;
        }
        NewsVideoItemBean item = listAdapter.getData().get(position);
        // On success, the item is marked as liked and its count string is incremented, for example
        // "12" becomes "13". Otherwise it is only marked as not liked.
        if (hasDepict) {
            item.setIs_support(1);
            item.setSupport_count(String.valueOf(Integer.valueOf(item.getSupport_count()) + 1));
        } else {
            item.setIs_support(0);
        }
        // Passing the item as payload lets the adapter rebind just that row.
        listAdapter.notifyItemChanged(position, item);
    }

    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRefreshLayout == null) {
            return;
        }
        // Ends both loading indicators, the pull-to-refresh spinner and the adapter's load-more
        // footer.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (listAdapter != null) {
            listAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3954, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // listAdapter is built in initView, so this relies on initView having run.
        listAdapter.removeVideoPlayerView(true);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (presenter != null) {
            // Detaches the view that initData attached.
            presenter.detachView();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3956, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FhfxUtil.preventFastClick(view);
        // Rows that are not NewsVideoItemBean are ignored.
        Object multiItem = adapter.getData().get(position);
        if (multiItem instanceof NewsVideoItemBean) {
            // 跳转逻辑
            NewsVideoItemBean item = (NewsVideoItemBean) multiItem;
            // Type 1 opens the video details screen with article_id as the video id, and type 2
            // goes through adItemJumpLogic. Other types do nothing.
            switch (item.getItemType()) {
                case 1:
                    // 视频直播跳转
                    DataAnalysisUtils.actionCollection("articleClick", "视频直播", type, item.getArticle_id());
                    startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                            .putExtra("videoModuleId", item.getModule_id())
                            .putExtra("videoClassId", item.getClass_id())
                            .putExtra("videoId", item.getArticle_id())
                    );
                    break;
                case 2:
                    // 广告跳转
                    adItemJumpLogic(item);
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3957, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item is read by position before the switch. The close case then removes it from the
        // same list.
        NewsVideoItemBean item = listAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_close:
                // 删除-广告
                List<NewsVideoItemBean> newsChoicenessItemBean = adapter.getData();
                // The row is removed from the adapter's own list, and setNewData is called with
                // that list to redraw it.
                newsChoicenessItemBean.remove(position);
                listAdapter.setNewData(newsChoicenessItemBean);
                break;
            case R.id.relativeLayout2:
                // 点赞
                if (item.getIs_support() == 1) {
                    view.setEnabled(false);
                    return;
                }
                FhfxUtil.preventFastClick(view);
                // The like is sent only when the user is logged in. The presenter answers through
                // supportResult with the same position.
                if (AppInfoManager.judgeLogin(getFragmentManager(), getContext())) {
                    presenter.support(position, item.getArticle_id(), item.getArticle_attr(), "1");
                }
                break;
        }
    }

    /**
     * 广告条目跳转逻辑
     */
    private void adItemJumpLogic(NewsVideoItemBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3958, new Class[]{NewsVideoItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item == null) {
            return;
        }
        // Both fields must be non-empty, although only article_attr chooses the target.
        if (TextUtils.isEmpty(item.getArticle_type()) || TextUtils.isEmpty(item.getArticle_attr())) {
            return;
        }

        // Maps article_attr "1" to "8" onto flags 0 to 7, and any other value leaves -1. Only
        // flags 0, 1, 2, 4 and 5 open a screen, so "4", "7", "8" and unknown values do nothing.
        // Example: "5" gives flag 4, which opens the newspaper article screen with link_path.
        int flag = -1;
        switch (item.getArticle_attr()) {
            case "1":
                flag = 0;
                break;
            case "2":
                flag = 1;
                break;
            case "3":
                flag = 2;
                break;
            case "4":
                flag = 3;
                break;
            case "5":
                flag = 4;
                break;
            case "6":
                flag = 5;
                break;
            case "7":
                flag = 6;
                break;
            case "8":
                flag = 7;
                break;
        }
        switch (flag) {
            // In each branch, link_path, not article_id, is passed as the target id.
            case 0: {
                // 文章
                startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                        .putExtra("articleId", item.getLink_path())
                        .putExtra("articleClassId", item.getClass_id())
                        .putExtra("articleModuleId", item.getModule_id())
                );
                break;
            }
            case 1: {
                // 视频
                startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                        .putExtra("videoModuleId", item.getModule_id())
                        .putExtra("videoClassId", item.getClass_id())
                        .putExtra("videoId", item.getLink_path())
                );
                break;
            }
            case 2: {
                // 音频
                startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                        .putExtra("theItemName", item.getTitle())
                        .putExtra("theCoverUrl", item.getArticle_image_list().get(0).getArticle_image_path())
                        .putExtra("theItemModuleId", item.getModule_id())
                        .putExtra("theItemClassId", item.getClass_id())
                        .putExtra("theItemAudioId", item.getLink_path())
                );
                break;
            }
            case 4: {
                // 文章详情
                startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class)
                        .putExtra("newspaper_id", item.getLink_path())
                );
                break;
            }
            case 5: {
                // 内部链接
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("theWebUrl", item.getLink_path())
                );
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the ids bound in VideoOneListFragment_ViewBinding.
        return R.layout.fragment_video_one_list;
    }
}
