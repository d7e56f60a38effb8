/*
 * Presenter for the newspaper screen. It loads history item times as a YearMonthDay result for
 * updateSearchTime. It also finds the item id of an issue to show, taken either from the history
 * list or from a history search by key. Results reach the attached view through updateSearchTime,
 * getDateError or updateNewspaperAll, and every request follows the same ParamFactory,
 * IoMainScheduler and AdoreSubscriber pattern.
 */
package com.cyrano.somnambulist.mvp.presenter.newspaper;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.newspaper.HistoryItemListBean;
import com.cyrano.somnambulist.function.bean.newspaper.HistoryNewsResponse;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;
import com.cyrano.somnambulist.mvp.contract.newspaper.NewspaperContract;

import java.util.List;

public class NewspaperPresenter extends BasePresenter<NewspaperContract.View> {


    public NewspaperPresenter(NewspaperContract.View rootView) {
        attachView(rootView);
    }

    /**
     * Both failure paths end in getDateError with a text message. A non-100 code passes the
     * server's status_message, and a stream error passes the Throwable's message, which may be
     * null.
     */
    public void getHisItem() {
        ApiManager.getNewspaperService().getHisItemTime(ParamFactory.getSearchTimeParams("1", "100"))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<YearMonthDay>() {
                    @Override
                    public void onNext(YearMonthDay yearMonthDay) {
                        if (100 == yearMonthDay.getResult().getStatus_info().getStatus_code()) {
                            mRootView.updateSearchTime(yearMonthDay);
                        } else {
                            mRootView.getDateError(yearMonthDay.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        mRootView.getDateError(error.getMessage());
                    }
                });

    }

    /**
     * @Name: getDataForHistoryNew -- 获取历史
     **/
    public void getDataForHistoryNew(String key) {
        if (TextUtils.isEmpty(key)) {
            ApiManager.getNewspaperService().getHistoryNewsResult(ParamFactory.getNewsHistoryParam("31", "1"))
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<HistoryNewsResponse>() {
                        @Override
                        public void onNext(HistoryNewsResponse newsResponse) {
                            // The base AdoreSubscriber onNext runs before the status check in this
                            // branch only. The search branch below does not call it.
                            super.onNext(newsResponse);
                            if ((newsResponse.getResult().getStatus_info().getStatus_code()) == 100) {
                                //获取页面信息
                                newsResponse.getResult().getPage_info().getTotal_page_num();
                                List<HistoryItemListBean> obj_itemLists = newsResponse.getResult().getHistory_item_list();
                                // The null and size checks guard get(0). For example, a list of
                                // three items yields only the item id at index 0.
                                if (obj_itemLists != null && obj_itemLists.size() > 0) {
                                    HistoryItemListBean fristPaperBean = obj_itemLists.get(0);
                                    String itemId = fristPaperBean.getItem_id();
                                    mRootView.updateNewspaperAll(itemId);
                                }
                            }
                        }
                    });
        } else {
            // Uses the same two params as the plain branch plus the key, built by
            // getSearchHisItemParams and sent to getSearchHistoryNewsResult.
            ApiManager.getNewspaperService().getSearchHistoryNewsResult(ParamFactory.getSearchHisItemParams(key, "31", "1"))
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<HistoryNewsResponse>() {
                        @Override
                        public void onNext(HistoryNewsResponse newsResponse) {
                            // The response is handled as in the plain branch: status 100 and a
                            // non-empty list are both required before updateNewspaperAll is
                            // called.
                            if ((newsResponse.getResult().getStatus_info().getStatus_code()) == 100) {
                                List<HistoryItemListBean> obj_itemLists = newsResponse.getResult().getHistory_item_list();
                                if (obj_itemLists!=null && obj_itemLists.size()>0){
                                    HistoryItemListBean fristPaperBean = obj_itemLists.get(0);
                                    String itemId = fristPaperBean.getItem_id();
                                    mRootView.updateNewspaperAll(itemId);
                                }
                            }
                        }
                    });
        }

    }

}
