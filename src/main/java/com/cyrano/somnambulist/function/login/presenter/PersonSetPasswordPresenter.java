/*
 * Sends a mobile number with a password and its confirmation to the person service through
 * doSmsLogin. A status code of 100 in the reply counts as success: the member info is saved and
 * the attached view is told the password was set. Any other code passes the server's status
 * message to the view's loginFailed.
 */
package com.cyrano.somnambulist.function.login.presenter;

import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;

public class PersonSetPasswordPresenter extends BasePresenter<PersonSetPasswordContract.View>  {
    /**
     * The view is attached right away, so the request callback below has a view to report to.
     */
    public PersonSetPasswordPresenter(PersonSetPasswordContract.View view) {
        attachView(view);
    }

    /**
     * 提交登录请求, 成功后保存登录信息
     */
    public void doPostPassword(String mobile, String pwd, String confirmPwd) {
        ApiManager.getPersonService().doSmsLogin(ParamFactory.doMsmLoginParam(mobile, pwd, confirmPwd))
                .compose(new IoMainScheduler<PersonLoginResponse>())
                .subscribe(new AdoreSubscriber<PersonLoginResponse>() {
                    @Override
                    public void onNext(PersonLoginResponse persoanLoginResponse) {
                        // Both branches need getResult() and its status info to be non-null. Only
                        // onNext is overridden here, so stream errors get whatever AdoreSubscriber
                        // does by default.
                        StatusInfo status_info = persoanLoginResponse.getResult().getStatus_info();
                        int statusCode = status_info.getStatus_code();
                        // 100 is the only code taken as success. The member info is saved before
                        // doPostPasswordSuccess runs, so anything the view does on success can
                        // already read it.
                        if(statusCode==100) {
                            AppInfoManager.saveMemberInfo(persoanLoginResponse.getResult().getMember_info());
                            mRootView.doPostPasswordSuccess();
                            LogUtils.i("保存登录信息成功");
                        } else {
                            mRootView.loginFailed(status_info.getStatus_message());
                        }
                    }
                });
    }
}
