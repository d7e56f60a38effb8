/*
 * Declares the Retrofit endpoints for members: class lists, article lists, member details and
 * article details, plus the follow, comment, support and collect actions. Requests go to the same
 * script as the other services, naming the action in act and passing one param query value. Each
 * returns a Flowable of its own response type rather than BaseResponse.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.member.MemberClassArticleResponse;
import com.cyrano.somnambulist.function.bean.member.MemberClassMoreResponse;
import com.cyrano.somnambulist.function.bean.member.MemberClassResponse;
import com.cyrano.somnambulist.function.bean.member.MemberCollectionResponse;
import com.cyrano.somnambulist.function.bean.member.MemberCommentResponse;
import com.cyrano.somnambulist.function.bean.member.MemberDetailsArticleListResponse;
import com.cyrano.somnambulist.function.bean.member.MemberDetailsInfoResponse;
import com.cyrano.somnambulist.function.bean.member.MemberFollowResponse;
import com.cyrano.somnambulist.function.bean.member.MemberSupportResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The class and study article lists share MemberClassArticleResponse. The four action calls use
 * the same act names as CPPCCService but parse into this interface's own types, and as there,
 * collect is a GET while the other three are POSTs. Each Flowable sends its request when
 * subscribed.
 */
public interface MemberService {
    /**
     * The leading '/' resolves from the host root, giving for example
     * ...rest6.php?act=module.member.class.list&param=x.
     */
    String BASEURL = "/rmzxb_api/rest6.php?act=";

    //    委员分类
    @GET(BASEURL + "module.member.class.list")
    Flowable<MemberClassResponse> getMemberClassList(@Query("param") String param);

    //    委员分类文章列表
    @GET(BASEURL + "module.member.class.article.list")
    Flowable<MemberClassArticleResponse> getMemberClassArticleList(@Query("param") String param);

    //    委员学习文章列表
    @GET(BASEURL + "module.member.study.article.list")
    Flowable<MemberClassArticleResponse> getMemberStudyArticleList(@Query("param") String param);

    //    全部委员
    @GET(BASEURL + "module.member.class.more.list")
    Flowable<MemberClassMoreResponse> getMemberClassMoreList(@Query("param") String param);

    //    委员详情及文章列表
    @GET(BASEURL + "module.member.details.article.list")
    Flowable<MemberDetailsArticleListResponse> getMemberDetailsArticleList(@Query("param") String param);

    //    关注、取消关注
    @POST(BASEURL + "member.user.follow.operate")
    Flowable<MemberFollowResponse> getMemberFollowOperate(@Query("param") String param);

    //    委员文章详情
    @GET(BASEURL + "module.member.article.details.info")
    Flowable<MemberDetailsInfoResponse> getMemberArticleDetailsInfo(@Query("param") String param);

    //    评论
    @POST(BASEURL + "member.user.comment.operate")
    Flowable<MemberCommentResponse> getMemberCommentOperate(@Query("param") String param);

    //    点赞
    @POST(BASEURL + "member.user.support.operate")
    Flowable<MemberSupportResponse> getMemberSupportOperate(@Query("param") String param);

    //    收藏
    @GET(BASEURL + "member.user.collect.operate")
    Flowable<MemberCollectionResponse> getMemberCollectOperate(@Query("param") String param);
}
