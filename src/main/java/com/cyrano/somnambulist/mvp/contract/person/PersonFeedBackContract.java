/*
 * Pairs the feedback View with its Presenter: sendAdvice takes the text and the image files to
 * upload, and the View gets a progress toggle and one result callback carrying success, a
 * network-error flag and a message.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;

import java.io.File;
import java.util.List;

/**
 * 意见反馈
 */
public interface PersonFeedBackContract {

    interface View extends IBaseView {

        void showProgress(Boolean show);

        /**
         * @param isNetworkError 为 true 表示网络错误，服务器返回的结果为 false
         */
        void sendAdviceResult(boolean isSuccess, boolean isNetworkError, String errorMsg);
    }

    interface Presenter extends IPresenter<View> {
        //提交意见反馈，images 为要上传的图片
        void sendAdvice(String desc, List<File> images);
    }
}
