/*
 * Declares Retrofit endpoints for account, profile, feedback, address, search, coupon and credits
 * features. Apart from the two multipart sendAdvice overloads, each method passes one
 * caller-serialized string as the param query argument after an act=... selector, on a path
 * resolved from the host root. The sendAdvice overloads instead post form parts to an absolute
 * URL, which takes precedence over the base URL. The second overload adds a PartMap whose keys
 * become extra part names. Replies are either dedicated response beans or a generic BaseResponse
 * wrapper around a result bean, decoded by whatever converter the Retrofit instance carries.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.CheckResourcesResultBean;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.function.bean.SearchAudioArticleResultBean;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;
import com.cyrano.somnambulist.function.bean.SearchNewspaperArticleBean;
import com.cyrano.somnambulist.function.bean.SearchVideoResultBean;
import com.cyrano.somnambulist.function.bean.UpdatePasswordResponse;
import com.cyrano.somnambulist.function.bean.VersionResponse;
import com.cyrano.somnambulist.function.bean.WeiXinLoginResultBean;
import com.cyrano.somnambulist.function.bean.main.response.CPPCCStoryResponse;
import com.cyrano.somnambulist.function.bean.main.response.CostPerPopupResponse;
import com.cyrano.somnambulist.function.bean.person.AuthListResultBean;
import com.cyrano.somnambulist.function.bean.person.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.bean.person.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.person.PersonAddressListBean;
import com.cyrano.somnambulist.function.bean.person.PersonAdviceListResultBean;
import com.cyrano.somnambulist.function.bean.person.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.person.PersonChangAgeGroupBean;
import com.cyrano.somnambulist.function.bean.person.PersonChangJobBean;
import com.cyrano.somnambulist.function.bean.person.PersonChangNickNameBean;
import com.cyrano.somnambulist.function.bean.person.PersonChangSexBean;
import com.cyrano.somnambulist.function.bean.person.PersonJobListBean;
import com.cyrano.somnambulist.function.bean.person.PersonMessageListBean;
import com.cyrano.somnambulist.function.bean.person.response.PersonCollectResponse;
import com.cyrano.somnambulist.function.bean.person.response.PersonCommentResponse;
import com.cyrano.somnambulist.function.bean.person.response.PersonCouponDetailResponse;
import com.cyrano.somnambulist.function.bean.person.response.PersonCouponResponse;
import com.cyrano.somnambulist.function.bean.person.response.PersonFollowListResponse;
import com.cyrano.somnambulist.function.bean.person.response.PersonFunctionsResponse;
import com.cyrano.somnambulist.function.bean.person.response.PersonIntegralListResponse;
import com.cyrano.somnambulist.function.bean.person.response.PersonIntegralResponse;
import com.cyrano.somnambulist.function.bean.person.response.QuestListResponse;
import com.cyrano.somnambulist.function.bean.search.HotSearchKeywordResultbean;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.login.model.PersonCheckPhoneResponse;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.function.login.model.PersonSmsCodeResponse;
import com.cyrano.somnambulist.function.login.model.ResetPasswordResponse;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Some methods share an action string, such as setDefaultAddress and deleteAddress on
 * member.user.address.operate, or the three article.search.list searches. They are told apart only
 * by what the caller puts in param and by the bean the reply is decoded into.
 */
public interface PersonService {
    /**
     * Holds the same prefix as BASEURL in the newspaper interface but is declared separately, so a
     * change to the server path has to be made in both. Because it is a compile-time constant it
     * can be joined into the annotations. The trailing act= means each action name is appended
     * directly, with param following as &param=...
     */
    String BASE_URL1 = "/rmzxb_api/rest6.php?act=";

    //    获取短信验证码
    @GET(BASE_URL1 + "member.smscode.send")
    Flowable<PersonSmsCodeResponse> getSMSCode(@Query("param") String param);

    /**
     * Looks the user up by whatever the caller places in param and decodes into the same
     * PersonLoginResponse that doSmsLogin returns, so both replies can be handled with one bean.
     */
    @GET(BASE_URL1 + "member.getuser.by.token")
    Flowable<PersonLoginResponse> getPersonUserInfo(@Query("param") String param);

    /**
     * The same action serves both binding and changing the phone, distinguished only by the
     * contents of param. Retrofit hands the full parameterized type BaseResponse<BaseResult> to
     * the converter, so the inner result can be decoded as BaseResult.
     */
    @POST(BASE_URL1 + "member.user.binding.mobile")
    Flowable<BaseResponse<BaseResult>> doUpdateOrBindPhone(@Query("param") String param);

    /**
     * A POST whose data still goes in the query string, as with every param method here; Retrofit
     * sends an empty body because the method declares none.
     */
    @POST(BASE_URL1 + "member.user.change.password")
    Flowable<UpdatePasswordResponse> getUpdatePassword(@Query("param") String param);

