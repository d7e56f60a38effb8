/*
 * Shows one ad category's item list. initData reads the category id, name and module id from the
 * launching Intent, shows the name as the title, and places an ItemNewsFragment into
 * R.id.lay_replace under CONTENT_TAG. When the activity gets a new Intent, onNewIntent updates the
 * title and looks up that same fragment by tag to switch its content, instead of building a new
 * fragment. The back image finishes the activity.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.fragment.news.ItemNewsFragment;

/**
 * @类描述 广告分类单页面列表
 */
public class AdClassResourceListActivity extends BaseActivity {

    /**
     * Intent extra keys read with getStringExtra, so callers must store String values; a missing
     * extra, or one stored as another type, comes back as null.
     */
    public static final String EXTRA_ID = "classId";
    public static final String EXTRA_NAME = "className";
    public static final String EXTRA_MODULE_ID = "classModuleId";
    /**
     * Shared by initData, which adds the fragment under this tag, and onNewIntent, which finds it
     * again; both must use the same value.
     */
    private static final String CONTENT_TAG = "fragmentTag";
    /**
     * Static hook handed to PatchProxy.proxy at the top of most methods; when the proxy reports a
     * call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getResId() {
        return R.layout.activity_ad_class_resource_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any of these may be null; setText(null) on the title simply shows empty text.
        String classId = getIntent().getStringExtra(EXTRA_ID);
        String className = getIntent().getStringExtra(EXTRA_NAME);
        String classModuleId = getIntent().getStringExtra(EXTRA_MODULE_ID);

        tvTitle.setText(className);

        // replace removes whatever fragment already sits in lay_replace, so running this again
        // never stacks two lists; setShowHis returns the fragment itself, which is why it can be
        // chained into replace.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lay_replace,ItemNewsFragment.newInstance(className,classId,classModuleId).setShowHis(false),CONTENT_TAG).commit();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back image only closes this screen; it does no other cleanup.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 1948, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Guard before reading extras, since the fields below are only touched when an Intent is
        // present.
        if(intent == null) return;

        String classId = intent.getStringExtra(EXTRA_ID);
        String className = intent.getStringExtra(EXTRA_NAME);
        String classModuleId = intent.getStringExtra(EXTRA_MODULE_ID);
        // Null check because the bound view may already be cleared when a new Intent arrives.
        if(tvTitle != null) {
            tvTitle.setText(className);
        }

        // Reuses the existing fragment so its state survives; if no fragment has that tag or it is
        // another type, only the title changes.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CONTENT_TAG);
        if(fragment instanceof ItemNewsFragment) {
            ((ItemNewsFragment)fragment).changeContentById(classId,classModuleId);
        }
    }

    @Override
    public void start() {

    }
}
