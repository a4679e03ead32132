/*
 * Search screen presenter that turns each view request into a model call and reports the outcome
 * back to the view. Most methods follow the same path. They gather the device code, a timestamp
 * with its signature, or the preferred coordinates, then subscribe to the model's observable on
 * the io scheduler and observe on the Android main thread. The Subscription is then added to the
 * inherited subscriptions collection. Callbacks pass success, a message, a code and the data to a
 * matching view method, and wherever a thrown error reaches the view it carries code 500. Several
 * method names differ from the model calls they make, so follow the calls rather than the names.
 */
package com.brideza.mydagong.mywork.function.search;

import com.brideza.mydagong.mywork.entity.HotSearchEntity;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.entity.result.ResultListDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.SearchResultWrapper;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.model.IntermediaryRepository;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.SignUtil;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Concrete presenter over SearchModel. view, subscriptions, checkResult, getTimeStamp,
 * getDeviceCode and getNetworkErrorMessage are used here without being declared in this class.
 */
public class SearchPresenter2 extends SearchPresenter {


    /**
     * Created once in the constructor and used by every method below, so all requests share one
     * SearchModel instance.
     */
    private final SearchModel model;


    public SearchPresenter2() {
        model = new SearchModel();
        new IntermediaryRepository();
    }


    @Override
    void loadHotTags() {

        // Only the timestamp is signed here, and both the timestamp and the signature go to the
        // model with the request.
        String timeStamp = getTimeStamp();
        String sign = SignUtil.sign(timeStamp);

        // This method actually requests model.getSearchAutoSuggest and shows the result through
        // showAutoSearch.
        Subscription subscribe = model.getSearchAutoSuggest(timeStamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultListDataEntity<SearchAutoEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResultListDataEntity<SearchAutoEntity> result) {
                        // When checkResult rejects the result nothing is shown, and onError only
                        // prints, so the view hears only about accepted suggestions.
                        if (checkResult(result)) {
                            // AppStateHolder is handed the suggestions before the view is told.
                            AppStateHolder.getInstance().updateSearchAuto(result.getData());
                            view.showAutoSearch(true, result.getMessage(), result.getCode(), result.getData());
                        }

                    }
                });
        // Collected in the inherited subscriptions container alongside the other requests'
        // subscriptions.
        subscriptions.add(subscribe);

    }

    /**
     * 加载搜索历史
     */
    @Override
    void loadSearchHistory() {
        String equipNum = this.getDeviceCode();
        String timeStamp = this.getTimeStamp();
        SignUtil.sign(equipNum, timeStamp);

        // No scheduler is set and the Subscription is not collected, so these callbacks run on
        // whatever thread getSearchHistory emits on.
        model.getSearchHistory().subscribe(new Subscriber<ResultListDataEntity<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showSearchHistory(false, getNetworkErrorMessage(), 500, null, null);
            }

            @Override
            public void onNext(ResultListDataEntity<String> result) {
                // No checkResult test is made here: any delivered result is shown with success
                // true, with its strings in the last argument and null in the fourth.
                view.showSearchHistory(true, result.getMessage(), result.getCode(), null, result.getData());
            }
        });
    }

    /**
     * 加载热门搜索
     */
    @Override
    void loadAutoSearch() {

        // Index 0 of getPreferredLatLng is read as latitude and index 1 as longitude, with the
        // array fetched once for each value.
        double lat = DistanceUtils.getPreferredLatLng()[0];
        double lng = DistanceUtils.getPreferredLatLng()[1];
        // This method actually requests model.getHotSearch and reports through showHotSearch.
        Subscription subscription = model.getHotSearch(lat, lng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<HotSearchEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showHotSearch(false, getNetworkErrorMessage(), 500, null);
                    }

                    @Override
                    public void onNext(ResultDataEntity<HotSearchEntity> result) {
                        if (checkResult(result)) {
                            view.showHotSearch(true, result.getMessage(), result.getCode(), result.getData());
                        } else {
                            // A rejected result gets its text from ErrorMessages, built from its
                            // code and message, while the server code is passed on unchanged.
                            view.showHotSearch(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode(), null);
                        }
                    }
                });
        subscriptions.add(subscription);


    }

    /**
     * @param key  关键词
     */
    @Override
    void searchResults(String key, int pageNow, int type) {

        // The coordinates use the same indexes as loadAutoSearch: [1] is longitude and [0] is
        // latitude.
        String equipNum = this.getDeviceCode();
        double longitude = DistanceUtils.getPreferredLatLng()[1];
        double latitude = DistanceUtils.getPreferredLatLng()[0];
        // The keyword is recorded through model.saveHistory before the request is sent, so it is
        // kept even if the search fails.
        this.removeHistory(key);
        // After the keyword come an empty string, the coordinates, a page size of 10, the caller's
        // page number and the type.
        Subscription subscription = this.model.search(equipNum, key, "", longitude, latitude, 10, pageNow, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<SearchResultWrapper>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showSearchResult(false, getNetworkErrorMessage(), 500, null, 0, key);
                    }

                    @Override
                    public void onNext(ResultDataEntity<SearchResultWrapper> result) {
                        if (checkResult(result)) {
                            // A successful reply with null data, a null list or an empty list is
                            // shown as success with a null list. For example, a list of size 0
                            // gives showSearchResult(true, message, code, null, 0, key). The fifth
                            // argument is 0 in every call here.
                            if (result.getData() == null || result.getData().getPagedSearchList() == null || result.getData().getPagedSearchList().size() == 0) {
                                view.showSearchResult(true, result.getMessage(), result.getCode(), null, 0, key);
                            } else {
                                view.showSearchResult(
                                        true,
                                        result.getMessage(),
                                        result.getCode(),
                                        result.getData().getPagedSearchList(),
                                        0,
                                        key);
                            }
                        } else {
                            view.showSearchResult(
                                    false,
                                    ErrorMessages.getErrorMessage(result.getCode(),
                                            result.getMessage()),
                                    result.getCode(),
                                    null,
                                    0,
                                    key);
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    void clearHistory(String id) {
        String timeStamp = getTimeStamp();
        // The signature covers the entry id and the timestamp, whereas loadHotTags signs the
        // timestamp alone.
        String sign = SignUtil.sign(id, timeStamp);
        // This method deletes one entry through model.deleteHistory and reports through
        // showDeleteResult.
        Subscription sub = model.deleteHistory(id, timeStamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // This error path passes the exception's own message, which may be null,
                        // rather than getNetworkErrorMessage.
                        view.showDeleteResult(false, e.getMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultEntity resultEntity) {
                        if (checkResult(resultEntity)) {
                            view.showDeleteResult(true, "删除成功", resultEntity.getCode());
                        } else {
                            view.showDeleteResult(false, ErrorMessages.getErrorMessage(resultEntity.getCode(), resultEntity.getMessage()), resultEntity.getCode());

                        }
                    }
                });
        subscriptions.add(sub);
    }

    @Override
    void loadHotSearch() {
        String equipNum = this.getDeviceCode();
        String timeStamp = this.getTimeStamp();
        String sign = SignUtil.sign(equipNum, timeStamp);
        // Clears the whole search history through model.clearHistory, signed over the device code
        // and the timestamp, and reports through showClearResult.
        Subscription sub = model.clearHistory(equipNum, timeStamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showClearResult(false, e.getMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultEntity resultEntity) {
                        if (checkResult(resultEntity)) {
                            view.showClearResult(true, "清除历史记录成功", resultEntity.getCode());
                        } else {
                            view.showClearResult(false, ErrorMessages.getErrorMessage(resultEntity.getCode(), resultEntity.getMessage()), resultEntity.getCode());


                        }
                    }
                });
        subscriptions.add(sub);
    }

    /**
     * Called from searchResults before each search request is built.
     */
    @Override
    void removeHistory(String keyWord) {
        // The keyword is handed unchanged to model.saveHistory.
        model.saveHistory(keyWord);
    }

    @Override
    void recordVisit(String keyWord, String shortName, String targetId, int targetType){
        // Fire-and-forget report: all three callbacks are empty, so neither the outcome nor any
        // error is shown or printed.
        Subscription subscription = model.submitReport(keyWord, shortName, targetId, targetType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultEntity resultEntity) {

                    }
                });

        subscriptions.add(subscription);
    }
}
