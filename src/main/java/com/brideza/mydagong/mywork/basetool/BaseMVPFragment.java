package com.brideza.mydagong.mywork.basetool;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brideza.mydagong.mywork.view.LoadingDialog;

public class BaseMVPFragment extends Fragment {

    protected LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

}
