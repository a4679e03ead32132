// Stand-in for BGA adapter (cn.bingoogolapple:bga-adapter): the served 1.2.x is built on the support
// library's RecyclerView, the callers on androidx, so it can't be linked. The views of one row and the clicks of its registered children.
package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper implements View.OnClickListener {
    private final SparseArray<View> views = new SparseArray<>();
    private final ViewGroup parent;
    private final View convertView;
    private int position;
    private BGAOnItemChildClickListener onItemChildClickListener;

    public BGAViewHolderHelper(ViewGroup parent, View convertView) {
        this.parent = parent;
        this.convertView = convertView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public View getConvertView() {
        return convertView;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public BGAViewHolderHelper setTextColorRes(int viewId, int colorResId) {
        getTextView(viewId).setTextColor(convertView.getResources().getColor(colorResId));
        return this;
    }

    public BGAViewHolderHelper setBackgroundRes(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
        return this;
    }

    public BGAViewHolderHelper setBackgroundColorRes(int viewId, int colorResId) {
        getView(viewId).setBackgroundColor(convertView.getResources().getColor(colorResId));
        return this;
    }

    /** A tap on this child reaches the adapter's BGAOnItemChildClickListener. */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(parent, v, position);
        }
    }
}
