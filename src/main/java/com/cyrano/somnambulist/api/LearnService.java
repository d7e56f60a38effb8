/*
 * Declares two Retrofit GET endpoints for learning categories and their articles, answering with
 * the same ArticleListResult type that CPPCCService's article lists use.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.function.bean.learn.LearnCategoryResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LearnService {
    /**
     * Same prefix as the other services; a null param leaves only act in the query.
     */
    String BASEURL = "/rmzxb_api/rest6.php?act=";

    //    学习分类列表
    @GET(BASEURL + "module.learn.category.list")
    Observable<BaseResponse<LearnCategoryResult>> getCategoryList(@Query("param") String param);

    //    学习分类文章列表
    @GET(BASEURL + "module.learn.article.list")
    Observable<BaseResponse<ArticleListResult>> getArticleList(@Query("param") String param);
}
