/*
 * Binds each career record to an item_career row. The company name comes from the third-party
 * record or else the recruit record, followed by the entry and leave dates and a badge image that
 * Glide loads from the image base URL. Taps on the leave date and on the badge go to one optional
 * listener, along with the record's career id and the row's current adapter position.
 */
package com.brideza.mydagong.mywork.personal.career.list;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.CareerInfoListResBean;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The work history: company, dates and the work badge. A tap on the leave date asks for it, a tap
 * on the badge asks for a photo of it.
 */
public class CareerAdapter extends RecyclerView.Adapter<CareerAdapter.Holder> {
    private final Context context;
    /**
     * The constructor stores the caller's list by reference, so a caller that changes it must
     * notify the adapter.
     */
    private final List<CareerInfoListResBean.CareerListBean> careers;
    /**
     * May stay null, in which case taps on the leave date and badge do nothing.
     */
    private CareerItemListener itemListener;

    public interface CareerItemListener {
        void onLeaveDateClick(String startDate, int index, int position);

        void onBadgeClick(int index, int position);
    }

    public CareerAdapter(Context context, List<CareerInfoListResBean.CareerListBean> careers) {
        this.context = context;
        this.careers = careers;
    }

    public void setItemListener(CareerItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_career, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CareerInfoListResBean.CareerListBean career = careers.get(position);
        // A third-party record wins over a recruit record; with neither, the name is an empty
        // string.
        String company = career.getThirdpartCareer() != null ? career.getThirdpartCareer().getName()
                : career.getRecruitInfo() != null ? career.getRecruitInfo().getRecruitName() : "";
        holder.company.setText(company);
        holder.entry.setText(career.getEntryDate());
        // A null or empty leave date shows a prompt text in its place.
        holder.leave.setText(TextUtils.isEmpty(career.getLeaveDate()) ? "填写离职时间" : career.getLeaveDate());
        // The stored badge is a relative path appended to the image base URL. Without one, the add
        // icon is set, which also replaces whatever a recycled row showed before.
        if (!TextUtils.isEmpty(career.getBdge())) {
            Glide.with(context).load(PhoneUtils.getImageBaseUrl() + career.getBdge()).into(holder.badge);
        } else {
            holder.badge.setImageResource(R.drawable.jz_add);
        }
        holder.leave.setOnClickListener(v -> {
            if (itemListener != null) {
                // The position is read at tap time, so it stays correct after rows above are
                // inserted or removed. It is NO_POSITION (-1) while the row is being removed.
                itemListener.onLeaveDateClick(career.getEntryDate(), career.getCareerId(), holder.getAdapterPosition());
            }
        });
        holder.badge.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onBadgeClick(career.getCareerId(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return careers.size();
    }

    /**
     * Keeps the row's four views so that binding does not look them up again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView company;
        final TextView entry;
        final TextView leave;
        final ImageView badge;

        Holder(View itemView) {
            super(itemView);
            company = itemView.findViewById(R.id.tv_career_company);
            entry = itemView.findViewById(R.id.tv_career_entry);
            leave = itemView.findViewById(R.id.tv_career_leave);
            badge = itemView.findViewById(R.id.iv_career_badge);
        }
    }
}
