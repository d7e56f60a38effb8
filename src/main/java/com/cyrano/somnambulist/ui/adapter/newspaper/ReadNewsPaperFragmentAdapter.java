/*
 * Pages through the fragments of a newspaper reader, taken from a list supplied through setList.
 * getItem and getCount read that list directly, so setList must be called before the pager first
 * asks for a page or a count.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 阅读报纸的分页
 */

public class ReadNewsPaperFragmentAdapter extends FragmentPagerAdapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until setList runs.
     */
    List<Fragment> list;

    public void setList(List<Fragment> list) {
        this.list = list;
    }
    public ReadNewsPaperFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer( position)},this,changeQuickRedirect,false,2837,new Class[]{Integer.TYPE},Fragment.class);
        if(result.isSupported){
            return (Fragment) result.result;
        }
        // The pager asks here only for positions that have no fragment yet; a fragment it already
        // created is reused.
        return list.get(position);
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2838,new Class[0],Integer.TYPE);
        if(result.isSupported){
            return (Integer) result.result;
        }
        return list.size();
    }
}
