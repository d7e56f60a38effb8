/*
 * Shows the audio home list. The presenter loads a list of mixed section items for the adapter to
 * render, and the adapter's click callbacks open a column list screen, an audio detail screen or a
 * column detail dialog. The presenter is attached in initData and detached in onDestroy. Both
 * lazyLoadData and onRefresh call the same getAudioList, so a refresh replaces the whole list.
 * While the list scrolls, the floating player held by MainActivity.cmc is hidden and its playing
 * state is kept in mMusicViewState; when scrolling stops, that state decides how it is shown
 * again.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.news.AudioCooperationListBean;
import com.cyrano.somnambulist.function.bean.news.AudioHotListBean;
import com.cyrano.somnambulist.function.bean.news.AudioLikeListBean;
import com.cyrano.somnambulist.function.bean.news.AudioNewListBean;
import com.cyrano.somnambulist.function.bean.news.AudioTodayRecommendBean;
import com.cyrano.somnambulist.function.bean.news.HomeAudioBaseBean;
import com.cyrano.somnambulist.mvp.contract.news.IAudioListContract;
import com.cyrano.somnambulist.mvp.presenter.news.AudioListPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.AudioColumnListActivity;
import com.cyrano.somnambulist.ui.adapter.news.AudioListAdapter;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.dialog.HotColumnDetailListDialogFragment;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * Serves as the presenter's view, the refresh listener and the adapter's item click listener, so
 * all three kinds of callback arrive on this one object.
 */
