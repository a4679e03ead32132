/*
 * Binds followed-job records to item_concerned_work rows. The name, id and logo URL come from each
 * record's nested detail, and the followed time from the record itself. Row taps and cancel taps
 * go to an optional listener, and the cancel tap also carries the row's current adapter position.
 */
package com.brideza.mydagong.mywork.personal.concerned;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.FollowedRecruitListResBean;

import java.util.List;

/**
 * The followed jobs: name and when it was followed; a tap opens the job, the cancel text asks to
 * unfollow it.
 */
public class ConcernedAdapter extends RecyclerView.Adapter<ConcernedAdapter.Holder> {
    private final Context context;
    /**
     * Stored by reference, so changes made by the caller need a notify call to show.
     */
    private final List<FollowedRecruitListResBean.RecruitInfosBean> recruits;
    /**
     * When this is null, taps on the row and on the cancel text are ignored.
     */
    private ConcernedItemListener itemListener;

    public interface ConcernedItemListener {
        void onCancelFollowClick(int position, int recruitId);

        void onItemClick(int recruitId, String url);
    }

    public ConcernedAdapter(Context context, List<FollowedRecruitListResBean.RecruitInfosBean> recruits) {
        this.context = context;
        this.recruits = recruits;
    }

    public void setItemListener(ConcernedItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_concerned_work, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FollowedRecruitListResBean.RecruitInfosBean recruit = recruits.get(position);
        FollowedRecruitListResBean.RecruitInfosBean.RecruitDetailBean detail = recruit.getRecruitDetail();
        // A missing detail yields id 0 and an empty name and URL instead of a crash, and the
        // listeners then receive 0.
        int recruitId = detail == null ? 0 : detail.getRecruitTmpID();
        holder.name.setText(detail == null ? "" : detail.getRecruitName());
        holder.time.setText(recruit.getFollowedTime());
        // The detail's logo URL is the value onItemClick receives as its url.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClick(recruitId, detail == null ? "" : detail.getEntLogoUrl());
            }
        });
        holder.cancel.setOnClickListener(v -> {
            if (itemListener != null) {
                // Read on tap so it matches the row's place after earlier removals.
                // ConcernedPresenter.unfollowRecruit takes this position and returns it through
                // onUnfollowed.
                itemListener.onCancelFollowClick(holder.getAdapterPosition(), recruitId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recruits.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView cancel;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_concerned_name);
            time = itemView.findViewById(R.id.tv_concerned_time);
            cancel = itemView.findViewById(R.id.tv_cancel_follow);
        }
    }
}
