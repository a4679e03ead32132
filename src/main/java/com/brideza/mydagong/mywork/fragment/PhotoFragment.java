/*
 * Builds a full-screen SmoothImageView on a black FrameLayout, loads the picture through the
 * loader held by ImagePreviewManager, and closes the preview on tap through the activity's back
 * action. transformIn and transformOut run the image's enter and exit animations and act only
 * after onCreateView has made the image.
 */
package com.brideza.mydagong.mywork.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brideza.mydagong.mywork.imagepreview.ImagePreviewManager;
import com.previewlibrary.wight.SmoothImageView;

/**
 * One picture of the image preview (GPreviewActivity): the path under "key_path", drawn by the
 * preview's loader on a black background; a tap closes the preview.
 */
public class PhotoFragment extends Fragment {
    private FrameLayout root;
    private SmoothImageView imageView;

    public static PhotoFragment newInstance() {
        return new PhotoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        imageView = new SmoothImageView(inflater.getContext());
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        // A missing bundle or key leaves the image empty rather than failing.
        String path = args == null ? null : (String) args.getSerializable("key_path");
        // If no loader is set on ImagePreviewManager, the image also stays blank.
        if (path != null && ImagePreviewManager.getInstance().getLoader() != null) {
            ImagePreviewManager.getInstance().getLoader().displayImage(getContext(), path, imageView);
        }
        imageView.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        return root;
    }

    public void transformIn() {
        if (imageView != null) {
            // Once the enter animation reports back, the background is set to black.
            imageView.transformIn(status -> changeBackground(Color.BLACK));
        }
    }

    public void transformOut(SmoothImageView.onTransformListener listener) {
        if (imageView != null) {
            imageView.transformOut(listener);
        } else if (listener != null) {
            listener.onTransformCompleted(SmoothImageView.Status.STATE_OUT);
        }
    }

    public void changeBackground(int color) {
        if (root != null) {
            root.setBackgroundColor(color);
        }
    }
}
