/*
 * Lets greenDAO store a list of article images in one string column: Gson turns the list into JSON
 * on write and parses it back on read, and null maps to null in both directions.
 */
package com.cyrano.somnambulist.function.converter;

import com.cyrano.somnambulist.function.bean.newspaper.ArticleImageListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 把 List<ArticleImageListBean> 以 JSON 字符串存入数据库的一列，读出时再解析回列表
 */
public class ArticleImageListBeanConverter implements PropertyConverter<List<ArticleImageListBean>, String> {

    private final Gson gson = new Gson();

    @Override
    public List<ArticleImageListBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ArticleImageListBean objects instead of plain maps.
        return gson.fromJson(databaseValue, new TypeToken<List<ArticleImageListBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ArticleImageListBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return gson.toJson(entityProperty);
    }
}
