package com.cyrano.somnambulist.ui.activity.person.connector;

/******报刊选项是否被点击****/
public interface BookRackNewsPaperClickListener {
    /*报刊*/
    void  NewsPaperClick(boolean b);
}
