/*
 * Holds one row of a RecyclerView: it wraps the row's view in a BGAViewHolderHelper and routes
 * taps on the whole row to the click and long-click listeners given at construction. Both handlers
 * read getAdapterPosition when the tap happens and ignore the tap while the row has no position,
 * such as during its removal or before a pending layout.
 */
package frame.havery.com.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BGARecyclerViewAdapter: its views through the helper, its taps to the adapter's
 * row listeners.
 */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
    protected final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(final RecyclerView recyclerView, View itemView,
                                 final BGAOnRVItemClickListener clickListener,
                                 final BGAOnRVItemLongClickListener longClickListener) {
        super(itemView);
        mViewHolderHelper = new BGAViewHolderHelper(recyclerView, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickListener.onRVItemClick(recyclerView, v, getAdapterPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener or no position this returns false, so the long press counts as
                // unconsumed and the ordinary click can still fire; otherwise the listener's own
                // return value decides.
                return longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION
                        && longClickListener.onRVItemLongClick(recyclerView, v, getAdapterPosition());
            }
        });
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }
}
