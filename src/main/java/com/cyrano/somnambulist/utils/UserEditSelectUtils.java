/*
 * Keeps one static list of selected item keys and uses it to delete the matching records in batch.
 * Callers fill the list by title (GMInfoBean), by newspaper id as a decimal string, or by video or
 * voice keys. They then call the remove method that matches that kind of key, and clear the list
 * with clearlist before the next kind is collected. Every method first consults
 * changeQuickRedirect and returns early when it handles the call.
 */
package com.cyrano.somnambulist.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.function.GreenDaoDataBaseHelper;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;

import java.util.ArrayList;
import java.util.List;

public class UserEditSelectUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds mixed key kinds and allows duplicates; nothing here stops the same key being added
     * twice. It is a plain ArrayList with no synchronization, so it must be used from one thread.
     */
    public static List<String> ItemListSelected =new ArrayList<>();//添加选中项

    /**
     * 添加单个选中项
     */
    public static void addSelect(String pos) {
        if (PatchProxy.proxy(new Object[]{pos}, null, changeQuickRedirect, true, 5083, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ItemListSelected.add(pos);
    }

    /**
     * 添加全部选中项
     */
    public static void addSelect(List<GMInfoBean> pos) {
        if (PatchProxy.proxy(new Object[]{pos}, null, changeQuickRedirect, true, 5084, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each bean's title is added, whether or not it is already in the list.
        for (int i =0;i<pos.size();i++)
        {
            ItemListSelected.add(pos.get(i).getTitle());
        }

    }

    /**
     * 移除单个选中项
     */
    public static  void deselect(String pos){
        if (PatchProxy.proxy(new Object[]{pos}, null, changeQuickRedirect, true, 5085, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("hjp","1="+pos+"      ItemListSelected="+ItemListSelected.size());
        // The loop walks backwards so that removing index i does not shift entries it has not yet
        // checked. Every duplicate of pos is removed: ["a","b","a"] minus "a" leaves ["b"].
        for (int i=ItemListSelected.size()-1;i>=0;i--)
        {
            if (pos.equals(ItemListSelected.get(i))){
                ItemListSelected.remove(i);
                Log.e("hjp","2="+pos+"      ItemListSelected="+ItemListSelected.size());
            }
        }
    }

    /**
     * 移除全部选中项
     *
     */
    public static void removeAll(List<GMInfoBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 5086, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list == null || list.size() == 0) {
            return;
        }
        // The outer loop runs backwards because list.remove(i) shifts later indices. A bean whose
        // title is in the selection is dropped from the caller's list, which is changed in place.
        // The beans left over are handed to removeRecord.
        for (int i = list.size() - 1; i >= 0; i--) {
            for (int j = 0; j < ItemListSelected.size(); j++) {
                if (ItemListSelected.get(j).equals(list.get(i).getTitle())) {
                    list.remove(i);
                    break;
                }
            }
        }
        GreenDaoDataBaseHelper.getInstance().removeRecord(list);

    }

    /**
     * 删除选中记录
     *
     */
    public static void removeSelect()
    {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each key is wrapped in a bean that carries only the title, which is the form
        // removeRecord receives.
        List<GMInfoBean> list=new ArrayList<>();
        for (int i = 0; i < ItemListSelected.size(); i++) {

            GMInfoBean gmInfoBean=new GMInfoBean();
            gmInfoBean.setTitle(ItemListSelected.get(i));
            list.add(gmInfoBean);
        }
        GreenDaoDataBaseHelper.getInstance().removeRecord(list);
    }

    /**
     * 用完清空集合
     *
     */
    public static  void clearlist(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
       if (ItemListSelected!=null||ItemListSelected.size()!=0){
           ItemListSelected.clear();
       }

    }

    /**
     * 获取报纸数据
     */
    public static List<ItemInfoBean> getNewspaperData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5089, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The result is whatever loadAll returns for the ItemInfoBean DAO; nothing is filtered or
        // sorted here.
        List<ItemInfoBean> list =GreenDaoManager.getInstance().getItemInfoBeanDao().loadAll();
        return list;
    }

    public static void addNewspaperSelect(List<ItemInfoBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 5090, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The id is turned into its decimal string, for example 42 becomes "42", so that
            // removeNewspaperSelect can parse it back with Long.valueOf.
            ItemListSelected.add(list.get(i).getId() + "");

        }
    }

    public static void addNewspaperItem(String pos) {
        if (PatchProxy.proxy(new Object[]{pos}, null, changeQuickRedirect, true, 5091, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ItemListSelected.add(pos);

    }
    public static void notNewspaperItem(String pos) {
        if (PatchProxy.proxy(new Object[]{pos}, null, changeQuickRedirect, true, 5092, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs backwards for the same index-shift reason as deselect, and removes every copy of
        // pos.
        for (int i = ItemListSelected.size() - 1; i >= 0; i--) {
            if (ItemListSelected.get(i).equals(pos)){
                ItemListSelected.remove(i);
            }


        }

    }
    /**
     * 删除电子报
     */

    public static void removeNewspaperSelect() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < ItemListSelected.size(); i++) {
            // Long.valueOf throws NumberFormatException on a non-numeric key. The list must hold
            // only newspaper ids here, not titles.
            GreenDaoManager.getInstance().getItemInfoBeanDao().deleteByKey(Long.valueOf(ItemListSelected.get(i)));
        }
    }
    /**
     * 删除选中视频
     */
    public static void removeVideoSelect()
    {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < ItemListSelected.size(); i++) {
            // Each stored key is passed as-is to DownloadHelper; the list itself is left unchanged
            // until clearlist is called.
            DownloadHelper.removeVideoItem(ItemListSelected.get(i));
        }
    }
    /**
     * 删除选中音频
     */
    public static void removeVoiceSelect()
    {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < ItemListSelected.size(); i++) {
            DownloadHelper.removeVoiceItem(ItemListSelected.get(i));
        }
    }

}
