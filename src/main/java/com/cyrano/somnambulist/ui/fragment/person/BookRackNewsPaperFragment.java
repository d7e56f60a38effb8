/*
 * Shows the newspapers on the user's bookshelf in a three-column grid and lets the user mark and
 * delete them. allShowOrSelect loads the list from UserEditSelectUtils, chooses between the grid
 * container and the empty view, clears every item's flags and hands the list to the adapter.
 * isShow and changeEditMode switch each item's visible flag for edit mode, while allSeclect marks
 * or unmarks every item and records each id in UserEditSelectUtils. The selectAll and selectdel
 * buttons drive these steps, and a grid tap opens the download screen for that item. mItemListBeen
 * is shared state: allSeclect and OptionItemClick use whatever list the last getdata call stored,
 * so initView must have run first.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;
import com.cyrano.somnambulist.ui.activity.person.DownloadNewspaperActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonBookRackActivity;
import com.cyrano.somnambulist.ui.activity.person.connector.OptionItemClickListener;
import com.cyrano.somnambulist.ui.adapter.person.BookRackNewsperItemAdapter;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.List;

public class BookRackNewsPaperFragment extends BaseFragment implements View.OnClickListener, OptionItemClickListener {
    /**
     * Static hook read by every PatchProxy.proxy call below; while no patch is installed each
     * proxy result reports isSupported false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.NewsperRecycler)
    RecyclerView NewsperRecycler;
    @BindView(R.id.selectAll)
    TextView selectAll;
    @BindView(R.id.selectdel)
    TextView selectdel;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.selectLayouts)
    LinearLayout selectLayouts;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    /**
     * Created with no data in initView; every later setData call passes mItemListBeen, so adapter
     * positions index that list.
     */
    public BookRackNewsperItemAdapter mItemAdapter;
    /**
     * True while the next selectAll press should mark everything; onClick flips it together with
     * the button label, and a delete resets it to true.
     */
    boolean isAllSeclect = true;
    /**
     * Null until initView has called allShowOrSelect, which fills it through getdata.
     */
    List<ItemInfoBean> mItemListBeen;

    public static BookRackNewsPaperFragment newInstance() {
        // When an installed patch handles this static factory, its result is returned instead of a
        // new fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4102, new Class[0], BookRackNewsPaperFragment.class);
        if (result.isSupported) {
            return (BookRackNewsPaperFragment) result.result;
        } else {
            BookRackNewsPaperFragment bookRackNewsPaper = new BookRackNewsPaperFragment();
            // An empty arguments Bundle is attached so getArguments returns a Bundle rather than
            // null.
            bookRackNewsPaper.setArguments(new Bundle());
            return bookRackNewsPaper;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookrack_newpaper;

    }

    @Override
    public void initData() {
        // Same patch check as in the other methods here: a patch that supports the call replaces
        // the whole body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts hidden; allShowOrSelect sets it again from the list size.
        empty_view.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Three items per row.
        NewsperRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        NewsperRecycler.setNestedScrollingEnabled(false);
        // Null data at first; allShowOrSelect at the end of this method supplies the list.
        mItemAdapter = new BookRackNewsperItemAdapter(null);
        // Grid taps come back through OptionItemClick.
        mItemAdapter.setItemClickListener(this);
        NewsperRecycler.setAdapter(mItemAdapter);
        // Needs the bound views and the adapter set just above, since it writes to both.
        allShowOrSelect();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectAll.setOnClickListener(this);
        selectdel.setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        // super.onDetach runs only when no patch takes over the method.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4106, new Class[0], Void.TYPE).isSupported) {
            super.onDetach();
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4107, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
        }

    }

    /**
     * 刷新数据
     */
    public void getdata() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces the shared list; callers then pass it to the adapter.
        mItemListBeen = UserEditSelectUtils.getNewspaperData();
    }

    /**
     * 初始化
     */
    public void allShowOrSelect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refetched so the layout reflects the stored data, for example right after a delete.
        getdata();
        /**
         * 进行判断显示文本框
         */
        if (mItemListBeen.size() == 0 || mItemListBeen == null) {
            mLinearLayout.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
        /**
         * 设置当前显示不可见
         */
        for (int i = 0; i < mItemListBeen.size(); i++) {
            mItemListBeen.get(i).setVisible(false);
            mItemListBeen.get(i).setIsShow(false);
        }
        mItemAdapter.setData(mItemListBeen);
    }

    /**
     * 显示出选择框
     *
     * @param isShow
     */
    public void isShow(boolean isShow) {
        // The boolean travels to the patch boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4110, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Refetched on each call, so edit mode covers the items stored right now.
        getdata();
        // Only the visible flag changes; the isShow mark stays as the fetched items carry it.
        if (isShow) {
            for (int i = 0; i < mItemListBeen.size(); i++) {
                mItemListBeen.get(i).setVisible(true);
            }
        } else {
            for (int i = 0; i < mItemListBeen.size(); i++) {
                mItemListBeen.get(i).setVisible(false);
            }
        }

        mItemAdapter.setData(mItemListBeen);
    }

    /**
     * 全选取消全选按钮
     *
     * @param isSelect
     */
    public void allSeclect(boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4111, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike isShow there is no refetch: this acts on the list last loaded, so the ids
        // recorded are those on screen.
        if (isSelect) {
            for (int i = 0; i < mItemListBeen.size(); i++) {
                mItemListBeen.get(i).setIsShow(true);
                // The id is stored as a string, e.g. id 42 becomes "42".
                UserEditSelectUtils.addNewspaperItem(mItemListBeen.get(i).getId() + "");
            }
        } else {
            for (int i = 0; i < mItemListBeen.size(); i++) {
                // Each id leaves the stored selection before its mark is cleared.
                UserEditSelectUtils.notNewspaperItem(mItemListBeen.get(i).getId() + "");
                mItemListBeen.get(i).setIsShow(false);
            }
        }
        mItemAdapter.setData(mItemListBeen);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4112, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.selectAll:
                // First press marks everything and relabels the button; the next press unmarks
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
                // Deletes the stored selection, then reloads; allShowOrSelect also clears all
                // flags and switches to the empty view if nothing remains.
                UserEditSelectUtils.removeNewspaperSelect();
                getdata();
                allShowOrSelect();
                // The toggle and label are reset before RecoverView is called on the host, which
                // must be a PersonBookRackActivity or the cast fails.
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
     *
     * @param isEdit
     */
    public void changeEditMode(boolean isEdit) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEdit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4113, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isEdit) {
            // selectLayouts is null once the binding is cleared; the bar is then skipped while the
            // item flags still change.
            if (selectLayouts != null)
                selectLayouts.setVisibility(View.VISIBLE);
            isShow(true);
        } else {
            if (selectLayouts != null)
                selectLayouts.setVisibility(View.GONE);
            isShow(false);
        }
    }


    @Override
    public void lazyLoadData() {

    }

    @Override
    public void OptionItemClick(String i, int position) {
        if (PatchProxy.proxy(new Object[]{i, new Integer(position)}, this, changeQuickRedirect, false, 4114, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position indexes mItemListBeen, which matches the adapter because both hold the same
        // list; the title joins date and volume with one space, e.g. date D and volume V give "D
        // V".
        startActivity(new Intent(getContext(), DownloadNewspaperActivity.class).
                putExtra("download", true).
                putExtra("item_id", mItemListBeen.get(position).getItem_id()).
                putExtra("downType", "1").
                putExtra("title", mItemListBeen.get(position).getPub_date() + " " + mItemListBeen.get(position).getItem_number_volume()));
    }
}
