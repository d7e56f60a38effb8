/*
 * Adds a live_list of LiveListBean entries to BaseResult. The list stays null until set, so
 * callers check it before iterating.
 */
package com.cyrano.somnambulist.function.bean.video;

import com.cyrano.somnambulist.function.bean.BaseResult;
import java.util.List;

public class LiveVideoListResultBean extends BaseResult {

    private List<LiveListBean> live_list;

    public List<LiveListBean> getLive_list() {
        return live_list;
    }

    public void setLive_list(List<LiveListBean> live_list) {
        this.live_list = live_list;
    }
}
