/*
 * Collects Subscriptions in one CompositeSubscription so a presenter can cancel all of them with
 * one call to unsubscribeAll. That call also removes the entries of observableMap from the shared
 * ObservableManager.
 */
package app.mvp.rx;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理Subscription,由于Subscription是一次性的,当注册了一次事件并处理完毕,则此Subscription完成了其功能,<br>
 * <p>
 * 所以当客户端再需要请求事件处理时, 需要重新生成Subscription.<br>
 * <p>
 * 用此类去取消订阅,等同于针对每个Subscription调用{@link Subscription#unsubscribe()}
 */
public class SubscriptionHelper {
    public ObservableManager manager = ObservableManager.getInstance();

    private Map<String, Observable<?>> observableMap = new HashMap<>();

    private CompositeSubscription compositeSubscription;

    public SubscriptionHelper() {
        compositeSubscription = new CompositeSubscription();
    }

    public void add(Subscription m) {
        compositeSubscription.add(m);
    }

    public void unsubscribeAll() {
        // After this call the CompositeSubscription stays unsubscribed, and RxJava unsubscribes at
        // once any Subscription passed to add later, so the helper cannot be reused.
        compositeSubscription.unsubscribe();
        for (Map.Entry<String, Observable<?>> entry : observableMap.entrySet()) {
            manager.removeObservable(entry.getKey(), entry.getValue());
        }
    }
}
