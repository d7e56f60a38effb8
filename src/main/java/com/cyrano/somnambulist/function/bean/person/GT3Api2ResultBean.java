/*
 * Holds one status string, and toString prints it in quotes for logging or debugging.
 */
package com.cyrano.somnambulist.function.bean.person;

public class GT3Api2ResultBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "GT3Api2ResultBean{" +
                "status='" + status + '\'' +
                '}';
    }

}
