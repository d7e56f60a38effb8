/*
 * Supplies one tab fragment per NewsClassInfo entry, titled by its class name. getItem chooses the
 * fragment type by class id: "114" gives VideoTwoListFragment, "135" gives LiveVideoFragment, and
 * any other non-empty id gives VideoOneListFragment. setNewsTypes replaces the list and calls
 * notifyDataSetChanged. Because getItemPosition always returns POSITION_NONE, every page that
 * exists is rebuilt from the new list.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;
import com.cyrano.somnambulist.ui.fragment.news.VideoOneListFragment;
import com.cyrano.somnambulist.ui.fragment.news.VideoTwoListFragment;
import com.cyrano.somnambulist.ui.fragment.video.LiveVideoFragment;

import java.util.List;

/**
 * 视频报首页适配器：根据获取的栏目类型信息，加载对应的列表页
 */
public class VideoPaperTabAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The caller's list is kept by reference; getCount and getItem read it directly.
     */
    private List<NewsClassInfo> mTypes;
    private static final String TYPE_ARTICLE="1";//文章
    public static final String TYPE_VIDEO="2";//视频
    public static final String TYPE_IMAGE="3";//图集
    private static final String TYPE_LIVE="4";//直播
    private static final String TYPE_HOME="5";//首页
    public VideoPaperTabAdapter(FragmentManager fragmentManager, List<NewsClassInfo> mTypes) {
        super(fragmentManager);
        this.mTypes = mTypes;
    }
    public void setNewsTypes(List<NewsClassInfo> types){
        if (PatchProxy.proxy(new Object[]{types},this,changeQuickRedirect,false,2792,
                new Class[]{List.class}, void.class).isSupported ){
            return ;
        }
        mTypes = types;
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // When a redirect supports this call, its result is returned as the fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)},this,changeQuickRedirect,false,2793,
                new Class[]{int.class}, Fragment.class);
        if (result.isSupported ){
            return (Fragment) result.result;
        }
        // Returns null for a null or empty list, or for an entry with an empty class id. The
        // position is not range-checked and relies on getCount matching the list size.
        if (mTypes == null||mTypes.size() == 0) {
            return null;
        }
        NewsClassInfo newsClassInfo = mTypes.get(position);
        String classId=newsClassInfo.getClass_id();
        String className=newsClassInfo.getClass_name();
        if(TextUtils.isEmpty(classId)){
            return null;
        }
        //根据栏目的ID判断显示的栏目的类型
        return TextUtils.equals("114",classId)?VideoTwoListFragment.newInstance(className,classId)
                :TextUtils.equals("135",classId)? LiveVideoFragment.newInstance(className,classId)
                :VideoOneListFragment.newInstance(className,classId);
    }


    /**
     * 返回栏目的个数
     * @return
     */
    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2794,
                new Class[0], int.class);
        if (result.isSupported ){
            return (Integer) result.result;
        }
        // A null list counts as zero pages.
        return mTypes != null ? mTypes.size() : 0;
    }

    /**
     * 设置栏目的头信息
     * @param position
     * @return
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)},this,changeQuickRedirect,false,2795,
                new Class[]{int.class}, CharSequence.class);
        if (result.isSupported ){
            return (CharSequence) result.result;
        }
        // A null list gives a null title; otherwise the list is indexed directly by position.
        return mTypes != null ? mTypes.get(position).getClass_name() : null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every current fragment as stale, so after setNewsTypes all pages are
        // destroyed and recreated, even those whose class id did not change.
        return POSITION_NONE;
    }
}
