/*
 * Holds a snapshot of a user's points account: display name, avatar, and the usable and frozen
 * point balances.
 */
package com.cyrano.somnambulist.function.bean.person;

/**
 * 积分账户
 */
public class PersonIntegralBean {

    private String nick_name;
    private String avatar;
    /**
     * Both balances are Strings, so arithmetic or comparison needs parsing first, and
     * Integer.parseInt throws on a null or non-numeric value.
     */
    private String usable_credits;
    private String frozen_credits;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsable_credits() {
        return usable_credits;
    }

    public void setUsable_credits(String usable_credits) {
        this.usable_credits = usable_credits;
    }

    public String getFrozen_credits() {
        return frozen_credits;
    }

    public void setFrozen_credits(String frozen_credits) {
        this.frozen_credits = frozen_credits;
    }
}
