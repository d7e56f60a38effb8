/*
 * Loads the signed-in user's authentication status and turns a stored region answer into a
 * readable address for a weakly held view. attachView must run first, because it sets both the
 * view reference and the preferences that supply the user id. getAuthenticationInfo sends one
 * request and reports either the result or an error message. getAddressListData fetches the full
 * region tree and passes it with the answer to findAddressName. That method matches the province,
 * city and district ids against the tree and sends one joined string, or null, to
 * updateAddressView. Every callback checks viewNotNull before touching the view.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.cppcc.RegionListResult;
import com.cyrano.somnambulist.function.bean.person.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.person.PersonAuthenticationStatusContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Function: 认证状态Presenter
 */
public class PersonAuthenticationStatesPresenter implements PersonAuthenticationStatusContract.Presenter {
    /**
     * This field is shared by every instance. While it holds a redirect that handles a call, each
     * PatchProxy.proxy check below reports isSupported and the method returns without running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view is held weakly so that a pending request does not keep it alive. Callbacks go
     * through viewNotNull first, because the referent may be gone by the time a response arrives.
     */
    private WeakReference<PersonAuthenticationStatusContract.View> mView;
    /**
     * This is assigned only in attachView, so getAuthenticationInfo needs attachView to have run,
     * or it reads the user id from null.
     */
    private PersonSharedPreferences preferences;

