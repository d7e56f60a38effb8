/*
 * Lists audio items fetched from DownloadHelper and lets the user select and delete them. A
 * non-edit view with every checkbox hidden and unchecked is built first, through allShowOrSelect.
 * The host activity switches edit mode on and off with changeEditMode, which fetches the list
 * again and shows or hides the checkboxes. Select-all and delete change the flags on the items and
 * record ids through UserEditSelectUtils, then push the list back into the adapter. The adapter
 * lives in a static field, so it outlives the view; onDestroyView detaches it. Tapping an item
 * opens NewsAudioDetailActivity.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.ui.activity.person.PersonBookRackActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.adapter.person.BookRackVoiceItemAdapter;
import com.cyrano.somnambulist.ui.fragment.person.connector.VoiceItemClickListener;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.List;

public class BookRackVoiceFragment extends BaseFragment implements VoiceItemClickListener, View.OnClickListener {

    @BindView(R.id.VoiceRecycler)
    RecyclerView VoiceRecycler;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;

    /**
     * A single adapter is shared by every instance of this fragment. initView replaces it each
     * time a view is created, and any class can reach it through the class name.
     */
    public static BookRackVoiceItemAdapter mItemAdapter;

    /**
     * Set only by getdata. allSeclect works on whatever was fetched last, so allShowOrSelect or
     * isShow must have run first.
     */
    List<NewsAudio> list;
    /**
     * True means the next tap on selectAll checks everything. It flips on each tap and goes back
     * to true after a delete.
     */
    boolean isAllSeclect = true;

    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.selectAll)
    TextView selectAll;
    @BindView(R.id.selectdel)
    TextView selectdel;
    @BindView(R.id.selectLayouts)
    LinearLayout selectLayouts;

    public static BookRackVoiceFragment newInstance() {
        BookRackVoiceFragment fragment = new BookRackVoiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookrack_voice;
    }

    @Override
    public void initData() {
        // Shows the empty placeholder by default; allShowOrSelect hides it again when it finds
        // items.
        empty_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {

        VoiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list does not take part in nested scrolling with a scrolling parent.
        VoiceRecycler.setNestedScrollingEnabled(false);

        // The adapter starts with no data; allShowOrSelect two lines below fills it.
        mItemAdapter = new BookRackVoiceItemAdapter(null);
        mItemAdapter.setItemClickListener(this);
        VoiceRecycler.setAdapter(mItemAdapter);

        allShowOrSelect();

    }

    @Override
    public void initListener() {
        selectAll.setOnClickListener(this);
        selectdel.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Detach the static adapter from this fragment and its views; initView sets it up again.
        if (mItemAdapter == VoiceRecycler.getAdapter()) {
            // The listener is cleared only when the static adapter is still the one in this
            // recycler. If another instance has already replaced it, that instance's listener is
            // kept.
            mItemAdapter.setItemClickListener(null);
        }
        VoiceRecycler.setAdapter(null);
        super.onDestroyView();
    }


    /**
     * Each call replaces list with the result of DownloadHelper.getAudioList().
     */
    public void getdata() {
        list = DownloadHelper.getAudioList();
    }


    // 是否选择 方法
    public void allShowOrSelect() {
        getdata();
        // A non-empty list shows the content layout and hides the placeholder; an empty list does
        // the reverse.
        if (list != null && list.size() != 0) {
            empty_view.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            mRelativeLayout.setVisibility(View.GONE);
        }
        // Every item is reset to hidden and unchecked, so after a load or a delete the rows appear
        // outside edit mode.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setVisible(false);
            list.get(i).setChecked(false);
        }
        mItemAdapter.setData(list);
    }

    // 是否可编辑状态
    public void isShow(boolean b) {
        // Fetches again and changes only the checkbox visibility; checked flags stay as fetched.
        getdata();
        if (b) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setVisible(true);

            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setVisible(false);
            }
        }
        mItemAdapter.setData(list);
    }

    // 全选和 全部选择
    public void allSeclect(boolean b) {
        // Each id is turned into a string (an id of 42 becomes "42"). It is added with
        // addNewspaperItem when selecting and removed with notNewspaperItem when clearing.
        if (b) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChecked(true);
                UserEditSelectUtils.addNewspaperItem(list.get(i).getId() + "");
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                UserEditSelectUtils.notNewspaperItem(list.get(i).getId() + "");
                list.get(i).setChecked(false);
            }
        }
        mItemAdapter.setData(list);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectAll:
                // 1.isAllSeclect 的目的是切换全选和取消全选
                // 2.allSeclect()会 改变 list中的数据选择，改变完毕后必须用 mItemAdapter.setData(list); 去改变list和选中UI
                if (isAllSeclect) {
                    allSeclect(true);
                    isAllSeclect = false;
                    selectAll.setText("取消全选");
                } else {
                    allSeclect(false);
                    isAllSeclect = true;
                    selectAll.setText("全选");
                }
                break;
            // Removes the selection, reloads the list (allShowOrSelect calls getdata itself),
            // resets the toggle and its label, then calls RecoverView on the host. The host must
            // be a PersonBookRackActivity or the cast throws ClassCastException.
            case R.id.selectdel:
                UserEditSelectUtils.removeVoiceSelect();
                getdata();
                allShowOrSelect();
                isAllSeclect = true;
                selectAll.setText("全选");
                ((PersonBookRackActivity) getActivity()).RecoverView();
                break;
        }

    }

    public void changeEditMode(boolean editMode) {
        if (editMode) {
            // The null check on selectLayouts covers calls made while the views are not bound.
            if (selectLayouts != null) selectLayouts.setVisibility(View.VISIBLE);
            isShow(true);
        } else {
            if (selectLayouts != null) selectLayouts.setVisibility(View.GONE);
            isShow(false);
        }
    }

    @Override
    public void VoiceItemClick(int pos, String itemName, String coverUrl, String moduleId, String classId, String audioId) {
        // Passes five string extras to the detail screen, under the keys it reads.
        startActivity(new Intent(getActivity(), NewsAudioDetailActivity.class)
                .putExtra("theItemName", itemName)
                .putExtra("theCoverUrl", coverUrl)
                .putExtra("theItemModuleId", moduleId)
                .putExtra("theItemClassId", classId)
                .putExtra("theItemAudioId", audioId));
    }
}
