/*
 * Shows a list of option rows, each with a formatted title, a cover image loaded by Glide and, on
 * the first row only, the user's verification status read from PersonSharedPreferences.
 * onCreateViewHolder fills in the context and the preferences object lazily, and onBindViewHolder
 * relies on both; RecyclerView always creates a holder before it binds one. Each row's click goes
 * to the registered OptionItemClickListener with the module name and the position. The list is
 * kept by reference, and setData, addData and clearData change it in place before asking
 * RecyclerView to redraw every row.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.ItemOptionBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.ui.activity.person.connector.OptionItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemOptionAdapter extends RecyclerView.Adapter<ItemOptionAdapter.ItemHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored as the constructor receives it, so it is shared with the caller; it may be null, and
     * getItemCount then reports zero rows.
     */
    private List<ItemOptionBean> data; //选项数据

    private Context mContext; //上下文
    private PersonSharedPreferences personPreferences;
    /**
     * Reused by every bind, so it only ever holds the params object of the row bound last.
     */
    ConstraintLayout.LayoutParams mParams;//定义子layout

    private OptionItemClickListener itemClickListener;//子项的点击事件实例

    public void setItemClickListener(OptionItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ItemOptionAdapter(List<ItemOptionBean> data) {
        this.data = data;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, its result is
        // returned and the body below is skipped; the same guard opens every method here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2982, new Class[]{ViewGroup.class, int.class}, ItemHolder.class);
        if (result.isSupported) {
            return (ItemHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_first_option, parent, false);
        // Cached from the first parent so that onBindViewHolder can start Glide loads.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // Created once; onBindViewHolder reads the verification status from it for row 0.
        if (personPreferences == null) {
            personPreferences = new PersonSharedPreferences(parent.getContext());
        }
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 2983, new Class[]{ItemHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // data cannot be null here, because getItemCount returns zero for a null list and no row
        // is then bound.
        final ItemOptionBean bean = data.get(position);

        if (bean.getModule_name() != null) {
            holder.item_title.setText(FhfxUtil.createSongTypeText(bean.getModule_name(), true));
        }
        // Only the first row carries the badge; INVISIBLE on the other rows keeps its space in the
        // layout, unlike GONE.
        if (position == 0) {
            holder.authentication.setVisibility(View.VISIBLE);
            // Status "0" shows under review, "1" shows verified and "2" shows rejected; any other
            // string shows not verified.
            switch (personPreferences.getUserValidateStatus()) {//0:审核中|1:已认证|2:未通过
                case "0":
                    holder.authentication.setText("审核中");
                    break;
                case "1":
                    holder.authentication.setText("已认证");
                    break;
                case "2":
                    holder.authentication.setText("未通过");
                    break;
                default:
                    holder.authentication.setText("未认证");
                    break;

            }
        } else {
            holder.authentication.setVisibility(View.INVISIBLE);
        }

        // The params object is edited in place, and the margin value is in pixels.
        mParams = (ConstraintLayout.LayoutParams) holder.layout.getLayoutParams();//取布局当前的布局参数
        mParams.bottomMargin = 20;//控制布局的底部间距

        // Positions 0 and 2 keep the 20 pixel bottom gap and every other row gets 0. For example,
        // position 1 is reset to 0 even if its recycled holder last showed row 0 with a 20 pixel
        // gap. Setting the params back makes the view lay out again with the new margin.
        switch (position) {
            case 0:
                holder.layout.setLayoutParams(mParams);//使参数生效
                break;
            case 2:
                holder.layout.setLayoutParams(mParams);//使参数生效
                break;
            default:
                mParams.bottomMargin = 0; //控制布局的底部间距
                holder.layout.setLayoutParams(mParams);//使参数生效
                break;
        }
        // A new listener is attached on each bind and captures this row's bean and position, so a
        // recycled holder reports the row it now shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the listener, this refers to the listener itself, not to the adapter.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2988, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                //通过接口回调点击事件
                if (itemClickListener != null) {
                    itemClickListener.OptionItemClick(bean.getModule_name(), position);
                }
            }
        });
        // Loaded through the application context, so the request follows the application's
        // lifecycle rather than an activity's.
        if (bean.getModule_cover() != null) {
            Glide.with(mContext.getApplicationContext()).
                    load(bean.getModule_cover()).into(holder.item_icon);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2984, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return data == null ? 0 : data.size();

    }

    /**
     * If a different list is already held, it is cleared and refilled in place, which also changes the
     * caller's list object. Only when none is held is the argument kept by reference.
     */
    public void setData(List<ItemOptionBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2985, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.data == null) {
            this.data = data;
        } else if (this.data != data) {
            this.data.clear();
            this.data.addAll(data);
        }
        // Redraws every row whichever branch ran, including when the held list is passed back
        // after being edited elsewhere.
        notifyDataSetChanged();
    }

    public void addData(List<ItemOptionBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2986, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is replaced by a fresh ArrayList so the append can proceed; from then on the
        // adapter no longer shares its list with any caller.
        if (data == null) {
            data = new ArrayList<ItemOptionBean>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2987, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears in place, so a caller still holding this list sees it emptied too.
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once so that binds do not search the view tree again.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView item_title;//标题
        private ImageView item_icon;//图标
        private TextView authentication;//认证状态
        private RelativeLayout layout;//布局

        public ItemHolder(View itemView) {
            super(itemView);
            item_title = (TextView) itemView.findViewById(R.id.item_title);
            item_icon = itemView.findViewById(R.id.item_icon);
            authentication = itemView.findViewById(R.id.authentication);
            layout = itemView.findViewById(R.id.layout);
        }
    }


}
