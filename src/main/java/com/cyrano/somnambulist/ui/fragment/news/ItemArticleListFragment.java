/*
 * Shows one paged list of news articles inside a tab and lets a row's play button drive the shared
 * audio controller held in MainActivity.cmc. Data is requested through
 * ItemNewsArticleListPresenter by sourceId with a fixed resource type. Results come back through
 * the contract callbacks updateList, getDataError and closeAnimation. The page field is set before
 * each request: 1 on pull-to-refresh and one higher on load-more, with each request posted after a
 * one-second delay, and getDataError rolls page back when a later page fails. A broadcast receiver
 * registered in initView and unregistered in onDestroyView rebinds rows on audio state changes,
 * and scrolling hides the control view and restores it when scrolling stops.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;
import com.cyrano.somnambulist.function.bean.news.NewsItemBean;
import com.cyrano.somnambulist.mvp.contract.news.ItemNewsArticleListContract;
import com.cyrano.somnambulist.mvp.presenter.news.ItemNewsArticleListPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsArticleListAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class ItemArticleListFragment extends BaseFragment implements ItemNewsArticleListContract.View,
        BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener ,AudioStatesChangeListener {

    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    /**
     * Passed as the resource type on every request this fragment makes.
     */
    private static final String RESOURCE_TYPE = "1";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private NewsArticleListAdapter adapter;
    private ItemNewsArticleListPresenter mPaperPresenter;//数据请求类

    private String typeName = null;//fragment类别
    /**
     * Resource id from the arguments; used in every request and, joined with typeName as
     * sourceId-typeName, as the key of the playlist handed to the audio controller.
     */
    private String sourceId;
    /**
     * Set by setUserVisibleHint; updateList posts the chapter list only while this is true.
     */
    private boolean isVisible = false;//当前frament是否展示
    /**
     * Page to request next: reset to 1 on refresh, raised by one before each load-more and lowered
     * again when that page fails.
     */
    private int page = 1;//当前页
    private int totalPage = 1;//总页数

    /**
     * 0x00 means nothing to restore; onScrolling sets 0x02 if audio was playing or 0x01 if not
     * when it hides the control view, and onScrollStop consumes the value and resets it to 0x00.
     */
    private short mMusicViewState = 0x00;

    private AudioStatesReceiver statesReceiver;
    /**
     * 实例化Fragment
     *
     * @param type       fragment类别
     * @param resourceId 资源id
     * @return ItemArticleListFragment
     */
    public static ItemArticleListFragment newInstance(String type, String resourceId) {
        ItemArticleListFragment instance = new ItemArticleListFragment();
        // Arguments survive fragment recreation, so type and id travel in the Bundle and are read
        // back in initData.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ID, resourceId);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_list;
    }

    @Override
    public void initData() {
        mPaperPresenter = new ItemNewsArticleListPresenter(this);
        // Without arguments both stay null, and requests are then made with a null sourceId.
        if (getArguments() != null) {
            typeName = getArguments().getString(EXTRA_TYPE);
            sourceId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data and receives MainActivity.cmc, the same controller the click handler
        // drives.
        adapter = new NewsArticleListAdapter(null,MainActivity.cmc);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until updateList learns there is a later page.
        mRefreshLayout.setEnableLoadMore(false);
        // The status view is later switched to empty only by updateList or by a failed first page.
        mStatusView.showContent();
        //初始化广播
        initReceiver();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle restores a control view that onScrolling hid; any other scroll state hides
                // it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop();
                } else {
                    onScrolling();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void lazyLoadData() {
        // Requests whatever page currently holds, which is 1 on first load.
        mPaperPresenter.getDataByType(sourceId, RESOURCE_TYPE, page);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before initView, while adapter is still null, so the event then carries
        // null instead of a chapter list.
        isVisible = isVisibleToUser;
        if (isVisible) {
            //避免Adapter为空
            EventBusUtils.sendEvent(new Event<>(15, adapter != null ? adapter.getChapters() : null));
        }
    }

    @Override
    public void updateList(int pageNum, List<NewsItemBean> list, PageInfo pageInfo) {
        // Results can arrive after the screen closed or the views were unbound, when the bound
        // fields are null; both cases are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout == null || adapter == null || mStatusView == null) return;

        if (pageInfo != null) {
            // Example: pageNum 2 with total_page_num 3 keeps load-more on; pageNum 3 turns it off.
            totalPage = pageInfo.getTotal_page_num();
            //如果没有下一页，那么不开启加载更多
            mRefreshLayout.setEnableLoadMore(pageNum < totalPage);
        }

        // The empty view is chosen from the adapter's current row count, not from the list
        // argument.
        if (adapter.getData().size() > 0) {
            mStatusView.showContent();
        }else {
            mStatusView.showEmpty();
        }
        //每次刷新都要更新播放列表
        if (isVisible) {
            EventBusUtils.sendEvent(new Event<>(15, adapter.getChapters()));
        }

    }

    @Override
    public void getDataError(boolean forcedError, int currentPage, String message) {
        // forcedError suppresses only the toast; the page rollback and empty view below still
        // apply.
        LogUtils.e(message);
        if (!forcedError) {
            ToastStaticUtils.showShortMessage(message);
        }
        // Example: load-more raised page to 3 and page 3 failed, so page returns to 2 and the next
        // load-more asks for 3 again; a failed page 1 is never lowered to 0.
        if (currentPage == page && page > 1) {
            page--;
        }
        // A failed first page shows the empty view even if rows from an earlier load remain in the
        // adapter.
        if (currentPage == 1 && mStatusView != null) {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void closeAnimation() {
        if (mRefreshLayout == null) return;
        // Stops only whichever indicator is running, since refresh and load-more both end in this
        // one callback.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getChildFragmentManager() == null || getActivity() == null)
            return;
        startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                .putExtra("articleId","128246"));

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (getFragmentManager() == null || getActivity() == null)
            return;
        // Nothing happens unless judgeLogin returns true, and only clicks on the img_state child
        // are handled.
        if (AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {//判断是否登录
            if (view.getId() == R.id.img_state) {
                NewsArticleListItemBean newsBean = this.adapter.getData().get(position);
                List<Chapter> chapters = this.adapter.getChapters();

                String playUrl = newsBean.getMp3HttpFile();
                //当前播放的音频与点击的音频不同
                if((!playUrl.equals(MainActivity.cmc.getAudioControl().getPlayUrl()))){
                    // Replaces the controller's playlist with this tab's chapters before starting,
                    // so startPosition indexes into that list.
                    MainActivity.cmc.setUrl(sourceId + "-" + typeName,chapters,null);
                    // 获取播放起始位置
                    int startPosition = 0;
                    // Example: chapter file names [a, b, c] and clicked URL b give startPosition
                    // 1; with no match playback starts at 0.
                    for(int i=0;i<chapters.size();i++){
                        if(TextUtils.equals(playUrl,chapters.get(i).getHttp_file_name())){//查找点击文章在播放列表中的位置
                            startPosition = i;
                            break;
                        }
                    }
                    MainActivity.cmc.getAudioControl().audioStart(startPosition);
                    MainActivity.cmc.CustomViewControlStart(false);
                }else{
                    // Same track: pause and close the control view if it is playing, otherwise
                    // show the control view and resume.
                    if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                        MainActivity.cmc.getAudioControl().audioPause();
                        MainActivity.cmc.close();
                    } else {
                        MainActivity.cmc.CustomViewControlStart(false); //启动播放控制View
                        // A stored position other than 0 is passed to audioStart; 0 uses the
                        // no-argument start.
                        if(MainActivity.cmc.getAudioControl().getPlayPosition() != 0){
                            MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition());
                        }else{
                            MainActivity.cmc.getAudioControl().audioStart();
                        }
                        // Shows the name of the chapter now current in the controller.
                        MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());

                    }


                }
            }
        }
    }



    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is raised before the request so getDataError can match it and undo it if this page
        // fails.
        page++;
        // Posted one second later; page is read when the runnable runs, not when it was posted.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPaperPresenter.getDataByType(sourceId, RESOURCE_TYPE, page);
            }
        }, 1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page.
        page = 1;
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPaperPresenter.getDataByType(sourceId, RESOURCE_TYPE, page);
            }
        }, 1000);

    }

    private void onScrollStop() {
        // Nothing is restored if nothing was hidden, the controller is missing, or the control
        // view is already showing again.
        if (mMusicViewState == 0x00 || MainActivity.cmc == null || MainActivity.cmc.getAudioControl() == null || MainActivity.cmc.isShow()) {
            return;
        }
        // Shows the view again, passing true if audio was playing when it was hidden and false
        // otherwise.
        if (0x02 == mMusicViewState) {
            MainActivity.cmc.CustomViewControlStart(true);
        } else {
            MainActivity.cmc.CustomViewControlStart(false);
        }
        // Reset so the next idle event restores nothing unless scrolling hides the view again.
        mMusicViewState = 0x00;


    }

    private void onScrolling() {
        // Only a showing view is hidden and recorded, so further scroll events while it is hidden
        // keep the first recorded state.
        if (MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 0x02;
            } else {
                mMusicViewState = 0x01;
            }

        }
    }


    @Override
    public void audioStatesChange(String action, String... params) {
        // Any audio state broadcast rebinds every row; action and params are not inspected.
        if(adapter!=null)
            adapter.notifyDataSetChanged();

    }


    @Override
    public void audioPlayChapterPosition(int position) {

    }

    @Override
    public void audioPlayName(String name) {

    }

    @Override
    public void audioTotalTimeChange(int totalSeconds) {


    }

    private void initReceiver(){
        // The receiver gets this fragment as its listener and is registered only when an activity
        // is attached.
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        if(getActivity()!=null)
            getActivity().registerReceiver(statesReceiver
                    , new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver from initReceiver before the view goes away, so broadcasts stop
        // reaching this adapter.
        if(getActivity()!=null)
            getActivity().unregisterReceiver(statesReceiver);
        super.onDestroyView();
    }
}
