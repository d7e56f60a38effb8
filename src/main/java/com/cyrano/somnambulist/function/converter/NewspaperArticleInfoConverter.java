/*
 * Stores a list of newspaper articles in one greenDAO string column as Gson JSON and rebuilds the
 * list on read, passing null through unchanged either way.
 */
package com.cyrano.somnambulist.function.converter;

import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 把 List<NewspaperArticleListBean> 以 JSON 字符串存入数据库的一列，读出时再解析回列表
 */
public class NewspaperArticleInfoConverter implements PropertyConverter<List<NewspaperArticleListBean>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<NewspaperArticleListBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return gson.fromJson(databaseValue, new TypeToken<List<NewspaperArticleListBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<NewspaperArticleListBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // Gson writes field names as JSON keys, so renaming a NewspaperArticleListBean field
        // leaves rows stored earlier without that value when they are read back.
        return gson.toJson(entityProperty);
    }
}
