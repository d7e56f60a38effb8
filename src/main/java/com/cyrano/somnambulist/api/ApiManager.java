/*
 * Hands out Retrofit service implementations that share one Retrofit instance built for BASE_URL,
 * using Gson for bodies and RxJava 2 call adapters. getRetrofit rebuilds that instance whenever
 * BASE_URL no longer matches it, so a changed address takes effect on the next service lookup,
 * while services already created keep the old address. Upload services get a separate, uncached
 * Retrofit for the address passed in.
 */
package com.cyrano.somnambulist.api;

import android.util.Log;

import com.cyrano.somnambulist.tencentCheck.api.TencentCheckService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：按接口服务器地址创建 Retrofit，提供各个接口服务。
 */
public class ApiManager {

    /**
     * 接口服务器地址（本机的接口服务），在第一次请求前可以修改。
     */
    public static String BASE_URL = "http://127.0.0.1:18080/";

    private static Retrofit retrofit;

    /**
     * Synchronized, so concurrent first calls build only one instance. Retrofit rejects a base URL
     * that does not end in '/', so BASE_URL must keep its trailing slash.
     */
    private static synchronized Retrofit getRetrofit() {
        // 地址改变后重新创建
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = createRetrofit(BASE_URL);
        }
        return retrofit;
    }

    private static Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static OkHttpClient getOkHttpClient() {
        // Each Retrofit built gets its own client. The BASIC level logs only the request and
        // response lines, without headers or bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("fhfx", message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
    }

    /**
     * Each call makes a new proxy over whichever Retrofit is current at that moment.
     */
    public static PersonService getPersonService() {
        return getRetrofit().create(PersonService.class);
    }

    public static NewspaperService getNewspaperService() {
        return getRetrofit().create(NewspaperService.class);
    }

    public static NewsService getNewsService() {
        return getRetrofit().create(NewsService.class);
    }

    public static CPPCCService getCPPCCService() {
        return getRetrofit().create(CPPCCService.class);
    }

    public static MemberService getMemberService() {
        return getRetrofit().create(MemberService.class);
    }

    public static LearnService getLearnService() {
        return getRetrofit().create(LearnService.class);
    }

    public static LoadingService getLoadingService() {
        return getRetrofit().create(LoadingService.class);
    }

    public static ModulePublicService getModulePublicService() {
        return getRetrofit().create(ModulePublicService.class);
    }

    public static TencentCheckService getTencentCheckService() {
        return getRetrofit().create(TencentCheckService.class);
    }

    /**
     * 文件上传服务（头像、意见反馈），地址来自全局配置
     *
     * @param baseUrl 上传地址去掉最后一段后的部分，以 "/" 结尾
     */
    public static UpdateFileService getUpdateFileService(String baseUrl) {
        // Builds a new Retrofit and client on every call and leaves the shared instance untouched.
        return createRetrofit(baseUrl).create(UpdateFileService.class);
    }
}
