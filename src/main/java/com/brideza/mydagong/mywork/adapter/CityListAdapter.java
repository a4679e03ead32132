/*
 * Shows a clickable list of Common entries. Each row is a padded TextView holding the province,
 * city or bank name, picked by the mode fixed at construction. Taps are forwarded to a single
 * BGAOnRVItemClickListener, together with the RecyclerView passed in.
 */
package com.brideza.mydagong.mywork.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brideza.mydagong.mywork.entity.Common;

import java.util.ArrayList;
import java.util.List;

import frame.havery.com.ui.adapter.BGAOnRVItemClickListener;

/**
 * The rows of the province (mode 0), city (1) or bank (2) list, each showing that name.
 */
public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView recyclerView;
    private final int mode;
    private List<Common> data = new ArrayList<>();
    private BGAOnRVItemClickListener listener;

    public CityListAdapter(RecyclerView recyclerView, int mode) {
        this.recyclerView = recyclerView;
        this.mode = mode;
    }

    public void setData(List<Common> data) {
        // Null becomes an empty list, so getItemCount never fails. The given list itself is kept
        // and shown, and every row is rebound.
        this.data = data == null ? new ArrayList<Common>() : data;
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Mode 0 shows the province name, 1 the city name, and any other value the bank name.
        Common c = data.get(position);
        ((TextView) holder.itemView).setText(mode == 0 ? c.getProvinceName() : mode == 1 ? c.getCityName() : c.getBankName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it follows later inserts and moves. It
                    // is NO_POSITION (-1) if the row was removed before the tap. With no listener
                    // set, taps do nothing.
                    listener.onRVItemClick(recyclerView, v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
