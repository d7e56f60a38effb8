/*
 * Extends BaseResult with a list of ProvinceListBean entries, null until set.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.cyrano.somnambulist.function.bean.BaseResult;
import java.util.List;

public class ProvinceListResultBean extends BaseResult {

    /**
     * The getter returns this same list instance, so changes made by a caller show up here.
     */
    private List<ProvinceListBean> provinceList;

    public List<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceListBean> provinceList) {
        this.provinceList = provinceList;
    }
}
