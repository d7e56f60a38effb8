/*
 * Submits a new or edited delivery address for the stored user and reports the outcome to a view.
 * attachView must run before saveAddress, because it both stores the view weakly and creates the
 * preferences object that supplies the user id. The server's status code decides between
 * saveSuccess and saveError. A failed request also goes to saveError, with the exception message.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.person.BaseStatusResultBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.person.PersonEditAddressContract;

import java.lang.ref.WeakReference;

public class PersonEditAddressPresenter implements PersonEditAddressContract.Presenter {

    private WeakReference<PersonEditAddressContract.View> mView;
    /**
     * Created in attachView and read by saveAddress, so calling saveAddress before attachView
     * fails.
     */
    private PersonSharedPreferences preferences;

    @Override
    public void attachView(PersonEditAddressContract.View view) {
        mView = new WeakReference<>(view);
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void detachView() {
        // The null check lets detachView run safely even if attachView never did.
        if (mView != null){
            mView.clear();
        }
    }

    /**
     * 保存地址信息实现接口
     *
     * @param name       收货人名字
     * @param phone      收货人手机
     * @param cProvinceId 收货人省份Id
     * @param cCityId     收货城市Id
     * @param cCountyId    收件人区县id
     * @param detail     详细地址
     * @param postalCode 邮政编码
     */
    @Override
    public void saveAddress(String type, String name, String phone, String cProvinceId, String cCityId,
                            String cCountyId, String detail, String postalCode) {
        // Logs every field, including name, phone and address, at error level before the request
        // is sent.
        LogUtils.e("新增/编辑地址请求参数：" +
                "type: " + type +
                " name: " + name +
                " phone: " + phone +
                " cProvinceId: " + cProvinceId +
                " cCityId: " + cCityId +
                " cCountyId: " + cCountyId +
                " detail: " + detail +
                " postalCode: " + postalCode
        );
        // The type value is passed through unchanged with the address fields; the user id comes
        // from shared preferences, not from a parameter.
        ApiManager.getPersonService().saveUserAddress(ParamFactory
                .saveAddressParams(
                        preferences.getUserId(),
                        type,
                        name,
                        phone,
                        cProvinceId,
                        cCityId,
                        cCountyId,
                        detail,
                        postalCode))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean bean) {
                        // The view check comes first, so when the view is gone the response is
                        // dropped without its status being read.
                        if (viewNotNull()) {
                            BaseStatusResultBean.ResultBean.StatusInfoBean status = bean.getResult()
                                    .getStatus_info();
                            // Code 100 is success; any other code passes the server message to
                            // saveError with false as the first argument.
                            if (100 == status.getStatus_code()) {
                                mView.get().saveSuccess();
                            } else {
                                mView.get().saveError(false, status.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            // Uses the same false flag as a server rejection, so that argument
                            // alone does not separate a failed request from a refused one.
                            mView.get().saveError(false, e.getMessage());
                        }
                    }
                });
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

}
