/*
 * Shows a catalogue as a list of pages, each row titled with the page number and name and holding
 * a nested CustomListView of that page's articles. getView builds a fresh
 * CatalogueItemViewFragmentAdapter on every bind, handing it the page's article list together with
 * the FragmentManager, permission flag, CustomMusicControl and catalog type held here. Taps inside
 * a nested list are forwarded to the registered OnChildItemListener as a page index and an article
 * index. Because the nested adapter is rebuilt per bind, setHasAppPermission and setCatalogType
 * only reach rows bound after the call, as neither setter asks for a redraw.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoBean;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.List;

public class CatalogueFragmentAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    LayoutInflater inflater;
    List<CatalogInfoBean> list;

    Context context;
    CustomMusicControl mCmc;
    FragmentManager fragmentManager;
    /**
     * Copied into each nested adapter at bind time; changing it alone does not refresh rows
     * already on screen.
     */
    private boolean hasAppPermission;
    /**
     * Stays 0 until setCatalogType is called, and is passed to every nested adapter built
     * afterwards.
     */
    private int mCatalogType = 0;

    public boolean isHasAppPermission() {
        return hasAppPermission;
    }

    public void setHasAppPermission(boolean hasAppPermission) {
        this.hasAppPermission = hasAppPermission;
    }

    /**
     * Returns the adapter's own list rather than a copy, so edits through it change what getCount
     * and getView see.
     */
    public List<CatalogInfoBean> getDatas() {
        return list;
    }

    /**
     * groupPosition is the page row in this list; childPosition is the tapped row inside that
     * page's nested list.
     */
    public interface OnChildItemListener {
        void childItemListener(int groupPosition, int childPosition);
    }

    /**
     * May be null, in which case taps in nested lists are ignored.
     */
    public OnChildItemListener mOnChildItemListener;

    public void setOnChildItemListener(OnChildItemListener onChildItemListener) {
        this.mOnChildItemListener = onChildItemListener;
    }

    public void setCatalogType(int catalogType) {
        this.mCatalogType = catalogType;
    }

    public CatalogueFragmentAdapter(Context context, FragmentManager fragmentManager, List<CatalogInfoBean> objects, boolean hasPermission, CustomMusicControl cmc) {
        inflater = LayoutInflater.from(context);
        this.fragmentManager = fragmentManager;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        list = objects == null ? new ArrayList<CatalogInfoBean>() : objects;
        this.context = context;
        hasAppPermission = hasPermission;
        mCmc = cmc;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2823, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2824, new Class[]{Integer.TYPE}, Object.class);
        return result.isSupported ? result.result : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2825, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // Inflation and child lookup happen once per view; recycled views bring their ViewHolder
        // back through the tag.
        if (convertView == null) {  // if it's not recycled, initialize some attributes
            convertView = inflater.inflate(R.layout.layout_newspaper_catalogue_ftagment_list_item, parent, false);
            holder = new ViewHolder();
            holder.mcFtagmentTitle = (TextView) convertView.findViewById(R.id.mcFtagmentTitle);
            holder.catalogueItem_ListView = (CustomListView) convertView.findViewById(R.id.catalogueItem_ListView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CatalogInfoBean catalogInfo = list.get(position);
        // For example, page number 3 and name Sports give "3:  Sports", with two spaces, before
        // FhfxUtil.getWithOutHtmlTag processes the whole string.
        String name = FhfxUtil.getWithOutHtmlTag(catalogInfo.getPage_number() + ":  " + catalogInfo.getPage_name());
        holder.mcFtagmentTitle.setText(name);
        // Built anew on each bind so a recycled row shows the articles of the page it now holds,
        // not those of the page it last showed.
        final CatalogueItemViewFragmentAdapter catalogueitemViewfagmentAdapter = new CatalogueItemViewFragmentAdapter(context, fragmentManager, catalogInfo.getMagazine_article_list(), hasAppPermission, mCmc);
        catalogueitemViewfagmentAdapter.setCatalogType(mCatalogType);
        holder.catalogueItem_ListView.setAdapter(catalogueitemViewfagmentAdapter);
        // Replaced on every bind; the final position it captures keeps the reported page index
        // matched to the page now shown in this row.
        holder.catalogueItem_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // If a patch handles the tap, the listener is not notified.
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 2826, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The nested list's row index i is passed through unchanged as the child index.
                if (mOnChildItemListener != null) {
                    mOnChildItemListener.childItemListener(position, i);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the title view and the nested list of one page row, stored as that row's tag.
     */
    public class ViewHolder {
        TextView mcFtagmentTitle;
        CustomListView catalogueItem_ListView;

    }
}
