/*
 * Shows system messages as a list of two row kinds: type 1 rows show a rounded cover image with
 * text, and type 0 rows show text that can be folded to five lines. convert picks the binder from
 * the row's view type. Text rows share one spreaded flag across the adapter. A tap on the fold
 * button sets the flag and asks for that row to be rebound, and convertText reads the flag to
 * choose the line limit, label and padding.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.PersonMessageListBean;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

public class PersonNewsAdapter extends BaseMultiItemQuickAdapter<PersonMessageListBean.UserSysmessageListBean, BaseViewHolder> {


    public PersonNewsAdapter(List data) {
        super(data);
        // These keys match the type each message reports, so 1 gets the image layout and 0 the
        // text layout.
        addItemType(1, R.layout.item_person_news_img);
        addItemType(0, R.layout.item_person_news_text);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonMessageListBean.UserSysmessageListBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                convertText(helper, item);
                break;
            case 1:
                convertImage(helper, item);
        }
    }

    /**
     * This is one flag for all text rows, not one per message, so after a tap every text row bound
     * later takes the same open or folded state.
     */
    private boolean spreaded;

    private void convertImage(BaseViewHolder helper, PersonMessageListBean.UserSysmessageListBean item) {
        ((TextView) helper.getView(R.id.tv_content)).setText(item.getSys_content());
        ((TextView) helper.getView(R.id.tv_time)).setText("");
        if (item.getSys_cover()!=null)
        ImageLoadUtil.loadRound(item.getSys_cover(), (ImageView) helper.getView(R.id.image));
        else
        ImageLoadUtil.loadRound(null, (ImageView) helper.getView(R.id.image));

    }

    private void convertText(final BaseViewHolder helper, PersonMessageListBean.UserSysmessageListBean item) {
        //如果展开按钮状态为展开，则点击时改为收缩的状态
        final TextView tvOperate = helper.getView(R.id.tv_operate);
        final TextView tvTime = helper.getView(R.id.tv_time);
        final TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getSys_content());
        tvTime.setText("");
        if (spreaded) {
            // In the open state, 1000 lines acts as no practical limit. The folded limit of 5
            // matches the line count that shows the button below.
            tvContent.setMaxLines(1000);
            tvOperate.setText(Html.fromHtml(App.getmContext().getString(R.string.retract)));
            // The folded state adds 4dp of bottom padding that the open state leaves out.
            tvOperate.setPadding(0, 0, DimenUtils.dp2px(4),0);
        } else {
            tvContent.setMaxLines(5);
            tvOperate.setText(Html.fromHtml(App.getmContext().getString(R.string.spread)));
            tvOperate.setPadding(0, 0, DimenUtils.dp2px(4), DimenUtils.dp2px(4));
        }

        //等待UI绘制完成后，检测currentString的长度是否需要显示操作按钮
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // getLineCount is only correct after layout, hence the post. A text capped at 5
                // lines still reports 5, so the button stays visible while folded.
                if (tvContent.getLineCount() >= 5) {
                    tvOperate.setVisibility(View.VISIBLE);
                } else {
                    tvOperate.setVisibility(View.GONE);
                }
            }
        });

        //设置点击监听事件
        tvOperate.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                TextView view = (TextView) helper.getView(R.id.tv_operate);
                // The next state is read back from the button's label: if it shows the spread
                // text, the rows open; otherwise they fold.
                if (TextUtils.equals(Html.fromHtml(App.getmContext().getString(R.string.spread)), view.getText().toString().trim())) {
                    spreaded = true;
                } else {
                    spreaded = false;
                }
                // Rebinding runs convertText again for this row, which applies the new flag.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
