/*
 * Shows the user's collected items as swipeable tabs under a top bar whose title comes from the
 * "title" intent extra. initData wires the back button to finish, builds a list of category beans
 * and passes it to initMagicIndicator. initMagicIndicator turns that list into tab labels for a
 * CommonNavigator and into pages for a PersonCollectPaperTabAdapter, then links the indicator and
 * the ViewPager. Because labels and pages come from the same list, tab i always labels page i. The
 * @BindView fields must already be bound when initData runs, or the view calls fail with null.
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
import com.cyrano.somnambulist.ui.adapter.person.PersonCollectPaperTabAdapter;
import com.cyrano.somnambulist.utils.IndicatorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PersonCollectActivity extends BaseActivity {
    /**
     * Created in initMagicIndicator and kept here so the pager's adapter stays reachable after
     * setup.
     */
    private PersonCollectPaperTabAdapter tabAdapter;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.CollectViewPager)
    ViewPager mCollectViewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @Override
    public int getResId() {
        return R.layout.activity_person_collect;
    }

    @Override
    public void start() {
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the caller set no "title" extra, and setText then shows
        // an empty title.
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });

        // Only beans added to this list become tabs, and the order they are added is the tab
        // order, so the first bean added becomes page 0.
        List<MemberClassBean> list = new ArrayList<>();
        MemberClassBean c1 = new MemberClassBean();
        c1.setCategoryName("文章");
        MemberClassBean c2 = new MemberClassBean();
        c2.setCategoryName("音频");
        MemberClassBean c3 = new MemberClassBean();
        c3.setCategoryName("视频");
        MemberClassBean c4 = new MemberClassBean();
        c4.setCategoryName("图片");
        list.add(c1);
        list.add(c2);
        list.add(c3);
        initMagicIndicator(list);
    }

    private void initMagicIndicator(List<MemberClassBean> mList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The scroll pivot controls where the selected tab is brought to within the navigator's
        // width when the tabs scroll.
        commonNavigator.setScrollPivotX(0.25f);
        // Titles are collected in list order so that label i matches page i of the adapter built
        // from the same mList below.
        List<String> mTitle = new ArrayList<>();
        for (MemberClassBean memberClassBean : mList) {
            mTitle.add(memberClassBean.getCategoryName());
        }

        commonNavigator.setAdapter(IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mCollectViewPager, mTitle));
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted tab follows swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mCollectViewPager);
        tabAdapter = new PersonCollectPaperTabAdapter(getSupportFragmentManager(),mList);
        mCollectViewPager.setAdapter(tabAdapter);
        // Setting the limit to the page count keeps every page's fragment alive once it is
        // created; with three entries, a limit of 3 covers all pages in either direction.
        mCollectViewPager.setOffscreenPageLimit(mList.size());
        tabAdapter.notifyDataSetChanged();
        mCollectViewPager.setCurrentItem(0);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }
}
