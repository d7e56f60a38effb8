/*
 * Shows one news category as a paged, pull-to-refresh article list, with an optional banner header
 * and a floating sort button, and implements ItemNewsContract.View. newInstance stores the
 * category name, category id and module id as arguments. initData reads them, creates the
 * presenter and requests page 1 with the current orderType, and the contract callbacks
 * (updateDataList, updateBannerInfo, getBannerError, getDataError, closeAnimation, supportResult)
 * apply the results. pageNumber, totalPage and orderType are shared by the refresh, load-more,
 * sort and category-change paths, and each of these issues getDataByTypeId again. For the category
 * whose name equals FhfxUtil.mNewTypeOne, the list and banner ads are saved through ListDataSave
 * so that an instance built with setShowHis(true) can show them before fresh data arrives. Scroll
 * state, visibility, event bus codes and audio broadcasts keep the adapter's inline video player
 * in step with the shared audio control in MainActivity.cmc.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.patch.annotaion.Modify;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.BannerBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;
import com.cyrano.somnambulist.mvp.contract.news.ItemNewsContract;
import com.cyrano.somnambulist.mvp.presenter.news.ItemNewsPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.AdClassResourceListActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsArticleListAdapter;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.dialog.news.RobotSortDialogFragment;
import com.cyrano.somnambulist.ui.fragment.NewsFragment;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ListDataSave;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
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
 * The fragment itself implements the list, banner, adapter, audio, animation and sort-dialog
 * listener interfaces, so the one instance is the listener passed in initListener, startBanner,
 * setSelectedIcon, initReceiver and showRobotSortView.
 */
