/*
 * Runs the splash screen's startup requests through one MainModel: the H5 service link, the city
 * list, search suggestions and the server clock offset, plus logout on a fresh install. Results go
 * to PrefsUtil or AppStateHolder rather than to the view. The view is called back only once the
 * time-sync retry is used up, through onSplashDone. The search and time subscriptions are added to
 * the base class's subscriptions; the H5 and city-list ones are not.
 */
package com.brideza.mydagong.mywork.function.main;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.brideza.mydagong.mywork.entity.ServerTimestampEntity;
import com.brideza.mydagong.mywork.entity.ServiceH5;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultListDataEntity;
import com.brideza.mydagong.mywork.util.LogoutHelper;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.SignUtil;
import com.brideza.mydagong.mywork.util.UserSession;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenterImpl extends SplashPresenter {
    private final MainModel splashModel = new MainModel();
    /**
     * Counts failed time syncs for the presenter's whole life; it is never reset.
     */
    private int retryCount = 0;

    @Override
    public void loadServiceH5() {
        splashModel.getServiceH5()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<ServiceH5>>() {
                    @Override
                    public void onCompleted() {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every path except a valid URL writes the fixed fallback into
                        // SER_INDUSTRY, so the key is set once the request finishes either way.
                        PrefsUtil.putString("SER_INDUSTRY", "http://www.jobhub.example");
                    }

                    @Override
                    public void onNext(ResultDataEntity<ServiceH5> entity) {
                        boolean ok = checkResult(entity);
                        if (ok) {
                            ServiceH5 serviceH5 = entity.getData();
                            if (serviceH5 != null && !TextUtils.isEmpty(serviceH5.getUrl()) && serviceH5.getUrl().startsWith("http")) {
                                PrefsUtil.putString("SER_INDUSTRY", serviceH5.getUrl());
                            } else {
                                PrefsUtil.putString("SER_INDUSTRY", "http://www.jobhub.example");
                            }
                        } else {
                            PrefsUtil.putString("SER_INDUSTRY", "http://www.jobhub.example");
                        }
                    }
                });
    }

    @Override
    void checkPermission() {
        if (!UserSession.isLoggedIn()) {
            return;
        }

    }

    @Override
    void loadCityList() {
        // MainModel.loadCityList subscribes by itself and returns nothing, so this call starts
        // both the request and the model's default-city check.
        String timeStamp = getTimeStamp();
        String sign = SignUtil.generateSign(timeStamp);
        splashModel.loadCityList(timeStamp, sign);
    }

    @Override
    void searchAuto() {
        String timeStamp = getTimeStamp();
        String sign = SignUtil.generateSign(timeStamp);
        subscriptions.add(splashModel.searchAuto(timeStamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultListDataEntity<SearchAutoEntity>>() {
                    @Override
                    public void onCompleted() {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResultListDataEntity<SearchAutoEntity> result) {
                        boolean pass = checkResult(result);
                        if (pass) {
                            // Suggestions are stored, on the main thread, only for a passing
                            // result; errors are printed and leave AppStateHolder unchanged.
                            AppStateHolder.getInstance().updateSearchAuto(result.getData());
                        }
                    }
                }));
    }

    @Override
    void syncServerTime() {
        subscriptions.add(splashModel.getServerTimestamp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<ServerTimestampEntity>>() {
                    @Override
                    public void onCompleted() {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The counter starts at 0, so the first failure makes it 1 and retries
                        // after 200 ms on the main looper. The second failure makes it 2 and falls
                        // back to the stored delta, so a run of failures makes at most two
                        // requests.
                        if (++retryCount < 2) {
                            Handler h = new Handler(Looper.getMainLooper());
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    syncServerTime();
                                }
                            }, 200);
                        } else {
                            // The last saved delta, narrowed to int, becomes the app's offset, and
                            // only this fallback path calls onSplashDone.
                            long timestamp = PrefsUtil.getLong("timestamp_delta");
                            AppStateHolder.getInstance().setTimeDelta((int) timestamp);
                            view.onSplashDone();
                        }
                    }

                    @Override
                    public void onNext(ResultDataEntity<ServerTimestampEntity> result) {
                        boolean pass = checkResult(result);
                        if (pass) {
                            //同步时间
                            int delta = (int) (result.getData().getTimestamp() - System.currentTimeMillis() / 1000);
                            // Saved so that a later failed sync can reuse it, and set in
                            // AppStateHolder for the current run.
                            PrefsUtil.putLong("timestamp_delta", delta);
                            AppStateHolder.getInstance().setTimeDelta(delta);
                        }
                    }
                }));
    }

    @Override
    public void clearCache() {
        // Logs out through LogoutHelper; SplashActivity calls this only on the first launch after
        // install.
        LogoutHelper.logout();
    }
}
