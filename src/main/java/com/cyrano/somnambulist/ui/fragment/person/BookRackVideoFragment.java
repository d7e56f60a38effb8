/*
 * Lists the user's downloaded videos one per row and supports marking and deleting them with the
 * same steps as the newspaper shelf. allShowOrSelect reads the list from
 * DownloadHelper.getVideoList, chooses between the list container and the empty view, clears every
 * item's visible and checked flags and passes the list to the adapter. isShow toggles the visible
 * flag for edit mode, and allSeclect sets every checked flag while recording ids through
 * UserEditSelectUtils. Row taps open the video details screen with the ids the adapter reports.
 * The adapter sits in a static field, so all instances of this fragment share it.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.downloadlibrary.bean.Video;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonBookRackActivity;
import com.cyrano.somnambulist.ui.adapter.person.BookRackVideoItemAdapter;
import com.cyrano.somnambulist.ui.fragment.person.connector.VideoItemClickListener;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.List;

public class BookRackVideoFragment extends BaseFragment implements VideoItemClickListener ,View.OnClickListener{
    /**
     * Static hook read by each PatchProxy.proxy call; while no patch is installed, every method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.VideoRecycler)
    RecyclerView VideoRecycler;
    @BindView(R.id.selectAll)
    TextView selectAll;
    @BindView(R.id.selectdel)
    TextView selectdel;
    @BindView(R.id.selectLayouts)
    LinearLayout selectLayouts;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;

    /**
     * Last list fetched by getdata; allSeclect uses it without refetching, so initView must have
     * run first.
     */
    List<Video>list;
    /**
     * Static, so each instance's initView overwrites it; onDestroyView clears it only while it is
     * still this view's adapter.
     */
    public static BookRackVideoItemAdapter mItemAdapter;
    public static BookRackVideoFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4116, new Class[0], BookRackVideoFragment.class);
        if (result.isSupported) {
            return (BookRackVideoFragment) result.result;
        } else {
            BookRackVideoFragment bookRackVideo = new BookRackVideoFragment();
            // An empty arguments Bundle is attached so getArguments returns a Bundle rather than
            // null.
            bookRackVideo.setArguments(new Bundle());
            return bookRackVideo;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookrack_video;

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts visible; allShowOrSelect then picks between it and mRelativeLayout from the list
        // size.
        empty_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // One row per video in a vertical list.
        VideoRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        VideoRecycler.setNestedScrollingEnabled(false);
        // Data arrives from allShowOrSelect at the end of this method.
        mItemAdapter = new BookRackVideoItemAdapter(null);
        // Row taps come back through VideoItemClick.
        mItemAdapter.setItemClickListener(this);
        VideoRecycler.setAdapter(mItemAdapter);
        allShowOrSelect();
    }

    /**
     * True while the next selectAll press should mark every video; reset to true after a delete.
     */
    boolean isAllSeclect=true;
    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4119, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectAll.setOnClickListener(this);
        selectdel.setOnClickListener(this);

    }

    @Override
    public void onDetach() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4120, new Class[0], Void.TYPE).isSupported) {
            super.onDetach();
        }
    }

    @Override
    public void onDestroyView() {
        // Comparing with the adapter actually installed keeps a newer instance's adapter, held in
        // the same static field, from being cleared when an older view is destroyed.
        if (VideoRecycler != null && VideoRecycler.getAdapter() == mItemAdapter) {
            mItemAdapter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void lazyLoadData() {

    }
    /**
     * 刷新数据
     */
    public void getdata() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces the list with what DownloadHelper currently returns.
        list=DownloadHelper.getVideoList();
    }

    /**
     * 初始化
     */
    public void allShowOrSelect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getdata();
        /**
         * 进行判断显示文本框
         */
        if (list.size()==0||list==null)
        {
            mRelativeLayout.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }else {
            mRelativeLayout.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }

        /**
         * 设置当前显示不可见
         */
        for (int i = 0; i <list.size() ; i++) {
            list.get(i).setVisible(false);
            list.get(i).setChecked(false);
        }
        mItemAdapter.setData(list);
    }

    /**
     * 显示出选择框
     * @param isShow
     */
    public void isShow(boolean isShow){
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4123, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Refetched before toggling, so edit mode covers videos added since the last load.
        getdata();
        // Only the visible flag changes; checked flags stay as fetched.
        if (isShow){
            for (int i = 0; i <list.size() ; i++) {
                list.get(i).setVisible(true);
            }
        }else {
            for (int i = 0; i <list.size() ; i++) {
                list.get(i).setVisible(false);
            }
        }

        mItemAdapter.setData(list);
    }

    /**
     * 全选取消全选
     * @param isShow
     */
    public void allSeclect(boolean isShow){
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4124, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Works on the last fetched list; each id is recorded as a string, e.g. 7 becomes "7", and
        // is removed again on unselect.
        if (isShow){
            for (int i = 0; i <list.size() ; i++) {
                list.get(i).setChecked(true);
                UserEditSelectUtils.addNewspaperItem(list.get(i).getId()+"");
            }
        }else {
            for (int i = 0; i <list.size() ; i++) {
                UserEditSelectUtils.notNewspaperItem(list.get(i).getId()+"");
                list.get(i).setChecked(false);
            }
        }
        mItemAdapter.setData(list);
    }

    @Override
    public void VideoItemClick(int pos, String classId, String moduleId, String videoId) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos), classId, moduleId, videoId}, this, changeQuickRedirect, false, 4127, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The three ids from the adapter's callback go out as extras; pos is not read.
        startActivity(new Intent(getActivity(), NewspaperVideoDetailsActivity.class).
                putExtra("videoModuleId", moduleId).
                putExtra("videoClassId", classId).
                putExtra("videoId", videoId));
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4125, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.selectAll:
                // First press checks everything and relabels the button; the next press unchecks
                // everything and restores the label.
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
            case R.id.selectdel:
                // Deletes the videos recorded as selected, reloads the list, resets the toggle,
                // then calls RecoverView on the host, which must be a PersonBookRackActivity.
                UserEditSelectUtils.removeVideoSelect();
                getdata();
                allShowOrSelect();
                isAllSeclect = true;
                selectAll.setText("全选");
                ((PersonBookRackActivity) getActivity()).RecoverView();
                break;
            default:
                break;
        }
    }

    /**
     * 切换编辑状态
     * @param isEdit
     */
    public void changeEditMode(boolean isEdit){
        if (PatchProxy.proxy(new Object[]{new Byte(isEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4126, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isEdit){
            // selectLayouts is null once the binding is cleared; the bar is then skipped while
            // isShow still runs.
            if (selectLayouts!=null)
                selectLayouts.setVisibility(View.VISIBLE);
            isShow(true);
        }else {
            if (selectLayouts!=null)
                selectLayouts.setVisibility(View.GONE);
            isShow(false);
        }
    }
}