    /**
     * Like the comment and follow lists below, any paging or filtering has to be encoded by the
     * caller into param, since the method takes no other argument.
     */
    @GET(BASE_URL1 + "member.user.collect.list")
    Flowable<PersonCollectResponse> getCollectArticlelist(@Query("param") String param);

    /**
     * Lists comments through member.user.comment.list into PersonCommentResponse. This is a
     * different action and bean from the article comment list in the newspaper interface, which
     * uses article.get.comment.list and CommentResponse.
     */
    @GET(BASE_URL1 + "member.user.comment.list")
    Flowable<PersonCommentResponse> getCommentlist(@Query("param") String param);

    /**
     * Despite the method name, this calls member.user.follow.list and decodes into
     * PersonFollowListResponse.
     */
    @GET(BASE_URL1 + "member.user.follow.list")
    Flowable<PersonFollowListResponse> getAttentionlist(@Query("param") String param);


    //    获取版本号
    @GET(BASE_URL1 + "module.app.version.get")
    Flowable<VersionResponse> getAppVersionNum(@Query("param") String param);

    //获取个人功能列表
    @GET(BASE_URL1 + "module.app.get.person.functions")
    Flowable<PersonFunctionsResponse> getFunctions(@Query("param") String param);

    //    提交意见反馈
    @Multipart
    @POST("http://feedback.example/toModuleOpinion.php")
    Flowable<BaseStatusResultBean> sendAdvice(@Part("app_key") RequestBody app_key,
                                              @Part("identify_key") RequestBody identify_key,
                                              @Part("token") RequestBody token,
                                              @Part("content") RequestBody content);

    //    提交意见反馈
    @Multipart
    @POST("http://feedback.example/toModuleOpinion.php")
    Flowable<BaseStatusResultBean> sendAdvice(@Part("app_key") RequestBody app_key,
                                              @Part("identify_key") RequestBody identify_key,
                                              @Part("token") RequestBody token,
                                              @Part("content") RequestBody content,
                                              @PartMap() Map<String, RequestBody> map);

    //    获取意见反馈列表
    @POST(BASE_URL1 + "module.app.opinion.get")
    Flowable<BaseResponse<PersonAdviceListResultBean>> getAdviceList(@Query("param") String param);

    /**
     * Calls the same module.app.opinion.get action as getAdviceList with the same reply type, so
     * the two differ only in name. Whatever the server returns for a given param is decoded
     * identically.
     */
    @POST(BASE_URL1 + "module.app.opinion.get")
    Flowable<BaseResponse<PersonAdviceListResultBean>> getNewPaperList(@Query("param") String param);

    //    获取收货地址
    @GET(BASE_URL1 + "member.user.address.list")
    Flowable<BaseResponse<PersonAddressListBean>> getAddressList(@Query("param") String param);

    //    新增收货地址
    @POST(BASE_URL1 + "member.user.address.set")
    Flowable<BaseStatusResultBean> saveUserAddress(@Query("param") String param);

    //    设为默认地址
    @POST(BASE_URL1 + "member.user.address.operate")
    Flowable<BaseStatusResultBean> setDefaultAddress(@Query("param") String param);

    //    删除收货地址
    @POST(BASE_URL1 + "member.user.address.operate")
    Flowable<BaseStatusResultBean> deleteAddress(@Query("param") String param);

    //    获取系统推送列表
    @GET(BASE_URL1 + "module.app.message.list")
    Flowable<BaseResponse<PersonMessageListBean>> getPersonMessageList(@Query("param") String param);

    //    更改昵称
    @GET(BASE_URL1 + "member.nickname.change")
    Flowable<PersonChangNickNameBean> changeNickName(@Query("param") String param);

    //    更改性别
    @GET(BASE_URL1 + "member.sex.change")
    Flowable<PersonChangSexBean> changeSex(@Query("param") String param);

    //    获取年龄段列表
    @GET(BASE_URL1 + "member.user.get.tag.list")
    Flowable<BaseResponse<PersonAgeGroupListBean>> getAgeGroupList(@Query("param") String param);

    //    设置年龄段
    @GET(BASE_URL1 + "member.user.set.tag")
    Flowable<PersonChangAgeGroupBean> changeAgeGroup(@Query("param") String param);

    //    获取职业列表
    @GET(BASE_URL1 + "member.user.get.job.list")
    Flowable<BaseResponse<PersonJobListBean>> getJobList(@Query("param") String param);

    //    设置职业
    @GET(BASE_URL1 + "member.user.set.job")
    Flowable<PersonChangJobBean> changeJob(@Query("param") String param);

    /*    修改用户信息 post*/
    @POST(BASE_URL1 + "member.user.modify.info")
    Flowable<PersonChangNickNameBean> changeUserInfo(@Query("param") String param);

    /*    获取用户登录日志*/
    @GET(BASE_URL1 + "member.user.login.log")
    Flowable<BaseStatusResultBean> getUserOnLineTime(@Query("param") String param);

