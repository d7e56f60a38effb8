/*
 * Carries a list of job choices on top of BaseResult, where each element pairs a job_id with a
 * job_name.
 */
package com.cyrano.somnambulist.function.bean.person;

import com.cyrano.somnambulist.function.bean.BaseResult;
import java.util.List;

/**
 * 职业列表
 */
public class PersonJobListBean extends BaseResult {

    private List<JobListBean> job_list;

    public List<JobListBean> getJob_list() {
        return job_list;
    }

    public void setJob_list(List<JobListBean> job_list) {
        this.job_list = job_list;
    }

    public static class JobListBean {

        /**
         * Id and name are stored side by side with no index, so finding a name by id means
         * searching the list.
         */
        private String job_id;
        private String job_name;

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
    }
}
