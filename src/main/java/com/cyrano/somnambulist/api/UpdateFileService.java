package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.person.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.person.ChangeHeadImgResultBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * 文件上传，地址的最后一段作为 url 传入
 */
public interface UpdateFileService {

    //    上传头像
    @Multipart
    @POST
    Flowable<ChangeHeadImgResultBean> changeAvatar(@Url String url,
                                                   @Part("app_id") RequestBody app_id,
                                                   @Part("sign") RequestBody sign,
                                                   @Part("token") RequestBody token,
                                                   @Part("headpic\"; filename=\"headpic.jpg") RequestBody headpic);

    //    提交意见反馈
    @Multipart
    @POST
    Flowable<BaseStatusResultBean> sendAdvice(@Url String url,
                                              @Part("app_key") RequestBody app_key,
                                              @Part("identify_key") RequestBody identify_key,
                                              @Part("token") RequestBody token,
                                              @Part("content") RequestBody content);

    //    提交意见反馈（带图片）
    @Multipart
    @POST
    Flowable<BaseStatusResultBean> sendAdvice(@Url String url,
                                              @Part("app_key") RequestBody app_key,
                                              @Part("identify_key") RequestBody identify_key,
                                              @Part("token") RequestBody token,
                                              @Part("content") RequestBody content,
                                              @PartMap() Map<String, RequestBody> map);
}
