/*
 * An empty class in the news package, with no fields or methods.
 */
package com.cyrano.somnambulist.ui.fragment.news;

public class NewsDemoData {
}
