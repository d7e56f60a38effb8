/*
 * Lists regions as plain text rows and marks the one whose name matches the current selection in
 * red. The selection defaults to the app's "all" string and is replaced only by a non-empty value
 * passed in. Every other row is reset to the normal text colour.
 */
package com.cyrano.somnambulist.ui.adapter.cppcc;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class CPPCCAreaSelectAdapter extends BaseQuickAdapter<Region,BaseViewHolder>{

    /**
     * Static hook read by PatchProxy for Robust patching.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The default is the localized "all" label, so a null or empty selection highlights the row
     * whose name equals that label.
     */
    private String mSelected = App.getmContext().getString(R.string.all);

    public CPPCCAreaSelectAdapter(@Nullable List<Region> data,String selected) {
        super(R.layout.view_textview,data);

        if(!TextUtils.isEmpty(selected)){
            this.mSelected = selected;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Region item) {
        // A patch that reports support has already bound the row.
        if(PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,2594,new Class[]{BaseViewHolder.class,Region.class},Void.TYPE).isSupported){
            return;
        }

        TextView textView = helper.getView(R.id.text);
        // TextUtils.equals accepts nulls, so a region with no name is never highlighted while a
        // selection is set.
        if(TextUtils.equals(mSelected,item.getName())){
            textView.setTextColor(Color.parseColor("#FC5555"));
        }else {
            // The reset is needed because recycled rows may still be red from an earlier match.
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_333));
        }
        textView.setText(StringUtils.securityStr(item.getName()));
    }

}
