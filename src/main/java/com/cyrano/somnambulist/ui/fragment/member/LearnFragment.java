/*
 * Shows a paged list of learning items for one category, with an ad banner in the list header and
 * a shared audio player control. initData reads the channel name and category id from the
 * arguments and asks the presenter for page 1. The presenter answers through updateList or
 * getListDataError for the list, and through updateAdBanner or getBannerError for the banner. The
 * page field is shared: refresh resets it, load-more increments it and a failed page rolls it
 * back. Audio rows drive the player held in MainActivity.cmc, scrolling hides and restores its
 * view, and a receiver registered in initListener and unregistered in onDestroyView rebinds rows
 * when the play state changes.
 */
package com.cyrano.somnambulist.ui.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.function.bean.news.BannerBean;
import com.cyrano.somnambulist.mvp.contract.member.LearnFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.member.LearnFragmentPresenter;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.member.StoryArticleListAdapter;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.ViewUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view contract and is itself the listener for row clicks, load-more,
 * banner pages and clicks, the page-number animation and audio state changes, so all of these
 * callbacks share the fields below.
 */
@BindEventBus
public class LearnFragment extends BaseFragment implements LearnFragmentContract.View, BaseQuickAdapter.OnItemClickListener, OnBannerListener, ViewPager.OnPageChangeListener, BaseQuickAdapter.RequestLoadMoreListener, Animation.AnimationListener, AudioStatesChangeListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.lay_news_head)
    ConstraintLayout layTop;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    private StoryArticleListAdapter listAdapter;

    private LearnFragmentPresenter presenter;

    /**
     * 1-based number of the last list page requested. Refresh sets it to 1, onLoadMoreRequested
     * adds 1, and getListDataError subtracts 1 again when that later page fails.
     */
    private int page = 1;

    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    private static final String RESOURCE_TYPE = "5";

    private View headView;

    private Banner newsBanner;
    private List<String> bannerList = new ArrayList<>();
    private boolean getAdSuccess = false;
    /**
     * Ads behind the banner images, in the same order as bannerList, so banner page i maps to
     * adList.get(i). It stays null until the first ad result or banner error, and after that it is
     * cleared and refilled in place.
     */
    private List<BannerBean> adList = null;
    private TextView tvAdName, tvAdNumber;//广告、所在页码标题
    private LinearLayout layLineIcon;
    private TranslateAnimation animation;
    private AudioStatesReceiver statesReceiver;
    /**
     * Index of the banner page last passed to setSelectedIcon. The next call compares against it
     * to pick the shake direction, and onAnimationEnd uses it to size the position marker.
     */
    int positions = 0;
    /**
     * 0 means there is nothing to restore after a scroll; 1 means the player view was hidden while
     * audio was paused; 2 means it was hidden while audio was playing. onScrollStop reads it and
     * resets it to 0.
     */
    private short mMusicViewState = 0;

    private LinearLayout laySmallIcon;

    /**
     * Layout params of viewpos, captured when updateTopBannerView builds the header.
     * setSelectedIcon and onAnimationEnd change its width and apply it again to move the marker.
     */
    private LinearLayout.LayoutParams linearParams;
    private View viewpos;
    private String typeName;// 二级频道名称
    private String categoryId;

    /**
     * Stores type (read back as typeName) and resId (read back as categoryId) in the arguments, so
     * initData can read them even after the system recreates the fragment.
     */
    public static LearnFragment newInstance(String type, String resId) {
        LearnFragment fragment = new LearnFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ID, resId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Without arguments both values stay null, and the first request below is then sent with a
        // null category id.
        if (getArguments() != null) {
            typeName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
        }
        presenter = new LearnFragmentPresenter(this);
        // The presenter is attached before the first request so that its results can reach this
        // view.
        presenter.attachView(this);
        // page is still 1 here, so updateList will replace the adapter data rather than append to
        // it.
        presenter.getLearnHomeData(categoryId, page);
    }


    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // 传入当前页面，用于在适配器中设置播放器
        listAdapter = new StoryArticleListAdapter(LearnFragment.this, null, MainActivity.cmc);
        listAdapter.setLinearLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(listAdapter);
        mRefreshLayout.setEnabled(true);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, until
        // loadMoreEnd is called in updateList.
        listAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The pinned top layout stays hidden and the empty state shows until updateList reports at
        // least one row.
        layTop.setVisibility(View.GONE);
        mStatusView.showEmpty();
    }

    @Override
    public void initListener() {
        // The receiver is registered here so that audio state broadcasts reach audioStatesChange;
        // onDestroyView unregisters it.
        initReceiver();
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes updateList replace the list instead of appending the
                // first page again.
                page = 1;
                presenter.getLearnHomeData(categoryId, page);
            }
        });
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The login check needs both a fragment manager and an activity, so a child click
                // on a detached fragment is ignored.
                if (getFragmentManager() == null || getActivity() == null) {
                    return;
                }
                // Child clicks only take effect when judgeLogin returns true; otherwise the tap
                // does nothing here.
                boolean login = AppInfoManager.judgeLogin(getFragmentManager(), getActivity());
                if (login) {
                    switch (view.getId()) {
                        case R.id.tv_close:
                            // 去除广告.
                            adapter.getData().remove(position);
                            // A full rebind follows the removal so the rows after the removed ad
                            // are bound to their new positions.
                            adapter.notifyDataSetChanged();
                            break;

                        case R.id.img_state: {
                            // 音频播放按钮设置
                            ClassListEntity entity = listAdapter.getData().get(position);
                            List<Chapter> chapters = listAdapter.getChapters();
                            String mp3_http_file = entity.mp3_http_file;
                            int playIndex = 0; // 默认从第一个播放
                            // Compares the tapped row's mp3 URL with the player's current URL. A
                            // different URL loads a new playlist; the same URL toggles the current
                            // playback.
                            if (!mp3_http_file.equals(MainActivity.cmc.getAudioControl().getPlayUrl())) {
                                //如果不是同一条音频
                                MainActivity.cmc.setUrl(categoryId + "-" + typeName, chapters, null);
                                // Looks for the chapter with the tapped URL. If chapters.get(3)
                                // matches, playIndex becomes 3; if none matches, playback starts
                                // from index 0.
                                for (int i = 0; i < chapters.size(); i++) {
                                    Chapter chapter = chapters.get(i);
                                    if (TextUtils.equals(mp3_http_file, chapter.getHttp_file_name())) {
                                        playIndex = i; // 相同点击为指定内容
                                        break;
                                    }
                                }
                                MainActivity.cmc.getAudioControl().audioStart(playIndex);
                                MainActivity.cmc.CustomViewControlStart(false);
                            } else {
                                // 如果是同一条音频则判断播放状态:暂停、重新播放
                                if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                                    MainActivity.cmc.getAudioControl().audioPause();
                                    MainActivity.cmc.close();
                                } else {
                                    MainActivity.cmc.CustomViewControlStart(false);
                                    // Same audio while paused: playback resumes from the stored
                                    // play position when that is non-zero, otherwise it starts
                                    // with no index. The player view then shows the current
                                    // chapter's name.
                                    if (MainActivity.cmc.getAudioControl().getPlayPosition() != 0) {
                                        MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition());
                                    } else {
                                        MainActivity.cmc.getAudioControl().audioStart();
                                    }
                                    MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                                }

                            }
                            break;
                        }
                    }
                }
            }
        });

        // 控制播放View显示:底部或者浮动球
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // An idle state restores the player view. Any other state, dragging or settling,
                // hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop();
                } else {
                    onScrolling();
                }
            }
        });
    }

    // 自定义音乐播放在滚动时的逻辑
    //停止滚动时
    public void onScrollStop() {
        // Restores the view only if onScrolling recorded a state and the view is not already
        // showing. It passes true when audio was playing (state 2) and false when paused (state
        // 1), then clears the state so the next stop does nothing.
        if (mMusicViewState != 0 && MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null && !MainActivity.cmc.isShow()) {
            if (2 == mMusicViewState) {
                MainActivity.cmc.CustomViewControlStart(true);
            } else {
                MainActivity.cmc.CustomViewControlStart(false);
            }
            mMusicViewState = 0;
        }
    }

    //滚动过程中
    public void onScrolling() {
        // Acts only while the player view is showing. It closes the view and records whether audio
        // was playing. If the view is already hidden, the state is left alone, so an earlier
        // record survives until the scroll stops.
        if (MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 2;
            } else {
                mMusicViewState = 1;
            }
        }
    }

    @Override
    public void lazyLoadData() {
        // Only stops a running refresh spinner; the list request was already sent from initData.
        closeAnimation();
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn;
    }

    /**
     * The banner passes each element of its image list as path. It is turned into a string and
     * loaded as a plain URL.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoadUtil.loadJustUrl(String.valueOf(path), imageView);
        }
    }


    // 设置头部图片，如果失败，设置不显示头部Banner, 成功才显示
    private void startBanner(List<String> list) {
        // An empty or null list removes the header through updateTopBannerView(false) and returns
        // before newsBanner is touched. Otherwise updateTopBannerView(true) first makes sure a
        // header exists and that newsBanner points into it.
        if (list == null || list.isEmpty()) {
            updateTopBannerView(false);
            return;
        }
        updateTopBannerView(true);
        // 设置banner样式
        newsBanner.setBannerStyle(1);
        // 设置图片加载器
        newsBanner.setImageLoader(new MyLoader());
        // 设置图片集合
        newsBanner.setImages(list);
        // 设置banner动画效果
        newsBanner.setBannerAnimation(Transformer.Default);
        // 设置轮播间隔时间
        newsBanner.setDelayTime(3000);
        // 设置自动轮播
        newsBanner.isAutoPlay(true);
        // 重新设置banner样式
        newsBanner.setBannerStyle(-1);
        // 设置滑动监听
        newsBanner.setOnPageChangeListener(this);
        newsBanner.setVisibility(View.VISIBLE);
        // 设置点击监听器
        newsBanner.setOnBannerListener(this).start();
    }

    @Override
    public void OnBannerClick(int position) {
        // Ignores clicks without ads and clicks past the last ad. With two ads, positions 0 and 1
        // open their ad and position 2 is dropped.
        if (adList == null || adList.size() == 0) {
            return;
        }
        if (adList.size() - 1 >= position) {
            BannerBean bannerBean = adList.get(position);   // 面向多个广告的Banner设置
            ViewUtil.bannerAdItemClick(getContext(), bannerBean);
        }
    }


    /**
     * 设置当前显示的图片
     *
     * @param currentImgId 当前图片下标
     */
    private void setSelectedIcon(int currentImgId) {
        // Shows the page number 1-based with two digits: index 0 becomes "01", index 9 becomes
        // "10".
        tvAdNumber.setText(String.format(Locale.CHINA, "%02d", currentImgId + 1));
        // Moving to a lower index shifts the label 3 px to the left, and any other move shifts it
        // 3 px to the right, over 200 ms.
        if (currentImgId < positions) {
            animation = new TranslateAnimation(0, -3, 0, 0);
        } else {
            animation = new TranslateAnimation(0, 3, 0, 0);
        }
        animation.setDuration(200);
        animation.setAnimationListener(this);
        // Updated before the animation ends so onAnimationEnd sizes the marker for the new index.
        positions = currentImgId;
        // Index 0 skips the animation and sets the marker width to 55 at once, because
        // onAnimationEnd, which sets the width otherwise, is not reached on this path.
        if (currentImgId != 0) {
            tvAdNumber.startAnimation(animation);
        } else {
            linearParams.width = 55;
            viewpos.setLayoutParams(linearParams);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // setSelectedIcon also uses tvAdNumber, viewpos and linearParams. updateTopBannerView
        // assigns these together with layLineIcon when it builds the header.
        if (layLineIcon != null) {
            setSelectedIcon(position);  // 设置当前显示的下标位置
        }

        // With no ads there is no name to show, so the ad title is hidden.
        if (adList == null || adList.isEmpty()) {
            if (tvAdName.getVisibility() == View.VISIBLE) {
                tvAdName.setVisibility(View.GONE);
            }
            return;
        }
        // The page index can lie outside adList when the two lists differ. In that case the
        // exception is logged and the previous title stays.
        try {
            BannerBean ad = adList.get(position);
            String adName = ad.getAd_name();
            tvAdName.setText(FhfxUtil.createSongTypeText(adName, false, 1.5));
            if (tvAdName.getVisibility() == View.GONE) {
                tvAdName.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request. If that page fails, getListDataError lowers it again
        // so the same page is asked for next time.
        page++;
        presenter.getLearnHomeData(categoryId, page);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The marker grows 10 px per page from a base of 55: index 0 gives 55 and index 3 gives
        // 85.
        linearParams.width = positions * 10 + 55;
        viewpos.setLayoutParams(linearParams);
    }

    @Override
    public void audioStatesChange(String states, String... args) {
        // 根据播放状态进行改变
        if (listAdapter != null) {
            // Every row is rebound so that it can reflect the new audio state. While the service
            // reports playback, the adapter's video player view is also removed.
            listAdapter.notifyDataSetChanged();
            if (AudioPlayService.isPlaying()) {//判断播放器是否在播放状态
                listAdapter.removeVideoPlayerView(true);
            }
        }
    }

    @Override
    public void updateList(int page, List<ClassListEntity> data, PageInfo pageInfo) {
        // Results that arrive after the activity is finishing, or after the views are gone, are
        // dropped.
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout == null || listAdapter == null || mStatusView == null) {
            return;
        }
        // The load-more footer is cleared before the data changes, so another load-more can be
        // triggered.
        listAdapter.loadMoreComplete();
        // Page 1, from the first load or a refresh, replaces the rows; any other page is appended.
        if (page == 1) {
            listAdapter.setNewData(data);
        } else {
            listAdapter.addData(data);
        }
        if (listAdapter.getData().size() > 0) {
            mStatusView.showContent();
        } else {
            mStatusView.showEmpty();
        }
        // Load-more stops when the returned page equals total_page_num. With 3 pages, no request
        // follows once page 3 arrives. Without pageInfo, load-more stays enabled.
        if (pageInfo != null && page == pageInfo.getTotal_page_num()) {
            listAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getListDataError(int page, boolean isPullToRefresh, String errMsg) {
        // Rolls back only when the failed page is the current one and is above 1. If page 4 fails
        // while page is 4, page becomes 3 and the next load-more asks for 4 again. A failure for
        // another page leaves the counter alone.
        if (page == this.page) {
            if (page > 1) {
                this.page -= 1;
            }
        }
        // A failed first page shows the empty state whether or not rows are already present.
        if (page == 1) {
            if (mStatusView != null) {
                mStatusView.showEmpty();
            }
        }
        listAdapter.loadMoreComplete();
    }

    @Override
    public void updateAdBanner(List<BannerBean> adList) {
        // The ads are copied into adList, and their cover URLs go into bannerList in the same
        // order, so that the click and page handlers can index adList with the banner position.
        if (this.adList == null){
            this.adList = new ArrayList<>();
        }
        this.adList.clear();
        this.adList.addAll(adList);
        bannerList.clear();
        for (BannerBean bannerBean : this.adList) {
            bannerList.add(bannerBean.getAd_cover());
        }
        startBanner(bannerList);
    }

    /**
     * Uses the banner from the pinned top layout when need is true, and also adds a freshly
     * inflated header to the list. When need is false it hides the top layout and uses the banner
     * inside the new header. An empty list hides the top layout and removes the header instead.
     */
    private void startBanner(List<String> list, boolean need) {
        if (list == null || list.isEmpty()) {
            if (layTop != null) {
                layTop.setVisibility(View.GONE);
            }
            if (headView != null) {
                listAdapter.removeHeaderView(headView);
            }
            return;
        }
        if (need) {
            layTop.setVisibility(View.VISIBLE);
            layTop.findViewById(R.id.top_tag).setVisibility(View.VISIBLE);
            newsBanner = (Banner) layTop.findViewById(R.id.news_banner);
            tvAdName = (TextView) layTop.findViewById(R.id.tv_ad_name);
            layLineIcon = (LinearLayout) layTop.findViewById(R.id.lay_line_icon);
            headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_news_head, mRecyclerView, false);
            listAdapter.setHeaderView(headView);
        } else {
            layTop.setVisibility(View.GONE);
            headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_news_head, mRecyclerView, false);
            newsBanner = (Banner) headView.findViewById(R.id.news_banner);
            tvAdName = (TextView) headView.findViewById(R.id.tv_ad_name);
            layLineIcon = (LinearLayout) headView.findViewById(R.id.lay_line_icon);
            listAdapter.setHeaderView(headView);
        }
        // The indicator row is rebuilt from scratch with one image per URL, and the first image is
        // selected. Three URLs give three images with the first one selected.
        layLineIcon.removeAllViews();
        try {
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview, layLineIcon, false);
                layLineIcon.addView(imageView);
            }
            layLineIcon.getChildAt(0).setSelected(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The first ad's name is shown until onPageSelected changes it; without ads the title is
        // hidden.
        if (adList == null || adList.size() == 0) {
            tvAdName.setVisibility(View.GONE);
        } else {
            tvAdName.setText(adList.get(0).getAd_name());
            tvAdName.setVisibility(View.VISIBLE);
        }

        // 设置banner样式
        newsBanner.setBannerStyle(1);
        // 设置图片加载器
        newsBanner.setImageLoader(new MyLoader());
        // 设置图片集合
        newsBanner.setImages(list);
        // 设置banner动画效果
        newsBanner.setBannerAnimation(Transformer.Default);
        // 设置轮播间隔时间
        newsBanner.setDelayTime(3000);
        // 设置自动轮播
        newsBanner.isAutoPlay(true);
        // 重新设置banner样式
        newsBanner.setBannerStyle(-1);
        // 设置滑动监听
        newsBanner.setOnPageChangeListener(this);
        newsBanner.setVisibility(View.VISIBLE);
        // 设置点击监听器
        newsBanner.setOnBannerListener(this).start();
    }

    /**
     * 添加或移除列表头部的Banner
     */
    private void updateTopBannerView(boolean needTopBanner) {
        // Decides by current header and request. With no header and a banner wanted, the header is
        // built below. With no header and none wanted, it returns. With a header present and a
        // banner wanted, the existing views are kept. With a header present and none wanted, all
        // header views are removed.
        if (listAdapter == null) {
            return;
        }
        LinearLayout headerLayout = listAdapter.getHeaderLayout();

        if (headerLayout == null || headerLayout.getChildCount() <= 0) {
            if (!needTopBanner) {
                return;
            }
        } else if (needTopBanner) {
            return;
        } else {
            headerLayout.removeAllViews();
            return;
        }
        // The new header's views replace the banner fields, so later startBanner calls and the
        // page callbacks work on this header.
        View view = LayoutInflater.from(App.getmContext()).inflate(R.layout.layout_news_head, mRecyclerView, false);
        newsBanner = (Banner) view.findViewById(R.id.news_banner);
        tvAdName = (TextView) view.findViewById(R.id.tv_ad_name);
        tvAdNumber = (TextView) view.findViewById(R.id.tv_ad_number);
        viewpos = view.findViewById(R.id.viewpos);
        layLineIcon = (LinearLayout) view.findViewById(R.id.lay_line_icon);
        listAdapter.setHeaderView(view);
        // The cast requires viewpos's parent in layout_news_head to be a LinearLayout.
        linearParams = (LinearLayout.LayoutParams) viewpos.getLayoutParams();
    }

    @Override
    public void closeAnimation() {
        if (mRefreshLayout == null) {
            return;
        }
        // Stops the refresh spinner only when one is running.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getBannerError() {
        // On a banner failure the ads are replaced by one default entry, with its cover taken from
        // AppInfoManager and link_type "7". The same URL goes into bannerList, so the banner shows
        // a single page whose click goes through bannerAdItemClick like any other ad.
        if (bannerList == null) {
            return;
        }
        bannerList.clear();
        if (adList == null) {
            adList = new ArrayList<>();
        }
        adList.clear();
        BannerBean bannerBean = new BannerBean();
        bannerBean.setAd_cover(AppInfoManager.getAppDefaultBannerUrl());
        bannerBean.setLink_type("7");
        adList.add(bannerBean);
        bannerList.add(AppInfoManager.getAppDefaultBannerUrl());
        startBanner(bannerList);//加载默认的banner
    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }

    @Override
    public void audioPlayName(String name) {

    }

    @Override
    public void audioTotalTimeChange(int totalTime) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() == null) {
            return;
        }
        // Rows with item type 3 take the ad route, which uses link_path as the target id. All
        // other rows take the content route, which uses article_id.
        ClassListEntity model = listAdapter.getData().get(position);

        //广告
        if (model.getItemType() == 3) {
            adItemJumpLogic(model);
        } else {
            contentItemJumpLogic(model);
        }
    }

    private void contentItemJumpLogic(ClassListEntity model) {
        int position = -1;
        // Runs only when both article_type and article_attr are non-empty. The analytics event is
        // sent first, then article_attr "1" to "5" maps to 0 to 4. Any other value keeps -1, and
        // nothing is opened.
        if (model != null && !TextUtils.isEmpty(model.article_type) && !TextUtils.isEmpty(model.article_attr)) {
            // 数据分析
            DataAnalysisUtils.actionCollection("articleClick", "委员学习", typeName, model.article_id);
            switch (model.article_attr) {
                case "1":
                    // 新闻
                    position = 0;
                    break;
                case "2":
                    // 视频
                    position = 1;
                    break;
                case "3":
                    // 广播
                    position = 2;
                    break;
                case "4":
                    // 杂志
                    position = 3;
                    break;
                case "5":
                    // 报纸
                    position = 4;
                    break;
            }
            switch (position) {
                case 0:
                    //新闻
                    startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                            .putExtra("moduleName", "委员学习")
                            .putExtra("className", typeName)
                            .putExtra("articleId", model.article_id)
                            .putExtra("articleClassId", model.class_id)
                            .putExtra("articleModuleId", model.module_id));
                    break;
                case 1:
                    //视频
                    startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                            .putExtra("videoModuleId", model.module_id)
                            .putExtra("videoClassId", model.class_id)
                            .putExtra("videoId", model.article_id));

                    break;
                case 2:
                    //广播
                    startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                            .putExtra("theItemName", model.title)
                            .putExtra("theCoverUrl", (model.article_image_list == null || model.article_image_list.isEmpty()) ? null : model.article_image_list.get(0).article_image_path)
                            .putExtra("theItemModuleId", model.module_id)
                            .putExtra("theItemClassId", model.class_id)
                            .putExtra("theItemAudioId", model.article_id));
                    break;
                case 3:
                    //杂志
                    break;
                case 4:
                    //报纸
                    startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class)
                            .putExtra("moduleName", "委员学习")
                            .putExtra("className", typeName)
                            .putExtra("newspaper_id", model.article_id));
                    break;
            }
        }
    }

    private void adItemJumpLogic(ClassListEntity bannerBean) {
        int position = -1;
        // Same gate as contentItemJumpLogic. Here article_attr "1" to "8" maps to 0 to 7, every
        // target gets link_path as its id, and "6" opens link_path as a web page.
        if (bannerBean != null && !TextUtils.isEmpty(bannerBean.article_type) && !TextUtils.isEmpty(bannerBean.article_attr)) {
            switch (bannerBean.article_attr) {
                case "1":
                    // 新闻
                    position = 0;
                    break;
                case "2":
                    // 视频
                    position = 1;
                    break;
                case "3":
                    // 广播
                    position = 2;
                    break;
                case "4":
                    // 杂志
                    position = 3;
                    break;
                case "5":
                    // 报纸
                    position = 4;
                    break;
                case "6":
                    position = 5;
                    break;
                case "7":
                    position = 6;
                    break;
                case "8":
                    position = 7;
                    break;
            }
            switch (position) {
                case 0:
                    //新闻
                    startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                            .putExtra("articleId", bannerBean.link_path)
                            .putExtra("articleClassId", bannerBean.class_id)
                            .putExtra("articleModuleId", bannerBean.module_id));
                    break;
                case 1:
                    //视频
                    startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                            .putExtra("videoModuleId", bannerBean.module_id)
                            .putExtra("videoClassId", bannerBean.class_id)
                            .putExtra("videoId", bannerBean.link_path));

                    break;
                case 2:
                    //广播
                    startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                            .putExtra("theItemName", bannerBean.title)
                            .putExtra("theCoverUrl", bannerBean.article_image_list.get(0).article_image_path)
                            .putExtra("theItemModuleId", bannerBean.module_id)
                            .putExtra("theItemClassId", bannerBean.class_id)
                            .putExtra("theItemAudioId", bannerBean.link_path));
                    break;
                case 3:
                    //杂志
                    break;
                case 4:
                    //报纸
                    startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class)
                            .putExtra("newspaper_id", bannerBean.link_path));
                    break;
                case 5:
                    //网页链接
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra("theWebUrl", bannerBean.link_path));
                    break;
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Leaving the screen posts event code 24. onMessageEvent responds to that code by removing
        // the adapter's video player view.
        EventBusUtils.sendEvent(new Event<>(24));
    }

    // 接收事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event<String> event) {
        // Only code 24 is handled; other codes are ignored.
        switch (event.getCode()) {
            case 24:
                if (listAdapter != null) {
                    listAdapter.removeVideoPlayerView(true);
                }
                break;
        }
    }

    /**
     * 注册广播
     */
    private void initReceiver() {
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        // Registration needs an activity. Without one, no receiver is registered and audio state
        // changes do not reach this fragment.
        if (getActivity() != null) {
            getActivity().registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
        }
    }


    @Override
    public void onStop() {
        // The video player view is removed before the fragment stops, in the same way as for event
        // 24.
        if (listAdapter != null) {
            listAdapter.removeVideoPlayerView(true);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Teardown runs before super.onDestroyView. The presenter is detached so late results no
        // longer reach this view, the receiver from initListener is unregistered, and the adapter
        // is released.
        if (presenter != null) {
            presenter.detachView();
        }
        if (getActivity() != null) {
            getActivity().unregisterReceiver(statesReceiver);
        }
        if (listAdapter != null) {
            listAdapter.destroy();
        }
        super.onDestroyView();
    }
}
