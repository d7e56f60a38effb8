/*
 * Shows the user's history in three swipeable tabs (articles, audio, video) under a title bar
 * whose right-hand label toggles an edit mode. initData builds the three category beans and passes
 * them to initMagicIndicator, which wires the tab strip, the pager and the pager's adapter
 * together. The isshow flag and the label text always change together: true goes with the edit
 * label (编辑), false with the cancel label (取消). Edit mode reaches the fragments only through
 * editInit. It records in editPage the tab that was switched on, so switching off always reaches
 * that same tab, whether it comes from a label tap, a page swipe or RecoverView.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.member.MemberClassBean;
import com.cyrano.somnambulist.ui.adapter.person.PersonHistoryPaperTabAdapter;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class PersonHistoryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.HistoryViewPager)
    ViewPager mHistoryViewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_sharing)
    TextView top_sharing;

    /**
     * Holds the tab fragments that editInit calls directly; it stays null until initMagicIndicator
     * runs.
     */
    private PersonHistoryPaperTabAdapter tabAdapter;
    /**
     * True while not editing, so the next tap on the label enters edit mode; false while editing.
     */
    boolean isshow = true;
    /**
     * Page most recently put in edit mode; leaving edit mode acts on this page.
     */
    private int editPage = 0;

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        // Starts in the not-editing state, matching the initial isshow = true.
        top_sharing.setText("编辑");
        top_sharing.setVisibility(View.VISIBLE);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The three categories are fixed here, and their order sets the tab positions 0, 1 and 2
        // that editInit switches on.
        MemberClassBean mcb = new MemberClassBean();
        mcb.setCategoryName("文章");
        MemberClassBean mcb2 = new MemberClassBean();
        mcb2.setCategoryName("音频");
        MemberClassBean mcb3 = new MemberClassBean();
        mcb3.setCategoryName("视频");
        List<MemberClassBean> memberClassBeans = new ArrayList<>();
        memberClassBeans.add(mcb);
        memberClassBeans.add(mcb2);
        memberClassBeans.add(mcb3);

        initMagicIndicator(memberClassBeans);
    }

    // 初始化适配
    private void initMagicIndicator(List<MemberClassBean> memberClassBeanList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // When scrolling to the selected tab, the strip pivots at a quarter of its width.
        commonNavigator.setScrollPivotX(0.25f);
        List<String> data = new ArrayList<>();
        for (MemberClassBean mcb : memberClassBeanList) {
            data.add(mcb.getCategoryName());
        }
        // Tab titles are the category names in list order, so tab i matches pager page i.
        CommonNavigatorAdapter commonNavigatorAdapter = IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mHistoryViewPager, data);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so the indicator follows the pager's scrolling.
        ViewPagerHelper.bind(magicIndicator, mHistoryViewPager);
        tabAdapter = new PersonHistoryPaperTabAdapter(getSupportFragmentManager(), memberClassBeanList);
        mHistoryViewPager.setAdapter(tabAdapter);
        // A limit equal to the page count (3) keeps every page alive off screen instead of
        // destroying and rebuilding distant ones.
        mHistoryViewPager.setOffscreenPageLimit(memberClassBeanList.size());
        tabAdapter.notifyDataSetChanged();
        mHistoryViewPager.setCurrentItem(0);
        mHistoryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change leaves edit mode. editPage still holds the old tab at this
                // point, so editing on tab 1 and then swiping to tab 2 turns off tab 1's fragment,
                // not tab 2's.
                isshow = true;
                top_sharing.setText("编辑");
                editInit(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initListener() {
        top_sharing.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_sharing:
                // Runs on every tap, whether entering or leaving edit mode, before the state
                // flips.
                UserEditSelectUtils.clearlist();
                if (isshow) {
                    isshow = false;
                    top_sharing.setText("取消");
                    editInit(true);
                } else {
                    isshow = true;
                    top_sharing.setText("编辑");
                    editInit(false);
                }

                break;
        }

    }

    /**
     * Sends edit mode on to the fragment of the current tab and edit mode off to the fragment of
     * the tab last put in edit mode. Positions outside 0–2 do nothing.
     */
    public void editInit(boolean isedit) {
        if (isedit) {
            // Recorded only on entry, so a later exit targets this tab even after the pager has
            // moved to another page.
            editPage = mHistoryViewPager.getCurrentItem();
            switch (editPage) {
                case 0:
                    tabAdapter.historyArticleFragment.changeEditMode(true);
                    break;
                case 1:
                    tabAdapter.historyVoiceFragment.changeEditMode(true);
                    break;
                case 2:
                    tabAdapter.historyVideoFragment.changeEditMode(true);
                    break;
            }
        } else {
            switch (editPage) {
                case 0:
                    tabAdapter.historyArticleFragment.changeEditMode(false);
                    break;
                case 1:
                    tabAdapter.historyVoiceFragment.changeEditMode(false);
                    break;
                case 2:
                    tabAdapter.historyVideoFragment.changeEditMode(false);
                    break;
            }
        }
    }

    /**
     * Returns the screen to the not-editing state with the same three steps onPageSelected uses;
     * it is public, so code outside the activity can call it.
     */
    public void RecoverView() {
        isshow = true;
        top_sharing.setText("编辑");
        editInit(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same call that each label tap makes, repeated once more as the screen is destroyed.
        UserEditSelectUtils.clearlist();
    }

    @Override
    public int getResId() {
        return R.layout.activity_person_history;
    }

    @Override
    public void initView() {

    }

    @Override
    public void start() {

    }


}
