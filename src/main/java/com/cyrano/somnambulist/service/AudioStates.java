/*
 * Declares an empty annotation retained only in source, not in class files.
 */
package com.cyrano.somnambulist.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AudioStates {
}
