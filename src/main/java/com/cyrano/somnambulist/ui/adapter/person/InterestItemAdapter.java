/*
 * Lists followed entries from PersonFollowListBean, each with a bold tinted name, a description,
 * and a follow-state button. A follow_type of "1" selects the com_* fields and the tag "委员号"; any
 * other value selects the group_* fields and the tag "政协号". Button taps go to cancelAttentionClick
 * and row taps go to interestItemClick on the InterestItemClickListener, each carrying the tag,
 * the bean and the bound position. cancelFollowBean removes one bean and redraws, while setData,
 * addData and clearData replace, append to or empty the list.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.PersonFollowListBean;
import com.cyrano.somnambulist.ui.activity.person.connector.InterestItemClickListener;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.List;

public class InterestItemAdapter extends RecyclerView.Adapter<InterestItemAdapter.ItemHolder> {
    /**
     * Applies to every row at once: true gives "已关注" in #999999 with the button selected, false
     * gives "关注" in #FFFFFF unselected. It starts as true.
     */
    boolean isFollow = true;
    private List<PersonFollowListBean> data;
    private Context mContext;
    /**
     * May be null; both kinds of tap do nothing until a listener is set.
     */
    private InterestItemClickListener itemClickListener;

    public InterestItemAdapter(List<PersonFollowListBean> data) {
        this.data = data;
    }

    public void setItemClickListener(InterestItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest_info_text, parent, false);
        if (mContext == null) {
            mContext = parent.getContext();
        }
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        // The bean and position are captured as finals so the click handlers below can report
        // them.
        final PersonFollowListBean bean = data.get(position);
        // For example, follow_type "1" shows com_name and com_description and reports com_id; "2"
        // or any other value shows the group fields and reports group_id.
        if (bean.getFollow_type().equals("1")) {
            if (bean.getCom_name() != null) {
                // HTML tags are stripped from the name before it is drawn with FakeBoldSpan in
                // #6E88B7.
                holder.attentionName.setText(
                        new Spanny().append(FhfxUtil.getWithOutHtmlTag(bean.getCom_name()),
                                new FakeBoldSpan("#6E88B7")));
            }
            if (bean.getCom_description() != null) {
                holder.attentionHint.setText(bean.getCom_description());
            }
            holder.attentionTextView.setText(isFollow ? "已关注" : "关注");
            holder.attentionTextView.setTextColor(Color.parseColor(isFollow ? "#999999" : "#FFFFFF"));
            // The selected flag, text and color all follow the same isFollow value.
            holder.attentionTextView.setSelected(isFollow);
            holder.attentionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The bean travels with the position; cancelFollowBean takes a bean, not a
                        // position, to drop the row.
                        itemClickListener.cancelAttentionClick(v, position, "委员号", bean);
                    }
                }
            });
            holder.itemClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The com_id is the identifier passed for "委员号" entries.
                        itemClickListener.interestItemClick("委员号", bean.getCom_id(), bean, position);
                    }
                }
            });
        } else {
            if (bean.getGroup_name() != null) {
                holder.attentionName.setText(
                        new Spanny().append(FhfxUtil.getWithOutHtmlTag(bean.getGroup_name()),
                                new FakeBoldSpan("#6E88B7")));
            }
            if (bean.getGroup_description() != null) {
                holder.attentionHint.setText(bean.getGroup_description());
            }
            // The same follow-state styling as the branch above; setting selected before the text
            // does not change the result.
            holder.attentionTextView.setSelected(isFollow);
            holder.attentionTextView.setText(isFollow ? "已关注" : "关注");
            holder.attentionTextView.setTextColor(Color.parseColor(isFollow ? "#999999" : "#FFFFFF"));
            holder.attentionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.cancelAttentionClick(v, position, "政协号", bean);
                    }
                }
            });
            holder.itemClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The group_id is the identifier passed for "政协号" entries.
                        itemClickListener.interestItemClick("政协号", bean.getGroup_id(), bean, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    /**
     * With no list yet, the given list is adopted by reference; otherwise its items are copied
     * into the existing list. Either way every row is redrawn.
     */
    public void setData(List<PersonFollowListBean> data) {
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries, creating the list when none exists.
     */
    public void addData(List<PersonFollowListBean> list) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list if there is one; the redraw runs either way.
     */
    public void clearData() {
        if (this.data != null) {
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) drops only the first element equal to bean by equals. A null bean or an
     * empty or null list leaves the data unchanged, but every row is still redrawn.
     */
    public void cancelFollowBean(PersonFollowListBean bean) {
        if (bean != null) {
            if (this.data != null && !this.data.isEmpty()) {
                data.remove(bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * itemClick is the row-wide tap target, separate from the follow button attentionTextView.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        private TextView attentionName;
        private TextView attentionHint;
        View itemClick;
        TextView attentionTextView;
        public ItemHolder(View view) {
            super(view);
            itemClick = view.findViewById(R.id.itemClick);
            this.attentionTextView = (TextView) view.findViewById(R.id.attentionTextView);
            this.attentionHint = (TextView) view.findViewById(R.id.attentionHint);
            this.attentionName = (TextView) view.findViewById(R.id.attentionName);
        }
    }
}
