/*
 * Presenter for a personal-information screen that fetches the job and age-group option lists,
 * uploads an avatar file and submits profile changes. Each request comes from ApiManager, is
 * composed with IoMainScheduler and is handled by an AdoreSubscriber. The view is held weakly, so
 * every callback checks mView and mView.get() before use, and progress and messages pass through
 * networkStart, networkFinish and showMsg. attachView must run before changeAvatar or
 * changeUserInfo, because it creates the PersonSharedPreferences those methods read the user id
 * from. A response counts as success only when its status code is 100; other statuses forward the
 * server message as a non-error, while transport failures are forwarded as errors.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.person.ChangeHeadImgResultBean;
import com.cyrano.somnambulist.function.bean.person.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.person.PersonChangNickNameBean;
import com.cyrano.somnambulist.function.bean.person.PersonJobListBean;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.AppCompanyInfo;
import com.cyrano.somnambulist.function.loading.model.AppConfigInfo;
import com.cyrano.somnambulist.function.loading.model.AppSelfResourceConfigInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.person.PersonInformationContract;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class PersonInformationPresenter implements PersonInformationContract.Presenter {
    /**
     * Weak so the view can be collected while a request is still in flight; null until attachView
     * runs.
     */
    private WeakReference<PersonInformationContract.View> mView;
    /**
     * Created once on the first attach and reused on later attaches; changeAvatar and
     * changeUserInfo read the user id from it.
     */
    private PersonSharedPreferences preferences;

    @Override
    public void attachView(PersonInformationContract.View view) {
        // Each attach replaces the reference, so callbacks from requests started earlier reach the
        // newest view.
        this.mView = new WeakReference<>(view);
        if (preferences == null) {
            preferences = new PersonSharedPreferences(App.getmContext());
        }
    }

    @Override
    public void detachView() {
        // Guards a detach that happens before any attach.
        if (mView == null) {
            return;
        }
        // After clearing, get() returns null, so pending callbacks skip the view; nothing here
        // stops the requests themselves.
        mView.clear();
    }

    @Override
    public void getJobList() {
        networkStart();
        ApiManager.
                getPersonService()
                .getJobList(ParamFactory.getJobListParams())
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonJobListBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonJobListBean> personJobListBeanBaseResponse) {
                        // Called first so the progress indicator is hidden on every response path,
                        // including null results and non-100 statuses.
                        networkFinish();
                        PersonJobListBean result = personJobListBeanBaseResponse.getResult();
                        // A null result ends here silently, with progress hidden and no message
                        // shown.
                        if (result != null) {
                            int statusCode = result.getStatus_info().getStatus_code();
                            if (statusCode == 100) {
                                List<PersonJobListBean.JobListBean> categoryItemList = result.getJob_list();
                                if (mView != null && mView.get() != null) {
                                    // A null list leaves the view as it was, with no message.
                                    if (categoryItemList != null) {
                                        mView.get().updateJobList(categoryItemList);
                                    }
                                }
                            } else showMsg(false, result.getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures hide progress and pass the throwable's message with
                        // isError true.
                        networkFinish();
                        showMsg(true, e.getMessage());
                    }
                });
    }

    @Override
    public void getAgeGroup() {
        networkStart();
        ApiManager.
                getPersonService()
                .getAgeGroupList(ParamFactory.getAgeGroupListParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonAgeGroupListBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonAgeGroupListBean> ageGroupListBeanBaseResponse) {
                        networkFinish();
                        PersonAgeGroupListBean result = ageGroupListBeanBaseResponse.getResult();
                        if (result != null) {
                            int statusCode = result.getStatus_info().getStatus_code();
                            if (statusCode == 100) {
                                List<PersonAgeGroupListBean.TagListBean> ageGroup = result.getTagList();
                                if (mView != null && mView.get() != null) {
                                    if (ageGroup != null) {
                                        mView.get().updateAgeGroupList(ageGroup);
                                    }
                                }
                            } else showMsg(false, result.getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        networkFinish();
                        showMsg(true, e.getMessage());
                    }

                });
    }

    /**
     * Builds a client whose interceptor logs full request and response bodies under a fixed tag.
     */
    private static OkHttpClient getOkHttpClient() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("fhfx", message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
    }

    @Override
    public void changeAvatar(final File file) {
        String appUserAvatarUpdateUrl = AppInfoManager.getAppUserAvatarUpdateUrl();
        // A null or empty URL starts a config fetch and ends this call; the upload is not retried
        // on its own, so the user has to trigger it again.
        if (TextUtils.isEmpty(appUserAvatarUpdateUrl)) {
            getAppConfig();
            showMsg(false, "头像上传地址获取中，请稍后再试~");
            return;
        }
        // Checked after the URL so that a missing URL still starts the config fetch even when the
        // file is null.
        if (file == null) {
            showMsg(false, "获取头像失败！");
            return;
        }
        LogUtils.e("头像本地路径：" + file.getAbsolutePath() + " 大小：" + file.length());
        // Four multipart parts are sent: the image as image/jpeg, then three plain-text fields,
        // the last holding the stored user id.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);//创建RequestBody
        RequestBody TimeId = RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_ID");//创建RequestBody
        RequestBody SIGN = RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_SIGN");//创建RequestBody
        RequestBody Name = RequestBody.create(MediaType.parse("text/plain"), preferences.getUserId());//创建RequestBody
        LogUtils.e(">>> token: " + preferences.getUserId());

        networkStart();
        // Split the upload URL into a base URL and its last path segment
        String[] s = appUserAvatarUpdateUrl.split("/");
        String name = "";
        if (s.length > 1) {
            name = s[s.length - 1];
            // lastIndexOf keeps the trailing slash on the base, and the last segment is passed
            // separately to changeAvatar.
            appUserAvatarUpdateUrl = appUserAvatarUpdateUrl.substring(0, appUserAvatarUpdateUrl.lastIndexOf(name));
        }
        ApiManager.
                getUpdateFileService(appUserAvatarUpdateUrl)
                .changeAvatar(name, TimeId, SIGN, Name, requestBody)
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ChangeHeadImgResultBean>() {
                    @Override
                    public void onNext(ChangeHeadImgResultBean bean) {
                        networkFinish();
                        ChangeHeadImgResultBean.ResultBean result = bean.getResult();
                        // A missing result or status both fall through to the else branch, which
                        // then forwards a null message.
                        ChangeHeadImgResultBean.ResultBean.StatusInfoBean status_info = result != null ? result.getStatus_info() : null;
                        if (status_info != null && status_info.getStatus_code() == 100) {
                            if (mView != null && mView.get() != null) {
                                // On success only the img value from the result is handed to the
                                // view.
                                mView.get().changeAvatarSuccess(bean.getResult().getImg());
                            }
                        } else {
                            showMsg(false, status_info != null ? status_info.getStatus_message() : null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        networkFinish();
                        showMsg(true, e.getMessage());
                    }
                });

    }

    @Override
    public void changeUserInfo(final String newName, final String newSex, final String newAgeGroup,final String newJob,final String Ageitemid,final String Jobitemid) {
        networkStart();
        Log.e(">>>>>>>>>", "changeUserInfo: ----" + ParamFactory.changeUserInfoParams(preferences.getUserId(), newName, newSex, Ageitemid, Jobitemid));
        // Only the name, sex and the two item ids go to the server; newAgeGroup and newJob are
        // used only for local storage after success.
        ApiManager.getPersonService()
                .changeUserInfo(ParamFactory.changeUserInfoParams(preferences.getUserId(), newName, newSex, Ageitemid, Jobitemid))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonChangNickNameBean>() {
                    @Override
                    public void onNext(PersonChangNickNameBean bean) {
                        networkFinish();
                        PersonChangNickNameBean.ResultBean result = bean.getResult();
                        StatusInfo status_info = result != null ? result.getStatus_info() : null;
                        // Success updates preferences only; no view callback or message is issued.
                        if (status_info != null && 100 == status_info.getStatus_code()) {
                            // An empty id is skipped so it does not overwrite the stored one.
                            if(!TextUtils.isEmpty(Ageitemid)){
                                preferences.saveUserGroupInfoId(Ageitemid);
                            }
                            if(!TextUtils.isEmpty(Jobitemid)){
                                preferences.saveJobId(Jobitemid);
                            }
                            // The job and age-group labels are saved even when null or empty.
                            preferences.saveJob(newJob);
                            preferences.saveUserGroupInfo(newAgeGroup);
                        } else
                            showMsg(false, status_info != null ? status_info.getStatus_message() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        networkFinish();
                        showMsg(true, e.getMessage());
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void getAppConfig() {
        // Runs without progress feedback, and nothing is saved unless the status code is 100.
        ApiManager.getLoadingService()
                .getAppConfig(ParamFactory.getAppConfig(AppInfoManager.getUserId(), PhoneUtils.getIMEI()))
                .compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<ConfigResponse>() {
            @Override
            public void onNext(ConfigResponse configResponse) {
                //解析配置信息
                if (configResponse.getResult().getStatusInfo().getStatus_code() == 100) {
                    AppBaseInfo appBaseInfo = configResponse.getResult().getAppBaseInfo();
                    AppConfigInfo appConfigInfo = configResponse.getResult().getAppConfigInfo();
                    AppSelfResourceConfigInfo appSelfResourceConfigInfo = configResponse.getResult().getAppSelfResourceConfigInfo();
                    AppCompanyInfo appCompanyInfo = configResponse.getResult().getAppCompanyInfo();
                    AppInfoManager.saveAppBaseInfo(appBaseInfo);
                    AppInfoManager.saveAppConfigInfo(appConfigInfo);
                    AppInfoManager.saveAppCompanyInfo(appCompanyInfo);
                    AppInfoManager.saveAppSelfResourceConfigInfo(appSelfResourceConfigInfo);
                }
            }
        });
    }

    /**
     * Paired with networkFinish, which every onNext and onError in the request methods calls
     * first.
     */
    private void networkStart() {
        viewShowProgress(true);
    }

    private void networkFinish() {
        viewShowProgress(false);

    }

    /**
     * Shared null check for the weak view, so the progress calls are skipped once the view is
     * detached or collected.
     */
    private void viewShowProgress(boolean isShowing) {
        if (mView != null && mView.get() != null) {
            mView.get().showProgress(isShowing);
        }
    }

    /**
     * isError is true for transport failures and false for server status messages; the message may
     * be null.
     */
    private void showMsg(boolean isError, String message) {
        if (mView != null && mView.get() != null) {
            mView.get().networkError(isError, message);
        }
    }

    @Override
    public void changNickName(String nickName, String userId) {

    }

    @Override
    public void changeSex(String sex, String userId) {

    }

    @Override
    public void changeGroup(String group, String userId, String Ageitemid) {

    }

    @Override
    public void changeJob(String Job, String userId, String Jobid) {

    }
}
