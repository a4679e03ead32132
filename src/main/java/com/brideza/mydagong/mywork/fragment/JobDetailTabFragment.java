/*
 * Shows an ImageDetailView for the chosen tab inside a plain FrameLayout and replaces it whenever
 * an UpdateViewEvent arrives on the RxBus. The subscription is made in onCreateView, delivered on
 * the main thread, and dropped in onDestroyView together with the root, so show does nothing once
 * the view is gone.
 */
package com.brideza.mydagong.mywork.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brideza.mydagong.mywork.domain.event.UpdateViewEvent;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.view.ImageDetailView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The pictures at the top of the job detail: those of the tab chosen last (UpdateViewEvent: 0 pay
 * slip, 1 factory, 2 dormitory, 3 canteen), from ImageLoader2.
 */
public class JobDetailTabFragment extends Fragment {
    private FrameLayout root;
    private Subscription subscription;
    /**
     * Starts at 1, so before any event the view is built for tab 1.
     */
    private int position = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        subscription = RxBus.getInstance().toObservable(UpdateViewEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    position = event.position;
                    show();
                }, Throwable::printStackTrace);
        show();
        return root;
    }

    private void show() {
        // Guards against events that arrive after the view or the activity is gone.
        if (root != null && getActivity() != null) {
            root.removeAllViews();
            root.addView(new ImageDetailView(getActivity(), position));
        }
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        root = null;
        super.onDestroyView();
    }
}
