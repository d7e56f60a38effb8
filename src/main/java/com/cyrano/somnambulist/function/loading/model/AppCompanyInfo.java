package com.cyrano.somnambulist.function.loading.model;

/**
 * 应用及出版单位信息（全局配置 app_company_info）
 */
public class AppCompanyInfo {

    private String app_name;
    private String email;
    private String icon;
    private String mobile;
    private String version_num;
    private String website;
    private String weChat;
    private String weibo;
    private String description;
    private String user_agreement;
    private String address;
    private String linkman;
    private String help_url;
    private String qrcode;
    private String avatar_url;
    private String opinion_url;
    private String banner_image;
    private String geetest_init_url;
    private String geetest_verify;
    private String tencent_captcha_url;
    private String selected_color_value;
    private String is_dark;
    private String default_icon;
    private String selected_icon;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getHelp_url() {
        return help_url;
    }

    public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getOpinion_url() {
        return opinion_url;
    }

    public void setOpinion_url(String opinion_url) {
        this.opinion_url = opinion_url;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getGeetest_init_url() {
        return geetest_init_url;
    }

    public void setGeetest_init_url(String geetest_init_url) {
        this.geetest_init_url = geetest_init_url;
    }

    public String getGeetest_verify() {
        return geetest_verify;
    }

    public void setGeetest_verify(String geetest_verify) {
        this.geetest_verify = geetest_verify;
    }

    public String getTencent_captcha_url() {
        return tencent_captcha_url;
    }

    public void setTencent_captcha_url(String tencent_captcha_url) {
        this.tencent_captcha_url = tencent_captcha_url;
    }

    public String getSelected_color_value() {
        return selected_color_value;
    }

    public void setSelected_color_value(String selected_color_value) {
        this.selected_color_value = selected_color_value;
    }

    public String getIs_dark() {
        return is_dark;
    }

    public void setIs_dark(String is_dark) {
        this.is_dark = is_dark;
    }

    public String getDefault_icon() {
        return default_icon;
    }

    public void setDefault_icon(String default_icon) {
        this.default_icon = default_icon;
    }

    public String getSelected_icon() {
        return selected_icon;
    }

    public void setSelected_icon(String selected_icon) {
        this.selected_icon = selected_icon;
    }
}
