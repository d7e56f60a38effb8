/*
 * Prompt shown before entering a live video. newInstance stores a state from 0 to 6 in the
 * arguments. initView reads that state to pick the top image and the message and button texts, and
 * the button click opens the login or a user-authentication screen for some states before the
 * dialog closes. The state is kept in dialogState between initView and onClick, so onClick relies
 * on initView having run. The window is frameless, has a transparent background and is 60% of the
 * screen width.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.ui.activity.person.PersonAuthenticationStateActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonUserAuthenticationInfoActivity;
import com.cyrano.somnambulist.utils.FhfxUtil;

public class LiveVideoDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * 提示框显示时的现实状态
     */
    private static final String EXTRA_STATE = "showDialogState";

    /**
     * 传入参数定义
     */
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the arguments in initView; it is also the row index into message, so only 0 to 6
     * have texts.
     */
    private int dialogState = 0;
    /**
     * Row i holds the message and button text for state i. Rows 3 and 4 carry the same texts and
     * differ only in which screen onClick opens.
     */
    private String[][] message = new String[][]{
            {"您还未登录","去登录"},
            {"有权限观看","进去看看"},
            {"您的身份认证正在审核中\n请等待","去查看"},
            {"您的身份认证未完善\n暂时无法观看\n","去认证"},
            {"您的身份认证未完善\n暂时无法观看\n","去认证"},
            {"您不属于该直播认证用户\n暂时无法观看\n","返回"},
            {"直播尚未开始 请稍后观看","返回"}
    };

    /**
     * The constructor is public so the fragment manager can recreate the dialog. Callers should use
     * newInstance.
     */
    public LiveVideoDialog(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3162, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate because it must run before the dialog is created. The
        // frameless MeetingsDialog style, together with the transparent background set in
        // onCreateView, leaves only the layout's own drawing visible.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MeetingsDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3163, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static LiveVideoDialog newInstance(int state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{state}, null, changeQuickRedirect, true, 3164, new Class[]{Integer.TYPE}, LiveVideoDialog.class);
        if (result.isSupported) {
            return (LiveVideoDialog) result.result;
        }
        // The state travels in the arguments rather than a field, so it survives the fragment
        // being re-created through the empty constructor.
        Bundle args = new Bundle();
        args.putInt(EXTRA_STATE,state);

        LiveVideoDialog fragment = new LiveVideoDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean setBottom() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_live_video_toast;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Width comes from the display; on a 1080-pixel-wide screen, 1080 × 0.6 = 648 pixels,
        // truncated by the int cast.
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels*0.6);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3166, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView imgTop = (ImageView) view.findViewById(R.id.img_top);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_message);
        TextView tvButton = (TextView) view.findViewById(R.id.tv_button);

        // Without arguments there is no state to show, so the dialog closes before message is
        // read.
        if(getArguments() == null){
            dismiss();
            return;
        }

        dialogState = getArguments().getInt(EXTRA_STATE);

        // States 0, 1, 3, 4 and 6 share one top image, while 2 and 5 each have their own. Any
        // other state sets no image here, and message has no row for it.
        switch (dialogState){
            case 0:
            case 1:
            case 3:
            case 4:
            case 6:
                imgTop.setImageResource(R.drawable.meetings_dialog_top_up);
                break;
            case 2:
                imgTop.setImageResource(R.drawable.meetings_dialog_top_true);
                break;
            case 5:
                imgTop.setImageResource(R.drawable.meetings_dialog_top_false);
                break;
        }

        tvTitle.setText(message[dialogState][0]);
        tvButton.setText(message[dialogState][1]);
        tvButton.setOnClickListener(this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 3167, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fragment already shown under the same tag is removed first, so repeated show calls
        // leave one prompt.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3168, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FhfxUtil.preventFastClick(v,200);
        if(v.getId() == R.id.tv_button){
            // Only states 0, 2, 3 and 4 start an activity; 1, 5 and 6 just close. The
            // authentication screens receive the user's validate status, read from
            // PersonSharedPreferences at the moment of the tap. dismiss runs after every click,
            // whether or not an activity was started.
            switch (dialogState){
                case 0://登录
                    startActivity(new Intent(getActivity(), PersonLoginActivity.class)
                            .putExtra("title", "登录"));
                    break;
                case 2://认证状态
                case 3://认证状态
                    startActivity(new Intent(getContext(), PersonAuthenticationStateActivity.class)
                            .putExtra("title", "用户认证")
                            .putExtra("Validate",new PersonSharedPreferences(App.getmContext()).getUserValidateStatus()));
                    break;
                case 4://用户认证
                    startActivity(new Intent(getContext(), PersonUserAuthenticationInfoActivity.class)
                            .putExtra("title", "用户认证")
                            .putExtra("Validate",new PersonSharedPreferences(App.getmContext()).getUserValidateStatus()));
                    break;
            }
        }
        dismiss();
    }
}
