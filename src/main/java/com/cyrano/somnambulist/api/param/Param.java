/*
 * Collects the request parameters sent to the API into one mutable bean. Almost every field is a
 * String; is_new is an int. Each field is read and written through a plain getter and setter with
 * no checks or conversion. A caller creates an instance, sets only the fields a given request
 * needs and leaves the rest at their defaults, which is null for the strings and 0 for is_new. The
 * user id accessors break the one-field-per-pair pattern: getUser_id and setUser_id go to the
 * token field, while set_old_User_id and get_old_User_id go to the user_id field. Several
 * look-alike fields hold separate values, such as token and TOKEN, page_num and page_number, or
 * addr_id and address_id. The class has no synchronization, so an instance filled on one thread
 * and read on another needs ordering from outside.
 */
package com.cyrano.somnambulist.api.param;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 统一基础Param
 */
public class Param {
    /**
     * Static hook of the ChangeQuickRedirect type from the imported robust library. Because it is
     * static and public, it is one value shared by every Param instance and is assigned from
     * outside. No method in this class reads or writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //请求参数 基础
    private String start_time;//开始时间
    /**
     * Times are stored as the given text. Nothing here parses them or checks that end_time comes
     * after start_time, so an empty or reversed range reaches the caller unchanged.
     */
    private String end_time;//结束时间
    private String platform;//平台类型
    /**
     * Holds the old-style id only. It is written by set_old_User_id and read by get_old_User_id;
     * setUser_id and getUser_id never touch it.
     */
    private String user_id;//旧版用户标识
    private String user_name;//用户名
    /**
     * Stored exactly as passed in, with no hashing or trimming in this class. old_password,
     * first_new_password and second_new_password are separate fields, and this one does not change
     * when they do.
     */
    private String password;//密码
    private String device_code;//设备标识
    private String login_type;//登录方式
    private String login_time;//登录时间
    private String out_time;//退出登录时间
    private String imei;//手机IMEI码

    private String display_standard;//手持设备端显示标准
    private String app_platform;//app平台
    private String app_type;//app类型
    /**
     * Independent of mobile and phone further down. Setting mobile_num leaves both of them null
     * unless they are set on their own.
     */
    private String mobile_num;
    private String content;//内容
    private String qrcode;//二维码标识
    /**
     * The one primitive field, so it cannot be null. An instance where setIs_new was never called
     * reports 0, the same as an explicit setIs_new(0).
     */
    private int is_new;

    private String use_type;

    /**
     * Differs from the lower-case token field only by case. Java treats them as two fields,
     * reached by getTOKEN/setTOKEN and getToken/setToken, so a value put in one is not seen
     * through the other.
     */
    private String TOKEN;//用户 TOKEN
    private String validate_id;
    private String page_id;//页面ID

    private String v_id;
    private String style;//样式
    private String property_values;//属性值
    private String live_id;//直播标识
    private String list_type;//列表显示样式
    /**
     * Separate from page_number. For example, setPage_num("2") leaves getPage_number() returning
     * null.
     */
    private String page_num;//页码
    private String page_limit;//每页数量

    private String comment_type;//评论类型
    private String type_id;
    private String tag_id;//标签标识
    /**
     * Distinct from address_id; a request that sets one of them leaves the other null.
     */
    private String addr_id;//收货地址ID

    /**
     * A second page field beside page_num. The two are never copied into each other, so code that
     * reads one must be paired with code that sets that same one.
     */
    private String page_number;

    private String comment_id;
    private String id;
    private String unionid;

    private String user_type;//用户来源
    private String sex;//性别

    private String resource_type;
    private String manage_id;
    private String is_rank;//是否需要排名
    private String vote_id;//投票ID

    /**
     * activity_id and act_id below carry the same note but are two fields. Each has its own
     * accessor pair, and they are not kept in step.
     */
    private String activity_id;//活动ID
    private String goods_num;//商品数量
    private String order_type;//订单类型
    private String name;
    private String act_id;//活动ID
    private String coupon_id;//优惠券ID
    private String code_id;
    private String activity_type;//活动类型
    private String real_name;//真实姓名
    private String mobile;//手机号
    /**
     * The id fields province_id, city_id and area_id are separate from the plain province, city
     * and area fields. No method here derives one from the other.
     */
    private String province_id;//省份ID
    private String city_id;//城市ID
    private String area_id;//区域ID
    private String address;//地址
    private String answers;

    private String is_all_search;
    private String category_id;
    private String info;//提交信息

    private String sort;//排序方式
    /**
     * Like the other paging values, this is text; the class does not check that it is numeric.
     */
    private String last_id;//上一条数据id
    private String code;
    private String ticket;
    private String randstr;

