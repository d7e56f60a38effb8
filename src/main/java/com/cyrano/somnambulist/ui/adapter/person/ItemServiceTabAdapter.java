/*
 * Shows a row of service tabs, each with a title and an icon whose string holds a resource number
 * for Glide to load. Only the tab at position 0 is open. Its click sends a fixed title, a fixed
 * page address, the position as a string and "1" to the registered ItemClickListener. Every other
 * tab shows a coming-soon hint and answers a click with a toast. The first onCreateViewHolder call
 * caches the context, which every Glide load in onBindViewHolder uses.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.TabServiceBean;
import com.cyrano.somnambulist.ui.activity.person.connector.ItemClickListener;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemServiceTabAdapter extends RecyclerView.Adapter<ItemServiceTabAdapter.ItemHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared with the caller by reference; it may be null, which makes the list empty.
     */
    private List<TabServiceBean> data; //服务标签数据

    private Context mContext; //上下文

    private ItemClickListener itemClickListener;//子项的点击事件实例

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ItemServiceTabAdapter(List<TabServiceBean> data) {
        this.data = data;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2999, new Class[]{ViewGroup.class, Integer.TYPE}, ItemHolder.class);
        if (result.isSupported) {
            return (ItemHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_tab, parent, false);
        if (mContext == null) {
            // Cached once, because the Glide loads in onBindViewHolder need it.
            mContext = parent.getContext();
        }
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 3000, new Class[]{ItemHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final TabServiceBean bean = data.get(position);
        // The title is set only when one is present.
        if (bean.getTab_title() != null) {
            holder.tab_title.setText(bean.getTab_title());
        }
        // Every tab except the first shows the coming-soon hint; GONE on the first tab removes the
        // hint's space entirely rather than leaving a blank.
        if (position != 0) {
            holder.tab_hint.setVisibility(View.VISIBLE);
            holder.tab_hint.setText("敬请期待");
        } else {
            holder.tab_hint.setVisibility(View.GONE);
        }

        // Integer.valueOf parses the icon string, so it must hold a decimal integer; for example,
        // "42" becomes resource id 42, while a non-numeric string throws NumberFormatException
        // here.
        Glide.with(mContext.getApplicationContext()).
                load(Integer.valueOf(bean.getTab_icon())).into(holder.tab_icon);
        // The whole row is clickable, and the position is captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3005, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                //通过接口回调点击事件，只有第一项开放
                if (position == 0) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClick("阅读",
                                "http://mobile.reader.example/index.html"
                                , String.valueOf(position)
                                , "1"
                        );
                    }
                } else {
                    // Any other tab answers with a "not open yet" toast and makes no callback.
                    ToastStaticUtils.showShortMessage("暂未开放，敬请期待");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3001, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list gives zero tabs.
        return data == null ? 0 : data.size();

    }

    public void setData(List<TabServiceBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3002, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A different list replaces the held contents in place; the same list is left alone,
        // because clearing it first would empty it before the copy.
        if (this.data == null) {
            this.data = data;
        } else if (this.data != data) {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<TabServiceBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3003, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh ArrayList is made when none is held, so the appended list is copied rather than
        // kept by reference.
        if (data == null) {
            data = new ArrayList<TabServiceBean>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared in place, so a caller holding the same list also sees it emptied.
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the title, hint and icon views once for each inflated row.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView tab_title;//标题
        private TextView tab_hint;//提示
        private ImageView tab_icon; //图标

        public ItemHolder(View itemView) {
            super(itemView);
            tab_title = itemView.findViewById(R.id.tab_title);
            tab_icon = itemView.findViewById(R.id.tab_icon);
            tab_hint = itemView.findViewById(R.id.tab_hint);
        }
    }


}
