/*
 * Keeps the chapter list for one audio item, hands it to a weakly held view, and records which
 * page numbers have been requested. The constructor stores the audio item, a position and the
 * chapter list. attachView then shows either the list or an empty message, and detachView drops
 * the view. Requested pages are kept as one comma-prefixed string such as ",1,2": loadPage appends
 * to it and loadedPage searches it.
 */
package com.cyrano.somnambulist.ui.dialog.list;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.ReadListResult;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 听书章节列表Presenter
 */


public class AudioChapterListPresenter implements AudioChapterListContract.Presenter {

    /**
     * Checked by PatchProxy at the top of the guarded methods; when it reports a call as
     * supported, the method returns early or returns the proxied result instead of running its
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Weak so the presenter doesn't keep a detached view alive; each use checks both the reference
     * and get() for null.
     */
    private WeakReference<AudioChapterListContract.View> mView = null;

    private ReadListResult.DataBean.ListBean mAudio = null;

    private int mPosition = 0;

    /**
     * Page record: each requested page adds ",<page>", so after pages 1 and 3 it holds ",1,3".
     */
    private StringBuilder mLoadedPage = null;

    private List<Chapter> mChapterList = null;

    /**
     * 构造函数
     * @param audio
     */
    public AudioChapterListPresenter(ReadListResult.DataBean.ListBean audio, int position, List<Chapter> chapterList) {
        mAudio = audio;
        mPosition = position;
        mLoadedPage = new StringBuilder();
        mChapterList = chapterList;
    }

    @Override
    public void attachView(AudioChapterListContract.View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3239,
                new Class[]{AudioChapterListContract.View.class}, void.class).isSupported) {
            return;
        }
        // Any earlier view reference is simply replaced, so only the last attached view receives
        // updates.
        mView = new WeakReference<>(view);

        //加载View
        if(mView != null && mView.get() != null) {
            // A missing audio item or a null or empty chapter list shows an empty message instead
            // of the list.
            if(mAudio == null || mChapterList == null || mChapterList.isEmpty()) {
                mView.get().showMessage("");
                return;
            }

            if(mChapterList != null && !mChapterList.isEmpty()) {
                mView.get().updateView(mChapterList);
            }
        }
    }

    @Override
    public void detachView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3240, new Class[0], void.class).isSupported) {
            return;
        }
        if(mView != null) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void loadPage(int page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 3241,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if(mAudio == null) {
            if(mView != null && mView.get() != null) {
                mView.get().showMessage("获取信息失败");
            }
            return;
        }
        int aId = 0;
        try {
            // A non-numeric id leaves aId at 0, so it ends in the same failure message as an id of
            // "0".
            aId = Integer.parseInt(mAudio.getId());
        } catch (NumberFormatException e) {

        }
        if(aId == 0) {
            if(mView != null && mView.get() != null) {
                mView.get().showMessage("获取信息失败");
            }
            return;
        }

        // Only records the page; repeats aren't filtered, so requesting 2 twice gives ",2,2".
        mLoadedPage.append("," + page);
    }

    @Override
    public boolean loadedPage(int page) {
        // Wrapping each entry as ",page," keeps numbers from matching inside longer ones: with
        // ",1,12", page 1 matches ",1," but page 2 finds nothing inside 12.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 3242,
                new Class[]{int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // the last appended page has no trailing comma
        return (mLoadedPage + ",").indexOf("," + page + ",") == -1 ? false : true;
    }

    @Override
    public StringBuilder getLoadedPage() {
        // Returns the live builder, not a copy, so a caller's edits change what loadedPage
        // reports.
        return mLoadedPage;
    }

    private void deleteFromLoadedPage(int page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 3243,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Searches with both surrounding commas for the same reason loadedPage does, so page 1
        // isn't taken for part of 12.
        String str = "," + page + ",";
        if (-1 != (this.mLoadedPage + ",").indexOf(str)) {
            int startIndex = mLoadedPage.indexOf(str);
            mLoadedPage.delete(startIndex, startIndex + str.length());
        }
    }

}
