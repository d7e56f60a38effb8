/*
 * Hosts a tabbed page of category feeds: the presenter delivers a category list to updateView,
 * which appends one title and one child page per entry into the lists shared with the pager
 * adapter, then builds the tab strip and switches the status view between content and empty. The
 * fragment registers for bus events on resume and unregisters on stop, so sticky events are only
 * handled while it is resumed. Login-state events and follow changes are pushed down to the child
 * pages. Header icons open a dialog, the search screen or the main screen.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCCategoryResult;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.mvp.contract.cppcc.CPPCCContract;
import com.cyrano.somnambulist.mvp.presenter.cppcc.CPPCCPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.SearchActivity;
import com.cyrano.somnambulist.ui.adapter.newspaper.ColumnsReadPagerAdapter;
import com.cyrano.somnambulist.ui.dialog.PublishingHouseInformationDialogFragment;
import com.cyrano.somnambulist.ui.fragment.cppcc.CPPCCCategoryArticleListFragment;
import com.cyrano.somnambulist.ui.fragment.cppcc.CPPCCRecommendFragment;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.view.RunBgTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;

/**
 * 政协界
 */
public class CPPCCFragment extends BaseFragment implements CPPCCContract.View, View.OnClickListener, IndicatorUtil.TabItemClickListener {
    @BindView(R.id.layout_bar)
    ConstraintLayout layoutBar;
    @BindView(R.id.icon_logo)
    ImageView iconLogo;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.tv_newspaper)
    RunBgTextView mJumpToNewspaper;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.magicIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Created and attached in initData; null until then, which is why the retry click checks it.
     */
    private CPPCCContract.Presenter mPresenter = null;
    /**
     * Tab titles and child pages are filled in parallel by updateView, so index i of each list
     * describes the same pager page.
     */
    private List<String> mTitles = null;
    private List<Fragment> mFragments = null;
    private ColumnsReadPagerAdapter mAdapter = null;

    public static CPPCCFragment newInstance() {

        Bundle args = new Bundle();

        CPPCCFragment fragment = new CPPCCFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cppcc;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusUtils.register(this);
        BarUtils.addMarginTopEqualStatusBarHeight(layoutBar);
    }

    @Override
    public void onStop() {
        EventBusUtils.unregister(this);
        super.onStop();
    }

    @Override
    public void initData() {
        this.mPresenter = new CPPCCPresenter();
        this.mPresenter.attachView(this);
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        // The adapter holds these same list objects, so updateView only has to append to them and
        // call notifyDataSetChanged.
        mAdapter = new ColumnsReadPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(getView());
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when swiping.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void initListener() {
        iconLogo.setOnClickListener(this);
        imgLogo.setOnClickListener(this);
        mJumpToNewspaper.setOnClickListener(this);
        iconSearch.setOnClickListener(this);
    }

    @Override
    public void showMessage(String message) {
        ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void updateView(List<CPPCCCategoryResult.ClassListBean> orgListBeans) {
        // Returns before any list is touched when there is no data or initData has not run.
        if (orgListBeans == null || orgListBeans.size() == 0 || mFragments == null || mTitles == null) {
            return;
        }
        for (CPPCCCategoryResult.ClassListBean bean : orgListBeans) {
            // Null entries are skipped here and in initMagicIndicator alike, so titles, pages and
            // tabs stay aligned by position.
            if (bean == null) {
                continue;
            }
            // securityStr is applied to the pager title, while the tab strip in initMagicIndicator
            // receives the raw getClass_type value.
            mTitles.add(StringUtils.securityStr(bean.getClass_type()));
            // The entry whose class_id is "102" gets the recommend page; every other entry gets an
            // article list built from its bean. For example, ids "102","7" give a recommend page
            // then a list page.
            if ("102".equals(bean.getClass_id())) {
                mFragments.add(CPPCCRecommendFragment.newInstance("推荐", bean.getClass_id()));
            } else {
                mFragments.add(CPPCCCategoryArticleListFragment.newInstance(bean));
            }
        }
        initMagicIndicator(orgListBeans);
        mAdapter.notifyDataSetChanged();
        // When every entry was null nothing was added, so the count stays 0 and the empty view is
        // shown with a click that retries getCategory.
        if (mAdapter.getCount() == 0) {
            if (mStatusView != null) {
                mStatusView.showEmpty();
                mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
            }
        } else {
            if (mStatusView != null) {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void getCategoryError(boolean firstPage, String errorMsg) {
        // Returns early once the host activity is gone or finishing, or the fragment is detached.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        // A load error only replaces the screen when no pages exist yet; already loaded tabs stay
        // visible.
        if (mStatusView != null && mAdapter != null && mAdapter.getCount() == 0) {
            mStatusView.showEmpty();
            mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }
    }

    /**
     * 点击logo
     */
    private void clickLogo(View view) {
        FhfxUtil.preventFastClick(view);
        PublishingHouseInformationDialogFragment.newInstance()
                .show(getChildFragmentManager(), PublishingHouseInformationDialogFragment.class.getName());
    }

    /**
     * 初始化磁性指示器
     */
    private void initMagicIndicator(List<CPPCCCategoryResult.ClassListBean> orgListBeans) {
        if (orgListBeans == null || orgListBeans.size() == 0 || mFragments == null || mTitles == null) {
            return;
        }
        // The tab strip is rebuilt from the given list each time, then bound to the pager so the
        // selected tab follows page changes and a tab click selects its page.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The scroll pivot of 0.25 keeps the selected tab roughly a quarter of the strip width
        // from the left as it scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        List<String> titles = new ArrayList<>();
        for (CPPCCCategoryResult.ClassListBean bean : orgListBeans) {
            if (bean == null) {
                continue;
            }
            titles.add(bean.getClass_type());
        }
        IndicatorUtil.NewsCommonNavigatorAdapter adapter = IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mViewPager, titles);
        // Tab clicks come back to tabItemClick for analytics.
        adapter.setTabItemClickListener(this);
        commonNavigator.setAdapter(adapter);
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    public void onClick(View view) {
        FhfxUtil.preventFastClick(view);
        // Both logo views share one handler; the empty view case is reached only after updateView
        // or getCategoryError attached this listener to it.
        switch (view.getId()) {
            case R.id.icon_logo:
            case R.id.img_logo:
                clickLogo(view);
                break;
            case R.id.icon_search:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            case R.id.tv_newspaper: {
                //电子报
                Intent intent = new Intent(getContext(), MainActivity.class);
                // MainActivity receives this extra to open the newspaper section.
                intent.putExtra("JUMP_TO_NEWSPAPER", true);
                startActivity(intent);
                DataAnalysisUtils.classClickEvent("新闻", "电子报");
                break;
            }
            case R.id.empty_view:
                if (mPresenter != null) {
                    mPresenter.getCategory();
                }
                break;
        }
    }

    public void refresh() {
        // Asks each child page to reload; the list pages and the recommend page expose their own
        // onRefresh.
        if (mFragments == null || mFragments.size() == 0) {
            return;
        }
        for (Fragment fragment : mFragments) {
            if (fragment == null) {
                return;
            }
            if (fragment instanceof CPPCCCategoryArticleListFragment) {
                ((CPPCCCategoryArticleListFragment) fragment).onRefresh();
                continue;
            }
            if (fragment instanceof CPPCCRecommendFragment) {
                ((CPPCCRecommendFragment) fragment).onRefresh();
            }
        }
    }

    /**
     * Sticky, so an event posted before the fragment registered in onResume is still delivered on
     * registration.
     */
    @Subscribe(sticky = true)
    public void onMessage(Event messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Only code 1 is handled, and it reloads every page through refresh.
        if (messageEvent.getCode() == 1) {
            loginStateChange();
        }
    }

    private void loginStateChange() {
        refresh();
    }

    /**
     * 关注|取消关注成功刷新
     */
    public void followSuccess(CPPCCNumberListResult.GroupListBean groupListBean) {
        // Passes the followed or unfollowed group to every article list page so each can update
        // its own view, then posts an event with code 29.
        if (groupListBean == null || mFragments == null || mFragments.size() == 0) {
            return;
        }
        for (Fragment fragment : mFragments) {
            if (fragment == null || !(fragment instanceof CPPCCCategoryArticleListFragment)) {
                continue;
            }
            ((CPPCCCategoryArticleListFragment) fragment).updateView(groupListBean);
        }
        EventBusUtils.sendEvent(new Event<>(29));
    }

    @Override
    public void tabItemClick(int position, String title) {
        //点击类目按钮
        DataAnalysisUtils.classClickEvent("政协家", title);

    }
}
