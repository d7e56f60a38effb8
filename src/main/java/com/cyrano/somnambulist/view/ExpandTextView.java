/*
 * A TextView that shows text cut to a line limit with a clickable expand suffix, or the full text
 * with a clickable collapse suffix. setCloseText measures with StaticLayouts, trims the text until
 * it plus the suffix fits, then appends SPAN_CLOSE. Clicking that suffix lifts the line limit and
 * calls setExpandText, whose own suffix restores mMaxLines and calls setCloseText again. Layout
 * width comes from initWidth, not from the view's measured width, so initWidth(int) is called
 * before measuring.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import cn.qqtheme.framework.util.LogUtils;

import com.cyrano.somnambulist.R;

/**
 * 可展开、收起的文本
 */
public class ExpandTextView extends AppCompatTextView {

    /**
     * Full text from the last setCloseText call; both toggles re-render from it.
     */
    private String originText;
    /**
     * Pixel width including padding; createWorkingLayout subtracts the left and right padding.
     */
    private int initWidth = 0;

    /**
     * Collapsed line limit, kept here because getMaxLines is unavailable before Jelly Bean and
     * because expanding overwrites the view's own limit.
     */
    private int mMaxLines = 4;
    private SpannableString SPAN_CLOSE = null;
    private SpannableString SPAN_EXPAND = null;
    private String TEXT_EXPAND = "\n【展开】";
    private String TEXT_CLOSE = "\n 收起";


    public ExpandTextView(Context context) {
        super(context);
        initCloseEnd();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCloseEnd();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initCloseEnd();
    }

