/*
 * Loads paged news articles and sends like requests for them, reporting each outcome to an
 * attached view. The public getDataByTypeId first fetches a client IP string from IP_URL on an io
 * thread. Whether that succeeds or fails, it then calls the private eight-argument overload,
 * passing an empty string on failure. That overload requests a page of pageLimit articles and
 * routes the result to the view. On a first-page status 127, it also asks the view to widen the
 * province or date filter. support checks the content id, posts a like for the current user and
 * reports the outcome by list position. Each method first calls PatchProxy.proxy and returns when
 * it reports isSupported.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.mvp.contract.news.ItemNewsCPPCCContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ItemNewsCPPCCPresenter extends BasePresenter<ItemNewsCPPCCContract.View> implements ItemNewsCPPCCContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    //每页多少条
    private int pageLimit=10;

    //获取用户ip的地址
    public static String IP_URL = "https://api.service-host.example/news_api/rest10.php";

    public ItemNewsCPPCCPresenter(ItemNewsCPPCCContract.View mRootView) {
        attachView(mRootView);
    }

    @Override
    public void getDataByTypeId(final String moduleId, final String classId, final int currentPage, final String sortnum, final String provinceId, final String beginTime, final String EndTime) {
        if (PatchProxy.proxy(new Object[]{moduleId, classId, Integer.valueOf(currentPage), sortnum, provinceId, beginTime, EndTime}, this, changeQuickRedirect, false, 1174, new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Flowable.just(true) only serves to run the blocking getNetworkIp call on
        // Schedulers.io(); the boolean is ignored, and the callbacks run on the Android main
        // thread.
        Flowable.just(true).map(new Function<Boolean,String>() {
            @Override
            public String apply(@NonNull Boolean aBoolean) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 1180, new Class[]{Boolean.class}, String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return getNetworkIp();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreSubscriber<String>() {
            @Override
            public void onNext(String ip) {
                if (PatchProxy.proxy(new Object[]{ip}, this, changeQuickRedirect, false, 1178, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Whatever getNetworkIp returns is passed on as client_ip, including the empty
                // string it yields after its own failure.
                super.onNext(ip);
                getDataByTypeId(moduleId,classId,currentPage,sortnum,provinceId,beginTime,EndTime,ip);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1179, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onError(e);
                // A failure in the IP step does not stop the load: the data request still goes out
                // with an empty client_ip.
                getDataByTypeId(moduleId,classId,currentPage,sortnum,provinceId,beginTime,EndTime,"");
            }
        });
    }
    //获取用户ip
    private String getNetworkIp(){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1175, new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        // Both handles start null so the finally block closes only what was actually opened.
        HttpURLConnection connection=null;
        InputStream is=null;
        String address=IP_URL;
        String result="";
        try {
            URL url=new URL(address);
            //打开连接
            connection=(HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Only a read timeout of 2000 ms is set here; no connect timeout is set.
            connection.setReadTimeout(2000);
            connection.connect();
            // Any response code other than 200 leaves result as the empty string.
            if (connection.getResponseCode()==HttpURLConnection.HTTP_OK){
                is=connection.getInputStream();
                //对获取到的实体进行读取
                StringBuilder response=new StringBuilder();
                int read;
                // Appends each byte read as one char until read returns -1 at the end of the
                // stream.
                while((read = is.read()) != -1){
                    response.append((char)read);
                }
                is.close();
                result= response.toString();
            }
            connection.disconnect();//关闭连接
        } catch (Exception e) {
            e.printStackTrace();
            result="";
        } finally {
            // The stream and connection may already be closed in the try block; closing them again
            // here covers the exception path, and a failing close is ignored.
            if (is!=null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
            if (connection!=null)
                connection.disconnect();
        }
        return result;

    }


    /**
     * Performs the actual list request and is reached only from the two callbacks above, after the
     * IP lookup finishes.
     */
    private void getDataByTypeId(final String moduleId, final String classId, final int currentPage, final String sortnum, final String provinceId, String beginTime, String endTime, String client_ip) {
        if (PatchProxy.proxy(new Object[]{moduleId, classId, Integer.valueOf(currentPage), sortnum, provinceId, beginTime, endTime, client_ip}, this, changeQuickRedirect, false, 1176, new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // pageLimit of 10 and every filter are forwarded as given, including empty beginTime,
        // endTime or client_ip.
        ApiManager.getNewsService()
                .getNewsDataList(ParamFactory.getNewsDataParams(moduleId, classId, currentPage, pageLimit, sortnum, provinceId, beginTime, endTime, client_ip))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsArticleListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<NewsArticleListResultBean> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1181, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // mRootView comes from BasePresenter, and this presenter's viewNotNull
                        // checks only that it is not null.
                        if (!viewNotNull())
                            return;

                        mRootView.closeAnimation();
                        StatusInfo status_info=response.getResult().getStatus_info();
                        if (100 == status_info.getStatus_code()) {
                            PageInfo pageInfo = response.getResult().getPage_info();
                            // Only the first page of class "32" also sends the province info and
                            // the total item count as a string; a total of 57, for example,
                            // becomes "57".
                            if (currentPage==1&&classId!=null&& TextUtils.equals("32",classId))
                                mRootView.updateSearchHeadInfo(response.getResult().getProvince_info(),String.valueOf(pageInfo.getTotal_item_num()));

                            List<NewsArticleListItemBean> datalist = response.getResult().getArticleLList();
                            mRootView.updateDataList(currentPage,datalist, pageInfo);

                        }else {
                            mRootView.getDataError(false,currentPage,status_info.getStatus_message());
                            /**
                             * 如果是查询第一页并出现127错误码，则切换为全部地区或全部日期查询
                             */
                            if (currentPage == 1 && (127 == status_info.getStatus_code()) && !"-1".equals(provinceId)){
                                // This runs only for page 1 with status 127 and a provinceId other
                                // than "-1". An empty beginTime means no date filter was set, so
                                // the province filter is widened; otherwise the date filter is.
                                // getDataError has already been sent by this point.
                                if (TextUtils.isEmpty(beginTime)){
                                    mRootView.changeProvinceToAll();
                                }else {
                                    mRootView.changeDateToAll();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1182, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        if (viewNotNull()) {
                            mRootView.closeAnimation();
                            // The true flag marks a thrown error; onNext passes false for a status
                            // other than 100.
                            mRootView.getDataError(true,currentPage,e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void support(final int pos, String content_id, String module_id, String class_id) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pos), content_id, module_id, class_id}, this, changeQuickRedirect, false, 1177, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null or empty content_id is rejected locally without a request; the view gets false
        // for both flags plus a fixed message.
        if (TextUtils.isEmpty(content_id)) {
            mRootView.supportResult(pos,false,false,"内容id为空~");
            return;
        }
        // The like request carries the current user id from AppInfoManager along with the content,
        // module and class ids.
        ApiManager.getNewsService()
                .doNewsArticleSupport(ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(),content_id,module_id,class_id))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {

                    @Override
                    public void onNext(DoSupportResponse data) {
                        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 1183, new Class[]{DoSupportResponse.class}, Void.TYPE).isSupported || !viewNotNull())
                            return;

                        StatusInfo status_info=data.getResult().getStatus_info();
                        if (100 == status_info.getStatus_code()) {
                            // Success needs both status code 100 and operate_status 1. Status 100
                            // with any other operate_status is reported as a failure carrying the
                            // server's message.
                            if (1==data.getResult().getOperate_status())//1:点赞成功
                                mRootView.supportResult(pos,true,false, App.getmContext().getString(R.string.support_ok));
                            else
                                mRootView.supportResult(pos,false,false,status_info.getStatus_message());
                        }else {
                            mRootView.supportResult(pos,false,false,status_info.getStatus_message());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1184, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        super.onError(e);
                        // The third flag is true only on this path, which separates a thrown error
                        // from a server-side rejection; the rejection paths in onNext pass false
                        // there.
                        if (viewNotNull())
                            mRootView.supportResult(pos,false,true, App.getmContext().getString(R.string.support_failure));
                    }
                });
    }

    private boolean viewNotNull() {
        // Checks the mRootView field only, so a view stays reachable until BasePresenter clears
        // that field.
        return mRootView != null;
    }

}
