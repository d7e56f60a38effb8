/*
 * Shows learning categories as tabs, each page a LearnCategoryArticleListFragment for one category
 * id. initData creates and attaches the presenter and creates the title and fragment lists. It
 * hands those same lists to ColumnsReadPagerAdapter. lazyLoadData asks the presenter for
 * categories, and updateView appends one title and one page per category, builds the tab strip and
 * notifies the adapter. Header taps all go through onClick, and when the page becomes invisible an
 * event with code 24 is posted.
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
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.learn.LearnCategoryResult;
import com.cyrano.somnambulist.mvp.contract.LearnContract;
import com.cyrano.somnambulist.mvp.presenter.LearnPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.SearchActivity;
import com.cyrano.somnambulist.ui.adapter.newspaper.ColumnsReadPagerAdapter;
import com.cyrano.somnambulist.ui.dialog.PublishingHouseInformationDialogFragment;
import com.cyrano.somnambulist.ui.fragment.learn.LearnCategoryArticleListFragment;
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

public class LearnFragment extends BaseFragment implements LearnContract.View,View.OnClickListener {
    public static LearnFragment newInstance() {
        Bundle args = new Bundle();
        LearnFragment fragment = new LearnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.icon_logo)
    ImageView iconLogo;
    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.layout_bar)
    ConstraintLayout layoutBar;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_newspaper)
    RunBgTextView mJumpToNewspaper;

    @BindView(R.id.magicIndicator)
    MagicIndicator mIndicator = null;
    @BindView(R.id.viewPager)
    ViewPager mViewPager = null;

    private LearnContract.Presenter mPresenter = null;
    /**
     * mTitles and mFragments are the very lists given to the adapter in initData, so appending to
     * them and notifying the adapter changes the pager.
     */
    private List<String> mTitles = null;
    private List<Fragment> mFragments = null;
    private ColumnsReadPagerAdapter mAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cppcc;
    }

    @Override
    public void initData() {
        // Must run before lazyLoadData, which skips the request while mPresenter is still null.
        mPresenter = new LearnPresenter();
        mPresenter.attachView(this);
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mAdapter = new ColumnsReadPagerAdapter(getChildFragmentManager(), mFragments,mTitles);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        BarUtils.addMarginTopEqualStatusBarHeight(layoutBar);
    }

    @Override
    public void initView() {
        // The status-bar margin is added to the root view here and to layoutBar in onResume.
        BarUtils.addMarginTopEqualStatusBarHeight(getView());
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initListener() {
        iconLogo.setOnClickListener(this);
        imgLogo.setOnClickListener(this);
        mJumpToNewspaper.setOnClickListener(this);
        iconSearch.setOnClickListener(this);
    }

    private void clickLogo(View view){
        FhfxUtil.preventFastClick(view);
        PublishingHouseInformationDialogFragment.newInstance().show(getChildFragmentManager(),PublishingHouseInformationDialogFragment.class.getName());
    }

    @Override
    public void lazyLoadData() {
        if (mPresenter != null) {
            mPresenter.getCategory();
        }
    }

    @Override
    public void updateView(List<LearnCategoryResult.ClassListBean> titleBeans) {
        // Returns without changes when initData has not set up the lists and adapter, or when no
        // categories arrive.
        if (mTitles == null || mFragments == null || mAdapter == null || titleBeans == null
                || titleBeans.size() == 0) {
            return;
        }
        for (LearnCategoryResult.ClassListBean bean : titleBeans) {
            String tabName = StringUtils.securityStr(bean.getClass_type());
            mTitles.add(tabName);

            // Pages are added in the same order as titles, so for categories A and B, page 0 lists
            // A's articles under tab A.
            mFragments.add(LearnCategoryArticleListFragment
                    .newInstance(bean.getClass_id()));

        }

        // Builds the tabs from the same category list, then notifies the adapter so the pager
        // picks up the new pages.
        initMagicIndicator(titleBeans);
        mAdapter.notifyDataSetChanged();
    }




    private void initMagicIndicator(List<LearnCategoryResult.ClassListBean> titleBeans) {

        // Repeats the empty and null checks so the method is safe to call on its own.
        if (titleBeans == null || titleBeans.size() == 0) {
            return;
        }
        if (mFragments == null || mTitles == null) {
            return;
        }

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.25f);
        List<String> types = new ArrayList<>();
        for (LearnCategoryResult.ClassListBean type : titleBeans) {
            types.add(type.getClass_type());
        }


        // Tab titles here are the raw getClass_type values, without the securityStr step applied
        // to the adapter titles.
        commonNavigator.setAdapter(IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mViewPager,types));

        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }




    @Override
    public void showMessage(String msg) {
        // Presenter messages appear as short toasts.
        ToastStaticUtils.showShortMessage(msg);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored, since there is no default case.
        switch (v.getId()) {
            case R.id.icon_logo:
            case R.id.img_logo:
                clickLogo(v);
                break;
            case R.id.tv_newspaper:
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("JUMP_TO_NEWSPAPER",true);
                startActivity(intent);
                break;

            case R.id.icon_search:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // tell subscribers that this page is no longer visible
        EventBusUtils.sendEvent(new Event<>(24));
    }
}