    //    获取短信验证码
    @GET(BASE_URL1 + "member.smscode.send")
    Flowable<SendSmsResponse> checkAndGetSmsCode(@Query("param") String param);

    //    第三方登录
    @GET(BASE_URL1 + "member.user.weixin.login")
    Flowable<BaseResponse<WeiXinLoginResultBean>> doOtherWayLogin(@Query("param") String param);

    //    短信登录
    @POST(BASE_URL1 + "member.user.login")
    Flowable<PersonLoginResponse> doSmsLogin(@Query("param") String param);

    //    设置密码
    @POST(BASE_URL1 + "member.user.find.password")
    Flowable<ResetPasswordResponse> doResetPassword(@Query("param") String param);

    //    验证手机号是否被注册
    @GET(BASE_URL1 + "member.mobilenum.judge")
    Flowable<PersonCheckPhoneResponse> checkPhoneNumRegister(@Query("param") String param);

    //    个人认证信息获取
    @GET(BASE_URL1 + "member.auth.question.list")
    Flowable<BaseResponse<AuthListResultBean>> getAuthenticationInfoList(@Query("param") String param);

    //    个人认证信息变更
    @POST(BASE_URL1 + "member.auth.question.modify")
    Flowable<BaseResponse<BaseResult>> submitChangeAuthenticationInfo(@Query("param") String param);

    //    提交个人认证信息
    @POST(BASE_URL1 + "member.auth.question.submit")
    Flowable<BaseResponse<BaseResult>> submitAuthenticationInfo(@Query("param") String param);

    //    个人认证信息获取
    @POST(BASE_URL1 + "member.get.user.auth.info")
    Flowable<BaseResponse<AuthenticationInfoBean>> getAuthenticationInfo(@Query("param") String param);

    //    检测资源是否可用
    @GET(BASE_URL1 + "module.app.verify.article.info")
    Flowable<BaseResponse<CheckResourcesResultBean>> checkResourcesEnabled(@Query("param") String param);

    //    全局参数配置列表
    @GET(BASE_URL1 + "module.app.config.get")
    Flowable<ConfigResponse> getAppConfig(@Query("param") String param);

    //    获取故事信息
    @GET(BASE_URL1 + "module.app.get.story.info")
    Flowable<CPPCCStoryResponse> getCPPCCStory(@Query("param") String param);

    /**
     * Decodes into its own CostPerPopupResponse bean rather than the BaseResponse wrapper used by
     * the search methods that follow.
     */
    @GET(BASE_URL1 + "module.app.get.pop.ad")
    Flowable<CostPerPopupResponse> getCostPerPopup(@Query("param") String param);

    //报纸文章列表搜索
    @GET(BASE_URL1 + "newspaper.article.search.list")
    Flowable<BaseResponse<SearchNewspaperArticleBean>> searchNewspaperArticle(@Query("param") String param);

    //    媒体视频列表搜索
    @GET(BASE_URL1 + "article.search.list")
    Flowable<BaseResponse<SearchVideoResultBean>> searchVideo(@Query("param") String param);

    //    媒体听书列表搜索
    @GET(BASE_URL1 + "audio.item.search.list")
    Flowable<BaseResponse<SearchAudioResultBean>> searchListenBook(@Query("param") String param);

    //    媒体期刊列表搜索
    @GET(BASE_URL1 + "magazine.item.search.list")
    Flowable<BaseResponse<SearchMagazineResultBean>> searchMagazine(@Query("param") String param);

    //    期刊文章搜索
    @GET(BASE_URL1 + "article.search.list")
    Flowable<BaseResponse<SearchArticleResultBean>> searchArticle(@Query("param") String param);

    //    听书文章搜索
    @GET(BASE_URL1 + "article.search.list")
    Flowable<BaseResponse<SearchAudioArticleResultBean>> searchAudioArticle(@Query("param") String param);

    //    获取热门关键词
    @GET(BASE_URL1 + "module.get.hot.keywords")
    Flowable<BaseResponse<HotSearchKeywordResultbean>> getHotRecommend(@Query("param") String param);

    //    查询优惠券列表
    @GET(BASE_URL1 + "member.get.user.coupon.list")
    Flowable<PersonCouponResponse> GetCouponList(@Query("param") String param);

    //    查询优惠券详情
    @GET(BASE_URL1 + "member.get.coupon.detail.info")
    Flowable<PersonCouponDetailResponse> GetCouponDetailInfo(@Query("param") String param);

    //    获取我的积分账户信息
    @GET(BASE_URL1 + "shop.user.credits.account.info")
    Flowable<PersonIntegralResponse> getPersonAccountInfo(@Query("param") String param);

    //    获取我的积分明细列表
    @GET(BASE_URL1 + "shop.user.credits.detial.list")
    Flowable<PersonIntegralListResponse> getPersonAccountList(@Query("param") String param);

    //    获取问题列表 post
    @POST(BASE_URL1 + "module.get.question.list")
    Flowable<QuestListResponse> getQuestionList(@Query("param") String param);

}
