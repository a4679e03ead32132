/*
 * Supplies the search screen's data as RxJava Observables. Searches, suggestions, hot searches and
 * visit reports go straight to a FactoryRepository. Search history stays local: it is a keyword
 * list held in memory and saved as a JSON array under the "search_history" preference.
 * getSearchHistory loads it on first use, and saveHistory, deleteHistory and clearHistory change
 * it and write it back at once.
 */
package com.brideza.mydagong.mywork.function.search;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brideza.mydagong.mywork.base.MainApi;
import com.brideza.mydagong.mywork.entity.HotSearchEntity;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.entity.result.ResultListDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.SearchResultWrapper;
import com.brideza.mydagong.mywork.network.FactoryRepository;
import com.brideza.mydagong.mywork.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：搜索Model
 */

public class SearchModel extends SearchBaseModel {
  /**
   * Null until getSearchHistory first runs. After that it is the working copy, newest keyword
   * first, and is rewritten to preferences on every change.
   */
  private List<String> historyList;
  private MainApi repository;

  SearchModel() {
    repository = new FactoryRepository();
  }

  /**
   * 搜索
   * @param equipNum 设备号
   * @param keyWord 搜索关键字
   * @param cityId 城市id
   * @param longitude 经度
   * @param latitude 纬度
   * @param pageSize 每页个数
   * @param pageIndex 页码
   * @param filterType 过滤类型
   */
  public Observable<ResultDataEntity<SearchResultWrapper>> search(String equipNum, String keyWord, String cityId,
      double longitude, double latitude, int pageSize, int pageIndex, int filterType) {
    // The repository takes latitude before longitude and pageIndex before pageSize, the reverse of
    // this method's parameter order.
    return repository.searchFactories(latitude, longitude, keyWord, equipNum,  pageIndex,
        pageSize, filterType);
  }

  /**
   * 搜索自动补全
   */
  public Observable<ResultListDataEntity<SearchAutoEntity>> getSearchAutoSuggest(String timeStamp,String sign) {
    return repository.getSearchAutoSuggest();
  }

  /**
   * 恢复本地搜索历史
   */
  public Observable<ResultListDataEntity<String>> getSearchHistory() {
    if (historyList == null) {
      historyList = new ArrayList<>();
      Gson gson = new Gson();
      String condition = PrefsUtil.getString("search_history");
      // A missing preference reads as an empty array, so a first launch starts with no history. If
      // parsing fails the exception is only printed and the list stays empty; since historyList is
      // already set, it is not read again.
      if (condition == null) condition = "[]";
      try {
        List<String> history = gson.fromJson(condition, new TypeToken<List<String>>(){}.getType());
        historyList.addAll(history);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // The copy keeps later saves or deletions from changing a list already emitted; each
    // subscriber gets one code 0 result, then completion.
    final List<String> finalList = new ArrayList<>(historyList);
    return Observable.create(new Observable.OnSubscribe<ResultListDataEntity<String>>(){

      @Override
      public void call(Subscriber<? super ResultListDataEntity<String>> subscriber) {
        ResultListDataEntity<String> result = new ResultListDataEntity<>();
        result.setCode(0);
        result.setMessage("OK");
        result.setData(finalList);
        subscriber.onNext(result);
        subscriber.onCompleted();
      }
    });
  }


  /**
   * 获取热门搜索
   */
  public Observable<ResultDataEntity<HotSearchEntity>> getHotSearch(double latitude, double longitude) {
    return repository.getHotSearch(latitude, longitude);
  }

  /**
   * 删除指定历史记录
   */
  public Observable<ResultEntity> deleteHistory(String id, String timeStamp, String sign) {
    // If history was never loaded, nothing is removed or saved; the emitted result is code 0
    // either way.
    if (historyList != null) {
      if (historyList.contains(id)) {
        historyList.remove(id);
      }
      Gson gson = new Gson();
      String json = gson.toJson(historyList);
      PrefsUtil.putString("search_history", json);
    }
    return Observable.create(new Observable.OnSubscribe<ResultEntity>() {

      @Override
      public void call(Subscriber<? super ResultEntity> subscriber) {
        ResultEntity result = new ResultEntity();
        result.setCode(0);
        result.setMessage("OK");

        subscriber.onNext(result);
        subscriber.onCompleted();
      }
    });
  }

  /**
   * 清空历史记录
   */
  public Observable<ResultEntity> clearHistory(String equipNum, String timeStamp, String sign) {
    if (historyList != null) {
      historyList.clear();
      Gson gson = new Gson();
      String json = gson.toJson(historyList);
      PrefsUtil.putString("search_history", json);
    }
    return Observable.create(new Observable.OnSubscribe<ResultEntity>() {

      @Override
      public void call(Subscriber<? super ResultEntity> subscriber) {
        ResultEntity result = new ResultEntity();
        result.setCode(0);
        result.setMessage("OK");

        subscriber.onNext(result);
        subscriber.onCompleted();
      }
    });
  }

  /**
   * 保存本地搜索记录
   */
  public void saveHistory(String name) {
    // historyList must already be loaded by getSearchHistory, since it is used here without a null
    // check.
    if (historyList.contains(name)) {
      historyList.remove(name);
    }
    // A repeated keyword moves to the front instead of being duplicated, and the list is capped at
    // 10. Saving "b" into [a, b, c] gives [b, a, c], and an eleventh new keyword pushes out the
    // oldest.
    historyList.add(0, name);
    if (historyList.size() > 10) {
      historyList = historyList.subList(0, 10);
    }
    Gson gson = new Gson();
    String condition = gson.toJson(historyList);
    PrefsUtil.putString("search_history", condition);
  }

  /**
   * 标记访问
   */
  Observable<ResultEntity> submitReport(String keyWord, String shortName, String targetId, int targetType) {
    return repository.submitReport(keyWord,shortName,targetId,targetType);
  }
}
