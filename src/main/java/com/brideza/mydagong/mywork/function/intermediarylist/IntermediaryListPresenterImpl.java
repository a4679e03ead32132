/*
 * Loads list pages for the intermediary screen and reports each answer through view.showList. Type
 * 1 with pageNow above 1 is served from mEntities, the last non-empty server page, with no network
 * call; every other call runs a MainApi request on the io scheduler and hands the answer to the
 * view on the main thread. The server branch fills mEntities, so the slice branch depends on a
 * server answer having arrived first. payOrUnPayAttention requests one entry's detail and reports
 * through view.showDetail. Both requests are added to the inherited subscriptions holder.
 */
package com.brideza.mydagong.mywork.function.intermediarylist;

import com.brideza.mydagong.mywork.base.MainApi;
import com.brideza.mydagong.mywork.model.IntermediaryRepository;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.IntermediaryListWrapper;
import com.brideza.mydagong.mywork.network.FactoryRepository;
import com.brideza.mydagong.mywork.util.AttentionUtil;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntermediaryListPresenterImpl extends IntermediaryListPresenter {

    /**
     * Holds the last non-empty server page; until one arrives it is null, and the slice branch
     * then fails into its catch.
     */
    private List<IntermediaryEntity> mEntities;
    private final MainApi mService = new FactoryRepository();

    public IntermediaryListPresenterImpl() {
        new IntermediaryRepository();
    }

    /**
     * Type 1 with pageNow above 1 slices the list of the last server answer. Every other case
     * requests the server with pageNow as the start and a size of 10.
     */
    @Override
    public void loadPage(int pageNow, int type) {
        if (type == 1 && pageNow > 1) {
            // For pageNow 3, start is 20 and end is 30; with 25 cached items end drops to 25, the
            // view gets items 20 to 24, and totalPageCnt is 3 because 25 % 10 is not 0.
            int start = (pageNow - 1) * 10;
            int end = pageNow * 10;
            try {
                end = Math.min(end, mEntities.size());
                List<IntermediaryEntity> data = new ArrayList<>(mEntities.subList(start, end));
                DistanceUtils.fillIntermediaryDistances(data);
                // Unlike the server branch, sliced items also go through
                // AttentionUtil.applyIntermediaryChanges.
                AttentionUtil.applyIntermediaryChanges(data);
                int totalPageCnt = 0;
                if (mEntities.size() % 10 == 0) {
                    totalPageCnt = mEntities.size() / 10;
                } else {
                    totalPageCnt = mEntities.size() / 10 + 1;
                }
                view.showList(true, "ok", 0, data, type, totalPageCnt);
            } catch (Exception e) {
                view.showList(false, "发生错误，请刷新试试", 400, null, type, 0);
            }
        } else {
            String cityCode = PersistenceUtil.getCurrentCity().getCityId();
            // Index 1 of getAlternateLatLng is taken as longitude and index 0 as latitude.
            double lng = DistanceUtils.getAlternateLatLng()[1];
            double lat = DistanceUtils.getAlternateLatLng()[0];
            // The page size is fixed at 10 and pageNow is passed through unchanged; the list
            // screen sends its row offset here.
            subscriptions.add(mService.getIntermediaryList(lat, lng, type, pageNow, 10, cityCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResultDataEntity<IntermediaryListWrapper>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            view.showList(false, "网络错误", 500, null, type, 0);
                        }

                        @Override
                        public void onNext(ResultDataEntity<IntermediaryListWrapper> result) {
                            if (checkResult(result)) {
                                // A missing wrapper, a missing list and an empty list all count as
                                // success with no rows and a total of 0.
                                if (result.getData() == null || result.getData().getPagedLaborList() == null ||
                                        result.getData().getPagedLaborList().size() == 0) {
                                    view.showList(true, result.getMessage(), result.getCode(), null, type, 0);
                                } else {
                                    List<IntermediaryEntity> data = result.getData().
                                            getPagedLaborList();
                                    // Only non-empty answers replace the cache, so an empty page
                                    // keeps the previous list for later slicing.
                                    mEntities = data;
                                    DistanceUtils.fillIntermediaryDistances(data);
                                    // Here the last argument is the server's record count, not a
                                    // page count as in the slice branch.
                                    view.showList(true, result.getMessage(), result.getCode(), data, type, result
                                            .getData().getRecordCount());
                                }
                            } else {
                                // When checkResult rejects the answer, the message comes from
                                // ErrorMessages for the result's code.
                                view.showList(false, ErrorMessages.getErrorMessage(result.getCode(), result
                                        .getMessage()), result.getCode(), null, type, 0);
                            }
                        }
                    }));
        }
    }

    @Override
    public void payOrUnPayAttention(long lcid, boolean isFromSearch) {
        // The detail call uses getPreferredLatLng and getCityId2, not the alternate location and
        // current city that the list request uses.
        double lat = DistanceUtils.getPreferredLatLng()[0];
        double lng = DistanceUtils.getPreferredLatLng()[1];
        String cityCode = getCityId2();
        subscriptions.add(mService.getIntermediaryDetail(lcid, lat, lng, cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<IntermediaryDetailEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request reaches the view as failure with code 500 and no
                        // entity.
                        view.showDetail(false, "网络错误", 500, null);
                    }

                    @Override
                    public void onNext(ResultDataEntity<IntermediaryDetailEntity> result) {
                        if (checkResult(result)) {
                            view.showDetail(true, result.getMessage(), result.getCode(), result.getData());
                        } else {
                            view.showDetail(false, ErrorMessages.getErrorMessage(result.getCode(), result
                                    .getMessage()), result.getCode(), null);
                        }
                    }
                }));
    }
}
