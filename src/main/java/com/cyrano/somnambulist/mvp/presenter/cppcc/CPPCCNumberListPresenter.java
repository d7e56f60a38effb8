/*
 * Drives a paged list of groups that can be filtered by region, plus a follow toggle on each
 * entry, and passes results to a view held only through a weak reference. Attaching the view
 * starts two independent requests: one caches the province tree with a placeholder entry put
 * first, and the other loads page 1. The province, city and area picker methods read that cached
 * tree on a computation thread and hand the view, on the main thread, a list that starts with a
 * placeholder region. The setters store the chosen values, which the picker lookups compare
 * against region ids. loadData sends the unfiltered request or the region search depending on
 * whether a province is set, and keeps mCurrentPage in step with the pages that succeed.
 */
package com.cyrano.somnambulist.mvp.presenter.cppcc;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.IoMainSchedulerForObservable;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.cppcc.OperateResult;
import com.cyrano.somnambulist.function.bean.cppcc.RegionListResult;
import com.cyrano.somnambulist.mvp.contract.cppcc.CPPCCNumberListContract;
import com.cyrano.somnambulist.utils.ErrorMsgUtils;
import com.cyrano.somnambulist.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CPPCCNumberListPresenter implements CPPCCNumberListContract.Presenter{

    /**
     * Weak so that a pending request cannot keep the view alive; every view call first checks both
     * the reference and get() for null, because detachView nulls the field while requests may
     * still be in flight.
     */
    private WeakReference<CPPCCNumberListContract.View> mView = null;
    /**
     * Province tree cached by getArea, with each province's cities and each city's areas reachable
     * through getSons(); it stays null until that request succeeds, so pickers opened earlier fall
     * back to the placeholder list.
     */
    private List<RegionListResult.Region> mProvinceList = null;
    /**
     * 1-based page of the request most recently sent; loadMore raises it before the request, and
     * loadData lowers it again if that page fails.
     */
    private int mCurrentPage = 1;
    /**
     * An empty string means no province filter, which makes loadData use the unfiltered request
     * instead of the region search.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";

    /**
     * Page size sent with both the unfiltered and the region-filtered list requests.
     */
    private static final int PAGE_SIZE = 20;

    @Override
    public void attachView(CPPCCNumberListContract.View view) {
        mView = new WeakReference<>(view);
        // The region fetch and the first page load run concurrently, so neither may rely on the
        // other having finished.
        getArea();
        getCPPCCNumberList();
    }

    @Override
    public void detachView() {
        // Clearing and nulling the reference makes any callback that arrives later skip its view
        // calls through the null checks.
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // getCPPCCNumberList sets page 1 again itself, so this assignment only makes the reset
        // explicit.
        mCurrentPage = 1;
        getCPPCCNumberList();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        // The page is advanced before the request; if the request fails, loadData's rollback
        // brings it back, so a retry asks for the same page again.
        mCurrentPage++;
        loadData();
    }

    /**
     * 获取地域信息
     */
    @Override
    public void getArea() {
        // The map step runs on the io thread and edits the response in place before it reaches the
        // main-thread observer.
        ApiManager.getCPPCCService()
                .getRegionList(ParamFactory.getRegionList())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<RegionListResult>, BaseResponse<RegionListResult>>() {
                    @Override
                    public BaseResponse<RegionListResult> apply(BaseResponse<RegionListResult> baseResponse) throws Exception {
                        if (null != baseResponse && null != baseResponse.getResult()) {
                            // A missing list is replaced with an empty one so the placeholder can
                            // still be inserted, which means the cached list is never empty after
                            // a successful fetch.
                            if (baseResponse.getResult().getRegion_list() == null) {
                                baseResponse.getResult().setRegion_list(new ArrayList<RegionListResult.Region>());
                            }
                            // The placeholder gets only a name and no id, unlike the one from
                            // getOnlyAllRegion, which uses id "0".
                            RegionListResult.Region all = new RegionListResult.Region();
                            all.setName("\u5168\u90e8");
                            // Inserted at index 0 so the picker shows this entry above the real
                            // provinces.
                            baseResponse.getResult().getRegion_list().add(0, all);
                        }
                        return baseResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<RegionListResult>>() {
                    @Override
                    public void onNext(BaseResponse<RegionListResult> baseResponse) {
                        super.onNext(baseResponse);
                        // When validateOccurErr reports an error, the cache is left unchanged, so
                        // an earlier successful province list survives a failed refetch.
                        if (!ErrorMsgUtils.validateOccurErr(mView, baseResponse)) {
                            if (baseResponse.getResult().getRegion_list() == null || baseResponse.getResult().getRegion_list().size() == 0) {
                                ErrorMsgUtils.showErrorMsg(mView);
                            } else {
                                mProvinceList = baseResponse.getResult().getRegion_list();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network failure leaves mProvinceList as it was, so the pickers keep
                        // using the previous data or the placeholder.
                        ErrorMsgUtils.showErrorMsg(mView);
                    }
                });
    }

    /**
     * 获取省列表
     */
    @Override
    public void getProvinceList() {
        // Observable.just only serves as a trigger, so the conversion runs off the main thread and
        // the dialog is shown on it.
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<Boolean, List<Region>>() {
                    @Override
                    public List<Region> apply(Boolean aBoolean) throws Exception {
                        // If the region fetch has not succeeded yet, the user gets an error
                        // message and a picker holding only the placeholder, instead of an empty
                        // dialog.
                        if (mProvinceList == null || mProvinceList.size() == 0) {
                            ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");
                            return getOnlyAllRegion();
                        } else{
                            // Copies every cached province, including the placeholder inserted by
                            // getArea, into the Region type the dialog takes, keeping each one's
                            // id and name.
                            List<Region> provinceList = new ArrayList<>();
                            for (RegionListResult.Region province : mProvinceList) {
                                Region realm = new Region(province.getId(), province.getName());
                                provinceList.add(realm);
                            }
                            return provinceList;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<Region>>() {
                    @Override
                    public void onNext(List<Region> regions) {
                        super.onNext(regions);
                        if (mView != null && mView.get() != null) {
                            // A null or empty result is swapped for the placeholder list, so the
                            // dialog always has at least one entry.
                            if (regions == null || regions.size() == 0) {
                                mView.get().showProvinceSelectDialog(getOnlyAllRegion());
                            } else {
                                mView.get().showProvinceSelectDialog(regions);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");
                        if (mView != null && mView.get() != null) {
                            mView.get().showProvinceSelectDialog(getOnlyAllRegion());
                        }
                    }
                });
    }

    @Override
    public void setProvince(String province) {
        // An empty value and the placeholder name both clear the filter; for example, choosing the
        // placeholder province sets mProvince to "" and the next load uses loadAllData.
        if (TextUtils.isEmpty(province) || TextUtils.equals("\u5168\u90e8", province)){
            mProvince = "";
        } else {
            mProvince = province;
        }
    }

    @Override
    public void setCity(String city) {
        // Same rule as setProvince: the placeholder name or an empty value clears the city filter.
        if (TextUtils.isEmpty(city) || TextUtils.equals("\u5168\u90e8", city)){
            mCity = "";
        } else {
            mCity = city;
        }
    }

    @Override
    public void setArea(String area) {
        // Same rule as setProvince: the placeholder name or an empty value clears the area filter.
        if (TextUtils.isEmpty(area) || TextUtils.equals("\u5168\u90e8", area)){
            mArea = "";
        } else {
            mArea = area;
        }
    }

    /**
     * 关注
     */
    @Override
    public void follow(final CPPCCNumberListResult.GroupListBean entity) {
        // Entries without a group id are ignored, because the request is keyed by that id.
        if (entity == null || TextUtils.isEmpty(entity.getGroup_id())) {
            return;
        }
        // The second parameter is "1" when getIs_follow_group() is 0 and "2" for any other value,
        // so one call covers both directions of the toggle.
        ApiManager.getCPPCCService()
                .follow(ParamFactory.getMemberFollowOperate(entity.getGroup_id(), entity.getIs_follow_group() == 0 ? "1" : "2", "2"))
                .compose(new IoMainSchedulerForObservable<BaseResponse<OperateResult>>())
                .subscribe(new AdoreObserver<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> baseResponse) {
                        super.onNext(baseResponse);
                        // An error response shows the server's status message when one is present;
                        // otherwise followFail builds a generic message from the current follow
                        // state.
                        if (ErrorMsgUtils.validateOccurErr(mView, baseResponse)) {
                            if (baseResponse == null || baseResponse.getResult() == null || baseResponse.getResult().getStatus_info() == null) {
                                followFail(entity, null);
                            } else {
                                followFail(entity, baseResponse.getResult().getStatus_info().getStatus_message());
                            }
                        } else if (1 == baseResponse.getResult().getOperate_status()) {
                            followSuccess(entity);
                        } else {
                            followFail(entity, baseResponse.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport failure passes a null reason, so followFail picks the
                        // generic message for the entry's current follow state.
                        followFail(entity, null);
                    }
                });
    }

    /**
     * 获取市列表
     */
    @Override
    public void getCityList() {
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<Boolean, List<Region>>() {
                    @Override
                    public List<Region> apply(Boolean aBoolean) throws Exception {
                        // Starting from the placeholder list means the real cities are added after
                        // the placeholder entry.
                        List<Region> cityList = getOnlyAllRegion();
                        // With no province chosen, only the placeholder entry is offered, so the
                        // user picks a province first.
                        if (TextUtils.isEmpty(mProvince) || TextUtils.equals("\u5168\u90e8", mProvince)) {
                            return cityList;
                        } else if (mProvinceList == null || mProvinceList.size() == 0) {
                            ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");
                            return cityList;
                        } else{
                            RegionListResult.Region provinceBean = null;
                            for (RegionListResult.Region province : mProvinceList) {
                                // mProvince is matched against province ids, so setProvince must
                                // receive an id for this lookup to find anything; a name leaves
                                // provinceBean null and only the placeholder is returned.
                                if (TextUtils.equals(mProvince, province.getId())) {
                                    provinceBean = province;
                                    break;
                                }
                            }
                            // An unknown province, or one with no cities, yields just the
                            // placeholder rather than an error.
                            if (provinceBean == null || provinceBean.getSons() == null || provinceBean.getSons().size() == 0) {
                                return cityList;
                            } else{
                                for (RegionListResult.Region city : provinceBean.getSons()) {
                                    Region realmCity = new Region(city.getId(), city.getName());
                                    cityList.add(realmCity);
                                }
                            }
                            return cityList;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<Region>>() {
                    @Override
                    public void onNext(List<Region> regions) {
                        super.onNext(regions);
                        if (mView != null && mView.get() != null) {
                            if (regions == null || regions.size() == 0) {
                                mView.get().showCitySelectDialog(getOnlyAllRegion());
                            } else {
                                mView.get().showCitySelectDialog(regions);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");
                        if (mView != null && mView.get() != null) {
                            mView.get().showCitySelectDialog(getOnlyAllRegion());
                        }
                    }
                });
    }

    /**
     * 获取区列表
     */
    @Override
    public void getAreaList() {
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<Boolean, List<Region>>() {
                    @Override
                    public List<Region> apply(Boolean aBoolean) throws Exception {
                        // As in getCityList, the result always starts with the placeholder entry.
                        List<Region> areaList = getOnlyAllRegion();
                        // Areas need both a province and a city chosen, because the lookup goes
                        // down two levels of the tree.
                        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.equals("\u5168\u90e8", mProvince) || TextUtils.equals("\u5168\u90e8", mCity)) {
                            return areaList;
                        } else if (mProvinceList == null || mProvinceList.size() == 0) {
                            ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");
                            return areaList;
                        } else{
                            RegionListResult.Region provinceBean = null;
                            for (RegionListResult.Region province : mProvinceList) {
                                // First level of the lookup: find the chosen province by id, the
                                // same way getCityList does.
                                if (TextUtils.equals(mProvince, province.getId())) {
                                    provinceBean = province;
                                    break;
                                }
                            }
                            if (provinceBean == null || provinceBean.getSons() == null || provinceBean.getSons().size() == 0) {
                                return areaList;
                            } else{
                                RegionListResult.Region cityBean = null;
                                for (RegionListResult.Region city : provinceBean.getSons()) {
                                    // Second level: find the chosen city by id among that
                                    // province's sons; a miss falls through to the
                                    // placeholder-only list.
                                    if (TextUtils.equals(mCity, city.getId())) {
                                        cityBean = city;
                                        break;
                                    }
                                }
                                // A city with no sons gives just the placeholder, so the county
                                // dialog still opens with one entry.
                                if (cityBean == null || cityBean.getSons() == null || cityBean.getSons().size() == 0) {
                                    return areaList;
                                } else{
                                    for (RegionListResult.Region area : cityBean.getSons()) {
                                        Region realmArea = new Region(area.getId(), area.getName());
                                        areaList.add(realmArea);
                                    }
                                }
                            }
                            return areaList;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<Region>>() {
                    @Override
                    public void onNext(List<Region> regions) {
                        super.onNext(regions);
                        if (mView != null && mView.get() != null) {
                            if (regions == null || regions.size() == 0) {
                                mView.get().showCountySelectDialog(getOnlyAllRegion());
                            } else {
                                mView.get().showCountySelectDialog(regions);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView, "\u5730\u57df");
                        if (mView != null && mView.get() != null) {
                            mView.get().showCountySelectDialog(getOnlyAllRegion());
                        }
                    }
                });
    }

    /**
     * 获取群组信息
     */
    @Override
    public void getCPPCCNumberList() {
        //第一页
        mCurrentPage = 1;
        // Resetting to 1 here means a call from attachView or refresh always reloads from the
        // first page, whatever page was loaded before.
        loadData();
    }

    /**
     * loadData
     */
    private void loadData(){
        // Captured so that the callbacks roll back only the page this request asked for; for
        // example, if loadMore moves to page 3 and the request fails, mCurrentPage goes back to 2,
        // but if refresh has reset it to 1 meanwhile, it is left unchanged.
        final int requestedPage = mCurrentPage;
        Observable<BaseResponse<CPPCCNumberListResult>> result = null;
        // The choice depends only on the province: a city or area set without a province is
        // ignored, because searchData is used only when mProvince is non-empty.
        if (TextUtils.isEmpty(mProvince)) {
            result = loadAllData();
        } else {
            result = searchData();
        }
        if (result != null) {
            result.subscribe(new AdoreObserver<BaseResponse<CPPCCNumberListResult>>() {
                @Override
                public void onNext(BaseResponse<CPPCCNumberListResult> baseResponse) {
                    super.onNext(baseResponse);
                    // Called first so the view's load-more indicator stops on every outcome,
                    // success or error.
                    loadMoreComplete();
                    if (ErrorMsgUtils.validateOccurErr(mView, baseResponse)) {
                        // Page 1 is never rolled back, because there is no earlier page to go back
                        // to.
                        if (requestedPage > 1 && mCurrentPage == requestedPage) {
                            mCurrentPage--;
                        }
                        // Only a status code of 127 empties the list through setNewData(null);
                        // other errors leave the shown data in place.
                        if (mView != null && mView.get() != null && baseResponse != null && baseResponse.getResult() != null && baseResponse.getResult().getStatus_info() != null && 127 == baseResponse.getResult().getStatus_info().getStatus_code()){
                            mView.get().setNewData(null);
                        }
                    } else {
                        if (mView == null || mView.get() == null || baseResponse.getResult().getPage_info() == null || baseResponse.getResult().getGroup_list() == null || baseResponse.getResult().getGroup_list().size() == 0) {
                        } else {
                            // Replace-versus-update is decided from the server's page number
                            // rather than requestedPage.
                            PageInfo pageInfo = baseResponse.getResult().getPage_info();
                            //第一页数据
                            if (1 == pageInfo.getCurrent_page_num()) {
                                // Page 1 replaces the whole list, which is what makes refresh and
                                // a change of filter show fresh results.
                                mView.get().setNewData(baseResponse.getResult().getGroup_list());
                            } else {
                                mView.get().updateView(baseResponse.getResult().getGroup_list());
                            }
                            //如果是最后一页
                            if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                // For example, with 3 pages in total, the response for page 3 both
                                // adds its items and tells the view no more pages remain.
                                mView.get().loadMoreEnd();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorMsgUtils.showErrorMsg(mView);
                    // Same rollback as on an error response, so a failed load-more can be retried
                    // for the same page.
                    if (requestedPage > 1 && mCurrentPage == requestedPage) {
                        mCurrentPage--;
                    }
                    loadMoreComplete();
                }
            });
        }
    }

    /**
     * 获取只有全部选项的地域列表
     */
    private List<Region> getOnlyAllRegion() {
        // A new list is built on each call, so callers such as getCityList can append to it
        // safely.
        List<Region> regionList = new ArrayList<>();
        // Its id is "0", unlike the placeholder inserted by getArea.
        Region realmAll = new Region("0", "\u5168\u90e8");
        regionList.add(realmAll);
        return regionList;
    }

    /**
     * 加载全部数据
     */
    private Observable<BaseResponse<CPPCCNumberListResult>> loadAllData(){
        // Reads mCurrentPage at the time of the call, so the page must be set before loadData
        // runs.
        return ApiManager.getCPPCCService()
                .getNumberList(ParamFactory.getCPPCCNumberList(mCurrentPage, PAGE_SIZE))
                .compose(new IoMainSchedulerForObservable<BaseResponse<CPPCCNumberListResult>>());
    }

    /**
     * 搜索数据
     */
    private Observable<BaseResponse<CPPCCNumberListResult>> searchData(){
        // Passes city and area as they are; an empty string stands for no filter at that level.
        return ApiManager.getCPPCCService()
                .getNumberListByRegion(ParamFactory.getCPPCCNumberListByRegion(mCurrentPage, PAGE_SIZE, mProvince, mCity, mArea))
                .compose(new IoMainSchedulerForObservable<BaseResponse<CPPCCNumberListResult>>());
    }

    /**
     * 关注失败
     */
    private void followFail(CPPCCNumberListResult.GroupListBean entity, String reason){
        // Nothing is shown when the group name is empty or the view is gone.
        if (entity == null || TextUtils.isEmpty(entity.getGroup_name()) || mView == null || mView.get() == null) {
            return;
        }
        // Without a server reason, the message depends on the flag before the toggle: 0 picks one
        // format and any other value picks the other, both built from the group name.
        if (TextUtils.isEmpty(reason)) {
            if (entity.getIs_follow_group() == 0){
                mView.get().showMessage(String.format("\u5173\u6ce8%s\u5931\u8d25", entity.getGroup_name()));
            } else {
                mView.get().showMessage(String.format("\u53d6\u6d88\u5173\u6ce8%s\u5931\u8d25", entity.getGroup_name()));
            }
        } else {
            // A non-empty server reason is shown word for word, in place of the generated message.
            mView.get().showMessage(reason);
        }
    }

    /**
     * 关注成功
     */
    private void followSuccess(CPPCCNumberListResult.GroupListBean entity){
        // The id check repeats the guard in follow, because the id is later passed to the view's
        // followSuccess.
        if (entity == null || TextUtils.isEmpty(entity.getGroup_id())) {
            return;
        } else {
            // Toggles the local flag: 0 becomes 1, and any other value becomes 0. The entry object
            // itself is changed, so the view's copy reflects the new state.
            entity.setIs_follow_group(entity.getIs_follow_group() == 0 ? 1 : 0);
        }
        if (mView == null || mView.get() == null) {
            return;
        } else {
            // The message is chosen from the flag after the toggle, so a value of 0 here means the
            // entry was followed before this call.
            if (entity.getIs_follow_group() == 0) {
                mView.get().showMessage(String.format("\u53d6\u6d88\u5173\u6ce8%s\u6210\u529f", StringUtils.securityStr(entity.getGroup_name())));
            } else {
                mView.get().showMessage(String.format("\u5173\u6ce8%s\u6210\u529f", StringUtils.securityStr(entity.getGroup_name())));
            }
            // Passes the view the group id so it can update the matching row.
            mView.get().followSuccess(entity.getGroup_id());
        }
    }

    /**
     * loadMoreComplete
     */
    private void loadMoreComplete(){
        // Called on both success and failure paths in loadData, and safe to call after detachView
        // because of the null checks.
        if (mView != null && mView.get() != null) {
            mView.get().loadMoreComplete();
        }
    }
}
