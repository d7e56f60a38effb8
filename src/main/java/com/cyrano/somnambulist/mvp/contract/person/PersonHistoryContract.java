/*
 * Declares the reading history screen: the View receives history grouped by day, while
 * getHistoryDataInfo both returns a list of GMInfoBean and takes page, book id, date, a first-load
 * flag and a network flag.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.GMInfoBean;

import java.util.List;

public interface PersonHistoryContract {
    interface View extends IBaseView {
        void HistoryDataInfo(List<HistoryItemListByDay<GMInfoBean>> history_list);
    }

    interface Presenter extends IPresenter<View> {

        //本报客户端，四川政协客户端报纸 观看记录列表 刊物
        List<GMInfoBean> getHistoryDataInfo(int page, String bookid, String date, boolean isFirst, boolean useNetFlag);

    }
}
