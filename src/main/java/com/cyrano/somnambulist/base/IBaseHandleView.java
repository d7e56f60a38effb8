/*
 * View contract that extends IBaseView with one callback for showing a message string.
 */
package com.cyrano.somnambulist.base;

public interface IBaseHandleView extends IBaseView{



    void showMessage(String message);

}