    @Override
    public void attachView(PersonAuthenticationStatusContract.View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1370, new Class[]{PersonAuthenticationStatusContract.View.class}, Void.TYPE).isSupported) {
            return;
        }
        mView = new WeakReference<>(view);
        // A new preferences object is created on each attach; its only use here is the user id for
        // the authentication request.
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void detachView() {
        // Dropping the reference makes viewNotNull return false, so responses that arrive after
        // this point are discarded.
        mView = null;
    }

    @Override
    public void getAuthenticationInfo() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The user id read from preferences goes into the request parameters, and the subscriber
        // below delivers either the bean or an error message to the view.
        ApiManager.getPersonService().getAuthenticationInfo(ParamFactory.getAuthenticationInfoParams(preferences.getUserId()))
                .compose(new IoMainScheduler<BaseResponse<AuthenticationInfoBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<AuthenticationInfoBean>>() {

                    @Override
                    public void onNext(BaseResponse<AuthenticationInfoBean> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1375, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!viewNotNull()) return;
                        // Status code 100 is the only value treated as success; any other code
                        // sends the server's status message to getInfoError with the flag false.
                        if (result.getResult().getStatus_info().getStatus_code() == 100) {
                            mView.get().showAuthenticationInfo(result.getResult());
                        } else {
                            mView.get().getInfoError(false, result.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1376, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (viewNotNull()) {
                            // A thrown error also uses the flag false, the same as a rejected
                            // status, so the view gets only the message to tell them apart.
                            mView.get().getInfoError(false, throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getAddressListData(final String userAnswer) {
        if (PatchProxy.proxy(new Object[]{userAnswer}, this, changeQuickRedirect, false, 1372, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty answer skips the network call entirely, and the view is told there is no
        // address by receiving null.
        if (TextUtils.isEmpty(userAnswer)) {
            if (viewNotNull()) {
                mView.get().updateAddressView(null);
            }
            return;
        }
        // Here the threading is set explicitly: the request runs on the io scheduler and the
        // callbacks run on the Android main thread.
        ApiManager.getCPPCCService().getRegionList(ParamFactory.getRegionList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<RegionListResult>>() {

                    @Override
                    public void onNext(BaseResponse<RegionListResult> regionListBaseResponse) {

                        if (PatchProxy.proxy(new Object[]{regionListBaseResponse}, this, changeQuickRedirect, false, 1377, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onNext(regionListBaseResponse);

                        if (viewNotNull()) {
                            // A missing or empty region list is reported as null, so
                            // findAddressName is only reached with at least one region.
                            if (regionListBaseResponse.getResult().getRegion_list() == null || regionListBaseResponse.getResult().getRegion_list().size() == 0) {
                                mView.get().updateAddressView(null);
                                return;
                            }
                            findAddressName(regionListBaseResponse.getResult().getRegion_list(), userAnswer);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1378, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        if (viewNotNull()) {
                            // Errors end in null as well, the same as empty input, so the view
                            // shows no address rather than an error message.
                            mView.get().updateAddressView(null);
                        }
                    }
                });
    }

    /**
     * Resolves the comma-separated region ids (province, city, district, detail) into a readable address.
     */
    private void findAddressName(List<RegionListResult.Region> regionList, String userAnswer) {
        if (PatchProxy.proxy(new Object[]{regionList, userAnswer}, this, changeQuickRedirect, false, 1373, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        String provinceId = "";
        String cityId = "";
        String disId = "";
        String subId = "";
        // For "11,1101,110105,Room 3" the ids become "11", "1101" and "110105", and subId becomes
        // "Room 3". Because subId is formed by removing the "province,city,district," prefix from
        // the whole answer, a detail with commas such as "A,B" stays intact. With fewer than four
        // parts, the missing ids and subId stay empty.
        String[] idLists = userAnswer.split(",");
        for (int i = 0; i < idLists.length; i++) {
            if (i == 0) {
                provinceId = idLists[0];
            } else if (i == 1) {
                cityId = idLists[1];
            } else if (i == 2) {
                disId = idLists[2];
            } else if (i == 3) {
                subId = userAnswer.replace(String.format("%s,%s,%s,", provinceId, cityId, disId), "");
                break;
            }
        }

        String addressProvince = "";
        String addressCity = "";
        String addressDis = "";
        String addressDisDetail = subId;

        // Without a region list or a province id nothing can be resolved, and the else branch
        // sends null to the view.
        if (regionList != null && !regionList.isEmpty() && !TextUtils.isEmpty(provinceId)) {
            // The label lets the city and district levels stop all scanning once the deepest
            // reachable match is found.
            provinceLoop:
            for (RegionListResult.Region region : regionList) {
                if (region == null || TextUtils.isEmpty(region.getId())) continue;
                if (provinceId.equals(region.getId())) {
                    addressProvince = region.getName();
                    List<RegionListResult.Region> cityList = region.getSons();
                    // A matched province with no cities, or an empty city id, ends the scan with
                    // only the province name. This plain break already exits the outer loop.
                    if (cityList == null || cityList.isEmpty() || TextUtils.isEmpty(cityId)) break;
                    // If no city id matches, the scan carries on through the remaining provinces,
                    // so a later region with the same province id would overwrite addressProvince.
                    for (RegionListResult.Region cityRegion : cityList) {
                        if (cityRegion == null || TextUtils.isEmpty(cityRegion.getId())) continue;
                        if (cityId.equals(cityRegion.getId())) {
                            addressCity = cityRegion.getName();
                            List<RegionListResult.Region> disList = cityRegion.getSons();
                            if (disList == null || disList.isEmpty() || TextUtils.isEmpty(disId))
                                break provinceLoop;
                            for (RegionListResult.Region disRegion : disList) {
                                if (disRegion == null || TextUtils.isEmpty(disRegion.getId()))
                                    continue;
                                if (disId.equals(disRegion.getId())) {
                                    addressDis = disRegion.getName();
                                    break provinceLoop;
                                }
                            }
                        }
                    }
                }
            }

            if (viewNotNull()) {
                String currentUserAddress;
                // Names are joined with no separator, stopping at the first level that failed to
                // resolve, and the detail always comes last. Fully resolved, the example gives the
                // province, city and district names followed by "Room 3". If even the province is
                // unknown, only the detail is sent, and it is empty when the answer had fewer than
                // four parts.
                if (TextUtils.isEmpty(addressProvince)) {
                    currentUserAddress = addressDisDetail;
                    mView.get().updateAddressView(currentUserAddress);
                } else if (TextUtils.isEmpty(addressCity)) {
                    currentUserAddress = String.format("%s%s", addressProvince, addressDisDetail);
                    mView.get().updateAddressView(currentUserAddress);
                } else if (TextUtils.isEmpty(addressDis)) {
                    currentUserAddress = String.format("%s%s%s", addressProvince, addressCity, addressDisDetail);
                    mView.get().updateAddressView(currentUserAddress);
                } else {
                    currentUserAddress = String.format("%s%s%s%s", addressProvince, addressCity, addressDis, addressDisDetail);
                    mView.get().updateAddressView(currentUserAddress);
                }
            }
        } else {
            if (viewNotNull()) {
                mView.get().updateAddressView(null);
            }
        }
    }

    /**
     * A redirect result is returned as is. Otherwise the result is true only while a view is
     * attached and still reachable through the weak reference.
     */
    private boolean viewNotNull() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1374, new Class[0], Boolean.TYPE);
        return result.isSupported ?
                ((Boolean) result.result).booleanValue() :
                mView != null && mView.get() != null;
    }


}
