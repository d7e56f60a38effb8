/*
 * Callback that hands back the AuthFieldBean of the item a user picked.
 */
package com.cyrano.somnambulist.ui.activity.person.connector;

import com.cyrano.somnambulist.function.bean.person.AuthFieldBean;

public interface AuthChoseItemClickListener {
    void  choseItemClick(AuthFieldBean choseAuthInfoBean);
}
