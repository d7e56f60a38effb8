/*
 * Shows video categories as swipeable tabs. initData attaches a VideoTypeListPresenter and
 * requests the type list, and the presenter answers through updateVideoTypeList or getTypeError. A
 * non-empty list builds a MagicIndicator title strip and a ViewPager with one page per category,
 * and the two are bound so they move together. An empty list, or a failure while no pages exist,
 * switches the status view to its empty state, and tapping it re-requests the list. Header taps
 * open search, MainActivity with a newspaper flag, or a publisher info dialog; tab taps are
 * logged, and onDestroy detaches the presenter.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;
import com.cyrano.somnambulist.mvp.contract.news.IVideoTypeListContract;
import com.cyrano.somnambulist.mvp.presenter.news.VideoTypeListPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.SearchActivity;
import com.cyrano.somnambulist.ui.adapter.news.VideoPaperTabAdapter;
import com.cyrano.somnambulist.ui.dialog.PublishingHouseInformationDialogFragment;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.view.RunBgTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class VideoFragment extends BaseFragment
        implements IVideoTypeListContract.View, View.OnClickListener, IndicatorUtil.TabItemClickListener {
    /**
     * Robust redirect shared by this class's methods. Each PatchProxy check returns early only
     * when a loaded patch supports that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.layout_bar)
    ConstraintLayout layoutBar;
    @BindView(R.id.tv_newspaper)
    RunBgTextView mJumpToNewspaper;
    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.icon_logo)
    ImageView iconLogo;
    @BindView(R.id.img_logo)
    ImageView imgLogo;

    /**
     * Created on first initData and reused afterwards. The empty view's retry click uses it
     * directly, which relies on initData having run first.
     */
    private VideoTypeListPresenter presenter;

    /**
     * Set only once a non-empty type list arrives. getTypeError reads it to tell whether category
     * pages are already on screen.
     */
    private VideoPaperTabAdapter tabAdapter;


    public VideoFragment() {
    }

    /**
     * Returns a fresh fragment carrying an empty argument bundle, unless a patch supplies the
     * result instead.
     */
    public static VideoFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3400, new Class[0], VideoFragment.class);
        if (result.isSupported) {
            return (VideoFragment) result.result;
        }

        Bundle args = new Bundle();
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_module;
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter == null) {
            presenter = new VideoTypeListPresenter();
        }
        // The view is attached before the request is made, so the presenter has a view registered
        // when it answers.
        presenter.attachView(this);
        presenter.getVideoTypeList("18");
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Adds a top margin equal to the status bar height so the bar sits below it. This runs on
        // every resume as well as in initView.
        BarUtils.addMarginTopEqualStatusBarHeight(layoutBar);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BarUtils.addMarginTopEqualStatusBarHeight(layoutBar);
    }


    /**
     * Tab titles are taken from each item's class name in list order, so tab i and page i of
     * VideoPaperTabAdapter come from the same NewsClassInfo.
     */
    private void initMagicIndicator(List<NewsClassInfo> collectClassInfo) {
        if (PatchProxy.proxy(new Object[]{collectClassInfo}, this, changeQuickRedirect, false, 3404, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // A pivot of 0.25 keeps the selected tab about a quarter of the way across the strip when
        // the strip scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        List<String> titleList = new ArrayList<>();
        for (NewsClassInfo item : collectClassInfo) {
            titleList.add(item.getClass_name());
        }
        IndicatorUtil.NewsCommonNavigatorAdapter newsCommonNavigatorAdapter = IndicatorUtil.getNewsPaperCommonNavigatorAdapter(viewPager, titleList);
        // Tab taps come back to tabItemClick, which only logs them.
        newsCommonNavigatorAdapter.setTabItemClickListener(this);
        commonNavigator.setAdapter(newsCommonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // Forwards page scrolls and selections to the indicator so the title strip follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        tabAdapter = new VideoPaperTabAdapter(getChildFragmentManager(), collectClassInfo);
        viewPager.setAdapter(tabAdapter);
        // The limit equals the category count, so no page is ever destroyed. With 5 categories the
        // limit is 5, which is at least the 4 neighbours any page can have.
        viewPager.setOffscreenPageLimit(collectClassInfo.size());
        tabAdapter.notifyDataSetChanged();
        // Each fresh list opens on the first category.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        iconLogo.setOnClickListener(this);
        imgLogo.setOnClickListener(this);
        iconSearch.setOnClickListener(this);
        // Opens MainActivity with JUMP_TO_NEWSPAPER set to true, then logs a class-click event for
        // the newspaper entry.
        mJumpToNewspaper.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3413, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("JUMP_TO_NEWSPAPER", true);
                startActivity(intent);
                DataAnalysisUtils.classClickEvent("新闻", "电子报");
            }
        });

        // Starts SearchActivity directly through ActivityUtils, without going through the
        // class-level onClick.
        iconSearch.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3414, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ActivityUtils.startActivity(SearchActivity.class);
            }
        });
    }


    @Override
    public void updateVideoTypeList(List<NewsClassInfo> collectClassInfoList) {
        if (PatchProxy.proxy(new Object[]{collectClassInfoList}, this, changeQuickRedirect, false, 3406, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reply can arrive after the fragment is detached or while its activity is finishing.
        // In that case the views are left untouched.
        if (isDetached() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Example: a list of 3 items shows the content and builds 3 tabs and 3 pages. A list of 0
        // items shows the empty state instead.
        if (collectClassInfoList.size() > 0) {
            statusView.showContent();
            initMagicIndicator(collectClassInfoList);
        } else {
            statusView.showEmpty();
            // The empty view's tap is routed to onClick, whose empty_view case requests the list
            // again.
            statusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }
    }

    @Override
    public void getTypeError(boolean isCache, String msg) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCache ? (byte) 1 : (byte) 0), msg}, this, changeQuickRedirect, false, 3407, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A failure flagged as cached stays silent; only other failures show msg as a short toast.
        if (!isCache) {
            ToastStaticUtils.showShortMessage(msg);
        }
        // Pages already shown are kept. If tabAdapter holds, for example, 3 pages, the error
        // leaves them in place, and only a fragment with no pages falls back to the empty view.
        if (statusView != null && (tabAdapter == null || tabAdapter.getCount() == 0)) {
            statusView.showEmpty();
            statusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The presenter is still null if initData never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3409, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FhfxUtil.preventFastClick(view);
        switch (view.getId()) {
            case R.id.icon_search:
                clickSearch(view);
                break;
            case R.id.empty_view:
                // Retry from the empty state, repeating the request that initData makes.
                presenter.getVideoTypeList("18");
                break;
            case R.id.icon_logo:
            // Both logo views lead to the same dialog.
            case R.id.img_logo:
                clickLogo(view);
            default:
                break;
        }
    }


    private void clickLogo(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3410, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FhfxUtil.preventFastClick(view);
        // The dialog is shown on the child fragment manager and tagged with its class name.
        PublishingHouseInformationDialogFragment.newInstance().show(getChildFragmentManager(), PublishingHouseInformationDialogFragment.class.getName());
    }

    private void clickSearch(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3411, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FhfxUtil.preventFastClick(view);
        ActivityUtils.startActivity(SearchActivity.class);
    }


    @Override
    public void tabItemClick(int index, String name) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), name}, this, changeQuickRedirect, false, 3412, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs the tapped tab's title under the video-live category.
        DataAnalysisUtils.classClickEvent("视频直播", name);
    }
}
