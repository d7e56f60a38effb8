/*
 * Shows one article, with the reading content held by an ArticleReadDetailsFragment in the
 * R.id.fragment container and the title bar and dialogs owned by this activity. Tapping the
 * settings icon opens the share-and-settings dialog. Its platform, read-mode and alignment
 * callbacks, and the font-size dialog's size callback, are each passed on to that fragment if it
 * is present. The text-size entry opens the font-size dialog, and that dialog's back action
 * reopens the share dialog, so the two swap in turn. Each dialog is created on first use and
 * reused after that.
 */
package com.cyrano.somnambulist.ui.activity.cppcc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.ui.dialog.FontSizeSettingDialogFragment;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.ui.fragment.cppcc.ArticleReadDetailsFragment;

public class ArticleReadDetailsActivity extends BaseActivity implements SharePlatformChoseDialogFragment.PlatformChoseListener, SharePlatformChoseDialogFragment.TextSizeClickListener, SharePlatformChoseDialogFragment.ReadModelClickListener, SharePlatformChoseDialogFragment.AlignWayClickListener, PopupWindow.OnDismissListener, FontSizeSettingDialogFragment.TextViewBackClickListener, FontSizeSettingDialogFragment.FontSizeChangeListener {
    /**
     * Intent extra keys used by goActivity. EXTRA_DATA carries the article bean, and the two name
     * keys are written only when their values are non-empty.
     */
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_M_NAME = "moduleName";
    public static final String EXTRA_C_NAME = "className";

    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * Built on first show and kept, so its listeners are attached once and later shows reuse the
     * same instance.
     */
    private SharePlatformChoseDialogFragment mChoseDialogFragment;
    private FontSizeSettingDialogFragment mFontSizeDialogFragment;

    /**
     * A null context or bean makes this a no-op. Empty module or class names are left out of the
     * intent instead of being stored as empty strings.
     */
    public static void goActivity(Context context, ArticleListResult.ArticleListBean bean, String moduleName, String className) {
        if (context == null || bean == null) {
            return;
        }
        Intent intent = new Intent(context, ArticleReadDetailsActivity.class);
        intent.putExtra(EXTRA_DATA, bean);
        if (!TextUtils.isEmpty(moduleName)) {
            intent.putExtra(EXTRA_M_NAME, moduleName);
        }
        if (!TextUtils.isEmpty(className)) {
            intent.putExtra(EXTRA_C_NAME, className);
        }
        context.startActivity(intent);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Blanks the title bar whatever text the layout gave it.
        topTitle.setText("");
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getResId() {
        return R.layout.activity_article_read_details;
    }


    @Override
    public void start() {
    }

    /**
     * Both the back arrow and the settings icon land here: back finishes the activity, and
     * settings opens the dialog with its settings section visible.
     */
    @OnClick({R.id.top_back, R.id.img_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.img_settings:
                showShareSetDialog(true);
                break;
            default:
                break;
        }
    }

    /**
     * showSet controls the dialog's settings section, while sharing is always turned on. The
     * dialog's class name is its fragment tag.
     */
    public void showShareSetDialog(boolean showSet) {
        if (mChoseDialogFragment == null) {
            mChoseDialogFragment = SharePlatformChoseDialogFragment.newInstance()
                    .setPlatformChoseListener(this).setTextSizeClickListener(this)
                    .setReadModelClickListener(this).setAlignWayClickListener(this);
        }

        mChoseDialogFragment.setShowSet(showSet)
                .setShowShare(true)
                .show(getSupportFragmentManager(), mChoseDialogFragment.getClass().getName());
    }

    // 相当于背景变暗
    private void showPopWindowBackground(boolean isShowPop) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 0.4 makes the window partly transparent while a popup is up, and 1.0 restores full
        // opacity.
        layoutParams.alpha = isShowPop ? 0.4f : 1.0f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * When a popup window closes, the window goes back to full opacity.
     */
    @Override
    public void onDismiss() {
        showPopWindowBackground(false);
    }

    /**
     * An empty platform, an empty container or a fragment of another type drops the click without
     * any effect.
     */
    @Override
    public void platformClick(String platform) {
        if (!TextUtils.isEmpty(platform)
                && getSupportFragmentManager() != null
                && getSupportFragmentManager().findFragmentById(R.id.fragment) != null
                && getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ArticleReadDetailsFragment) {
            ((ArticleReadDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).platformClick(platform);
        }
    }

    @Override
    public void textSizeSetClick() {
        // Created lazily like the share dialog, and shown under its class-name tag each time.
        if (mFontSizeDialogFragment == null) {
            mFontSizeDialogFragment = FontSizeSettingDialogFragment.newInstance()
                    .setTextViewBackClickListener(this)
                    .setFontSizeChangeListener(this);
        }
        mFontSizeDialogFragment.show(getSupportFragmentManager(), mFontSizeDialogFragment.getClass().getName());
    }

    @Override
    public void readModelClick(int current) {
        // Uses the same guard as platformClick but with no argument check, and passes current
        // through unchanged.
        if (getSupportFragmentManager() != null
                && getSupportFragmentManager().findFragmentById(R.id.fragment) != null
                && getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ArticleReadDetailsFragment) {
            ((ArticleReadDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).readModelClick(current);
        }
    }

    @Override
    public void AlignWayClick(int current) {
        // Uses the same guarded forwarding, and passes the alignment choice on as is.
        if (getSupportFragmentManager() != null
                && getSupportFragmentManager().findFragmentById(R.id.fragment) != null
                && getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ArticleReadDetailsFragment) {
            ((ArticleReadDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).alignWayClick(current);
        }
    }

    @Override
    public void textViewBackClick() {
        // Leaving the font-size dialog returns to the share dialog with its settings shown.
        showShareSetDialog(true);
    }

    @Override
    public void fontSizeChange(int current) {
        // Passes the new size to the content fragment, and does nothing if the container holds no
        // ArticleReadDetailsFragment.
        if (getSupportFragmentManager() != null
                && getSupportFragmentManager().findFragmentById(R.id.fragment) != null
                && getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof ArticleReadDetailsFragment) {
            ((ArticleReadDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment)).fontSizeChange(current);
        }
    }
}
