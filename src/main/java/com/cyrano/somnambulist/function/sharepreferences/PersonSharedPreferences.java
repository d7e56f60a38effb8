/*
 * Persists the signed-in user's profile, verification details, recent search keywords, login
 * flags, dialog text and arbitrary typed values in one private SharedPreferences file, and reads
 * them back with "" or a caller's default when a key is absent. Every method first passes the call
 * to PatchProxy with its own number; when the result says isSupported, the method returns that
 * result and skips its body. saveMemberInfo and cleanMemberInfo write whole sets of profile keys
 * that the single-field setters and getters also use, so several methods share each key string.
 * Keyword and list values are stored as JSON text through Gson.
 */
package com.cyrano.somnambulist.function.sharepreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.function.login.model.MemberInfo;
import com.cyrano.somnambulist.function.login.model.VerifyInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PersonSharedPreferences {

    public static final String AUTHENTICATION_INFO = "AuthenticationInfoBean";
    public static final String MY_NEWS_CLASS = "myNewsClassData";
    /**
     * Static, so every instance consults the same hook in each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private SharedPreferences personPreferences;
    /**
     * Holds the whole search history as one JSON array string, newest keyword at index 0.
     */
    private final String searchKeywordKey = "keywordOfSearch";
    private final int MAX_SAVE = 10;//搜索词条最大数量

    public static final String KEY_PROVINCE_HIS = "provinceHistory";
    /**
     * Same text as the literal "user_validate_status" used by saveMemberInfo, getMemberInfo,
     * cleanMemberInfo, getCSUserValidateStatus and getUserValidateStatus, so all of them address
     * one entry.
     */
    private final String ValidateStatusKey = "user_validate_status";//用户验证状态

    /**
     * Using the application context keeps no Activity reachable through this object; within a
     * process getSharedPreferences returns one shared instance per name, so every
     * PersonSharedPreferences reads and writes the same "person" store.
     */
    public PersonSharedPreferences(Context context) {
        personPreferences = context.getApplicationContext().
                getSharedPreferences("person", Context.MODE_PRIVATE);
    }

    /**
     *保存用户验证信息
     * @param bean
     */
    public void saveVerifyInfo(VerifyInfoBean bean) {
        // When PatchProxy reports isSupported, the redirected call replaces this body and nothing
        // is stored; otherwise a null bean throws NullPointerException at bean.getStatus(), before
        // any key is written.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 708, new Class[]{VerifyInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }
        //保存用户验证状态
        saveUserValidateStatus(bean.getStatus());
        // The "verfify_" prefix must keep this exact spelling, because getMemberInfo,
        // clearVerifyInfo and getVerifyName read the same keys; Android treats putString with a
        // null value as a removal, so null bean fields read back as "".
        personPreferences.edit().putString("verfify_real_name", bean.getReal_name()).putString("verfify_avatar", bean.getAvatar()).putString("verfify_status", bean.getStatus()).putString("verfify_nick_name", bean.getNick_name()).putString("verfify_idcard", bean.getIdcard()).putString("verfify_birthprovince", bean.getBirthprovince()).putString("verfify_birthcity", bean.getBirthcity()).putString("verfify_birthzone", bean.getBirthzone()).putString("verfify_birthstreet", bean.getBirthstreet()).apply();
    }

    /**
     * Only called from cleanMemberInfo; it writes "" instead of removing keys, which every reader
     * of these keys treats the same as absent because they all default to "".
     */
    private void clearVerifyInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        personPreferences.edit().putString("verfify_real_name", "").putString("verfify_avatar", "").putString("verfify_status", "").putString("verfify_nick_name", "").putString("verfify_idcard", "").putString("verfify_birthprovince", "").putString("verfify_birthcity", "").putString("verfify_birthzone", "").putString("verfify_birthstreet", "").apply();
    }

    /**
     *保存用户基本信息
     * @param bean
     */
    public void saveMemberInfo(MemberInfo bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 710, new Class[]{MemberInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // All twenty profile fields go into one editor and land together on apply(), which updates
        // memory at once and writes to disk in the background; userGroup and validate_status are
        // not written here, so they keep whatever earlier calls stored.
        personPreferences.edit().putString("sex", bean.getSex()).putString("user_sex", bean.getUser_sex()).putString("birthdate", bean.getBirthdate()).putString("job", bean.getJob()).putString("user_name", bean.getUser_name()).putString("mobile", bean.getMobile()).putString("avatar", bean.getAvatar()).putString("user_tag_id", bean.getUser_tag_id()).putString("user_job_id", bean.getUser_job_id()).putString("card_timestamp", bean.getCard_timestamp()).putString("buy_item_id", bean.getBuy_item_id()).putString("buy_package_id", bean.getBuy_package_id()).putString("psbc_status", bean.getPsbc_status()).putString("login_status", bean.getLogin_status()).putString("journal_status", bean.getJournal_status()).putString("issue_status", bean.getIssue_status()).putString("token", bean.getToken()).putString("self_resource_status", bean.getSelf_resource_status()).putString("nick_name", bean.getNick_name()).putString("user_validate_status", bean.getUser_validate_status()).apply();
        // saveVerifyInfo runs after the bulk write and stores its own status under
        // user_validate_status, overwriting the value just taken from
        // bean.getUser_validate_status(); for example a member status "1" with a verify status "2"
        // leaves "2" stored.
        if (bean.getVerify_info() != null) {
            VerifyInfoBean verify_info = bean.getVerify_info();
            if (verify_info != null) {
                saveVerifyInfo(verify_info);
            }
        }
    }

    public MemberInfo getMemberInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 711, new Class[0], MemberInfo.class);
        if (result.isSupported) {
            return (MemberInfo) result.result;
        }
        // Each absent key comes back as "", so a fresh install yields a MemberInfo whose fields
        // are all empty strings.
        String sex = personPreferences.getString("sex", "");
        String birth_date = personPreferences.getString("birthdate", "");
        String job = personPreferences.getString("job", "");
        String user_sex = personPreferences.getString("user_sex", "");
        String user_tag_id = personPreferences.getString("user_tag_id", "");
        String user_job_id = personPreferences.getString("user_job_id", "");
        // userGroup is filled only by saveUserGroupInfo, not by saveMemberInfo.
        String userGroup = personPreferences.getString("userGroup", "");
        String user_name = personPreferences.getString("user_name", "");
        String avatar = personPreferences.getString("avatar", "");
        String mobile = personPreferences.getString("mobile", "");
        String card_timestamp = personPreferences.getString("card_timestamp", "");
        String buy_item_id = personPreferences.getString("buy_item_id", "");
        String buy_package_id = personPreferences.getString("buy_package_id", "");
        String psbc_status = personPreferences.getString("psbc_status", "");
        String login_status = personPreferences.getString("login_status", "");
        String journal_status = personPreferences.getString("journal_status", "");
        String issue_status = personPreferences.getString("issue_status", "");
        String token = personPreferences.getString("token", "");
        String self_resource_status = personPreferences.getString("self_resource_status", "");
        String nick_name = personPreferences.getString("nick_name", "");
        String validate_status = personPreferences.getString("validate_status", "");
        String user_validate_status = personPreferences.getString("user_validate_status", "");
        // The verification bean is built on every call, even when nothing was saved, so the result
        // carries a bean of empty strings rather than null.
        VerifyInfoBean verify_info = new VerifyInfoBean();
        String verfify_real_name = personPreferences.getString("verfify_real_name", "");
        String verfify_avatar = personPreferences.getString("verfify_avatar", "");
        String verfify_status = personPreferences.getString("verfify_status", "");
        String verfify_nick_name = personPreferences.getString("verfify_nick_name", "");
        String verfify_idcard = personPreferences.getString("verfify_idcard", "");
        String verfify_birthprovince = personPreferences.getString("verfify_birthprovince", "");
        String verfify_birthcity = personPreferences.getString("verfify_birthcity", "");
        // Read from the verfify_birthzone key; the local name differs, but the value feeds
        // setBirthzone.
        String verfify_birthcounty = personPreferences.getString("verfify_birthzone", "");
        String verfify_birthstreet = personPreferences.getString("verfify_birthstreet", "");
        verify_info.setReal_name(verfify_real_name);
        verify_info.setAvatar(verfify_avatar);
        verify_info.setStatus(verfify_status);
        verify_info.setNick_name(verfify_nick_name);
        verify_info.setIdcard(verfify_idcard);
        verify_info.setBirthprovince(verfify_birthprovince);
        verify_info.setBirthcity(verfify_birthcity);
        verify_info.setBirthzone(verfify_birthcounty);
        verify_info.setBirthstreet(verfify_birthstreet);
        // Arguments must follow the MemberInfo constructor's order exactly; apart from the first,
        // all are Strings, so two swapped values would still compile.
        return new MemberInfo(verify_info, sex, birth_date, job, user_name, avatar, mobile, card_timestamp, buy_item_id, buy_package_id, psbc_status, login_status, journal_status, issue_status, token, self_resource_status, nick_name, validate_status, user_sex, user_tag_id, user_job_id, userGroup, user_validate_status);
    }

    public void cleanMemberInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every profile key, including userGroup and validate_status, is reset to ""; afterwards
        // getLoginState returns false because the token is empty. Search history, dialog text,
        // login times, auto and code_2d are left untouched.
        personPreferences.edit().putString("sex", "").putString("birthdate", "").putString("job", "").putString("user_name", "").putString("avatar", "").putString("mobile", "").putString("user_sex", "").putString("user_tag_id", "").putString("user_job_id", "").putString("userGroup", "").putString("card_timestamp", "").putString("buy_item_id", "").putString("buy_package_id", "").putString("psbc_status", "").putString("login_status", "").putString("journal_status", "").putString("issue_status", "").putString("token", "").putString("self_resource_status", "").putString("nick_name", "").putString("validate_status", "").putString("user_validate_status", "").apply();
        clearVerifyInfo();
    }

    /**
     *保存搜索关键字(无重复项)
     * 格式   JSON--  [“关键字1”,“关键字2”,...]
     */
    public void saveSearchKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 713, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null default lets TextUtils.isEmpty cover both a missing key and a stored empty
        // string.
        String keywordEditorContent = personPreferences.getString(searchKeywordKey, null);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String content;
        List<String> dataList = new ArrayList<String>();
        if (TextUtils.isEmpty(keywordEditorContent)) {
            // The first keyword of an empty history starts a one-element list.
            dataList.add(0, keyword);
        } else {
            // A stored value that is not a JSON string array makes Gson throw, and that exception
            // leaves this method.
            dataList = gson
                    .fromJson(keywordEditorContent, new TypeToken<List<String>>() {
                    }.getType());
            // A keyword that is already stored returns early without being moved to the front, so
            // it keeps the position it was first given.
            if (dataList.contains(keyword)) {
                return;
            } else {
                // Keeps at most MAX_SAVE entries by dropping the last, oldest one before
                // inserting; ten stored ["k9",…,"k0"] plus "new" removes "k0" and leaves
                // ["new","k9",…,"k1"], still ten.
                if (dataList.size() >= MAX_SAVE) {
                    dataList.remove(MAX_SAVE - 1);
                }
                dataList.add(0, keyword);
            }
        }
        // The whole list is serialised and rewritten on every accepted save.
        content = gson.toJson(dataList);
        personPreferences.edit().putString(searchKeywordKey, content).apply();
    }

    /**
     *    获取搜索关键字（集合）
     */
    public List<String> getSearchKeyword() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 714, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Callers get an empty list rather than null when nothing is stored.
        List<String> dataList = new ArrayList<String>();
        String keywordEditorContent = personPreferences.getString(searchKeywordKey, null);
        if (TextUtils.isEmpty(keywordEditorContent)) {
        } else {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            // The list Gson builds is returned directly; changing it does not alter the stored
            // value until a save or delete method writes again.
            dataList = gson
                    .fromJson(keywordEditorContent, new TypeToken<List<String>>() {
                    }.getType());
        }
        return dataList;
    }

    /**
     *删除搜索关键字中的指定项或全部项
     */
    public void deleteSearchKeyword(boolean delAll, String delItem) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(delAll ? (byte) 1 : (byte) 0), delItem}, this, changeQuickRedirect, false, 715, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (delAll) {
            // Removing the key, rather than storing "[]", sends later reads down the empty-string
            // path; delItem is ignored in this branch.
            personPreferences.edit().remove(searchKeywordKey).apply();
        } else {
            String keywordEditorContent = personPreferences.getString(searchKeywordKey, null);
            if (TextUtils.isEmpty(keywordEditorContent)) {
                return;
            }
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            List<String> dataList = gson
                    .fromJson(keywordEditorContent, new TypeToken<List<String>>() {
                    }.getType());
            if (dataList.contains(delItem)) {
                // List.remove(Object) drops only the first equal entry, which is enough because
                // saveSearchKeyword keeps entries unique.
                dataList.remove(delItem);
            }
            // The list is written back even when delItem was absent; an emptied list is stored as
            // "[]", for example ["a"] minus "a", which getSearchKeyword parses into an empty list.
            keywordEditorContent = gson.toJson(dataList);
            personPreferences.edit().putString(searchKeywordKey, keywordEditorContent).apply();

        }

    }

    public void saveAvatar(String avatar) {
        if (PatchProxy.proxy(new Object[]{avatar}, this, changeQuickRedirect, false, 716, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same avatar key that saveMemberInfo fills and getMemberInfo reads.
        personPreferences.edit().putString("avatar", avatar).apply();
    }

    public String getAvatar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 717, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("avatar", "");
    }

    public String getUserName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 718, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("user_name", "");
    }

    public void saveNickName(String nick_name) {
        if (PatchProxy.proxy(new Object[]{nick_name}, this, changeQuickRedirect, false, 719, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same nick_name key that saveMemberInfo fills and getMemberInfo reads.
        personPreferences.edit().putString("nick_name", nick_name).apply();
    }

    public String getNickName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 720, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("nick_name", "");
    }

    public void saveSex(String sex) {
        if (PatchProxy.proxy(new Object[]{sex}, this, changeQuickRedirect, false, 721, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A code is stored instead of the text: only the exact literal 男 becomes "1", and any
        // other value, null included, becomes "0". It goes to user_sex, not sex.
        personPreferences.edit().putString("user_sex", "男".equals(sex) ? "1" : "0").apply();
    }

    public String getSex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 722, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the "1"/"0" code from saveSex or saveMemberInfo, or "" if neither has run.
        return personPreferences.getString("user_sex", "");
    }

    public String getBirthDay() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 723, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // birthdate is written only by saveMemberInfo among these methods.
        return personPreferences.getString("birthdate", "");
    }

    public void saveUserGroupInfo(String group) {
        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 724, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        personPreferences.edit().putString("userGroup", group).apply();
    }

    public String getUserGroup() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 725, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("userGroup", "");
    }

    public String getUserGroupId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 726, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads user_tag_id, the key saveUserGroupInfoId and saveMemberInfo write; the group text
        // itself lives under userGroup.
        return personPreferences.getString("user_tag_id", "");
    }

    public void saveUserGroupInfoId(String group) {
        if (PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 727, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        personPreferences.edit().putString("user_tag_id", group).apply();
    }

    public void saveJob(String job) {
        if (PatchProxy.proxy(new Object[]{job}, this, changeQuickRedirect, false, 728, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        personPreferences.edit().putString("job", job).apply();
    }

    public String getJob() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 729, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("job", "");
    }

    public void saveJobId(String jobId) {
        if (PatchProxy.proxy(new Object[]{jobId}, this, changeQuickRedirect, false, 730, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same user_job_id key that saveMemberInfo fills; the job text is kept separately under
        // job.
        personPreferences.edit().putString("user_job_id", jobId).apply();
    }

    public String getJobId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 731, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("user_job_id", "");
    }

    public String getUserId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 732, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the stored token; getLoginState treats an empty value as logged out.
        return personPreferences.getString("token", "");
    }

    public void saveUserId() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Writes a fixed string to token, so getUserId becomes non-empty and getLoginState true
        // until cleanMemberInfo empties it.
        personPreferences.edit().putString("token", "YOUR_USER_TOKEN").apply();
    }

    public void saveDialogInfo(String title, String content, String code) {
        if (PatchProxy.proxy(new Object[]{title, content, code}, this, changeQuickRedirect, false, 734, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each field goes through its own editor and apply(), so the three values are stored as
        // three separate changes rather than as one.
        personPreferences.edit().putString("dialogtitle", title).apply();
        personPreferences.edit().putString("dialoginfo", content).apply();
        personPreferences.edit().putString("dialogcode", code).apply();
    }

    public String getDialogInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 735, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the content part stored by saveDialogInfo, "" if never set.
        return personPreferences.getString("dialoginfo", "");
    }

    /**
     *读取弹框头部信息
     */
    public String getDialogTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 736, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("dialogtitle", "");
    }

    public String getDialogCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 737, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("dialogcode", "");
    }

    public void saveDialogCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 738, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Changes only the code; title and content keep what saveDialogInfo stored.
        personPreferences.edit().putString("dialogcode", code).apply();
    }

    public void getCSUserValidateStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Random rand = new Random();
        // nextInt(3) yields 0, 1 or 2, and the number is stored as its decimal string, such as 2
        // becoming "2", replacing any status under that key; nothing is returned.
        int value = rand.nextInt(3);
        personPreferences.edit().putString("user_validate_status", "" + value).apply();
    }

    public String getUserValidateStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 740, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("user_validate_status", "");
    }

    /**
     *存储快的出租车URL
     */
    public void saveFastTaxiInfo(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 741, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The URL is stored as given, without checks.
        personPreferences.edit().putString("fastTaxiUrl", url).apply();
    }

    public String getFastTaxiInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 742, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("fastTaxiUrl", "");
    }

    public void saveUserValidateStatus(String status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 743, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // saveVerifyInfo calls this before writing the other verification keys, and
        // getUserValidateStatus reads the same entry.
        personPreferences.edit().putString(ValidateStatusKey, status).apply();
    }

    public String getIssueStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 744, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // issue_status is also filled in bulk by saveMemberInfo.
        return personPreferences.getString("issue_status", "");
    }

    public void saveIssueStatus(String issue_status) {
        if (PatchProxy.proxy(new Object[]{issue_status}, this, changeQuickRedirect, false, 745, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        personPreferences.edit().putString("issue_status", issue_status).apply();
    }

    public void saveLoginStatus(boolean login_status) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(login_status ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 746, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // loginStatus reads this flag back, yielding false when it was never set.
        personPreferences.edit().putBoolean("login_status", login_status).apply();
    }

    public void saveLoginState(boolean login_status) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(login_status ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 747, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // login_state is a separate key from login_status.
        personPreferences.edit().putBoolean("login_state", login_status).apply();
    }

    public boolean getLoginState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 748, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Login state is derived from whether the token is non-empty, so saveMemberInfo with a
        // token counts as logged in and cleanMemberInfo as logged out.
        return !TextUtils.isEmpty(personPreferences.getString("token", ""));
    }

    public boolean loginStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 749, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return personPreferences.getBoolean("login_status", false);
    }

    public void saveAutoLogin(boolean auto) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(auto ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 750, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        personPreferences.edit().putBoolean("auto", auto).apply();
    }

    public boolean getAutoLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 751, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Defaults to true, so auto-login counts as on until saveAutoLogin(false) has been stored.
        return personPreferences.getBoolean("auto", true);
    }

    public void setCode2d(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 752, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        personPreferences.edit().putString("code_2d", code).apply();
    }

    public String getCode2d() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 753, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns "" when setCode2d has never run.
        return personPreferences.getString("code_2d", "");
    }

    public String getVerifyName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 754, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the verified real name saved by saveVerifyInfo.
        return personPreferences.getString("verfify_real_name", "");

    }

    public String getVerifyMobile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 755, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the profile mobile key written by saveMemberInfo; no separate verified mobile is
        // stored.
        return personPreferences.getString("mobile", "");

    }

    public void setOutLoginTime(String out_login) {
        if (PatchProxy.proxy(new Object[]{out_login}, this, changeQuickRedirect, false, 756, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Times are stored as caller-supplied strings and are never parsed; the getters below
        // return "" when unset.
        personPreferences.edit().putString("out_login", out_login).apply();
    }

    public void setLoginTime(String login) {
        if (PatchProxy.proxy(new Object[]{login}, this, changeQuickRedirect, false, 757, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        personPreferences.edit().putString("login", login).apply();
    }

    public void setLastLoginTime(String last_login_time) {
        if (PatchProxy.proxy(new Object[]{last_login_time}, this, changeQuickRedirect, false, 758, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        personPreferences.edit().putString("last_login_time", last_login_time).apply();
    }

    public String getLastLoginTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 759, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("last_login_time", "");
    }

    public String getLoginTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 760, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("login", "");
    }

    public String getOutLoginTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 761, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return personPreferences.getString("out_login", "");
    }

    /**
     *  #<7.存取单个的数据>#
     *
     * @param key   存储节点名称
     * @param value 存储节点的值
     * @return 是否保存成功
     */
    public synchronized boolean putData(String key, Object value) {
        // synchronized locks only this object; another instance sharing the same file does not
        // wait for it.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 762, new Class[]{String.class, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean result = false;
        SharedPreferences.Editor editor = personPreferences.edit();
        // getClass() runs before the try, so a null value throws NullPointerException out of the
        // method instead of returning false.
        String _vString = value.getClass().getSimpleName();
        try {
            // Dispatches on the simple class name: the five boxed types SharedPreferences stores
            // natively use their typed putters, and anything else becomes a Gson JSON string. For
            // example a Double 2.5 takes the default branch and is stored as the string "2.5".
            switch (_vString) {
                case "Boolean":
                    editor.putBoolean(key, (Boolean) value);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) value);
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) value);
                    break;
                case "Long":
                    editor.putLong(key, (Long) value);
                    break;
                case "String":
                    editor.putString(key, (String) value);
                    break;
                default:
                    Gson gson = new Gson();
                    String json = gson.toJson(value);
                    editor.putString(key, json);
            }
            // true means the editor accepted the value, not that it reached disk; apply() writes
            // later and reports no failure.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply() also runs after a caught exception, committing an editor that holds no change.
        editor.apply();
        return result;
    }

    /**
     *  #<8.取出单个的数据>#
     *
     * @param key          存储节点名称
     * @param defaultValue 当value为空时返回默认值
     * @return 返回获取到的值
     */
    public synchronized Object getData(String key, Object defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 763, new Class[]{String.class, Object.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Object result = defaultValue;
        // The type to read is taken from defaultValue, so it must be non-null and match what was
        // stored; a null default throws NullPointerException here, outside the try.
        String class_name = defaultValue.getClass().getSimpleName();
        try {
            switch (class_name) {
                case "Boolean":
                    // If the key holds another type, the typed getter throws ClassCastException,
                    // which the catch turns into null; for example putData("n", 5) then
                    // getData("n", "x") yields null.
                    result = personPreferences.getBoolean(key, (Boolean) defaultValue);
                    break;
                case "Float":
                    result = personPreferences.getFloat(key, (Float) defaultValue);
                    break;
                case "Integer":
                    result = personPreferences.getInt(key, (Integer) defaultValue);
                    break;
                case "Long":
                    result = personPreferences.getLong(key, (Long) defaultValue);
                    break;
                case "String":
                    result = personPreferences.getString(key, (String) defaultValue);
                    break;
                default:
                    Gson gson = new Gson();
                    // An absent key gives "" and leaves result as defaultValue; otherwise the JSON
                    // is parsed into defaultValue's class, so a Double default reads back the
                    // "2.5" stored above as 2.5.
                    String json = personPreferences.getString(key, "");
                    if (!json.equals("") && json.length() > 0) {
                        result = gson.fromJson(json, defaultValue.getClass());
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as a type mismatch or malformed JSON, returns null rather than the
            // default, so a caller that unboxes the result must check for null.
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * #<9.存取list集合>#
     *
     * @param key  存储节点名称
     * @param data 存储节点的值
     * @param <T>  泛型（当前类型）
     * @return 是否保存成功
     */
    public synchronized <T> boolean putListData(String key, List<T> data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, data}, this, changeQuickRedirect, false, 764, new Class[]{String.class, List.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean result = false;
        // A null or empty list returns false and leaves any value already under key untouched, so
        // an empty list is never written.
        if (data == null || data.size() == 0) {
            Log.e(">>> ", " 保存的数据为空");
            return false;
        }
        // The element type comes from the first element only; a null first element throws
        // NullPointerException here, outside the try.
        String class_name = data.get(0).getClass().getSimpleName();
        SharedPreferences.Editor editor = personPreferences.edit();
        //Json array 用来存取数据
        JsonArray array = new JsonArray();
        try {
            // Each element is cast to the first element's type; a mixed list such as [1, "a"]
            // fails on "a" with ClassCastException, is caught, and returns false with nothing put.
            switch (class_name) {
                case "Boolean":
                    for (int i = 0; i < data.size(); i++) {
                        array.add((Boolean) data.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < data.size(); i++) {
                        array.add((Float) data.get(i));
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < data.size(); i++) {
                        array.add((Integer) data.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < data.size(); i++) {
                        array.add((Long) data.get(i));
                    }
                    break;
                case "String":
                    for (int i = 0; i < data.size(); i++) {
                        array.add((String) data.get(i));
                    }
                    break;
                default:
                    // Objects are added as JSON trees, so the stored array holds [{"a":1}] rather
                    // than ["{\"a\":1}"], the form getListData expects when it hands each element
                    // back to Gson.
                    Gson gson = new Gson();
                    for (int i = 0; i < data.size(); i++) {
                        // 以 JsonElement 形式加入, 而非 JSON 字符串
                        array.add(gson.toJsonTree(data.get(i)));
                    }
            }
            // The array is stored as JSON text, for example [1,2,3] for a list of Integers.
            editor.putString(key, array.toString());
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return result;
    }

    /**
     * #<10.取出list集合>#
     *
     * @param key   存储节点名称
     * @param clazz 操作类型
     * @param <T>   泛型（当前类型）
     * @return 返回获取到的值
     */
    public synchronized <T> List<T> getListData(String key, Class<T> clazz) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, clazz}, this, changeQuickRedirect, false, 765, new Class[]{String.class, Class.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<T> datalist = new ArrayList<T>();
        String json = personPreferences.getString(key, "");
        // A missing or empty key yields an empty list.
        if (!json.equals("") && json.length() > 0) {
            Gson gson = new Gson();
            // The stored text must be a JSON array; anything else, such as a single value from
            // putData, makes getAsJsonArray throw, and nothing here catches it.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement elem : array) {
                // Each element is converted on its own to clazz, so clazz must match what
                // putListData stored; "[1,2]" read with Integer.class gives [1, 2].
                datalist.add(gson.fromJson(elem, clazz));
            }
        }
        return datalist;
    }
}
