/*
 * Shows a list of regions in a white popup and, when one is tapped, passes it to a callback along
 * with a caller-chosen data source code, then closes. The constructor sets up the layout, sizing
 * and adapter, and a posted task caps the list height once it has been laid out. setCallback has
 * to be called before the first tap, or taps do nothing. dismiss clears every reference first, so
 * later callbacks find nulls and return.
 */
package com.cyrano.somnambulist.ui.dialog.cppcc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.ui.adapter.cppcc.CPPCCAreaSelectAdapter;
import com.cyrano.somnambulist.utils.DimenUtils;

import java.util.List;

public class CPPCCAreaSelectDialog extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {

    public interface Callback {
        void callback(int dataSource, Region area);
    }

    private static final int MAX_HEIGHT = DimenUtils.dp2px(300);
    private RecyclerView mRecyclerView = null;
    private List<Region> mList = null;
    private CPPCCAreaSelectAdapter mAdapter = null;
    private Callback mCallback = null;
    /**
     * Passed back unchanged through the callback; it is 1 until setCallback replaces it.
     */
    private int mDataSource = 1;

    public CPPCCAreaSelectDialog(Context context, List<Region> list, String selectedId) {
        // On bad input the constructor returns before any content view or adapter exists, and
        // mList stays null, so onItemClick can never fire.
        if (context == null || list == null || list.size() == 0){
            return;
        }
        mList = list;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cppcc_area_select,null);
        int triangleWidth = context.getResources().getDimensionPixelSize(R.dimen.invert_triangle_width);
        setContentView(view);
        // Width is a quarter of the screen width left after three triangle widths, plus one
        // triangle width. For example, a 1080 px screen with a 20 px triangle gives (1080 - 60) /
        // 4 + 20 = 275 px.
        setWidth((DimenUtils.getScreenSize().widthPixels - triangleWidth * 3)/4 + triangleWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mAdapter = new CPPCCAreaSelectAdapter(mList, selectedId);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setPadding(0, 0, 0, DimenUtils.dp2px(10));
        mAdapter.setOnItemClickListener(this);
        // Replaces the padding set two steps earlier, adding right padding equal to the triangle
        // width and keeping 10dp at the bottom.
        mRecyclerView.setPadding(0,0,triangleWidth,DimenUtils.dp2px(10));
        // Posted so the height is read after layout. The null check covers a dismiss that happened
        // first, and a list taller than 300dp is fixed at MAX_HEIGHT.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView == null){
                    return;
                }
                if (mRecyclerView.getHeight() > MAX_HEIGHT){
                    ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                    params.height = MAX_HEIGHT;
                    mRecyclerView.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap counts only if a callback is set and the position maps to a non-null region.
        if (mCallback != null
                && mList != null
                && position < mList.size()
                && mList.get(position) != null){
            mCallback.callback(mDataSource, mList.get(position));
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Clearing references before the real dismiss makes the posted height task and any later
        // tap return early.
        onDestroy();
        super.dismiss();
    }

    public void setCallback(Callback callback, int dataSource){
        mCallback = callback;
        mDataSource = dataSource;
    }

    public void onDestroy(){
        mList = null;
        mCallback = null;
        mAdapter = null;
        mRecyclerView = null;
    }
}
