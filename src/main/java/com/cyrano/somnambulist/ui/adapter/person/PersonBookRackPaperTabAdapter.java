/*
 * Supplies ViewPager pages from a list of category beans, one page per category, each titled with
 * its name. The newspaper, audio and video categories map to three fragments built once with the
 * adapter and returned every time their category is requested. Any other name gets a new empty
 * Fragment. getItemPosition always reports POSITION_NONE, so after notifyDataSetChanged the pager
 * drops every page and asks getItem again. That lets a changed category list take effect.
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
import com.cyrano.somnambulist.ui.fragment.person.BookRackNewsPaperFragment;
import com.cyrano.somnambulist.ui.fragment.person.BookRackVideoFragment;
import com.cyrano.somnambulist.ui.fragment.person.BookRackVoiceFragment;

import java.util.List;

/**
 * 一级分类适配器
 */
public class PersonBookRackPaperTabAdapter extends FragmentStatePagerAdapter {
    /**
     * the adapter was redirected, should it to call super method or not?
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String CategoryName;
    /**
     * Each of these fragments is created once, when the adapter is built, and the same instance
     * backs its category's page on every getItem call.
     */
    public BookRackNewsPaperFragment mBookRackNewsPaperFragment = new BookRackNewsPaperFragment();
    public BookRackVoiceFragment mBookRackVoiceFragment = new BookRackVoiceFragment();
    public BookRackVideoFragment mBookRackVideoFragment = new BookRackVideoFragment();
    /**
     * 分类数据
     */
    private List<MemberClassBean> mTypes;

    public PersonBookRackPaperTabAdapter(FragmentManager fm, List<MemberClassBean> mTypes) {
        super(fm);
        this.mTypes=mTypes;
    }

    @Override
    public Fragment getItem(int position) {
        if (changeQuickRedirect != null) {
            // When the redirect is set and supports the call, its result is returned as the page
            // instead.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3012, new Class[]{int.class}, Fragment.class);
            if (proxyResult.isSupported) {
                return (Fragment) proxyResult.result;
            }
        }
        // getCount reports 0 for a null or empty list, so in that case the pager asks for no page
        // and this null is not reached in normal paging.
        if (mTypes == null || mTypes.size() == 0) {
            return null;
        }
        // Pages map by category name: "报纸" gives newspapers, "音频" audio and "视频" video. Any other
        // name gets an empty page.
        switch (mTypes.get(position).getCategoryName()) {
            case "报纸":
                return mBookRackNewsPaperFragment;
            case "音频":
                return mBookRackVoiceFragment;
            case "视频":
                return mBookRackVideoFragment;
            default:
                return new Fragment();


        }


    }

    @Override
    public int getCount() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3013, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
        }
        // A null category list counts as zero pages.
        return mTypes != null ? mTypes.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3014, new Class[]{int.class}, CharSequence.class);
            if (proxyResult.isSupported) {
                return (CharSequence) proxyResult.result;
            }
        }
        // The tab title is the category name at that position, and a null list gives no title.
        return mTypes != null ? mTypes.get(position).getCategoryName() : null;
    }

    /**
     * POSITION_NONE tells the pager that no existing page keeps its place, so on each data change
     * every page is removed and built again through getItem.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
