/*
 * Runs a filterable list of groups. The presenter stores the chosen province, city and area, and
 * requests region lists that reach the view as selection dialogs. It also loads, refreshes and
 * pages the matching groups, and a follow request reports back through followSuccess with a
 * message.
 */
package com.cyrano.somnambulist.mvp.contract.cppcc;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;

import java.util.List;

/**
 * 类描述：地方号
 */
public interface CPPCCNumberListContract {
    /**
     * Default region name, the word for all, declared once on the contract so every implementer
     * reads the same value.
     */
    String DEFAULT_REGION_NAME = "全部";

    interface View extends IBaseHandleView {
        void updateView(List<CPPCCNumberListResult.GroupListBean> data);

        void setNewData(List<CPPCCNumberListResult.GroupListBean> groupList);

        void showProvinceSelectDialog(List<Region> provinceList);

        void showCitySelectDialog(List<Region> cityList);

        void showCountySelectDialog(List<Region> countyList);

        void followSuccess(String message);

        void loadMoreComplete();

        void loadMoreEnd();
    }

    interface Presenter extends IPresenter<View> {
        void setProvince(String province);

        void setCity(String city);

        void setArea(String area);

        void getArea();

        void getProvinceList();

        void getCityList();

        void getAreaList();

        void getCPPCCNumberList();

        /**
         * 关注
         *
         * @param groupListBean
         */
        void follow(CPPCCNumberListResult.GroupListBean groupListBean);

        /**
         * 刷新
         *
         */
        void refresh();

        void loadMore();
    }
}
