/*
 * Shows a short error message in a small translucent dialog that closes itself. newInstance stores
 * the text in the arguments under "msg". onCreate and onStart set the dialog's theme, size and
 * background. initView puts the text in the view and starts a 1.2 second timer that dismisses the
 * dialog on the main thread.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 功能介绍：错误消息的弹窗
 */
public class ErrorMessageDialogFragment extends BaseDialogFragment {

    @BindView(R.id.text)
    TextView text;

    /**
     * Put the message in the arguments Bundle rather than a field so the platform can restore it
     * if it recreates the fragment; initView reads it back under the same "msg" key.
     */
    public static ErrorMessageDialogFragment newInstance(String msg) {
        ErrorMessageDialogFragment fragment = new ErrorMessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg",msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent no-title theme removes the default dialog frame, so the window
        // background set in onStart is the only visible chrome.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because getDialog() only has a window by then; wrap-content keeps the
        // dialog as small as its text.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_black_transparent_corner);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dialog_error_message;
    }

    @Override
    public void initView(View view) {
        // The stored message goes through StringUtils.securityStr before display, so any
        // missing-value handling is left to that helper.
        text.setText(StringUtils.securityStr(getArguments().getString("msg")));
        // The delay runs off the main thread by default, so observeOn moves the callback back
        // before any UI call. dismissAllowingStateLoss does not throw if the timer fires after the
        // host has saved its state.
        Flowable
                .just(true)
                .delay(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        dismissAllowingStateLoss();
                    }
                });
    }

    @Override
    public boolean setBottom() {
        return false;
    }
}
