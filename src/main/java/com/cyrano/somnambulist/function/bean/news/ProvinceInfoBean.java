/*
 * Keeps the chosen province as id, full name and short name together with a start time string,
 * with no logic beyond getters and setters.
 */
package com.cyrano.somnambulist.function.bean.news;

/**
 * 选中的省份及时间
 */
public class ProvinceInfoBean {

    private String provinceId;
    private String provinceName;
    private String shortName;
    /**
     * Held as text; any parsing into a date is left to the code that reads it.
     */
    private String startTime;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