    // ***************自定义属性***********
    @Override
    public void setMaxLines(int maxLines) {
        // Recorded so retract and the collapse span can restore it after expanding sets
        // Integer.MAX_VALUE.
        mMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    
    // ***************自定义属性结束***********

    /**
     * 默认关闭点击
     */
    private void initCloseEnd() {
        SPAN_CLOSE = new SpannableString(TEXT_EXPAND);
        ButtonSpan span = new ButtonSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View widget) {
                // Calls the superclass directly so mMaxLines keeps the collapsed limit for the
                // later collapse.
                ExpandTextView.super.setMaxLines(Integer.MAX_VALUE);
                setExpandText(originText);
            }
        }, com.cyrano.somnambulist.R.color.color_expand_text);
        span.setOnUpdateHeightListener(new OnClickListener() {
            @Override
            public void onClick(View widget) {
            }
        });

        // The whole suffix, including its leading newline, is the clickable range.
        SPAN_CLOSE.setSpan(span, 0, SPAN_CLOSE.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void initExpandEnd() {
        SPAN_EXPAND = new SpannableString(TEXT_CLOSE);
        ButtonSpan span = new ButtonSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View widget) {
                // The collapsed limit is restored first so the getMaxLines call inside
                // setCloseText trims to it.
                ExpandTextView.super.setMaxLines(mMaxLines);
                // collapse menu
                setCloseText(originText);
            }
        }, com.cyrano.somnambulist.R.color.color_expand_text);
        span.setOnUpdateHeightListener(new OnClickListener() {
            @Override
            public void onClick(View widget) {
            }
        });
        SPAN_EXPAND.setSpan(span, 0, SPAN_EXPAND.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    /**
     * 展开
     */
    public void expand() {
        try {
            super.setMaxLines(Integer.MAX_VALUE);
            setExpandText(originText);
        } catch (Exception e) {
            // Failures are logged, not rethrown, leaving the view in whatever state it reached.
            LogUtils.error(e.getMessage());
        }
    }

    /**
     * 收起
     */
    public void retract() {
        try {
            super.setMaxLines(mMaxLines);
            setCloseText(originText);
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
    }

    /**
     * 如果文本行数超过 max,则截取, 时间展开,点击收起变超过最大行数,添加收起点击
     */
    public void setCloseText(CharSequence text) {
        if (SPAN_CLOSE == null)
            initCloseEnd();
        originText = text.toString();
        boolean isEllipsis = false;
        int maxLines;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // getMaxLines returns -1 when the height limit is not a line count, which the check
            // below treats as "show everything".
            maxLines = getMaxLines();
        } else {
            maxLines = mMaxLines;
        }
        StringBuilder sb = new StringBuilder(originText);
        // shorten the text and add the expand suffix
        if (maxLines != -1) {
            Layout layout = createWorkingLayout(sb.toString());
            if (layout.getLineCount() > maxLines) {
                isEllipsis = true;
                // Made clickable only when a suffix will be shown.
                setClickable(true);

                // Keeps the text up to the end of the last allowed line, trimmed of surrounding
                // whitespace.
                String text1 = originText.substring(0, layout.getLineEnd(maxLines - 1)).trim();

                // Concatenating the SpannableString contributes only its plain characters to the
                // measured candidate.
                Layout layoutnew = createWorkingLayout(originText.substring(0, layout.getLineEnd(maxLines - 1)).trim() + "...." + SPAN_CLOSE);

                // Drops one trailing character per pass until the text, dots and suffix fit,
                // stopping once the text is empty.
                while (layoutnew.getLineCount() > maxLines) {
                    int lastSpace = text1.length() - 1;
                    if (lastSpace == -1) {
                        break;
                    }

                    text1 = text1.substring(0, lastSpace);
                    layoutnew = createWorkingLayout(text1 + "...." + SPAN_CLOSE);
                }

                int b_str = 0;
                b_str = SPAN_CLOSE.length();
                // Removes a further suffix-length-minus-two characters. TEXT_EXPAND is 5 chars, so
                // 3 more go: an 80-char text1 becomes 77 chars plus "....". Math.max keeps the end
                // index at zero or above for very short text.
                sb = new StringBuilder(text1.substring(0, Math.max(0, text1.length() - b_str + 2)) + "....");
            } else {
                setClickable(false);
            }
        }

        // Plain text is set first and the span appended after. LinkMovementMethod is needed for
        // the ClickableSpan to receive taps.
        setText(sb);
        if (isEllipsis) {
            append(SPAN_CLOSE);
            setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * 当文本超过small时,显示展开
     */
    public void setExpandText(String text) {
        if (SPAN_EXPAND == null)
            initExpandEnd();
        Layout layout1 = createWorkingLayout(text);
        // Measures the text with and without the collapse suffix; either way, originText is what
        // gets shown.
        Layout layout2 = createWorkingLayout(text + TEXT_CLOSE);
        if (layout2.getLineCount() > layout1.getLineCount()) {
            setText(originText);
        } else {
            setText(originText);
        }
        append(SPAN_EXPAND);
        setMovementMethod(LinkMovementMethod.getInstance());

        // Resets any scroll offset left after the text grows, so the view shows from the top.
        scrollTo(0, 0);
    }

    /**
     * 创建布局
     * Creates a working layout with the given text
     *
     * @param workingText the text to create the working layout with.
     * @return the working layout.
     */
    private Layout createWorkingLayout(String workingText) {
        // Uses the view's own paint and line spacing so the line counts match what the view draws.
        // Before Jelly Bean the spacing getters are unavailable, so 1.0 and 0 are used.
        Layout workingLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            workingLayout = new StaticLayout(workingText, getPaint(),
                    initWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(),
                    getLineSpacingExtra(), false);
        } else {
            workingLayout = new StaticLayout(workingText, getPaint(),
                    initWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        }
        return workingLayout;
    }

    // ***************内部类*******************

    public static class ButtonSpan extends ClickableSpan {
        /**
         * Invoked first on click, followed by onUpdateHeightListener if set.
         */
        View.OnClickListener onClickListener;
        View.OnClickListener onUpdateHeightListener;
        private Context context;
        private int colorId;

        public ButtonSpan(Context ctx, View.OnClickListener listener) {
            // Falls back to the default expand-text color.
            this(ctx, listener, R.color.color_expand_text);
        }

        public void setOnUpdateHeightListener(View.OnClickListener onUpdateHeightListener) {
            this.onUpdateHeightListener = onUpdateHeightListener;
        }

        public ButtonSpan(Context ctx, View.OnClickListener listener, int colorId) {
            onClickListener = listener;
            context = ctx;
            this.colorId = colorId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Colors the span text from the resource id and removes the link underline.
            ds.setColor(context.getResources().getColor(colorId));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (onClickListener != null)
                onClickListener.onClick(widget);
            if (onUpdateHeightListener != null)
                onUpdateHeightListener.onClick(widget);
        }
    }
}
