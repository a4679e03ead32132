/*
 * Fetches the server's version info, works out whether an update exists and whether it is forced,
 * and either passes it to the about view or shows an up-to-date toast. The request runs on io and
 * its result is delivered on the main thread.
 */
package com.brideza.mydagong.mywork.function.me.about;

import com.brideza.mydagong.mywork.base.AccountApi;
import com.brideza.mydagong.mywork.download.ApkInstaller;
import com.brideza.mydagong.mywork.entity.VersionInfoEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.network.LoginApiImpl;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.utils.RunUIToastUtils;

import e.d.a.a.model.UpdateInfo;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VersionCheckPresenter extends AboutPresenter {

    /**
     * Source of the getVersionInfo request used by checkUpdate.
     */
    private AccountApi versionService = new LoginApiImpl();//账号服务类

    @Override
    void checkUpdate() {
        // Errors end in the empty onError, so a failed request gives the user no feedback.
        versionService.getVersionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<VersionInfoEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultDataEntity<VersionInfoEntity> versionInfoEntityResultDataEntity) {
                        VersionInfoEntity versionInfoEntity = versionInfoEntityResultDataEntity.getData();
                        // Null data also ends silently, with no toast or dialog.
                        if (versionInfoEntity != null) {
                            UpdateInfo updateInfo = new UpdateInfo();
                            // The update is forced when the server type is 3 or when
                            // checkUpdateStatus returns 2. Either one sets forced, and neither clears
                            // it.
                            if (versionInfoEntity.getUpdateType() == 3) {//强制更新
                                updateInfo.forced = true;
                            }
                            updateInfo.version = versionInfoEntity.getMaxVersion();
                            updateInfo.updateLog = versionInfoEntity.getUpdateLog();
                            updateInfo.downloadUrl = versionInfoEntity.getDownloadUrl();
                            //检查版本是否最新
                            int updateType = ApkInstaller.checkUpdateStatus(versionInfoEntity.getMinVersion(), versionInfoEntity.getMaxVersion());
                            if (updateType == 2){
                                updateInfo.forced = true;
                            }

                            // hasNew is true for any non-zero status.
                            versionInfoEntity.setHasNew(updateType == 0 ? false : true);
                            //检查版本是否最新
                            if (updateType != 0) {
                                // The check time is stored only when an update is found.
                                PrefsUtil.putLong("last_check_update_time", System.currentTimeMillis());
                                // forced goes in as the success argument. The view reads it as the
                                // forced flag, and the message and code are not used.
                                view.showUpdateInfo(updateInfo.forced, "", 0, updateInfo);//检查到新版本

                            } else {
                                RunUIToastUtils.setToast("已是最新版本");
                            }
                        }
                    }
                });
    }
}