    private String ip;//用户的ip

    private String article_type;//文章类型
    private String action_type;

    private String mobile_brand;//手机品牌
    private String mobile_models;//手机型号
    private String mobile_version;

    private String zone_id;//板块ID
    private String support_type;//赞类型
    private String support_level;
    private String zone_article_id;//主帖ID

    private String group_id;//数据分组ID
    private String type;//类型
    private String magazine_id;

    /**
     * Flags such as use_https, is_rank and is_add are strings rather than booleans. The class
     * accepts any text and leaves its meaning to whatever reads it.
     */
    private String use_https;//HTTPS协议标识

    private String order_id;//订单ID

    private String ad_position_id;
    /**
     * The second address id field. Its accessors getAddress_id and setAddress_id never read or
     * write addr_id.
     */
    private String address_id;
    private String app_key;
    private String area;
    private String article_attr;
    private String article_id;
    private String articleclass_type;
    private String birthcity;
    private String birthprovince;
    private String birthstreet;
    private String birthzone;
    private String city;
    private String class_id;
    private String column_id;
    private String com_id;
    private String consignee;
    private String corporation;
    private String cover_format;
    private String department;
    private String display_position;
    private String entry_time;
    /**
     * first_new_password and second_new_password are stored independently; nothing in this class
     * compares them.
     */
    private String first_new_password;
    private String follow_type;
    private String goods_id;
    private String has_article;
    private String headimgurl;
    private String http_file_name;
    private String identify_key;
    private String interface_version;
    private String is_add;
    private String is_usable;
    private String item_date;
    private String item_id;
    private String item_month;
    private String item_year;
    private String job_id;
    private String job_name;
    private String keyword;
    private String magazine_article_id;
    private String meeting_id;
    private String message_id;
    private String module_id;
    private String need_second_authentication;
    private String nick_name;
    /**
     * Kept apart from page_limit. Setting both is allowed, and the class does not decide which one
     * wins.
     */
    private String no_page_limit;
    private String old_password;
    private String operate_id;
    private String operate_type;
    private String phone;
    private String post_code;
    private String province;
    private String receiver;
    private String receiver_phone;
    private String resource_id;
    private String second_new_password;
    private String sms_code;
    private String title;
    /**
     * Backing field for two accessor pairs, getToken/setToken and getUser_id/setUser_id. Whichever
     * setter ran last decides what both getters return.
     */
    private String token;
    private String total_num;
    private String use_all_page;
    private String use_article;
    private String use_magazine_info;
    private String use_pdf_path;
    private String use_subitem_num;
    private String user_tag;
    private String version;
    /**
     * version, version_num and interface_version are three independent strings; setting one does
     * not fill the others.
     */
    private String version_num;

    public String getIp() {
        return ip;
    }

    /**
     * Like every setter in the class, this stores the argument as is: null clears the field and an
     * empty string is kept as empty, with no validation.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getRandstr() {
        return randstr;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public String getMobile_version() {
        return mobile_version;
    }

    public void setMobile_version(String mobile_version) {
        this.mobile_version = mobile_version;
    }

    public String getMobile_brand() {
        return mobile_brand;
    }

    public void setMobile_brand(String mobile_brand) {
        this.mobile_brand = mobile_brand;
    }

    public String getMobile_models() {
        return mobile_models;
    }

    public void setMobile_models(String mobile_models) {
        this.mobile_models = mobile_models;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getValidate_id() {
        return validate_id;
    }

    public void setValidate_id(String validate_id) {
        this.validate_id = validate_id;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getIs_all_search() {
        return is_all_search;
    }

    public void setIs_all_search(String is_all_search) {
        this.is_all_search = is_all_search;
    }

    public String getComment_type() {
        return comment_type;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticle_attr() {
        return article_attr;
    }

    public void setArticle_attr(String article_attr) {
        this.article_attr = article_attr;
    }

    public String getCom_id() {
        return com_id;
    }

    public void setCom_id(String com_id) {
        this.com_id = com_id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    /**
     * Reads province_id only; getProvince further down returns a different field.
     */
    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getInterface_version() {
        return interface_version;
    }

