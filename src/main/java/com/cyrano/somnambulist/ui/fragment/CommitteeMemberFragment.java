/*
 * Shows committee-member study categories as swipeable tabs, each backed by a child page from
 * MemberPaperTabAdapter. lazyLoadData asks the presenter for categories, and the answer comes back
 * through updateMemberType or getDataError. A non-empty list builds the tab strip and pager.
 * Otherwise an empty view appears, and tapping it asks again. Header icons open a publishing-house
 * dialog, the search screen, or MainActivity with a JUMP_TO_NEWSPAPER flag. Activity results with
 * request code 1 are passed on to the VoiceFragment and AttentionFragment children. The presenter
 * is created in initData and detached in onDestroy, so it exists for every call in between.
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
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.member.MemberClassResponse;
import com.cyrano.somnambulist.mvp.contract.member.MemberFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.member.MemberFragmentPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.SearchActivity;
import com.cyrano.somnambulist.ui.adapter.member.MemberPaperTabAdapter;
import com.cyrano.somnambulist.ui.dialog.PublishingHouseInformationDialogFragment;
import com.cyrano.somnambulist.ui.fragment.member.AttentionFragment;
import com.cyrano.somnambulist.ui.fragment.member.VoiceFragment;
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

public class CommitteeMemberFragment extends BaseFragment implements MemberFragmentContract.View, View.OnClickListener, IndicatorUtil.TabItemClickListener {
    /**
     * Creates the fragment with an empty argument bundle; nothing is read from it.
     */
    public static CommitteeMemberFragment newInstance() {

        Bundle args = new Bundle();

        CommitteeMemberFragment fragment = new CommitteeMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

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

    private MemberPaperTabAdapter tabAdapter;
    private MemberFragmentPresenter mMemberFragmentPresenter;
    /**
     * Holds the last non-empty category list; getDataError checks it to decide whether to replace
     * the screen with the empty view.
     */
    private List<MemberClassResponse.ResultEntity.ClassListEntity> mTypes;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_committee_member;
    }

    @Override
    public void initData() {
        // The presenter is built with this view and must exist before lazyLoadData, the empty-view
        // retry in onClick and onDestroy use it.
        mMemberFragmentPresenter = new MemberFragmentPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushes the top bar down by the status-bar height, here and in initView, so it sits below
        // the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(layoutBar);
    }

    @Override
    public void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(layoutBar);
    }

    @Override
    public void initListener() {
        iconLogo.setOnClickListener(this);
        imgLogo.setOnClickListener(this);
        iconSearch.setOnClickListener(this);

        // This anonymous listener opens MainActivity with JUMP_TO_NEWSPAPER set to true and
        // records an analytics click event with two fixed labels.
        mJumpToNewspaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("JUMP_TO_NEWSPAPER",true);
                startActivity(intent);

                DataAnalysisUtils.classClickEvent("新闻","电子报");
            }
        });
        // Replaces the listener set on iconSearch just above, so search taps run this listener
        // rather than onClick.
        iconSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(SearchActivity.class);
            }
        });

    }

    /**
     * Tab titles come from class_name in list order, and the pager adapter gets the same list, so
     * tab i and page i describe the same category.
     */
    private void initMagicIndicator(List<MemberClassResponse.ResultEntity.ClassListEntity> list) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The pivot of 0.25 places the selected tab about a quarter of the way across the
        // navigator when it scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        List<String> types = new ArrayList<>();
        for (MemberClassResponse.ResultEntity.ClassListEntity type : list) {
            types.add(type.class_name);
        }

        IndicatorUtil.NewsCommonNavigatorAdapter adapter = IndicatorUtil.getNewsPaperCommonNavigatorAdapter(viewPager, types);
        // Tab taps are reported to tabItemClick, which only logs them.
        adapter.setTabItemClickListener(this);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so swiping the pager moves the tab highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        tabAdapter = new MemberPaperTabAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(tabAdapter);
        // The offscreen limit equals the category count, so with 5 categories all 5 pages stay
        // alive while swiping.
        viewPager.setOffscreenPageLimit(list.size());
        tabAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }


    @Override
    public void lazyLoadData() {
        // The result arrives later through updateMemberType on success or getDataError on failure.
        mMemberFragmentPresenter.getMemberClassType();
    }

    /**
     * @param types 委员学习分类数据
     */
    @Override
    public void updateMemberType(List<MemberClassResponse.ResultEntity.ClassListEntity> types) {
        // A null or empty list counts as no data: the empty view is shown instead of tabs.
        if (types != null && types.size() > 0) {
            this.mTypes = types;
            statusView.showContent();
            initMagicIndicator(types);
        } else {
            statusView.showEmpty();
            // Tapping the empty view reaches onClick's empty_view case, which requests the
            // categories again.
            statusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }
    }

    @Override
    public void getDataError(boolean flag, String message) {
        // A false flag shows the message as a toast; a true flag shows nothing.
        if (!flag) {
            ToastStaticUtils.showShortMessage(message);
        }

        // Falls back to the empty view only if no categories were ever loaded, so an error after
        // tabs exist leaves them on screen.
        if (statusView != null && (mTypes == null || mTypes.size() == 0)) {
            statusView.showEmpty();
            statusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mMemberFragmentPresenter.detachView();
    }


    /**
     * preventFastClick runs first, then the dialog is shown in the child fragment manager, tagged
     * with its class name.
     */
    private void clickLogo(View view){

        FhfxUtil.preventFastClick(view);
        PublishingHouseInformationDialogFragment.newInstance().show(getChildFragmentManager(),PublishingHouseInformationDialogFragment.class.getName());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_view:
                mMemberFragmentPresenter.getMemberClassType();
                break;
            case R.id.icon_logo:
            case R.id.img_logo:
                clickLogo(v);
                break;

            case R.id.icon_search:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
            case R.id.tv_newspaper:
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("JUMP_TO_NEWSPAPER",true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // pass the result on to the child pages that handle it
        if (requestCode == 1 && data != null) {
            VoiceFragment voiceFragment = findChildFragment(VoiceFragment.class);
            if (voiceFragment != null) {
                voiceFragment.onActivityResult(requestCode, resultCode, data);
            }
            AttentionFragment attentionFragment = findChildFragment(AttentionFragment.class);
            if (attentionFragment != null) {
                attentionFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void tabItemClick(int position, String title) {
        // Logs the tapped tab's title under a fixed category label.
        DataAnalysisUtils.classClickEvent("委员学习",title);

    }
}
