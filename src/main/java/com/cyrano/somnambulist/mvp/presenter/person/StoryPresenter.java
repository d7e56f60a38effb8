/*
 * Asks the person service for a story, sending the user id from AppInfoManager and the device
 * IMEI, and passes the story's title and content to the view attached in the constructor. Because
 * the view is attached on construction, getCPPCCStory can be called as soon as the presenter
 * exists. The view is called only when the response reports status code 100.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.main.response.CPPCCStoryResponse;
import com.cyrano.somnambulist.mvp.contract.person.StoryContract;

public class StoryPresenter extends BasePresenter<StoryContract.View> {
    public StoryPresenter(StoryContract.View contract) {
        attachView(contract);
    }

    /**
     * The annotation only silences the lint check for a missing permission check around the IMEI
     * read; it grants nothing at run time.
     */
    @SuppressLint("MissingPermission")
    public void getCPPCCStory() {
        ApiManager.getPersonService().getCPPCCStory(ParamFactory.getCPPCCStoryParams(AppInfoManager.getUserId(), PhoneUtils.getIMEI()))
                .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<CPPCCStoryResponse>() {

            @Override
            public void onNext(CPPCCStoryResponse cppccStoryResponse) {
                if (cppccStoryResponse.getResult().getStatus_info().getStatus_code() == 100) {
                    // The third argument is always "100", because this branch runs only for that
                    // code.
                    mRootView.getCPPCCStory(cppccStoryResponse.getResult().getStory_info().getTitle(),
                            cppccStoryResponse.getResult().getStory_info().getContent(),
                            String.valueOf(cppccStoryResponse.getResult().getStatus_info().getStatus_code()));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }
}
