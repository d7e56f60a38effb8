package com.galvovex.sdk;

/**
 * 统计服务的接口地址。默认指向本机，应用或测试可在上报前改写。
 */
public class UrlContents {

    /**
     * 批量上报接口：POST 表单 appid、dev、t、count、data
     */
    public static String batchcommit = "http://127.0.0.1:8080/dataanaly/batchcommit";
}
