/*
 * Shows a four-tab search result screen: a ViewPager of search pages plus four text tabs, each
 * with an underline view. initData reads the keyword, newspaper flag and item id from the
 * arguments and builds the page list into SearchPagerAdapter, and initView attaches that adapter
 * and marks the article tab. Tab clicks (onClick) move the pager and page swipes (onPageSelected)
 * move the highlight, both through choseItem, whose choseItemTag guard stops the two paths from
 * redoing the same work. updateView pushes a new keyword into every page through
 * refreshFragmentData.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 检索内容页（电子报、文章、语音、视频）
 */
public class SearchContentFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Underline views, one per tab; only the selected tab's line is shown. These fields are filled
     * by SearchContentFragment_ViewBinding, not assigned in this class.
     */
    @BindView(R.id.view_label_newspaper)
    View viewLabelNewspaper;
    @BindView(R.id.view_label_article)
    View viewLabelArticle;
    @BindView(R.id.view_label_audio)
    View viewLabelAudio;
    @BindView(R.id.view_label_video)
    View viewLabelVideo;
    /**
     * Text tabs whose selected flag choseItem sets through changeItemTextStyle.
     */
    @BindView(R.id.tv_item_newspaper)
    TextView itemNewspaper;
    @BindView(R.id.tv_item_article)
    TextView itemArticle;
    @BindView(R.id.tv_item_audio)
    TextView itemAudio;
    @BindView(R.id.tv_item_video)
    TextView itemVideo;
    @BindView(R.id.vp_search_content)
    ViewPager vpSearchContent;

    /**
     * Argument keys written by newInstance and read back in initData; changing one side alone
     * breaks the round trip.
     */
    private static final String KEY = "theSearchKeyword";
    private static final String FROM_NEWSPAPER = "toSearchFromNewspaper";
    private static final String NEWSPAPER_ITEM_ID = "newspaperItemId";
    /**
     * Tag values that choseItem switches on and stores in choseItemTag.
     */
    private static final String ITEM_NEWSPAPER = "电子报";
    private static final String ITEM_ARTICLE = "文章";
    private static final String ITEM_AUDIO = "音频";
    private static final String ITEM_VIDEO = "视频";
    private SearchPagerAdapter pagerAdapter;

    private String searchKeyword;  // 检索的关键字
    /**
     * Starts null, so the first choseItem call always passes the same-tag guard.
     */
    private String choseItemTag;      // 当前选中栏目的标签名
    private boolean toSearchFromNewspaper;//是否从搜索栏中的报纸栏目搜索
    private String mItemId;// 报纸栏目id

    /**
     * Stores the keyword, newspaper flag and item id in the fragment arguments so initData can
     * read them back.
     */
    public static SearchContentFragment newInstance(String keyword, boolean choose, String itemId) {
        SearchContentFragment fragment = new SearchContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, keyword);
        bundle.putBoolean(FROM_NEWSPAPER, choose);
        bundle.putString(NEWSPAPER_ITEM_ID, itemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_content;
    }

    @Override
    public void initData() {
        // With no arguments the keyword and item id stay null and the flag stays false, and the
        // pages are still built with those values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            toSearchFromNewspaper = bundle.getBoolean(FROM_NEWSPAPER, false);
            searchKeyword = bundle.getString(KEY, "");
            mItemId = bundle.getString(NEWSPAPER_ITEM_ID);
        }
        List<Fragment> list = new ArrayList<>();
        // The two SearchArticleFragment instances differ only in the boolean: the true one becomes
        // page 1 (newspaper tab), the false one page 0 (article tab).
        Fragment articleFragment = SearchArticleFragment.newInstance(searchKeyword, true, mItemId);
        Fragment fragmentArticle = SearchArticleFragment.newInstance(searchKeyword, false, mItemId);
        Fragment audioArticleFragment = SearchAudioArticleFragment.newInstance(searchKeyword, toSearchFromNewspaper);
        Fragment videoFragment = SearchVideoFragment.newInstance(searchKeyword, toSearchFromNewspaper);
        // The add order fixes the index mapping used by onClick and onPageSelected: 0 article, 1
        // newspaper, 2 audio, 3 video.
        list.add(fragmentArticle);
        list.add(articleFragment);
        list.add(audioArticleFragment);
        list.add(videoFragment);
        // The adapter is created only once; if initData runs again, the new list built above is
        // not used.
        if (pagerAdapter == null) {
            pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), list);
        }
    }

    @Override
    public void initView() {
        // Highlights the article tab to match page 0, which the pager shows first.
        choseItem(ITEM_ARTICLE);
        // Uses the adapter built in initData.
        vpSearchContent.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // rebuild them.
        vpSearchContent.setOffscreenPageLimit(4);
    }

    @Override
    public void lazyLoadData() {
    }

    /**
     * 选中下面指定的子栏目
     * @param itemTag 子栏目
     */
    private void choseItem(String itemTag) {
        //判断点击的是不是同一个子栏目，是的话，不需要重复处理
        if (itemTag.equals(choseItemTag)) {
            return;
        }

        //先将所有条目下面线条隐藏，再将所有条目文字颜色恢复正常色
        viewLabelNewspaper.setVisibility(View.GONE);
        viewLabelArticle.setVisibility(View.GONE);
        viewLabelAudio.setVisibility(View.GONE);
        viewLabelVideo.setVisibility(View.GONE);
        changeItemTextStyle(itemNewspaper, false);
        changeItemTextStyle(itemArticle, false);
        changeItemTextStyle(itemAudio, false);
        changeItemTextStyle(itemVideo, false);

        //根据选中的栏目，高亮选中的文字以及显示线条
        switch (itemTag) {
            case ITEM_NEWSPAPER:  //电子报
                choseItemTag = ITEM_NEWSPAPER;
                changeItemTextStyle(itemNewspaper, true);
                viewLabelNewspaper.setVisibility(View.VISIBLE);
                break;
            case ITEM_ARTICLE:    //文章
                choseItemTag = ITEM_ARTICLE;
                changeItemTextStyle(itemArticle, true);
                viewLabelArticle.setVisibility(View.VISIBLE);
                break;
            case ITEM_AUDIO:      //语音
                choseItemTag = ITEM_AUDIO;
                changeItemTextStyle(itemAudio, true);
                viewLabelAudio.setVisibility(View.VISIBLE);
                break;
            case ITEM_VIDEO:      //视频
                choseItemTag = ITEM_VIDEO;
                changeItemTextStyle(itemVideo, true);
                viewLabelVideo.setVisibility(View.VISIBLE);
                break;
            // An unknown tag leaves all tabs cleared and choseItemTag at its old value.
            default:
                break;
        }
    }

    /**
     * 关联页面滑动与对应的条目的选中状态
     * @param index 需要设置的viewpager当前位置
     */
    private void viewPagerSetCurrentItem(int index) {
        // Switches only when the pager already has more child views than index; otherwise the call
        // does nothing. Returning when the page is already current avoids a redundant
        // setCurrentItem.
        if (vpSearchContent != null && vpSearchContent.getChildCount() > index) {
            if (vpSearchContent.getCurrentItem() == index) {
                return;
            }
            vpSearchContent.setCurrentItem(index);
        }
    }

    /**
     * 改变栏目文字颜色样式
     * @param textView 对应的需要改变样式的栏目文字对象
     * @param isSelected 是否选中
     */
    private void changeItemTextStyle(TextView textView, boolean isSelected) {

        // unbind in the view binding sets these TextViews to null, so a null view is skipped.
        if(textView == null){
            return;
        }
        textView.setSelected(isSelected);
    }

    @Override
    public void initListener() {

        // All four tabs share this fragment's onClick, which tells them apart by view id.
        itemNewspaper.setOnClickListener(this);
        itemArticle.setOnClickListener(this);
        itemAudio.setOnClickListener(this);
        itemVideo.setOnClickListener(this);
        //设置滑动辅助指示器：viewLabel和fragment页面滑动关联
        vpSearchContent.addOnPageChangeListener(this);
    }

    /**
     * 文章搜索条件改变后，重新加载数据
     * @param keyword 新的搜索关键词
     */
    public void updateView(String keyword) {
        // A null or empty keyword is ignored, leaving every page as it is.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (!keyword.equals(this.searchKeyword)) {
            this.searchKeyword = keyword;
        }

        // Every page is refreshed, even when the keyword has not changed.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Prefer the page the FragmentManager holds (restored after recreation); fall back to the list's own instance.
            Fragment item = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + R.id.vp_search_content + ":" + pagerAdapter.getItemId(i));
            if (item == null) {
                item = pagerAdapter.getItem(i);
            }
            refreshFragmentData(item);
        }
    }

    /**
     * 刷新页面数据的方法
     * @param fragment Fragment类型
     */
    private void refreshFragmentData(Fragment fragment) {
        // The checks are independent; a fragment of none of these types, or null, is skipped. Both
        // article pages match the first check.
        if (fragment instanceof SearchArticleFragment) {
            SearchArticleFragment searchArticleFragment = (SearchArticleFragment) fragment;
            searchArticleFragment.refreshData(searchKeyword);
        }
        if (fragment instanceof SearchAudioArticleFragment) {
            SearchAudioArticleFragment searchAudioArticleFragment = (SearchAudioArticleFragment) fragment;
            searchAudioArticleFragment.refreshData(searchKeyword);
        }
        if (fragment instanceof SearchVideoFragment) {
            SearchVideoFragment searchVideoFragment = (SearchVideoFragment) fragment;
            searchVideoFragment.refreshData(searchKeyword);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Example: tapping the newspaper tab highlights it and moves to page 1; the resulting
            // onPageSelected(1) calls choseItem(ITEM_NEWSPAPER) again, which returns early at the
            // same-tag guard.
            case R.id.tv_item_newspaper://选中《电子报》
                choseItem(ITEM_NEWSPAPER);
                viewPagerSetCurrentItem(1);
                break;
            case R.id.tv_item_article://选择文章
                choseItem(ITEM_ARTICLE);
                viewPagerSetCurrentItem(0);
                break;
            case R.id.tv_item_audio://选择语音
                choseItem(ITEM_AUDIO);
                viewPagerSetCurrentItem(2);
                break;
            case R.id.tv_item_video://选择视频
                choseItem(ITEM_VIDEO);
                viewPagerSetCurrentItem(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Inverse of the mapping in onClick; positions outside 0 to 3 change nothing.
        if (position == 0) {
            choseItem(ITEM_ARTICLE);
        } else if (position == 1) {
            choseItem(ITEM_NEWSPAPER);
        } else if (position == 2) {
            choseItem(ITEM_AUDIO);
        } else if (position == 3) {
            choseItem(ITEM_VIDEO);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves a fixed list of pages. FragmentPagerAdapter tags each page it adds from the pager id
     * and getItemId, and updateView uses that tag to look the page up.
     */
    class SearchPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        /**
         * Leaves fragments null, so getCount returns 0 and getItem returns null.
         */
        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public SearchPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // position is not range checked here; the pager asks only for positions below
            // getCount.
            return fragments != null ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }
    }
}
