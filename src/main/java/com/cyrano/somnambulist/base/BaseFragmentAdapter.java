/*
 * FragmentPagerAdapter over a fixed list of fragments and optional titles supplied at
 * construction. Page count, page items and titles all come straight from these lists by position.
 */
package com.cyrano.somnambulist.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: BaseFragmentAdapter
 */

public abstract class BaseFragmentAdapter extends FragmentPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Fragment> fragments;
    private List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        // A null list becomes empty, so getCount() returns 0 instead of failing.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 180, new Class[]{Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 180, new Class[]{Integer.TYPE}, CharSequence.class);
        }
        // With titles null every page gets an empty title. Otherwise titles needs an entry at each
        // position, or get throws.
        return titles != null ? titles.get(position) : "";
    }


    @Override
    public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 181, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 181, new Class[]{Integer.TYPE}, Fragment.class);
        }
        // Position runs from 0 to getCount() - 1. The base adapter keeps created fragments in the
        // FragmentManager and calls this only when it has none for a position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 182, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 182, new Class[0], Integer.TYPE)).intValue();
        }
        return fragments.size();
    }
}
