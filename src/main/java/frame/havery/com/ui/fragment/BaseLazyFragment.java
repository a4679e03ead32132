/*
 * Base for fragments that inflate a layout, bind annotated views and report when the page becomes
 * visible to the user. onViewCreated binds the views through AnnotateUtil and runs
 * initViewsAndEvents. It then sets up the loading, error and empty overlay when
 * getLoadingTargetView returns a view, and only after that marks the view ready. Visibility comes
 * either from setUserVisibleHint (pagers) or from onHiddenChanged (show/hide transactions); both
 * are ignored until the view is ready, and visible() turns the first visible event into
 * onFirstUserVisible and later ones into onUserVisible. Subscriptions added with
 * addViewSubscription end with the view, while the presenter is released with the fragment.
 */
package frame.havery.com.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brideza.mydagong.mywork.R;

import frame.havery.com.ui.haorefresh.HaoRecyclerView;
import frame.havery.com.ui.other.BasePresenter;
import frame.havery.com.ui.other.BaseView;
import frame.havery.com.ui.viewbind.AnnotateUtil;
import frame.havery.com.ui.widget.loading.VaryViewHelperController;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Version D's base page: inflates getContentViewLayoutID(), fills the @BindView fields, hands over to initViewsAndEvents once
 * the view exists, and reports visibility lazily: onFirstUserVisible the first time the page is
 * seen, then onUserVisible / onUserInvisible (a page shown or hidden by a transaction or a pager).
 */
public abstract class BaseLazyFragment<T extends BasePresenter> extends Fragment
        implements BaseView, View.OnClickListener {

    protected T mPresenter;
    protected Context mContext;
    private VaryViewHelperController varyViewHelperController;
    /**
     * Not reset in onDestroyView, so after the view is destroyed and recreated the page gets
     * onUserVisible, not a second onFirstUserVisible.
     */
    private boolean firstVisible = true;
    /**
     * True only between onViewCreated and onDestroyView; it guards the visibility callbacks, which
     * a pager can deliver before the view exists.
     */
    private boolean viewReady;
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero id means no layout; the default Fragment implementation then returns no view, and
        // onViewCreated does not run.
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnnotateUtil.initBindView(this, view);
        initViewsAndEvents();
        // Created after initViewsAndEvents, so the target may be a view set up there; without it
        // every toggleShow method returns at once.
        if (getLoadingTargetView() != null) {
            varyViewHelperController = new VaryViewHelperController(getLoadingTargetView());
        }
        // Set only after the views are bound and initialised, so no visibility callback reaches a
        // subclass with unset view fields.
        viewReady = true;
        // A page that is already visible when its view is created, such as the current pager page
        // or a fragment that is not hidden, gets its first visible event here, since a hint
        // delivered before the view existed was dropped.
        if (getUserVisibleHint() && !isHidden()) {
            visible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewReady) {
            return;
        }
        if (isVisibleToUser) {
            visible();
        } else {
            // Sent on every hide, even to a page that was never reported visible, such as a
            // pager's neighbouring page.
            onUserInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!viewReady) {
            return;
        }
        if (hidden) {
            onUserInvisible();
        } else {
            visible();
        }
    }

    private void visible() {
        // Example for a pager page: shown after its view exists gives onFirstUserVisible, swiped
        // away gives onUserInvisible, swiped back gives onUserVisible.
        if (firstVisible) {
            firstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the visibility guards already block callbacks during teardown;
        // clear() unsubscribes the held subscriptions but keeps the composite usable for the next
        // view, unlike unsubscribe().
        viewReady = false;
        viewSubscriptions.clear();
        super.onDestroyView();
    }

    /** Keeps a subscription made for the current view; it is released when the view is destroyed. */
    protected void addViewSubscription(Subscription s) {
        viewSubscriptions.add(s);
    }

    @Override
    public void onDestroy() {
        // mPresenter is never assigned in this class, so it stays null unless a subclass sets it;
        // it outlives view recreation and is released only here.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Subclasses that register this fragment as a click listener handle the taps by overriding
        // widgetClick.
        widgetClick(v);
    }

    public void widgetClick(View v) {
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** The footer a list shows while its next page loads. */
    protected View createProgressView() {
        ProgressBar bar = new ProgressBar(getContext());
        // Starts hidden; once set as a HaoRecyclerView's foot loading view, it is shown when a
        // page load starts and hidden again on completion.
        bar.setVisibility(View.GONE);
        return bar;
    }

    /** Puts the service hotline under a list. */
    protected void addHotlineFooter(HaoRecyclerView list) {
        TextView hotline = new TextView(getContext());
        hotline.setText(R.string.d_hotline);
        // Stored as the end footer; HaoRecyclerView shows it in loadMoreEnd and hides it in
        // refreshComplete.
        list.setFootEndView(hotline);
    }

    protected void showToast(String msg) {
        // Skipped while detached, since the toast needs the activity as its context.
        if (msg != null && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows a loading state over getLoadingTargetView(), or puts the page back. */
    protected void toggleShowLoading(boolean loading, String msg) {
        // No overlay exists when getLoadingTargetView returned null at view creation.
        if (varyViewHelperController == null) {
            return;
        }
        if (loading) {
            varyViewHelperController.showLoading(msg);
        } else {
            // The hide paths of the loading, error and empty toggles all call the same restore.
            varyViewHelperController.restore();
        }
    }

    protected void toggleShowError(boolean error, String msg, View.OnClickListener onClick) {
        if (varyViewHelperController == null) {
            return;
        }
        if (error) {
            varyViewHelperController.showError(msg, onClick);
        } else {
            varyViewHelperController.restore();
        }
    }

    protected void toggleShowEmpty(boolean empty, String msg, View.OnClickListener onClick) {
        if (varyViewHelperController == null) {
            return;
        }
        if (empty) {
            varyViewHelperController.showEmpty(msg, onClick);
        } else {
            varyViewHelperController.restore();
        }
    }

    @Override
    public void showDialogLoading(String msg) {
        toggleShowLoading(true, msg);
    }

    @Override
    public void hideDialogLoading() {
        toggleShowLoading(false, null);
    }

    @Override
    public void showProgress() {
        toggleShowLoading(true, "加载中...");
    }

    @Override
    public void hideProgress() {
        toggleShowLoading(false, null);
    }

    @Override
    public void showError() {
        // Errors are reported as a toast here, not through the error overlay.
        showToast("加载失败");
    }

    @Override
    public void showSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showLogin() {
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    /**
     * Override to name the view that the loading, error and empty states cover; it is read in
     * onViewCreated, so a later change is not picked up for that view.
     */
    protected View getLoadingTargetView() {
        return null;
    }
}
