/*
 * Lets the user enter or edit a delivery address and sends it to PersonEditAddressPresenter for
 * saving. initData fills the form and the region ids from an AddressBean in the host activity's
 * intent, when there is one, and attaches the presenter; onDestroyView detaches it. Tapping the
 * region row builds an address picker from a bundled city JSON asset on first use and reuses it
 * afterwards; each pick stores the province, city and county ids. Tapping save runs validate and
 * then saveAddress, and the presenter reports back through saveSuccess or saveError.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.person.AddressBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonEditAddressContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonEditAddressPresenter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.Validator;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 编辑（添加）收货地址
 */
public class PersonEditAddressFragment extends BaseFragment implements AddressPicker.OnAddressPickListener,
        PersonEditAddressContract.View{

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_postal_code)
    EditText etPostalCode;

    private AddressPicker addressPicker;
    private ProgressDialog progressDialog;

    /**
     * Set only inside the intent branch of initData, so it is true just when an AddressBean extra
     * was found. It decides which id is sent on save and whether the picker preselects the stored
     * region.
     */
    private boolean hasExtra;
    private AddressBean address;
    private PersonEditAddressPresenter presenter;

    /**
     * Region ids sent on save: filled from the extra when editing, and replaced by each picker
     * selection.
     */
    private String cProvinceId;
    private String cCityId;
    private String cCountyId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_edit_address;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The block runs only when the extra exists and is an AddressBean; otherwise the form
        // stays empty and address stays null.
        if (getActivity() != null && getActivity().getIntent().getSerializableExtra("address") != null
                && getActivity().getIntent().getSerializableExtra("address") instanceof AddressBean) {

            hasExtra = getActivity().getIntent().hasExtra("address");

            //地址管理 传过来的地址信息
            address = (AddressBean) getActivity().getIntent().getSerializableExtra("address");

            cProvinceId = address.getProvince_id();
            cCityId = address.getCity_id();
            cCountyId = address.getArea_id();

            //省  市  区
            tvRegion.setText(StringUtils.securityStr(address.getProvince_name() + "  " + address.getCity_name() + "  " + address.getArea_name()));

            etName.setText(StringUtils.securityStr(address.getReceiver()));

            etNumber.setText(StringUtils.securityStr(address.getReceiver_phone()));

            etAddress.setText(StringUtils.securityStr(address.getAddress()));
            // Postcodes shorter than six characters are left-padded with zeros to six characters.
            // An empty one stays empty, and six or more characters are shown unchanged.
            if (address.getPost_code().length()<6){
                if(address.getPost_code().equals("")){
                    etPostalCode.setText("");
                }else {
                    // The case is the number of missing digits. For example, "1234" gives 6 - 4 =
                    // 2, so "00" is prepended and the field shows "001234".
                    switch (6 - address.getPost_code().length()) {

                        case 1:
                            etPostalCode.setText(StringUtils.securityStr("0" + address.getPost_code()));
                            break;
                        case 2:
                            etPostalCode.setText(StringUtils.securityStr("00" + address.getPost_code()));
                            break;
                        case 3:
                            etPostalCode.setText(StringUtils.securityStr("000" + address.getPost_code()));
                            break;
                        case 4:
                            etPostalCode.setText(StringUtils.securityStr("0000" + address.getPost_code()));
                            break;
                        case 5:
                            etPostalCode.setText(StringUtils.securityStr("00000" + address.getPost_code()));
                            break;
                        case 6:
                            etPostalCode.setText(StringUtils.securityStr("000000"));
                            break;
                        default:
                            break;
                    }
                }
            }
            else {
                etPostalCode.setText(StringUtils.securityStr(address.getPost_code()));
            }

        }
        // The presenter is created once but attached on every initData call.
        if (presenter == null) {
            presenter = new PersonEditAddressPresenter();
        }
        presenter.attachView(this);
    }
    //监听 view 的点击事件
    @OnClick({R.id.view_region, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_region:
                chooseRegion();//选择地址
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void chooseRegion() {
        // On the first tap, a progress dialog covers the load while the asset is read and parsed
        // on an io thread. The picker is then built on the main thread and cached in
        // addressPicker, and later taps only show the cached picker.
        if (addressPicker == null) {
            showProgress(true);
            Flowable.just("city20181030.json").subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .map(new Function<String, ArrayList<Province>>() {
                        @Override
                        public ArrayList<Province> apply(String fileName) throws Exception {
                            //读取本地city.json文件
                            return FhfxUtil.parseArray(StringUtils.toString(getActivity().getAssets().open("city20181030.json"), "UTF-8"), Province.class);
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).map(new Function<ArrayList<Province>, AddressPicker>() {
                @Override
                public AddressPicker apply(ArrayList<Province> list) throws Exception {
                    addressPicker = new AddressPicker(getActivity(), list);
                    addressPicker.setCanceledOnTouchOutside(true);
                    //分割线占高的比列
                    addressPicker.setDividerRatio(0);
                    //不循环滚动
                    addressPicker.setCycleDisable(true);
                    //分割线的颜色色
                    addressPicker.setDividerColor(Color.parseColor("#F4695B"));
                    //默认的文字颜色
                    addressPicker.setTextColor(Color.parseColor("#333333"));
                    //取消按钮的文字颜色
                    addressPicker.setCancelTextColor(Color.parseColor("#333333"));
                    //选中文字颜色
                    addressPicker.setPressedTextColor(Color.parseColor("#333333"));
                    //确认按钮的文字颜色
                    addressPicker.setSubmitTextColor(Color.parseColor("#F4695B"));
                    //顶部线条颜色
                    addressPicker.setTopLineColor(Color.parseColor("#F4695B"));
                    addressPicker.setTextSize(14);
                    // When editing, the picker opens on the stored province, city and county
                    // names.
                    if (hasExtra) {
                        addressPicker.setSelectedItem(address.getProvince_name(), address.getCity_name(), address.getArea_name());
                    }
                    return addressPicker;
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdoreSubscriber<AddressPicker>() {
                        @Override
                        public void onNext(AddressPicker picker) {
                            showProgress(false);
                            picker.show();
                            // The listener stays on the cached picker, so picks made after later
                            // show calls still reach onAddressPicked.
                            picker.setOnAddressPickListener(PersonEditAddressFragment.this);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If reading or parsing fails, addressPicker is never assigned, so the
                            // next tap starts the load again.
                            LogUtils.e(e.getMessage());
                            showProgress(false);
                        }
                    });
        } else {
            addressPicker.show();
        }
    }

    @Override
    public void onAddressPicked(Province province, City city, County county) {

        cProvinceId = province.getAreaId();
        cCityId = city.getAreaId();
        cCountyId = county.getAreaId();

        // All three ids are kept either way, but when the province and city share a name the label
        // drops the city. For example, province "A", city "A" and county "B" show as "A  B" rather
        // than "A  A  B".
        if (TextUtils.equals(province.getAreaName(), city.getAreaName())) {
            tvRegion.setText(province.getAreaName() + "  " + county.getAreaName());
        } else {
            tvRegion.setText(province.getAreaName() + "  " + city.getAreaName() + "  " + county.getAreaName());
        }
    }

    private void showProgress(Boolean show) {
        // The dialog is created on first use and is only shown or dismissed when its state
        // changes, so repeated calls with the same value do nothing.
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    private void save() {
        if (!validate()) return;
        // A new address is sent with id "0", and an edited one keeps the id from the extra. Text
        // fields are trimmed, and the region comes from the stored ids, not from the label.
        presenter.saveAddress(hasExtra ? address.getAddress_id() : "0", etName.getText().toString().trim(),
                etNumber.getText().toString().trim(), cProvinceId, cCityId, cCountyId,
                etAddress.getText().toString().trim(), etPostalCode.getText().toString().trim());
    }

    private boolean validate() {
        // Checks run in this order and stop at the first failure, which is shown in an
        // ErrorMessageDialogFragment: name, phone present, phone exactly 11 characters after
        // trimming, region label, street address, then postcode.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.hint_consignee_name))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.hint_consignee_phone_number))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        if (TextUtils.isEmpty(etNumber.getText().toString().trim()) || etNumber.getText().toString().trim().length() != 11) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.error_phone_number))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        // The region is checked by its label text, which is already filled from the extra when
        // editing.
        if (TextUtils.isEmpty(tvRegion.getText().toString().trim())) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.hint_select_region))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.hint_address))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        // The postcode is optional: Validator.checkPostcode runs only when the field is not empty.
        if (!TextUtils.isEmpty(etPostalCode.getText().toString().trim()) && !Validator.checkPostcode(etPostalCode.getText().toString().trim())) {
            ErrorMessageDialogFragment.newInstance(getString(R.string.hint_postal_code2))
                    .show(getChildFragmentManager(), ErrorMessageDialogFragment.class.getName());
            return false;
        }
        return true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void saveSuccess() {
        // The starting activity receives RESULT_OK, and this screen closes.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void saveError(boolean isNetworkError, String error) {
        // Network failures get a fixed message; other failures show the error text passed in by
        // the presenter.
        if (isNetworkError) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
        } else {
            ToastStaticUtils.showShortMessage(error);
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the attachView made in initData before the view hierarchy is released.
        presenter.detachView();
        super.onDestroyView();
    }
}
