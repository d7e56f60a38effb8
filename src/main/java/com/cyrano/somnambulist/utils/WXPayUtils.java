/*
 * Declares a public class with no fields, methods or constructors.
 */
package com.cyrano.somnambulist.utils;

public class WXPayUtils {

}
