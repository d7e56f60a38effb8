/*
 * Form for a person's details: name, phone, province/city/county address, street address, company,
 * department and job. The title comes from the "title" intent extra, and the top back arrow
 * finishes the activity. initListener registers this activity as TextWatcher on the six EditTexts
 * and the address TextView, so any edit reruns checkInput through afterTextChanged. The submit
 * button is enabled only while all seven values are non-empty. Tapping the address row opens a
 * bottom dialog whose selection fills the address TextView, which triggers the same check. Submit
 * then checks the phone number's length. Views are bound by the generated _ViewBinding.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 个人信息
 *
 */

public class PersonUserAuthenticationActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Intent extra key, read in initView with getParcelableExtra.
     */
    public static final String EXTRA_BEAN = "changeBean";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.et_input_name)
    EditText etInputName;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.addressLayout)
    RelativeLayout addressLayout;
    @BindView(R.id.et_input_detail_address)
    EditText etInputDetailAddress;
    @BindView(R.id.et_input_company)
    EditText etInputCompany;
    @BindView(R.id.et_input_department)
    EditText etInputDepartment;
    @BindView(R.id.et_input_job)
    EditText etInputJob;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.addressTextStr)
    TextView addressTextStr;

    /**
     * Address picker created on the first tap and reused afterwards, so its state carries over
     * between openings.
     */
    private BottomDialog dialog;
    private boolean isChange = false;

    /**
     * Names from the last address chosen in the dialog, set together with addressTextStr.
     */
    private String provinceName, cityName, countyName;


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2538, new Class[0], Void.TYPE).isSupported)
            return;
        // Uses views bound earlier, so binding must happen before initData; a missing "title"
        // extra gives a null title.
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2546, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                finish();
            }
        });
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2539, new Class[0], Void.TYPE).isSupported)
            return;
        getIntent().getParcelableExtra(EXTRA_BEAN);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2540, new Class[0], Void.TYPE).isSupported)
            return;
        // The activity is both click listener and text watcher for these views, and onClick and
        // afterTextChanged handle all of them.
        addressLayout.setOnClickListener(this);
        etInputName.addTextChangedListener(this);
        etInputPhone.addTextChangedListener(this);
        etInputDetailAddress.addTextChangedListener(this);
        etInputCompany.addTextChangedListener(this);
        etInputDepartment.addTextChangedListener(this);
        etInputJob.addTextChangedListener(this);
        // Watching the address TextView lets a dialog selection, which sets its text in code,
        // re-evaluate the submit button just like a typed edit.
        addressTextStr.addTextChangedListener(this);
        btSubmit.setOnClickListener(this);
    }

    @Override
    public void start() {

    }

    @Override
    public int getResId() {
        return R.layout.activity_person_user_authentication;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2541, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        switch (v.getId()) {
            case R.id.addressLayout:
                choseAddress(v);
                break;
            case R.id.bt_submit:
                // Only the trimmed length is checked: "13800000000" has 11 characters and passes,
                // "1380000000" has 10 and fails, and any 11 characters pass whether digits or not.
                if (getInputText(etInputPhone).length() == 11) {
                    // At most one field holds focus, so each is tested separately and the one
                    // being edited stops editing.
                    if (etInputName.hasFocus()) {
                        etInputName.clearFocus();
                    }
                    if (etInputPhone.hasFocus()) {
                        etInputPhone.clearFocus();
                    }
                    if (etInputDetailAddress.hasFocus()) {
                        etInputDetailAddress.clearFocus();
                    }
                    if (etInputCompany.hasFocus()) {
                        etInputCompany.clearFocus();
                    }
                    if (etInputDepartment.hasFocus()) {
                        etInputDepartment.clearFocus();
                    }
                    if (etInputJob.hasFocus()) {
                        etInputJob.clearFocus();
                    }
                    // Disabling submit blocks a repeated tap, but the next text change calls
                    // checkInput and can enable it again.
                    btSubmit.setEnabled(false);
                } else {
                    ToastStaticUtils.showShortMessage("请输入正确的手机号码！");
                    // Focus goes back to the phone field, with the cursor placed at the trimmed
                    // text's length.
                    etInputPhone.requestFocus();
                    etInputPhone.setSelection(getInputText(etInputPhone).length());
                }
                break;
            default:
                break;
        }
    }

    private void choseAddress(final View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2542, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        // The tapped row itself is disabled, and the Runnable posted below enables it again after
        // 1000 ms even if the dialog is still open.
        v.setEnabled(false);
        // Block repeated taps for one second
        v.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2547, new Class[0], Void.TYPE).isSupported)
                    return;
                v.setEnabled(true);
            }
        }, 1000);

        // The dialog and its listener are built only on the first tap; later taps reuse both.
        if (dialog == null) {
            dialog = new BottomDialog(v.getContext());
            dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAddressSelected(Province province, City city, County county, Street street) {
                    if (PatchProxy.proxy(new Object[]{province, city, county, street}, this, changeQuickRedirect, false, 2548, new Class[]{Province.class, City.class, County.class, Street.class}, Void.TYPE).isSupported)
                        return;
                    // Only the names are kept and the street argument is ignored; picking province
                    // A, city B and county C sets addressTextStr to "A B C".
                    provinceName = province.name;
                    cityName = city.name;
                    countyName = county.name;
                    addressTextStr.setText(province.name + " " + city.name + " " + county.name);
                }
            });
        }
        // The isShowing guard keeps show from being called on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 2543, new Class[]{Editable.class}, Void.TYPE).isSupported)
            return;
        // Runs after a change to any watched view; the Editable is not inspected, and all seven
        // fields are read again.
        btSubmit.setEnabled(checkInput());
    }

    /**
     * True only when all seven values are non-empty after trimming, so a field holding only spaces
     * counts as empty; the phone's length is not checked here.
     */
    private boolean checkInput() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2544, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String name = getInputText(etInputName);
        String phone = getInputText(etInputPhone);
        String address = getInputText(addressTextStr);
        String detailAddress = getInputText(etInputDetailAddress);
        String inputCompany = getInputText(etInputCompany);
        String inputDepartment = getInputText(etInputDepartment);
        String inputJob = getInputText(etInputJob);
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) &&
                !TextUtils.isEmpty(address) && !TextUtils.isEmpty(detailAddress)
                && !TextUtils.isEmpty(inputCompany)&&!TextUtils.isEmpty(inputDepartment)
                &&!TextUtils.isEmpty(inputJob);
    }


    /**
     * Returns the trimmed text of an EditText or TextView, or null for any other kind of view, and
     * TextUtils.isEmpty treats that null as empty. EditText extends TextView, so for an EditText
     * the second branch runs as well and yields the same string.
     */
    private String getInputText(View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2545, new Class[]{View.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String text = null;
        if (v instanceof EditText && ((EditText) v).getText() != null) {
            text = ((EditText) v).getText().toString().trim();
        }
        if (v instanceof TextView && ((TextView) v).getText() != null) {
            text = ((TextView) v).getText().toString().trim();
        }
        return text;
    }
}
