/*
 * Base for presenters that holds the view given through setView and owns a SubscriptionHelper.
 * Subclasses add their Subscriptions to it, and detach cancels all of them at once, while start
 * and onImageUrl are left to subclasses.
 */
package app.mvp;

import app.mvp.rx.SubscriptionHelper;

/**
 * 基础Presenter, 实现Subscription管理, View对象持有等功能.
 *
 * @param <V> View类型
 *            <p>
 *            BasePresenter中实现对Subscription的管理, 可将Subscription对象保存到此类中进行管理,
 *            然后在detach时统一unsubscribe这些Subscription.
 */
public abstract class BasePresenter<V extends PresenterView> {
    public V view;

    protected SubscriptionHelper subscriptions = new SubscriptionHelper();

    public BasePresenter() {
        getClass().getSimpleName();
    }

    public abstract void start();

    /**
     * 加载图片
     */
    public abstract void onImageUrl(String imgUrl);

    /**
     * 设置View
     */
    public void setView(V view) {
        this.view = view;
    }

    public void detach() {
        subscriptions.unsubscribeAll();
    }
}
