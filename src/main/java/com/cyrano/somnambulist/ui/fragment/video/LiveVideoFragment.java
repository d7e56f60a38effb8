/*
 * Shows a paged, pull-to-refresh list of live video entries for one category and sends taps either
 * to ad destinations or to a live-state check. The presenter is asked for pages through
 * getLiveVideoList, and the answers come back in updateLiveVideoList or getDataError. The page,
 * totalPage and isRefresh fields tie each answer to the request that is still current. Tapping a
 * non-ad row records its article id and asks the presenter for live state; liveStateSuccess finds
 * that row again, updates it, and opens the details screen or a dialog depending on its auth
 * value. Scroll callbacks also hide the shared music control held by MainActivity and later
 * restore it.
 */
package com.cyrano.somnambulist.ui.fragment.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.video.LiveInfoBean;
import com.cyrano.somnambulist.function.bean.video.LiveListBean;
import com.cyrano.somnambulist.mvp.contract.video.ILiveVideoContract;
import com.cyrano.somnambulist.mvp.presenter.video.LiveVideoListPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLiveDetailsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.adapter.video.LiveVideoListAdapter;
import com.cyrano.somnambulist.ui.dialog.LiveVideoDialog;
import com.cyrano.somnambulist.ui.dialog.MeetingsDialog;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * Description: 直播视频列表
 */
