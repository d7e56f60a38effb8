/*
 * Edit-address screen with a top bar only: initData sets a fixed title and makes the back button
 * finish the activity, and the other lifecycle hooks do nothing.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

/**
 * 编辑地址
 */
public class PersonEditAddressActivity extends BaseActivity {
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;

    @Override
    public int getResId() {
        return R.layout.activity_person_edit_address;
    }

    @Override
    public void start() {

    }

    @Override
    public void initData() {
        // Unlike the sibling screens, the title here is fixed and does not come from an intent
        // extra.
        mTopTitle.setText("编辑地址");

        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
}
