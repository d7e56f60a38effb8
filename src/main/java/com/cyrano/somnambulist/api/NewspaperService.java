/*
 * Declares Retrofit endpoints for the newspaper features. Each method returns a Flowable carrying
 * the parsed reply and sends one query argument, param, after the act=... selector. The action
 * name therefore picks the server operation, and all request data sits in that single string.
 * Several methods share one action and differ only in name or reply type.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.CollectResponse;
import com.cyrano.somnambulist.function.bean.newspaper.AdResponse;
import com.cyrano.somnambulist.function.bean.newspaper.AllNewsResponse;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoResult;
import com.cyrano.somnambulist.function.bean.newspaper.ColumnsReadColumnsResponse;
import com.cyrano.somnambulist.function.bean.newspaper.ColumnsReadNewsResponse;
import com.cyrano.somnambulist.function.bean.newspaper.CommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.function.bean.newspaper.HistoryNewsResponse;
import com.cyrano.somnambulist.function.bean.newspaper.NewsPaperArticleResponse;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewspaperService {
    /**
     * Interface fields are implicitly public static final, so this can be concatenated inside
     * annotations. The leading slash makes Retrofit resolve the path from the host root. For
     * example, getNewsReadAllResult with param "x" requests
     * /rmzxb_api/rest6.php?act=newspaper.latest.all.article&param=x, with the param value
     * URL-encoded.
     */
    String BASEURL = "/rmzxb_api/rest6.php?act=";

    @GET(BASEURL + "newspaper.latest.all.article")
    Flowable<AllNewsResponse> getNewsReadAllResult(@Query("param") String param);

    @GET(BASEURL + "newspaper.layout.article.list")
    Flowable<ColumnsReadNewsResponse> getColumnsNewsResult(@Query("param") String param);

    @GET(BASEURL + "module.app.ad.position.ad.list")
    Flowable<AdResponse> getCatalogBannerInfo(@Query("param") String param);

    @GET(BASEURL + "newspaper.article.catalog.get")
    Flowable<CatalogInfoResult> getNewspaperCatalogList(@Query("param") String param);

    @GET(BASEURL + "newspaper.article.info.get")
    Flowable<NewsPaperArticleResponse> getNewspaperItemArticleInfo(@Query("param") String param);

    @GET(BASEURL + "article.get.comment.list")
    Flowable<CommentResponse> getNewspaperArticleCommentList(@Query("param") String param);

    /**
     * A POST with no body parameter, so the comment data still travels in the query string and
     * Retrofit sends an empty request body.
     */
    @POST(BASEURL + "member.user.comment.operate")
    Flowable<DoCommentResponse> doUserComment(@Query("param") String data);

    @POST(BASEURL + "member.user.support.operate")
    Flowable<DoSupportResponse> doNewspaperArticleSupport(@Query("param") String param);

    @GET(BASEURL + "member.user.collect.operate")
    Flowable<CollectResponse> doNewspaperArticleCollect(@Query("param") String param);

    /**
     * Same action as getNewsReadAllResult, but the reply arrives unparsed as a String. That needs
     * a converter on the Retrofit instance that can produce String.
     */
    @GET(BASEURL + "newspaper.latest.all.article")
    Flowable<String> getNewspaperAllArticle(@Query("param") String data);

    @GET(BASEURL + "newspaper.all.page.img")
    Flowable<ColumnsReadColumnsResponse> getColumnsReadResult(@Query("param") String param);

    @GET(BASEURL + "newspaper.all.page.img")
    Flowable<ColumnsReadColumnsResponse> getColumnsReadNewResult(@Query("param") String param);

    /**
     * 获取历史报纸
     */
    @GET(BASEURL + "newspaper.history.items.get")
    Flowable<HistoryNewsResponse> getHistoryNewsResult(@Query("param") String param);

    /**
     * Same action, HTTP method and reply type as getHistoryNewsResult; only the param the caller
     * builds decides what comes back.
     */
    @GET(BASEURL + "newspaper.history.items.get")
    Flowable<HistoryNewsResponse> getSearchHistoryNewsResult(@Query("param") String param);

    // 获取历史报纸可选的日期
    @POST(BASEURL + "newspaper.select.history.list")
    Flowable<YearMonthDay> getHisItemTime(@Query("param") String data);

}
