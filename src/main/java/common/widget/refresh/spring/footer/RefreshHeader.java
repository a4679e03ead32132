package common.widget.refresh.spring.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import e.d.a.a.footer.SpringDefaultAdapter;

/**
 * 下拉刷新的View: a line of text that follows the pull.
 */
public class RefreshHeader extends SpringDefaultAdapter {
    private final Context context;
    private TextView titleView;

    public RefreshHeader(Context context) {
        this.context = context;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.GRAY);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(0, padding, 0, padding);
        titleView.setText("下拉刷新");
        return titleView;
    }

    @Override
    public void onPreDrag(View view) {
    }

    @Override
    public void onDrag(View view, int distance) {
    }

    @Override
    public void onLimitReached(View view, boolean reached) {
        titleView.setText(reached ? "松开刷新" : "下拉刷新");
    }

    @Override
    public void onStartLoading() {
        titleView.setText("正在刷新...");
    }

    @Override
    public void onFinishLoading() {
        titleView.setText("下拉刷新");
    }
}
