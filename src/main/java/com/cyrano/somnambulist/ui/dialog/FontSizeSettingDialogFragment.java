/*
 * Bottom dialog that lets the user pick one of four text-size levels, either by tapping a level's
 * row or by stepping with the minus and add buttons. initView reads the stored level and passes it
 * to showNowSize, and every click also ends there. showNowSize hides the indicator children of all
 * four rows, shows those of the chosen row, records the level in textSize, saves it to the
 * settings preferences and reports it to the size listener. Both setters return the fragment, so
 * they can be chained after newInstance and before show.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 设置字号  1-4 从小到大
 */

public class FontSizeSettingDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Levels 1 to 4 map to laySize1 to laySize4. onClick steps between the same bounds using the
     * literals 1 and 4, so changing the range means changing both places.
     */
    private static final int SIZE1 = 1;
    private static final int SIZE2 = 2;
    private static final int SIZE3 = 3;
    private static final int SIZE4 = 4;

    /**
     * Used by every PatchProxy.proxy call in this class; whenever a call reports isSupported, the
     * method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.lay_size1)
    RelativeLayout laySize1;
    @BindView(R.id.lay_size2)
    RelativeLayout laySize2;
    @BindView(R.id.lay_size3)
    RelativeLayout laySize3;
    @BindView(R.id.lay_size4)
    RelativeLayout laySize4;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * The level currently shown, 0 until showNowSize accepts a value from 1 to 4. showNowSize
     * returns early when asked for this same value, so a repeat tap on the selected row neither
     * saves nor notifies.
     */
    private int textSize;
    private TextViewBackClickListener textViewBackClickListener;
    private FontSizeChangeListener fontSizeChangeListener;

    public FontSizeSettingDialogFragment setFontSizeChangeListener(FontSizeChangeListener fontSizeChangeListener) {
        this.fontSizeChangeListener = fontSizeChangeListener;
        return this;
    }

    public FontSizeSettingDialogFragment setTextViewBackClickListener(TextViewBackClickListener textViewBackClickListener) {
        this.textViewBackClickListener = textViewBackClickListener;
        return this;
    }

    public static FontSizeSettingDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3107, new Class[0], FontSizeSettingDialogFragment.class);
        if (result.isSupported) {
            return (FontSizeSettingDialogFragment) result.result;
        }
        FontSizeSettingDialogFragment fontSizeSettingDialogFragment = new FontSizeSettingDialogFragment();
        Bundle args = new Bundle();
        fontSizeSettingDialogFragment.setArguments(args);
        return fontSizeSettingDialogFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_font_size_setting_dialog;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3108, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Reset to 0 so that any stored level from 1 to 4 differs from textSize and showNowSize
        // paints its row. Opening the dialog therefore also saves that level back and calls
        // fontSizeChange once.
        textSize = 0;
        showNowSize(AppInfoManager.getSettingsSharedPreferences().getTextSize());

        tvMinus.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        laySize1.setOnClickListener(this);
        laySize2.setOnClickListener(this);
        laySize3.setOnClickListener(this);
        laySize4.setOnClickListener(this);
        tvBack.setOnClickListener(this);

    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Runs after super.onStart, so the full-width, content-high size is applied to the
        // dialog's window once it is shown.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showNowSize(int size) {
        if (PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 3110, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (textSize == size) {
            return;
        }

        // All four rows are cleared before the switch, so for sizes 1 to 4 exactly one row's
        // indicators stay visible. Any other size leaves all four hidden, keeps textSize as it
        // was, and still saves and reports that unchanged value.
        showView(laySize1, false);
        showView(laySize2, false);
        showView(laySize3, false);
        showView(laySize4, false);

        switch (size) {
            case SIZE1:
                showView(laySize1, true);
                textSize = SIZE1;
                break;
            case SIZE2:
                showView(laySize2, true);
                textSize = SIZE2;
                break;
            case SIZE3:
                showView(laySize3, true);
                textSize = SIZE3;
                break;
            case SIZE4:
                showView(laySize4, true);
                textSize = SIZE4;
                break;
            default:
                break;
        }
        AppInfoManager.getSettingsSharedPreferences().saveTextSize(textSize);
        if (fontSizeChangeListener != null) {
            fontSizeChangeListener.fontSizeChange(textSize);
        }
    }

    /**
     * Only the row's children switch between VISIBLE and INVISIBLE, so the row keeps its space and
     * stays clickable; a null row is ignored.
     */
    private void showView(RelativeLayout relativeLayout, boolean show) {
        if (PatchProxy.proxy(new Object[]{relativeLayout, (byte) (show ? 1 : 0)}, this, changeQuickRedirect, false, 3111, new Class[]{RelativeLayout.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (relativeLayout == null) {
            return;
        }
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {
            relativeLayout.getChildAt(i).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 3112, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fragment already added under the same tag is removed first, so calling show twice with
        // one tag does not stack two dialogs.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3113, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.lay_size1:
                showNowSize(1);
                break;
            case R.id.lay_size2:
                showNowSize(2);
                break;
            case R.id.lay_size3:
                showNowSize(3);
                break;
            case R.id.lay_size4:
                showNowSize(4);
                break;
            case R.id.tv_minus:
                // Steps down one level; for example, 3 becomes 2 through showNowSize, and at 1 a
                // toast reports the smallest size. While textSize is still 0, minus only shows the
                // toast, and add moves to level 1.
                if (textSize > 1) {
                    showNowSize(textSize - 1);
                } else {
                    ToastStaticUtils.showShortMessage("当前字号已设置最小~");
                }
                break;
            case R.id.tv_add:
                if (textSize < 4) {
                    showNowSize(textSize + 1);
                } else {
                    ToastStaticUtils.showShortMessage("当前字号已设置最大~");
                }
                break;
            case R.id.tv_back:
                // The back listener runs before dismiss, while the dialog is still attached.
                if (textViewBackClickListener != null) {
                    textViewBackClickListener.textViewBackClick();
                }
                dismiss();
                break;
        }
    }

    public interface TextViewBackClickListener {
        void textViewBackClick();
    }

    /**
     * Called with textSize each time showNowSize saves it, including once when initView shows the
     * stored level.
     */
    public interface FontSizeChangeListener {
        void fontSizeChange(int size);
    }
}
