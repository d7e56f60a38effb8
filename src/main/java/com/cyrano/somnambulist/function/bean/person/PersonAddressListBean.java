/*
 * Result wrapper that carries a list of AddressBean entries on top of BaseResult; the list stays
 * null until set.
 */
package com.cyrano.somnambulist.function.bean.person;

import com.cyrano.somnambulist.function.bean.BaseResult;

import java.util.List;

public class PersonAddressListBean extends BaseResult {

    private List<AddressBean> address_list;

    public List<AddressBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressBean> address_list) {
        this.address_list = address_list;
    }
}
