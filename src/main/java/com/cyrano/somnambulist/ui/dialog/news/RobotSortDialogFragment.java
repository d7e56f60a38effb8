/*
 * Shows a full-width sort-options dialog whose top edge sits at a pixel height given by the
 * caller, and reports the chosen sort rule, plus a direction for three of the rules, to a
 * listener. newInstance packs the height, the last rule and the last child into arguments.
 * initView restores that selection through selectedRule and wires the clicks, and onStart sizes
 * the window from those arguments. Tapping the click, support or time rule only reveals the two
 * direction options; tapping a direction or the default rule calls the listener and dismisses.
 */
package com.cyrano.somnambulist.ui.dialog.news;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;

public class RobotSortDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_rule_click)
    TextView tvRuleClick;
    @BindView(R.id.tv_rule_support)
    TextView tvRuleSupport;
    @BindView(R.id.tv_rule_time)
    TextView tvRuleTime;
    @BindView(R.id.tv_rule_default)
    TextView tvRuleDefault;
    @BindView(R.id.layout_rule_chose)
    LinearLayout layoutRuleChose;
    @BindView(R.id.tv_rule_1)
    TextView tvChoseRule1;
    @BindView(R.id.tv_rule_2)
    TextView tvChoseRule2;

    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Argument keys: newInstance writes them, and initView and onStart read them back.
     */
    private static final String TOP_H = "topHeight";
    private static final String LAST_RULE = "lastRuleName";
    private static final String LAST_RULE_C = "lastRuleChild";

    /**
     * topHeight is in pixels and is subtracted from the screen height in onStart; a null or empty
     * lastRuleName is treated by selectedRule as the default rule.
     */
    public static RobotSortDialogFragment newInstance(int topHeight, String lastRuleName, String lastRuleChild) {
        Bundle bundle = new Bundle();
        RobotSortDialogFragment fragment = new RobotSortDialogFragment();
        bundle.putInt(TOP_H, topHeight);
        bundle.putString(LAST_RULE, lastRuleName);
        bundle.putString(LAST_RULE_C, lastRuleChild);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the fullDialog theme drops the standard frame, so the layout fills
        // the window that onStart sizes.
        setStyle(STYLE_NO_FRAME, R.style.fullDialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_robot_sort_dialog;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void initView(View view) {
        // Without arguments the dialog opens with the default rule selected and the direction row
        // hidden.
        if (getArguments() != null) {
            selectedRule(getArguments().getString(LAST_RULE), getArguments().getString(LAST_RULE_C));
        } else {
            selectedRule(SortRule.RULE_DEFAULT, null);
        }
        tvRuleClick.setOnClickListener(this);
        tvRuleSupport.setOnClickListener(this);
        tvRuleTime.setOnClickListener(this);
        tvRuleDefault.setOnClickListener(this);

        tvChoseRule1.setOnClickListener(this);
        tvChoseRule2.setOnClickListener(this);
        emptyView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        FhfxUtil.preventFastClick(v);
        switch (v.getId()) {
            case R.id.tv_rule_click:
                // Re-tapping a rule that is already selected is ignored, so selectedRule does not
                // clear the direction already chosen under it.
                if (!tvRuleClick.isSelected()) {
                    selectedRule(SortRule.RULE_CLICK, null);
                }
                break;
            case R.id.tv_rule_support:
                if (!tvRuleSupport.isSelected()) {
                    selectedRule(SortRule.RULE_SUPPORT, null);
                }
                break;
            case R.id.tv_rule_time:
                if (!tvRuleTime.isSelected()) {
                    selectedRule(SortRule.RULE_TIME, null);
                }
                break;
            // The default rule has no direction, so it is reported at once with a null child; with
            // no listener set, the dialog stays open.
            case R.id.tv_rule_default:
                if (!tvRuleDefault.isSelected()) {
                    selectedRule(SortRule.RULE_DEFAULT, null);
                }
                if (ruleListener != null) {
                    ruleListener.choseRule(SortRule.RULE_DEFAULT, null);
                    dismiss();
                }
                break;
            // The selection flips before the callback, so the row shows the pick even when no
            // listener is set and the dialog stays open.
            case R.id.tv_rule_1:
                tvChoseRule1.setSelected(true);
                tvChoseRule2.setSelected(false);
                if (ruleListener != null && tvChoseRule1.getTag() instanceof String) {
                    ruleListener.choseRule((String) tvChoseRule1.getTag(), SortRuleChild.RULE_CHOSE_ONE);
                    dismiss();
                }
                break;
            case R.id.tv_rule_2:
                tvChoseRule1.setSelected(false);
                tvChoseRule2.setSelected(true);
                // Only tvChoseRule1 carries the tag, so this branch also reads the parent rule
                // from it; if no rule with directions has been shown yet, the tag is unset and
                // nothing is reported.
                if (ruleListener != null && tvChoseRule1.getTag() instanceof String) {
                    ruleListener.choseRule((String) tvChoseRule1.getTag(), SortRuleChild.RULE_CHOSE_TWO);
                    dismiss();
                }
                break;
            case R.id.empty_view:
                dismiss();
                break;
        }
    }

    /**
     * Selects the one top-level option equal to rule, then fills the direction row. For example,
     * ("ruleTime", "ruleChoseTwo") selects the time option, sets the time down and up labels,
     * selects the second label and tags tvChoseRule1 with "ruleTime". An unknown rule selects no
     * option and hides the row.
     */
    private void selectedRule(@SortRule String rule, @SortRuleChild String ruleChild) {
        // TextUtils.isEmpty also catches null, which keeps the string switch below from throwing.
        if (TextUtils.isEmpty(rule)) {
            rule = SortRule.RULE_DEFAULT;
            ruleChild = null;
        }
        tvRuleDefault.setSelected(SortRule.RULE_DEFAULT.equals(rule));
        tvRuleClick.setSelected(SortRule.RULE_CLICK.equals(rule));
        tvRuleSupport.setSelected(SortRule.RULE_SUPPORT.equals(rule));
        tvRuleTime.setSelected(SortRule.RULE_TIME.equals(rule));

        switch (rule) {
            case SortRule.RULE_CLICK:
                layoutRuleChose.setVisibility(View.VISIBLE);
                tvChoseRule1.setText(getResources().getString(R.string.text_rule_click_down));
                tvChoseRule2.setText(getResources().getString(R.string.text_rule_click_up));
                tvChoseRule1.setSelected(SortRuleChild.RULE_CHOSE_ONE.equals(ruleChild));
                tvChoseRule2.setSelected(SortRuleChild.RULE_CHOSE_TWO.equals(ruleChild));
                tvChoseRule1.setTag(SortRule.RULE_CLICK);
                break;
            case SortRule.RULE_SUPPORT:
                layoutRuleChose.setVisibility(View.VISIBLE);
                tvChoseRule1.setText(getResources().getString(R.string.text_rule_support_down));
                tvChoseRule2.setText(getResources().getString(R.string.text_rule_support_up));
                tvChoseRule1.setSelected(SortRuleChild.RULE_CHOSE_ONE.equals(ruleChild));
                tvChoseRule2.setSelected(SortRuleChild.RULE_CHOSE_TWO.equals(ruleChild));
                tvChoseRule1.setTag(SortRule.RULE_SUPPORT);
                break;
            case SortRule.RULE_TIME:
                layoutRuleChose.setVisibility(View.VISIBLE);
                tvChoseRule1.setText(getResources().getString(R.string.text_rule_time_down));
                tvChoseRule2.setText(getResources().getString(R.string.text_rule_time_up));
                tvChoseRule1.setSelected(SortRuleChild.RULE_CHOSE_ONE.equals(ruleChild));
                tvChoseRule2.setSelected(SortRuleChild.RULE_CHOSE_TWO.equals(ruleChild));
                tvChoseRule1.setTag(SortRule.RULE_TIME);
                break;
            default:
                // INVISIBLE keeps the row's space, so the layout height does not change between
                // rules.
                layoutRuleChose.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getArguments() != null && getDialog() != null && getDialog().getWindow() != null) {
            // A missing height counts as 0, so the window spans the whole measured height.
            int top = getArguments().getInt(TOP_H, 0);
            // The visible display frame leaves out system bars; if it measures 0 or less, the real
            // display height is used instead.
            int screenHeight = getContextRect(getActivity());
            if (screenHeight <= 0) {
                Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getRealMetrics(displayMetrics);
                screenHeight = displayMetrics.heightPixels;
            }


            Log.e(">>>>>", "onStart: ------ " + screenHeight + "  " + top + "  " + BarUtils.getStatusBarHeight());
            // Width is MATCH_PARENT. Height runs from topHeight to the bottom plus 2dp. For
            // example, 1920 - 300 + 6 (2dp at density 3) = 1626.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight - top + FhfxUtil.dip2px(getContext(), 2f));
        }
    }

    /**
     * Height in pixels of the part of the activity window not covered by system decorations.
     */
    private int getContextRect(Activity context) {
        Rect outRect = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        return outRect.height();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes any fragment already registered under this tag, so repeated calls do not stack a
        // second dialog under the same tag.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    /**
     * Stays null unless setRuleListener is called; while it is null, choices update the view but
     * never dismiss.
     */
    private ChoseRuleListener ruleListener;

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public RobotSortDialogFragment setRuleListener(ChoseRuleListener ruleListener) {
        this.ruleListener = ruleListener;
        return this;
    }

    /**
     * rule is a SortRule value; ruleChild is a SortRuleChild value, or null for the default rule.
     */
    public interface ChoseRuleListener {
        void choseRule(String rule, String ruleChild);
    }
}
