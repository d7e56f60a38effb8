/*
 * Pairs a province picker View with a Presenter bound through IPresenter<View>. The View takes
 * whole ProvinceListBean groups, while history is handled as the nested ListBean entries.
 * saveProvinceHistory takes those entries one at a time, and updateProvinceHistory takes them as a
 * list.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.news.ProvinceListBean;

import java.util.List;

public interface IChoseProvinceContract {
    interface View extends IBaseView {
        void updateProvinceList(List<ProvinceListBean> list);

        void getProvinceListError(boolean isOnline, String message);

        void updateProvinceHistory(List<ProvinceListBean.ListBean> data);
    }

    interface Presenter extends IPresenter<View> {
        void getProvinceList();

        void getProvinceHistory();

        void saveProvinceHistory(ProvinceListBean.ListBean bean);


    }
}
