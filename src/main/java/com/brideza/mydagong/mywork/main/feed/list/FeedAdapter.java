/*
 * Binds each feedback record to an item_feed_record row: the time, the text (hidden when null or
 * empty), and three LinearLayouts that are refilled on every bind with one view per picture, voice
 * note and video. Pictures and video thumbnails load through Glide from PhoneUtils.getFileRoot()
 * plus the stored name. Delete, voice and video taps go to the one ItemClickListener set with
 * setOnItemClickListener; while none is set, taps do nothing.
 */
package com.brideza.mydagong.mywork.main.feed.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.QryFeedResBean;
import com.brideza.mydagong.mywork.utils.PhoneUtils;

import java.util.List;

/**
 * The feedback records: time, text, pictures, voice notes (a speaker animation each) and videos,
 * with a delete button. Taps go to the item click listener.
 */
public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.Holder> {

    /**
     * Receives the row's taps. Positions are adapter positions read when the tap happens, and
     * onAudioClick also gets the speaker ImageView of the tapped voice row.
     */
    public interface ItemClickListener {
        void onDeleteClick(int position);

        void onVideoClick(QryFeedResBean.RecordListBean.VedioListBean bean, String flag);

        void onAudioClick(QryFeedResBean.RecordListBean.AudioListBean audio, int groupPosition, ImageView animImg,
                          int childPosition);
    }

    private final Context context;
    /**
     * Kept as passed in, not copied, so the caller's later changes show once the adapter is
     * notified.
     */
    private final List<QryFeedResBean.RecordListBean> records;
    /**
     * May stay null; every click lambda reads it at tap time, so it can be set after rows are
     * bound.
     */
    private ItemClickListener listener;

    public FeedAdapter(Context context, List<QryFeedResBean.RecordListBean> records) {
        this.context = context;
        this.records = records;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_feed_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QryFeedResBean.RecordListBean record = records.get(position);
        holder.time.setText(record.getCreateTime());
        holder.text.setText(record.getText());
        holder.text.setVisibility(record.getText() == null || record.getText().isEmpty() ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time instead of capturing position, so the
                // index stays right after rows above are removed or inserted.
                listener.onDeleteClick(holder.getAdapterPosition());
            }
        });
        // Clearing first matters because holders are recycled; without it a reused row would keep
        // the previous record's pictures and append the new ones after them.
        holder.pictures.removeAllViews();
        if (record.getPictureList() != null) {
            for (String picture : record.getPictureList()) {
                ImageView image = new ImageView(context);
                // 72 dp in pixels, truncated: at density 2.0 each picture is 144 by 144 px.
                int size = (int) (72 * context.getResources().getDisplayMetrics().density);
                holder.pictures.addView(image, new LinearLayout.LayoutParams(size, size));
                // Stored pictures are names under the file root, so a name a.jpg loads from the
                // root plus "/a.jpg".
                Glide.with(context).load(PhoneUtils.getFileRoot() + "/" + picture).into(image);
            }
        }
        // Cleared for the same recycling reason as the pictures.
        holder.audios.removeAllViews();
        if (record.getAudioList() != null) {
            for (int i = 0; i < record.getAudioList().size(); i++) {
                QryFeedResBean.RecordListBean.AudioListBean audio = record.getAudioList().get(i);
                // Inflated against holder.audios with attach false, so the row gets layout params
                // from that parent; addView attaches it below.
                View row = LayoutInflater.from(context).inflate(R.layout.item_feed_audio, holder.audios, false);
                ImageView anim = row.findViewById(R.id.iv_feed_voice);
                ((TextView) row.findViewById(R.id.tv_feed_voice_time)).setText(audio.getAudioTime());
                // A copy of i, because the lambda can only capture an effectively final value; it
                // is the note's index within the record.
                int child = i;
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAudioClick(audio, holder.getAdapterPosition(), anim, child);
                    }
                });
                holder.audios.addView(row);
            }
        }
        // Cleared for the same recycling reason as the pictures.
        holder.videos.removeAllViews();
        if (record.getVedioList() != null) {
            for (QryFeedResBean.RecordListBean.VedioListBean video : record.getVedioList()) {
                ImageView thumb = new ImageView(context);
                // 96 dp, larger than the pictures: 288 px square at density 3.0.
                int size = (int) (96 * context.getResources().getDisplayMetrics().density);
                // The play mark is the background, and the image Glide sets is drawn over it.
                thumb.setBackgroundResource(R.mipmap.play_mark);
                holder.videos.addView(thumb, new LinearLayout.LayoutParams(size, size));
                Glide.with(context).load(PhoneUtils.getFileRoot() + "/" + video.getVedioPicUrl()).into(thumb);
                thumb.setOnClickListener(v -> {
                    if (listener != null) {
                        // Always passes the flag "list" with the tapped video's bean.
                        listener.onVideoClick(video, "list");
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return records == null ? 0 : records.size();
    }

    /**
     * Finds the six child views once per inflated row, so binds don't search the view tree again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView text;
        final TextView delete;
        final LinearLayout pictures;
        final LinearLayout audios;
        final LinearLayout videos;

        Holder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_feed_time);
            text = itemView.findViewById(R.id.tv_feed_text);
            delete = itemView.findViewById(R.id.tv_feed_delete);
            pictures = itemView.findViewById(R.id.ll_feed_pictures);
            audios = itemView.findViewById(R.id.ll_feed_audios);
            videos = itemView.findViewById(R.id.ll_feed_videos);
        }
    }
}
