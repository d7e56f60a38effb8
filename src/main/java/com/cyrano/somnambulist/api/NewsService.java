/*
 * Declares the Retrofit calls for news, video, audio, province and live-channel data, plus the
 * support, comment and collect actions. Every method takes one String that is sent as the "param"
 * query value, so callers must build the whole request payload into that string first. Each call
 * returns a Flowable. Most wrap their payload type in BaseResponse, whose result field holds it,
 * while the support, comment, collect, comment-list and live-state calls return their own response
 * types directly. Only support and comment posting use POST; every other call, collect included,
 * is a GET.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.news.AudioClassArticleListResultBean;
import com.cyrano.somnambulist.function.bean.news.AudioDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.news.AudioHomeResultBean;
import com.cyrano.somnambulist.function.bean.news.AudioHotMoreListResultBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleDetailContentResultBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.news.NewsTypeResultBean;
import com.cyrano.somnambulist.function.bean.news.NewsVideoListResultBean;
import com.cyrano.somnambulist.function.bean.news.ProvinceListResultBean;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;
import com.cyrano.somnambulist.function.bean.newspaper.CommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCollectionResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.function.bean.video.LiveStateCheckResultBean;
import com.cyrano.somnambulist.function.bean.video.LiveVideoListResultBean;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * With the RxJava call adapter, each returned Flowable is cold: the HTTP request goes out only
 * when it is subscribed, and again on every new subscription.
 */
public interface NewsService {
    /**
     * Same prefix as ModulePublicService.BASEURL. It already contains "?act=", so each
     * annotation's suffix becomes the act value, and Retrofit appends the param query after it
     * with "&". Changing this constant moves every endpoint in this interface but not those
     * declared in the other service.
     */
    String BASEURL = "/rmzxb_api/rest6.php?act=";

    //    新闻频道列表
    @GET(BASEURL + "module.news.type.list")
    Flowable<BaseResponse<NewsTypeResultBean>> getNewsTypeList(@Query("param") String param);

    //    视频频道列表
    @GET(BASEURL + "module.video.type.list")
    Flowable<BaseResponse<NewsTypeResultBean>> getVideoTypeList(@Query("param") String param);

    //    频道文章列表
    @GET(BASEURL + "module.news.data.list")
    Flowable<BaseResponse<NewsArticleListResultBean>> getNewsDataList(@Query("param") String param);

    //    点赞
    @POST(BASEURL + "member.user.support.operate")
    Flowable<DoSupportResponse> doNewsArticleSupport(@Query("param") String param);

    //    文章详情
    @GET(BASEURL + "module.news.article.content")
    Flowable<BaseResponse<NewsArticleDetailContentResultBean>> getNewsArticleContent(@Query("param") String param);

    //    音频详情
    @GET(BASEURL + "module.audio.play.info")
    Flowable<BaseResponse<AudioDetailInfoResultBean>> getAudioPlayInfo(@Query("param") String param);

    //    文章评论列表
    @GET(BASEURL + "article.get.comment.list")
    Flowable<CommentResponse> getNewsArticleCommentList(@Query("param") String param);

    //    评论、回复
    @POST(BASEURL + "member.user.comment.operate")
    Flowable<DoCommentResponse> doUserCommentNewsArticle(@Query("param") String param);

    //    收藏
    @GET(BASEURL + "member.user.collect.operate")
    Flowable<DoCollectionResponse> doNewsArticleCollect(@Query("param") String param);

    //    音频首页数据
    @GET(BASEURL + "module.audio.home.data")
    Flowable<BaseResponse<AudioHomeResultBean>> getAudioHomeData(@Query("param") String param);

    //    音频更多
    @GET(BASEURL + "module.audio.more.list")
    Flowable<BaseResponse<AudioHotMoreListResultBean>> getAudioMoreList(@Query("param") String param);

    //    音频分类文章列表
    @GET(BASEURL + "module.audio.class.article.list")
    Flowable<BaseResponse<AudioClassArticleListResultBean>> getAudioClassArticleList(@Query("param") String param);

    //    获取新闻视频列表
    @GET(BASEURL + "module.video.item.list")
    Flowable<BaseResponse<NewsVideoListResultBean>> getVideoItemList(@Query("param") String param);

    //    获取视频详情
    @GET(BASEURL + "module.news.video.detail.info")
    Flowable<BaseResponse<VideoArticleDetailBean>> getNewsVideoDetailInfo(@Query("param") String param);

    //    省份列表
    @GET(BASEURL + "module.province.list")
    Flowable<BaseResponse<ProvinceListResultBean>> getProvinceList(@Query("param") String param);

    //    获取频道视频列表（直播）
    @GET(BASEURL + "module.live.video.list")
    Flowable<BaseResponse<LiveVideoListResultBean>> getLiveVideoList(@Query("param") String param);

    //    获取频道状态
    @GET(BASEURL + "module.live.video.new.states")
    Flowable<LiveStateCheckResultBean> getLiveVideoNewStates(@Query("param") String param);
}
