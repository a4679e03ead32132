/*
 * Builds a horizontal timeline of broker changes. onCreateViewHolder inflates
 * item_timeline_horizontal through inflateViewHolder, and onBindViewHolder passes each row to
 * bindViewHolder. bindViewHolder fills in the nickname, a marker image chosen by list size and
 * position, and a start–end date range. The context field is taken from the parent during
 * inflation and later read by bindViewHolder for colours, so binding depends on a holder having
 * been created first, which RecyclerView does before any bind.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.TimeLineModel;

import java.util.ArrayList;

public class ChangeTimeLineAdapter extends RecyclerView.Adapter {
   /**
    * This is the list passed to the constructor; getItemCount and bindViewHolder read it directly.
    */
   private ArrayList<TimeLineModel> timeLines;
   private  Context context;
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever creates TimeLineViewHolder instances.
      TimeLineViewHolder timeLineViewHolder = (TimeLineViewHolder) holder;
      bindViewHolder(timeLineViewHolder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      TimeLineViewHolder timeLineViewHolder = inflateViewHolder(parent, viewType);
      return timeLineViewHolder;
   }
   public ChangeTimeLineAdapter( ArrayList<TimeLineModel> timeLines) {
      this.timeLines = timeLines;
   }

   public  TimeLineViewHolder inflateViewHolder(ViewGroup parent, int itemViewType) {
      // Stores the parent's context for bindViewHolder, which needs it to resolve text colours.
      context = parent.getContext();
      View view = LayoutInflater.from(context).inflate(R.layout.item_timeline_horizontal, parent, false);
      TimeLineViewHolder timeLineViewHolder = new TimeLineViewHolder(view, itemViewType);

      return timeLineViewHolder;
   }
   public  void bindViewHolder(TimeLineViewHolder holder, int position) {
      String nickName = timeLines.get(position).getBrokerChangeListBean().getBrokerInfo().getNickName();
      // An empty nickname clears the date text (TextView shows null as "").
      holder.dateText.setText(nickName);

       // The marker depends on list size. One item gets the green icon. Two items get the top
       // icon, then the second icon. Three get top, middle, under. With more than three, the first
       // is top, the second middle, the last under and the rest gray; five items, for example,
       // give top, middle, gray, gray, under.
       if (timeLines.size() == 1){
           holder.marker.setBackgroundResource(R.mipmap.icon_record_green);
       }else if (timeLines.size() == 2){
           if (position == 0) {
               holder.marker.setBackgroundResource(R.mipmap.icon_record_top);
           } else {
               holder.marker.setBackgroundResource(R.mipmap.icon_record_two);
           }

       }else if (timeLines.size() == 3){
           if (position == 0) {
               holder.marker.setBackgroundResource(R.mipmap.icon_record_top);
           } else if (position == 1){
               holder.marker.setBackgroundResource(R.mipmap.icon_record_m);
           } else {
               holder.marker.setBackgroundResource(R.mipmap.icon_record_under);
           }

       }else if (timeLines.size() > 3){
           if (position == 0) {
               holder.marker.setBackgroundResource(R.mipmap.icon_record_top);
           } else if (position == 1) {
               holder.marker.setBackgroundResource(R.mipmap.icon_record_m);
           } else if(position == timeLines.size()-1){
               holder.marker.setBackgroundResource(R.mipmap.icon_record_under);
           } else {
               holder.marker.setBackgroundResource(R.mipmap.icon_record_gray);
           }

       }

       String startTime = timeLines.get(position).getBrokerChangeListBean().getCreateTime();
       String endTime = timeLines.get(position).getBrokerChangeListBean().getModifyTime();
       // An empty end time, or an all-zero date in either separator style, counts as ongoing and
       // is replaced by a fixed open-ended text.
       if (TextUtils.isEmpty(endTime) || "0000-00-00".equals(endTime) || "0000/00/00".equals(endTime)) {
         endTime = "至今";
       }

      // Dashes become slashes, so a start time shaped like YYYY-MM-DD displays as YYYY/MM/DD.
      String startText = startTime.replace("-", "/");
      String endText = endTime.replace("-", "/");
      // endTime can no longer be empty at this point, so this branch in practice depends on
      // whether the start time is empty.
      if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
         holder.titleText.setText(startText + " - " + endText);
      } else {
         holder.titleText.setText("");
      }
      // The first entry is drawn in the darker gray and all later entries in the lighter gray.
      if (position == 0) {
         holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.deep_gray_text_color_77));
      }else {
         holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.light_gray_text_color_143));
      }
   }

   @Override
   public int getItemCount() {
      return  timeLines.size();
   }

   /**
    * Holds the marker image and the two text views, looked up once per inflated row.
    */
   public static class  TimeLineViewHolder extends RecyclerView.ViewHolder {
      ImageView marker;
      TextView dateText;
      TextView titleText;

      public TimeLineViewHolder(View itemView, int viewType) {
         super(itemView);
         marker = (ImageView) itemView.findViewById(R.id.time_marker);
         dateText = (TextView) itemView.findViewById(R.id.text_timeline_date);
         titleText = (TextView) itemView.findViewById(R.id.text_timeline_title);
      }
   }
}
