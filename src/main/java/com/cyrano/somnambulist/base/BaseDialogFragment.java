/*
 * Base dialog fragment that uses a frameless custom style and sets the dialog window's gravity and
 * title before the subclass layout is inflated. It binds ButterKnife views and calls initView with
 * the new view. It grays the window on start when the app flag is "1". The context from onAttach
 * is kept for subclasses, and the view binding is released in onDestroyView.
 */
package com.cyrano.somnambulist.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.utils.FhfxUtil;

/**
 * @Title: BaseDialogFragment
 */

public abstract class BaseDialogFragment extends DialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set in onAttach, so it is available to subclasses from then on.
     */
    public Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 167, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 167, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.AudioPlayFragmentDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 168, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 168, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Window features have to be requested before content is added to the window, so the
        // dialog is configured before inflation.
        initialization();
        View view = inflater.inflate(getLayoutRes(), container);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 169, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 169, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Same gray rule as BaseActivity, applied to the dialog's window.
        if ("1".equals(AppInfoManager.getShowDark())) {
            changGray();
        }
    }

    /**
     * 变灰
     */
    private void changGray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 170, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 170, new Class[0], Void.TYPE);
            return;
        }
        // The dialog or window may be absent, for example when the fragment is not shown as a
        // dialog; then nothing is grayed.
        if (getDialog() != null && getDialog().getWindow() != null) {
            FhfxUtil.changeWindowViewGray(getDialog().getWindow().getDecorView());
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 171, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 171, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        this.mContext = context;
    }

    private void initialization() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 172, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 172, new Class[0], Void.TYPE);
            return;
        }
        // getDialog() must be non-null here, so subclasses are expected to be shown as dialogs,
        // not embedded as plain fragments.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // setBottom() true pins the dialog to the bottom edge, centered horizontally; false
        // centers it on screen.
        if (setBottom()) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else {
            params.gravity = Gravity.CENTER;
        }
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setAttributes(params);
        // Tapping outside the dialog dismisses it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    public abstract int getLayoutRes();

    public abstract void initView(View view);

    public abstract boolean setBottom();

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 173, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 173, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Relies on onCreateView having run and set unbinder.
        unbinder.unbind();
    }
}
