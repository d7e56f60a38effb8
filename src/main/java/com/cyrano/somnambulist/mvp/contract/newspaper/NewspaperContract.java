/*
 * Declares only a View: newspaper data arrives as one string, plus the chosen search date and a
 * date error message; no Presenter exists here.
 */
package com.cyrano.somnambulist.mvp.contract.newspaper;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;

public interface NewspaperContract {
    interface View extends IBaseView {
        void updateNewspaperAll( String list);

        void updateSearchTime(YearMonthDay time);

        void getDateError(String message);


    }
}
