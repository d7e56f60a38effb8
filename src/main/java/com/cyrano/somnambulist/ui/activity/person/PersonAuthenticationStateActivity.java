/*
 * Shows the user's authentication review state and their submitted answers, and lets a rejected
 * user open the edit screen. initData sets up the header and attaches a presenter, and start asks
 * that presenter for the info. The presenter answers through showAuthenticationInfo,
 * updateAddressView or getInfoError. showAuthenticationInfo sets the state header, rebuilds the
 * answer rows, and passes fields of type "4" back to the presenter to be resolved into an address
 * shown later. A successful return from the edit screen repeats the request, and onDestroy
 * detaches the presenter.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.jaeger.library.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.person.AuthFieldBean;
import com.cyrano.somnambulist.function.bean.person.AuthListBean;
import com.cyrano.somnambulist.function.bean.person.AuthenticationInfoBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonAuthenticationStatusContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonAuthenticationStatesPresenter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonAuthenticationStateActivity extends BaseActivity implements PersonAuthenticationStatusContract.View, View.OnClickListener {
    /**
     * Each method that opens with a PatchProxy.proxy call returns at once when the result's
     * isSupported is true, skipping its own body so a loaded patch can replace it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_info)
    TextView tvStateInfo;
    @BindView(R.id.tv_change_info)
    TextView tvChangeInfo;
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.top_Linear)
    LinearLayout top_Linear;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;

    /**
     * Request code for the edit screen, which onActivityResult checks.
     */
    public static final int CHANGE_CODE = 0x100;

    /**
     * Content view of a type "4" field waiting for its resolved address, which updateAddressView
     * writes into. It holds one view at a time and is replaced each time such a field is built.
     */
    private TextView itemAddressView;

    private PersonAuthenticationStatesPresenter presenter;

    /**
     * The info last shown with status "2"; onClick reads its validate id and auth list for the
     * edit screen. It is set only in the "2" branch, which is also the only branch that makes the
     * change button visible.
     */
    private AuthenticationInfoBean changeUserInfo;

    @Override
    public int getResId() {
        return R.layout.activity_person_authentication_state;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        changStatusIconColor(false);
        // The header loses its own background (resource 0), and the title and back icon are drawn
        // for the primary colour behind them.
        top_Linear.setBackgroundResource(0);
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        mTopBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        mTopBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2306, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                PersonAuthenticationStateActivity.this.finish();
            }
        });
        // The presenter is created once and reused, and attachView has to run before start calls
        // into it.
        if (this.presenter == null) {
            this.presenter = new PersonAuthenticationStatesPresenter();
        }
        this.presenter.attachView(this);
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The answer comes back through showAuthenticationInfo on success or getInfoError on
        // failure.
        this.presenter.getAuthenticationInfo();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.tvChangeInfo.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2299, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2300, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_change_info) {
            // Disabled so a second tap cannot launch another edit screen. Showing status "2" again,
            // or returning from the edit screen without success, re-enables it.
            this.tvChangeInfo.setEnabled(false);
            // The list is cast to ArrayList for putParcelableArrayListExtra, so getAuth_list must
            // return an ArrayList of Parcelable items for this cast to pass.
            startActivityForResult(new Intent(this, PersonUserAuthenticationInfoActivity.class)
                    .putExtra("title", "认证信息修改")
                    .putExtra("changeBeanId", this.changeUserInfo.getUser_validate_info().getValidate_id())
                    .putParcelableArrayListExtra("changeBeanList", (ArrayList<? extends Parcelable>) this.changeUserInfo.getAuth_list()), CHANGE_CODE);
        }
    }

    @Override
    public void showAuthenticationInfo(AuthenticationInfoBean authenticationInfoBean) {
        // Bails out while the activity is finishing or when the bean is null, so a late response
        // does not touch a closing screen.
        if (PatchProxy.proxy(new Object[]{authenticationInfoBean}, this, changeQuickRedirect, false, 2301, new Class[]{AuthenticationInfoBean.class}, Void.TYPE).isSupported || isFinishing() || authenticationInfoBean == null) {
            return;
        }
        // "0" is under review, "1" passed and "2" rejected. Any other value leaves the header as
        // it was.
        switch (authenticationInfoBean.getUser_validate_info().getUser_validate_status()) {
            case "0":
                this.imgState.setImageResource(R.mipmap.audit_underway_icon);
                this.tvState.setText("正在进行审核");
                this.tvStateInfo.setText("请耐心等待审核结果，我们将会在1-3个工作日内反馈");
                this.tvChangeInfo.setVisibility(View.GONE);
                break;
            case "1":
                this.imgState.setImageResource(R.mipmap.audit_ok_icon);
                this.tvState.setText("您的用户认证审核已通过");
                this.tvStateInfo.setText(null);
                this.tvChangeInfo.setVisibility(View.GONE);
                break;
            case "2":
                this.changeUserInfo = authenticationInfoBean;
                this.imgState.setImageResource(R.mipmap.audit_no_icon);
                this.tvState.setText("审核未通过");
                this.tvStateInfo.setText(authenticationInfoBean.getUser_validate_info().getCancle_reason());
                this.tvChangeInfo.setEnabled(true);
                this.tvChangeInfo.setVisibility(View.VISIBLE);
                break;
        }
        // A null or empty list returns before removeAllViews, so any rows built by an earlier call
        // stay on screen.
        List<AuthListBean> authListBeans = authenticationInfoBean.getAuth_list();
        if (authListBeans == null || authListBeans.isEmpty()) {
            return;
        }
        // Rows are rebuilt from scratch so a reload after editing does not add a second copy of
        // every group.
        this.layoutInfo.removeAllViews();
        for (AuthListBean authListBean : authListBeans) {
            if (authListBean != null) {
                // Inflating with attachToRoot false gives the view the parent's layout params
                // without adding it; it is added only after its fields are filled.
                View authView = LayoutInflater.from(this).inflate(R.layout.layout_auth_list_info, this.layoutInfo, false);
                ((TextView) authView.findViewById(R.id.tv_type_name)).setText(authListBean.getField_content_name());
                LinearLayout layoutContentInfo = (LinearLayout) authView.findViewById(R.id.lay_content);
                List<AuthFieldBean> authFieldBeans = authListBean.getAuth_field();
                if (!(authFieldBeans == null || authFieldBeans.isEmpty())) {
                    for (AuthFieldBean authFieldBean : authFieldBeans) {
                        if (authFieldBean != null) {
                            View itemView = LayoutInflater.from(this).inflate(R.layout.item_auth_type_show, layoutContentInfo, false);
                            TextView tv_item_name = itemView.findViewById(R.id.tv_item_name);
                            TextView tv_item_content = itemView.findViewById(R.id.tv_item_content);
                            // Labels get a trailing " :", so a field named Name shows as "Name :".
                            tv_item_name.setText(String.format("%s :", authFieldBean.getField_name()));
                            // Type "4" answers are not shown as stored: the raw answer goes to the
                            // presenter, and the resolved text arrives later in updateAddressView
                            // through the remembered view.
                            if ("4".equals(authFieldBean.getField_type())) {
                                this.itemAddressView = tv_item_content;
                                this.presenter.getAddressListData(authFieldBean.getUser_answer());
                            } else {
                                tv_item_content.setText(authFieldBean.getUser_answer());
                            }
                            layoutContentInfo.addView(itemView);
                        }
                    }
                }
                this.layoutInfo.addView(authView);
            }
        }
    }

    @Override
    public void updateAddressView(String address) {
        // Skipped while finishing, or when no type "4" field has been built yet.
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 2302, new Class[]{String.class}, Void.TYPE).isSupported || isFinishing() || this.itemAddressView == null) {
            return;
        }
        this.itemAddressView.setText(address);
    }

    @Override
    public void getInfoError(boolean isFromNetError, String msg) {
        // The boolean travels in the argument array as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isFromNetError ? (byte) 1 : 0), msg}, this, changeQuickRedirect, false, 2303, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported || isFinishing()) {
            return;
        }
        // Network failures show a fixed toast and only log the raw message; any other failure
        // shows the message itself.
        if (isFromNetError) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
            LogUtils.e(msg);
            return;
        }
        ToastStaticUtils.showShortMessage(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2304, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen triggers a reload.
        if (resultCode == RESULT_OK && requestCode == CHANGE_CODE && this.presenter != null) {
            this.presenter.getAuthenticationInfo();
        } else if (requestCode == CHANGE_CODE) {
            this.tvChangeInfo.setEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Detaching pairs with attachView in initData; the null check covers a destroy that
        // happens before initData created the presenter.
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }
}
