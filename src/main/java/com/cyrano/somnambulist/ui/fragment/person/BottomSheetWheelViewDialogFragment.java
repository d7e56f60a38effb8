/*
 * Bottom-sheet dialog with one wheel picker for choosing an age group or a job. The caller chains
 * newInstance, setType, setAgeGroup or setJobs, and optionally setSelectedContent, then calls
 * show. The setters fill the shared string list data, which the wheel adapter wraps. Scrolling the
 * wheel updates selectedPosition and reports it through onStopItemChose. On dismissal the listener
 * receives the cancel flag plus the id and name at selectedPosition, taken from the list that type
 * selects, and then the flag and position are reset.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.person.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.person.PersonJobListBean;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetWheelViewDialogFragment extends BaseDialogFragment implements OnItemSelectedListener {

    @BindView(R.id.wheelview)
    WheelView wheelview;

    /**
     * 年龄段--标识
     */
    public static final String TYPE_AGE = "thisTypeAgeGroupInfo";
    /**
     * 职业--标识
     */
    public static final String TYPE_JOB = "thisTypeJobsInfo";

    /**
     * The full beans are kept so that a wheel index can be mapped back to an id and a name. Index
     * i in data is element i of whichever list was set last.
     */
    private List<PersonAgeGroupListBean.TagListBean> ageGroup = null; //年龄段样式
    private List<PersonJobListBean.JobListBean> jobs = null; //职业样式

    private ViewItemChoseListener viewItemChoseListener; //监听回调结果

    /**
     * TYPE_AGE reads from ageGroup; any other value, including null, reads from jobs.
     */
    private String type; //选择的样式
    private String selectedContent; //避免再次弹出dialog默认选中位置错误，此属性是为了弹出框默认选中当前item

    /**
     * Starts at 0, is overwritten by setChosePosition and each scroll stop, and goes back to 0
     * after every dismissal.
     */
    private int selectedPosition = 0; //当前选中的item

    /**
     * The adapter wraps this same list object. Later setter calls change it in place with clear
     * and addAll instead of building a new adapter.
     */
    private ArrayList<String> data = new ArrayList<>(); //数据源
    private ArrayWheelAdapter adapter;

    /**
     * Stays true unless tv_sure is pressed, so dismissing with back or by touching outside also
     * reports a cancel.
     */
    private boolean isClickCancel = true; //默认有点击取消按钮


    /**
     * 弹出框消失、选中item 通知监听者回调
     */
    public interface ViewItemChoseListener {
        /**
         * 弹出框消失时的回调
         * @param isCancel 是否有点击取消按钮
         * @param itemType 根据类型获取对应数据
         * @param selectTypeId 选中的id
         * @param selectTypeName 选中的name
         */
        void onViewDismissItemChose(boolean isCancel, String itemType, String selectTypeId, String selectTypeName);

        /**
         * item停止选中的回调
         */
        void onStopItemChose(String itemType, String selectTypeId, String selectTypeName);
    }

    public void setViewItemChoseListener(ViewItemChoseListener viewItemChoseListener) {
        this.viewItemChoseListener = viewItemChoseListener;
    }

    /**
     * 必须要设置默认选中的item，否则默认选中为数据源的中间位置
     */
    public BottomSheetWheelViewDialogFragment setSelectedContent(String selectedContent) {
        this.selectedContent = selectedContent;
        return this;
    }

    /**
     * 设置年龄段的数据
     */
    public BottomSheetWheelViewDialogFragment setAgeGroup(List<PersonAgeGroupListBean.TagListBean> ageGroup) {
        // ageGroup must be non-null, because the loop below iterates it.
        this.ageGroup = ageGroup;
        //设值
        List<String> temData = new ArrayList<>();
        for (PersonAgeGroupListBean.TagListBean tagListBean : ageGroup) {
            temData.add(tagListBean.getTag_name());
        }
        if (this.data == null) this.data = new ArrayList<>();
        // Clearing keeps the object the adapter already holds. For example, calling setAgeGroup
        // and then setJobs leaves data with job names only, while ageGroup still holds the old
        // beans.
        this.data.clear();
        this.data.addAll(temData);
        //设置适配器
        if (this.adapter == null) this.adapter = new ArrayWheelAdapter(this.data);
        return this;
    }

    /**
     * 设置职业的数据
     */
    public BottomSheetWheelViewDialogFragment setJobs(List<PersonJobListBean.JobListBean> jobs) {
        this.jobs = jobs;
        //设值
        List<String> temData = new ArrayList<>();
        // jobs must be non-null for the same reason.
        for (PersonJobListBean.JobListBean jobListBean : jobs) {
            temData.add(jobListBean.getJob_name());
        }
        if (this.data == null) this.data = new ArrayList<>();
        this.data.clear();
        this.data.addAll(temData);
        //设置适配器
        if (this.adapter == null) this.adapter = new ArrayWheelAdapter(this.data);
        return this;
    }

    public String getType() {
        return type;
    }

    /**
     * 设置dialog中的样式，必须要
     */
    public BottomSheetWheelViewDialogFragment setType(String type) {
        this.type = type;
        return this;
    }

    public static BottomSheetWheelViewDialogFragment newInstance() {
        BottomSheetWheelViewDialogFragment fragment = new BottomSheetWheelViewDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_wheelview;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog's window exists: full width, height fitted to the
        // content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
    }

    @Override
    public void initView(View view) {
        wheelview.setCyclic(false); //是否循环显示
        wheelview.setLineSpacingMultiplier(3.0f); //设置item间距
        wheelview.setTextSize(14); //字体大小
        wheelview.setScaleContent(1.0f);
        wheelview.setDividerType(WheelView.DividerType.WRAP); //分割线样式
        wheelview.setDividerColor(Color.parseColor("#FFF4695B")); //分割线颜色
        wheelview.setTextColorCenter(Color.parseColor("#FF333333")); //中间显示的字体颜色
        wheelview.setTextColorOut(Color.parseColor("#FF666666")); //其他显示的字体颜色

        wheelview.setItemsVisible(5); //内容显示项
        // The adapter exists only if setAgeGroup or setJobs ran before the view was created.
        wheelview.setAdapter(this.adapter);
        wheelview.setTotalScrollY(50);
        wheelview.setOnItemSelectedListener(this);

        /*
        设置默认选中位置
        */
        setChosePosition();
    }

    private void setChosePosition() {
        int index;
        // Example: for data ["18-25","26-35","36-45"] with selectedContent "26-35", the index is
        // 1. When the content is empty or not found, the middle is used: 3 items give 3/2 = 1, 4
        // items give 2.
        if (this.data != null && !TextUtils.isEmpty(selectedContent) && this.data.contains(selectedContent)) {
            index = this.data.indexOf(selectedContent);
        } else {
            index = wheelview.getAdapter().getItemsCount() / 2;
        }
        // selectedPosition is stored too, so dismissing without scrolling reports the preselected
        // item.
        this.selectedPosition = index;
        wheelview.setCurrentItem(index);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes any fragment already under this tag first, so repeated show calls do not stack
        // two dialogs.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) manager.beginTransaction().remove(fragment).commit();

        super.show(manager, tag);
    }

    @OnClick({R.id.tv_finish, R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel keeps isClickCancel as it is, which is true because each dismissal resets it.
            // tv_finish sets true explicitly, and only tv_sure reports a confirmed choice.
            case R.id.tv_cancel:
                break;
            case R.id.tv_finish:
                this.isClickCancel = true;
                break;
            case R.id.tv_sure:
                this.isClickCancel = false;
                break;
        }
        // dismissAllowingStateLoss does not throw if the state was already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (viewItemChoseListener != null) {
            // Nested ternaries pick the bean list by type. If that list is null or empty, both id
            // and name are null. Example: with type TYPE_JOB and selectedPosition 2, the id is
            // jobs.get(2).getJob_id().
            viewItemChoseListener.onViewDismissItemChose(
                    isClickCancel,
                    type,
                    TYPE_AGE.equals(type) ? ageGroupNotNull() ? ageGroup.get(selectedPosition).getTag_id() : null :
                            jobListNotNull() ? jobs.get(selectedPosition).getJob_id() : null,
                    TYPE_AGE.equals(type) ? ageGroupNotNull() ? ageGroup.get(selectedPosition).getTag_name() : null :
                            jobListNotNull() ? jobs.get(selectedPosition).getJob_name() : null
            );
        }

        // The reset runs after the callback, so the next showing starts as a cancel at position 0
        // until setChosePosition runs again.
        isClickCancel = true;
        selectedPosition = 0;

        super.onDismiss(dialog);
    }

    /**
     * 列表不为空判断
     */
    private boolean ageGroupNotNull() {
        return this.ageGroup != null && this.ageGroup.size() != 0;
    }

    /**
     * 列表不为空判断
     */
    private boolean jobListNotNull() {
        return this.jobs != null && this.jobs.size() != 0;
    }

    /**
     * 滑动停止时回调当前选中项
     **/
    @Override
    public void onItemSelected(int index) {
        // The index is stored before the callback is built, so the reported id and name match the
        // item the wheel stopped on.
        this.selectedPosition = index;
        if (viewItemChoseListener != null) {
            viewItemChoseListener.onStopItemChose(
                    type,
                    TYPE_AGE.equals(type) ? ageGroupNotNull() ? ageGroup.get(selectedPosition).getTag_id() : null :
                            jobListNotNull() ? jobs.get(selectedPosition).getJob_id() : null,
                    TYPE_AGE.equals(type) ? ageGroupNotNull() ? ageGroup.get(selectedPosition).getTag_name() : null :
                            jobListNotNull() ? jobs.get(selectedPosition).getJob_name() : null
            );
        }
    }
}
