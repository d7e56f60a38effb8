/*
 * Shows a three-tab bookshelf in a ViewPager with a MagicIndicator tab bar, and toggles an edit
 * mode on one tab's fragment. initData builds the three category beans, and initMagicIndicator
 * wires the navigator, the pager and the tab adapter together. The header button flips isshow and
 * calls editInit. editInit records the current page in editPage when entering edit mode and reads
 * editPage when leaving. Selecting another page calls RecoverView, which leaves edit mode before
 * the new page can enter it.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.member.MemberClassBean;
import com.cyrano.somnambulist.ui.adapter.person.PersonBookRackPaperTabAdapter;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PersonBookRackActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.BookRackViewPager)
    ViewPager BookRackViewPager;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_sharing)
    TextView top_sharing;
    /**
     * Holds the three page fragments that editInit switches into and out of edit mode.
     */
    PersonBookRackPaperTabAdapter tabAdapter;
    /**
     * True while not editing, when the header button shows 编辑; false while editing, when it shows
     * 取消.
     */
    boolean isshow = true;
    /**
     * Page most recently put in edit mode; leaving edit mode acts on this page.
     */
    private int editPage = 0;

    @Override
    public int getResId() {
        return R.layout.activity_person_book_rack;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String title = getIntent().getStringExtra("title");
        this.mTopTitle.setText(title);
        this.top_sharing.setText("编辑");
        this.mTopBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2314, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                PersonBookRackActivity.this.finish();
            }
        });
        // The order here gives tab indexes 0, 1 and 2, which editInit maps to the newspaper, voice
        // and video fragments.
        MemberClassBean classBean = new MemberClassBean();
        classBean.setCategoryName("报纸");
        MemberClassBean classBean2 = new MemberClassBean();
        classBean2.setCategoryName("音频");
        MemberClassBean classBean3 = new MemberClassBean();
        classBean3.setCategoryName("视频");
        List<MemberClassBean> list = new ArrayList<>();
        list.add(classBean);
        list.add(classBean2);
        list.add(classBean3);
        initMagicIndicator(list);
    }

    @Override
    public void initView() {

    }

    @Override
    public void start() {

    }

    private void initMagicIndicator(List<MemberClassBean> classBeans) {
        if (PatchProxy.proxy(new Object[]{classBeans}, this, changeQuickRedirect, false, 2309, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The 0.25 pivot is the fraction of the bar's width that the navigator scrolls the
        // selected tab toward.
        commonNavigator.setScrollPivotX(0.25f);
        List<String> nameStrs = new ArrayList<>();
        for (MemberClassBean classBean : classBeans) {
            nameStrs.add(classBean.getCategoryName());
        }
        commonNavigator.setAdapter(IndicatorUtil.getNewsPaperCommonNavigatorAdapter(this.BookRackViewPager, nameStrs));
        this.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scrolling and selection to the indicator, so the tab bar
        // follows swipes.
        ViewPagerHelper.bind(this.magicIndicator, this.BookRackViewPager);
        this.tabAdapter = new PersonBookRackPaperTabAdapter(getSupportFragmentManager(), classBeans);
        this.BookRackViewPager.setAdapter(this.tabAdapter);
        // The limit equals the tab count, 3, so no page is destroyed while the user swipes among
        // the three.
        this.BookRackViewPager.setOffscreenPageLimit(classBeans.size());
        this.tabAdapter.notifyDataSetChanged();
        // Static field on the adapter, set to the first tab's name to match the page shown first.
        PersonBookRackPaperTabAdapter.CategoryName = "报纸";
        this.BookRackViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2315, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Any page change ends edit mode; RecoverView explains which page it acts on.
                PersonBookRackActivity.this.RecoverView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.top_sharing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2311, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.top_sharing) {
            // The button toggles: entering edit mode turns it into 取消, and a second tap restores
            // 编辑 and leaves edit mode.
            if (this.isshow) {
                this.isshow = false;
                this.top_sharing.setText("取消");
                editInit(true);
                return;
            }
            this.isshow = true;
            this.top_sharing.setText("编辑");
            editInit(false);
        }
    }

    /**
     * Resets to non-edit: the button goes back to 编辑 and the page last put in edit mode leaves it.
     * When called from onPageSelected, the current item is already the new page.
     */
    public void RecoverView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.isshow = true;
        this.top_sharing.setText("编辑");
        editInit(false);
    }

    public void editInit(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2313, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // clearlist runs both when entering and when leaving edit mode.
        UserEditSelectUtils.clearlist();
        if (isShow) {
            // Only entering records the page, and leaving reads editPage. For example, edit on
            // page 1 then swipe to page 2: onPageSelected calls editInit(false), which turns off
            // the voice fragment, not the video one.
            this.editPage = this.BookRackViewPager.getCurrentItem();
            switch (this.editPage) {
                case 0:
                    this.tabAdapter.mBookRackNewsPaperFragment.changeEditMode(true);
                    return;
                case 1:
                    this.tabAdapter.mBookRackVoiceFragment.changeEditMode(true);
                    return;
                case 2:
                    this.tabAdapter.mBookRackVideoFragment.changeEditMode(true);
                    return;
                // Indexes beyond 2 change nothing.
                default:
                    return;
            }
        } else {
            switch (this.editPage) {
                case 0:
                    this.tabAdapter.mBookRackNewsPaperFragment.changeEditMode(false);
                    return;
                case 1:
                    this.tabAdapter.mBookRackVoiceFragment.changeEditMode(false);
                    return;
                case 2:
                    this.tabAdapter.mBookRackVideoFragment.changeEditMode(false);
                    return;
                default:
                    return;
            }
        }
    }
}
