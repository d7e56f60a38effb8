/*
 * Builds the JSON request bodies the app sends to its server, with one public static method for
 * each kind of request. Each method gets a fresh Param from build, which fills in the fixed app
 * key, identify key, platform and version, plus the token when a user id is stored. The method
 * then sets the fields its request needs and serializes the object with the shared Gson instance.
 * Gson is not told to serialize nulls, so a field that is still null is left out of the output.
 * The methods share only constants, the cached ANDROID_IMEI and the user id read from
 * AppInfoManager, so no call order is required and every call returns a new string.
 */
package com.cyrano.somnambulist.api.param;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.OnceReadParams;
import com.cyrano.somnambulist.utils.FhfxUtil;

/**
 * Param参数工厂
 */

public class ParamFactory {

    /**
     * build writes this platform value into every request. getNewspaperArticleList later
     * overwrites it with the literal "1", so that request would not follow a change made here.
     */
    private static final String PLATFORM = "1";

    /**
     * Read once, when the class is first initialised, and then reused by every method that calls
     * setImei(ANDROID_IMEI). The annotation only silences lint's permission check and does not
     * grant any permission. Methods that call PhoneUtils.getIMEI() directly read the value again
     * on each call instead.
     */
    @SuppressLint("MissingPermission")
    private static final String ANDROID_IMEI = PhoneUtils.getIMEI();

    private static final Gson GSON =
                              new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Returns only what build fills in, using the default version "2" from the no-argument build.
     */
    public static String getParams() {
        Param param = build();
        return GSON.toJson(param);
    }

    /**
     * Unlike the no-argument form, a null or empty version does not fall back to "2": it leaves
     * the version field unset, so it is omitted from the JSON.
     */
    public static String getParams(String version) {
        Param param = build(version);
        return GSON.toJson(param);
    }

