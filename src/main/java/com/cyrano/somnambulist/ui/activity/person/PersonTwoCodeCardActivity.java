/*
 * Builds a card from two local sources: nickname and avatar from the person preferences, read only
 * when the saved login state is true, and the QR image from the app info. initData creates the
 * preferences object that start later reads, so initData must run before start.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.loading.model.AppCompanyInfo;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

/**
 * 二维码名片：标题取 extra "title"，显示本地保存的用户头像、昵称，以及应用信息里的二维码图片。
 */
public class PersonTwoCodeCardActivity extends BaseActivity {

    private ImageView mTopBack;
    private TextView mTopTitle;
    private ImageView mImgAvatar;
    private TextView mTvName;
    private ImageView mImgQrCode;

    private PersonSharedPreferences personPreferences;

    @Override
    public int getResId() {
        return R.layout.activity_person_two_code_card;
    }

    @Override
    public void initData() {
        // Created once and read in start for login state, nickname and avatar.
        personPreferences = new PersonSharedPreferences(this);
    }

    @Override
    public void initView() {
        mTopBack = findViewById(R.id.top_back);
        mTopTitle = findViewById(R.id.top_title);
        mImgAvatar = findViewById(R.id.img_avatar);
        mTvName = findViewById(R.id.tv_name);
        mImgQrCode = findViewById(R.id.img_qr_code);
        mTopTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void start() {
        // 未登录时只显示默认头像
        if (personPreferences.getLoginState()) {
            mTvName.setText(personPreferences.getNickName());
            // Loads the avatar as a circle, passing ic_default_avatar as the default image.
            ImageLoadUtil.loadCircle(personPreferences.getAvatar(), mImgAvatar, R.drawable.ic_default_avatar);
        }
        AppCompanyInfo appCompanyInfo = AppInfoManager.getAppCompanyInfo();
        // With no app info yet the QR image simply stays empty instead of failing.
        if (appCompanyInfo != null) {
            ImageLoadUtil.loadJustUrl(appCompanyInfo.getQrcode(), mImgQrCode);
        }
    }

    @Override
    public void initListener() {
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
