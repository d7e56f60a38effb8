/*
 * Shows a paged list of story items for one category, with an optional ad banner as the list
 * header, and lets the user open items or play their audio through the shared player
 * MainActivity.cmc. initData reads the type and category from the arguments and asks
 * StoryFragmentPresenter for page 1. The presenter answers through updateList, getListDataError,
 * updateAdBanner, getBannerError and closeAnimation. Pull-to-refresh resets the page field to 1
 * and load-more increments it, so the field names the last requested page. Scrolling hides the
 * floating player and brings it back when scrolling stops, and an audio-state broadcast receiver
 * redraws the list.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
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
import com.cyrano.somnambulist.mvp.contract.member.StoryFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.member.StoryFragmentPresenter;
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

@BindEventBus
public class StoryFragment extends BaseFragment
        implements StoryFragmentContract.View, BaseQuickAdapter.OnItemClickListener,
        OnBannerListener, ViewPager.OnPageChangeListener, BaseQuickAdapter.RequestLoadMoreListener,
        Animation.AnimationListener,AudioStatesChangeListener {
    /**
     * Handed to every PatchProxy.proxy call in this class. Each method runs its own body only when
     * the returned result does not report isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument keys written by newInstance and read back by initData.
     */
    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    private static final String RESOURCE_TYPE = "5";
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.lay_news_head)
    ConstraintLayout layTop;

    /**
     * Header views bound by updateTopBannerView from the inflated layout_news_head. They stay null
     * until a non-empty banner list arrives.
     */
    private Banner newsBanner;
    private TextView tvAdName;
    private TextView tvAdNumber;
    /**
     * Indicator bar under the banner. Its width is set from linearParams in setSelectedIcon and
     * onAnimationEnd.
     */
    private View viewpos;
    private LinearLayout layLineIcon;
    private LinearLayout laySmallIcon;

    private String typeName;
    private String categoryId;
    private StoryArticleListAdapter listAdapter;

    private TranslateAnimation animation;
    private LinearLayout.LayoutParams linearParams;

    /**
     * Last requested page, counted from 1. onRefresh resets it, onLoadMoreRequested increments it,
     * and getListDataError steps it back when the newest page fails.
     */
    private int page = 1;
    private View headView;
    /**
     * Cover URLs built in the same order as adList, so one banner position indexes both lists.
     */
    private List<String> bannerList = new ArrayList<>();
    private boolean getAdSuccess = false;
    /**
     * Ad entries behind the banner. It is null until updateAdBanner or getBannerError first fills
     * it, and OnBannerClick and onPageSelected check for that.
     */
    private List<BannerBean> adList = null;
    /**
     * Index of the last selected banner page. setSelectedIcon uses it to pick the slide direction,
     * and onAnimationEnd uses it to size the bar.
     */
    int positions = 0;
    private AudioStatesReceiver statesReceiver;
    private StoryFragmentPresenter presenter;

    /**
     * Stores type and resourceId in the argument bundle under EXTRA_TYPE and EXTRA_ID. Like every
     * method here, it first calls PatchProxy.proxy with its arguments, and a supported result is
     * returned in place of running the body.
     */
    public static StoryFragment newInstance(String type, String resourceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, resourceId}, null, changeQuickRedirect, true, 3677, new Class[]{String.class, String.class}, StoryFragment.class);
        if (result.isSupported) {
            return (StoryFragment) result.result;
        }
        StoryFragment fragment = new StoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ID, resourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_story;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3678, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without arguments, typeName and categoryId stay null, and the first request is still
        // sent with a null category.
        if (getArguments() != null) {
            typeName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
        }
        // The presenter is kept in a field because refresh, load-more and onDestroyView use the
        // same instance.
        presenter = new StoryFragmentPresenter(this);
        presenter.attachView(this);
        presenter.getStoryHomeData(categoryId, page);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //设置刷新样式
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with no data; updateList fills it once the presenter responds.
        listAdapter = new StoryArticleListAdapter(this, null, MainActivity.cmc);
        listAdapter.setLinearLayoutManager(manager);
        mRecyclerView.setAdapter(listAdapter);
        mRefreshLayout.setEnabled(true);

        // Binds load-more to the RecyclerView, so the adapter calls onLoadMoreRequested when the
        // list end is reached.
        listAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The fixed top header stays hidden and the empty state shows until the first result
        // arrives.
        layTop.setVisibility(View.GONE);
        mStatusView.showEmpty();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The receiver registered here is unregistered in onDestroyView.
        initReceiver();
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3706, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Resetting to 1 makes updateList replace the rows instead of appending them.
                page = 1;
                presenter.getStoryHomeData(categoryId, page);
            }
        });

        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3707, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Child clicks need both a fragment manager and an activity, plus a logged-in user
                // per AppInfoManager.judgeLogin. Otherwise the click is dropped.
                if (getFragmentManager() != null && getActivity() != null) {
                    if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
                        return;
                    }
                } else {
                    return;
                }
                switch (view.getId()) {
                    // The play button compares the row's mp3 URL with the player's current URL. A
                    // different URL loads a new playlist, and the same URL toggles pause and
                    // resume.
                    case R.id.img_state:
                        ClassListEntity entity = listAdapter.getData().get(position);
                        List<Chapter> chapters = listAdapter.getChapters();
                        String path = entity.mp3_http_file;
                        int playItem = 0;
                        // The new playlist is the adapter's whole chapter list, keyed
                        // "categoryId-typeName", and playback starts at the chapter whose URL
                        // matches this row. Example: chapter URLs a, b, c and row path b give
                        // playItem 1; with no match it starts at 0.
                        if (!path.equals(MainActivity.cmc.getAudioControl().getPlayUrl())) {
                            //更新了路径
                            MainActivity.cmc.setUrl(categoryId + "-" + typeName, chapters, null);
                            for (int i = 0; i < chapters.size(); i++) {
                                if (TextUtils.equals(path, chapters.get(i).getHttp_file_name())) {
                                    playItem = i;
                                    break;
                                }
                            }
                            MainActivity.cmc.getAudioControl().audioStart(playItem);
                            //在自定义控制器上显示
                            MainActivity.cmc.CustomViewControlStart(false);
                        } else {
                            //播放或者暂停
                            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                                //执行暂停操作
                                MainActivity.cmc.getAudioControl().audioPause();
                                MainActivity.cmc.close();
                            } else {
                                //在小视图上显示
                                MainActivity.cmc.CustomViewControlStart(false);
                                // A nonzero saved position resumes at that point; otherwise
                                // audioStart() is called without arguments. The chapter name is
                                // then pushed to the controller.
                                if (MainActivity.cmc.getAudioControl().getPlayPosition() != 0) {
                                    MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition());
                                } else {
                                    MainActivity.cmc.getAudioControl().audioStart();
                                }
                                MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                            }
                        }
                        break;
                    // Removes the row from the adapter's backing list and redraws the whole list.
                    case R.id.tv_close:
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 3708, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE; every other state counts as
                // scrolling.
                if (newState == 0) { // 判断滚动是否停止
                    onScrollStop();
                } else {
                    onScrolling();
                }
            }
        });
    }

    /**
     * Records what onScrolling hid: 0 means nothing to restore, 1 means the player was paused, and
     * 2 means it was playing. onScrollStop passes true to CustomViewControlStart for 2 and false
     * for 1.
     */
    private short mMusicViewState = 0;

    public void onScrollStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3681, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restores the controller only if scrolling hid it and it is not already shown again. The
        // state is then reset to 0 so later stops do nothing.
        if (mMusicViewState != 0) {
            if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
                if (!MainActivity.cmc.isShow()) {
                    if (2 == mMusicViewState)
                        MainActivity.cmc.CustomViewControlStart(true);
                    else
                        MainActivity.cmc.CustomViewControlStart(false);
                    mMusicViewState = 0;
                }
            }
        }
    }

    public void onScrolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the controller only while it is visible and records whether audio was playing, so
        // onScrollStop can bring it back the same way.
        if(MainActivity.cmc.isShow()) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Lazy loading does not fetch data here; it only stops a running refresh spinner.
        closeAnimation();
    }

    /**
     * Image loader for the banner. Each path is turned into text with String.valueOf before
     * loading.
     */
    private class MyLoader extends ImageLoader {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (PatchProxy.proxy(new Object[]{context, path, imageView}, this, changeQuickRedirect, false, 3709, new Class[]{Context.class, Object.class, ImageView.class}, Void.TYPE).isSupported) {
                return;
            }
            ImageLoadUtil.loadJustUrl(String.valueOf(path), imageView);
        }
    }

    /**
     * An empty or null list removes the header. Otherwise updateTopBannerView(true) must run
     * first, because it binds newsBanner and the other header views used below.
     */
    private void startBanner(List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3684, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list == null || list.isEmpty()) {
            updateTopBannerView(false);
            return;
        }


        updateTopBannerView(true);

        //设置banner样式
        newsBanner.setBannerStyle(1);
        //设置图片加载器
        newsBanner.setImageLoader(new MyLoader());
        //设置图片集合
        newsBanner.setImages(list);
        //设置banner动画效果
        newsBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        newsBanner.setDelayTime(3000);
        //设置自动轮播
        newsBanner.isAutoPlay(true);
        newsBanner.setBannerStyle(-1);
        // 设置viewpage的滚动事件
        newsBanner.setOnPageChangeListener(this);

        // After this the banner autoplays every 3000 ms, reports page changes to onPageSelected
        // and clicks to OnBannerClick.
        newsBanner.setVisibility(View.VISIBLE);
        //banner设置点击事件
        newsBanner.setOnBannerListener(this).start();
    }

    @Override
    public void OnBannerClick(int position) {
        // Banner positions beyond adList are ignored. Example: with 3 ads, position 3 fails 2 >= 3
        // and nothing opens.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3685, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (adList == null || adList.size() == 0) {
            return;
        }
        if (adList.size() - 1 >= position) {
            BannerBean itemBean = adList.get(position);
            ViewUtil.bannerAdItemClick(getContext(), itemBean);
        }
    }

    /**
     * 更新广告序号显示，并调整下方指示条的宽度
     */
    private void setSelectedIcon(int index) {
        // Shows the page number as two digits: index 0 gives "01" and index 11 gives "12". The
        // number slides 3 px left when going back (index < positions) and right otherwise, for 200
        // ms.
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 3686, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tvAdNumber.setText(String.format(Locale.CHINA, "%02d", (index + 1)));
        if (index < positions) {
            animation = new TranslateAnimation(0, -3, 0, 0);
        } else {
            animation = new TranslateAnimation(0, 3, 0, 0);
        }
        animation.setDuration(200);//设置动画持续时间
        animation.setAnimationListener(this);
        // positions is updated before the animation starts, so onAnimationEnd sizes the bar for
        // the new index.
        positions = index;
        // Index 0 skips the animation and sets the bar straight to its base width of 55. Other
        // indexes get their width when the animation ends.
        if (index != 0) {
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
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 此方法是页面跳转完后得到调用，position是你当前选中的页面的Position（位置编号）。
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // The layLineIcon check stands in for the header being bound, because setSelectedIcon uses
        // tvAdNumber and linearParams from the same header.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3687, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (layLineIcon != null) {
            setSelectedIcon(position);
        }

        // With no ads behind the banner, the ad name is hidden.
        if (adList == null || adList.isEmpty()) {
            if (tvAdName.getVisibility() == View.VISIBLE) {
                tvAdName.setVisibility(View.GONE);
            }
            return;
        }

        // A page index past the end of adList is caught here, so the previous name stays shown.
        try {
            String name = adList.get(position).getAd_name();
            tvAdName.setText(FhfxUtil.createSongTypeText(name, false, 1.5));
            if (tvAdName.getVisibility() == View.GONE) {
                tvAdName.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows whose item type is 3 are ads and take the ad jump rules; all others are content.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3698, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        //获取item数据实体类
        ClassListEntity entity = listAdapter.getData().get(position);
        //判断是否是广告
        if (entity.getItemType() == 3) {
            adItemJumpLogic(entity);
        } else {
            contentItemJumpLogic(entity);
        }
    }

    private void contentItemJumpLogic(ClassListEntity entity) {
        // Needs non-empty article_type and article_attr. It records an "articleClick" analytics
        // action before navigating.
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3699, new Class[]{ClassListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (entity == null || TextUtils.isEmpty(entity.article_type) || TextUtils.isEmpty(entity.article_attr))
            return;

        DataAnalysisUtils.actionCollection("articleClick", "\u59d4\u5458\u5b66\u4e60", typeName, entity.article_id);

        // article_attr picks the screen: "1" opens the article reader, "2" video details, "3"
        // audio details and "5" the newspaper reader. Each receives article_id as the item id.
        // Values not handled below open nothing.
        switch (entity.article_attr) {
            case "1":
                //文字
                startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                        .putExtra("moduleName", "\u59d4\u5458\u5b66\u4e60")
                        .putExtra("className", typeName)
                        .putExtra("articleId", entity.article_id)
                        .putExtra("articleClassId", entity.class_id)
                        .putExtra("articleModuleId", entity.module_id)
                );
                break;
            case "2":
                //旧版视频
                startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                        .putExtra("videoModuleId", entity.module_id)
                        .putExtra("videoClassId", entity.class_id)
                        .putExtra("videoId", entity.article_id));
                break;
            // The cover is the first image path, or null when the row has no images.
            case "3":
                //新版音频
                startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                        .putExtra("theItemName", entity.title)
                        .putExtra("theCoverUrl", entity.article_image_list == null || entity.article_image_list.isEmpty() ? null : entity.article_image_list.get(0).article_image_path)
                        .putExtra("theItemModuleId", entity.module_id)
                        .putExtra("theItemClassId", entity.class_id)
                        .putExtra("theItemAudioId", entity.article_id));
                break;
            case "4":
                //新版视频
                break;
            case "5":
                //报纸
                startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class)
                        .putExtra("moduleName", "\u59d4\u5458\u5b66\u4e60")
                        .putExtra("className", typeName)
                        .putExtra("newspaper_id", entity.article_id));
                break;
            default:
                break;
        }
    }

    private void adItemJumpLogic(ClassListEntity entity) {
        // Follows the same attr rules as content rows but sends link_path as the id and records no
        // analytics. "6" opens link_path in WebViewActivity.
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 3700, new Class[]{ClassListEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (entity == null || TextUtils.isEmpty(entity.article_type) || TextUtils.isEmpty(entity.article_attr))
            return;

        switch (entity.article_attr) {
            case "1":
                //文字
                startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                        .putExtra("articleId", entity.link_path)
                        .putExtra("articleClassId", entity.class_id)
                        .putExtra("articleModuleId", entity.module_id)
                );
                break;
            case "2":
                //旧版视频
                startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                        .putExtra("videoModuleId", entity.module_id)
                        .putExtra("videoClassId", entity.class_id)
                        .putExtra("videoId", entity.link_path));
                break;
            case "3":
                //新版音频
                startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                        .putExtra("theItemName", entity.title)
                        .putExtra("theCoverUrl", entity.article_image_list == null || entity.article_image_list.isEmpty() ? null : entity.article_image_list.get(0).article_image_path)
                        .putExtra("theItemModuleId", entity.module_id)
                        .putExtra("theItemClassId", entity.class_id)
                        .putExtra("theItemAudioId", entity.link_path));
                break;
            case "4":
                //新版视频
                break;
            case "5":
                //报纸
                startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class)
                        .putExtra("newspaper_id", entity.link_path));
                break;
            case "6":
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("theWebUrl", entity.link_path)
                );
                break;
            case "7":

                break;
            case "8":
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3688, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        page++;
        presenter.getStoryHomeData(categoryId, page);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3689, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        linearParams.width = positions * 10 + 55;
        viewpos.setLayoutParams(linearParams);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void audioTotalTimeChange(int duration) {
    }

    @Override
    public void audioPlayChapterPosition(int position) {
    }

    @Override
    public void audioPlayName(String name) {
    }

    @Override
    public void audioStatesChange(String action, String... paramType) {
        if (PatchProxy.proxy(new Object[]{action, paramType}, this, changeQuickRedirect, false, 3690, new Class[]{String.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
            if (AudioPlayService.isPlaying()) {
                listAdapter.removeVideoPlayerView(true);
            }
        }
    }

    /****************************** MVP result ******************************/

    @Override
    public void updateList(int pageNum, List<ClassListEntity> result, PageInfo pageInfo) {
        // Results that arrive after the activity is finishing or the views are unbound are
        // dropped.
        if (PatchProxy.proxy(new Object[]{new Integer(pageNum), result, pageInfo}, this, changeQuickRedirect, false, 3691, new Class[]{Integer.TYPE, List.class, PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mRefreshLayout == null || listAdapter == null || mStatusView == null) {
            return;
        }

        // Marks the pending load-more as finished so the adapter can request again. Page 1
        // replaces the rows and later pages append.
        listAdapter.loadMoreComplete();
        if (pageNum == 1) {
            listAdapter.setNewData(result);
        } else {
            listAdapter.addData(result);
        }

        // The status view follows the total row count, so an empty later page keeps earlier rows
        // on screen.
        if (listAdapter.getData().size() > 0) {
            mStatusView.showContent();
        } else {
            mStatusView.showEmpty();
        }

        if (pageInfo != null) {
            // Load-more stops only when the returned page equals the total page count. Example:
            // total 3, and after page 3 no further requests are made. A null pageInfo never stops
            // it.
            if (pageNum == pageInfo.getTotal_page_num()) {
                listAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getListDataError(int pageNum, boolean isEmpty, String message) {
        // The page is rolled back only when the failed request is the newest one and is past page
        // 1. Example: load-more raised page to 4, page 4 fails and page becomes 3. A late failure
        // for page 2 while page is 4 changes nothing.
        if (PatchProxy.proxy(new Object[]{new Integer(pageNum), new Byte(isEmpty ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, 3692, new Class[]{Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (pageNum == this.page) if (page > 1) page--;

        // A failed page 1 shows the empty state even if older rows are still present.
        if (pageNum == 1) {
            if (mStatusView != null) {
                mStatusView.showEmpty();
            }
        }
        listAdapter.loadMoreComplete();
    }

    /**
     * 更新广告信息
     */
    @Override
    public void updateAdBanner(List<BannerBean> banners) {
        // adList is reused and refilled, and bannerList is rebuilt from the covers in the same
        // order, so banner position i maps to adList entry i.
        if (PatchProxy.proxy(new Object[]{banners}, this, changeQuickRedirect, false, 3693, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adList == null) {
            adList = new ArrayList<>();
        }
        adList.clear();
        adList.addAll(banners);
        bannerList.clear();
        for (BannerBean it : adList) {
            bannerList.add(it.getAd_cover());
        }
        startBanner(bannerList);
    }

    private void startBanner(List<String> list, boolean operate) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(operate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3694, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (list == null || list.isEmpty()) {
            if (layTop != null) {
                layTop.setVisibility(View.GONE);
            }

            if (headView != null) {
                listAdapter.removeHeaderView(headView);
            }
            return;
        }

        if (operate) {
            layTop.setVisibility(View.VISIBLE);
            layTop.findViewById(R.id.top_tag).setVisibility(View.VISIBLE);
            newsBanner = layTop.findViewById(R.id.news_banner);
            tvAdName = layTop.findViewById(R.id.tv_ad_name);
            layLineIcon = layTop.findViewById(R.id.lay_line_icon);
            headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_news_head, mRecyclerView, false);
            listAdapter.setHeaderView(headView);
        } else {
            layTop.setVisibility(View.GONE);
            headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_news_head, mRecyclerView, false);
            newsBanner = headView.findViewById(R.id.news_banner);
            tvAdName = headView.findViewById(R.id.tv_ad_name);
            layLineIcon = headView.findViewById(R.id.lay_line_icon);
            listAdapter.setHeaderView(headView);
        }

        layLineIcon.removeAllViews();
        try {
            for (int i = 0; i < list.size(); i++) {
                ImageView tagImage = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview, layLineIcon, false);
                layLineIcon.addView(tagImage);
            }
            layLineIcon.getChildAt(0).setSelected(true);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (adList == null || adList.size() == 0) {
            tvAdName.setVisibility(View.GONE);
        } else {
            String name = adList.get(0).getAd_name();
            tvAdName.setText(name);
            tvAdName.setVisibility(View.VISIBLE);
        }

        //设置banner样式
        newsBanner.setBannerStyle(1);
        //设置图片加载器
        newsBanner.setImageLoader(new MyLoader());
        //设置图片集合
        newsBanner.setImages(list);
        //设置banner动画效果
        newsBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        newsBanner.setDelayTime(3000);
        //设置自动轮播
        newsBanner.isAutoPlay(true);
        newsBanner.setBannerStyle(-1);
        // 设置viewpage的滚动事件
        newsBanner.setOnPageChangeListener(this);

        newsBanner.setVisibility(View.VISIBLE);
        //banner设置点击事件
        newsBanner.setOnBannerListener(this).start();
    }

    /**
     * With a header already in place, true keeps it and false removes every header view. With no
     * header, false does nothing and true inflates a new one. Repeated true calls therefore keep
     * the fields bound to the first header.
     */
    private void updateTopBannerView(boolean operate) {
        if (PatchProxy.proxy(new Object[]{new Byte(operate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3695, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (listAdapter == null) {
            return;
        }

        LinearLayout headerLayout = listAdapter.getHeaderLayout();
        if (headerLayout != null && headerLayout.getChildCount() > 0) {
            if (operate) {
                return;
            }
            headerLayout.removeAllViews();
        } else {
            if (!operate) {
                return;
            }
            // The header is inflated with the application context. The viewpos layout params are
            // kept so width changes can be applied in place.
            View view = LayoutInflater.from(App.getmContext()).inflate(R.layout.layout_news_head, mRecyclerView, false);
            newsBanner = view.findViewById(R.id.news_banner);
            tvAdName = view.findViewById(R.id.tv_ad_name);
            tvAdNumber = view.findViewById(R.id.tv_ad_number);
            viewpos = view.findViewById(R.id.viewpos);
            layLineIcon = view.findViewById(R.id.lay_line_icon);
            listAdapter.setHeaderView(view);
            linearParams = (LinearLayout.LayoutParams) viewpos.getLayoutParams();
        }
    }

    @Override
    public void closeAnimation() {
        // Stops the refresh spinner if it is running. It returns early when the refresh layout is
        // not bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getBannerError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces the banner with one default entry with link type "7". adList and bannerList
        // each hold one item, so index 0 matches in both.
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

    /*******************更新事件************************/

    @Override
    public void onSupportInvisible() {
        // Posts event code 24 when the fragment becomes invisible. onMessageEvent, and any other
        // subscriber, receives it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3701, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onSupportInvisible();
        EventBusUtils.sendEvent(new Event<>(24));
    }

    /**
     * Runs on the main thread. Event code 24 removes the adapter's video player view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event<String> event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3702, new Class[]{Event.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event.getCode() == 24 && listAdapter != null) {
            listAdapter.removeVideoPlayerView(true);
        }
    }


    /**
     * 广播接收者
     */
    private void initReceiver() {
        // Listens for audio-state broadcasts and forwards them to audioStatesChange. Without an
        // activity nothing is registered.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //初始化广播接收器
        statesReceiver = new AudioStatesReceiver();
        //设置音频变化监听器
        statesReceiver.setAudioStatesChangeListener(this);
        //注册广播接收者
        if (getActivity() != null) {
            getActivity().registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3704, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The video player view is removed before the base onStop runs.
        if (listAdapter != null) {
            listAdapter.removeVideoPlayerView(true);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is detached before the view goes away, then the receiver is unregistered
        // and the adapter destroyed.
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
