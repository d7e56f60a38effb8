/*
 * A class holding only a View whose getCPPCCStory takes type, year and month strings.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;

public class StoryContract {



    public interface View extends IBaseView {
        void getCPPCCStory(String type, String year, String month);
    }
}
