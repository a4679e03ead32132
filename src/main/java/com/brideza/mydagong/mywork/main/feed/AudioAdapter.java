/*
 * Shows each voice note as a row with its length and a delete button, and forwards taps to one
 * listener that does the playing and deleting. The adapter holds the caller's list itself, so the
 * caller changes that list and then notifies the adapter.
 */
package com.brideza.mydagong.mywork.main.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.AudioModel;

import java.util.List;

/** The voice notes recorded on a page: tap to play (the speaker animates), delete. */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.Holder> {
    private final Context context;
    private final List<AudioModel> audios;
    /**
     * Optional; while it is null, taps on rows and delete buttons do nothing.
     */
    private AudioItemListener listener;

    public interface AudioItemListener {
        void onAudioDelete(int position, ImageView imageView, TextView duration);

        void onAudioPlay(int position, ImageView drawableImage);
    }

    public AudioAdapter(Context context, List<AudioModel> audios) {
        this.context = context;
        // Kept by reference, not copied, so the row count and contents always read the current
        // list.
        this.audios = audios;
    }

    public void setAudioItemListener(AudioItemListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_feed_new_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Length followed by two single quotes, so 12 shows as 12''.
        holder.duration.setText(audios.get(position).getLength() + "''");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, not captured at bind, so it stays right after
                // rows above are removed; it can be RecyclerView.NO_POSITION while the row is
                // leaving.
                listener.onAudioPlay(holder.getAdapterPosition(), holder.voice);
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (listener != null) {
                // Hands over the row's speaker image and length text with the position, so the
                // listener can reset them when deleting.
                listener.onAudioDelete(holder.getAdapterPosition(), holder.voice, holder.duration);
            }
        });
    }

    @Override
    public int getItemCount() {
        return audios.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView voice;
        final TextView duration;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            voice = itemView.findViewById(R.id.iv_feed_voice);
            duration = itemView.findViewById(R.id.tv_feed_voice_time);
            delete = itemView.findViewById(R.id.delete_audio);
        }
    }
}
