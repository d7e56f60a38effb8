/*
 * Keys for the two direction options shown under a click, support or time rule.
 */
package com.cyrano.somnambulist.ui.dialog.news;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER})
public @interface SortRuleChild {
    // ONE marks the first label, the down direction, and TWO the second, the up direction.
    String RULE_CHOSE_ONE = "ruleChoseOne";
    String RULE_CHOSE_TWO = "ruleChoseTwo";
}
