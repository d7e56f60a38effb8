/*
 * Declares the two startup requests, for the global app config and the open-screen ad, each a
 * Retrofit GET returning a Flowable.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.loading.model.AdResponse;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoadingService {
    /**
     * Rooted at the host like the other services, with param appended after act.
     */
    String BASEURL = "/rmzxb_api/rest6.php?act=";

    //    全局参数配置列表
    @GET(BASEURL + "module.app.config.get")
    Flowable<ConfigResponse> getAppConfig(@Query("param") String param);

    //    获取开屏广告
    @GET(BASEURL + "module.app.open.ad.get")
    Flowable<AdResponse> getOpenAd(@Query("param") String param);
}
