/*
 * Empty BaseResult subclass that adds no fields or methods of its own.
 */
package com.cyrano.somnambulist.function.bean.main;

import com.cyrano.somnambulist.function.bean.BaseResult;

public class EveryDayAdResultBean extends BaseResult {
}
