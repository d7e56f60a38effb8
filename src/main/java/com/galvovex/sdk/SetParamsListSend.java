/*
 * Adds etime and bid to the caller's map in place, skipping null or empty values. It returns that
 * same map so calls can be chained.
 */
package com.galvovex.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * 补全一条记录的公共上报参数：事件时间 etime 和业务 id bid（为空时不上报）。
 */
public class SetParamsListSend {

    public Map<String, Object> Listsetmap(Context context, String event, String etime, String bid,
                                          Map<String, Object> map) {
        if (!TextUtils.isEmpty(etime)) {
            map.put("etime", etime);
        }
        if (!TextUtils.isEmpty(bid)) {
            map.put("bid", bid);
        }
        return map;
    }
}
