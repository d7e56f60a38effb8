/*
 * Checks that a postcode string is exactly six digits; null input returns false.
 */
package com.cyrano.somnambulist.utils;

import java.util.regex.Pattern;

/**
 * 表单输入校验
 */
public class Validator {

    /**
     * 邮政编码：6 位数字
     */
    private static final Pattern POSTCODE = Pattern.compile("^\\d{6}$");

    public static boolean checkPostcode(String postcode) {
        return postcode != null && POSTCODE.matcher(postcode).matches();
    }
}
