/*
 * Sends user feedback text, with optional images, as a multipart upload to an address taken from
 * stored app configuration. If no upload address is stored yet, sendAdvice starts a config reload
 * and reports failure at once, so that a later retry can use what getAppConfig saves. Otherwise it
 * builds the form parts and splits the address into a service root and a final path segment. It
 * then picks the image or text-only request by whether any image part was built. Both response
 * paths clear progress and report through sendAdviceResult, whose second flag is true only when
 * the request itself failed.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.BaseStatusResultBean;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.AppCompanyInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigInfo;
import com.cyrano.somnambulist.function.loading.model.AppSelfResourceConfigInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonFeedBackContract;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonFeedBackPresenter implements PersonFeedBackContract.Presenter {

    /**
     * Weak so that an upload in flight does not keep the view alive; each callback checks it
     * before use.
     */
    private WeakReference<PersonFeedBackContract.View> mView;

    @Override
    public void attachView(PersonFeedBackContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }

    @Override
    public void sendAdvice(String desc, List<File> images) {
        String adviceUpdateUrl = AppInfoManager.getAppAdviceUpdateUrl();
        // The config request runs asynchronously and this call does not wait for it, so the advice
        // is not sent and the user is asked to try again.
        if (TextUtils.isEmpty(adviceUpdateUrl)) {
            //获取存储文件所在的服务器地址
            getAppConfig();
            mView.get().sendAdviceResult(false,false,
                    "反馈信息上传地址获取中，请稍后再试~");
            return;
        }
        if (viewNotNull()) {
            mView.get().showProgress(true);
        }

        // Each text field becomes its own multipart/form-data part: zone and key are fixed
        // strings, the user id comes from app state and the description from the caller.
        RequestBody valueZone = RequestBody.create(MediaType.parse("multipart/form-data"),
                "YOUR_APP_ZONE");
        RequestBody valueKey = RequestBody.create(MediaType.parse("multipart/form-data"),
                "YOUR_APP_KEY");
        RequestBody valueUserId = RequestBody.create(MediaType.parse("multipart/form-data"),
                AppInfoManager.getUserId());
        RequestBody valueReason = RequestBody.create(MediaType.parse("multipart/form-data"), desc);
        // Stays null when images is null or empty, which selects the request without images below.
        Map<String, RequestBody> imageUrls = null;
        if (images != null && images.size() > 0) {
            imageUrls = new HashMap<>();
            for (int i = 0; i < images.size(); i++) {
                File file = images.get(i);
                // Null or missing files are skipped, so a list holding only missing files leaves
                // an empty map and also falls through to the text-only request.
                if (file != null && file.exists()) {
                    LogUtils.e(">>>> 图片" + images.get(i).getName() + "大小 ：" + images.get(i).length());
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"),
                            file);
                    // The part key carries a filename built from the list index and the file name;
                    // for example, index 2 of photo.jpg gives 2_photo.jpg. The index keeps keys
                    // distinct when two files share a name, since a duplicate key would replace
                    // the earlier image in the map.
                    imageUrls.put("tupian[]\"; filename=\"" + i + "_" + file.getName(), requestFile);
                }
            }
            LogUtils.e(">>>> 要上传的总图片数量：" + imageUrls.size());
        }

        // 将上传地址拆分为服务基址和最后一段路径
        String baseUrl = "";
        String url = adviceUpdateUrl;
        // Worked case: a/b/c splits into a, b and c, so baseUrl becomes c and url becomes a/b/,
        // the text before c's last occurrence. With no slash there is only one piece, so baseUrl
        // stays empty and url is the whole address.
        String[] strings = adviceUpdateUrl.split("/");
        if (strings.length > 1) {
            int length = strings.length;
            baseUrl = strings[length - 1];
            int index = adviceUpdateUrl.lastIndexOf(baseUrl);
            url = adviceUpdateUrl.substring(0, index);
        }
        if (imageUrls != null && imageUrls.size() != 0) {
            // url selects the service root, baseUrl is passed as the path of the call, and the
            // image map goes as an extra argument.
            ApiManager.getUpdateFileService(url).sendAdvice(baseUrl, valueZone, valueKey,
                    valueUserId, valueReason, imageUrls)
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                        @Override
                        public void onNext(BaseStatusResultBean bean) {
                            if (viewNotNull()) {
                                mView.get().showProgress(false);
                                BaseStatusResultBean.ResultBean.StatusInfoBean status =
                                        bean.getResult().getStatus_info();
                                // Success is decided by status code 100; the server's message is
                                // shown either way and the second flag stays false.
                                mView.get().sendAdviceResult(status.getStatus_code() == 100, false,
                                        status.getStatus_message());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (viewNotNull()) {
                                mView.get().showProgress(false);
                                // True here marks a failed request rather than a server answer.
                                mView.get().sendAdviceResult(false, true, e.getMessage());
                            }
                        }
                    });
        } else {
            // Same request and result handling as above, without the image map.
            ApiManager.getUpdateFileService(url).sendAdvice(baseUrl, valueZone, valueKey,
                    valueUserId, valueReason)
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                        @Override
                        public void onNext(BaseStatusResultBean bean) {
                            if (viewNotNull()) {
                                mView.get().showProgress(false);
                                BaseStatusResultBean.ResultBean.StatusInfoBean status =
                                        bean.getResult().getStatus_info();
                                mView.get().sendAdviceResult(status.getStatus_code() == 100, false,
                                        status.getStatus_message());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (viewNotNull()) {
                                mView.get().showProgress(false);
                                mView.get().sendAdviceResult(false, true, e.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * The lint suppression covers reading the device IMEI, which is sent with the config request.
     */
    @SuppressLint("MissingPermission")
    private void getAppConfig() {
        ApiManager.getLoadingService().getAppConfig(ParamFactory.getAppConfig(
                AppInfoManager.getUserId(), PhoneUtils.getIMEI()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ConfigResponse>() {
                    @Override
                    public void onNext(ConfigResponse response) {
                        // Only a response with code 100 is stored; otherwise nothing is saved and
                        // the stored configuration is left as it was.
                        if (response.getResult().getStatusInfo().getStatus_code() == 100) {
                            AppBaseInfo appBaseInfo = response.getResult().getAppBaseInfo();
                            AppConfigInfo  appConfigInfo = response.getResult().getAppConfigInfo();
                            AppSelfResourceConfigInfo  appSelfResourceConfigInfo = response.getResult().getAppSelfResourceConfigInfo();
                            AppCompanyInfo  appCompanyInfo = response.getResult().getAppCompanyInfo();
                            AppInfoManager.saveAppBaseInfo(appBaseInfo);
                            AppInfoManager.saveAppConfigInfo(appConfigInfo);
                            AppInfoManager.saveAppCompanyInfo(appCompanyInfo);
                            AppInfoManager.saveAppSelfResourceConfigInfo(appSelfResourceConfigInfo);
                        }
                    }
                });
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

}
