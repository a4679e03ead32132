/*
 * Shows each chosen picture as a thumbnail that Glide loads from its local path, with a delete
 * button whose tap goes to one listener. The caller's list is used as is, so the caller removes
 * items and then notifies the adapter.
 */
package com.brideza.mydagong.mywork.main.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brideza.mydagong.mywork.R;

import java.io.File;
import java.util.List;

/** The pictures chosen on a page, each with its delete button. */
public class OpImgAdapter extends RecyclerView.Adapter<OpImgAdapter.Holder> {
    private final Context context;
    /**
     * Shared with the caller, and each entry is treated as a local file path.
     */
    private final List<String> paths;
    private ImageItemListener listener;

    public interface ImageItemListener {
        void onImageDelete(int position);
    }

    public OpImgAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setImageItemListener(ImageItemListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_feed_new_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Center crop fills the image view and trims whatever overflows.
        Glide.with(context).load(new File(paths.get(position))).centerCrop().into(holder.image);
        holder.delete.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it stays right after earlier rows are
                // deleted; with no listener set, the tap is ignored.
                listener.onImageDelete(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_feed_image);
            delete = itemView.findViewById(R.id.delete_image);
        }
    }
}
