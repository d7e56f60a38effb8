/*
 * Holds a member's profile and account state as delivered in a login reply: verification details,
 * personal fields, purchase ids, a run of status values and a token. Every field except
 * verify_info is a String, including dates, ids and statuses, so callers compare or parse text
 * rather than numbers. The constructor sets all fields together, and setters can later change them
 * one at a time. toString lists every field and can be replaced by a loaded patch.
 */
package com.cyrano.somnambulist.function.login.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MemberInfo {

    /**
     * verify_info is the only nested object. toString prints it through its own toString, without
     * quotes.
     */
    private VerifyInfoBean verify_info;
    /**
     * sex and user_sex are separate fields, as are job and user_job_id, and validate_status and
     * user_validate_status. Setting one of a pair leaves the other unchanged.
     */
    private String sex;
    private String birthdate;
    private String job;
    private String user_name;
    private String avatar;
    private String mobile;
    /**
     * card_timestamp stays as text; this class never converts it to a time value.
     */
    private String card_timestamp;
    /**
     * buy_item_id and buy_package_id are ids kept as Strings, so "07" and "7" are different values
     * to any comparison.
     */
    private String buy_item_id;
    private String buy_package_id;
    /**
     * The status fields from psbc_status to issue_status, plus self_resource_status and
     * validate_status, are plain Strings. The class gives no set of allowed values and does no
     * checking.
     */
    private String psbc_status;
    private String login_status;
    private String journal_status;
    private String issue_status;
    private String token;
    private String self_resource_status;
    private String nick_name;
    private String validate_status;
    private String user_group;
    private String user_sex;
    private String user_tag_id;
    private String user_job_id;
    private String user_validate_status;


    /**
     * Static hook shared by every instance. toString passes it to PatchProxy to find out whether a
     * patch replaces that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Takes all 23 values in field order and stores each one as given, with no null checks,
     * trimming or copying. Twenty-two of the parameters are Strings, so swapping two of them still
     * compiles. Arguments must therefore follow this exact order.
     */
    public MemberInfo(VerifyInfoBean verify_info, String sex, String birthdate, String job, String user_name,
                      String avatar, String mobile, String card_timestamp, String buy_item_id, String buy_package_id,
                      String psbc_status, String login_status, String journal_status, String issue_status,
                      String token, String self_resource_status, String nick_name, String validate_status,
                      String user_group, String user_sex, String user_tag_id, String user_job_id,
                      String user_validate_status) {
        this.verify_info = verify_info;
        this.sex = sex;
        this.birthdate = birthdate;
        this.job = job;
        this.user_name = user_name;
        this.avatar = avatar;
        this.mobile = mobile;
        this.card_timestamp = card_timestamp;
        this.buy_item_id = buy_item_id;
        this.buy_package_id = buy_package_id;
        this.psbc_status = psbc_status;
        this.login_status = login_status;
        this.journal_status = journal_status;
        this.issue_status = issue_status;
        this.token = token;
        this.self_resource_status = self_resource_status;
        this.nick_name = nick_name;
        this.validate_status = validate_status;
        this.user_group = user_group;
        this.user_sex = user_sex;
        this.user_tag_id = user_tag_id;
        this.user_job_id = user_job_id;
        this.user_validate_status = user_validate_status;
    }
    /**
     * The accessors below are plain field reads and writes named after the snake_case fields. None
     * of them validates or converts its value.
     */
    public VerifyInfoBean getVerify_info() {
        return verify_info;
    }

    public void setVerify_info(VerifyInfoBean verify_info) {
        this.verify_info = verify_info;
    }

    /**
     * user_group, user_sex, user_tag_id and user_job_id are declared late in the field list, but
     * their accessors come first. The order of accessors does not matter; only the constructor's
     * parameter order does.
     */
    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_tag_id() {
        return user_tag_id;
    }

    public void setUser_tag_id(String user_tag_id) {
        this.user_tag_id = user_tag_id;
    }

    public String getUser_job_id() {
        return user_job_id;
    }

    public void setUser_job_id(String user_job_id) {
        this.user_job_id = user_job_id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCard_timestamp() {
        return card_timestamp;
    }

    public void setCard_timestamp(String card_timestamp) {
        this.card_timestamp = card_timestamp;
    }

    public String getBuy_item_id() {
        return buy_item_id;
    }

    public void setBuy_item_id(String buy_item_id) {
        this.buy_item_id = buy_item_id;
    }

    public String getBuy_package_id() {
        return buy_package_id;
    }

    public void setBuy_package_id(String buy_package_id) {
        this.buy_package_id = buy_package_id;
    }

    public String getPsbc_status() {
        return psbc_status;
    }

    public void setPsbc_status(String psbc_status) {
        this.psbc_status = psbc_status;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public String getJournal_status() {
        return journal_status;
    }

    public void setJournal_status(String journal_status) {
        this.journal_status = journal_status;
    }

    public String getIssue_status() {
        return issue_status;
    }

    public void setIssue_status(String issue_status) {
        this.issue_status = issue_status;
    }

    /**
     * The token is returned exactly as stored. Replacing it with setToken changes only this
     * instance.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSelf_resource_status() {
        return self_resource_status;
    }

    public void setSelf_resource_status(String self_resource_status) {
        this.self_resource_status = self_resource_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getValidate_status() {
        return validate_status;
    }

    public void setValidate_status(String validate_status) {
        this.validate_status = validate_status;
    }

    public String getUser_validate_status() {
        return user_validate_status;
    }

    public void setUser_validate_status(String user_validate_status) {
        this.user_validate_status = user_validate_status;
    }

    /**
     * When a loaded patch supports toString, its string is returned instead. Otherwise every field
     * is listed in declaration order, with String fields in single quotes and verify_info bare. A
     * null String prints as sex='null', so the output cannot tell a null apart from the literal
     * word.
     */
    @Override
    public String toString() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 644, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "MemberInfo{" +
                "verify_info=" + verify_info +
                ", sex='" + sex + '\'' +
                ", birthdate='" + birthdate + '\'' +
                ", job='" + job + '\'' +
                ", user_name='" + user_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", mobile='" + mobile + '\'' +
                ", card_timestamp='" + card_timestamp + '\'' +
                ", buy_item_id='" + buy_item_id + '\'' +
                ", buy_package_id='" + buy_package_id + '\'' +
                ", psbc_status='" + psbc_status + '\'' +
                ", login_status='" + login_status + '\'' +
                ", journal_status='" + journal_status + '\'' +
                ", issue_status='" + issue_status + '\'' +
                ", token='" + token + '\'' +
                ", self_resource_status='" + self_resource_status + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", validate_status='" + validate_status + '\'' +
                ", user_group='" + user_group + '\'' +
                ", user_sex='" + user_sex + '\'' +
                ", user_tag_id='" + user_tag_id + '\'' +
                ", user_job_id='" + user_job_id + '\'' +
                ", user_validate_status='" + user_validate_status + '\'' +
                '}';
    }
}
