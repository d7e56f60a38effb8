/*
 * Pairs a filtered article list View with a Presenter bound through IPresenter<View>. Beyond paged
 * lists and per-row support results, the View also takes a province and date for a search header,
 * and has separate methods that switch each of those two filters to all.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;
import com.cyrano.somnambulist.function.bean.news.ProvinceInfoBean;

import java.util.List;

public interface ItemNewsCPPCCContract {
    interface View extends IBaseView{

        void closeAnimation();

        void updateDataList(int pageIndex,List<NewsArticleListItemBean> data,PageInfo pageInfo);

        void getDataError(boolean isRefresh,int pageIndex,String message);

        void supportResult(int position,boolean result,boolean isLogin,String message);

        void updateSearchHeadInfo(ProvinceInfoBean bean,String date);
        void changeProvinceToAll();
        void changeDateToAll();

    }
    interface Presenter extends IPresenter<View>{
        /**
         * Six of the seven parameters are Strings, so swapped arguments still compile. Keep the
         * order channelId, typeId, pageIndex, province, date, isImportant, token.
         */
        void getDataByTypeId(String channelId,String typeId,int pageIndex,String province,String date,String isImportant,String token);

        void support(int position,String id,String channelId,String typeId);

    }

}
