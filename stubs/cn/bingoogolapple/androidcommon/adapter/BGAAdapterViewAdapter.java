// Stand-in for BGA adapter (cn.bingoogolapple:bga-adapter): the served 1.2.x is built on the support
// library's RecyclerView, the callers on androidx, so it can't be linked. A ListView adapter of one row layout filled by fillData.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BGAAdapterViewAdapter<M> extends BaseAdapter {
    protected final Context mContext;
    protected final int mItemLayoutId;
    protected List<M> mData = new ArrayList<>();
    private BGAOnItemChildClickListener onItemChildClickListener;

    public BGAAdapterViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /** Registers the children whose taps reach the BGAOnItemChildClickListener. */
    protected void setItemChildListener(BGAViewHolderHelper helper) {
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public M getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BGAViewHolderHelper helper;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            helper = new BGAViewHolderHelper(parent, convertView);
            helper.setOnItemChildClickListener((p, child, pos) -> {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(p, child, pos);
                }
            });
            convertView.setTag(helper);
            setItemChildListener(helper);
        } else {
            helper = (BGAViewHolderHelper) convertView.getTag();
        }
        helper.setPosition(position);
        fillData(helper, position, getItem(position));
        return convertView;
    }

    public List<M> getData() {
        return mData;
    }

    /** Replaces the rows; null empties the list. */
    public void setData(List<M> data) {
        mData = data != null ? new ArrayList<>(data) : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addMoreData(List<M> data) {
        if (data != null) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }
}
