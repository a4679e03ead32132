package com.brideza.mydagong.mywork.basetool;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brideza.mydagong.mywork.utils.RxBus2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of version C's presenters: the view, the API, and the calls still running, which
 * onDestroy drops.
 */
public abstract class RxPresenter<V> implements BasePresenter {
    protected final V view;
    protected final ApiService api;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected RxPresenter(V view, ApiService api) {
        this.view = view;
        this.api = api;
    }

    protected <T> void call(Observable<ApiResponse<T>> request, Action1<T> success, ApiCall.Failure failure) {
        subscriptions.add(ApiCall.run(request, success, failure));
    }

    /**
     * Hands the events posted on RxBus2 under code to onEvent while host lives. The subscription is
     * released at the host's ON_DESTROY, since onDestroy here is not called for every presenter.
     */
    protected <T> void subscribeUntilDestroyed(Activity host, int code, Action1<T> onEvent) {
        Subscription busSubscription = RxBus2.getInstance().<T>toObservable(code)
                .takeUntil(data -> host.isDestroyed())
                .filter(data -> !host.isDestroyed())
                .subscribe(onEvent);
        ((LifecycleOwner) host).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                busSubscription.unsubscribe();
            }
        });
    }

    /** Uploads a local file; success gets its path on the file host. */
    protected void upload(String localPath, Action1<String> success, ApiCall.Failure failure) {
        File file = new File(localPath);
        if (!file.isFile()) {
            failure.onFailure(-1, "文件不存在");
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        call(api.uploadFile(file.getName(), body), success, failure);
    }

    /** Uploads the local files one after another; success gets their paths on the file host, in order. */
    protected void uploadAll(List<String> localPaths, Action1<List<String>> success, ApiCall.Failure failure) {
        List<String> urls = new ArrayList<>();
        uploadNext(localPaths, urls, success, failure);
    }

    private void uploadNext(List<String> localPaths, List<String> urls, Action1<List<String>> success, ApiCall.Failure failure) {
        if (urls.size() == localPaths.size()) {
            success.call(urls);
            return;
        }
        upload(localPaths.get(urls.size()), url -> {
            urls.add(url);
            uploadNext(localPaths, urls, success, failure);
        }, failure);
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
    }
}
