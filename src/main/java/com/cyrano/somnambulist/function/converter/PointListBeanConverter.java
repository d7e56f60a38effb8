/*
 * Maps a list of PointListBean to a JSON string column for greenDAO and back, using one Gson
 * instance for each converter.
 */
package com.cyrano.somnambulist.function.converter;

import com.cyrano.somnambulist.function.bean.newspaper.PointListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 把 List<PointListBean> 以 JSON 字符串存入数据库的一列，读出时再解析回列表
 */
public class PointListBeanConverter implements PropertyConverter<List<PointListBean>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<PointListBean> convertToEntityProperty(String databaseValue) {
        // A null column comes back as a null list, not an empty one, so entity code must allow
        // null.
        if (databaseValue == null) {
            return null;
        }
        return gson.fromJson(databaseValue, new TypeToken<List<PointListBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<PointListBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // Gson writes an empty list as "[]", so it reads back as an empty list rather than null.
        return gson.toJson(entityProperty);
    }
}
