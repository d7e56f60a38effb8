/*
 * Shows the server-supplied authentication fields in a list, lets the user fill them in, and
 * submits all input as one Base64 string. initView reads the title and, when the EXTRA_CHANGE
 * extra is present, switches to change mode. start then asks the presenter for the field list, and
 * updateSubmitList fills the adapter and appends the submit button as a footer. Tapping a choice
 * row records clickFieldId and opens either an item dialog or, through a region-list request, an
 * address dialog whose answers are written back into the adapter by field id. Submitting disables
 * the button, and only a failed submitResult enables it again.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.cppcc.RegionListResult;
import com.cyrano.somnambulist.function.bean.person.AuthFieldBean;
import com.cyrano.somnambulist.function.bean.person.AuthListBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonAuthenticationInfoContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonAuthenticationInfoPresenter;
import com.cyrano.somnambulist.ui.activity.person.connector.AuthChoseItemClickListener;
import com.cyrano.somnambulist.ui.adapter.person.AuthenticationListAdapter;
import com.cyrano.somnambulist.ui.dialog.AuthAddressChoseDialogFragment;
import com.cyrano.somnambulist.ui.dialog.AuthChoseItemDialogFragment;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/***
 * 用户身份认证材料提交页
 */
public class PersonUserAuthenticationInfoActivity extends BaseActivity
        implements View.OnClickListener,
        PersonAuthenticationInfoContract.View,
        AuthChoseItemClickListener,
        AuthChoseItemDialogFragment.AuthItemChoseListener,
        AuthAddressChoseDialogFragment.AddressSureListener,
        AuthenticationListAdapter.ChangeAuthAddressShowListener{
    /**
     * Intent extra keys: EXTRA_TITLE becomes the header text, the mere presence of EXTRA_CHANGE
     * turns on change mode, and EXTRA_CHANGE_ID supplies validateId for that mode.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CHANGE = "changeBeanList";
    public static final String EXTRA_CHANGE_ID = "changeBeanId";
    @BindView(R.id.top_back)
    ImageView imgBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.rcv_user_info)
    RecyclerView rcvUserInfo;
    private PersonAuthenticationInfoPresenter presenter;
    private AuthenticationListAdapter listAdapter;
    private ProgressDialog progressDialog;
    /**
     * Set only in initView and passed with validateId to submitAuthInfo, so both reach the
     * presenter together.
     */
    private boolean isChange = false;
    /**
     * Stays null unless the change extras carry a non-empty list.
     */
    private String validateId;
    /**
     * Null until updateSubmitList inflates the footer button; the bt_submit branch of onClick uses
     * it, and that click can only come from this view.
     */
    private View submitView;
    /**
     * Field id of the last tapped choice row; showAddressChoseDialog reads it to find the input
     * view, so it must be set before the region list arrives.
     */
    private String clickFieldId;

    @Override
    public int getResId() {
        return R.layout.activity_person_user_authentication_info;
    }

    @Override
    public void initData() {
        presenter = new PersonAuthenticationInfoPresenter();
        // Attached here and detached in onDestroy, so presenter callbacks land on a live view.
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        topTitle.setText(title);
        rcvUserInfo.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the data arrives later through setNewData.
        listAdapter = new AuthenticationListAdapter(null);
        rcvUserInfo.setAdapter(listAdapter);
        if (getIntent().hasExtra(EXTRA_CHANGE)){
            isChange = true;
            // Setting RESULT_OK this early means the caller gets OK however the page closes in
            // change mode, including by the back button.
            setResult(Activity.RESULT_OK);
            List<AuthListBean> changeData = getIntent().getParcelableArrayListExtra(EXTRA_CHANGE);
            // On an empty or missing list it returns before reading EXTRA_CHANGE_ID, so isChange
            // is true while validateId stays null.
            if (changeData == null || changeData.isEmpty()){
                return;
            }
            // Hands the earlier entries to the presenter before start() requests the field list.
            presenter.setAuthList(changeData);
            validateId = getIntent().getStringExtra(EXTRA_CHANGE_ID);
        }
    }

    @Override
    public void start() {
        presenter.getUserSubmitInfoList();
    }

    @Override
    public void initListener() {
        imgBack.setOnClickListener(this);
        listAdapter.setChoseItemClickListener(this);
        listAdapter.setChangeAuthAddressShowListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back:
                finish();
                break;
            case R.id.bt_submit:
                // When the adapter reports missing input, nothing is sent and the button stays
                // enabled.
                if (listAdapter.checkHaveNoInput()){
                    return;
                }
                String content = listAdapter.getAllInputContent();
                // NO_WRAP keeps the encoded text on one line with no inserted line breaks.
                String encodeString = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
                // Disabled to block repeat taps; only the failure branch of submitResult enables
                // it again.
                submitView.setEnabled(false);
                presenter.submitAuthInfo(isChange, validateId, encodeString);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateSubmitList(List<AuthListBean> datas) {
        // An empty or null result leaves the list empty and adds no submit button.
        if (isFinishing() || datas == null || datas.isEmpty()){
            return;
        }
        listAdapter.setNewData(datas);
        submitView = LayoutInflater.from(this).inflate(R.layout.button_submit_auth, rcvUserInfo, false);
        submitView.setEnabled(true);
        submitView.setOnClickListener(this);
        // LinearLayout params with margins given in dp and converted by dip2px: 60 on each side,
        // 15 above, 40 below.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = FhfxUtil.dip2px(this, 60f);
        lp.rightMargin = FhfxUtil.dip2px(this, 60f);
        lp.topMargin = FhfxUtil.dip2px(this, 15f);
        lp.bottomMargin = FhfxUtil.dip2px(this, 40f);
        submitView.setLayoutParams(lp);
        listAdapter.addFooterView(submitView);
    }

    @Override
    public void getDataError(boolean isNetError, String msg) {
        if (isFinishing()){
            return;
        }
        // Network failures get a fixed retry toast; otherwise the server message is shown.
        if (isNetError){
            ToastStaticUtils.showShortMessage("信息获取失败，请返回重试~");
        }else {
            ToastStaticUtils.showShortMessage(msg);
        }
    }

    @Override
    public void submitResult(boolean isSuccess, boolean isNetError, String msg) {
        if (isFinishing()){
            return;
        }
        // On success it toasts the message, posts an Event with code 25 over the event bus, and
        // closes the page.
        if (isSuccess){
            ToastStaticUtils.showShortMessage(msg);
            EventBusUtils.sendEvent(new Event<>(25));
            finish();
        }else {
            if (isNetError){
                ToastStaticUtils.showShortMessage("提交信息失败，请稍后重试~");
            }else {
                ToastStaticUtils.showShortMessage(msg);
            }
            // The null check covers a failure that arrives before any footer was built.
            if (submitView != null && !submitView.isEnabled()){
                submitView.setEnabled(true);
            }
        }
    }

    @Override
    public void updateAddressView(String province, String city, String area) {
        // An empty area leaves the stored address unchanged.
        if (TextUtils.isEmpty(area)){
            return;
        }
        listAdapter.updateAddressValue(province, city, area);
    }

    @Override
    public void showProgressDialog(boolean isShow) {
        if (isFinishing()){
            return;
        }
        // Created lazily and then reused; choseItemClick may already have created it before the
        // region request.
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        if (isShow){
            // The isShowing checks make repeated show or hide calls do nothing.
            if (!progressDialog.isShowing()){
                progressDialog.show();
            }
        }else if (progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showAddressChoseDialog(List<RegionListResult.Region> regionDetailList) {
        // The view for clickFieldId is cast to TextView, and its trimmed text, or "" when blank,
        // goes to the dialog as oldContent.
        TextView textView = (TextView) listAdapter.getInputView(clickFieldId);
        String oldContent = "";
        if (textView.getText() != null && !TextUtils.isEmpty(textView.getText().toString().trim())){
            oldContent = textView.getText().toString().trim();
        }
        AuthAddressChoseDialogFragment.newInstance(regionDetailList, clickFieldId, oldContent)
                .setAddressSureListener(this)
                .show(getSupportFragmentManager(), "addressDialog");
    }

    @Override
    public void choseItemClick(AuthFieldBean authFieldBean) {
        clickFieldId = authFieldBean.getField_id();
        // Dispatch on the string field type: "3" opens the item chooser tagged with the field
        // name, "4" requests the region list that comes back through showAddressChoseDialog, and
        // any other type does nothing.
        switch (authFieldBean.getField_type()){
            case "3":
                AuthChoseItemDialogFragment.newInstance(authFieldBean)
                        .setAuthItemChoseListener(this)
                        .show(getSupportFragmentManager(), authFieldBean.getField_name());
                break;
            case "4":
                if (progressDialog == null){
                    progressDialog = new ProgressDialog(this);
                }
                presenter.getAddressList();
                break;
            default:
                break;
        }
    }

    @Override
    public void choseAuthInfo(String fieldId, AuthFieldBean.FieldValueBean info) {
        // Callback from the item dialog; it writes the chosen value into the row with that field
        // id.
        listAdapter.updateValue(fieldId, info);
    }

    @Override
    public void sureAddress(String proviceId, String cityId, String areaId) {
        // As in updateAddressView, an empty area id leaves the row unchanged.
        if (TextUtils.isEmpty(areaId)){
            return;
        }
        listAdapter.updateAddressValue(proviceId, cityId, areaId);
    }

    @Override
    public void findAddressStr(String addressViewID, String choseAddressIdStr) {
        // Adapter callback that forwards the address view id and the chosen id string to the
        // presenter's two-argument region request.
        presenter.getAddressList(addressViewID, choseAddressIdStr);
    }

    @Override
    public void onDestroy() {
        if (presenter != null){
            // Detached before super.onDestroy so late presenter results are not delivered to a
            // finished activity.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
