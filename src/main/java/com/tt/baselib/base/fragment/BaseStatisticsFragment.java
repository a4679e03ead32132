package com.tt.baselib.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Tracks whether the fragment is really in front of the user: resumed, not hidden, and marked
 * visible by its pager or host (setUserVisibleHint). Each change is reported once to
 * onVisibleToUserChanged; invokeResumeAndPause tells whether the change came from the
 * fragment's own resume or pause.
 */
public abstract class BaseStatisticsFragment extends Fragment {
    public String TAG = getClass().getSimpleName();
    private boolean visibleToUser;

    @Override
    public void onResume() {
        super.onResume();
        update(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        update(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        update(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        update(false);
    }

    private void update(boolean invokeResumeAndPause) {
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint();
        if (visible != visibleToUser) {
            visibleToUser = visible;
            onVisibleToUserChanged(visible, invokeResumeAndPause);
        }
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    /**
     * Called when the fragment comes into or goes out of the user's sight.
     */
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeResumeAndPause) {
    }
}
