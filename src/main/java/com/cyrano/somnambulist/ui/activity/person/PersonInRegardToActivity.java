/*
 * Shows an about screen: the app's name with its version, contact entries, an icon, and a link to
 * the user agreement. initData sets the title from the intent's "title" extra and makes the back
 * arrow close the screen. start fills every other view from AppInfoManager.getAppCompanyInfo(). A
 * tap on the agreement row opens PersonUserAgreementActivity.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.loading.model.AppCompanyInfo;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

public class PersonInRegardToActivity extends BaseActivity {
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.appName_version)
    TextView mAppNameVersion;
    @BindView(R.id.mobile)
    TextView mMobile;
    @BindView(R.id.website)
    TextView mWebsite;
    @BindView(R.id.weibo)
    TextView mWeibo;
    @BindView(R.id.wechat)
    TextView mWechat;
    @BindView(R.id.user_agreement)
    TextView mUserAgreement;

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void start() {
        AppCompanyInfo appCompanyInfo = AppInfoManager.getAppCompanyInfo();
        // Name and version are joined as name, space, V, version; for example, a name of App and a
        // version of 2.0.1 give "App V2.0.1".
        mAppNameVersion.setText(String.format("%s V%s", appCompanyInfo.getApp_name(), FhfxUtil.getAppVersion(App.getmContext())));
        mMobile.setText(appCompanyInfo.getMobile());
        mWebsite.setText(appCompanyInfo.getWebsite());
        mWeibo.setText(appCompanyInfo.getWeibo());
        mWechat.setText(appCompanyInfo.getWeChat());
        // The icon is loaded from the URL held in the company info.
        ImageLoadUtil.loadJustUrl(appCompanyInfo.getIcon(), mIcon);
    }

    @Override
    public int getResId() {
        return R.layout.activity_person_in_regard_to;
    }

    @OnClick(R.id.user_agreement)
    public void onViewClicked() {
        // Bound through @OnClick, so the binding class registers this listener and initListener
        // needs no code for it.
        startActivity(new Intent(this, PersonUserAgreementActivity.class));
    }
}
