/*
 * Base fragment that inflates the layout a subclass names, binds its views with ButterKnife, and
 * wires the toolbar's left button to finish the host activity with a slide-out animation.
 * Subclasses can add setup in initViewHook, which runs after binding, and must supply loadData,
 * which runs on every onStart. The binding is released in onDestroyView.
 */
package com.brideza.mydagong.mywork.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.view.LoadingDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;

public abstract class BaseFragment extends Fragment {
    protected WdToolBar toolBar;
    protected View rootView;
    private Unbinder unbinder;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves adding the view to the container to the
        // fragment manager.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        ButterKnife.bind(this, rootView);
        // By this point the ButterKnife-bound fields are set, so the hook can use them; the
        // default does nothing.
        initViewHook();
        toolBar = rootView.findViewById(R.id.view_toolbar);
        new LoadingDialog(getActivity());
        if (toolBar != null) {
            toolBar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish acts on the host activity, so leaving through this button closes the
                    // whole screen, not just this fragment.
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.activity_left, R.anim.activity_right);
                }
            });
        }
        return rootView;
    }

    protected void initViewHook(){

    }

    protected abstract int getLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        // Called on each onStart, so data is reloaded whenever the fragment becomes visible again.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run and set unbinder.
        unbinder.unbind();
    }

    protected abstract void loadData();

}
