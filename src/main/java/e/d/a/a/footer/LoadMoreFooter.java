/*
 * Builds the pull-up "load more" footer for a SpringView: it inflates a layout that holds a title
 * text and a progress spinner, then switches between the two as the drag and loading callbacks
 * arrive. createView must run before the other callbacks, because it sets the titleView and
 * progressBar fields that they use. The spinner drawable is chosen at construction, with
 * Drawables.progress_small as the default.
 */
package e.d.a.a.footer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.common.lib.Drawables;
import app.resource.ids.LayoutRes;
import app.base.common.lib.ViewIds;

/**
 * 上拉加载更多的View
 */

public class LoadMoreFooter extends SpringDefaultAdapter {
    private Context context;
    private TextView titleView;
    private ProgressBar progressBar;

    private int spinnerResId;

    public LoadMoreFooter(Context context) {
        this(context, Drawables.progress_small);
    }

    public LoadMoreFooter(Context context, int resId) {
        this.context = context;
        spinnerResId = resId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot set to true, inflate returns the container rather than the new layout,
        // so the lookups below search the whole container.
        View root = inflater.inflate(LayoutRes.default_footer, container, true);
        titleView = (TextView) root.findViewById(ViewIds.default_footer_title);
        progressBar = (ProgressBar) root.findViewById(ViewIds.default_footer_progressbar);

        // The stored resource id is resolved here and replaces the bar's indeterminate drawable.
        Drawable d = ContextCompat.getDrawable(context, spinnerResId);
        progressBar.setIndeterminateDrawable(d);

        return root;
    }

    @Override
    public void onDrag(View footer, int percent) {

    }

    @Override
    public void onLimitReached(View footer, boolean rotate) {
        // rotate true shows the release prompt, and false shows the same label that
        // onFinishLoading restores.
        titleView.setText(rotate ? "松开载入更多" : "查看更多");
    }

    @Override
    public void onStartLoading() {
        // INVISIBLE hides the title while keeping its space, so the spinner takes its place
        // without moving the layout.
        titleView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishLoading() {
        titleView.setText("查看更多");
        titleView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPreDrag(View footer) {

    }
}
