/*
 * Attaches the settings screen's twelve fields to views found by id and detaches them in unbind.
 * The two-argument constructor looks each id up under the given root, and the one-argument form
 * passes the window's decor view as that root. unbind works only once; after it the activity holds
 * none of these view references.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.somnambulist.R;

/**
 * Binds the settings screen's top bar, rows, logout button and switches by id.
 */
public class PersonSystemSettingActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; null afterwards marks the binding as spent.
     */
    private PersonSystemSettingActivity target;

    @UiThread
    public PersonSystemSettingActivity_ViewBinding(PersonSystemSettingActivity target) {
        // Searching from the decor view covers the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonSystemSettingActivity_ViewBinding(PersonSystemSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view's class differs from the one given,
        // naming the quoted field in the error.
        target.mTopBack = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'mTopBack'", ImageView.class);
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
        target.layoutClear = Utils.findRequiredViewAsType(source, R.id.lay_clear, "field 'layoutClear'", RelativeLayout.class);
        target.layoutAbout = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'layoutAbout'", RelativeLayout.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        // The four switches are bound as ImageButton, so the layout must declare them with that
        // class or binding fails here.
        target.switchDayNight = Utils.findRequiredViewAsType(source, R.id.switch_day_night, "field 'switchDayNight'", ImageButton.class);
        target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switchMessage'", ImageButton.class);
        target.switchGSMPlay = Utils.findRequiredViewAsType(source, R.id.switch_gsm_play, "field 'switchGSMPlay'", ImageButton.class);
        target.switchWifiPlay = Utils.findRequiredViewAsType(source, R.id.switch_wifi_play, "field 'switchWifiPlay'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonSystemSettingActivity target = this.target;
        // Calling unbind a second time throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields so the binding no longer keeps the activity.
        this.target = null;

        // Every field is nulled, so using a view field after unbind sees null.
        target.mTopBack = null;
        target.mTopTitle = null;
        target.imgAvatar = null;
        target.layoutUser = null;
        target.layoutClear = null;
        target.layoutAbout = null;
        target.tvCacheSize = null;
        target.tvLogout = null;
        target.switchDayNight = null;
        target.switchMessage = null;
        target.switchGSMPlay = null;
        target.switchWifiPlay = null;
    }
}
