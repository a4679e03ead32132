/*
 * Loads one page of factories around a fixed alternate coordinate and the current city, then hands
 * the outcome to the view. requestFactories builds an Rx request on the repository, runs it on the
 * io scheduler, receives results on the main thread, and adds the subscription to the inherited
 * subscriptions collection. On a non-empty success the page is kept in a field and DistanceUtils
 * fills in distances. An analytics event records the count, and the view gets the list. Empty,
 * rejected and errored responses each reach the view with a null list and a count of zero.
 */
package com.brideza.mydagong.mywork.function.factorylist;

import com.brideza.mydagong.mywork.base.MainApi;
import com.brideza.mydagong.mywork.data.DataManager;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.FactoryListWrapper;
import com.brideza.mydagong.mywork.network.FactoryRepository;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;

import java.util.List;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FactoryListPresenter2 extends FactoryListPresenter {
    /**
     * Each presenter instance gets its own FactoryRepository, and all requests go through the
     * MainApi interface.
     */
    private MainApi factoryRepository = new FactoryRepository();
    private List<FactoryEntity> factories;

    public FactoryListPresenter2() {
        new DataManager();
    }

    @Override
    public void requestFactories(final int page, final int sort) {

        // getAlternateLatLng is called once per component: index 0 is used as latitude and index 1
        // as longitude.
        double lng = DistanceUtils.getAlternateLatLng()[1];
        double lat = DistanceUtils.getAlternateLatLng()[0];
        String region = getCityId2();

        // The page size is fixed at 10 and the third filter argument is null, while page and sort
        // pass through unchanged. Because of subscribeOn(io) and observeOn(mainThread), the
        // request runs off the UI thread and the callbacks can touch the view.
        subscriptions.add(factoryRepository.getFactoryListFiltered(lat, lng, null, sort, page, 10, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<FactoryListWrapper>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any error raised by the stream is shown as a failure with the fixed code
                        // 500, a fixed network-error message, no list and a count of zero.
                        view.showFactories(false, "网络错误", 500, null, 0);
                    }

                    @Override
                    public void onNext(ResultDataEntity<FactoryListWrapper> result) {

                        // checkResult is the inherited success test. When it fails, ErrorMessages
                        // turns the response code and message into display text.
                        if (checkResult(result)) {


                            // A null payload, a null list or an empty list is still treated as a
                            // successful call with no factories. The view gets true with a null
                            // list and a count of zero.
                            if (result.getData() == null || result.getData().getPagedEnterpriseList() == null
                                    || result.getData().getPagedEnterpriseList().size() == 0) {
                                // 没有工厂
                                view.showFactories(true, result.getMessage(), result.getCode(), null, 0);
                                return;
                            }

                            // The field keeps the last non-empty page. Empty or failing responses
                            // do not clear it.
                            factories = result.getData().getPagedEnterpriseList();
                            // cacheFactories only asks DistanceUtils to fill in distances, so the
                            // list passed to the view already carries them.
                            cacheFactories(factories);

                            // Analytics errors, including a JSONException from put, are caught and
                            // printed, so logging can never stop the list from reaching the view.
                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("entSize", result.getData().getCount());
                                AnalyticsEvents.logEvent(AnalyticsEvents.homeStoreListLoad,properties);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The count passed here is the wrapper's getCount value, which is
                            // separate from the size of the page list.
                            view.showFactories(true, result.getMessage(), result.getCode(), factories, result.getData().getCount());

                        } else {
                            view.showFactories(false, ErrorMessages.getErrorMessage(result.getCode(), result.getMessage()), result.getCode(), null, 0);
                        }
                    }
                }));
    }


    private void cacheFactories(List<FactoryEntity> factories) {
        DistanceUtils.fillFactoryDistances(factories);
    }
}
