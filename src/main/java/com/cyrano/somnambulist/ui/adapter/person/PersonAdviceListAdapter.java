/*
 * Binds feedback entries into item_person_advice rows, showing the creation time, the content with
 * HTML tags stripped by FhfxUtil, an avatar and an optional reply block. The avatar is taken from
 * the entry, else from the avatar saved in PersonSharedPreferences, else a default drawable. The
 * reply section is shown only when the entry carries reply info.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.PersonAdviceListResultBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PersonAdviceListAdapter extends BaseQuickAdapter<PersonAdviceListResultBean.OpinionListBean, BaseViewHolder> {
    /**
     * the adapter was redirected, should it to call super method or not?
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor with the application context; the saved avatar is read from
     * it again on each bind that needs it.
     */
    private PersonSharedPreferences preferences;

    public PersonAdviceListAdapter(@Nullable List<PersonAdviceListResultBean.OpinionListBean> data) {
        super(R.layout.item_person_advice, data);
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void convert(BaseViewHolder helper, PersonAdviceListResultBean.OpinionListBean item) {
        // If the redirect is set and reports the call as supported, the row is left as it is and
        // the method returns.
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 3011, new Class[]{BaseViewHolder.class, PersonAdviceListResultBean.OpinionListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView time = helper.getView(R.id.tv_time);
        TextView name = helper.getView(R.id.tv_name);
        TextView content = helper.getView(R.id.tv_content);
        CircleImageView image = helper.getView(R.id.img_head);

        ConstraintLayout lay_reply = helper.getView(R.id.lay_reply);
        TextView r_time = helper.getView(R.id.tv_r_time);
        TextView r_content = helper.getView(R.id.tv_r_content);

        time.setText(item.getCreate_time());
        String url = item.getAvatar();
        // Avatar fallback order: an entry with an avatar URL loads that URL; with an empty URL the
        // saved avatar is loaded; if that is empty too, ic_default_avatar is set.
        if (TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(preferences.getAvatar())) {
                image.setImageResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoadUtil.load(preferences.getAvatar(), image);
            }
        } else {
            ImageLoadUtil.load(url, image);
        }
        content.setText(FhfxUtil.getWithOutHtmlTag(item.getContent()));
        // Visibility is set in both branches because rows are recycled; a row that showed a reply
        // before must be hidden again, and GONE also frees its space.
        boolean is_reply = item.getReply_info() != null;
        if (is_reply) {
            lay_reply.setVisibility(View.VISIBLE);
            r_time.setText(item.getReply_info().getReply_time());
            r_content.setText(item.getReply_info().getContent());
        } else {
            lay_reply.setVisibility(View.GONE);
        }
    }
}
