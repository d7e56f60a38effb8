/*
 * Binds one group per row of item_cppcc_recommend. The group name and follow button come first,
 * then up to two articles filled inline by convertItemLayout. When there are three or more, a
 * "remaining N" bar opens a nested list with the rest. A group with no articles collapses its row
 * to zero size. The id of the group's last article is passed down so that only that article hides
 * its divider, whether it sits inline or in the nested list.
 */
package com.cyrano.somnambulist.ui.adapter.member;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.cppcc.GroupArticleDailyListResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.ui.activity.cppcc.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

/**
 * Each element is a group, and its getArticleList supplies the articles shown inside the row.
 */
public class CPPCCRecommendListAdapter extends BaseQuickAdapter<GroupArticleDailyListResult.GroupListBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list may be null; BaseQuickAdapter then uses an empty list.
     */
    public CPPCCRecommendListAdapter(@Nullable List<GroupArticleDailyListResult.GroupListBean> data) {
        super(R.layout.item_cppcc_recommend, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupArticleDailyListResult.GroupListBean item) {
        // If a redirect handles the binding, nothing below runs, including the size reset.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2645, new Class[]{BaseViewHolder.class, GroupArticleDailyListResult.GroupListBean.class}, void.class).isSupported) {
            return;
        }
        // The cast relies on the row being laid out by a RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (item.getArticleList() == null || item.getArticleList().size() == 0) {
            // Width and height are set to zero as well as GONE, so the empty group takes no space
            // in the list. The return skips all the binding below.
            params.width = 0;
            params.height = 0;
            helper.itemView.setLayoutParams(params);
            helper.itemView.setVisibility(View.GONE);
            return;
        } else {
            // Restored on every non-empty bind because a recycled row may have been collapsed for
            // an empty group earlier.
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            helper.itemView.setLayoutParams(params);
            helper.itemView.setVisibility(View.VISIBLE);
        }

        // This is the last article's id. With two articles, the second one's divider is hidden;
        // with five, the fifth one's, inside the nested list.
        String currentId = item.getArticleList().get(item.getArticleList().size() - 1).getArticleId();

        TextView groupName = helper.getView(R.id.name);
        groupName.setText(item.getGroupName());
        // The name's selected state mirrors the follow state, like the button's.
        groupName.setSelected(item.getIsFollowGroup() == 1);
        // 关注按钮显示-------------------------------------------
        TextView mAttention = helper.getView(R.id.tv_attention);
        mAttention.setTextColor(Color.parseColor(item.getIsFollowGroup() == 1 ? "#666666" : "#F23838"));
        mAttention.setText(FhfxUtil.getWithOutHtmlTag(item.getIsFollowGroup() == 1 ? "已关注" : "+关注"));
        mAttention.setSelected(item.getIsFollowGroup() == 1);
        // Follow and name taps go to the adapter's item-child-click listener, where the group is
        // found by position.
        helper.addOnClickListener(R.id.tv_attention).addOnClickListener(R.id.name);
        LinearLayout itemFirst = helper.getView(R.id.item_recommend_1);
        LinearLayout itemSecond = helper.getView(R.id.item_recommend_2);
        LinearLayout moreItem = helper.getView(R.id.item_more);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The count text is looked up inside the bar, not the whole row.
        TextView moreItems = moreItem.findViewById(R.id.tv_other_items);
        if (item.getArticleList().size() == 1) {
            //一条数据
            itemFirst.setVisibility(View.VISIBLE);
            itemSecond.setVisibility(View.GONE);
            moreItem.setVisibility(View.GONE);
            // The nested list is hidden in every branch, so a row expanded earlier starts
            // collapsed again after it is rebound.
            recyclerView.setVisibility(View.GONE);
            convertItemLayout(item.getArticleList().get(0), itemFirst, currentId);
        } else if (item.getArticleList().size() == 2) {
            //两条数据
            itemFirst.setVisibility(View.VISIBLE);
            itemSecond.setVisibility(View.VISIBLE);
            moreItem.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            convertItemLayout(item.getArticleList().get(0), itemFirst, currentId);
            convertItemLayout(item.getArticleList().get(1), itemSecond, currentId);
        } else if (item.getArticleList().size() >= 3) {
            //三条或以上数据
            itemFirst.setVisibility(View.VISIBLE);
            itemSecond.setVisibility(View.VISIBLE);
            moreItem.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            convertItemLayout(item.getArticleList().get(0), itemFirst, currentId);
            convertItemLayout(item.getArticleList().get(1), itemSecond, currentId);
            // With five articles, the label reads "余下3篇" and subList(2, 5) holds the third to
            // fifth articles.
            moreItems.setText(String.format("余下%s篇", String.valueOf(item.getArticleList().size() - 2)));
            // subList is a view backed by the group's list, not a copy.
            List<GroupArticleDailyListResult.GroupListBean.ArticleListBean> moreArticles = item.getArticleList().subList(2, item.getArticleList().size());
            // A new layout manager and adapter are built on every bind of this row.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new CPPCCRecommendListItemAdapter(moreArticles, currentId));
            moreItem.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2647, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    // Tapping the bar swaps it for the full nested list. The row stays expanded
                    // until it is rebound.
                    moreItem.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            //其他
            itemFirst.setVisibility(View.GONE);
            itemSecond.setVisibility(View.GONE);
            moreItem.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one inline article block, item_recommend_1 or item_recommend_2, by looking up its
     * child views and sets that block's own click handler. currentArticleId decides whether its
     * divider shows.
     */
    private void convertItemLayout(GroupArticleDailyListResult.GroupListBean.ArticleListBean item, LinearLayout linearLayout, String currentArticleId) {
        // A redirect can take over this helper on its own, separately from convert.
        if (PatchProxy.proxy(new Object[]{item, linearLayout, currentArticleId}, this, changeQuickRedirect, false, 2646, new Class[]{GroupArticleDailyListResult.GroupListBean.ArticleListBean.class, LinearLayout.class, String.class}, void.class).isSupported) {
            return;
        }
        TextView textIntroTitle = linearLayout.findViewById(R.id.tv_intro_title);
        TextView textTitle = linearLayout.findViewById(R.id.tv_title);
        TextView textViceTitle = linearLayout.findViewById(R.id.tv_vice_title);
        TextView textTime = linearLayout.findViewById(R.id.tv_time);
        CardView coverLayout = linearLayout.findViewById(R.id.layout_cover);
        ImageView imageView = linearLayout.findViewById(R.id.img_cover);
        View bottomLine = linearLayout.findViewById(R.id.line);
        // The divider is INVISIBLE only for the group's last article, so that article keeps its
        // space with no line under it.
        bottomLine.setVisibility(item.getArticleId().equals(currentArticleId) ? View.INVISIBLE : View.VISIBLE);

        textIntroTitle.setText(item.getIntrotitle());
        textTitle.setText(FhfxUtil.createSongTypeText(item.getTitle(), false));
        textViceTitle.setText(item.getViceTitle());
        // Intro and vice titles are hidden with GONE when empty, so they take no space.
        textIntroTitle.setVisibility(TextUtils.isEmpty(item.getIntrotitle()) ? View.GONE : View.VISIBLE);
        textViceTitle.setVisibility(TextUtils.isEmpty(item.getViceTitle()) ? View.GONE : View.VISIBLE);
        textTime.setText(StringUtils.securityStr(item.getPublishTime()));
        // Both the card and the image are hidden when there is no image list or the list is empty.
        if (item.getArticleImageList() == null || item.getArticleImageList().size() == 0) {
            coverLayout.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else {
            //设定显示内容
            String url = item.getArticleImageList().get(0).getArticleImagePath();
            // An entry whose first path is empty is treated the same as having no image.
            if (TextUtils.isEmpty(url)) {
                coverLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            } else {
                coverLayout.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                ImageLoadUtil.load(url, imageView);
            }
        }
        //点击跳转响应事件------------------------------------
        linearLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2648, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                FhfxUtil.preventFastClick(v);
                // Only the class, module and article ids are copied into the bean that goActivity
                // receives.
                ArticleListResult.ArticleListBean articleListBean = new ArticleListResult.ArticleListBean();
                articleListBean.setClass_id(item.getClassId());
                articleListBean.setModule_id(item.getModuleId());
                articleListBean.setArticle_id(item.getArticleId());
                ArticleReadDetailsActivity.goActivity(mContext, articleListBean, "政协家", "推荐");
                // The click is recorded as an "articleClick" action with the same two labels and
                // the article id.
                DataAnalysisUtils.actionCollection("articleClick", "政协家", "推荐", item.getArticleId());
            }
        });
    }
}
