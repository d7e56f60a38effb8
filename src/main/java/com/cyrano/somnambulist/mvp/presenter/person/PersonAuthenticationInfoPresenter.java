/*
 * Presenter for the personal authentication screen: it loads the user's submitted authentication
 * list, submits new or changed authentication info, and loads a region tree. The region tree is
 * used both to open an address picker and to turn a stored "province,city,district" id string into
 * display names. Each request reports back through callbacks that first check viewNotNull, so
 * results arriving after detachView are dropped. The authentication list and the province list are
 * cached in fields and shared across calls, so once a non-empty result is stored later calls skip
 * the network. For the authentication calls, status code 100 in the status info is the only
 * success case; getAddressList() calls the view directly, so attachView must come before it.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.cppcc.RegionListResult;
import com.cyrano.somnambulist.function.bean.person.AuthListBean;
import com.cyrano.somnambulist.function.bean.person.AuthListResultBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonAuthenticationInfoContract;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

public class PersonAuthenticationInfoPresenter implements PersonAuthenticationInfoContract.Presenter {

    /**
     * Held weakly so pending requests do not keep the view alive; once detachView clears it,
     * viewNotNull returns false and every callback drops its result.
     */
    private WeakReference<PersonAuthenticationInfoContract.View> mView;
    /**
     * Filled either by setAuthList or by a successful fetch, which replaces the reference with the
     * server's list; getUserSubmitInfoList serves it without a request only while it is non-empty.
     */
    private List<AuthListBean> authList;
    //通迅地址列表
    private List<RegionListResult.Region> mProvinceList = null;

    /**
     * The first call keeps the given list object itself; later calls clear the held list and copy
     * the new elements into it, so the held object stays the same across those calls.
     */
    public void setAuthList(List<AuthListBean> list){
        if (null == authList){
            authList = list;
        }else{
            authList.clear();
            authList.addAll(list);
        }
    }


    @Override
    public void attachView(PersonAuthenticationInfoContract.View view) {
        mView = new WeakReference<PersonAuthenticationInfoContract.View>(view);
    }

    @Override
    public void detachView() {
        if (mView != null){
            // Clears the referent rather than nulling the field, so viewNotNull sees a null
            // referent and in-flight callbacks do nothing.
            mView.clear();
        }
    }

    @Override
    public void getUserSubmitInfoList() {
        // An empty user id is reported to an attached view as a non-network error (false) and ends
        // the call.
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            if (viewNotNull()) {
                mView.get().getDataError(false, "登录信息获取失败，请重新登录~");
                return;
            }
        }
        // An empty cached list counts as no cache and triggers a new request.
        if (null != authList && !authList.isEmpty()){
            if (viewNotNull()){
                mView.get().updateSubmitList(authList);
            }
        } else{
            Flowable<BaseResponse<AuthListResultBean>> observable = ApiManager.getPersonService().getAuthenticationInfoList(ParamFactory.getAuthenticationListParams(AppInfoManager.getUserId()));
            observable.compose(new IoMainScheduler<BaseResponse<AuthListResultBean>>()).subscribe(new AdoreSubscriber<BaseResponse<AuthListResultBean>>(){

                @Override
                public void onNext(BaseResponse<AuthListResultBean> authListResultBeanBaseResponse) {
                    if (!viewNotNull()) {
                        return;
                    }
                    StatusInfo statusInfo = authListResultBeanBaseResponse.getResult().getStatus_info();
                    // Success replaces the cache with the returned list and shows it; if that list
                    // is empty or null, the next call fetches again. Any other code shows the
                    // server's status message.
                    if (100 == statusInfo.getStatus_code()) {
                        authList = authListResultBeanBaseResponse.getResult().getAuth_list();
                        mView.get().updateSubmitList(authList);
                    } else {
                        mView.get().getDataError(false, statusInfo.getStatus_message());
                    }
                }
                @Override
                public void onError(Throwable t) {
                    if (viewNotNull()){
                        // Thrown errors are the only case passed with true, which separates failed
                        // requests from server-reported or login errors.
                        mView.get().getDataError(true,t.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void getAddressList() {
        // Only a null cache triggers a fetch; because a list is stored only when non-empty, an
        // empty cache cannot reach this branch.
        if (null == mProvinceList) {
            // The progress dialog opened here is closed in both onNext and onError, as long as the
            // view is still attached.
            mView.get().showProgressDialog(true);
            Observable<BaseResponse<RegionListResult>> observable = ApiManager.getCPPCCService().getRegionList(ParamFactory.getRegionList());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreObserver<BaseResponse<RegionListResult>>() {
                        @Override
                        public void onNext(BaseResponse<RegionListResult> regionListResultBaseResponse) {
                            super.onNext(regionListResultBaseResponse);
                            if (viewNotNull()) {
                                mView.get().showProgressDialog(false);
                                // A missing or empty region list is treated as a failed request
                                // and shows the status message; nothing is cached, so the next
                                // call retries.
                                if (null == regionListResultBaseResponse.getResult().getRegion_list() || regionListResultBaseResponse.getResult().getRegion_list().size() == 0) {
                                    //联网请求失败
                                    if (viewNotNull()) {
                                        mView.get().getDataError(false, regionListResultBaseResponse.getResult().getStatus_info().getStatus_message());
                                    }
                                } else {
                                    //联网请求成功
                                    mProvinceList = regionListResultBaseResponse.getResult().getRegion_list();//将地址列表保存在本地，减少网络请求
                                    mView.get().showAddressChoseDialog(mProvinceList);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (viewNotNull()&&mView != null&&mView.get() != null) {
                                mView.get().showProgressDialog(false);
                                mView.get().getDataError(false, t.getMessage());
                            }
                        }
                    });
        }else{
            // Cached provinces open the chooser at once, with no dialog and no request.
            mView.get().showAddressChoseDialog(mProvinceList);
        }
    }


    @Override
    public void getAddressList(String addressViewID, String choseAddressIdStr) {
        // Unlike the overload above, this one also refetches on an empty cache and never shows a
        // progress dialog.
        if (null == mProvinceList || mProvinceList.isEmpty()) {
            Observable<BaseResponse<RegionListResult>> observable = ApiManager.getCPPCCService().getRegionList(ParamFactory.getRegionList());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreObserver<BaseResponse<RegionListResult>>() {
                        @Override
                        public void onNext(BaseResponse<RegionListResult> regionListResultBaseResponse) {
                            super.onNext(regionListResultBaseResponse);
                            if (viewNotNull()) {
                                if (null == regionListResultBaseResponse.getResult().getRegion_list() || regionListResultBaseResponse.getResult().getRegion_list().size() == 0) {
                                    //联网请求失败
                                    if (viewNotNull()) {
                                        // Any failure to get regions clears the address view by
                                        // passing a null name and null ids.
                                        mView.get().updateAddressView(addressViewID, null, null);
                                    }
                                } else {
                                    //联网请求成功
                                    mProvinceList = regionListResultBaseResponse.getResult().getRegion_list();//将地址列表保存在本地，减少网络请求
                                    findAddressName(addressViewID, mProvinceList, choseAddressIdStr);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (viewNotNull()) {
                                mView.get().updateAddressView(addressViewID, null, null);
                            }
                        }
                    });
        } else {
            if (viewNotNull()) {
                findAddressName(addressViewID, mProvinceList, choseAddressIdStr);
            }
        }
    }

    @Override
    public void submitAuthInfo(boolean isChange,String oldAuthInfo,String authInfo) {
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            if (viewNotNull()) {
                mView.get().getDataError(false, "登录信息获取失败，请重新登录~");
                return;
            }
        }

        // isChange picks the edit endpoint, which also sends the previous info, over the add
        // endpoint.
        if (isChange){
            changeAuthInformation(oldAuthInfo, authInfo);
        }else{
            addAuthInformation(authInfo);
        }

    }

    /**
     * 修改用户的认证信息
     */
    private void changeAuthInformation(String oldAuthInfo,String authInfo){
        ApiManager.getPersonService()
                .submitChangeAuthenticationInfo(ParamFactory.submitChangeAuInfoParams(AppInfoManager.getUserId(),oldAuthInfo,authInfo))
                .compose(new IoMainScheduler<BaseResponse<BaseResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                    @Override
                    public void onNext(BaseResponse<BaseResult> baseResponse) {
                        if (!viewNotNull()) {
                            return;
                        }
                        StatusInfo statusInfo = baseResponse.getResult().getStatus_info();
                        // Same status-code-100 rule as the list fetch; the second argument to
                        // submitResult is true only for thrown errors in onError.
                        if (100 == statusInfo.getStatus_code()) {
                            mView.get().submitResult(true,false,"认证信息提交成功");
                        } else {
                            mView.get().submitResult(false,false,statusInfo.getStatus_message());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        if (viewNotNull()) {
                            mView.get().submitResult(false,true,t.getMessage());

                        }
                    }
                });

    }

    /**
     * 添加用户认证信息
     */
    private void addAuthInformation(String authInfo){
        ApiManager.getPersonService()
                .submitAuthenticationInfo(ParamFactory.submitAuInfoParams(AppInfoManager.getUserId(),authInfo))
                .compose(new IoMainScheduler<BaseResponse<BaseResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                    @Override
                    public void onNext(BaseResponse<BaseResult> baseResponse) {
                        if (!viewNotNull()) {
                            return;
                        }
                        StatusInfo statusInfo = baseResponse.getResult().getStatus_info();
                        // Handled exactly like changeAuthInformation; only the endpoint and its
                        // parameters differ.
                        if (100 == statusInfo.getStatus_code()) {
                            mView.get().submitResult(true,false,"认证信息提交成功");
                        } else {
                            mView.get().submitResult(false,false,statusInfo.getStatus_message());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        if (viewNotNull()) {
                            mView.get().submitResult(false,true,t.getMessage());

                        }
                    }
                });

    }

    private void findAddressName(String choseAddressViewId, List<RegionListResult.Region> provinceList, String choseAddressIdStr) {
        // Splits up to three comma-separated ids, e.g. "11,1101,110101" gives province 11, city
        // 1101 and district 110101. Missing parts stay empty and anything after the third part is
        // ignored.
        String[] letter = choseAddressIdStr.split(",");
        String province_id = "";
        String city_id = "";
        String district_id = "";

        String province_name = "";
        String city_name = "";
        String district_name = "";

        for (int i = 0; i < letter.length; i++) {
            if (i == 0) {
                province_id = letter[0];
            } else if (i == 1) {
                city_id = letter[1];
            } else if (i == 2) {
                district_id = letter[2];
                break;
            }
        }

        // An empty province id, e.g. from an empty input string, skips the search and clears the
        // address view.
        if (null != provinceList && !provinceList.isEmpty() && !TextUtils.isEmpty(province_id)) {
            // when a deeper level has no match, the search goes on with the remaining entries of the level above
            findProvince:
            for (RegionListResult.Region province : provinceList) {
                if (null != province && !TextUtils.isEmpty(province.getId()) && province_id.equals(province.getId())) {
                    province_name = province.getName();
                    List<RegionListResult.Region> cityList = province.getSons();
                    if (cityList != null && !cityList.isEmpty() && !TextUtils.isEmpty(city_id)) {
                        findCity:
                        for (RegionListResult.Region city : cityList) {
                            if (null != city && !TextUtils.isEmpty(city.getId()) && city_id.equals(city.getId())) {
                                city_name = city.getName();
                                List<RegionListResult.Region> districtList = city.getSons();
                                if (null != districtList && !districtList.isEmpty() && !TextUtils.isEmpty(district_id)) {
                                    for (RegionListResult.Region district : districtList) {
                                        if (null != district && !TextUtils.isEmpty(district.getId()) && district_id.equals(district.getId())) {
                                            district_name = district.getName();
                                            // This is the only path that sets district_name, so
                                            // only here can all three names end up filled.
                                            break findProvince;
                                        }
                                    }
                                    // No district matched under this city, so later cities with
                                    // the same id are tried; names already found are not reset.
                                    continue findCity;
                                }
                                // A matched city with no district list or no district id stops the
                                // search with the district name still empty.
                                break findProvince;
                            }
                        }
                        // No city in this province matched, so later provinces with the same id
                        // are tried.
                        continue findProvince;
                    }
                    // A matched province with no city list or no city id stops the search with the
                    // city and district names empty.
                    break findProvince;
                }
            }



            if (viewNotNull()) {
                // Any level left unnamed clears the view; otherwise it gets the display text
                // "province-city-district" and the ids joined again, e.g. "11,1101,110101".
                if (TextUtils.isEmpty(province_name) || TextUtils.isEmpty(city_name) || TextUtils.isEmpty(district_name)) {
                        mView.get().updateAddressView(choseAddressViewId, null, null);
                } else {
                    mView.get().updateAddressView(choseAddressViewId, String.format("%s-%s-%s", province_name, city_name, district_name), String.format("%s,%s,%s", province_id, city_id, district_id));
                }
            }
        } else {
            if (viewNotNull()) {
                mView.get().updateAddressView(choseAddressViewId, null, null);
            }
        }
    }


    /**
     * True only while a view is attached and has been neither collected nor cleared by detachView.
     */
    private boolean viewNotNull() {
        if (null == mView || null == mView.get()) {
            return false;
        }
        return true;
    }
}
