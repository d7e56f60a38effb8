/*
 * Represents one row of a points history: the task name, its time, and the points value recorded
 * for it.
 */
package com.cyrano.somnambulist.function.bean.person;

/**
 * 积分明细
 */
public class PersonIntegralListBean {

    private String task_name;
    private String create_times;
    /**
     * The points value is a String whose sign and format are not checked here, so any formatting
     * is left to the caller.
     */
    private String task_credits_value;

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getCreate_times() {
        return create_times;
    }

    public void setCreate_times(String create_times) {
        this.create_times = create_times;
    }

    public String getTask_credits_value() {
        return task_credits_value;
    }

    public void setTask_credits_value(String task_credits_value) {
        this.task_credits_value = task_credits_value;
    }
}
