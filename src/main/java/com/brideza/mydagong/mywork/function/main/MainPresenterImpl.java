/*
 * Implements the main-screen presenter. Each method subscribes to an observable on the IO
 * scheduler, handles the result on the main thread and reports to the UpdateView or to
 * persistence. checkVersion decides whether to offer an update and how forcefully.
 * checkNewAttendance turns the response into a yes or no for the view, and fetchBrokerDistribution
 * only saves broker info. All three ignore errors, so a failed call leaves the view untouched.
 */
package com.brideza.mydagong.mywork.function.main;

import com.brideza.mydagong.mywork.download.ApkInstaller;
import com.brideza.mydagong.mywork.entity.VersionInfoEntity;
import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.entity.result.IsNewAttRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.utils.PreferenceUtils;

import e.d.a.a.model.ShareInfo;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenterImpl extends MainPresenter {

    private final MainModel mainModel = new MainModel();

    @Override
    void checkVersion() {
        // Version info comes from the account API exposed by getDataSource, not from a MainModel
        // wrapper.
        mainModel.getDataSource().getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<VersionInfoEntity>>() {
                    @Override
                    public void onCompleted() {
                        //donothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        //do nonthing
                    }

                    @Override
                    public void onNext(ResultDataEntity<VersionInfoEntity> result) {
                        VersionInfoEntity versionInfoEntity = result.getData();
                        // A response without data ends here, so no dialog is shown and no
                        // preference is written.
                        if (versionInfoEntity == null) {
                            return;
                        }

                        ShareInfo info = new ShareInfo();
                        // info.selected later becomes the force argument of showUpdateDialog; it
                        // is set when updateType is 3 or when checkUpdateStatus returns 2, and
                        // either condition alone is enough.
                        if (versionInfoEntity.getUpdateType() == 3) {
                            info.selected = true;
                        }
                        info.title = versionInfoEntity.getMaxVersion();
                        info.content = versionInfoEntity.getUpdateLog();
                        info.link = versionInfoEntity.getDownloadUrl();

                        // checkUpdateStatus is given the min and max versions. A return of 0
                        // leaves hasNew false and shows nothing, any non-zero value sets hasNew
                        // and opens the dialog, and 2 also forces it. For example, updateType 1
                        // with ret 2 still gives a forced dialog.
                        int ret = ApkInstaller.checkUpdateStatus(versionInfoEntity.getMinVersion(), versionInfoEntity.getMaxVersion());
                        if (ret == 2) {
                            info.selected = true;
                        }
                        versionInfoEntity.setHasNew(ret != 0);

                        if (ret != 0) {
                            // The check time and the force flag are stored before the dialog
                            // opens, and only when an update is offered.
                            PrefsUtil.putLong("last_check_update_time", System.currentTimeMillis());
                            PreferenceUtils.setFUpdate(info.selected);
                            view.showUpdateDialog(info.selected, info);
                        }
                    }
                });
    }

    @Override
    void checkNewAttendance() {
        mainModel.getNewAttendance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<IsNewAttRsp>>() {
                    @Override
                    public void onCompleted() {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        //do nothing
                    }

                    @Override
                    public void onNext(ResultDataEntity<IsNewAttRsp> result) {
                        // Each onNext ends in exactly one showNewAttendance call. It passes true
                        // only when checkResult passes, data is present and isUpdate() is true,
                        // and false otherwise; onError calls nothing.
                        boolean pass = checkResult(result);
                        if (pass) {
                            IsNewAttRsp data = result.getData();
                            if (data != null) {
                                view.showNewAttendance(data.isUpdate());
                            } else {
                                view.showNewAttendance(false);
                            }
                        } else {
                            view.showNewAttendance(false);
                        }
                    }
                });
    }

    @Override
    public void fetchBrokerDistribution(double lat, double lng, long userId, String userMobile) {
        mainModel.getBrokerDistribution(lat, lng, userId, userMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<BrokerDisInfo>>() {
                    @Override
                    public void onCompleted() {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        //do nothing
                    }

                    @Override
                    public void onNext(ResultDataEntity<BrokerDisInfo> result) {
                        // Broker info is saved only for a passing result with non-null data; any
                        // other outcome leaves the stored info as it was.
                        boolean pass = checkResult(result);
                        if (pass) {
                            BrokerDisInfo data = result.getData();
                            if (data != null) {
                                PersistenceUtil.saveBrokerInfo(data);
                            }
                        }
                    }
                });
    }

}
