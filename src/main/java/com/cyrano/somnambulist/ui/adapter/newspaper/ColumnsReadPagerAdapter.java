/*
 * Supplies the column pages and tab titles of a reading pager from two lists that are matched by
 * index. getCount depends only on the fragment list, so each fragment position needs a title at
 * the same index. Because getItemPosition always reports a page as gone, every
 * notifyDataSetChanged makes the pager fetch each page again from getItem.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读-栏目的分页
 */

public class ColumnsReadPagerAdapter extends FragmentStatePagerAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<Fragment> fragments;
    private List<String> titles;
    public ColumnsReadPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles){
        super(fm);
        // Null lists become empty lists, so a pager built without data shows zero pages instead of
        // failing.
        this.fragments = fragments==null?new ArrayList<>():fragments;
        this.titles = titles==null?new ArrayList<>():titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer( position)},this,changeQuickRedirect,false,2833,new Class[]{Integer.TYPE},Fragment.class);
        if(result.isSupported){
            return (Fragment) result.result;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2834,new Class[0],Integer.TYPE);
        if(result.isSupported){
            return (Integer) result.result;
        }
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer( position)},this,changeQuickRedirect,false,2835,new Class[]{Integer.TYPE},CharSequence.class);
        if(result.isSupported){
            return (CharSequence) result.result;
        }
        // Titles are indexed by the fragment position, so this throws if titles is shorter than
        // fragments.
        return titles.get(position);
    }

    /**
     * 刷新时让所有页面都重新创建
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
