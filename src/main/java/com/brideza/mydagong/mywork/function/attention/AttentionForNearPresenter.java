/*
 * A presenter that loads paged lists of intermediaries and nearby factories and changes follow
 * state. It does all of this through RxJava calls that run on the io scheduler and deliver on the
 * main thread. Each call is added to the inherited subscriptions collection. List results are
 * checked with checkResult, distances are filled into the entities, and the result is passed to
 * the view's showIntermediaryList or showFactoryList. Follow and unfollow requests use
 * IntermediaryRepository, and their results are handed to PayAttentionObserver or
 * LaborAttentionObserver, which read this presenter's view.
 */
package com.brideza.mydagong.mywork.function.attention;

import android.util.Log;

import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.base.MainApi;
import com.brideza.mydagong.mywork.network.FactoryRepository;
import com.brideza.mydagong.mywork.model.IntermediaryRepository;
import com.brideza.mydagong.mywork.entity.FactoryEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.entity.result.FactoryListWrapper2;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.IntermediaryListWrapper;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttentionForNearPresenter extends SubServicePresenter {

    /**
     * Both list requests use this MainApi. The follow changes use the repository below.
     */
    private final MainApi model = new FactoryRepository();
    private IntermediaryRepository repository = new IntermediaryRepository();

    /**
     * Fetches a page of 20 intermediaries for the current city, centred on the alternate
     * coordinates.
     */
    @Override
    public void refreshIntermediaries(int pageNo) {

        String city = PersistenceUtil.getCurrentCity().getCityId();
        // getAlternateLatLng holds latitude at index 0 and longitude at index 1. It is called once
        // for each value.
        double longtitude = DistanceUtils.getAlternateLatLng()[1];
        double latitude = DistanceUtils.getAlternateLatLng()[0];
        subscriptions.add(model.getIntermediaryListFiltered(latitude, longtitude, 0, pageNo, 20, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<IntermediaryListWrapper>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A transport error reports failure with a fixed message, code 500, a null
                        // list and page 0.
                        view.showIntermediaryList(false, "网络错误", 500, null, 0, 0);
                    }

                    @Override
                    public void onNext(ResultDataEntity<IntermediaryListWrapper> intermediaryEntityResultEntity) {
                        if (checkResult(intermediaryEntityResultEntity)) {
                            // A response that passes checkResult but has no data, no list or an
                            // empty list is still reported as success, with a null list and the
                            // requested page.
                            if (intermediaryEntityResultEntity.getData() == null ||
                                    intermediaryEntityResultEntity.getData().getPagedLaborList() == null ||
                                    intermediaryEntityResultEntity.getData().getPagedLaborList().size() == 0) {
                                view.showIntermediaryList(true, intermediaryEntityResultEntity.getMessage(),
                                        intermediaryEntityResultEntity.getCode(), null, 0, pageNo);
                            } else {
                                List<IntermediaryEntity> list = intermediaryEntityResultEntity.getData().getPagedLaborList();
                                // Distances are written into the entities before the view gets the
                                // list.
                                DistanceUtils.fillIntermediaryDistances(list);
                                Log.i("AttentionForNear", "Kestrel.onNext 74: " + list.size());
                                view.showIntermediaryList(true, intermediaryEntityResultEntity.getMessage(),
                                        intermediaryEntityResultEntity.getCode(), list, 0, pageNo);
                            }
                        } else {
                            // A failed checkResult turns the server code and message into display
                            // text through ErrorMessages.
                            view.showIntermediaryList(false, ErrorMessages.getErrorMessage(intermediaryEntityResultEntity.getCode(),
                                    intermediaryEntityResultEntity.getMessage()), intermediaryEntityResultEntity.getCode(), null, 0, pageNo);
                        }
                    }
                }));
    }

    @Override
    public void loadIntermediaries(int pageNo) {
        double longtitude = DistanceUtils.getAlternateLatLng()[1];
        double latitude = DistanceUtils.getAlternateLatLng()[0];
        String city = getCityId2();
        subscriptions.add(model.getFactoryListNearby(latitude, longtitude, null, 1, pageNo, 20, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<FactoryListWrapper2>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike the intermediary request, a transport error here still passes the
                        // requested pageNo to the view.
                        view.showFactoryList(false, "网络错误", 500, null, pageNo);
                    }

                    @Override
                    public void onNext(ResultDataEntity<FactoryListWrapper2> intermediaryEntityResultEntity) {
                        if (checkResult(intermediaryEntityResultEntity)) {
                            // As above, a successful response that is empty is reported as success
                            // with a null list.
                            if (intermediaryEntityResultEntity.getData() == null ||
                                    intermediaryEntityResultEntity.getData().getPagedEnterpriseList() == null ||
                                    intermediaryEntityResultEntity.getData().getPagedEnterpriseList().size() == 0) {
                                view.showFactoryList(true, intermediaryEntityResultEntity.getMessage(),
                                        intermediaryEntityResultEntity.getCode(), null, pageNo);
                            } else {
                                Log.i("AttentionPresenter", "Kestrel.onNext 155:  " + intermediaryEntityResultEntity.getData().getPagedEnterpriseList().size());
                                List<FactoryEntity> mFactoryList = intermediaryEntityResultEntity.getData().getPagedEnterpriseList();
                                DistanceUtils.fillFactoryDistances(mFactoryList);
                                view.showFactoryList(true, intermediaryEntityResultEntity.getMessage(),
                                        intermediaryEntityResultEntity.getCode(), mFactoryList, pageNo);
                            }
                        } else {
                            view.showFactoryList(false, ErrorMessages.getErrorMessage(intermediaryEntityResultEntity.getCode(),
                                    intermediaryEntityResultEntity.getMessage()), intermediaryEntityResultEntity.getCode(), null, pageNo);
                        }
                    }
                }));
    }

    @Override
    @BlackList
    public void onAttentionChanged(long id, boolean isPay, String name, int source) {
        // Follows or unfollows the given id, passing name and source through. The result comes
        // back through PayAttentionObserver.
        doPayOrUnPayAttention(id, isPay, name, source);
    }

    @com.brideza.mydagong.mywork.aop.annotation.BlackList
    @Override
    public void cancelAttention(long id, boolean isPay) {
        // Follows or unfollows the given id with an empty name. The result comes back through
        // LaborAttentionObserver.
        doPayOrUnPayAttentionLabor(id, isPay);
    }

    private void doPayOrUnPayAttention(long id, boolean isPay, String name, int source) {
        // isPay is passed both to the request and to the observer, so the view learns which
        // direction was asked for.
        subscriptions.add(repository.queryIntermediaryWithSource(id, isPay, name, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayAttentionObserver(this, isPay))
        );
    }

    private void doPayOrUnPayAttentionLabor(long id, boolean isPay) {
        subscriptions.add(repository.queryIntermediary(id, isPay, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LaborAttentionObserver(this, isPay))
        );
    }
}
