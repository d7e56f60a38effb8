/*
 * Shows a dialog with a title, a text body whose links can respond to taps, and a close icon.
 * newInstance stores the two strings in the arguments; initView copies them into fields and fills
 * the views, dismissing at once when both are empty. onStart sizes the window to 80 percent of
 * screen width, and show replaces any fragment already under the tag. onDismiss notifies a
 * MainActivity host before the base dismissal. Most steps catch any Throwable and only log its
 * message.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.ui.activity.MainActivity;

public class StoryDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and initView, which reads them.
     */
    private static final String EXTRA_TITLE = "storyTitle";
    private static final String EXTRA_CONTENT = "storyContent";
    public static ChangeQuickRedirect changeQuickRedirect;

    private String titleStr;
    private String contentStr;


    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.tv_info)
    TextView tvContent;

    @BindView(R.id.title)
    TextView title;

    /**
     * Sets contentStr only. initView overwrites it from the arguments whenever they exist, and
     * newInstance always supplies them, so this value survives only on an instance made without
     * arguments.
     */
    public StoryDialogFragment setContent(String moreInfo) {
        this.contentStr = moreInfo;
        return this;
    }

    public static StoryDialogFragment newInstance(String title, String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, content}, null, changeQuickRedirect, true, 3208,
                new Class[]{String.class, String.class}, StoryDialogFragment.class);
        if (result.isSupported) {
            return (StoryDialogFragment) result.result;
        }
        StoryDialogFragment fragment = new StoryDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3209, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        try {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // When arguments exist both fields are replaced, even by null: newInstance("Title",
            // null) leaves contentStr null regardless of setContent.
            if (getArguments() != null) {
                titleStr = getArguments().getString(EXTRA_TITLE);
                contentStr = getArguments().getString(EXTRA_CONTENT);
            }

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // With title and content both null or empty the dialog closes right away; with only
            // one present, the other view keeps its layout text.
            if (TextUtils.isEmpty(titleStr) && TextUtils.isEmpty(contentStr)) {//都不存在说明出现错误
                dismiss();
                return;
            }
            if (!TextUtils.isEmpty(titleStr) && title != null) {
                title.setText(titleStr);
            }
            if (!TextUtils.isEmpty(contentStr) && tvContent != null) {
                tvContent.setText(contentStr);
                // Lets link spans in the content text respond to taps.
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Throwable throwable) {
            // Any Throwable is logged by its message and swallowed, leaving the dialog as far as
            // setup got.
            LogUtils.e(throwable.getMessage());
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3210, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
        try {

            if (getDialog().getWindow() != null) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Width is 80 percent of the screen width, truncated to int: 1080 px gives 864 px;
                // height wraps the content.
                getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 3211,
                new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
            return;
        }
        try {
            // Drops a fragment already under this tag before showing; a failure in the removal or
            // in show is only logged, so the dialog may simply not appear.
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                manager.beginTransaction().remove(fragment).commit();
            }
            super.show(manager, tag);
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 3212,
                new Class[]{DialogInterface.class}, void.class).isSupported) {
            return;
        }
        // Only a MainActivity host is told, and before super.onDismiss; any other host, or none,
        // skips the call.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getEveryDayPopUpAds();
        }
        super.onDismiss(dialog);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.layout_publishing_house_information_story_dialog;
    }

    @Override
    public boolean setBottom() {
        return false;
    }


}
