/*
 * Reports read counts fire-and-forget through two static methods that send the same
 * ParamFactory-built payload to different endpoints of the module public service. Neither method
 * returns anything or notifies a caller. Responses and errors pass straight to the AdoreSubscriber
 * base handlers.
 */
package com.cyrano.somnambulist.mvp.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.OnceReadParams;

public class ModulePublicPresenter {

    /**
     * Reports one read of a regular item and needs no instance or view.
     */
    public static void StatisticsReadCount(OnceReadParams param){
        // The try covers only exceptions thrown while building and subscribing the request, such
        // as from ParamFactory; failures after subscribing reach onError instead.
        try {
            ApiManager.getModulePublicService()
                    .onceReadToService(ParamFactory.sendOnceReadParams(param))
                    .compose(new IoMainScheduler<BaseResult>())
                    .subscribe(new AdoreSubscriber<BaseResult>() {
                        @Override
                        public void onNext(BaseResult result) {
                            super.onNext(result);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Works like StatisticsReadCount except that it calls newspaperOnceReadToService, so newspaper
     * reads are sent to their own endpoint.
     */
    public static void StatisticsNewspaperReadCount(OnceReadParams param){
        // As above, the try catches only synchronous failures while the request is built and
        // subscribed.
        try {
            ApiManager.getModulePublicService()
                    .newspaperOnceReadToService(ParamFactory.sendOnceReadParams(param))
                    .compose(new IoMainScheduler<BaseResult>())
                    .subscribe(new AdoreSubscriber<BaseResult>() {
                        @Override
                        public void onNext(BaseResult result) {
                            super.onNext(result);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
