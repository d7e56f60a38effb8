/*
 * Pairs a chapter-list view with a presenter that loads chapters page by page and reports which
 * pages are already loaded.
 */
package com.cyrano.somnambulist.ui.dialog.list;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.Chapter;

import java.util.List;

public interface AudioChapterListContract {
	/**
	 * Chapter pages hold 50 entries each.
	 */
	int PAGE_SIZE = 50;

	interface View extends IBaseView {

		void updateView(List<Chapter> chapters);

		void updateView(int page, List<Chapter> chapters);

		void showMessage(String msg);
	}

	interface Presenter extends IPresenter<View> {

		void loadPage(int page);

		StringBuilder getLoadedPage();

		/**
		 * 判断 传入页是否已加载
		 * @param page
		 */
		boolean loadedPage(int page);

	}
}
