/*
 * Shows a bottom dialog for picking a province, then a city, then a county from a region tree
 * passed in the fragment arguments, and reports the picked names and ids to an
 * AddressSureListener. initView copies the tree into dataList and seeds the selection from an
 * optional "province-city-county" string, and onStart shows the province list. Each item click
 * stores the choice, clears the lower levels and runs the next loader. That loader searches
 * dataList by the stored names on a computation thread, then on the main thread fills one of three
 * RecyclerViews and makes only that one visible. isDismiss, set by show and onDismiss, keeps late
 * results from touching the views.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.function.bean.cppcc.RegionListResult;
import com.cyrano.somnambulist.ui.adapter.person.AddressItemListAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加地址选择Dialog
 */
public class AuthAddressChoseDialogFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String EXTRA_DATA = "addressData";
    private static final String EXTRA_CHOSE = "userChose";
    private static final String EXTRA_ID = "itemFieldId";

    /**
     * Level codes: each adapter is built with one of these, onItemChildClick switches on the
     * adapter's getSourceType() to tell which level was clicked, and resetView uses the same
     * values.
     */
    public static final int REGION_SOURCE_PROVINCE = 1;
    public static final int REGION_SOURCE_CITY = 2;
    public static final int REGION_SOURCE_COUNTY = 3;


    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_chose)
    TextView tvChose;
    @BindView(R.id.rcv_province)
    RecyclerView rcvProvince;
    @BindView(R.id.rcv_city)
    RecyclerView rcvCity;
    @BindView(R.id.rcv_area)
    RecyclerView rcvArea;


    private AddressItemListAdapter pAdapter;
    private AddressItemListAdapter cAdapter;
    private AddressItemListAdapter aAdapter;

    /**
     * Top-level entries are provinces; getSons() of a province gives its cities, and getSons() of
     * a city gives its counties. It is filled once in initView and afterwards only read.
     */
    private List<RegionListResult.Region> dataList = new ArrayList<>();

    /**
     * getCityList and getAreaList match these names against dataList, so they must hold exact
     * region names. The ids stay empty while the names come only from the preset string, and the
     * sure button uses that to decide whether to report ids.
     */
    private String mProvince = "";//选择的省
    private String mProvinceId = "";
    private String mCity = "";//选择的市
    private String mCityId = "";
    private String mArea = "";//选择的区县
    private String mAreaId = "";

    private String fieldId;
    /**
     * Set true by onDismiss and false after show; each loader's onNext checks it, so a result that
     * arrives after dismissal is dropped.
     */
    private boolean isDismiss = false;//当前Dialog状态
    private AddressSureListener addressSureListener;


    public interface AddressSureListener {//地址选择回调
        void sureAddress(String fieldId, String address, String addressIds);
    }


    /**
     * regions is cast to ArrayList, so the caller must pass an ArrayList of Parcelable elements.
     * chose is an optional preset such as "A-B-C", and fieldId is returned unchanged in the
     * callback.
     */
    public static AuthAddressChoseDialogFragment newInstance(List<RegionListResult.Region> regions, String fieldId, String chose) {
        AuthAddressChoseDialogFragment fragment = new AuthAddressChoseDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_DATA, (ArrayList<? extends Parcelable>) regions);
        args.putString(EXTRA_CHOSE, chose);
        args.putString(EXTRA_ID, fieldId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Returns this so the call can be chained before show.
     */
    public AuthAddressChoseDialogFragment setAddressSureListener(AddressSureListener addressSureListener) {
        this.addressSureListener = addressSureListener;
        return this;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.layout_auth_address_chose_dialog;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void initView(View view) {
        // With no arguments, or with empty region data, it returns before creating the adapters or
        // click listeners.
        if (getArguments() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            List<RegionListResult.Region> regionData = getArguments().getParcelableArrayList(EXTRA_DATA);//注入的地址数据
            if (regionData == null || regionData.isEmpty()) return;

            dataList.addAll(regionData);

            fieldId = getArguments().getString(EXTRA_ID);
            String chose = getArguments().getString(EXTRA_CHOSE);//传入的可能存在的地址

            // Splits the preset on '-' and keeps at most three parts: "A-B" sets only the province
            // and city, and in "A-B-C-D" the D is ignored. The ids are not set because the preset
            // carries only names.
            if (!TextUtils.isEmpty(chose)) {
                String[] arr = chose.split("-");
                for (int i = 0; i < arr.length; i++) {
                    if (i == 0) {
                        mProvince = arr[0];
                    } else if (i == 1) {
                        mCity = arr[1];
                    } else if (i == 2) {
                        mArea = arr[2];
                        break;
                    }
                }
                tvChose.setText(chose);
            }

            rcvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
            // The second constructor argument is the level code that getSourceType later returns,
            // which ties each list to one branch of onItemChildClick.
            pAdapter = new AddressItemListAdapter(null, 1);
            pAdapter.setOnItemChildClickListener(this);
            rcvProvince.setAdapter(pAdapter);

            rcvCity.setLayoutManager(new LinearLayoutManager(getContext()));
            cAdapter = new AddressItemListAdapter(null, 2);
            cAdapter.setOnItemChildClickListener(this);
            rcvCity.setAdapter(cAdapter);

            rcvArea.setLayoutManager(new LinearLayoutManager(getContext()));
            aAdapter = new AddressItemListAdapter(null, 3);
            aAdapter.setOnItemChildClickListener(this);
            rcvArea.setAdapter(aAdapter);

            tvChose.setOnClickListener(this);
            tvFinish.setOnClickListener(this);
            tvSure.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the shown address restarts the pick. All six fields become null, which
            // TextUtils.isEmpty treats like an empty string, and the province list is loaded
            // again.
            case R.id.tv_chose:
                mProvince = null;
                mProvinceId = null;
                mCity = null;
                mCityId = null;
                mArea = null;
                mAreaId = null;
                tvChose.setText(null);
                getProvinceList();
                break;
            case R.id.tv_finish:
                dismiss();
                break;
            case R.id.tv_sure:
                // With no data the button only dismisses. Otherwise all three names must be set.
                // The ids are joined as "p,c,a" only when a province was picked from the list, so
                // an untouched preset is reported with null ids.
                if (dataList == null || dataList.isEmpty()) {
                } else {
                    if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mArea)) {
                        ToastStaticUtils.showShortMessage("请选择完整地址~");
                        return;
                    }
                    if (addressSureListener != null) {
                        if (TextUtils.isEmpty(mProvinceId)) {
                            addressSureListener.sureAddress(fieldId, tvChose.getText().toString(), null);
                        } else {
                            addressSureListener.sureAddress(fieldId, tvChose.getText().toString(), String.format("%s,%s,%s", mProvinceId, mCityId, mAreaId));
                        }
                    }
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the window to full width and 40% of the screen height, for example 768 px on a 1920
        // px tall display. It then loads the province level, so every start goes back to the first
        // list.
        if (getDialog() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getResources().getDisplayMetrics().heightPixels * 0.4));

        getProvinceList();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any fragment already under the same tag is removed before this one is shown under that
        // tag.
        if (manager.findFragmentByTag(tag) != null) {
            manager.beginTransaction().remove(manager.findFragmentByTag(tag)).commit();
        }
        super.show(manager, tag);

        isDismiss = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        isDismiss = true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the clicked adapter's data, which holds the Region items built by one
        // of the loaders.
        if (adapter instanceof AddressItemListAdapter) {
            Region region = (Region) adapter.getData().get(position);
            switch (((AddressItemListAdapter) adapter).getSourceType()) {
                // Picking a province clears the city and county, so an old lower choice cannot
                // survive a change above it. The label shows "Province-" until the next levels are
                // picked.
                case REGION_SOURCE_PROVINCE:
                    mProvince = region.getName();
                    mProvinceId = region.getId();
                    tvChose.setText(String.format("%s-", mProvince));
                    mCity = null;
                    mCityId = null;
                    mArea = null;
                    mAreaId = null;
                    getCityList();
                    break;
                // Picking a city clears only the county and loads the counties of the stored
                // province and city.
                case REGION_SOURCE_CITY:
                    mCity = region.getName();
                    mCityId = region.getId();
                    tvChose.setText(String.format("%s-%s-", mProvince, mCity));
                    mArea = null;
                    mAreaId = null;
                    getAreaList();
                    break;
                // County is the last level, so nothing more is loaded. The adapter receives the
                // chosen name.
                case REGION_SOURCE_COUNTY:
                    mArea = region.getName();
                    mAreaId = region.getId();
                    tvChose.setText(String.format("%s-%s-%s", mProvince, mCity, mArea));
                    aAdapter.setChoseItemName(mArea);
                    break;
            }
        }
    }

    /**
     * Makes only the list for the given level visible; any other value leaves all three lists as
     * they are.
     */
    private void resetView(int type) {
        switch (type) {
            case REGION_SOURCE_PROVINCE:
                rcvProvince.setVisibility(View.VISIBLE);
                rcvCity.setVisibility(View.GONE);
                rcvArea.setVisibility(View.GONE);
                break;
            case REGION_SOURCE_CITY:
                rcvProvince.setVisibility(View.GONE);
                rcvCity.setVisibility(View.VISIBLE);
                rcvArea.setVisibility(View.GONE);
                break;
            case REGION_SOURCE_COUNTY:
                rcvProvince.setVisibility(View.GONE);
                rcvCity.setVisibility(View.GONE);
                rcvArea.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Turns each top-level entry of dataList into a flat Region with the same id and name. An
     * empty result leaves the lists as they are.
     */
    private void getProvinceList() {
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<Boolean, List<Region>>() {
                    @Override
                    public List<Region> apply(Boolean aBoolean) throws Exception {
                        if (dataList != null && !dataList.isEmpty()) {
                            List<Region> regions = new ArrayList<>();
                            for (RegionListResult.Region province : dataList) {
                                regions.add(new Region(province.getId(), province.getName()));
                            }
                            return regions;
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<Region>>() {
                    @Override
                    public void onNext(List<Region> regions) {
                        super.onNext(regions);
                        // Results are dropped once the dialog is dismissed, and empty results are
                        // dropped as well, so the current list stays on screen.
                        if (isDismiss) return;
                        if (regions == null || regions.isEmpty()) {
                            return;
                        }
                        pAdapter.setNewData(regions);
                        resetView(REGION_SOURCE_PROVINCE);
                    }
                });
    }

    /**
     * Finds the first province whose name equals mProvince and lists its sons as cities. If no
     * name matches, or that province has no sons, the list is empty, onNext returns, and the
     * province list stays visible.
     */
    private void getCityList() {
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<Boolean, List<Region>>() {
                    @Override
                    public List<Region> apply(Boolean aBoolean) throws Exception {
                        List<Region> list = new ArrayList<>();
                        RegionListResult.Region provinRegion = null;
                        for (RegionListResult.Region region : dataList) {
                            if (TextUtils.equals(mProvince, region.getName())) {
                                provinRegion = region;
                                break;
                            }
                        }
                        if (provinRegion == null || provinRegion.getSons() == null || provinRegion.getSons().size() == 0)
                            return list;
                        for (RegionListResult.Region region : provinRegion.getSons()) {
                            list.add(new Region(region.getId(), region.getName()));
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<Region>>() {
                    @Override
                    public void onNext(List<Region> regions) {
                        super.onNext(regions);
                        if (isDismiss) return;
                        if (regions == null || regions.isEmpty()) {
                            return;
                        }
                        cAdapter.setNewData(regions);
                        resetView(REGION_SOURCE_CITY);
                    }
                });
    }

    /**
     * Walks two levels by name, first the province and then the city, and lists that city's sons.
     * If either level is missing or has no sons, the list is empty and the city list stays
     * visible.
     */
    private void getAreaList() {
        Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<Boolean, List<Region>>() {
                    @Override
                    public List<Region> apply(Boolean aBoolean) throws Exception {
                        List<Region> list = new ArrayList<>();
                        if (dataList == null || dataList.isEmpty()) return list;
                        RegionListResult.Region provinRegion = null;
                        for (RegionListResult.Region region : dataList) {
                            if (TextUtils.equals(mProvince, region.getName())) {
                                provinRegion = region;
                                break;
                            }
                        }
                        if (provinRegion == null || provinRegion.getSons() == null || provinRegion.getSons().size() == 0)
                            return list;

                        RegionListResult.Region cityRegion = null;
                        for (RegionListResult.Region region : provinRegion.getSons()) {
                            if (TextUtils.equals(mCity, region.getName())) {
                                cityRegion = region;
                                break;
                            }
                        }
                        if (cityRegion == null || cityRegion.getSons() == null || cityRegion.getSons().size() == 0)
                            return list;

                        for (RegionListResult.Region region : cityRegion.getSons()) {
                            list.add(new Region(region.getId(), region.getName()));
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<List<Region>>() {
                    @Override
                    public void onNext(List<Region> regions) {
                        super.onNext(regions);
                        if (isDismiss) return;
                        if (regions == null || regions.isEmpty()) {
                            return;
                        }
                        aAdapter.setNewData(regions);
                        resetView(REGION_SOURCE_COUNTY);
                    }
                });
    }
}
