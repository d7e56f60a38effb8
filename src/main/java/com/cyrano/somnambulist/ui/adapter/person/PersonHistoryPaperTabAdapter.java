/*
 * Supplies a tab pager over history categories, with one page per entry in the category list,
 * titled by that entry's category name. getItem picks a page by matching the name. It hands out
 * the same article, video or voice fragment each time that name appears, and a fresh blank
 * fragment for any other name. Because getItemPosition reports every page as gone, a data-set
 * change makes the pager drop its pages and ask for all of them again.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.cyrano.somnambulist.function.bean.member.MemberClassBean;
import com.cyrano.somnambulist.ui.fragment.person.HistoryArticleFragment;
import com.cyrano.somnambulist.ui.fragment.person.HistoryVideoFragment;
import com.cyrano.somnambulist.ui.fragment.person.HistoryVoiceFragment;

import java.util.List;

public class PersonHistoryPaperTabAdapter extends FragmentStatePagerAdapter {

    private List<MemberClassBean> mTypes;

    public PersonHistoryPaperTabAdapter(FragmentManager fm, List<MemberClassBean> mTypes) {
        super(fm);
        this.mTypes = mTypes;
    }
    /**
     * Each known category maps to one of these three instances, created once with the adapter.
     */
    public HistoryArticleFragment historyArticleFragment=new HistoryArticleFragment();
    public HistoryVoiceFragment historyVoiceFragment=new HistoryVoiceFragment();
    public HistoryVideoFragment historyVideoFragment=new HistoryVideoFragment();
    @Override
    public Fragment getItem(int position) {
        // A null or empty list gives no page here, which matches the zero count from getCount.
        if (mTypes == null || mTypes.size() == 0) {
            return null;
        }
        // Only the exact names 文章, 视频 and 音频 get a content page. Any other name gets an empty page.
        switch(mTypes.get(position).getCategoryName()){
            case "文章":
                return historyArticleFragment;
            case "视频":
                return historyVideoFragment;
            case "音频":
                return historyVoiceFragment;
                default:
                    return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return mTypes != null ? mTypes.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTypes != null ? mTypes.get(position).getCategoryName() : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting no fixed position makes the pager rebuild each page after
        // notifyDataSetChanged, so a changed category list is shown instead of pages cached before
        // the change.
        return PagerAdapter.POSITION_NONE;
    }
}
