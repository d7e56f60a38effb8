// Stand-in for MultipleStatusView's MultipleStatusView: a small working replacement written from
// this app's callers. Shows either its content (the children given in XML) or an empty view (the
// child tagged "empty" in XML, else a plain text), so it needs no resource of its own.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_EMPTY = 0x02;

    private View mEmptyView;
    // No status until the first show call: the caller sets up its content on the first showContent.
    private int mViewStatus = -1;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mEmptyView = findViewWithTag("empty");
        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }
    }

    /**
     * 当前状态：0 内容，2 空视图（-1 尚未设置）
     */
    public final int getViewStatus() {
        return mViewStatus;
    }

    public final void showEmpty() {
        mViewStatus = STATUS_EMPTY;
        if (mEmptyView == null) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("暂无数据");
            mEmptyView = text;
            addView(mEmptyView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showOnly(mEmptyView);
    }

    public final void showContent() {
        mViewStatus = STATUS_CONTENT;
        showOnly(null);
    }

    /**
     * Shows this status view alone, or every other child (the content) when it is null.
     */
    private void showOnly(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = statusView == null ? child != mEmptyView : child == statusView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
