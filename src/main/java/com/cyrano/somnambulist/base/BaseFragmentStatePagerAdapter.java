/*
 * FragmentStatePagerAdapter over a fixed list of fragments and optional titles. Every item is
 * reported as changed, so notifyDataSetChanged rebuilds all pages.
 */
package com.cyrano.somnambulist.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: BaseFragmentStatePagerAdapter
 */

public abstract class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Fragment> fragments;
    private List<String> titles;

    public BaseFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        // Null becomes an empty list, giving a count of 0. Unlike BaseFragmentAdapter, this
        // constructor does not call notifyDataSetChanged.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 183, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 183, new Class[]{Integer.TYPE}, CharSequence.class);
        }
        // Null titles give "" for every page. A non-null list must cover every position.
        return titles != null ? titles.get(position) : "";
    }


    @Override
    public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 184, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 184, new Class[]{Integer.TYPE}, Fragment.class);
        }
        // Called whenever ViewPager needs a fresh fragment for a position, including after each
        // data-set change.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 185, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 185, new Class[0], Integer.TYPE)).intValue();
        }
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager drop every page on notifyDataSetChanged and request each
        // again through getItem. This method has no PatchProxy check, so a patch cannot replace
        // it.
        return POSITION_NONE;
    }
}
