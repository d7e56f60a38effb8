/*
 * Declares the profile edit screen: the Presenter loads age groups and job lists, uploads an
 * avatar file and changes nickname, sex, job, group or all fields together, and the View gets a
 * success callback per field, the lists, network errors and progress.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.person.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.person.PersonJobListBean;

import java.io.File;
import java.util.List;

public interface PersonInformationContract {
    interface View extends IBaseView {
        void changeAvatarSuccess(String avatar_image);

        void updateJobList(List<PersonJobListBean.JobListBean>  jobList);

        void changGroupSuccess(String ageGroup);

        void updateAgeGroupList(List<PersonAgeGroupListBean.TagListBean>  tag_lists);

        void changeJobSuccess(String jobType);

        void changeNickNameSuccess(String nickName_setting);

        void changeSexSuccess(String sex);

        /**
         * Shares its six-string signature with the Presenter's changeUserInfo, in the same
         * parameter order.
         */
        void changeUserInfo(String group_id, String nickName, String sex, String job, String sign,String group);

        void networkError(boolean noNetwork, String message);

        void showProgress(Boolean isShouFlag);
    }

    interface Presenter extends IPresenter<View> {
        //获取年龄批次
        void getAgeGroup();

        //个人信息设置 api/mainapi.php/Member/setAvator
        void changeAvatar(File file);

        //个人信息获取岗位
        void getJobList();

        /**
         * Each single-field change passes a setting string and s; changeJob and changeGroup add a
         * third string.
         */
        void changNickName(String nickNameSetting, String s);

        void changeSex(String sexSetting, String s);

        void changeJob(String jobSetting,String s, String job_type);

        void changeGroup(String ageGroup, String s, String groupSetting);

        void changeUserInfo(String group_id, String nickName, String sex, String job, String sign,String group);
    }
}
