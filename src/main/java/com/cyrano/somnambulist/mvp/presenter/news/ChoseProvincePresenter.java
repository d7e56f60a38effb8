/*
 * Keeps a most-recent-first history of chosen provinces in shared preferences, and fetches the
 * full province list from the server for a weakly held view. getProvinceHistory loads the stored
 * list into lastProvinceHistory, and saveProvinceHistory edits that cached list and writes it
 * back. The history therefore needs loading before a save, or the saved list starts from empty.
 * The preferences object is created on attach, dropped on detach and recreated on demand.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.ProvinceListBean;
import com.cyrano.somnambulist.function.bean.news.ProvinceListResultBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.news.IChoseProvinceContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 省份选择
 */

public class ChoseProvincePresenter implements IChoseProvinceContract.Presenter {

    private WeakReference<IChoseProvinceContract.View> mView;
    private PersonSharedPreferences preferences;
    /**
     * Cap on stored history entries, enforced after each save by dropping the sixth and oldest
     * entry.
     */
    private final int MAX_PROVINCE = 5;//最多保存5条省份历史
    /**
     * In-memory copy of the stored history shared by load and save; null until one of them runs.
     */
    private List<ProvinceListBean.ListBean> lastProvinceHistory;

    @Override
    public void attachView(IChoseProvinceContract.View view) {
        mView = new WeakReference<>(view);
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
        // Nulling both lets the view and preferences be collected; the history methods recreate
        // preferences when called after this.
        mView = null;
        preferences = null;
    }

    @Override
    public void getProvinceHistory() {
        //获取省份历史
        if (viewNotNull()) {
            if (preferences == null) {
                preferences = new PersonSharedPreferences(App.getmContext());
            }
            // Read from the "provinceHistory" key, the same key saveProvinceHistory writes.
            List<ProvinceListBean.ListBean> historyList = preferences.getListData("provinceHistory", ProvinceListBean.ListBean.class);
            lastProvinceHistory = historyList;
            if (viewNotNull()) {
                mView.get().updateProvinceHistory(historyList);
            }
        }
    }

    @Override
    public void saveProvinceHistory(ProvinceListBean.ListBean bean) {
        // Entries with no id or with the id "0" are never recorded.
        if (bean == null || TextUtils.isEmpty(bean.getProvinceId()) || "0".equals(bean.getProvinceId())) {
            return;
        }
        if (preferences == null) {
            preferences = new PersonSharedPreferences(App.getmContext());
        }
        if (lastProvinceHistory == null) {
            lastProvinceHistory = new ArrayList<>();
        }
        //去重处理
        lastProvinceHistory.remove(bean);
        //将当前添加到头部
        lastProvinceHistory.add(0, bean);
        //防止省份历史超过规定的数量
        if (lastProvinceHistory.size() > MAX_PROVINCE) {
            // Example: history A,B,C,D,E plus a new F gives F,A,B,C,D,E of size 6, so index 5 (E,
            // the oldest) is dropped. Re-saving C instead removes it first and gives C,A,B,D,E, so
            // nothing is trimmed. Duplicates are found through ListBean's equals.
            lastProvinceHistory.remove(5);
        }
        //保存到本地
        preferences.putListData("provinceHistory", lastProvinceHistory);
    }

    @Override
    public void getProvinceList() {
        // Uses the fixed parameter "3". The checks run in order: missing result, non-100 status,
        // then a null or empty list, each reported with the first argument false.
        ApiManager.getNewsService().getProvinceList(ParamFactory.getParams("3"))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<ProvinceListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<ProvinceListResultBean> response) {
                        super.onNext(response);
                        if (viewNotNull()) {
                            ProvinceListResultBean bean = response.getResult();
                            if (bean == null) {
                                mView.get().getProvinceListError(false, "数据获取失败~");
                                return;
                            }
                            StatusInfo statusInfo = bean.getStatus_info();
                            if (100 != statusInfo.getStatus_code()) {
                                mView.get().getProvinceListError(false, statusInfo.getStatus_message());
                                return;
                            }
                            List<ProvinceListBean> list = bean.getProvinceList();
                            if (list == null || list.isEmpty()) {
                                mView.get().getProvinceListError(false, "获取省份信息为空~");
                                return;
                            }
                            mView.get().updateProvinceList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            // true marks a transport error rather than one reported by the server.
                            mView.get().getProvinceListError(true, e.getMessage());
                        }
                    }
                });
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
