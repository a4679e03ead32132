package com.brideza.mydagong.mywork.basetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.LoadingDialog;

import rx.Subscription;

public class BaseMVPFragment extends Fragment {

    protected LoadingDialog loadingDialog;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog != null && isActive() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }

    /** Whether the fragment is attached to a live activity. */
    protected boolean isActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    /** True with a network; else a toast says there is none. */
    protected boolean checkNetwork() {
        if (NetworkUtils.isConnected()) {
            return true;
        }
        ToastUtils.showNetworkError();
        return false;
    }

    protected void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void openActivity(Class<? extends Activity> target) {
        openActivity(target, new Intent());
    }

    public void openActivity(Class<? extends Activity> target, Intent intent) {
        intent.setClass(getActivity(), target);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
    }

    /** Opens the fragment of this class name in a ContainerActivity. */
    public void openFragment(String fragmentKey) {
        Intent intent = new Intent();
        intent.putExtra("fragmentkey", fragmentKey);
        openActivity(ContainerActivity.class, intent);
    }

    /** Shows the fragment of this class name in place of this one, in the same container. */
    public void replaceWith(String fragmentKey) {
        try {
            Fragment fragment = (Fragment) Class.forName(fragmentKey).newInstance();
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, fragmentKey)
                    .commit();
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /** Back: the activity handles it as the back key. */
    protected void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /** Closes the page: its activity finishes. */
    protected void finishPage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showError(int code, String message) {
        ToastUtils.show(message);
    }

    public void showError(int code, String message, String detail) {
        ToastUtils.show(message);
    }

    public void onFailure(String message) {
        ToastUtils.show(message);
    }

    public void onNetworkError() {
        ToastUtils.showNetworkError();
    }

    public void showEmpty() {
    }

    /** The list was cleared; a page shows what it shows without data. */
    public void onDataReset() {
    }
}
