/*
 * Base presenter that stores the view and the Context handed to it and implements every
 * BasePresenter hook as an empty method, so subclasses override only the hooks they need.
 */
package frame.havery.com.ui.other;

import android.content.Context;

public class BasePresenterImpl<T extends BaseView> implements BasePresenter {
    protected T mView;
    protected Context mContext;

    public BasePresenterImpl(T view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getUserInfo() {

    }
}