@BindEventBus
public class ItemNewsFragment extends BaseFragment implements ItemNewsContract.View,
        ViewPager.OnPageChangeListener, OnBannerListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, AudioStatesChangeListener, Animation.AnimationListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        RobotSortDialogFragment.ChoseRuleListener {

    /**
     * Argument keys that newInstance writes and initData reads back; changing a key on only one
     * side loses that value.
     */
    private static final String EXTRA_TYPE = "fragmentTypeName";
    private static final String EXTRA_ID = "fragmentResourceId";
    private static final String EXTRA_MODULE_ID = "fragmentModuleId";
    /*分类名称*/
    private String fragmentName;
    /**
     * Category id sent with every list request and replaced by changeContentById; content rows
     * also pass it as the class id when opening the video, audio and article pages.
     */
    private String categoryId;
    /**
     * Banner header views are assigned only when updateTopBannerView inflates layout_news_head, so
     * they stay null until a banner has been shown.
     */
    private Banner newsBanner;
    private TextView tvAdName;
    private TextView tvAdNumber;
    private View viewpos;
    private LinearLayout layLineIcon;
    private String moduleId;
    /**
     * When true, the saved list and banner are shown at once and the first refresh spinner is
     * skipped; it must be set before initData and initView read it.
     */
    private boolean showHis = false;
    /**
     * 数据分页参数
     */
    private int pageNumber = 1;
    /**
     * Last page number reported by PageInfo; it starts at 1, so load-more stops after the first
     * page until a page count arrives.
     */
    private int totalPage = 1;
    /**
     * Cover URLs for the banner, built from adList in the same order so a banner position selects
     * the matching BannerBean in onPageSelected and OnBannerClick.
     */
    private List<String> bannerList = new ArrayList<>();
    private boolean getAdSuccess = false;
    /*广告数据数组*/
    private List<BannerBean> adList = null;

    /**
     * Views bound from fragment_item_news through the Butter Knife annotations.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.img_robot_sort)
    ImageButton imgRobotSort;

    /**
     * Adapter created in initView; the callbacks below check it for null because some of them can
     * run before initView or after teardown.
     */
    private NewsArticleListAdapter itemAdapter;
    private ItemNewsPresenter mPaperPresenter;
    private AudioStatesReceiver statesReceiver;

    /*音频服务是否正在播放音频*/
    private short mMusicViewState = 0;

    /**
     * Created only in initData for the mNewTypeOne category, so for other categories it stays null
     * and nothing is saved or restored.
     */
    private ListDataSave listSave;

    /**
     * The three strings go into the arguments Bundle instead of fields, so they survive the system
     * recreating the fragment; initData reads them back.
     */
    public static ItemNewsFragment newInstance(String typeName, String resourceId, String moduleId) {
        ItemNewsFragment fragment = new ItemNewsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, typeName);
        args.putString(EXTRA_ID, resourceId);
        args.putString(EXTRA_MODULE_ID, moduleId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ItemNewsFragment setShowHis(boolean showHis) {
        this.showHis = showHis;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_news;
    }

    /**
     * Reads the arguments, requests page 1 of the list, and for the mNewTypeOne category prepares
     * the saved banner data that initView will show.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            fragmentName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
            moduleId = getArguments().getString(EXTRA_MODULE_ID);
        }
        mPaperPresenter = new ItemNewsPresenter(this);
        // With showHis the cached list is already on screen, so no spinner is started, but the
        // request below still goes out.
        if (mRefreshLayout != null && !showHis) {
            mRefreshLayout.setRefreshing(true);
        }
        // The first request uses pageNumber 1 and orderType, which is "1" unless a sort rule was
        // chosen earlier.
        mPaperPresenter.getDataByTypeId(moduleId, categoryId, pageNumber, orderType);
        // Only this category caches its list and banner, which is why listSave is created only
        // here.
        if (fragmentName.equals(FhfxUtil.mNewTypeOne)) {
            listSave = new ListDataSave(getContext(), "ItemNews");
            if (adList == null) {
                adList = new ArrayList<>();
            }
            if (showHis) {
                // Restores the ads saved under key "2" and replaces the empty list made above; if
                // the read gives null, the loop below is skipped and bannerList stays empty.
                adList = listSave.getDataBannerAdList("2");
            }
            // bannerList is rebuilt from each ad's cover so that it stays index-aligned with
            // adList.
            if (bannerList != null) {
                bannerList.clear();
            }
            if (adList != null) {
                for (BannerBean bannerBean : adList) {
                    bannerList.add(bannerBean.getAd_cover());
                }
            }
        }
    }

    /**
     * Builds the list adapter and fills it with the list saved under key "1" when showHis is set
     * and the cache holds data; otherwise the adapter starts empty.
     */
    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // listSave exists only after initData ran for the mNewTypeOne category, so every other
        // category takes the empty branch here.
        if (showHis && listSave != null && listSave.getDataList("1") != null) {
            itemAdapter = new NewsArticleListAdapter(listSave.getDataList("1"), MainActivity.cmc);
        } else {
            itemAdapter = new NewsArticleListAdapter(null, MainActivity.cmc);
        }
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setLinearLayoutManager(layoutManager);
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mStatusView.showContent();
        // Registers for audio state broadcasts; onDestroyView unregisters the same receiver.
        initReceiver();

        // Shows any restored banner; with an empty bannerList, startBanner removes the header
        // instead.
        if (bannerList != null && fragmentName.equals(FhfxUtil.mNewTypeOne)) {
            startBanner(bannerList);
        }
    }

    /**
     * Makes sure the header exists, then configures and starts the carousel; a null or empty list
     * removes any existing header through updateTopBannerView(false).
     */
    private void startBanner(List<String> bannerList) {
        if (bannerList != null && !bannerList.isEmpty()) {
            updateTopBannerView(true);
            newsBanner.setBannerStyle(1);
            //ImageLoader
            newsBanner.setImageLoader(new MyLoader());
            //设置图片网址或地址的集合
            newsBanner.setImages(bannerList);
            //设置轮播的动画效果
            newsBanner.setBannerAnimation(Transformer.Default);
            // Each slide stays for 3000 ms before auto-play moves on.
            newsBanner.setDelayTime(3000);
            newsBanner.isAutoPlay(true);
            newsBanner.setBannerStyle(-1);
            // Page changes reach onPageSelected, which updates the caption and counter, and clicks
            // reach OnBannerClick.
            newsBanner.setOnPageChangeListener(this);
            newsBanner.setVisibility(View.VISIBLE);
            newsBanner.setOnBannerListener(this).start();
        } else {
            updateTopBannerView(false);
        }
    }

    /**
     * Keeps at most one banner header. If a header is present, true keeps it and false clears it.
     * If none is present, false does nothing and true inflates layout_news_head and binds the
     * banner fields. It does nothing before the adapter exists.
     */
    private void updateTopBannerView(boolean visibility) {
        if (itemAdapter == null) {
            return;
        }
        LinearLayout headerLayout = itemAdapter.getHeaderLayout();
        if (headerLayout != null && headerLayout.getChildCount() > 0) {
            if (visibility) {
                return;
            }
            headerLayout.removeAllViews();
            return;
        }

        if (!visibility) {
            return;
        }

        // Inflated with the list as parent but not attached to it, so the adapter can own the view
        // as its header.
        View headScrollView = LayoutInflater.from(App.getmContext())
                .inflate(R.layout.layout_news_head, mRecyclerView, false);
        newsBanner = headScrollView.findViewById(R.id.news_banner);
        tvAdName = headScrollView.findViewById(R.id.tv_ad_name);
        tvAdNumber = headScrollView.findViewById(R.id.tv_ad_number);
        viewpos = headScrollView.findViewById(R.id.viewpos);
        layLineIcon = headScrollView.findViewById(R.id.lay_line_icon);
        itemAdapter.setHeaderView(headScrollView);
        // The indicator's layout params are kept so that onAnimationEnd and setSelectedIcon can
        // change its width later.
        linearParams = (LinearLayout.LayoutParams) viewpos.getLayoutParams();
    }

    /**
     * positions holds the last selected banner index: setSelectedIcon compares against it to
     * choose the slide direction, and onAnimationEnd sizes the indicator from it.
     */
    private TranslateAnimation animation;
    private LinearLayout.LayoutParams linearParams;
    private int positions = 0;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Widens the indicator by 10 for each index from a base of 55; for example, index 3 gives 3 *
     * 10 + 55 = 85 pixels.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        linearParams.width = positions * 10 + 55;
        viewpos.setLayoutParams(linearParams);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Connects the adapter, refresh, scroll and sort listeners; it dereferences itemAdapter, so it
     * must run after initView has created it.
     */
    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnItemChildClickListener(this);
        // Load-more is tied to mRecyclerView so the adapter calls onLoadMoreRequested as the list
        // nears its end.
        itemAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // An idle list brings back the sort button and any hidden audio control; dragging
                // or settling hides them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当不滑动时
                    onScrollStop();
                } else {
                    onScrolling();
                }

                // On every scroll state change, including when the list comes to rest, the
                // inline video player is removed once its row leaves the visible range
                // between the first and last visible positions.
                if (itemAdapter.getmLastPlayPosition() < ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()
                        || itemAdapter.getmLastPlayPosition() > ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {

                    itemAdapter.removeVideoPlayerView(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        imgRobotSort.setOnClickListener(this);
    }

    /**
     * preventFastClick runs before the id check, so it applies to every view routed here;
     * currently that is only the sort button.
     */
    @Override
    public void onClick(View view) {
        FhfxUtil.preventFastClick(view);
        if (view.getId() == R.id.img_robot_sort) {
            showRobotSortView();
        }
    }

    /**
     * The last rule pair chosen in the sort dialog, passed to the next dialog so it opens on the
     * current choice; both are null until the first choice.
     */
    private String lastRule, lastRuleChild;

    /**
     * Opens the sort dialog only when the parent is a NewsFragment, because the dialog needs that
     * parent's getTypeViewBottom value; otherwise the tap does nothing.
     */
    private void showRobotSortView() {
        // 在这里添加筛选的回调事件
        if (getParentFragment() instanceof NewsFragment) {
            RobotSortDialogFragment dialog = RobotSortDialogFragment.newInstance(
                    ((NewsFragment) getParentFragment()).getTypeViewBottom(), lastRule, lastRuleChild);
            dialog.setRuleListener(this).show(getChildFragmentManager(), "robot");
        }
    }

    /**
     * Sort code sent with every list request; "1" is the default, and choseRule maps the other
     * rules to "2" through "7".
     */
    private String orderType = "1";

    /**
     * Maps the dialog's rule and direction to a sort code. ruleChoseOne picks the lower code of
     * each pair and any other child picks the higher one; for example, ruleSupport with
     * ruleChoseOne gives "4" and otherwise "5". An unknown rule falls back to "1".
     */
    @Override
    public void choseRule(String rule, String ruleChild) {
        lastRule = rule;
        lastRuleChild = ruleChild;
        Log.e(">>>>>", "choseRule: " + rule + "  " + ruleChild);
        String orderType = "1";
        switch (rule) {
            case "ruleDefault": // 默认排序
                orderType = "1";
                break;
            case "ruleClick":
                orderType = "ruleChoseOne".equals(ruleChild) ? "2" : "3";
                break;
            case "ruleSupport":
                orderType = "ruleChoseOne".equals(ruleChild) ? "4" : "5";
                break;
            case "ruleTime":
                orderType = "ruleChoseOne".equals(ruleChild) ? "6" : "7";
                break;
        }
        // Reloads from page 1 only when the code changed, so choosing the same sort again sends no
        // request.
        if (!orderType.equals(this.orderType)) {
            this.orderType = orderType;
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
            }
            onRefresh();
        }
    }

    private boolean isVisible = false;

    /**
     * When the page becomes visible, posts event code 15 with the adapter's chapters, or null
     * before the adapter exists. When it is hidden, removes any inline video so no player view
     * stays attached off screen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible) {
            EventBusUtils.sendEvent(new Event<>(15,
                    itemAdapter != null ? itemAdapter.getChapters() : null));
        } else {
            if (itemAdapter != null)
                itemAdapter.removeVideoPlayerView(true);
        }
    }

    /**
     * Event code 23 removes the inline video and other codes are ignored; onMessageEvent does the
     * same for code 24.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVideoView(Event<String> stringEvent) {
        if (stringEvent.getCode() == 23
                && itemAdapter != null) {
            itemAdapter.removeVideoPlayerView(true);
        }
    }

    /**
     * Only failures on later pages show a toast; a first-page failure instead shows the empty
     * state if the list holds nothing.
     */
    @Override
    public void getDataError(boolean isFirstPage, int page, String errorMsg) {
        LogUtils.e(errorMsg);
        if (!isFirstPage) {
            ToastStaticUtils.showShortMessage(errorMsg);
        }
        // Rolls back the page counter that onLoadMoreRequested advanced, but only when the failed
        // page is the latest one. For example, a failure on page 3 with pageNumber 3 sets it to 2,
        // so the next load-more retries page 3; page 1 is never decremented.
        if (page == pageNumber && pageNumber > 1) {
            pageNumber--;
        }
        if (page == 1 && mStatusView != null && itemAdapter != null) {
            if (itemAdapter.getData().isEmpty())
                mStatusView.showEmpty();
        }
    }

    /**
     * Stops the refresh spinner and ends the load-more footer's loading state; nothing happens
     * once the refresh layout is gone.
     */
    @Override
    public void closeAnimation() {
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            if (itemAdapter != null) {
                itemAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Ignores results once the activity is finishing. Page 1 replaces the rows and later pages
     * append. When the page reaches the server's total, load-more is marked ended; for example,
     * with a total of 4, page 4 ends it.
     */
    @Override
    public void updateDataList(int page, List<NewsArticleListItemBean> resultList, PageInfo pageInfo) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout != null && itemAdapter != null && mStatusView != null) {
            if (pageInfo != null) {
                totalPage = pageInfo.getTotal_page_num();
                if (page >= totalPage) {
                    itemAdapter.loadMoreEnd();
                }
            }
            if (page == 1) {
                itemAdapter.setNewData(resultList);
            } else {
                itemAdapter.addData(resultList);
            }
            if (itemAdapter.getData().size() > 0) {
                mStatusView.showContent();
            } else {
                mStatusView.showEmpty();
            }
            boolean isVisible = this.isVisible;

            // Saves the whole adapter list under key "1", not only this page, so a showHis
            // instance restores every row loaded so far.
            if (listSave != null && resultList != null && fragmentName.equals(FhfxUtil.mNewTypeOne)) {
                listSave.setDataList("1", itemAdapter.getData());
            }
        }
    }

    /**
     * Copies the new ads into its own adList instead of keeping the passed list, rebuilds the
     * index-aligned bannerList, restarts the banner, and caches the ads under key "2" when
     * listSave exists.
     */
    @Override
    public void updateBannerInfo(List<BannerBean> adList) {
        if (this.adList == null) {
            this.adList = new ArrayList<>();
        }
        this.adList.clear();
        this.adList.addAll(adList);
        bannerList.clear();
        for (BannerBean bannerBean : this.adList) {
            bannerList.add(bannerBean.getAd_cover());
        }
        startBanner(bannerList);
        if (listSave != null && this.adList != null) {
            listSave.setDataBannerAdList("2", this.adList);
        }
    }

    /**
     * Replaces the banner with one default image from AppInfoManager, plus a matching BannerBean
     * with link type "7", so that index 0 still resolves to an item in OnBannerClick.
     */
    @Override
    public void getBannerError() {
        if (bannerList == null) {
            return;
        }
        bannerList.clear();
        if (adList == null) {
            adList = new ArrayList<>();
        }
        adList.clear();
        BannerBean bean = new BannerBean();
        bean.setAd_cover(AppInfoManager.getAppDefaultBannerUrl());
        bean.setLink_type("7");
        adList.add(bean);
        bannerList.add(AppInfoManager.getAppDefaultBannerUrl());
        startBanner(bannerList);
    }

    /**
     * Updates the liked row in place instead of reloading. isLight marks the row liked and adds
     * one to its count string, so "12" becomes "13"; otherwise only the flag is cleared. Positions
     * past the end of the list are ignored.
     */
    @Override
    public void supportResult(int position, boolean isLight, boolean isOldFabulous, String msg) {
        if (itemAdapter == null || itemAdapter.getData().size() <= position) {
            return;
        }
        NewsArticleListItemBean articleListItemBean = itemAdapter.getData().get(position);
        if (isLight) {
            articleListItemBean.setIsSupport(1);
            articleListItemBean.setSupportCount(String.valueOf(Integer.valueOf(articleListItemBean.getSupportCount()) + 1));
        } else {
            articleListItemBean.setIsSupport(0);
        }
        // Adapter positions count header rows, so the header count is added to the data index; the
        // bean is passed as a payload for a partial rebind.
        itemAdapter.notifyItemChanged(position + itemAdapter.getHeaderLayoutCount(), articleListItemBean);
    }

    /**
     * Updates the counter and indicator, then shows the selected ad's name as the caption, or
     * hides the caption when there are no ads. An index past the end of adList is caught and only
     * logged, which leaves the previous caption in place.
     */
    @Override
    public void onPageSelected(int position) {
        if (layLineIcon != null) {
            setSelectedIcon(position);
        }
        if (adList == null || adList.isEmpty()) {
            if (tvAdName.getVisibility() == View.VISIBLE) {
                tvAdName.setVisibility(View.GONE);
            }
            return;
        }
        try {
            String adName = adList.get(position).getAd_name();
            tvAdName.setText(FhfxUtil.createSongTypeText(adName, false, 1.5));
            if (tvAdName.getVisibility() == View.GONE) {
                tvAdName.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the ad at the clicked index to ViewUtil.bannerAdItemClick; the size check skips
     * positions outside adList, so with 2 ads only positions 0 and 1 act.
     */
    @Override
    public void OnBannerClick(int position) {
        if (adList == null || adList.size() == 0) {
            return;
        }
        if (adList.size() - 1 >= position) {
            BannerBean bean = adList.get(position);
            ViewUtil.bannerAdItemClick(getContext(), bean);
        }
    }

    /**
     * Shows the index counted from 1 and padded to two digits, so position 4 shows "05", then
     * nudges the counter 3 units left or right depending on whether the index went down or up.
     */
    private void setSelectedIcon(int position) {
        tvAdNumber.setText(String.format(Locale.CHINA, "%02d", position + 1));
        if (position < positions) {
            animation = new TranslateAnimation(0, -3, 0, 0);
        } else {
            animation = new TranslateAnimation(0, 3, 0, 0);
        }
        animation.setDuration(200);
        animation.setAnimationListener(this);
        // positions must be updated before the animation ends, because onAnimationEnd reads it to
        // size the indicator.
        positions = position;
        // Index 0 skips the animation and sets the indicator straight to the base width 55, the
        // same value onAnimationEnd gives for 0.
        if (position != 0) {
            tvAdNumber.startAnimation(animation);
        } else {
            linearParams.width = 55;
            viewpos.setLayoutParams(linearParams);
        }
    }

    /**
     * Rows of item type 3 are ads and go to adItemJumpLogic without analytics; every other row is
     * recorded with DataAnalysisUtils and then opened by contentItemJumpLogic.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        FhfxUtil.preventFastClick(view, 200);
        NewsArticleListItemBean articleListItemBean = itemAdapter.getData().get(position);
        // 3 为广告条目
        if (articleListItemBean.getItemType() == 3) {
            adItemJumpLogic(articleListItemBean);
            return;
        }
        DataAnalysisUtils.actionCollection("articleClick", "新闻", fragmentName,
                articleListItemBean.getArticleId());
        contentItemJumpLogic(articleListItemBean);

    }

    /**
     * For ad rows, articleAttr "1" to "6" map to jump codes 0 to 5 and "9" maps to 8, while "7",
     * "8" and unmatched values stay -1, so nothing opens. Targets use getLink_path as the id or
     * URL; for example, attr "6" gives code 5 and opens that path in WebViewActivity.
     */
    @Modify
    private void adItemJumpLogic(NewsArticleListItemBean item) {
        if (item == null
                || TextUtils.isEmpty(item.getArticleType())
                || TextUtils.isEmpty(item.getArticleAttr())) {
            return;
        }
        // 跳转类型 0-文章,1-视频,2-音频,3-新报纸,4-报纸,5-外部链接,6-资源列表页,7-当前栏目(无），8广告块级资源列表
        int attr = -1;
        switch (item.getArticleAttr()) {
            case "1":
                attr = 0;
                break;
            case "2":
                attr = 1;
                break;
            case "3":
                attr = 2;
                break;
            case "4":
                attr = 3;
                break;
            case "5":
                attr = 4;
                break;
            case "6":
                attr = 5;
                break;
            case "7":
                break;
            case "8":
                break;
            case "9":
                attr = 8;
                break;
        }
        Intent intent;
        switch (attr) {
            case 0:
                intent = new Intent(getContext(), NewsArticleReadDetailsActivity.class);
                intent.putExtra("articleId", item.getLink_path());
                intent.putExtra("articleClassId", item.getClassId());
                intent.putExtra("articleModuleId", item.getModuleId());
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(getContext(), NewspaperVideoDetailsActivity.class);
                intent.putExtra("videoModuleId", item.getModuleId());
                intent.putExtra("videoClassId", item.getClassId());
                intent.putExtra("videoId", item.getLink_path());
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(getContext(), NewsAudioDetailActivity.class);
                intent.putExtra("theItemName", item.getTitle());
                // The audio page takes the first image's path as its cover, so the row needs at
                // least one entry in its image list.
                intent.putExtra("theCoverUrl", item.getArticleImageList().get(0).getArticleImagePath());
                intent.putExtra("theItemModuleId", item.getModuleId());
                intent.putExtra("theItemClassId", item.getClassId());
                intent.putExtra("theItemAudioId", item.getLink_path());
                startActivity(intent);
                break;
            case 3:

                break;
            case 4:
                intent = new Intent(getContext(), NewspaperArticleReadDetailsActivity.class);
                intent.putExtra("newspaper_id", item.getLink_path());
                startActivity(intent);
                break;
            case 5:
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("theWebUrl", item.getLink_path()));
                break;
            case 6:

                break;
            case 7:

                break;
            case 8:
                startActivity(new Intent(getContext(), AdClassResourceListActivity.class)
                        .putExtra("classId", item.getLink_path())
                        .putExtra("className", item.getTitle())
                        .putExtra("classModuleId", item.getModuleId()));
                break;
        }

    }


    /**
     * Moves this fragment to another category and module without recreating it: clears the ads,
     * banner header and rows, resets to page 1, and requests the new data with the current sort.
     */
    public void changeContentById(String categoryId, String moduleId) {
        this.categoryId = categoryId;
        this.moduleId = moduleId;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        if (itemAdapter != null) {
            if (adList != null) {
                adList.clear();
            }
            if (bannerList != null) {
                bannerList.clear();
            }
            LinearLayout headerLayout = itemAdapter.getHeaderLayout();
            // The old header layout is removed so the previous category's banner does not stay
            // above the new category's rows.
            if (headerLayout != null && headerLayout.getChildCount() > 0) {
                itemAdapter.removeHeaderView(headerLayout);
            }
            itemAdapter.setNewData(null);
        }
        pageNumber = 1;
        if (mPaperPresenter != null) {
            mPaperPresenter.getDataByTypeId(moduleId, this.categoryId, pageNumber, orderType);
        }
    }


    /**
     * Content rows use a different articleAttr mapping than ad rows: "2" opens the video page, "3"
     * the audio page and "5" the newspaper article, "4" opens nothing, and "1" or any other value
     * reaches the default article reader. Ids come from getArticleId and the class id from this
     * fragment's categoryId.
     */
    private void contentItemJumpLogic(NewsArticleListItemBean item) {
        if (item == null
                || TextUtils.isEmpty(item.getArticleType())
                || TextUtils.isEmpty(item.getArticleAttr())) {
            return;
        }
        int attr = -1;
        switch (item.getArticleAttr()) {
            case "1":
                attr = 4;
                break;
            case "2":
                attr = 0;
                break;
            case "3":
                attr = 1;
                break;
            case "4":
                attr = 2;
                break;
            case "5":
                attr = 3;
                break;
        }

        Intent intent;
        switch (attr) {
            case 0:
                intent = new Intent(getContext(), NewspaperVideoDetailsActivity.class);
                intent.putExtra("videoModuleId", item.getModuleId());
                intent.putExtra("videoClassId", categoryId);
                intent.putExtra("videoId", item.getArticleId());
                startActivity(intent);
                break;

            case 1:
                intent = new Intent(getContext(), NewsAudioDetailActivity.class);
                intent.putExtra("theItemName", item.getTitle());
                intent.putExtra("theCoverUrl", item.getArticleImageList().get(0).getArticleImagePath());
                intent.putExtra("theItemModuleId", item.getModuleId());
                intent.putExtra("theItemClassId", categoryId);
                intent.putExtra("theItemAudioId", item.getArticleId());
                startActivity(intent);
                break;

            case 2:
                break;

            case 3:
                intent = new Intent(getContext(), NewspaperArticleReadDetailsActivity.class);
                intent.putExtra("moduleName", "新闻");
                intent.putExtra("className", fragmentName);
                intent.putExtra("newspaper_id", item.getArticleId());
                startActivity(intent);
                break;

            default:
                intent = new Intent(getContext(), NewsArticleReadDetailsActivity.class);
                intent.putExtra("moduleName", "新闻");
                intent.putExtra("className", fragmentName);
                intent.putExtra("articleId", item.getArticleId());
                intent.putExtra("articleClassId", categoryId);
                intent.putExtra("articleModuleId", item.getModuleId());
                startActivity(intent);
               break;
        }
    }

    /**
     * Child clicks require a logged-in user; if judgeLogin returns false, handling ends before any
     * row is read.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (getFragmentManager() == null || getActivity() == null
        ) {
            return;
        }
        if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
            return;
        }
        final NewsArticleListItemBean articleListItemBean = itemAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_state:
                // For the play icon, a different file loads the adapter's chapters into the shared
                // player and starts at the chapter whose file name matches, or at index 0 if none
                // matches. The same file toggles between pausing, which also closes the control,
                // and resuming from the saved position.
                List<Chapter> dataList = itemAdapter.getChapters();
                String httpFileName = articleListItemBean.getMp3HttpFile();
                if (!httpFileName.equals(MainActivity.cmc.getAudioControl().getPlayUrl())) {
                    MainActivity.cmc.setUrl(categoryId, dataList, null);
                    int index = 0;
                    for (int i = 0; i < dataList.size(); i++) {
                        if (TextUtils.equals(httpFileName, dataList.get(i).getHttp_file_name())) {
                            index = i;
                            break;
                        }
                    }
                    MainActivity.cmc.getAudioControl().audioStart(index);
                    MainActivity.cmc.CustomViewControlStart(false);
                } else {
                    if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                        MainActivity.cmc.getAudioControl().audioPause();
                        MainActivity.cmc.close();
                    } else {
                        MainActivity.cmc.CustomViewControlStart(false);
                        if (MainActivity.cmc.getAudioControl().getPlayPosition() != 0) {
                            MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition());
                        } else {
                            MainActivity.cmc.getAudioControl().audioStart();
                        }
                        MainActivity.cmc.audioPlayName(
                                MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                    }
                }
                break;
            // For the like button, a row that is already liked only disables the view; otherwise a
            // support request with type "1" goes out, and the fragment applies its outcome in
            // supportResult.
            case R.id.relativeLayout2:
                if (articleListItemBean.getIsSupport() == 1) {
                    view.setEnabled(false);
                    return;
                }
                FhfxUtil.preventFastClick(view);
                if (AppInfoManager.judgeLogin(getFragmentManager(), getContext())) {
                    // 点赞
                    mPaperPresenter.support(position, articleListItemBean.getArticleId(), articleListItemBean.getArticleAttr(), "1");
                }
                break;
            // Removes the row from the adapter's own list and resets the list, so it leaves the
            // screen without a server call.
            case R.id.tv_close:
                List data = adapter.getData();
                data.remove(position);
                itemAdapter.setNewData(data);
                break;
        }
    }

    /**
     * Advances the page and requests it. If that would pass totalPage, the counter is rolled back
     * and the footer shows the end; for example, page 3 of 3 becomes 4, returns to 3 and stops.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNumber++;
        if (pageNumber > totalPage) {
            pageNumber--;
            if (itemAdapter != null) {
                itemAdapter.loadMoreComplete();
                itemAdapter.loadMoreEnd();
            }
            return;
        }
        mPaperPresenter.getDataByTypeId(moduleId, categoryId, pageNumber, orderType);
    }

    /**
     * Asks a NewsFragment parent to refresh its types as well, then reloads page 1 with the
     * current sort, closes any video and scrolls to the top; choseRule also uses this path to
     * apply a new sort.
     */
    @Override
    public void onRefresh() {
        if (getParentFragment() != null && getParentFragment() instanceof NewsFragment) {
            ((NewsFragment) getParentFragment()).refreshType();
        }
        pageNumber = 1;
        mPaperPresenter.getDataByTypeId(moduleId, categoryId, pageNumber, orderType);
        if (itemAdapter != null) {
            itemAdapter.closeVideoPlayer();
        }
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Shows the sort button again and, if scrolling hid the audio control, reopens it, passing
     * true for state 2 and false for state 1. If the control is already showing, mMusicViewState
     * is left unchanged.
     */
    private void onScrollStop() {
        if (imgRobotSort != null)
            imgRobotSort.setVisibility(View.VISIBLE);
        if (mMusicViewState != 0 && MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
            if (MainActivity.cmc.isShow()) {

            } else {
                if (mMusicViewState == 2) {
                    MainActivity.cmc.CustomViewControlStart(true);
                } else {
                    MainActivity.cmc.CustomViewControlStart(false);
                }
                mMusicViewState = 0;
            }
        }
    }

    /**
     * 滑动中
     */
    private void onScrolling() {
        // Hides the sort button while keeping its space, and closes a showing audio control,
        // recording whether audio was playing so onScrollStop can restore it. If the control was
        // not showing, the state is left untouched.
        if (imgRobotSort != null)
            imgRobotSort.setVisibility(View.INVISIBLE);
        if (MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                this.mMusicViewState = 2;
            } else {
                this.mMusicViewState = 1;
            }
        }
    }

    /**
     * The receiver is registered on the activity, not the fragment, so onDestroyView must
     * unregister it through the same activity.
     */
    private void initReceiver() {
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        if (getActivity() != null) {
            getActivity().registerReceiver(statesReceiver,
                    new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
        }
    }

    /**
     * Required by AudioStatesChangeListener; this list does not react to these three audio
     * callbacks.
     */
    @Override
    public void audioPlayName(String sources) {

    }

    @Override
    public void audioTotalTimeChange(int time) {

    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }

    /**
     * A playStart state removes the inline video so it is torn down when audio starts; every state
     * then rebinds all rows.
     */
    @Override
    public void audioStatesChange(String state, String... positions) {
        if (itemAdapter != null) {
            if ("playStart".equals(state)) {
                itemAdapter.removeVideoPlayerView(true);
            }
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Banner image loader that loads each path with Glide into the slide and shows
     * ic_banner_default until the image arrives.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.drawable.ic_banner_default)).into(imageView);
        }
    }

    /**
     * Unregisters the receiver added in initReceiver and releases adapter resources before the
     * base view teardown.
     */
    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            getActivity().unregisterReceiver(statesReceiver);
        }
        if (itemAdapter != null) {
            itemAdapter.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Removes the inline video whenever the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (itemAdapter != null) {
            itemAdapter.removeVideoPlayerView(true);
        }
    }

    /**
     * Left empty; loading starts in initData.
     */
    @Override
    public void lazyLoadData() {

    }

    /**
     * Code 24 is also the event this fragment posts in onSupportInvisible, so a fragment that goes
     * out of view clears its own inline video, as does any other subscriber to code 24.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event<String> updateEvent) {
        if (updateEvent.getCode() == 24
                && itemAdapter != null) {
            itemAdapter.removeVideoPlayerView(true);
        }
    }

    /**
     * Runs after the fragment has been covered, and posts code 24 so that onMessageEvent removes
     * the inline video.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Fragment 被遮盖在下面之后执行
        EventBusUtils.sendEvent(new Event<>(24));
    }
}
