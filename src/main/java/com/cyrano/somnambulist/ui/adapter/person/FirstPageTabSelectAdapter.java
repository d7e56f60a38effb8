/*
 * Feeds a RecyclerView of menu tabs, with one ItemHolder per FirstPageTabSelectBean that shows a
 * name and a Glide-loaded icon. Every row uses the same layout, and onBindViewHolder fills it from
 * data at the same position. A tap on the icon first runs FhfxUtil.preventFastClick on the view,
 * then passes the bean's name, url, id and type to the ItemClickListener if one is set. Binding
 * also writes a value: when a row's module name equals one fixed literal, its url is saved through
 * PersonSharedPreferences. setData, addData and clearData change data and then refresh every row.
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
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.FirstPageTabSelectBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.ui.activity.person.connector.ItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的 界面Tab菜单 adapter <p>
 */

public class FirstPageTabSelectAdapter extends RecyclerView.Adapter<FirstPageTabSelectAdapter.ItemHolder> {
    /**
     * Static field that each PatchProxy check in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<FirstPageTabSelectBean> data;
    private Context mContext;
    private ItemClickListener itemClickListener  ;
    /**
     * Created once in the constructor from App.getmContext(), so the application context must
     * exist before this adapter is built. Only onBindViewHolder uses it.
     */
    PersonSharedPreferences personPreferences;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public FirstPageTabSelectAdapter(List<FirstPageTabSelectBean> data) {
        this.data = data;
        personPreferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2919, new Class[]{ViewGroup.class, Integer.TYPE}, ItemHolder.class)) {
            return (ItemHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 2919, new Class[]{ViewGroup.class, Integer.TYPE}, ItemHolder.class);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_first_tab_select, parent, false);
            // RecyclerView creates a holder before it binds one, so mContext is set by the time
            // onBindViewHolder hands it to Glide.
            if (mContext == null) {
                mContext = parent.getContext();
            }
            ItemHolder holder = new ItemHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, 2920, new Class[]{ItemHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, 2920, new Class[]{ItemHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            final FirstPageTabSelectBean bean = data.get(position);
            if (bean.getModule_name() != null) {
               // This createSongTypeText call passes only the name.
               holder.tab_title_name.setText(FhfxUtil.createSongTypeText(bean.getModule_name()));
            } else {
               // A null module name clears the title text.
               holder.tab_title_name.setText("");
            }
            // Glide runs on the application context, so the request is not tied to the hosting
            // screen's lifecycle. A null cover clears the icon.
            Glide.with(mContext.getApplicationContext()).load(bean.getModule_cover()).into(holder.tab_icon_img);
            // Only the icon responds to taps. Each bind replaces the listener, which captures that
            // row's bean.
            holder.tab_icon_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2925, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2925, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Runs before the listener check, so the throttle applies even when no
                        // listener is set.
                        FhfxUtil.preventFastClick(v);
                        if(itemClickListener != null){
                            itemClickListener.itemClick(bean.getModule_name(),bean.getModule_url(), bean.getModule_id(), bean.getModule_type());
                        }
                    }
                }
            });
            // Runs on every bind of the matching row, so scrolling that row back into view saves
            // the same url again. The literal sits on the left, so a null module name just fails
            // the match.
            if("极速打车".equals(bean.getModule_name())){
                personPreferences.saveFastTaxiInfo(bean.getModule_url());
            }


        }

    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2921, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2921, new Class[0], Integer.TYPE);
        } else {
            if (data == null) {
                return 0;
            }
            return data.size();
        }
    }

    /**
     * A null held list adopts the argument. If the argument is the list already held, nothing is
     * copied. Any other argument replaces the contents in place, and a null argument in that case
     * throws from addAll. All three paths end with a full refresh.
     */
    public void setData(List<FirstPageTabSelectBean> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2922, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 2922, new Class[]{List.class}, Void.TYPE);
        } else {
            if (this.data == null) {
                this.data = data;
            } else if (this.data != data) {
                this.data.clear();
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Creates an empty ArrayList when no list is held, then appends. A null argument throws from
     * addAll.
     */
    public void addData(List<FirstPageTabSelectBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 2923, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 2923, new Class[]{List.class}, Void.TYPE);
        } else {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the list object and only empties it. With no list, the call just refreshes.
     */
    public void clearData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2924, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2924, new Class[0], Void.TYPE);
        } else {
            if (data != null) {
                data.clear();
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView tab_title_name;
        private ImageView tab_icon_img;
        private TextView labelview;

        public ItemHolder(View view) {
            super(view);
            tab_title_name = (TextView) view.findViewById(R.id.tab_title_name);
            tab_icon_img = (ImageView) view.findViewById(R.id.tab_icon_img);
            labelview = (TextView) view.findViewById(R.id.labelview);

        }

    }
}
