/*
 * Builds the pages of a ViewPager from a list of category beans, one page per category, with the
 * category name as its tab title. Article, audio, video and picture categories each map to a
 * fragment created when the adapter is constructed, and that same instance is returned whenever
 * the category comes up. An unrecognised name yields a fresh empty Fragment. Because
 * getItemPosition always answers POSITION_NONE, notifyDataSetChanged makes the pager discard all
 * pages and rebuild them through getItem from the current list.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.member.MemberClassBean;
import com.cyrano.somnambulist.ui.fragment.person.CollectArticleFragment;
import com.cyrano.somnambulist.ui.fragment.person.CollectPictureFragment;
import com.cyrano.somnambulist.ui.fragment.person.CollectVideoFragment;
import com.cyrano.somnambulist.ui.fragment.person.CollectVoiceFragment;

import java.util.List;

/**
 * 一级分类适配器
 */
public class PersonCollectPaperTabAdapter extends FragmentStatePagerAdapter {
    /**
     * the adapter was redirected, should it to call super method or not?
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four page fragments are package-private fields made eagerly, one instance per kind, and
     * are reused for every matching getItem call.
     */
    CollectArticleFragment mCollectArticleFragment = new CollectArticleFragment();
    CollectVoiceFragment mCollectVoiceFragment = new CollectVoiceFragment();
    CollectVideoFragment mCollectVideoFragment = new CollectVideoFragment();
    CollectPictureFragment mCollectPictureFragment = new CollectPictureFragment();
    /**
     * 分类数据
     */
    private List<MemberClassBean> mTypes;

    public PersonCollectPaperTabAdapter(FragmentManager fm, List<MemberClassBean> mTypes) {
        super(fm);
        this.mTypes=mTypes;
    }

    @Override
    public Fragment getItem(int position) {
        if (changeQuickRedirect != null) {
            // If the redirect is set and reports support, the fragment it returns is used instead.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3015, new Class[]{int.class}, Fragment.class);
            if (proxyResult.isSupported) {
                return (Fragment) proxyResult.result;
            }
        }
        // With a null or empty list getCount is 0, so the pager has no page to request and this
        // null return is not reached in normal paging.
        if (mTypes == null || mTypes.size() == 0) {
            return null;
        }
        // Pages map by category name: "文章" gives articles, "音频" audio, "视频" video and "图片"
        // pictures. Any other name gets an empty page.
        switch (mTypes.get(position).getCategoryName()) {
            case "文章":
                return mCollectArticleFragment;
            case "音频":
                return mCollectVoiceFragment;
            case "视频":
                return mCollectVideoFragment;
            case "图片":
                return mCollectPictureFragment;
            default:
                return new Fragment();


        }


    }

    @Override
    public int getCount() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3016, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
        }
        // Zero pages when no category list was given.
        return mTypes != null ? mTypes.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3017, new Class[]{int.class}, CharSequence.class);
            if (proxyResult.isSupported) {
                return (CharSequence) proxyResult.result;
            }
        }
        // Each tab shows the name of its category, and there is no title when the list is null.
        return mTypes != null ? mTypes.get(position).getCategoryName() : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Answering POSITION_NONE for every object makes each data change remove all pages and
        // call getItem again for each position.
        return POSITION_NONE;
    }
}
