/*
 * Reads browsing history from the local GreenDao database instead of the network. It filters
 * stored items by article type and resource type, newest first by view time. The matches are
 * regrouped by day through BeanConvertUtils and pushed to the view. The raw list is also returned
 * to the caller, all synchronously on the calling thread.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.function.GreenDaoDataBaseHelper;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.greendao.GMInfoBeanDao;
import com.cyrano.somnambulist.mvp.contract.person.PersonHistoryContract;
import com.cyrano.somnambulist.utils.BeanConvertUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class PersonHistoryPresenter implements PersonHistoryContract.Presenter {


    private WeakReference<PersonHistoryContract.View> mView;

    @Override
    public void attachView(PersonHistoryContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if(mView!=null) {
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        return !(mView == null || mView.get() == null);
    }

    @Override
    public List<GMInfoBean> getHistoryDataInfo(int pageLimit, String articletype, String resourceType, boolean istitle, boolean isContent){
        // The returned instance is discarded; the call is made for its effect on the helper before
        // the static mGMInfoDao field is read.
        GreenDaoDataBaseHelper.getInstance();
        // GreenDao joins the two where conditions with AND, so only rows matching both types are
        // returned.
        List<GMInfoBean> list =  GreenDaoDataBaseHelper.mGMInfoDao.queryBuilder()
                .orderDesc(GMInfoBeanDao.Properties.View_time)
                .where(GMInfoBeanDao.Properties.Article_type.eq(articletype)
                        ,GMInfoBeanDao.Properties.Resource_type.eq(resourceType)
                ).list();
        if (list!=null){
            // The title and content flags are passed through to the by-day conversion.
            mView.get().HistoryDataInfo(BeanConvertUtils.HistoryListToListByDay(list,istitle,isContent));
        }
        return list;
    }
}
