/*
 * Holds the inputs of one update check: how versions are compared, how the package is fetched and
 * from where, the release notes, the server and local version code and name, and whether the
 * update is forced. It is a plain mutable holder with a getter and setter per field and no
 * validation, so unset ints read 0, strings read null and force reads false.
 */
package com.cyrano.somnambulist.updateapp;

/**
 * 一次版本检查的参数：检查方式、下载方式、安装包地址、服务器与本地的版本号
 */
public class UpdateBean {

    /**
     * Both mode fields are plain ints with no constants defined in this class, so callers must
     * agree on their values.
     */
    private int checkBy;//按版本名或版本号比较
    private int downloadBy;//应用内下载或浏览器下载
    private String apkPath;//安装包地址
    private String updateInfo;//更新说明
    /**
     * Version code and name as reported by the server, kept alongside the local pair below.
     */
    private int serverVersionCode;
    private String serverVersionName;
    private int localVersionCode;
    private String localVersionName;
    private boolean force;//是否强制更新

    public int getCheckBy() {
        return checkBy;
    }

    public void setCheckBy(int checkBy) {
        this.checkBy = checkBy;
    }

    public int getDownloadBy() {
        return downloadBy;
    }

    public void setDownloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public int getServerVersionCode() {
        return serverVersionCode;
    }

    public void setServerVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
    }

    public String getServerVersionName() {
        return serverVersionName;
    }

    public void setServerVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
    }

    public int getLocalVersionCode() {
        return localVersionCode;
    }

    public void setLocalVersionCode(int localVersionCode) {
        this.localVersionCode = localVersionCode;
    }

    public String getLocalVersionName() {
        return localVersionName;
    }

    public void setLocalVersionName(String localVersionName) {
        this.localVersionName = localVersionName;
    }

    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