public class AudioListFragment extends BaseFragment implements IAudioListContract.View,
        OnRefreshListener,
        AudioListAdapter.HomeAudioItemClickListener{

    /**
     * Created in initData; it answers through updateAudioList, getDataError and closeAnimation.
     */
    private AudioListPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private AudioListAdapter listAdapter;
    private int page;

    /**
     * 滚动时隐藏放音器前的状态：0 未隐藏，1 已暂停，2 播放中
     */
    private short mMusicViewState=0;

    /**
     * The bundle is empty, but setting it means getArguments returns a bundle rather than null.
     */
    public static AudioListFragment newInstance() {
        AudioListFragment fragment = new AudioListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        presenter = new AudioListPresenter();
        presenter.attachView(this);
        getArguments();
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, and setNewData fills it once the presenter answers.
        listAdapter = new AudioListAdapter(null);
        mRecyclerView.setAdapter(listAdapter);

        mRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, because getAudioList takes no page and reloads the
        // whole list.
        mRefreshLayout.setEnableLoadMore(false);
        // Content is shown before the first load, so the empty state appears only after
        // updateAudioList receives an empty list.
        mStatusView.showContent();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        listAdapter.setAudioItemClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every state other than idle counts as scrolling, so onScrolling may run several
                // times per gesture. It acts only while isShow is true, so a later call does not
                // overwrite the recorded state.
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

    /**
     * 列表停止滚动后恢复放音器的显示
     */
    private void onScrollStop() {
        // A value of 0 means onScrolling hid nothing, so there is nothing to restore.
        if (mMusicViewState==0) return;
        // Restores the player only when it and its audio control exist and it is not already
        // shown. Otherwise the state is kept, and the next idle tries again.
        if (MainActivity.cmc!=null&& MainActivity.cmc.getAudioControl()!=null&&!MainActivity.cmc.isShow()) {
            // A value of 2 was recorded while audio was playing and passes true; a value of 1
            // (paused) passes false.
            if (2==mMusicViewState) {
                MainActivity.cmc.CustomViewControlStart(true);
            }else {
                MainActivity.cmc.CustomViewControlStart(false);
            }
            //列表停止滚动后回复默认状态
            mMusicViewState=0;
        }

    }

    /**
     * 列表滑动时隐藏放音器并记录播放状态
     */
    private void onScrolling() {
        // Records the state only when it actually hides the view. For example, shown and playing
        // gives 2, and shown and paused gives 1. If the player was already hidden, the previous
        // value stays.
        if (MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState=2;
            }else {
                mMusicViewState=1;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_list;
    }

    @Override
    public void lazyLoadData() {
        // This is the same request that pull-to-refresh sends.
        presenter.getAudioList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getAudioList();
    }

    @Override
    public void updateAudioList(List<HomeAudioBaseBean> audioList) {
        // A result can arrive after the fragment has left its activity; returning here avoids
        // touching its views.
        if (isDetached()) return;
        // An empty result shows the empty state and returns before setNewData, so the adapter
        // keeps whatever it showed before.
        if (audioList.isEmpty()) {
            //Empty page
            if (mStatusView != null) mStatusView.showEmpty();
            return;
        }

        //Display list
        if (listAdapter != null) listAdapter.setNewData(audioList);

        //update ui
        if (mStatusView != null) mStatusView.showContent();

    }

    /**
     * When isError is true the message is only logged; when it is false the message is shown as a
     * short toast.
     */
    @Override
    public void getDataError(boolean isError, String message) {
        if (isError) {
            LogUtils.e(">>> 获取音频首页失败：" + message);
            return;
        }
        ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void closeAnimation() {
        // The view fields are cleared to null on unbind, so this check stops a late call from
        // using them.
        if (mRefreshLayout == null) return;
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when initData never created the presenter.
        if (presenter != null) presenter.detachView();
    }

    /**
     * Each "more" click opens AudioColumnListActivity with a section label in contentType and the
     * section's class id. This method, the "more" branch of todayRecommendClick and likeMoreClick
     * differ only in that label.
     */
    @Override
    public void hotMoreClick(String classId) {
        //热门更多
        startActivity(new Intent(getContext(), AudioColumnListActivity.class)
                .putExtra("contentType", "热门栏目")
                .putExtra("contentClassId", classId)
        );

    }

    /**
     * The adapter passes an Object, so the instanceof check silently ignores any other bean type.
     */
    @Override
    public void hotItemClick(Object hotColumnBean) {
        //热门专栏Item点击
        if (hotColumnBean instanceof AudioHotListBean.HotListBean) {
            AudioHotListBean.HotListBean columnBean = (AudioHotListBean.HotListBean) hotColumnBean;

            HotColumnDetailListDialogFragment.newInstance(columnBean.getClass_idX(),
                    columnBean.getClass_type(),
                    columnBean.getClass_img(),
                    columnBean.getView_count())
                    .show(getChildFragmentManager(),HotColumnDetailListDialogFragment.class.getSimpleName());

        }

    }

    @Override
    public void todayRecommendClick(Object todayRecommendBean, boolean isItem) {
        //点击
        if (todayRecommendBean instanceof AudioTodayRecommendBean) {

            // When isItem is true, this opens the detail of the first entry of today_list; when it
            // is false, it opens the section's column list.
            if (isItem){
                AudioTodayRecommendBean bean=(AudioTodayRecommendBean)todayRecommendBean;
                //今日推荐Item
                String title = bean.getToday_list().get(0).getTitle();
                // Needs a non-empty today_list and a non-empty image list on its first entry, or
                // get(0) throws IndexOutOfBoundsException.
                String coverUrl = bean.getToday_list().get(0).getArticle_image_list().get(0).getArticle_image_path();
                String class_id = bean.getToday_list().get(0).getClass_idX();
                String article_id=bean.getToday_list().get(0).getArticle_id();

                // Logs the click with DataAnalysisUtils, keyed by the article id, before
                // navigating.
                DataAnalysisUtils.actionCollection("articleClick",
                        "新闻",
                        "音频",
                        article_id);

                //跳转到音频详情页面
                startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                        .putExtra("theItemName",title)
                        .putExtra("theCoverUrl",coverUrl)
                        .putExtra("theItemModuleId","19")
                        .putExtra("theItemClassId",class_id)
                        .putExtra("theItemAudioId",article_id)
                );

            }else {
                //今日推荐更多
                startActivity(new Intent(getContext(), AudioColumnListActivity.class)
                        .putExtra("contentType", "今日推荐")
                        .putExtra("contentClassId", ((AudioTodayRecommendBean) todayRecommendBean).getClass_id())
                );
            }

        }

    }

    @Override
    public void cooperationItemClick(Object cooperationBean) {
        //专题合作Item点击
        if (cooperationBean instanceof AudioCooperationListBean.CooperationListBean) {

        }
    }

    /**
     * {@link AudioListAdapter}
     *     .HomeAudioItemClickListener.newItemClick()
     * 点击最新音频中的Item
     */
    @Override
    public void newItemClick(Object itemNewsBean) {
        if (itemNewsBean instanceof AudioNewListBean.LastListBean) {
            AudioNewListBean.LastListBean bean= (AudioNewListBean.LastListBean) itemNewsBean;

            String article_type = bean.getArticle_type();
            // As with the today item, the first image becomes the cover, so an item with no images
            // throws.
            String coverUrl = bean.getArticle_image_list().get(0).getArticle_image_path();
            String class_id = bean.getClass_idX();
            String article_id=bean.getArticle_id();

            //跳转到音频详情页面
            startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                    .putExtra("theItemName",bean.getTitle())
                    .putExtra("theCoverUrl",coverUrl)
                    .putExtra("theItemModuleId","19")
                    .putExtra("theItemClassId",class_id)
                    .putExtra("theItemAudioId",article_id)
            );
        }
    }

    @Override
    public void likeMoreClick(String contentClassId) {
        //猜你喜欢更多点击
        startActivity(new Intent(getContext(), AudioColumnListActivity.class)
                .putExtra("contentType", "猜你喜欢")
                .putExtra("contentClassId",contentClassId)
        );
    }

    @Override
    public void likeItemClick(Object likeBean) {
        //猜你喜欢Item点击
        if (likeBean instanceof AudioLikeListBean.GuessListBean) {
            AudioLikeListBean.GuessListBean bean=(AudioLikeListBean.GuessListBean)likeBean;
            // Opens the same dialog as hotItemClick, but the image comes from the default image
            // field.
            HotColumnDetailListDialogFragment.newInstance(bean.getClass_idX(),
                    bean.getClass_type(),
                    bean.getClass_default_img(),
                    bean.getView_count())
                    .show(getChildFragmentManager(),
                            HotColumnDetailListDialogFragment.class.getSimpleName());
        }
    }
}
