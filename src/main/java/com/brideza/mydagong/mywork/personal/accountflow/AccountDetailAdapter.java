/*
 * RecyclerView adapter over a list of account flow lines handed in by the caller. Each row shows
 * the title, the time and a signed amount in yuan converted from cents. The colour depends on the
 * sign.
 */
package com.brideza.mydagong.mywork.personal.accountflow;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.AccountDetailResBean;

import java.util.List;
import java.util.Locale;

/**
 * One row per account flow line: what it was, when, and the amount in yuan (cents from the
 * server), income green with a plus, spending with a minus.
 */
public class AccountDetailAdapter extends RecyclerView.Adapter<AccountDetailAdapter.Holder> {
    private final Context context;
    private final List<AccountDetailResBean> details;

    public AccountDetailAdapter(Context context, List<AccountDetailResBean> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself while the parent's
        // layout params still apply.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_account_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AccountDetailResBean detail = details.get(position);
        holder.title.setText(detail.getTitle());
        holder.time.setText(detail.getCreateTime());
        // Cents become yuan: -1250 gives -12.5 and 300 gives 3.0.
        double yuan = detail.getAmount() / 100.0;
        // Only non-negative amounts get a "+", because %.2f already prints the minus: 300 shows
        // "+3.00", -1250 shows "-12.50" and 0 shows "+0.00".
        holder.amount.setText(String.format(Locale.CHINA, "%s%.2f", yuan >= 0 ? "+" : "", yuan));
        // Zero is coloured like income; the colours are ARGB ints with full alpha.
        holder.amount.setTextColor(yuan >= 0 ? 0xFF36C27C : 0xFF333333);
    }

    @Override
    public int getItemCount() {
        // The count reads the list that was passed in, so changes to that list show only after the
        // adapter is notified.
        return details.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView amount;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_account_title);
            time = itemView.findViewById(R.id.tv_account_time);
            amount = itemView.findViewById(R.id.tv_account_amount);
        }
    }
}