    public void setInterface_version(String interface_version) {
        this.interface_version = interface_version;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    /**
     * Returns the old password exactly as set. Its setter is declared after the version_num pair,
     * but declaration order has no effect on behaviour.
     */
    public String getOld_password() {
        return old_password;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    /**
     * Returns the shared token field, which may have been set through setUser_id instead of
     * setToken.
     */
    public String getToken() {
        return token;
    }

    /**
     * Also changes what getUser_id returns, because both pairs use the same field. For example,
     * setUser_id("a") then setToken("b") makes getUser_id() return "b".
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getManage_id() {
        return manage_id;
    }

    public void setManage_id(String manage_id) {
        this.manage_id = manage_id;
    }

    public String getIs_rank() {
        return is_rank;
    }

    public void setIs_rank(String is_rank) {
        this.is_rank = is_rank;
    }

    public String getVote_id() {
        return vote_id;
    }

    public void setVote_id(String vote_id) {
        this.vote_id = vote_id;
    }

    /**
     * Returns activity_id; a value passed to setAct_id is not visible here.
     */
    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns act_id, independent of setActivity_id.
     */
    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    /**
     * Reads the upper-case TOKEN field, not the token field behind getToken and getUser_id.
     */
    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public String getZone_article_id() {
        return zone_article_id;
    }

    public void setZone_article_id(String zone_article_id) {
        this.zone_article_id = zone_article_id;
    }

    public String getSupport_level() {
        return support_level;
    }

    public void setSupport_level(String support_level) {
        this.support_level = support_level;
    }

    public String getSupport_type() {
        return support_type;
    }

    public void setSupport_type(String support_type) {
        this.support_type = support_type;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Returns 0 when the value was never set, because the int field starts at 0.
     */
    public int getIs_new() {
        return is_new;
    }

    /**
     * Takes a primitive int, so callers cannot pass null to clear it; resetting means passing a
     * value such as 0.
     */
    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getNeed_second_authentication() {
        return need_second_authentication;
    }

    public void setNeed_second_authentication(String need_second_authentication) {
        this.need_second_authentication = need_second_authentication;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getLast_id() {
        return last_id;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getProperty_values() {
        return property_values;
    }

    public void setProperty_values(String property_values) {
        this.property_values = property_values;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public String getList_type() {
        return list_type;
    }

    public void setList_type(String list_type) {
        this.list_type = list_type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getUse_type() {
        return use_type;
    }

    public void setUse_type(String use_type) {
        this.use_type = use_type;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /**
     * Reads mobile, which is unrelated to mobile_num and phone even though all three hold text of
     * the same kind.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthprovince() {
        return birthprovince;
    }

    public void setBirthprovince(String birthprovince) {
        this.birthprovince = birthprovince;
    }

    public String getBirthcity() {
        return birthcity;
    }

    public void setBirthcity(String birthcity) {
        this.birthcity = birthcity;
    }

    public String getBirthzone() {
        return birthzone;
    }

    public void setBirthzone(String birthzone) {
        this.birthzone = birthzone;
    }

    public String getBirthstreet() {
        return birthstreet;
    }

    public void setBirthstreet(String birthstreet) {
        this.birthstreet = birthstreet;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getArticleclass_type() {
        return articleclass_type;
    }

    public void setArticleclass_type(String articleclass_type) {
        this.articleclass_type = articleclass_type;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    /**
     * article_id, zone_article_id and magazine_article_id are three separate ids; this getter
     * returns only the first.
     */
    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    /**
     * Reads addr_id only; address_id has its own getter further down.
     */
    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getOperate_type() {
        return operate_type;
    }

    public void setOperate_type(String operate_type) {
        this.operate_type = operate_type;
    }

    /**
     * Returns the plain province text, which is not filled in from province_id.
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOperate_id() {
        return operate_id;
    }

    public void setOperate_id(String operate_id) {
        this.operate_id = operate_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getUser_tag() {
        return user_tag;
    }

    public void setUser_tag(String user_tag) {
        this.user_tag = user_tag;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getItem_year() {
        return item_year;
    }

    public void setItem_year(String item_year) {
        this.item_year = item_year;
    }

    public String getItem_month() {
        return item_month;
    }

    public void setItem_month(String item_month) {
        this.item_month = item_month;
    }

    public String getItem_date() {
        return item_date;
    }

    public void setItem_date(String item_date) {
        this.item_date = item_date;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    /**
     * Returns resource_id, which is stored independently of resource_type; the class does not
     * require one when the other is set.
     */
    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    /**
     * Returns the first new password as set. The check that it matches getSecond_new_password, if
     * any, happens outside this class.
     */
    public String getFirst_new_password() {
        return first_new_password;
    }

    public void setFirst_new_password(String first_new_password) {
        this.first_new_password = first_new_password;
    }

    /**
     * Returns the second new password, which is stored independently of the first.
     */
    public String getSecond_new_password() {
        return second_new_password;
    }

    public void setSecond_new_password(String second_new_password) {
        this.second_new_password = second_new_password;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getMobile_num() {
        return mobile_num;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }

    public String getApp_platform() {
        return app_platform;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public String getDisplay_standard() {
        return display_standard;
    }

    public void setDisplay_standard(String display_standard) {
        this.display_standard = display_standard;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getDevice_code() {
        return device_code;
    }

    public void setDevice_code(String device_code) {
        this.device_code = device_code;
    }

    /**
     * Returns the stored password unchanged, or null if it was never set.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * app_key and identify_key are plain strings kept as given; nothing here derives or checks
     * them.
     */
    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getIdentify_key() {
        return identify_key;
    }

    public void setIdentify_key(String identify_key) {
        this.identify_key = identify_key;
    }

    public String getCover_format() {
        return cover_format;
    }

    public void setCover_format(String cover_format) {
        this.cover_format = cover_format;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    /**
     * Reads page_num; getPage_number at the end of the class reads a different field.
     */
    public String getPage_num() {
        return page_num;
    }

    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

    public String getPage_limit() {
        return page_limit;
    }

    public void setPage_limit(String page_limit) {
        this.page_limit = page_limit;
    }

    public String getDisplay_position() {
        return display_position;
    }

    public void setDisplay_position(String display_position) {
        this.display_position = display_position;
    }

    public String getHas_article() {
        return has_article;
    }

    public void setHas_article(String has_article) {
        this.has_article = has_article;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getUse_subitem_num() {
        return use_subitem_num;
    }

    public void setUse_subitem_num(String use_subitem_num) {
        this.use_subitem_num = use_subitem_num;
    }

    public String getUse_article() {
        return use_article;
    }

    public void setUse_article(String use_article) {
        this.use_article = use_article;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    /**
     * Returns the stored text only; the class does not combine it with page_limit.
     */
    public String getNo_page_limit() {
        return no_page_limit;
    }

    public void setNo_page_limit(String no_page_limit) {
        this.no_page_limit = no_page_limit;
    }

    public String getUse_magazine_info() {
        return use_magazine_info;
    }

    public void setUse_magazine_info(String use_magazine_info) {
        this.use_magazine_info = use_magazine_info;
    }

    public String getMagazine_id() {
        return magazine_id;
    }

    public void setMagazine_id(String magazine_id) {
        this.magazine_id = magazine_id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    // user_id 的读写实际映射到 token 字段
    public String getUser_id() {
        // Trace: setUser_id("abc") stores into token, so this returns "abc" and getToken() also
        // returns "abc", while get_old_User_id() stays null.
        return token;
    }

    /**
     * Overwrites token, replacing any value set earlier through setToken; the user_id field is
     * left untouched.
     */
    public void setUser_id(String token) {
        this.token = token;
    }

    /**
     * The only setter that writes the user_id field, since setUser_id writes token instead.
     */
    public void set_old_User_id(String _old_User_id) {
        this.user_id = _old_User_id;
    }

    /**
     * Returns the user_id field, which stays null until set_old_User_id is called, no matter how
     * often setUser_id runs.
     */
    public String get_old_User_id() {
        return user_id;
    }

    public String getUse_https() {
        return use_https;
    }

    public void setUse_https(String use_https) {
        this.use_https = use_https;
    }

    public String getUse_all_page() {
        return use_all_page;
    }

    public void setUse_all_page(String use_all_page) {
        this.use_all_page = use_all_page;
    }

    /**
     * Kept as passed in, with no format or length check on the device identifier here.
     */
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAd_position_id() {
        return ad_position_id;
    }

    public void setAd_position_id(String ad_position_id) {
        this.ad_position_id = ad_position_id;
    }

    public String getUse_pdf_path() {
        return use_pdf_path;
    }

    public void setUse_pdf_path(String use_pdf_path) {
        this.use_pdf_path = use_pdf_path;
    }

    /**
     * Reads magazine_article_id, which is separate from magazine_id; setting one leaves the other
     * as it was.
     */
    public String getMagazine_article_id() {
        return magazine_article_id;
    }

    public void setMagazine_article_id(String magazine_article_id) {
        this.magazine_article_id = magazine_article_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getIs_add() {
        return is_add;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    public String getIs_usable() {
        return is_usable;
    }

    public void setIs_usable(String is_usable) {
        this.is_usable = is_usable;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    /**
     * order_id is separate from order_type; both are plain strings set independently.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getHttp_file_name() {
        return http_file_name;
    }

    public void setHttp_file_name(String http_file_name) {
        this.http_file_name = http_file_name;
    }

    /**
     * Reads page_number, which setPage_num does not fill; see page_num near the top.
     */
    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }
}
