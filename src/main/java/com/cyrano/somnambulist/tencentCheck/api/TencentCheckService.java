/*
 * Retrofit service with one GET call that sends the given string as the param query to the captcha
 * action and emits the parsed result as a Flowable.
 */
package com.cyrano.somnambulist.tencentCheck.api;

import com.cyrano.somnambulist.tencentCheck.bean.TencentCheckResult;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TencentCheckService {

    String GET_TENCENT_CHECK = "module.app.tencent.captcha";


    //获取腾讯验证
    @GET("/rmzxb_api/rest6.php?act=" + GET_TENCENT_CHECK)
    Flowable<TencentCheckResult> checkToServices(@Query("param") String data);
}
