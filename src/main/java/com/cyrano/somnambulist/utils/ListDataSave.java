/*
 * Keeps lists of three bean types in a named private SharedPreferences file, each stored as a Gson
 * JSON string under a caller-chosen key and rebuilt with a TypeToken on read. Each write takes a
 * fresh editor and commits synchronously before returning. A never-written key reads back as null,
 * and a null or empty list is not written, so an older list under that key survives. setIndex
 * stores a plain int, and clearEditor empties the whole file.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.news.BannerBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;

import java.util.List;

public class ListDataSave {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SharedPreferences preferences;
    /**
     * Replaced by a fresh editor on each setter call; clearEditor uses whatever editor the field
     * holds at that moment.
     */
    private SharedPreferences.Editor editor;

    public ListDataSave(Context mContext, String preferenceName) {
        // MODE_PRIVATE limits the file to this app; the same preferenceName in two instances
        // shares one file.
        preferences = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    public void setIndex(String key, int index) {
        if (PatchProxy.proxy(new Object[]{key, new Integer(index)}, this, changeQuickRedirect, false, 4772, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        editor = preferences.edit();
        editor.putInt(key, index);
        // commit writes synchronously, so the value is on disk when setIndex returns.
        editor.commit();
    }

    public void clearEditor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes every key in this file, lists and indexes alike, once committed.
        editor.clear();
        editor.commit();
    }

    public void setDataList(String tag, List<NewsArticleListItemBean> datalist) {
        if (PatchProxy.proxy(new Object[]{tag, datalist}, this, changeQuickRedirect, false, 4774, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skipping empty input keeps any earlier list, so a later getDataList returns the old data
        // rather than an empty list.
        if (null == datalist || datalist.size() <= 0)
            return;
        Gson gson = new Gson();
        editor = preferences.edit();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        editor.commit();
    }


    public List<NewsArticleListItemBean> getDataList(String tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 4775, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A missing key yields null, not an empty list, so callers must check; a key written by
        // setIndex holds an int, and getString on it throws ClassCastException.
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            return null;
        }
        Gson gson = new Gson();

        // The anonymous TypeToken subclass carries the generic element type, so Gson builds
        // NewsArticleListItemBean objects instead of generic maps.
        List<NewsArticleListItemBean> datalist = gson.fromJson(strJson, new TypeToken<List<NewsArticleListItemBean>>() {
        }.getType());
        return datalist;
    }

    public void setDataBannerAdList(String tag, List<BannerBean> datalist) {
        if (PatchProxy.proxy(new Object[]{tag, datalist}, this, changeQuickRedirect, false, 4776, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same skip rule as setDataList: an empty banner list leaves the stored one in place.
        if (null == datalist || datalist.size() <= 0)
            return;
        Gson gson = new Gson();
        editor = preferences.edit();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        editor.commit();
    }


    public List<BannerBean> getDataBannerAdList(String tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 4777, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The JSON has no type marker, so a tag should be read only by the getter matching the
        // setter that wrote it.
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            return null;
        }
        Gson gson = new Gson();

        List<BannerBean> datalist = gson.fromJson(strJson, new TypeToken<List<BannerBean>>() {
        }.getType());
        return datalist;
    }

    public void setDataTypeList(String tag, List<NewsClassInfo> datalist) {
        if (PatchProxy.proxy(new Object[]{tag, datalist}, this, changeQuickRedirect, false, 4778, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same skip rule as the other setters: a null or empty list leaves the stored one in
        // place.
        if (null == datalist || datalist.size() <= 0)
            return;
        Gson gson = new Gson();
        editor = preferences.edit();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(tag, strJson);
        editor.commit();
    }


    public List<NewsClassInfo> getDataTypeList(String tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 4779, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            return null;
        }
        Gson gson = new Gson();

        // The TypeToken here fixes the element type to NewsClassInfo; otherwise this mirrors the
        // other two getters.
        List<NewsClassInfo> datalist = gson.fromJson(strJson, new TypeToken<List<NewsClassInfo>>() {
        }.getType());
        return datalist;
    }
}
