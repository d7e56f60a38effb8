/*
 * Supplies one page per column entry to a ViewPager, choosing the fragment type from the entry's
 * class_id and passing it the entry's name and id. The list is held by reference. getItemPosition
 * makes the pager rebuild every page when it is notified, so changes to the list take effect on
 * the next notify.
 */
package com.cyrano.somnambulist.ui.adapter.member;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.cyrano.somnambulist.function.bean.member.MemberClassResponse;
import com.cyrano.somnambulist.ui.fragment.member.AttentionFragment;
import com.cyrano.somnambulist.ui.fragment.member.LearnFragment;
import com.cyrano.somnambulist.ui.fragment.member.ProposalFragment;
import com.cyrano.somnambulist.ui.fragment.member.StoryFragment;
import com.cyrano.somnambulist.ui.fragment.member.VoiceFragment;

import java.util.List;

/**
 * 会员栏目分页适配器，按栏目 class_id 选择对应页面
 */
public class MemberPaperTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Column entries in tab order; a null list gives zero pages and a null page title.
     */
    private List<MemberClassResponse.ResultEntity.ClassListEntity> mTypes;

    public MemberPaperTabAdapter(FragmentManager fm, List<MemberClassResponse.ResultEntity.ClassListEntity> types) {
        super(fm);
        mTypes = types;
    }

    @Override
    public Fragment getItem(int position) {
        if(mTypes == null || mTypes.size() == 0){
            // A blank placeholder fragment is returned so the pager never indexes an empty list.
            return new Fragment();
        }
        MemberClassResponse.ResultEntity.ClassListEntity listEntity = mTypes.get(position);
        switch (listEntity.class_id) {
            case "98":
                return ProposalFragment.newInstance(listEntity.class_name, listEntity.class_id);
            case "99":
                return VoiceFragment.newInstance(listEntity.class_name, listEntity.class_id);
            case "100":
                return AttentionFragment.newInstance(listEntity.class_name, listEntity.class_id);
            case "134":
                return LearnFragment.newInstance(listEntity.class_name, listEntity.class_id);
            // Id 97 and any unrecognised id both map to the story page.
            case "97":
            default:
                return StoryFragment.newInstance(listEntity.class_name, listEntity.class_id);
        }
    }

    @Override
    public int getCount() {
        return mTypes != null ? mTypes.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTypes != null ? mTypes.get(position).class_name : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing fragment as stale, so notifyDataSetChanged destroys
        // and recreates pages from the current list instead of reusing old ones.
        return PagerAdapter.POSITION_NONE;
    }
}
