/*
 * Shows a message dialog. Its top image is picked by positiveType, its text is content, and its
 * bottom row is either one button or a cancel and submit pair, picked by showSubmitType. The three
 * values come from a constructor and are written to and read back from the saved-instance Bundle,
 * so a dialog recreated through the no-argument constructor keeps them. initView builds the views
 * from these fields and wires each button to dismiss the dialog first and then call the matching
 * listener if one is set. A static flag shared by every instance records whether a dialog is
 * showing: show and onCreate set it, dismiss and onDestroyView clear it, and callers read it
 * through isShow. Each overridden method first asks PatchProxy whether it handles the call and, if
 * so, returns at once with its result.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;

public class MeetingsDialog extends BaseDialogFragment {

    /**
     * Bottom-row modes. Only 0 and 4 show the cancel and submit pair, and every other value shows
     * the single button; the trailing comments give each mode's button label.
     */
    public static final int TYPE_BOTTOM_0 = 0;// 确定
    public static final int TYPE_BOTTOM_1 = 1;// 我知道了
    public static final int TYPE_BOTTOM_2 = 2;// 去修改
    public static final int TYPE_BOTTOM_3 = 3;// 去认证
    public static final int TYPE_BOTTOM_4 = 4;// 一键开启
    /**
     * Static and shared by all instances; every PatchProxy.proxy call passes it, including the
     * calls inside the anonymous click listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean positiveType; // 顶部图片样式 true 为积极，false为消极
    private String content; // 消息内容
    /**
     * The listeners are set after construction and are not saved in the Bundle. A recreated dialog
     * has none until they are set again, and the null checks in the click handlers then skip the
     * call.
     */
    public OnCancelClick mOnCancelClick;
    public OnSubmitClick mOnSubmitClick;
    private int showSubmitType;
    /**
     * Static, so it holds the last value written by any instance rather than the state of one
     * particular dialog.
     */
    private static boolean mIsShow;
    /**
     * Bundle keys for the three fields written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_POSITIVE_TYPE = "meetings_positive_type";
    private static final String KEY_CONTENT = "meetings_content";
    private static final String KEY_SHOW_SUBMIT_TYPE = "meetings_show_submit_type";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3169, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set on every creation, including when the framework recreates the fragment, not only
        // when show is called.
        mIsShow = true;
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state. Each read uses the current field as its
        // default, so a missing key leaves the constructor value in place.
        if (savedInstanceState != null) {
            positiveType = savedInstanceState.getBoolean(KEY_POSITIVE_TYPE, positiveType);
            content = savedInstanceState.getString(KEY_CONTENT, content);
            showSubmitType = savedInstanceState.getInt(KEY_SHOW_SUBMIT_TYPE, showSubmitType);
        }
        // Frameless style with the dialog's own theme; setStyle has to run in onCreate, before the
        // dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.MeetingsDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3170, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The dialog or its window can be null, so the call is guarded. Color 0 is fully
        // transparent, so only the layout's own background shows.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the flag here as well as in dismiss covers a view that is torn down without
        // dismiss being called.
        super.onDestroyView();
        mIsShow = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the constructor values, which are otherwise lost when the framework recreates the
        // fragment through the no-argument constructor.
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_POSITIVE_TYPE, positiveType);
        outState.putString(KEY_CONTENT, content);
        outState.putInt(KEY_SHOW_SUBMIT_TYPE, showSubmitType);
    }

    /**
     * Used by the framework on recreation; the fields start at false, null and 0 until onCreate
     * restores them. Built directly, it shows type 0, the two-button row, with no message.
     */
    public MeetingsDialog() {
    }

    /**
     * 底部显示单个按钮（我知道了）
     *
     * @param positiveType 主题顶部的样式 true 为积极，false为消极
     * @param content      消息内容
     */
    @SuppressLint("ValidFragment")
    public MeetingsDialog(boolean positiveType, String content) {
        this.positiveType = positiveType;
        this.content = content;
        // Always the single button with the acknowledge label. That button only dismisses, because
        // the submit listener runs only for types 2 and 3.
        this.showSubmitType = TYPE_BOTTOM_1;
    }


    /**
     * @param positiveType 主题顶部的样式 true 为积极，false为消极
     * @param content      消息内容
     * @param showBottom   底部按钮类型，TYPE_BOTTOM_0 ~ TYPE_BOTTOM_4
     */
    @SuppressLint("ValidFragment")
    public MeetingsDialog(boolean positiveType, String content, int showBottom) {
        this.positiveType = positiveType;
        this.content = content;
        // Not range-checked: any value other than 0 or 4 falls through to the single button in
        // initView.
        this.showSubmitType = showBottom;

    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_meetings_toast;
    }

    @Override
    public boolean setBottom() {
        return false;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Width is 60% of the screen width in pixels, truncated, so a 1080 px screen gives 648;
        // the height fills the parent.
        int dialogWidth = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.6);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3173, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout layoutBottom = view.findViewById(R.id.submit_layout);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvButton = view.findViewById(R.id.tv_button);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        ImageView imgTop = view.findViewById(R.id.img_top);

        imgTop.setImageResource(positiveType ? R.drawable.meetings_dialog_top_true : R.drawable.meetings_dialog_top_false);
        // Types 0 and 4 show the cancel and submit row and hide the single button, and every other
        // value does the reverse, so exactly one of the two is visible.
        layoutBottom.setVisibility(showSubmitType == TYPE_BOTTOM_4 || showSubmitType == TYPE_BOTTOM_0 ? View.VISIBLE : View.GONE);
        tvButton.setVisibility(showSubmitType == TYPE_BOTTOM_4 || showSubmitType == TYPE_BOTTOM_0 ? View.GONE : View.VISIBLE);
        // Single-button label: types 2 and 3 get their own labels and any other value gets the
        // acknowledge label, so type 1 and an out-of-range 7 both show it.
        String s = showSubmitType == TYPE_BOTTOM_2 ? "去修改" : showSubmitType == TYPE_BOTTOM_3 ? "去认证" : "我知道了";
        tvButton.setText(s);
        // The submit label is the enable label only for type 4 and the confirm label otherwise; it
        // is visible only for types 0 and 4.
        String sure = showSubmitType == TYPE_BOTTOM_4 ? "一键开启" : "确定" ;
        tvSubmit.setText(sure);
        tvMessage.setText(content);
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the listener, this is the anonymous class and changeQuickRedirect
                // resolves to the outer static field.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3176, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Dismisses first, then calls the submit listener for types 2 and 3. For type 1 or
                // any other value, the button only closes the dialog.
                dismiss();
                if ((showSubmitType == TYPE_BOTTOM_2 || showSubmitType == TYPE_BOTTOM_3) && mOnSubmitClick != null) {
                    mOnSubmitClick.onClick();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3177, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both pair buttons call dismiss before the callback runs, so a listener that
                // opens another dialog does so after this one was dismissed.
                dismiss();
                if (mOnCancelClick != null) {
                    mOnCancelClick.onClick();
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3178, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismiss();
                if (mOnSubmitClick != null) {
                    mOnSubmitClick.onClick();
                }
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 3174, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fragment already added under the same tag is removed first, so showing twice with one
        // tag does not stack two dialogs.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
        // Set after super.show, which only schedules the transaction; onCreate sets the flag again
        // when the fragment is created.
        mIsShow = true;
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismiss();
        // Cleared after super.dismiss; onDestroyView clears it again when the view is destroyed.
        mIsShow = false;
    }


    public void setCancelClickListener(OnCancelClick onCancelClick) {
        mOnCancelClick = onCancelClick;
    }

    public void setOnSubmitClickListener(OnSubmitClick onSubmitClick) {
        mOnSubmitClick = onSubmitClick;

    }

    /**
     * Lets callers overwrite the shared flag directly, apart from any dialog's lifecycle.
     */
    public void setIsShow(boolean show) {
        mIsShow = show;
    }

    /**
     * Static, so the shared flag can be read without holding an instance.
     */
    public static boolean isShow() {
        return mIsShow;
    }


    /**
     * Called after the cancel button has dismissed the dialog.
     */
    public interface OnCancelClick {
        void onClick();
    }

    /**
     * Called after the submit button, or the single button for types 2 and 3, has dismissed the
     * dialog.
     */
    public interface OnSubmitClick {
        void onClick();
    }
}
