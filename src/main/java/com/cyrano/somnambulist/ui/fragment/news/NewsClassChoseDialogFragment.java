/*
 * Bottom-sheet dialog for sorting news categories into a saved "my" list and an "other" list. The
 * "my" list is read from and written to personal shared preferences under the key myNewsClassData.
 * The "other" list is every entry of allClassList whose class_type is not in it. Tapping a tile
 * moves it to the other list. Each move or finished drag saves the "my" list and posts Event code
 * 9 carrying choseItemName. The edit button switches the "my" grid between a fixed mode and a
 * drag-and-delete mode. setAllClassList must be called before the view is built.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;
import com.cyrano.somnambulist.ui.adapter.news.NewsMyClassAdapter;
import com.cyrano.somnambulist.ui.adapter.news.NewsOtherClassAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsClassChoseDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, OnItemDragListener {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rcv_my_class)
    RecyclerView rcvMyClass;
    @BindView(R.id.rcv_local_class)
    RecyclerView rcvLocalClass;

    private NewsMyClassAdapter myClassAdapter;
    private NewsOtherClassAdapter otherClassAdapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * These same list objects are handed to the adapters. Taps change them in place and then call
     * notifyDataSetChanged, so they must not be swapped for new lists.
     */
    private List<NewsClassInfo> myClassData = new ArrayList<>();
    private List<NewsClassInfo> otherClassData = new ArrayList<>();

    /**
     * Has no default value, so updateListData fails if this was never set.
     */
    private List<NewsClassInfo> allClassList;

    //指定需要高亮的项目
    private String choseItemName = null;
    //指定需要固定的项目个数
    private int fixNumber = 1;


    /**
     * The setters return this so they can be chained between newInstance and show. They must run
     * before initView, which reads their values.
     */
    public NewsClassChoseDialogFragment setAllClassList(List<NewsClassInfo> allClassList) {
        this.allClassList = allClassList;
        return this;
    }

    public NewsClassChoseDialogFragment setChoseItemName(String itemName) {
        choseItemName = itemName;
        return this;
    }

    public NewsClassChoseDialogFragment setFixNumber(int fixNumber) {
        this.fixNumber = fixNumber;
        return this;
    }

    private static final String SHOW_H = "showHeight";

    /**
     * 创建实例对象
     *
     * @param showHeight
     * @return NewsClassChoseDialogFragment
     */
    public static NewsClassChoseDialogFragment newInstance(int showHeight) {
        NewsClassChoseDialogFragment fragment = new NewsClassChoseDialogFragment();
        Bundle args = new Bundle();
        // A height of 0, which is also what onStart reads when there are no arguments, makes the
        // dialog fill the screen.
        args.putInt(SHOW_H, showHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_news_class_chose_dialog_fragment;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void initView(View view) {

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Both grids use four columns.
        rcvMyClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        myClassAdapter = new NewsMyClassAdapter(null);
        // NewsFragment shows the same dialog again, so the helper is rebuilt for the new adapter.
        itemTouchHelper = null;
        // The highlight and the number of fixed items are passed to the adapter before it is
        // attached.
        myClassAdapter.setChoseItem(choseItemName);
        myClassAdapter.setFixItemNumber(fixNumber);
        rcvMyClass.setAdapter(myClassAdapter);
        myClassAdapter.setOnItemClickListener(this);
        myClassAdapter.setOnItemDragListener(this);

        rcvLocalClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        otherClassAdapter = new NewsOtherClassAdapter(null);
        rcvLocalClass.setAdapter(otherClassAdapter);
        otherClassAdapter.setOnItemClickListener(this);

        updateListData();

        imgClose.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
    }

    /**
     * 更新数据列表
     */
    private void updateListData() {
        // The "my" list is reloaded from storage. The other list is then rebuilt by class_type.
        // For example, with all types A, B, C, D and saved A, C, the other list becomes B, D.
        // Because TextUtils.equals is used, two null types count as equal.
        myClassData.clear();
        myClassData.addAll(getSaveClassList());
        myClassAdapter.setNewData(myClassData);

        otherClassData.clear();
        for (NewsClassInfo classInfo : allClassList) {

            boolean isHave = false;
            for (NewsClassInfo myInfo : myClassData) {
                if (TextUtils.equals(classInfo.getClass_type(), myInfo.getClass_type())) {
                    isHave = true;
                }
            }

            if (!isHave) {
                otherClassData.add(classInfo);
            }
        }
        otherClassAdapter.setNewData(otherClassData);
    }

    /**
     * 获取本地存储的新闻分类
     *
     * @return 新闻分类列表
     */
    private List<NewsClassInfo> getSaveClassList() {
        return AppInfoManager.getPersonSharedPreferences()
                .getListData("myNewsClassData", NewsClassInfo.class);
    }

    /**
     * 变更数据 需要保存
     */
    private void saveMyClassList() {
        // Written under the same key that getSaveClassList reads, so the next updateListData sees
        // the new order.
        AppInfoManager.getPersonSharedPreferences().putListData("myNewsClassData", myClassData);

        EventBusUtils.sendEvent(new Event<>(9, choseItemName));
    }

    @Override
    public void onStart() {
        super.onStart();

        // The height is applied each time the dialog starts. If the arguments are missing or give
        // 0, it falls back to MATCH_PARENT.
        int showHeight = 0;
        if (null != getArguments()) {
            showHeight = getArguments().getInt(SHOW_H);
        }
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, showHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : showHeight);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any fragment already under this tag is removed first, so showing the dialog again does
        // not stack a second copy.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }

        super.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_edit:

                // Leaving edit mode turns off dragging and rebuilds both lists from what was
                // saved.
                if (myClassAdapter.isEditMode()) {
                    tvEdit.setText("编辑");
                    myClassAdapter.setEditMode(false);
                    myClassAdapter.setOnItemDragListener(null);
                    myClassAdapter.disableDragItem();

                    updateListData();
                } else {
                    tvEdit.setText("完成");
                    myClassAdapter.setEditMode(true);

                    //启用拖动
                    if (itemTouchHelper == null) {
                        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(myClassAdapter);
                        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
                    }
                    itemTouchHelper.attachToRecyclerView(rcvMyClass);
                    // Dragging is started by a long press on the R.id.item_class view of a tile.
                    myClassAdapter.enableDragItem(itemTouchHelper, R.id.item_class, true);
                    myClassAdapter.setOnItemDragListener(this);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof NewsMyClassAdapter) {

            //只有编辑模式下才能操作
            if (myClassAdapter.isEditMode() && myClassAdapter.getData().size() > 1) {
                NewsClassInfo classInfo = myClassAdapter.getData().get(position);

                //如果固定的项目
                if ("1".equals(classInfo.getIs_lock())) {
                    return;
                }

                // The list is saved before the grids are told to redraw.
                myClassData.remove(classInfo);
                otherClassData.add(classInfo);

                //通知数据集变化
                saveMyClassList();
                myClassAdapter.notifyDataSetChanged();
                otherClassAdapter.notifyDataSetChanged();
            }
        } else if (adapter instanceof NewsOtherClassAdapter) {
            // Tiles in the other grid can be added even when edit mode is off.
            NewsClassInfo classInfo = otherClassAdapter.getData().get(position);

            myClassData.add(classInfo);
            otherClassData.remove(classInfo);

            //通知数据集变化
            saveMyClassList();
            myClassAdapter.notifyDataSetChanged();
            otherClassAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // During a drag the adapter reorders its data list, which is myClassData, so saving here
        // keeps the new order.
        saveMyClassList();
    }
}
