/*
 * Declares the Retrofit endpoints for categories, numbers, regions and articles, plus the follow,
 * support, collect and comment actions. Every method hits the same script, chooses the server
 * action through act, sends its arguments as one param query value, and returns an Observable of
 * BaseResponse wrapping a typed result.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.cppcc.ArticleCommentListResult;
import com.cyrano.somnambulist.function.bean.cppcc.ArticleReadDetailsResult;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCCategoryResult;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.cppcc.GroupArticleDailyListResult;
import com.cyrano.somnambulist.function.bean.cppcc.OperateResult;
import com.cyrano.somnambulist.function.bean.cppcc.RegionListResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * ApiManager.getCPPCCService builds the implementation. Each Observable sends its request on
 * subscription, and with the adapter ApiManager installs it runs on the subscribing thread, so
 * callers need a background scheduler on Android. follow, support and comment are POSTs and
 * collect is a GET; MemberService reaches the same four actions.
 */
public interface CPPCCService {
    /**
     * The leading '/' makes Retrofit resolve paths from the host root, ignoring any path in
     * BASE_URL. For example, getCategoryList("x") requests
     * /rmzxb_api/rest6.php?act=module.cppcc.category.list&param=x, with param URL-encoded and left
     * out when null.
     */
    String BASEURL = "/rmzxb_api/rest6.php?act=";

    //    政协家分类
    @GET(BASEURL + "module.cppcc.category.list")
    Observable<BaseResponse<CPPCCCategoryResult>> getCategoryList(@Query("param") String param);

    //    政协号列表
    @GET(BASEURL + "module.cppcc.number.list")
    Observable<BaseResponse<CPPCCNumberListResult>> getNumberList(@Query("param") String param);

    //    按地区获取政协号列表
    @GET(BASEURL + "module.cppcc.number.list.by.region")
    Observable<BaseResponse<CPPCCNumberListResult>> getNumberListByRegion(@Query("param") String param);

    //    推荐：政协号每日文章
    @GET(BASEURL + "module.cppcc.group.article.daily.list")
    Observable<BaseResponse<GroupArticleDailyListResult>> getGroupArticleDailyList(@Query("param") String param);

    //    分类文章列表
    @GET(BASEURL + "module.cppcc.category.article.list")
    Observable<BaseResponse<ArticleListResult>> getCategoryArticleList(@Query("param") String param);

    //    政协号文章列表
    @GET(BASEURL + "module.cppcc.number.article.list")
    Observable<BaseResponse<ArticleListResult>> getNumberArticleList(@Query("param") String param);

    //    关注、取消关注
    @POST(BASEURL + "member.user.follow.operate")
    Observable<BaseResponse<OperateResult>> follow(@Query("param") String param);

    //    地区列表
    @GET(BASEURL + "module.region.list")
    Observable<BaseResponse<RegionListResult>> getRegionList(@Query("param") String param);

    //    文章详情
    @GET(BASEURL + "module.cppcc.article.info")
    Observable<BaseResponse<ArticleReadDetailsResult>> getArticleInfo(@Query("param") String param);

    //    文章评论列表
    @GET(BASEURL + "article.get.comment.list")
    Observable<BaseResponse<ArticleCommentListResult>> getArticleCommentList(@Query("param") String param);

    //    点赞
    @POST(BASEURL + "member.user.support.operate")
    Observable<BaseResponse<OperateResult>> support(@Query("param") String param);

    //    收藏
    @GET(BASEURL + "member.user.collect.operate")
    Observable<BaseResponse<OperateResult>> collect(@Query("param") String param);

    //    评论
    @POST(BASEURL + "member.user.comment.operate")
    Observable<BaseResponse<OperateResult>> comment(@Query("param") String param);
}
