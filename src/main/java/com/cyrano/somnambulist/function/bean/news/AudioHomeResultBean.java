/*
 * Groups the five column sections of the audio home response on top of BaseResult: the hot, today,
 * cooperation, latest and guess columns, each a separate bean type. The class only stores them.
 * Any of the five is null until it is set, so code built on it has to check each section before
 * use.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

public class AudioHomeResultBean extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AudioHotListBean hot_column;
    /**
     * The accessors follow this field's spelling, getTaday_column and setTaday_column, so code
     * reading the today column must use those names.
     */
    private AudioTodayRecommendBean taday_column;
    private AudioCooperationListBean cooperation_column;
    private AudioNewListBean last_column;
    private AudioLikeListBean guess_column;

    public AudioHotListBean getHot_column() {
        return hot_column;
    }

    public void setHot_column(AudioHotListBean hot_column) {
        this.hot_column = hot_column;
    }

    public AudioTodayRecommendBean getTaday_column() {
        return taday_column;
    }

    public void setTaday_column(AudioTodayRecommendBean taday_column) {
        this.taday_column = taday_column;
    }

    public AudioCooperationListBean getCooperation_column() {
        return cooperation_column;
    }

    public void setCooperation_column(AudioCooperationListBean cooperation_column) {
        this.cooperation_column = cooperation_column;
    }

    public AudioNewListBean getLast_column() {
        return last_column;
    }

    public void setLast_column(AudioNewListBean last_column) {
        this.last_column = last_column;
    }

    public AudioLikeListBean getGuess_column() {
        return guess_column;
    }

    public void setGuess_column(AudioLikeListBean guess_column) {
        this.guess_column = guess_column;
    }
}
