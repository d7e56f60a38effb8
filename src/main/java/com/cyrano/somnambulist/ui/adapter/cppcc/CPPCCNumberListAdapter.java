/*
 * Binds group rows with a name, a description and a follow button whose look comes from the
 * group's follow flag. Clicks on the button go to one View.OnClickListener shared by all rows, and
 * each button is tagged with its adapter position so the listener can tell rows apart. Calling
 * destroy drops the listener, and rows bound after that get no listener and no tag.
 */
package com.cyrano.somnambulist.ui.adapter.cppcc;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class CPPCCNumberListAdapter extends BaseQuickAdapter<CPPCCNumberListResult.GroupListBean,BaseViewHolder> {

    /**
     * Static hook read by PatchProxy for Robust patching.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One listener shared by every row; it is held until destroy clears it.
     */
    private View.OnClickListener mOnClickListener = null;

    public CPPCCNumberListAdapter(View.OnClickListener onClickListener, @Nullable List<CPPCCNumberListResult.GroupListBean> datas) {
        super(R.layout.item_cppcc_number_list,datas);
        this.mOnClickListener = onClickListener;

    }

    /**
     * Clears the shared listener so later binds stop attaching it.
     */
    public void destroy(){
        mOnClickListener = null;
    }

    @Override
    public void convert(BaseViewHolder helper, CPPCCNumberListResult.GroupListBean item) {
        // A supported patch result means the row is already bound.
        if(PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,2616,new Class[]{BaseViewHolder.class,CPPCCNumberListResult.GroupListBean.class},Void.TYPE).isSupported){
            return;
        }

        ((TextView)helper.getView(R.id.tv_name)).setText(FhfxUtil.createSongTypeText(item.getGroup_name(),false));
        ((TextView)helper.getView(R.id.tv_name_full)).setText(StringUtils.securityStr(item.getGroup_description()));

        TextView stateTV = helper.getView(R.id.tv_state);
        // Only 0 means not followed: unselected, "关注" in white. Any other value, such as 1 or 2,
        // shows a selected "已关注" in light grey.
        if(0 == item.getIs_follow_group()){
            stateTV.setSelected(false);
            stateTV.setText("关注");
            stateTV.setTextColor(Color.WHITE);
        }else {
            stateTV.setSelected(true);
            stateTV.setText("已关注");
            stateTV.setTextColor(ContextCompat.getColor(mContext,R.color.grey_light));
        }
        // The tag is set together with the listener, because the listener depends on the tag to
        // find the row.
        if(null != mOnClickListener){
            stateTV.setTag(R.id.position, helper.getAdapterPosition());
            stateTV.setOnClickListener(mOnClickListener);
        }
    }
}
