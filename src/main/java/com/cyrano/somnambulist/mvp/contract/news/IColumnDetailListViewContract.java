/*
 * Pairs a column detail list View with a Presenter bound through IPresenter<View>. Besides paged
 * and offline list loading, it carries download state both as a NewsColumn and as a short.
 * getAllAudioList is the only Presenter method that returns a value.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.downloadlibrary.bean.NewsColumn;
import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.ColumnDetailListBean;

import java.util.List;

public interface IColumnDetailListViewContract {
    interface View extends IBaseView {
        void updateList(int pageIndex, List<ColumnDetailListBean> data, PageInfo pageInfo);

        void updateView(List<ColumnDetailListBean> data);

        void updateDownloadState(NewsColumn column);

        /**
         * Java does not narrow an int constant in a method call, so callers must pass a short, as
         * in updateDownloadState((short) 1). A null argument resolves to the NewsColumn overload.
         */
        void updateDownloadState(short state);

        void getDataError(boolean isRefresh, int pageIndex, String message);

        void closeAnimation();

        void updateList(List<String> urls);

        void updateListByOffline(List<ColumnDetailListBean> data);

        void showMessage(String message);
    }
    interface Presenter extends IPresenter<View>{
        void getListData(String colId);
        void getListData(int pageIndex,String colId);
        void getListDataByOffline(String colId);

        List<ColumnDetailListBean> getAllAudioList();

        void getDownloadState(String colId);

        void download();

        void updateAllDownload(String colId);
    }

}
