/*
 * Sets the header from the intent and places the login fragment in fl_container once. The back
 * arrow finishes the page directly, without setting a result here.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.fragment.person.PersonLoginFragment;

/**
 * 登录页面：只承载 PersonLoginFragment，登录逻辑、setResult(RESULT_OK) 和 finish 都在碎片里。
 * 标题取 extra "title"，没传时显示"登录"。
 */
public class PersonLoginActivity extends BaseActivity {

    private ImageView mTopBack;
    private TextView mTopTitle;

    @Override
    public int getResId() {
        return R.layout.activity_person_login;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mTopBack = findViewById(R.id.top_back);
        mTopTitle = findViewById(R.id.top_title);
        String title = getIntent().getStringExtra("title");
        // Both a missing and an empty extra fall back to the default title.
        mTopTitle.setText(TextUtils.isEmpty(title) ? "登录" : title);
    }

    @Override
    public void start() {
        // 重建时碎片已由系统恢复，不再重复添加
        if (findFragment(PersonLoginFragment.class) == null) {
            loadMultipleRootFragment(R.id.fl_container, 0, new PersonLoginFragment());
        }
    }

    @Override
    public void initListener() {
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without a result, so a caller waiting for RESULT_OK sees the default
                // cancel result.
                finish();
            }
        });
    }
}