public class LiveVideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ILiveVideoContract.View, View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in initData.
     */
    private static final String EXTRA_NAME = "extraClassName";
    private static final String EXTRA_ID = "extraClassId";

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private LiveVideoListAdapter listAdapter;
    private LiveVideoListPresenter presenter;

    /**
     * page is the last page requested, counting from 1, and totalPage comes from the last accepted
     * response. Because both start at 1, a load-more request before any response arrives turns
     * page into 2, finds it above 1, and stops at once.
     */
    private int page = 1, totalPage = 1;

    private String categoryId;
    private String className;

    /**
     * Music view status record
     * 0: close, 1: pause, 2: playing
     */
    private short mMusicViewState = 0;

    /**
     * Set by onRefresh to drop overlapping page-1 requests. It is cleared only in closeAnimation,
     * and only while the refresh spinner is showing.
     */
    private boolean isRefresh = false;

    /**
     * The article id of the row whose live state was last requested from onItemClick.
     */
    private String pendingLiveArticleId;

    /**
     * A fragment created any other way has no arguments, so categoryId stays null in every
     * request.
     */
    public static LiveVideoFragment newInstance(String className, String categoryId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_NAME, className);
        args.putString(EXTRA_ID, categoryId);
        LiveVideoFragment fragment = new LiveVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_video;
    }

    @Override
    public void initData() {
        // The presenter survives repeated initData calls. attachView runs on every call and is
        // paired with detachView in onDestroyView.
        if (presenter == null) {
            presenter = new LiveVideoListPresenter();
        }

        presenter.attachView(this);

        if (null != getArguments()) {
            className = getArguments().getString(EXTRA_NAME);
            categoryId = getArguments().getString(EXTRA_ID);
        }

        // This first request does not go through onRefresh, so isRefresh stays false. A refresh
        // from onResume or from a visibility change can therefore still send another page-1
        // request.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }

        presenter.getLiveVideoList(page, categoryId);
    }

    @Override
    public void initView() {
        // 初始化 RecyclerView 和 Adapter
        listAdapter = new LiveVideoListAdapter(null);
        // The scroll listener casts the layout manager to LinearLayoutManager, so this type must
        // stay.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(listAdapter);

        // 初始化 SwipeRefreshLayout
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        mStatusView.showContent();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list reaches
        // its end.
        listAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle restores the music control. Dragging or settling hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop();
                } else {
                    onScrolling();
                }

                // 正在播放的条目滑出可见范围时关闭播放
                // The cast relies on the LinearLayoutManager set in initView. On every scroll
                // state change, including when the list comes to rest, once the playing row
                // leaves the visible range, the player is removed.
                if (listAdapter.getmLastPlayPosition() < ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() ||
                        listAdapter.getmLastPlayPosition() > ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                    listAdapter.removeVideoPlayerView(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Control music image status while scrolling slide list
     */
    private void onScrolling() {
        // The control is closed only when it is showing, so later calls while it is hidden keep
        // the state recorded first: 2 if audio was playing, 1 if paused.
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
     * When slide list stops, return to the state of music image when it was hidden in the previous time
     */
    private void onScrollStop() {
        //判断当前音乐播放view显示状态，如果为显示则返回；隐藏，则继续隐藏显示
        if (mMusicViewState != 0
                && MainActivity.cmc != null
                && MainActivity.cmc.getAudioControl() != null
                && !MainActivity.cmc.isShow()) {

            // Restores the control as playing or paused, then resets the state to 0 so each hide
            // is undone only once.
            if (mMusicViewState == 2) {
                MainActivity.cmc.CustomViewControlStart(true);
            } else {
                MainActivity.cmc.CustomViewControlStart(false);
            }

            mMusicViewState = 0;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can run before the views exist; onRefresh's own null checks and the adapter check
        // here cover that case. Hiding the page removes the row video player view.
        if (isVisibleToUser) {
            onRefresh();
        } else {
            if (listAdapter != null) {
                listAdapter.removeVideoPlayerView(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Together with setUserVisibleHint this can ask for a refresh twice. While the first is
        // still pending, isRefresh drops the second.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Returns quietly until initData and view binding have run.
        if (presenter == null || mRefreshLayout == null) {
            return;
        }

        if (isRefresh) {
            return;
        }
        isRefresh = true;

        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(true);
        }

        // Resetting to page 1 makes the next response replace the list. Any load-more response
        // still in flight for another page is then discarded as stale.
        page = 1;
        presenter.getLiveVideoList(page, categoryId);

        if (listAdapter != null) {
            // Playback is stopped because the rows it belongs to are about to be replaced.
            listAdapter.closeVideoPlayer();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPage 3 and page 3, page becomes 4, which is above 3, so it returns to
        // 3. The footer is marked ended and no request is sent.
        page++;

        if (page > totalPage) {
            page--;
            closeAnimation();
            listAdapter.loadMoreEnd();
            return;
        }
        presenter.getLiveVideoList(page, categoryId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventFastClick(view, 1000L);
        LiveListBean itemBean = listAdapter.getData().get(position);
        // Rows with article_type "2" are ads; they navigate directly with no live-state check.
        if ("2".equals(itemBean.getArticle_type())) {
            adItemClick(itemBean);
        } else {
            // Only the latest clicked id is kept. If two clicks happen before the responses
            // arrive, both responses act on the second row. The position passed along is not used
            // to find the row later.
            pendingLiveArticleId = itemBean.getArticle_id();
            presenter.checkLiveState(categoryId, itemBean.getArticle_id(), position);
        }
    }

    //点击广告事件
    private void adItemClick(LiveListBean newsListBean) {
        // An ad with no attribute does nothing.
        if (newsListBean == null || TextUtils.isEmpty(newsListBean.getArticle_attr())) {
            return;
        }

        // The attribute picks the destination screen, and link_path carries the target id, or the
        // URL in case "6".
        switch (newsListBean.getArticle_attr()) {
            case "1":   //文章
                startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                        .putExtra("articleId", newsListBean.getLink_path())
                        .putExtra("articleClassId", newsListBean.getClass_id())
                        .putExtra("articleModuleId", newsListBean.getModule_id()));
                break;
            case "2":   //视频
                startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                        .putExtra("videoModuleId", newsListBean.getModule_id())
                        .putExtra("videoClassId", newsListBean.getClass_id())
                        .putExtra("videoId", newsListBean.getLink_path()));
                break;
            case "3":   //音频
                // This case reads the first image, so it needs a non-empty image list.
                startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                        .putExtra("theItemName", newsListBean.getTitle())
                        .putExtra("theCoverUrl", newsListBean.getArticle_image_list().get(0).getArticle_image_path())
                        .putExtra("theItemModuleId", newsListBean.getModule_id())
                        .putExtra("theItemClassId", newsListBean.getClass_id())
                        .putExtra("theItemAudioId", newsListBean.getLink_path()));
                break;
            case "5":   //电子报
                startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class)
                        .putExtra("newspaper_id", newsListBean.getLink_path()));
                break;
            case "6":   //链接
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("theWebUrl", newsListBean.getLink_path()));
                break;
            // "4", "7", "8" and any unlisted value do nothing.
            case "4":
            case "7":
            case "8":
            default:

                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Removing a row shifts the positions after it, which is why liveStateSuccess looks rows
        // up by article id instead.
        if (view.getId() == R.id.tv_close) {
            List data = adapter.getData();
            data.remove(position);
            listAdapter.setNewData(data);
        }
    }

    @Override
    public void updateLiveVideoList(int currentPage, List<LiveListBean> dataList, PageInfo pageInfo) {
        // Responses that arrive after the activity starts finishing, or before the adapter exists,
        // are ignored.
        if (getActivity() == null || getActivity().isFinishing() || listAdapter == null) {
            return;
        }

        // A response for a page other than the one last requested is stale and is dropped.
        if (currentPage != page) {
            return;
        }

        // totalPage is updated on every current response, so it follows the latest server value.
        totalPage = pageInfo.getTotal_page_num();

        // Example: if totalPage is 1, the first page already ends the load-more footer.
        if (page >= totalPage) {
            listAdapter.loadMoreEnd();
        }

        // After the stale check page always equals currentPage, so page 1 replaces the data and
        // later pages are appended.
        if (page == currentPage && currentPage == 1) {
            listAdapter.setNewData(dataList);
        } else {
            listAdapter.addData(dataList);
        }

        // 处理 StatusView
        if (listAdapter.getData().isEmpty()) {
            // Giving the empty view a click listener lets a tap retry through onClick and
            // onRefresh.
            if (mStatusView != null) {
                mStatusView.showEmpty();
                // 添加重试
                mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
            }
        } else {
            if (mStatusView != null) {
                mStatusView.showContent();
                // The progress bar is hidden only when the status view is bound.
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getDataError(boolean isRefresh, int currentPage, String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A failed load-more rolls page back so the next request asks for the same page again.
        // Example: if page 3 fails, page returns to 2 and the next load-more requests 3. Page-1
        // failures leave page unchanged. The isRefresh parameter hides the field of the same name
        // and is not read here.
        if (page == currentPage && currentPage > 1) {
            page--;
        }

        // 处理 StatusView
        if (mStatusView != null && listAdapter != null && listAdapter.getData().isEmpty()) {
            mStatusView.showEmpty();
            // 添加重试
            mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        FhfxUtil.preventFastClick(view);
        if (view.getId() == R.id.empty_view) {
            // Retry from the empty view starts again at page 1.
            onRefresh();
        }
    }

    @Override
    public void closeAnimation() {
        // 触发刷新
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            // This is the only place isRefresh is cleared, so a refresh can start again only after
            // this spinner is stopped.
            isRefresh = false;
            mRefreshLayout.setRefreshing(false);
        }
        // 触发加载
        if (listAdapter != null && listAdapter.isLoading()) {
            listAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgressDialog(boolean canBack) {
        // true shows the progress bar and false hides it. The null check guards only the hide
        // path.
        if (canBack) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            if (progressBar == null) {
                return;
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty; loading happens in initData, onResume and setUserVisibleHint instead.
     */
    @Override
    public void lazyLoadData() {

    }

    @Override
    public void liveStateError(boolean isShow, int position, String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LogUtils.e(">>> liveStateError: " + message);

        // The message is shown only when isShow is false and the fragment can be seen. Every error
        // is still logged.
        if (!isShow && (this.isVisible() || this.isSupportVisible())) {
            ToastStaticUtils.showShortMessage(message);
        }
    }

    @Override
    public void liveStateSuccess(int position, LiveInfoBean infoBean) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // If the fragment cannot be seen, the result is ignored and the row keeps its old values.
        if (this.isVisible() || this.isSupportVisible()) {
            if (listAdapter == null) {
                return;
            }

            // Copies the fresh auth, status and URL into the row and redraws it. The row is looked
            // up again by its article id, since the list may have changed since the click.
            int index = -1;
            for (int i = 0; i < listAdapter.getData().size() && index < 0; i++) {
                if (TextUtils.equals(pendingLiveArticleId, listAdapter.getData().get(i).getArticle_id())) {
                    index = i;
                }
            }
            if (index < 0) {
                return;
            }
            final LiveListBean currentItemInfo = listAdapter.getData().get(index);
            currentItemInfo.setIs_auth(infoBean.getIs_auth());
            currentItemInfo.setLive_status(infoBean.getLive_status());
            currentItemInfo.setLive_url(infoBean.getLive_url());

            listAdapter.notifyItemChanged(index, currentItemInfo);

            // Auth 1 opens the details screen, except that a live status of "1" with no URL shows
            // dialog type 6. Auth 0 offers the login screen. Values 2 to 5 are passed on as the
            // dialog type. Any other value opens nothing, but analytics is still recorded.
            switch (currentItemInfo.getIs_auth()) {
                case 1: {
                    if ("1".equals(currentItemInfo.getLive_status()) && TextUtils.isEmpty(currentItemInfo.getLive_url())) {
                        LiveVideoDialog.newInstance(6)
                                .show(getChildFragmentManager(), "liveVideoDialog");
                        // Returning here also skips the analytics call below.
                        return;
                    }

                    Intent intent = new Intent(getContext(), PersonLiveDetailsActivity.class);
                    intent.putExtra("liveBean", currentItemInfo);
                    if (getActivity() != null) {
                        getActivity().startActivity(intent);
                    }
                    break;
                }
                case 0: {
                    MeetingsDialog dialog = new MeetingsDialog(true, getString(R.string.message_toast_login), 0);
                    dialog.show(getChildFragmentManager(), dialog.getClass().getName());
                    dialog.setOnSubmitClickListener(new MeetingsDialog.OnSubmitClick() {
                        @Override
                        public void onClick() {
                            startActivity(new Intent(getActivity(), PersonLoginActivity.class).putExtra("title", "登录"));
                        }
                    });
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                    LiveVideoDialog.newInstance(currentItemInfo.getIs_auth())
                            .show(getChildFragmentManager(), "liveVideoDialog");
                    break;
            }

            // Every branch except the early return above ends here, so each completed check is
            // recorded once.
            DataAnalysisUtils.actionCollection("articleClick", "视频直播", className, currentItemInfo.getArticle_id());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching here pairs with attachView in initData.
        if (presenter != null) {
            presenter.detachView();
        }

        // 关闭当前视频播放
        if (listAdapter != null) {
            // Stops any playing video when the view hierarchy is torn down.
            listAdapter.closeVideoPlayer();
        }
    }
}