    /**
     * Every other method starts from this object and may overwrite any field afterwards. The app
     * key and identify key are fixed literals and the platform comes from PLATFORM. The version is
     * copied only when non-empty.
     */
    private static Param build(String version) {
        Param param = new Param();
        param.setApp_key("YOUR_APP_KEY");
        param.setIdentify_key("YOUR_IDENTIFY_KEY");
        param.setPlatform(PLATFORM);
        if (!TextUtils.isEmpty(version)) {
            param.setVersion(version);
        }
        // The stored user id doubles as the token. When it is null or empty, no token is set, so a
        // request made while nobody is signed in carries no token unless the caller adds one.
        String userId = AppInfoManager.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            param.setToken(userId);
        }
        return param;
    }

    /**
     * Shortcut used by almost every method. getNewsDataParams asks for "3" instead, and the
     * live-video methods pass "2" explicitly, which gives the same result as this shortcut.
     */
    private static Param build() {
        return build("2");
    }

    public static String getMemberShareOperate(String articleId, String
            articleAttr) {
        Param param = build();
        // build already copies a non-empty user id into the token. This line writes it
        // unconditionally, so an empty-string id, which build skipped, is now sent as "token":"",
        // while a null id stays omitted. The same holds for the other methods that call
        // setToken(AppInfoManager.getUserId()).
        param.setToken(AppInfoManager.getUserId());
        param.setArticle_id(articleId);
        param.setArticle_attr(articleAttr);
        return GSON.toJson(param);
    }

    public static String getMemberFollowOperate(String id, String operateType,
                                                String followType) {
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setId(id);
        param.setOperate_type(operateType);
        param.setFollow_type(followType);
        return GSON.toJson(param);
    }

    public static String getMemberArticleCollect(String classId, String
            articleId, String operateType) {
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setArticle_id(articleId);
        // The article attribute and module id are fixed at "1" for this request. The caller
        // chooses only the class, the article and the operate type.
        param.setArticle_attr("1");
        param.setOperate_type(operateType);
        param.setModule_id("1");
        param.setClass_id(classId);
        return GSON.toJson(param);
    }

    public static String getMemberDetailsArticleListParam(String
                                                                  comId, int
                                                                  pageNum) {
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setCom_id(comId);
        // pageNum is converted to text, so 3 becomes "3". The page size is fixed at 15 whatever
        // the caller wants.
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit("15");
        param.setToken(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    /**
     * Produces exactly the same body as getMemberStudyArticleParam: module "2", the class id, the
     * page number and a fixed page size of 15, with the token coming only from build.
     */
    public static String getMemberClassArticleParam(String classId, int
            pageNum) {
        Param param = build();
        param.setModule_id("2");
        param.setClass_id(classId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit("15");
        return GSON.toJson(param);
    }

    public static String getMemberStudyArticleParam(String classId, int
            pageNum) {
        // Field for field the same as getMemberClassArticleParam, so a change to one request shape
        // must be made in both methods if they are to stay equal.
        Param param = build();
        param.setModule_id("2");
        param.setClass_id(classId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit("15");
        return GSON.toJson(param);
    }

    public static String getMemberSupportOperate(String articleId,
                                                 String articleAttr, String
                                                         operateType) {
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setArticle_id(articleId);
        param.setArticle_attr(articleAttr);
        param.setOperate_type(operateType);
        param.setToken(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    public static String getMemberMoreClassParam() {
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    /**
     * The same module "2" as the class-article requests, but without a class or paging fields.
     */
    public static String getMemberClassListParam() {
        Param param = build();
        param.setModule_id("2");
        return GSON.toJson(param);
    }


    public static String getCatalogList(String itemId) {
        // Sends both the no-page-limit flag "1" and explicit paging (page 1, 20 per page). The
        // item id is copied even when null, in which case Gson leaves it out.
        Param param = build();
        param.setItem_id(itemId);
        param.setNo_page_limit("1");
        param.setPage_num("1");
        param.setPage_limit("20");
        // When itemId is null or empty, the fixed resource id is added, so the request names a
        // resource instead of an item. With a non-empty itemId, only the item id identifies the
        // catalog.
        if (TextUtils.isEmpty(itemId)) {
            param.setResource_id("34231");
        }
        param.setUse_magazine_info("1");
        param.setItem_id(itemId);
        return GSON.toJson(param);
    }

    public static String getAppConfig(String token, String imei) {
        Param param = build();
        // The caller's token replaces the one from build only when it is non-empty. Otherwise the
        // stored user id, if any, stays as the token.
        if (!TextUtils.isEmpty(token)) {
            param.setToken(token);
        }
        // The IMEI comes from the caller, not from ANDROID_IMEI, so a null value here simply omits
        // the field.
        param.setImei(imei);
        return GSON.toJson(param);
    }

    public static String getOpenAppAd(int displayStandard, String token,
                                      String imei) {
        Param param = build();
        // The int is sent as decimal text, for example 1 becomes "1".
        param.setDisplay_standard(Integer.toString(displayStandard));
        if (!TextUtils.isEmpty(token)) {
            param.setToken(token);
        }
        param.setImei(imei);
        return GSON.toJson(param);
    }

    public static String getModuleAppVersion(String versionNum, String
            interfaceVersion) {
        Param param = build();
        param.setInterface_version(interfaceVersion);
        // Uses the IMEI cached at class initialisation and writes the stored user id as the token
        // unconditionally.
        param.setImei(ANDROID_IMEI);
        param.setToken(AppInfoManager.getUserId());
        param.setVersion_num(versionNum);
        return GSON.toJson(param);
    }

    public static String getSearchHotRecommendParams() {
        // Always asks for the first page with 10 entries.
        Param param = build();
        param.setPage_num("1");
        param.setPage_limit("10");
        return GSON.toJson(param);
    }

    public static String getSearchHisItemParams(String date, String
            pageLimit, String pageNum) {
        Param param = build();
        // The fixed resource id is the same one used by getCatalogList, getNewsHistoryParam and
        // the other newspaper requests. The page values are passed through as the caller's
        // strings.
        param.setResource_id("34231");
        param.setPage_num(pageNum);
        param.setPage_limit(pageLimit);
        // date must not be null, or split throws NullPointerException. split drops trailing empty
        // parts, so "A-" yields one part and "" yields one empty part, which sends an empty
        // item_year.
        String[] dateStrs = date.split("-");
        // The number of dash-separated parts decides which date fields are sent. For example,
        // "A-B" has two parts, so it gives year A and month B with no day. Four or more parts hit
        // the default case, and no date fields are sent at all.
        switch (dateStrs.length) {
            case 1:
                param.setItem_year(dateStrs[0]);
                break;

            case 2:
                param.setItem_year(dateStrs[0]);
                param.setItem_month(dateStrs[1]);
                break;

            case 3:
                param.setItem_year(dateStrs[0]);
                param.setItem_month(dateStrs[1]);
                param.setItem_date(dateStrs[2]);
                break;

            default:
                break;
        }
        return GSON.toJson(param);
    }

    public static String getNewsHistoryParam(String pageLimit, String pageNum) {
        Param param = build();
        // Same resource and paging shape as getSearchHisItemParams, but without any date filter.
        param.setResource_id("34231");
        param.setPage_num(pageNum);
        param.setPage_limit(pageLimit);
        return GSON.toJson(param);
    }

    public static String getSearchParams(String userId, String keyword,
                                         String articleAttr, int pageNum, int
                                                 pageLimit) {
        Param param = build();
        // The user id goes into user_id, separate from the token that build may already have
        // filled in. Both int paging values are converted to decimal text.
        param.setUser_id(userId);
        param.setArticle_attr(articleAttr);
        param.setKeyword(keyword);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    public static String getNewspaperSearchParams(String userId, String
            itemId, String keyword, int pageNum, int pageLimit) {
        Param param = build();
        // Unlike getSearchParams, this search fixes the all-search flag and the no-page-limit flag
        // at "0" and adds the fixed resource id and the magazine-info flag, while still sending
        // the caller's page values.
        param.setUser_id(userId);
        param.setKeyword(keyword);
        param.setIs_all_search("0");
        param.setItem_id(itemId);
        param.setNo_page_limit("0");
        param.setResource_id("34231");
        param.setUse_magazine_info("1");
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    public static String getAd(String adPositionId) {
        Param param = build();
        param.setAd_position_id(adPositionId);
        // use_article is fixed at "1" here, whereas getSearchTimeParams sends "0".
        param.setUse_article("1");
        return GSON.toJson(param);
    }

    public static String getNewspaperArticleList(String userId) {
        Param param = build();
        // Asks for the whole article list of item "0" with the no-page-limit flag "1" and no page
        // fields.
        param.setResource_id("34231");
        param.setUse_magazine_info("1");
        param.setNo_page_limit("1");
        param.setItem_id("0");
        // Rewrites the platform with a literal rather than PLATFORM.
        param.setPlatform("1");
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    public static String getNewspaperArticleCollect(String userId, String
            articleId, String articleAttr, String operateType, String
                                                            moduleId, String
                                                            classId) {
        Param param = build();
        // Every identifier is copied as given. Null arguments are simply omitted by Gson, and
        // nothing is defaulted.
        param.setUser_id(userId);
        param.setArticle_id(articleId);
        param.setArticle_attr(articleAttr);
        param.setOperate_type(operateType);
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        return GSON.toJson(param);
    }

    public static String getNewsReadSupport(String token, String articleId,
                                            String articleAttr, String
                                                    operateType) {
        Param param = build();
        // The caller's token replaces build's token even when it is null or empty. A null token
        // removes the field, unlike getAppConfig, which keeps build's token in that case.
        param.setToken(token);
        param.setArticle_id(articleId);
        param.setArticle_attr(articleAttr);
        param.setOperate_type(operateType);
        return GSON.toJson(param);
    }

    public static String getNewsArticleCollect(String token, String moduleId,
                                               String articleId, String
                                                       articleAttr, String
                                                       classId, String
                                                       operateType) {
        Param param = build();
        // As in getNewsReadSupport, the caller's token always replaces the one from build.
        param.setToken(token);
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setArticle_id(articleId);
        param.setArticle_attr(articleAttr);
        param.setOperate_type(operateType);
        return GSON.toJson(param);
    }

    public static String getScanDetailsInfo(String userId, String articleId,
                                            String articleType) {
        Param param = build();
        // Setting the platform again writes the same PLATFORM value that build already wrote.
        param.setArticle_id(articleId);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        param.setArticle_type(articleType);
        return GSON.toJson(param);
    }

    /**
     * 评论相关 接口一样，参数不一样, 发起评论 或者 回复评论
     *
     * @param commentType 评论类型 (1：普通 文章阅读评论 2：说两句)
     * @param content     评论内容
     */
    public static String doNewsArticleUserComment(String token, String
            moduleId, String classId, String articleId, String articleAttr,
                                                  String commentId, String
                                                          operateType, String
                                                          commentType, String
                                                          content) {
        // Serves both a new comment and a reply to a comment; which one is decided by commentId
        // further down.
        Param param = build();
        param.setToken(token);
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setArticle_id(articleId);
        param.setArticle_attr(articleAttr);
        param.setOperate_type(operateType);
        // An empty or null comment type falls back to "1". Any other value, including one outside
        // the documented 1 and 2, is sent unchanged.
        if (TextUtils.isEmpty(commentType)) {
            param.setComment_type("1");
        } else {
            param.setComment_type(commentType);
        }
        param.setContent(content);


        // 如果是回复，需要携带 其他参数
        if (!TextUtils.isEmpty(commentId)) {
            // A non-empty commentId marks the request as a reply: the id is sent together with the
            // type id "2". Without it, neither field appears, and the body describes a new
            // comment.
            param.setComment_id(commentId);
            param.setType_id("2");
        }
        return GSON.toJson(param);
    }

    public static String doNewspaperArticleComment(String articleId, String
                                                           operateType,
                                                   String moduleId, String classId,
                                                   String content, String
                                                           commentId) {
        Param param = build();
        // The article attribute is fixed at "5" for newspaper comments, the same value
        // getArticleCommentList sends.
        param.setArticle_attr("5");
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setOperate_type(operateType);
        // Same reply rule as doNewsArticleUserComment: the comment id and type id "2" appear only
        // when commentId is non-empty.
        if (!TextUtils.isEmpty(commentId)) {
            param.setComment_id(commentId);
            param.setType_id("2");
        }
        param.setArticle_id(articleId);
        param.setContent(content);
        // The commenter is identified through user_id from the stored id. The token, if any, still
        // comes from build.
        param.setUser_id(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    public static String getNewspaperReadSupport(String userId, String
            articleId, String articleAttr, String operateType, String
                                                         moduleId, String
                                                         classId) {
        Param param = build();
        param.setUser_id(userId);
        param.setArticle_id(articleId);
        param.setArticle_attr(articleAttr);
        param.setOperate_type(operateType);
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        return GSON.toJson(param);

    }

    public static String getNewspaperArticleCommentList(String articleId,
                                                        String
                                                                articleClassType,
                                                        int pageNum) {
        Param param = build();
        // Uses the article class type instead of an article attribute, with a fixed page size of
        // 50.
        param.setArticle_id(articleId);
        param.setArticleclass_type(articleClassType);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit("50");
        param.setUser_id(AppInfoManager.getUserId());

        return GSON.toJson(param);
    }

    public static String getArticleCommentList(String articleId, int pageNum) {
        // This two-argument overload fixes the page size at 50, sends article attribute "5" and
        // puts the stored id into user_id. The three-argument overload further down sends the id
        // as a token with a caller-chosen page size instead.
        Param param = build();
        param.setArticle_id(articleId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit("50");
        param.setArticle_attr("5");
        param.setUser_id(AppInfoManager.getUserId());

        return GSON.toJson(param);

    }

    public static String getNewsDetailsParamApi(String userId, String articleId) {
        // Same fields as getScanDetailsInfo except that no article type is sent.
        Param param = build();
        param.setArticle_id(articleId);
        param.setPlatform(PLATFORM);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    public static String getMemberArticleDetailsInfoParam(String classId,
                                                          String articleId) {
        Param param = build();
        // Module "1" is fixed, matching the other member article requests such as
        // getMemberArticleCollect.
        param.setClass_id(classId);
        param.setArticle_id(articleId);
        param.setModule_id("1");
        param.setToken(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    public static String doMemberArticleUserComment(String classId, String
            articleAttr, String articleId, String operateType, String content,
                                                    String commentId) {
        // The comment id is copied even when null or empty, and no type id is added. Whether this
        // is a reply therefore depends only on the comment id the caller passes, unlike the news
        // comment methods.
        Param param = build();
        param.setComment_id(commentId);
        param.setArticle_id(articleId);
        param.setArticle_attr(articleAttr);
        param.setContent(content);
        param.setModule_id("1");
        param.setClass_id(classId);
        param.setOperate_type(operateType);
        param.setToken(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    public static String getNewsArticleDetailsParamApi(String articleId,
                                                       String classId, String
                                                               moduleId) {
        Param param = build();
        param.setArticle_id(articleId);
        param.setClass_id(classId);
        param.setModule_id(moduleId);
        return GSON.toJson(param);
    }

    public static String doNewspaperArticleUserComment(String userId, String
            articleId, String actionType, String content, String commentId) {
        Param param = build();
        // The action type takes the place of the operate type, and the article class type is fixed
        // at "1".
        param.setAction_type(actionType);
        param.setComment_id(commentId);
        param.setArticle_id(articleId);
        param.setArticleclass_type("1");
        param.setContent(content);
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    public static String getSearchTimeParams(String pageNum, String pageLimit) {
        Param param = build();
        // Identifies the publication through magazine_id rather than resource_id. It fixes
        // use_article at "0" and the cover format at "s", and sends the no-page-limit flag "1"
        // alongside the caller's page values.
        param.setMagazine_id("34231");
        param.setUse_article("0");
        param.setCover_format("s");
        param.setPage_limit(pageLimit);
        param.setNo_page_limit("1");
        param.setPage_num(pageNum);
        return GSON.toJson(param);
    }


    public static String getLayoutListInfo(String extra, String itemId, String
            pageId) {
        Param param = build();
        // Sends the page id and item id. The platform is written again with the value build
        // already set.
        param.setPage_id(pageId);
        param.setItem_id(itemId);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    public static String getNewsPaperParam(String extra, String itemId) {
        Param param = build();
        // The same magazine-info flag as the other newspaper requests, here keyed by the caller's
        // item id.
        param.setUse_magazine_info("1");
        param.setItem_id(itemId);
        param.setPlatform(PLATFORM);
        return GSON.toJson(param);
    }

    public static String getNewsTypeParams(String moduleId) {
        // This body is identical to the one from getVideoTypeParams: the module id plus the cached
        // IMEI.
        Param param = build();
        param.setModule_id(moduleId);
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    public static String getVideoTypeParams(String moduleId) {
        // Same fields as getNewsTypeParams. Only the caller's module id tells the two requests
        // apart.
        Param param = build();
        param.setModule_id(moduleId);
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    public static String getQuestionListParam() {
        // Carries only what build fills in.
        Param param = build();
        return GSON.toJson(param);
    }

    public static String getAdviceListParams(String userId, int pageNum,
                                             String pageLimit) {
        Param param = build();
        param.setUser_id(userId);
        // The page number arrives as an int and is converted, while the page limit is passed
        // through as the caller's string.
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(pageLimit);
        return GSON.toJson(param);
    }

    public static String getCostPerPopupParams(String token, String imei) {
        Param param = build();
        // The caller's token always replaces build's token, so a null token removes it from the
        // body altogether.
        param.setToken(token);
        param.setImei(imei);
        return GSON.toJson(param);
    }

    public static String getCPPCCStoryParams(String token, String imei) {
        Param param = build();
        // Field for field the same as getCostPerPopupParams: the caller's token and IMEI.
        param.setToken(token);
        param.setImei(imei);
        return GSON.toJson(param);
    }

    public static String getFunctionsParams(String token) {
        Param param = build();
        param.setToken(token);
        // Module "5" with the caller's token and the cached IMEI.
        param.setModule_id("5");
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    public static String getPersonUserInfoParams(String
    token) {
        Param param = build();
        param.setToken(token);
        param.setImei(ANDROID_IMEI);
        // Device brand, model and OS release are read from android.os.Build on each call.
        param.setMobile_brand(android.os.Build.BRAND);
        param.setMobile_models(android.os.Build.MODEL);
        param.setMobile_version(android.os.Build.VERSION.RELEASE);
        return GSON.toJson(param);
    }

    @SuppressLint("MissingPermission")
    public static String accountPasswordParam(String userName, String
            passWord) {
        Param param = build();
        param.setUser_name(userName);
        if (!TextUtils.isEmpty(passWord)) {
            // The password is never sent as typed. FhfxUtil.getMD5 turns it into bytes, and
            // Base64.DEFAULT encodes them. DEFAULT wraps lines and ends with a newline, so every
            // "\n" is removed to give one line. For example, a 16-byte array becomes 24 characters
            // plus a newline, and only the 24 characters are kept. An empty password sends no
            // password field.
            param.setPassword(Base64.encodeToString(FhfxUtil
                    .getMD5(passWord), Base64.DEFAULT).replace("\n", ""));
        }
        // Reads the IMEI fresh here instead of using ANDROID_IMEI. Login type "2" tells this
        // request apart from doMsmLoginParam, which sends "1".
        param.setImei(PhoneUtils.getIMEI());
        param.setLogin_type("2");
        return GSON.toJson(param);
    }


    @SuppressLint("MissingPermission")
    public static String doMsmLoginParam(String userName, String smsCode,
                                         String passWordStr) {
        Param param = build();
        param.setUser_name(userName);
        if (!TextUtils.isEmpty(passWordStr)) {
            // The optional password is encoded exactly as in accountPasswordParam and skipped when
            // empty. The SMS code is always copied.
            param.setPassword(Base64.encodeToString(FhfxUtil
                    .getMD5(passWordStr), Base64.DEFAULT).replace("\n", ""));
        }
        param.setSms_code(smsCode);
        param.setImei(PhoneUtils.getIMEI());
        param.setLogin_type("1");
        return GSON.toJson(param);
    }

    public static String checkAndGetSmsCode(String userName) {
        Param param = build();
        param.setMobile_num(userName);
        // Sends the app type "1" and the use type "1". getSmsCodeParams sends the same phone
        // number and app type but no use type.
        param.setApp_type("1");
        param.setUse_type("1");
        return GSON.toJson(param);
    }

    @SuppressLint("MissingPermission")
    public static String getJobListParams() {
        Param param = build();
        // A fresh IMEI read is the only field added to build's output.
        param.setImei(PhoneUtils.getIMEI());
        return GSON.toJson(param);
    }

    public static String getAgeGroupListParams(String userId0) {
        Param param = build();
        // The argument goes into user_id. The token, if any, still comes from build.
        param.setUser_id(userId0);
        return GSON.toJson(param);
    }


    public static String getSmsCodeParams(String userName) {
        Param param = build();
        param.setMobile_num(userName);
        param.setApp_type("1");
        return GSON.toJson(param);
    }

    public static String saveAddressParams(String userId, String operateId,
                                           String receiverName, String
                                                   receiverPhone, String
                                                   provinceId, String cityId,
                                           String areaId, String address,
                                           String code) {
        Param param = build();
        param.setUser_id(userId);
        param.setOperate_id(operateId);
        // The field names differ from the argument names: the receiver name goes into receiver and
        // code goes into post_code.
        param.setReceiver(receiverName);
        param.setReceiver_phone(receiverPhone);
        param.setProvince_id(provinceId);
        param.setCity_id(cityId);
        param.setArea_id(areaId);
        param.setAddress(address);
        param.setPost_code(code);
        return GSON.toJson(param);
    }

    public static String getAddressListParams(String userId) {
        Param param = build();
        param.setUser_id(userId);
        return GSON.toJson(param);
    }

    public static String deleteAddressParams(String userId, String addressId) {
        Param param = build();
        param.setUser_id(userId);
        param.setAddress_id(addressId);
        // Operate type "2" makes this a delete. setDefaultAddressParams sends the same two ids
        // with "1".
        param.setOperate_type("2");
        return GSON.toJson(param);
    }

    public static String getUpdateOrBindPhone(String token, String
            phoneNumber, String code) {
        Param param = build();
        // The phone number, SMS code and caller's token are all copied as given, and the token
        // replaces build's token even when it is null.
        param.setMobile_num(phoneNumber);
        param.setSms_code(code);
        param.setToken(token);
        return GSON.toJson(param);
    }

    public static String setDefaultAddressParams(String userId, String
            addressId) {
        Param param = build();
        param.setUser_id(userId);
        param.setAddress_id(addressId);
        // Same shape as deleteAddressParams, but with operate type "1".
        param.setOperate_type("1");
        return GSON.toJson(param);
    }

    public static String changeUserInfoParams(String userId, String
            nickName, String sex, String ageId, String jobId) {
        Param param = build();
        param.setUser_id(userId);
        param.setNick_name(nickName);
        param.setSex(sex);
        // The age group id is sent as tag_id here, while changeAgeGroupParams sends it as
        // user_tag.
        param.setTag_id(ageId);
        param.setJob_id(jobId);
        return GSON.toJson(param);
    }

    public static String changeNickNameParams(String token, String nickName) {
        Param param = build();
        // The argument named token is written into user_id, as in the other change*Params methods.
        param.setUser_id(token);
        param.setNick_name(nickName);
        return GSON.toJson(param);
    }

    public static String changeSexParams(String token, String sex) {
        Param param = build();
        param.setUser_id(token);
        // Only the exact string 女 maps to "0". Any other value, including null or an empty string,
        // maps to "1".
        param.setSex("女".equals(sex) ? "0" : "1");
        return GSON.toJson(param);
    }

    public static String changeJobParams(String token, String jobName, String
            jobId) {
        Param param = build();
        param.setUser_id(token);
        param.setJob_id(jobId);
        // Sends both the job id and the job name, unlike changeUserInfoParams, which sends only
        // the id.
        param.setJob_name(jobName);
        return GSON.toJson(param);
    }

    public static String changeAgeGroupParams(String token, String
                                                      ageGroupId) {
        Param param = build();
        param.setUser_id(token);
        param.setUser_tag(ageGroupId);
        return GSON.toJson(param);
    }

    public static String getUpdatePassword(String token, String oldPassWord,
                                           String newPassWord) {
        Param param = build();
        // Both passwords are encoded like the login password: the bytes from FhfxUtil.getMD5, then
        // Base64 without newlines. Unlike the login methods, there is no emptiness check here.
        String oldpasswordStr = Base64.encodeToString(FhfxUtil.getMD5
                (oldPassWord), Base64.DEFAULT).replace("\n", "");
        String newPasswordStr = Base64.encodeToString(FhfxUtil.getMD5(newPassWord),
                Base64.DEFAULT).replace("\n", "");
        param.setOld_password(oldpasswordStr);
        param.setFirst_new_password(newPasswordStr);
        // The one new password fills both the first and second new-password fields, so the
        // confirmation always matches.
        param.setSecond_new_password(newPasswordStr);
        param.setUser_id(token);
        return GSON.toJson(param);
    }

    public static String getFollowListParams(String token, String page) {
        Param param = build();
        param.setToken(token);
        // Page size is fixed at 20, and the page number is passed through as the caller's string.
        param.setImei(ANDROID_IMEI);
        param.setPage_num(page);
        param.setPage_limit("20");
        return GSON.toJson(param);
    }

    public static String getIntrgralParams(String token) {
        Param param = build();
        param.setToken(token);
        return GSON.toJson(param);
    }

    public static String getIntrgralListParams(String token, String page) {
        Param param = build();
        param.setToken(token);
        param.setPage_num(page);
        param.setPage_limit("20");
        // Unlike most paged requests, this one sends the no-page-limit flag "0" explicitly
        // alongside the page values.
        param.setNo_page_limit("0");
        return GSON.toJson(param);
    }

    public static String getCouponListParams(String token, String page) {
        Param param = build();
        param.setToken(token);
        param.setPage_num(page);
        // Page size is fixed at 10 and the cached IMEI is added.
        param.setPage_limit("10");
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    public static String getCouponDetailInfoParams(String token, String
            codeId, String couponId) {
        Param param = build();
        param.setToken(token);
        param.setImei(ANDROID_IMEI);
        // Both ids are copied as given. A null id is left out by Gson.
        param.setCode_id(codeId);
        param.setCoupon_id(couponId);
        return GSON.toJson(param);
    }

    public static String getCommentListParams(String token, String page) {
        Param param = build();
        param.setToken(token);
        param.setImei(ANDROID_IMEI);
        param.setPage_num(page);
        param.setPage_limit("20");
        return GSON.toJson(param);
    }

    public static String getPersonMessageListParam(String token, String page,
                                             String pageLimit) {
        Param param = build();
        param.setToken(token);
        // The caller's token and the stored user id are both sent, the latter in user_id. The page
        // limit comes from the caller rather than being fixed.
        param.setPage_num(page);
        param.setImei(ANDROID_IMEI);
        param.setPage_limit(pageLimit);
        param.setUser_id(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    /**
     * 获取个人中心收藏列表参数
     *
     * @param token       用户token
     * @param articleAttr 文章类型
     * @param pageNumber  页码
     * @return json
     */
    public static String getCollectListParams(String token, String
            articleAttr, String pageNumber) {
        // The collect list uses a fixed page size of 20.
        Param param = build();
        param.setToken(token);
        param.setArticle_attr(articleAttr);
        param.setPage_num(pageNumber);
        param.setPage_limit("20");
        return GSON.toJson(param);
    }

    public static String getauthenticationInfoParams(String token) {
        // The same fields as getAuthenticationInfoParams and getAuthenticationListParams: the
        // caller's token and the cached IMEI.
        Param param = build();
        param.setToken(token);
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    public static String getUserOnLineParams(String token, String loginTime,
                                             String outTime) {
        Param param = build();
        param.setToken(token);
        param.setImei(ANDROID_IMEI);
        // The login and logout times are passed through as the caller's strings, with no
        // formatting or checks.
        param.setLogin_time(loginTime);
        param.setOut_time(outTime);
        return GSON.toJson(param);
    }

    public static String getNewsPaperNewParam(String extra) {
        Param param = build();
        // Requests the newspaper by the fixed resource id with the magazine-info flag and no item
        // or page fields.
        param.setResource_id("34231");
        param.setUse_magazine_info("1");
        return GSON.toJson(param);
    }

    /**
     * 提案 栏目参数拼装
     */
    public static String getCPPCCCategoryList() {
        // Module "3" is the one getCPPCCArticleList and getNumberArticleList also send, while
        // getLearnCategoryList uses "4".
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id("3");
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    /**
     * 提案 推荐列表参数拼装
     */
    public static String getCPPCCRecommendList(int pageNum, int pageSize,
                                               String moduleId, String
                                                       classId) {
        // The ints are turned into text by concatenating with an empty string, which gives the
        // same digits as String.valueOf.
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setImei(ANDROID_IMEI);
        param.setPage_num(pageNum + "");
        param.setPage_limit(pageSize + "");
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        return GSON.toJson(param);
    }

    /**
     * 提案 提案人列表参数拼装
     */
    public static String getCPPCCNumberList(int pageNum, int pageSize) {
        // Same as the region filter below, but without the province, city or area.
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setImei(ANDROID_IMEI);
        param.setPage_num(pageNum + "");
        param.setPage_limit(pageSize + "");
        return GSON.toJson(param);
    }

    /**
     * 提案 按照地域筛选提案人列表参数拼装
     */
    public static String getCPPCCNumberListByRegion(int pageNum, int
            pageSize, String provinceId, String cityId, String areaId) {
        // The province, city and area ids are copied as given, so any null id is omitted and that
        // level is left unfiltered in the request.
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setPage_num(pageNum + "");
        param.setPage_limit(pageSize + "");
        param.setProvince_id(provinceId);
        param.setCity_id(cityId);
        param.setArea_id(areaId);
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    /**
     * 学习 栏目参数拼装
     */
    public static String getLearnCategoryList() {
        // Module "4" is shared with getLearnArticleList.
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id("4");
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    /**
     * 提案 文章列表参数拼装
     */
    public static String getCPPCCArticleList(String classId, int pageNumber,
                                             int pageSize) {
        // Only the module id ("3" here, "4" in getLearnArticleList) distinguishes this body from
        // the learn article list.
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id("3");
        param.setClass_id(classId);
        param.setPage_num(pageNumber + "");
        param.setPage_limit(pageSize + "");
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    /**
     * 学习 文章列表参数拼装
     */
    public static String getLearnArticleList(String classId, int pageNumber,
                                             int pageSize) {
        // Same shape as getCPPCCArticleList, but with module "4".
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id("4");
        param.setClass_id(classId);
        param.setPage_num(pageNumber + "");
        param.setPage_limit(pageSize + "");
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    /**
     * 获取小节文章详情
     */
    public static String getArticleInfo(String classId, String articleId,
                                        String moduleId) {
        // Unlike getMemberArticleDetailsInfoParam, the module id comes from the caller instead of
        // being fixed at "1".
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setArticle_id(articleId);
        return GSON.toJson(param);
    }

    /**
     * 获取评论列表
     */
    public static String getArticleCommentList(String articleId, int
            pageNumber, int pageSize) {
        // Three-argument overload of getArticleCommentList. It sends the token and the caller's
        // page size, and no article attribute or user_id.
        Param param = build();
        param.setArticle_id(articleId);
        param.setPage_limit(pageSize + "");
        param.setPage_num(pageNumber + "");
        param.setToken(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    /**
     * 获取地域省级列表
     */
    public static String getRegionList() {
        // Carries only build's fields plus the stored user id as the token.
        Param param = build();
        param.setToken(AppInfoManager.getUserId());
        return GSON.toJson(param);
    }

    /**
     * 新闻相关接口参数
     **/
    public static String getNewsDataParams(String mouduleId, String classId,
                                           int pageNum, int limit, String
            orderType) {
        // Fills the province with "-1" and the start date, end date and IP with empty strings.
        // Because these are non-null, they still appear in the JSON as empty values rather than
        // being omitted.
        return getNewsDataParams(mouduleId, classId, pageNum, limit, orderType
                , "-1", "", "", "");
    }

    public static String getNewsDataParams(String moduleId, String classId,
                                           int pageNum, int limit,
                                           String orderType, String
                                                   provinceId, String
                                                   startDate, String endDate,
                                           String ip) {
        // The only method shown that asks build for version "3". An empty orderType or date is
        // sent as an empty string, not dropped.
        Param param = build("3");
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setImei(ANDROID_IMEI);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(limit));
        param.setOrder_type(orderType);
        param.setProvince_id(provinceId);
        param.setStart_time(startDate);
        param.setEnd_time(endDate);
        param.setIp(ip);
        return GSON.toJson(param);
    }

    public static String getNewsArticleCommentList(String articleId, String
            articleType, String commentType, String classId, int pageNum, int
                                                           pageLimit) {
        Param param = build();
        // The class id is sent only when commentType is "2". For any other type, including null,
        // the caller's article id and type are used and classId is ignored.
        param.setComment_type(commentType);
        if ("2".equals(commentType)) {
            // 说两句的接口，文章ID和文章类型传0
            param.setArticle_id("0");
            param.setArticle_attr("0");
            param.setClass_id(classId);
        } else {
            param.setArticle_id(articleId);
            param.setArticle_attr(articleType);
        }
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageLimit));
        return GSON.toJson(param);
    }

    /***获取新闻视频列表***/
    public static String getNewsVideoListParams(String moduleId, String
            classId, int pageNum, int pageSize) {
        // Paging ints are converted with String.valueOf, so 0 becomes "0" and negative values pass
        // through unchanged.
        Param param = build();
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(pageSize));
        return GSON.toJson(param);
    }

    /***获取视频详情***/
    public static String getVideoArticleDetailParams(String moduleId, String
            classId, String articleId) {
        // Identical in shape to getAudioArticleDetailParams: module, class and article ids plus
        // the cached IMEI.
        Param param = build();
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setArticle_id(articleId);
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    public static String getNumberArticleList(String groupId, int pageNumber,
                                              int pageLimit) {
        // Filters by group id under module "3", with the stored id as the token and the caller's
        // paging.
        Param param = build();
        param.setModule_id("3");
        param.setToken(AppInfoManager.getUserId());
        param.setGroup_id(groupId);
        param.setImei(ANDROID_IMEI);
        param.setPage_num(pageNumber + "");
        param.setPage_limit(pageLimit + "");
        return GSON.toJson(param);
    }

//******************************   音频相关开始    ******************************//

    /**
     * 音频首页数据
     */
    public static String getAudioHomeDataParams(String moduleID) {
        // Module id plus the cached IMEI, with no class or paging fields.
        Param param = build();
        param.setModule_id(moduleID);
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    /**
     * 音频更多
     */
    public static String getAudioMoreParams(String moduleId, String classId,
                                            int pageNum, int size) {
        // Same fields as the four-argument getAudioClassArticleListParams.
        Param param = build();
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(size));
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    /**
     * 分类文章列表
     */
    public static String getAudioClassArticleListParams(String moduleId,
                                                        String classId, int
                                                                pageNum, int
                                                                size) {
        // Field for field the same as getAudioMoreParams.
        Param param = build();
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setPage_num(String.valueOf(pageNum));
        param.setPage_limit(String.valueOf(size));
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    /**
     * 分类文章列表
     */
    public static String getAudioClassArticleListParams(String moduleId,
                                                        String classId) {
        // The two-argument overload replaces paging with the no-page-limit flag "1".
        Param param = build();
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setNo_page_limit("1");
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    /**
     * 音频详情
     */
    public static String getAudioArticleDetailParams(String moduleId, String
            classId, String articleId) {
        // Same fields as getVideoArticleDetailParams.
        Param param = build();
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setArticle_id(articleId);
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

//******************************   音频相关结束  ******************************//

    public static String getAuthenticationListParams(String token) {
        // Same body as getauthenticationInfoParams and getAuthenticationInfoParams.
        Param param = build();
        param.setToken(token);
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    public static String submitAuInfoParams(String token, String answers) {
        Param param = build();
        param.setToken(token);
        param.setImei(ANDROID_IMEI);
        // The answers string is copied as given. Any JSON it contains is sent as one escaped
        // string value, not as nested objects.
        param.setAnswers(answers);
        return GSON.toJson(param);
    }

    public static String getAuthenticationInfoParams(String token) {
        Param param = build();
        param.setToken(token);
        param.setImei(ANDROID_IMEI);
        return GSON.toJson(param);
    }

    public static String submitChangeAuInfoParams(String token, String
            auInfoId, String answers) {
        Param param = build();
        param.setToken(token);
        param.setImei(ANDROID_IMEI);
        // The id of the existing record goes into validate_id, which is what separates this from
        // submitAuInfoParams.
        param.setValidate_id(auInfoId);
        param.setAnswers(answers);
        return GSON.toJson(param);
    }

    public static String getResetPasswordParams(String userName, String
            smsCode, String newPassWord) {
        Param param = build();
        param.setMobile_num(userName);
        param.setSms_code(smsCode);
        // The new password is encoded twice in the same way, so the password and its confirmation
        // are always equal, as in getUpdatePassword.
        String password = Base64.encodeToString(FhfxUtil.getMD5(newPassWord),
                Base64.DEFAULT).replace("\n", "");
        String confirmPw = Base64.encodeToString(FhfxUtil.getMD5(newPassWord),
                Base64.DEFAULT).replace("\n", "");
        param.setFirst_new_password(password);
        param.setSecond_new_password(confirmPw);
        return GSON.toJson(param);
    }

    public static String getOtherWayLoginParams(String userType, String
            unionId, String nickName, String sex, String image) {
        Param param = build();
        param.setImei(ANDROID_IMEI);
        param.setUser_type(userType);
        param.setUnionid(unionId);
        if (!TextUtils.isEmpty(nickName)) {
            // The nickname's bytes, in the platform default charset, are Base64-encoded without
            // newlines. A null or empty nickname sends no nickname field.
            param.setNick_name(Base64.encodeToString(nickName.getBytes(),
                    Base64.DEFAULT).replace("\n", ""));
        }
        // The sex and image URL are copied as given, with no mapping like the one in
        // changeSexParams.
        param.setSex(sex);
        param.setHeadimgurl(image);
        return GSON.toJson(param);
    }

    public static String checkResourcesEnabledParams(String moduleId, String
            classId, String articleAttr, String articleId) {
        Param param = build();
        // The module, class, attribute and article ids are copied as given, together with the
        // cached IMEI.
        param.setImei(ANDROID_IMEI);
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setArticle_attr(articleAttr);
        param.setArticle_id(articleId);
        return GSON.toJson(param);
    }

    public static String sendOnceReadParams(OnceReadParams params) {
        Param param = build();
        param.setImei(ANDROID_IMEI);
        // params must not be null. The item, module, class and attribute ids are copied only when
        // non-empty, so empty ones are left out.
        if (!TextUtils.isEmpty(params.getItemId())) {
            param.setItem_id(params.getItemId());
        }
        if (!TextUtils.isEmpty(params.getModuleId())) {
            param.setModule_id(params.getModuleId());
        }
        if (!TextUtils.isEmpty(params.getClassId())) {
            param.setClass_id(params.getClassId());
        }
        if (!TextUtils.isEmpty(params.getArticleAttr())) {
            param.setArticle_attr(params.getArticleAttr());
        }
        // The article id and entry and exit times are copied unconditionally. Null values are
        // omitted by Gson, while empty strings are sent as they are.
        param.setArticle_id(params.getArticleId());
        param.setEntry_time(params.getEntryTime());
        param.setOut_time(params.getOutTime());
        return GSON.toJson(param);
    }

/******************************   直播相关开始    ******************************/

    /**
     * 获取频道视频列表
     *
     * @param moduleId 模块ID
     * @param classId  分类ID
     */
    public static String getLiveVideoListParams(String moduleId, String
            classId, int page, int size) {
        Param param = build("2"); //视频传2
        // The cached IMEI, the channel ids and paging converted from ints.
        param.setImei(ANDROID_IMEI);
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setPage_num(String.valueOf(page));
        param.setPage_limit(String.valueOf(size));
        return GSON.toJson(param);
    }

    /**
     * 获取频道状态
     */
    public static String getLiveVideoStateParams(String moduleId, String
            classId, String articleId) {
        Param param = build("2"); //视频传2
        // Asks about a single article's channel state with the cached IMEI.
        param.setImei(ANDROID_IMEI);
        param.setModule_id(moduleId);
        param.setClass_id(classId);
        param.setArticle_id(articleId);
        return GSON.toJson(param);
    }

    /**
     * 第三方验证
     */
    public static String getTencentCheckParams(String randStr, String
            ticket) {
        // The random string and ticket from the verification step are passed through unchanged
        // under version "2".
        Param param = build("2");
        param.setRandstr(randStr);
        param.setTicket(ticket);
        return GSON.toJson(param);
    }
}
