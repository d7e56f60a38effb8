/*
 * Fetches the member category list from the member service and passes its class_list to the view,
 * or passes the error message on failure. The view is held in a WeakReference that the constructor
 * sets through attachView and detachView clears. Each callback checks viewNotNull first, so a
 * response that arrives after detach, or after the view has been collected, never touches the
 * view.
 */
package com.cyrano.somnambulist.mvp.presenter.member;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.member.MemberClassBean;
import com.cyrano.somnambulist.function.bean.member.MemberClassResponse;
import com.cyrano.somnambulist.mvp.contract.member.MemberFragmentContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MemberFragmentPresenter implements MemberFragmentContract.Presenter {
    /**
     * Weak so the presenter never keeps the view alive; attachView replaces it and detachView
     * clears it.
     */
    private WeakReference<MemberFragmentContract.View> mView;

    public MemberFragmentPresenter(MemberFragmentContract.View view) {
        attachView(view);
    }

    @Override
    public void attachView(MemberFragmentContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            // After clear(), get() returns null, so viewNotNull turns false and callbacks still in
            // flight skip the view.
            mView.clear();
        }
    }

    @Override
    public void getMemberClassType() {
        // Subscribing returns at once and the callbacks run later, so the view may already be
        // detached when they fire.
        ApiManager.getMemberService().getMemberClassList(ParamFactory.getMemberClassListParam())
                .compose(new IoMainScheduler<MemberClassResponse>())
                .subscribe(new AdoreSubscriber<MemberClassResponse>() {
                    @Override
                    public void onNext(MemberClassResponse response) {
                        super.onNext(response);
                        // Read before the view check, so response.result must be non-null here
                        // even when no view is attached.
                        List<MemberClassResponse.ResultEntity.ClassListEntity> list = response.result.class_list;
                        if (viewNotNull()) {
                            mView.get().updateMemberType(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            // This path passes true as the first argument, and the text is the
                            // throwable's message, which can be null.
                            mView.get().getDataError(true,e.getMessage());
                        }
                    }
                });

        // Local category list; it is built but not handed to the view
        if (viewNotNull()){
            MemberClassBean classBeanStory = new MemberClassBean();
            classBeanStory.setCategoryName("故事");
            MemberClassBean classBeanProposal = new MemberClassBean();
            classBeanProposal.setCategoryName("提案");
            MemberClassBean classBeanVoice = new MemberClassBean();
            classBeanVoice.setCategoryName("声音");
            MemberClassBean classBeanAttention = new MemberClassBean();
            classBeanAttention.setCategoryName("关注");
            List<MemberClassBean> data = new ArrayList<>();
            data.add(classBeanStory);data.add(classBeanProposal);data.add(classBeanVoice);data.add(classBeanAttention);

        }


    }

    /**
     * True only while a view reference exists and its referent has not been cleared or
     * garbage-collected.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
