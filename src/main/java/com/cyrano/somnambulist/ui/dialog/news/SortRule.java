/*
 * String keys for the four top-level sort rules that the dialog selects and reports.
 */
package com.cyrano.somnambulist.ui.dialog.news;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER})
public @interface SortRule {
    // RobotSortDialogFragment compares these with equals and uses them as switch cases.
    String RULE_DEFAULT = "ruleDefault";
    String RULE_CLICK = "ruleClick";
    String RULE_SUPPORT = "ruleSupport";
    String RULE_TIME = "ruleTime";
}
