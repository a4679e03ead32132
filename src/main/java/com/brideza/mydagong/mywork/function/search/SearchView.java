package com.brideza.mydagong.mywork.function.search;

import com.brideza.mydagong.mywork.entity.HotSearchEntity;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.brideza.mydagong.mywork.entity.SearchResultEntity;

import app.mvp.PresenterView;

import java.util.List;

/**
 * 描述：搜索试图
 */
public interface SearchView extends PresenterView {

  /**
   * 回调热门搜索
   */
  void showHotSearch(boolean success, String message, int code, HotSearchEntity entity);

  /**
   * 回调自动补全
   */
  void showAutoSearch(boolean success, String message, int code, List<SearchAutoEntity> list);

  /**
   * 回调获取搜索历史记录
   */
  void showSearchHistory(boolean success, String message, int code, List<String> history, List<String> hotKeywords);

  /**
   * 回调搜索结果
   */
  void showSearchResult(boolean success, String message, int code, List<SearchResultEntity> results, int total, String filter);

  /**
   * 回调删除指定记录
   */
  void showDeleteResult(boolean success, String message, int position);

  /**
   * 回调清空历史记录
   */
  void showClearResult(boolean success, String message, int code);


}
