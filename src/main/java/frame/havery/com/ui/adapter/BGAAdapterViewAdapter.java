/*
 * Backs a ListView or GridView with a list of models shown through one row layout. getView
 * inflates a row only when no recycled view is offered and keeps a BGAViewHolderHelper in the
 * view's tag. It then lets the subclass's fillData bind the model at that position. Child taps go
 * from the helper through an inner listener that reads mOnItemChildClickListener when the tap
 * happens, so a listener set after the rows exist still receives them. The data-changing methods
 * edit mDatas and then call notifyDataSetChanged so the list redraws.
 */
package frame.havery.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView/GridView adapter of one row layout, filled by fillData; the children a subclass
 * registers in setItemChildListener report their taps to the BGAOnItemChildClickListener.
 */
public abstract class BGAAdapterViewAdapter<M> extends BaseAdapter {
    protected final int mItemLayoutId;
    protected Context mContext;
    /**
     * Starts empty, so getCount returns 0 before any setDatas; setDatas stores the caller's list
     * itself, so the caller's own edits to it appear only after a notify.
     */
    protected List<M> mDatas = new ArrayList<>();
    protected BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGAAdapterViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public M getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a model across inserts or
        // removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BGAViewHolderHelper helper;
        if (convertView == null) {
            // With attachToRoot false the AdapterView adds the row itself; the parent is passed
            // only so the layout's params are resolved.
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            helper = new BGAViewHolderHelper(parent, convertView);
            convertView.setTag(helper);
            helper.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup p, View childView, int pos) {
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(p, childView, pos);
                    }
                }
            });
            // Runs once per inflated row view, not on every bind, so a subclass registers its
            // clickable children here rather than in fillData.
            setItemChildListener(helper);
        } else {
            helper = (BGAViewHolderHelper) convertView.getTag();
        }
        // A recycled view's helper still holds its earlier position, so it is updated before every
        // fill.
        helper.setPosition(position);
        fillData(helper, position, getItem(position));
        return convertView;
    }

    /** Registers the children whose taps reach the BGAOnItemChildClickListener. */
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
    }

    protected abstract void fillData(BGAViewHolderHelper viewHolderHelper, int position, M model);

    public List<M> getDatas() {
        return mDatas;
    }

    /** Replaces the rows; null empties the list. */
    public void setDatas(List<M> datas) {
        mDatas = datas != null ? datas : new ArrayList<M>();
        notifyDataSetChanged();
    }

    public void addMoreDatas(List<M> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }
}
