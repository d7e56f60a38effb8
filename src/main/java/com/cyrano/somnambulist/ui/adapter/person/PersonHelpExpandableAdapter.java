/*
 * Binds a two-level help list in which header rows open and close their child rows in place. The
 * constructor maps each row type to its layout. convert then fills a header with its title, arrow
 * state and divider, or a child with its title only. Tapping a header calls the base adapter's
 * expand or collapse at the header's current position, which inserts or removes its children in
 * the data list.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.Level0Item;
import com.cyrano.somnambulist.function.bean.person.Level1Item;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class PersonHelpExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public PersonHelpExpandableAdapter(List<MultiItemEntity> data) {
        super(data);
        // The type each item reports decides which of these two layouts its row is inflated from.
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private static final String TAG = PersonHelpExpandableAdapter.class.getSimpleName();
    @Override
    public void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.title, FhfxUtil.createSongTypeText(lv0.title,false));
                final ImageView moreView = (ImageView) holder.getView(R.id.iv_more);
                moreView.setSelected(lv0.isExpanded());
                // The divider is hidden under an open header, because its children follow it, and
                // under the last row of the whole list. For example, with 4 rows a header at
                // position 3 shows no divider.
                holder.getView(R.id.view_divider).setVisibility(lv0.isExpanded()
                        || holder.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the row is bound,
                        // because opening an earlier header shifts the rows below it.
                        int pos = holder.getAdapterPosition();
                        moreView.setSelected(lv0.isExpanded());
                        if (lv0.isExpanded()) {
                            collapse(pos);
                            holder.getView(R.id.view_divider).setVisibility(View.GONE);
                        } else {
                            expand(pos);
                            // After expanding, the header is normally no longer the last row, so
                            // the divider usually comes back.
                            holder.getView(R.id.view_divider).setVisibility(holder.getAdapterPosition()==getData().size()-1?View.GONE:View.VISIBLE);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:
                Level1Item lv1 = (Level1Item) item;
                holder.setText(R.id.title, lv1.title);
                break;



        }
    }
}
