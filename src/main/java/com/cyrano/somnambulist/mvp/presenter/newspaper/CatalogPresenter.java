/*
 * Presenter for a catalog screen. It fetches a catalog from the newspaper service and hands the
 * item info and catalog entries to the attached view, or reports failure through showMessage. It
 * also requests the full article list and gives the view a banner list built in memory. Each
 * request is built by ParamFactory, passed through the IoMainScheduler transformer and consumed by
 * an AdoreSubscriber whose callbacks report to mRootView.
 */
package com.cyrano.somnambulist.mvp.presenter.newspaper;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoResult;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;
import com.cyrano.somnambulist.mvp.contract.newspaper.CatalogContract;

import java.util.ArrayList;
import java.util.List;

public class CatalogPresenter extends BasePresenter<CatalogContract.View> {

    /**
     * The view is attached at construction because every callback below reports to mRootView.
     */
    public CatalogPresenter(CatalogContract.View rootView) {
        attachView(rootView);
    }

    /**
     * Requests the catalog for itemId. Both the result and any stream error end in exactly one
     * view call, either updateData or showMessage.
     */
    public void getCatalogList(String itemId) {

        ApiManager.getNewspaperService().getNewspaperCatalogList(ParamFactory.getCatalogList(itemId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<CatalogInfoResult>() {
                    @Override
                    public void onNext(CatalogInfoResult catalogInfoResult) {
                        // Only status code 100 counts as success. Any other code, like a stream
                        // error in onError, falls through to showMessage, which receives no
                        // details.
                        if (catalogInfoResult.getResult().getStatus_info().getStatus_code() == 100) {
                            List<CatalogInfoBean> catalogInfoBeanList = catalogInfoResult.getResult().getCatalog_info();
                            ItemInfoBean itemInfoBean = catalogInfoResult.getResult().getItem_info();
                            // Item info and the catalog list come from the same result object and
                            // are handed over together in one call.
                            mRootView.updateData(itemInfoBean,catalogInfoBeanList);
                        } else {
                            mRootView.showMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage();
                    }
                });
    }

    public void getAllArticle() {
        // Requests all articles for the current user id from AppInfoManager, and the response is
        // typed as a raw String.
        ApiManager.getNewspaperService().getNewspaperAllArticle(ParamFactory.getNewspaperArticleList(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<String>() {
                    @Override
                    public void onNext(String string) {

                    }
                });
    }

    public void getCatalogBannerInfo(String groupId){
        // Builds the banner list locally with no network call. Three beans, each given an image
        // path and a caption, are added in the order bean, bean2, bean3, which is the order the
        // view receives them in.
        List<AppAdListBean> list = new ArrayList<>();
        AppAdListBean bean = new AppAdListBean();
        bean.setAd_resource_path("https://hbimg.huabanimg.com/75acf894626bd99c13bbfe75a8e964c84a17a7465f3f3-v5uda7_fw658");
        bean.setAd_name("在爆竹爆炸的碎片中，河内东部东京村的年轻人庆祝新年的Tet节。");
        AppAdListBean bean2 = new AppAdListBean();
        bean2.setAd_resource_path("https://hbimg.huabanimg.com/311fcc1d8a68d8a157a21dcbabc440b95cfcb0ff383fd-kly3Rk_fw658");
        bean2.setAd_name("铁轨直接往积雪覆盖的山。");
        AppAdListBean bean3= new AppAdListBean();
        bean3.setAd_resource_path("https://hbimg.huabanimg.com/f182ab45bb12cf53742044572741e3ff0f2124cf11d58-21sa7M_fw658");
        bean3.setAd_name("勇敢就是，不要回头看。");
        list.add(bean);
        list.add(bean2);
        list.add(bean3);
        mRootView.updateAdList(list);
    }
}
