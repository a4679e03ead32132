/*
 * Swaps whatever view is now shown for a state view in the same parent slot, keeping the slot's
 * index and layout params, and tracks which view is in place. Each show call builds a fresh
 * centred box with a message, a spinner when loading and an optional tap handler. restore puts the
 * original target back the same way.
 */
package frame.havery.com.ui.widget.loading;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a loading, error or empty state in place of a target view, and puts the view back.
 */
public class VaryViewHelperController {
    private final View target;
    private View current;

    public VaryViewHelperController(View target) {
        this.target = target;
        this.current = target;
    }

    private void show(View state) {
        ViewGroup parent = (ViewGroup) current.getParent();
        // With no parent nothing can be swapped, so the call does nothing and current stays as it
        // was.
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(current);
        // Taking the outgoing view's params lets the state view fill the same space. Restoring the
        // target later hands those same params back.
        ViewGroup.LayoutParams lp = current.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(state, index, lp);
        current = state;
    }

    private View stateView(String text, boolean loading, View.OnClickListener onClick) {
        LinearLayout box = new LinearLayout(target.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        if (loading) {
            box.addView(new ProgressBar(target.getContext()));
        }
        TextView tv = new TextView(target.getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        box.addView(tv);
        if (onClick != null) {
            box.setOnClickListener(onClick);
        }
        return box;
    }

    public void showLoading(String text) {
        show(stateView(text, true, null));
    }

    public void showError(String text, View.OnClickListener onClick) {
        show(stateView(text, false, onClick));
    }

    public void showEmpty(String text, View.OnClickListener onClick) {
        show(stateView(text, false, onClick));
    }

    public void showNetworkError(View.OnClickListener onClick) {
        show(stateView("网络不可用，点击重试", false, onClick));
    }

    public void restore() {
        // When the target is already shown there is nothing to swap.
        if (current != target) {
            show(target);
        }
    }
}
