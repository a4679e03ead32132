/*
 * Declares the presenter contract over SearchView: paged search, visit reporting, removing and
 * clearing history, and loading hot searches, history, suggestions and hot tags.
 */
package com.brideza.mydagong.mywork.function.search;

import com.brideza.mydagong.mywork.base.LoginPresenter;

/**
 * 描述：搜索抽象Presenter
 */
public abstract class SearchPresenter extends LoginPresenter<SearchView> {
  abstract void searchResults(String keyword, int pageIndex, int pageSize);

  abstract void recordVisit(String condition, String keyWord, String comment, int type);

  abstract void clearHistory(String condition);

  abstract void removeHistory(String keyword);

  abstract void loadHotSearch();

  abstract void loadSearchHistory();

  abstract void loadAutoSearch();

  abstract void loadHotTags();
}
