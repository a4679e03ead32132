/*
 * Presenter for the "me" screen that turns user actions into server requests and reports each
 * outcome back to the view. Network calls run on the io scheduler, deliver on the Android main
 * thread and are added to the inherited subscriptions list. A work card goes through compression,
 * then an object-storage upload on a pool thread, then submitField with the uploaded URL.
 * setLoginState reuses submitField for the online status. The inherited checkResult decides
 * success, and failures are shown through ErrorMessages or the network error text.
 */
package com.brideza.mydagong.mywork.function.me;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.base.AccountApi;
import com.brideza.mydagong.mywork.config.OssConfig;
import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.GetMyRecomBean;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.entity.wrapper.IdCardWrapper;
import com.brideza.mydagong.mywork.network.LoginApiImpl;
import com.brideza.mydagong.mywork.oss.OssUploader;
import com.brideza.mydagong.mywork.oss.UploadListener;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.LogoutHelper;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.SignUtil;
import com.brideza.mydagong.mywork.utils.ThreadPool;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MePresenterImpl extends MePresenter {

    /**
     * Local data source for user info, logout, enrollment and recommendations. It is final, so
     * every call in this presenter shares one instance.
     */
    private final MeModelImpl model = new MeModelImpl();
    /**
     * Used only by submitField, whose verifyIdCard call carries both the work card and the online
     * status.
     */
    private AccountApi cardService = new LoginApiImpl();//账号服务类

    @Override
        /* package */ UserInfoEntity getUserInfo() {
        // Reads straight from the model, with no network call.
        return model.getUserInfo();
    }

    @Override
    public void logout() {
        // On a passing result, the local logout runs before the view is told true. A failed check
        // or a stream error reports false instead.
        subscriptions.add(model.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showLoading(false);
                    }

                    @Override
                    public void onNext(ResultEntity resultEntity) {
                        if (checkResult(resultEntity)) {
                            LogoutHelper.logout();
                            view.showLoading(true);
                        } else {
                            view.showLoading(false);
                        }
                    }
                }));
    }


    @Override
    public void enrollByMobile(final String mWorkCardPath) {
        // Both lists are filled only from the callbacks below. compressed collects absolute paths
        // in the order Luban returns the files.
        final List<File> files = new ArrayList();
        final List<String> compressed = new ArrayList();
        if (!TextUtils.isEmpty(mWorkCardPath)) {
            files.add(new File(mWorkCardPath));
        }

        // Compression runs asynchronously and the upload starts only from onSuccess, so nothing is
        // uploaded when compression fails.
        Luban luBan = Luban.compress(view.getViewContext(), files);
        luBan.putGear(Luban.THIRD_GEAR);
        luBan.launch(new OnMultiCompressListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<File> fileList) {
                // A null result is treated as an empty list, so the loop below cannot throw.
                if (fileList == null) {
                    fileList = new ArrayList<>();
                }
                for (File f : fileList) {
                    compressed.add(f.getAbsolutePath());
                }
                // The bucket is read on the callback thread before the upload is handed to the
                // thread pool.
                final String base = ImageLoader.getBucket(false);
                // The upload runs on a pool thread. submitField is reached from the uploader's
                // callback, and its result is moved back to the main thread by observeOn.
                ThreadPool.getInstance().getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        OssUploader.getInstance(view.getViewContext())
                                .upload(base, compressed, false, OssConfig.headPath, new UploadListener() {

                                    @Override
                                    public void onResult(int code, String message, Object data) {
                                        // Code 0 means success, and data is then cast to a
                                        // List<String> of uploaded URLs.
                                        if (code == 0) {
                                            try {
                                                List<String> OSSFileUrl = (List<String>) data;
                                                // Only the first URL is used, since at most one file
                                                // was queued. An empty mWorkCardPath sends null
                                                // instead. A failed cast or an empty URL list throws
                                                // into the catch, which reports code 400.
                                                String workCardPath = TextUtils.isEmpty(mWorkCardPath) ? null : OSSFileUrl.get(0);

                                                submitField(1999, workCardPath);

                                            } catch (Exception e) {
                                                view.showLogoutResult(false, 400, "图片处理失败，重试一下");
                                            }
                                        } else {
                                            // Any non-zero upload code is reported as 500 with the
                                            // network error text, and the uploader's message is
                                            // dropped.
                                            view.showLogoutResult(false, 500, getNetworkErrorMessage());
                                        }
                                    }
                                });
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A compression error stops here, with no upload and no server call.
                view.showLogoutResult(false, 400, "图片处理失败!");
            }
        });
    }

    @Override
    public void setLoginState(int workerStatus) {
        // workerStatus is boxed to Integer here and unboxed by the 2000 case in submitField. The
        // work card stays empty.
        submitField(2000, workerStatus);
    }

    @Override
    public void loadUserInfo() {
        // The user's mobile comes from PersistenceUtil here, while submitField reads it from
        // WodedagongApp.
        subscriptions.add(model.enroll(PersistenceUtil.getUserInfo().getUserMobile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<EnrollResEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport errors report code 500 with a fixed message and no data.
                        view.showEnrollResult(false, "网络错误", 500, null);
                    }

                    @Override
                    public void onNext(ResultDataEntity<EnrollResEntity> entity) {
                        if (checkResult(entity)) {
                            view.showEnrollResult(true, entity.getMessage(), entity.getCode(), entity.getData());
                        } else {
                            // On a failed check, ErrorMessages maps the server code and message to
                            // the shown text, and no data is passed.
                            view.showEnrollResult(false, ErrorMessages.getErrorMessage(entity.getCode(), entity.getMessage()), entity.getCode(), null);
                        }
                    }
                }));
    }

    @Override
    public void loadRecommends() {
        // The filter list holds the single value 9999. Gson turns the bean into the JSON string
        // that is handed to the model.
        ArrayList<Integer> btypes = new ArrayList<>();
        btypes.add(9999);
        GetMyRecomBean bean = new GetMyRecomBean(0, "", btypes, 0, 1);
        String msg = new Gson().toJson(bean);
        // A Subscriber behaves like the Observers used elsewhere. The returned subscription is
        // added to subscriptions below.
        Subscription subscription = model.getMyRecommends(msg).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultDataEntity<RecommendListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("RecommendPresenter", "Tracer.onNext 90: ");
                e.printStackTrace();
                // Errors report code 500 with a null list.
                view.showRecommendList(false, null, getNetworkErrorMessage(), 500);
            }

            @Override
            public void onNext(ResultDataEntity<RecommendListBean> listBeanResultDataEntity) {
                if (checkResult(listBeanResultDataEntity)) {
                    Log.i("RecommendPresenter", "Tracer.onNext 96: ");
                    view.showRecommendList(true, listBeanResultDataEntity.getData(), listBeanResultDataEntity.getMessage(), listBeanResultDataEntity.getCode());
                } else {
                    Log.i("RecommendPresenter", "Tracer.onNext 99: ");
                    // A failed check passes the server's own message and code through without
                    // mapping, unlike loadUserInfo.
                    view.showRecommendList(false, null, listBeanResultDataEntity.getMessage(), listBeanResultDataEntity.getCode());
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * type picks which field data fills: 1999 takes a String work card and 2000 takes an int
     * online status. Any other type sends only defaults. A non-String for 1999 or a non-Integer
     * for 2000 throws ClassCastException.
     */
    private void submitField(int type, Object data) {
        // bid is empty in every case, and whichever field type does not choose keeps its empty or
        // zero value.
        String bid = "";
        int onLine = 0;
        String workCard = "";
        switch (type) {
            case 1999:
                workCard = (String) data;
                break;
            case 2000:
                onLine = (int) data;
                break;
        }
        String userId = WodedagongApp.getInstance().getUserInfo().getUserMobile();
        // The same timestamp goes into both the signature and the request, so the signed values
        // match the sent ones.
        String timestamp = getTimeStamp();
        // Example: setLoginState(1) gives sign(mobile, "1", "", "", ts). An upload gives
        // sign(mobile, "0", "", url, ts). The argument order differs from verifyIdCard's, so keep
        // both calls aligned when changing either.
        String sign = SignUtil.sign(userId, String.valueOf(onLine), bid, workCard, timestamp);
        subscriptions.add(cardService.verifyIdCard(userId, workCard, bid, onLine, timestamp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<IdCardWrapper>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport errors report 500 with the network error text.
                        view.showVerifyResult(false, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultDataEntity<IdCardWrapper> resultEntity) {
                        if (checkResult(resultEntity)) {
                            view.showVerifyResult(true, resultEntity.getMessage(), resultEntity.getCode());
                        } else {
                            // A failed check gets its text mapped through ErrorMessages but keeps
                            // the server's code.
                            view.showVerifyResult(false, ErrorMessages.getErrorMessage(resultEntity.getCode(), resultEntity.getMessage()), resultEntity.getCode());
                        }
                    }
                }));
    }
}
