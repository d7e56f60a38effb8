/*
 * Requests the audio home screen data and flattens its five sections into one list for the view,
 * keeping only complete sections. The fixed order of the checks (hot, today's recommendations,
 * cooperation albums, newest uploads, guess-you-like) is the order of the list handed to
 * updateAudioList. The view is held weakly: attachView must run before results can be shown, and
 * detachView clears it. A server status other than 100 and a network error both go to
 * getDataError, whose first argument tells them apart.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.AudioCooperationListBean;
import com.cyrano.somnambulist.function.bean.news.AudioHomeResultBean;
import com.cyrano.somnambulist.function.bean.news.AudioHotListBean;
import com.cyrano.somnambulist.function.bean.news.AudioLikeListBean;
import com.cyrano.somnambulist.function.bean.news.AudioNewListBean;
import com.cyrano.somnambulist.function.bean.news.AudioTodayRecommendBean;
import com.cyrano.somnambulist.function.bean.news.HomeAudioBaseBean;
import com.cyrano.somnambulist.mvp.contract.news.IAudioListContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 音频列表 presenter
 */

public class AudioListPresenter implements IAudioListContract.presenter {
    /**
     * Read only after viewNotNull, since the referent can be collected once the view is gone.
     */
    private WeakReference<IAudioListContract.View> mView;

    @Override
    public void attachView(IAudioListContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getAudioList() {
        // The request parameter is the fixed string "19"; nothing passed to this method changes
        // it.
        ApiManager.getNewsService()
                .getAudioHomeData(ParamFactory.getAudioHomeDataParams("19"))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<AudioHomeResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<AudioHomeResultBean> response) {
                        // With no view attached, the response is discarded unread.
                        if (!viewNotNull()) {
                            return;
                        }
                        // The animation is closed before the status check, so it stops on success
                        // and on a server-reported failure alike.
                        mView.get().closeAnimation();
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        if (100 == statusInfo.getStatus_code()) {
                            // Built fresh for each response, holding at most the five sections
                            // below.
                            List<HomeAudioBaseBean> list = new ArrayList<>();
                            AudioHotListBean hotListBean = response.getResult().getHot_column();//热门音频
                            AudioTodayRecommendBean todayListBean = response.getResult().getTaday_column();//今日推荐音频
                            AudioCooperationListBean cooperationListBean = response.getResult().getCooperation_column();//合作专辑
                            AudioNewListBean newListBean = response.getResult().getLast_column();//最新上传音频
                            AudioLikeListBean likeListBean = response.getResult().getGuess_column();//猜你喜欢的音频

                            // A section is kept only if it exists, has a non-empty class id and
                            // class name, and its own item list is non-null and non-empty. For
                            // example, a hot section whose hot_list is empty is dropped, and the
                            // list then starts with today's section.
                            if (hotListBean != null && !TextUtils.isEmpty(hotListBean.getClass_id())
                                    && !TextUtils.isEmpty(hotListBean.getClass_name())
                                    && hotListBean.getHot_list() != null && !hotListBean.getHot_list().isEmpty()) {
                                list.add(hotListBean);
                            }
                            if (todayListBean != null && !TextUtils.isEmpty(todayListBean.getClass_id())
                                    && !TextUtils.isEmpty(todayListBean.getClass_name())
                                    && todayListBean.getToday_list() != null && !todayListBean.getToday_list().isEmpty()) {
                                list.add(todayListBean);
                            }
                            if (cooperationListBean != null && !TextUtils.isEmpty(cooperationListBean.getClass_id())
                                    && !TextUtils.isEmpty(cooperationListBean.getClass_name())
                                    && cooperationListBean.getCooperation_list() != null && !cooperationListBean.getCooperation_list().isEmpty()) {
                                list.add(cooperationListBean);
                            }
                            if (newListBean != null && !TextUtils.isEmpty(newListBean.getClass_id())
                                    && !TextUtils.isEmpty(newListBean.getClass_name())
                                    && newListBean.getLast_list() != null && !newListBean.getLast_list().isEmpty()) {
                                list.add(newListBean);
                            }
                            if (likeListBean != null && !TextUtils.isEmpty(likeListBean.getClass_id())
                                    && !TextUtils.isEmpty(likeListBean.getClass_name())
                                    && likeListBean.getGuess_list() != null && !likeListBean.getGuess_list().isEmpty()) {
                                list.add(likeListBean);
                            }
                            // May be empty when every section failed its check; it is still
                            // delivered and not reported as an error.
                            mView.get().updateAudioList(list);
                        } else {
                            // false marks a failure reported by the server in status_info rather
                            // than a network failure.
                            mView.get().getDataError(false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            // true marks a transport error; the message comes from the Throwable
                            // and may be null.
                            mView.get().getDataError(true, e.getMessage());
                        }
                    }
                });
    }
}
