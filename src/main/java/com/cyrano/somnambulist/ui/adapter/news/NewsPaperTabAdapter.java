/*
 * Supplies one news page fragment per category for a ViewPager and uses each category's type name
 * as the tab title. setNewsTypes swaps the list, and because getItemPosition always reports
 * POSITION_NONE, every existing page is dropped and rebuilt from the new list.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;
import com.cyrano.somnambulist.ui.fragment.news.ItemNewsCPPCCFragment;
import com.cyrano.somnambulist.ui.fragment.news.ItemNewsFragment;

import java.util.List;

public class NewsPaperTabAdapter extends FragmentStatePagerAdapter {

    private List<NewsClassInfo> mTypes;

    public NewsPaperTabAdapter(FragmentManager fm, List<NewsClassInfo> types) {
        super(fm);
        this.mTypes = types;
    }

    public void setNewsTypes(List<NewsClassInfo> mTypes) {
        this.mTypes = mTypes;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list, or a category with an empty type name, yields a blank placeholder
        // Fragment rather than a news page.
        if (mTypes == null || mTypes.size() == 0) {
            return new Fragment();
        }
        NewsClassInfo info = mTypes.get(position);
        if (TextUtils.isEmpty(info.getClass_type())) {
            return new Fragment();
        }

        // Only class id "32" gets the ItemNewsCPPCCFragment page. Every other id, including null,
        // gets ItemNewsFragment, and each receives the name, the id and "1".
        if ("32".equals(info.getClass_id())) {
            return ItemNewsCPPCCFragment.newInstance(info.getClass_type(), info.getClass_id(), "1");
        } else {
            return ItemNewsFragment.newInstance(info.getClass_type(), info.getClass_id(), "1");
        }
    }

    @Override
    public int getCount() {
        return mTypes != null ? mTypes.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTypes != null ? mTypes.get(position).getClass_type() : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces all pages to be recreated on notifyDataSetChanged
        return POSITION_NONE;
    }

}
