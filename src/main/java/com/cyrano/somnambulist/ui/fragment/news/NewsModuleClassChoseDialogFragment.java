/*
 * Shows a bottom dialog where the user manages a saved list of news classes and adds more from two
 * tabs. initView builds three four-column grids and fills them through updateListData. That method
 * reads the saved list from personal shared preferences and splits allClassList into the two tabs
 * by class type, skipping ids that are already saved. Taps move entries between the saved grid and
 * a tab, and each change to the saved list, including a finished drag, goes through
 * saveMyClassList, which writes it back and posts an event carrying choseItemName. setAllClassList
 * and setChoseItemName must be called before the view is built, because initView reads both
 * fields.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;
import com.cyrano.somnambulist.ui.adapter.news.LocalClassAdapter;
import com.cyrano.somnambulist.ui.adapter.news.NewsMyClassAdapter;
import com.cyrano.somnambulist.ui.adapter.news.NewsOtherClassAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsModuleClassChoseDialogFragment extends BaseDialogFragment
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnItemDragListener {

    /**
     * Arguments key for the dialog height in pixels, read back in onStart.
     */
    private static final String SHOW_H = "showHeight";
    /**
     * Class type values compared with getClass_type to pick the tab for an entry; an entry with
     * any other type goes into no tab.
     */
    private static final String TYPE_OTHER = "1";
    private static final String TYPE_LOCAL = "2";
    /**
     * Each method body first asks PatchProxy whether the redirect held here supports the call;
     * when it does, the method returns the redirect's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rcv_my_class)
    RecyclerView rcvMyClass;
    @BindView(R.id.text_other)
    TextView tvOther;
    @BindView(R.id.bg_other)
    View bgOther;
    @BindView(R.id.text_local)
    TextView tvLocal;
    @BindView(R.id.bg_local)
    View bgLocal;
    @BindView(R.id.rcv_other_class)
    RecyclerView rcvOtherClass;
    @BindView(R.id.rcv_local_class)
    RecyclerView rcvLocalClass;

    /**
     * Backing lists for the three grids: updateListData refills them in place, and onItemClick
     * changes them directly and then notifies the matching adapter.
     */
    private List<NewsClassInfo> myClassData = new ArrayList<>();
    private List<NewsClassInfo> otherClassData = new ArrayList<>();
    private List<NewsClassInfo> localClassData = new ArrayList<>();
    /**
     * Full catalogue passed in through setAllClassList; updateListData replaces null with an empty
     * list, which leaves both tabs empty.
     */
    private List<NewsClassInfo> allClassList;
    /**
     * Name of the currently chosen class, handed to the saved-grid adapter and sent with every
     * save event.
     */
    private String choseItemName = null;
    private NewsMyClassAdapter myClassAdapter;
    private NewsOtherClassAdapter otherClassAdapter;
    private LocalClassAdapter localClassAdapter;
    /**
     * Created the first time edit mode is entered and reused on later entries.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Returns this so it can be chained after newInstance; it must run before the dialog's view is
     * built.
     */
    public NewsModuleClassChoseDialogFragment setAllClassList(List<NewsClassInfo> allClassList) {
        this.allClassList = allClassList;
        return this;
    }

    public NewsModuleClassChoseDialogFragment setChoseItemName(String choseItemName) {
        this.choseItemName = choseItemName;
        return this;
    }


    /**
     * Keeps the height in the arguments bundle so it survives recreation; a value of 0 means full
     * height in onStart.
     */
    public static NewsModuleClassChoseDialogFragment newInstance(int showHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(showHeight)}, null, changeQuickRedirect,
                true, 3916, new Class[]{int.class}, NewsModuleClassChoseDialogFragment.class);
        if (result.isSupported) {
            return (NewsModuleClassChoseDialogFragment) result.result;
        }
        NewsModuleClassChoseDialogFragment fragment = new NewsModuleClassChoseDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOW_H, showHeight);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3917, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Transparent window background, so only the layout's own background shows.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rcvMyClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapters start with null data and must exist before updateListData runs, because it
        // pushes data into all three.
        myClassAdapter = new NewsMyClassAdapter(null);
        myClassAdapter.setChoseItem(choseItemName);
        rcvMyClass.setAdapter(myClassAdapter);
        myClassAdapter.setOnItemClickListener(this);
        myClassAdapter.setOnItemDragListener(this);

        rcvOtherClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        otherClassAdapter = new NewsOtherClassAdapter(null);
        rcvOtherClass.setAdapter(otherClassAdapter);
        otherClassAdapter.setOnItemClickListener(this);

        rcvLocalClass.setLayoutManager(new GridLayoutManager(getContext(), 4));
        localClassAdapter = new LocalClassAdapter(null);
        rcvLocalClass.setAdapter(localClassAdapter);
        localClassAdapter.setOnItemClickListener(this);

        updateListData();

        // The first tab opens by default and the second starts hidden.
        choseOtherClass(true);
        choseLocalClass(false);

        imgClose.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvOther.setOnClickListener(this);
        tvLocal.setOnClickListener(this);
    }


    private void choseOtherClass(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                3918, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        tvOther.setSelected(show);
        bgOther.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        rcvOtherClass.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void choseLocalClass(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                3919, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        tvLocal.setSelected(show);
        bgLocal.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        rcvLocalClass.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Rebuilds all three lists. "My" comes from preferences. Any entry whose class_id matches a
     * saved entry is left out of both tabs. Entries whose type is neither TYPE_OTHER nor
     * TYPE_LOCAL go to no tab.
     */
    private void updateListData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3920, new Class[0], void.class).isSupported) {
            return;
        }
        // The saved grid is reloaded from preferences rather than kept in memory, so a rebuild
        // always reflects the last save.
        myClassData.clear();
        myClassData.addAll(getSaveClassList());
        myClassAdapter.setNewData(myClassData);

        otherClassData.clear();
        localClassData.clear();
        if (allClassList == null) {
            allClassList = new ArrayList<>();
        }
        // Example: saved ids {a}; catalogue entries a and b of TYPE_OTHER, c of TYPE_LOCAL and d
        // of any other type give other tab {b} and local tab {c}; a is skipped as saved and d is
        // dropped.
        for (NewsClassInfo allClassInfo : allClassList) {
            boolean isRepeat = false;
            // The inner loop keeps scanning after a match; isRepeat only records whether any saved
            // entry has this class_id.
            for (NewsClassInfo myClassInfo : myClassData) {
                if (TextUtils.equals(allClassInfo.getClass_id(), myClassInfo.getClass_id())) {
                    isRepeat = true;
                }
            }
            if (isRepeat) {
                continue;
            }
            if (TYPE_OTHER.equals(allClassInfo.getClass_type())) {
                otherClassData.add(allClassInfo);
            } else if (TYPE_LOCAL.equals(allClassInfo.getClass_type())) {
                localClassData.add(allClassInfo);
            }
        }
        otherClassAdapter.setNewData(otherClassData);
        localClassAdapter.setNewData(localClassData);
    }

    private List<NewsClassInfo> getSaveClassList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3921, new Class[0],
                List.class);
        if (result.isSupported) {
            return (List<NewsClassInfo>) result.result;
        }
        // Reads the same key that saveMyClassList writes.
        return AppInfoManager.getPersonSharedPreferences().getListData("myNewsClassData", NewsClassInfo.class);
    }

    private void saveMyClassList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3922, new Class[0], void.class).isSupported) {
            return;
        }
        // Saves the list in its current order, then posts an event with code 9 and choseItemName
        // as its payload.
        AppInfoManager.getPersonSharedPreferences().putListData("myNewsClassData", myClassData);
        EventBusUtils.sendEvent(new Event<String>(9, choseItemName));
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3923, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
        // Missing arguments and a height of 0 both give a full-height window; for example,
        // newInstance(800) gives a full-width window 800 pixels tall.
        int showHeight = 0;
        if (getArguments() != null) {
            showHeight = getArguments().getInt(SHOW_H);
        }
        if (getDialog().getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setLayout(width, showHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : showHeight);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 3924,
                new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
            return;
        }
        // Any fragment already registered under this tag is removed first, so an earlier instance
        // is taken out before this one is added.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_news_module_class_chose_dialog_fragment;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3925, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            // The two tab labels exclude each other: each one shows its own grid and hides the
            // other.
            case R.id.text_other:
                choseOtherClass(true);
                choseLocalClass(false);
                break;
            case R.id.text_local:
                choseOtherClass(false);
                choseLocalClass(true);
                break;
            case R.id.tv_edit:
                // Leaving edit mode resets the label and removes the drag listener. It then
                // rebuilds all grids from preferences, so the tabs match the latest saved list.
                if (myClassAdapter.isEditMode()) {
                    tvEdit.setText("编辑");
                    myClassAdapter.setEditMode(false);
                    myClassAdapter.setOnItemDragListener(null);
                    updateListData();
                } else {
                    // Entering edit mode switches the label and creates the touch helper once,
                    // then attaches it to the saved grid. It enables long-press dragging on the
                    // item_class view and sets the drag listener, so a finished drag saves the new
                    // order.
                    tvEdit.setText("完成");
                    myClassAdapter.setEditMode(true);
                    if (itemTouchHelper == null) {
                        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(myClassAdapter);
                        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
                    }
                    itemTouchHelper.attachToRecyclerView(rcvMyClass);
                    // set drag support
                    myClassAdapter.enableDragItem(itemTouchHelper, R.id.item_class, true);
                    // set drag listener
                    myClassAdapter.setOnItemDragListener(this);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false,
                3926, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) {
            return;
        }
        if (adapter instanceof NewsMyClassAdapter) {
            // A tap removes an entry only in edit mode and only while more than one remains, so
            // taps never empty the saved list. The removed entry is saved and goes back to the tab
            // for its type; an entry of any other type goes to neither tab.
            if (myClassAdapter.isEditMode() && myClassAdapter.getData().size() > 1) {
                NewsClassInfo classInfo = myClassAdapter.getData().get(position);
                myClassData.remove(classInfo);
                saveMyClassList();
                myClassAdapter.notifyDataSetChanged();
                if (TYPE_OTHER.equals(classInfo.getClass_type())) {
                    otherClassData.add(classInfo);
                    otherClassAdapter.notifyDataSetChanged();
                } else if (TYPE_LOCAL.equals(classInfo.getClass_type())) {
                    localClassData.add(classInfo);
                    localClassAdapter.notifyDataSetChanged();
                }
            }
        } else if (adapter instanceof NewsOtherClassAdapter) {
            // A tap at a position equal to the list size is ignored. Any other position moves the
            // entry to the end of the saved list, saves it and refreshes both grids, in edit mode
            // or not.
            if (otherClassAdapter.getData().size() != position) {
                NewsClassInfo classInfo = otherClassAdapter.getData().get(position);
                myClassData.add(classInfo);
                otherClassData.remove(classInfo);
                saveMyClassList();
                myClassAdapter.notifyDataSetChanged();
                otherClassAdapter.notifyDataSetChanged();
            }
        } else if (adapter instanceof LocalClassAdapter) {
            if (localClassAdapter.getData().size() != position) {
                NewsClassInfo classInfo = localClassAdapter.getData().get(position);
                myClassData.add(classInfo);
                localClassData.remove(classInfo);
                saveMyClassList();
                myClassAdapter.notifyDataSetChanged();
                localClassAdapter.notifyDataSetChanged();
            }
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
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(pos)}, this, changeQuickRedirect, false, 3927,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Runs when a dragged entry is dropped, so the rearranged saved list is persisted.
        saveMyClassList();
    }
}
