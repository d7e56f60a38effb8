/*
 * Declares two Retrofit POST endpoints that report a single read to the server; each sends its
 * whole payload as the one "param" query value and emits a BaseResult Flowable.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.BaseResult;

import io.reactivex.Flowable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ModulePublicService {
    String BASEURL = "/rmzxb_api/rest6.php?act=";

    //    上报一次阅读（文章、音频、视频）
    @POST(BASEURL + "module.once.read.to.service")
    Flowable<BaseResult> onceReadToService(@Query("param") String param);

    //    上报一次报纸文章阅读
    @POST(BASEURL + "module.newspaper.once.read.to.service")
    Flowable<BaseResult> newspaperOnceReadToService(@Query("param") String param);
}
