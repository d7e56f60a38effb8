/*
 * Shows a screen titled "添加关注" whose only action is the top back arrow, which finishes it. Data
 * loading, start and listener setup are left empty, and the back click reaches onViewClicked
 * through the ButterKnife binding.
 */
package com.cyrano.somnambulist.ui.activity.cppcc;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class CPPCCNumberListActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.top_title)
    TextView topTitle;

    @Override
    public int getResId() {

        return R.layout.activity_cppccnumber_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1816, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // The title is set in code from a fixed string.
        topTitle.setText("添加关注");
    }

    @Override
    public void start() {

    }

    @Override
    public void initListener() {

    }


    /**
     * Runs from the binding's debounced listener on the back arrow; finishing returns to the
     * previous screen without setting a result.
     */
    @OnClick(R.id.top_back)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1817, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        finish();
    }
}
