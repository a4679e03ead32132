/*
 * Lists the user's error-correction submissions, one item_view_error row per ErrorCorrModel.
 * convert unwraps the model's feedback record and shows the company name, the submitted text and a
 * month-day upload date. It also shows an optional picture that opens full-screen when tapped,
 * plus a review state with its icon, message and heart markers. Tapping the row passes the
 * record's recruit template id and company name to the ErrorCorrClickListener, which may be null.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.ErrorCorrModel;
import com.brideza.mydagong.mywork.bean.UgcFeedBackReqBean;
import com.brideza.mydagong.mywork.common.ImgDetailActivity;
import com.brideza.mydagong.mywork.utils.ActivityStack;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 纠错适配器
 */

public class ErrorCorrAdapter extends MultiItemTypeAdapter<ErrorCorrModel> {
    private ErrorCorrClickListener listener;
    public void setListener(ErrorCorrClickListener listener) {
        this.listener = listener;
    }

    public ErrorCorrAdapter(Context context, List<ErrorCorrModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<ErrorCorrModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_view_error;
            }

            @Override
            public boolean isForViewType(ErrorCorrModel item, int position) {
                // Every item, including null, is claimed by this delegate, which is the only one
                // registered.
                return true;
            }

            // These shared view fields are reassigned from the holder at the start of each convert
            // call, so they only describe the row currently being bound.
            private TextView compNameView,contentView,statusView,dateView,reasonView;
            private ImageView contentImage,statusIcon;
            private ImageView heart1,heart2;
            private RelativeLayout relativeLayout;
            @Override
            public void convert(ViewHolder holder, ErrorCorrModel t, int position) {
                 // All displayed values come from this nested record; it is final so that the
                 // click listeners below can capture it.
                 final UgcFeedBackReqBean.IFeeBackInfoRecArrBean errorBean = t.getiFeeBackInfoRecArrBean();
                 compNameView = (TextView) holder.getView(R.id.tv_r_name);
                 LinearLayout backLayout = (LinearLayout) holder.getView(R.id.fankui);
                 contentView = (TextView) holder.getView(R.id.tv_error_content);
                 contentImage = (ImageView) holder.getView(R.id.iv_content);
                 statusView = (TextView) holder.getView(R.id.tv_error_status);
                 dateView = (TextView) holder.getView(R.id.tv_error_date);
                 reasonView = (TextView) holder.getView(R.id.back_reason);
                 statusIcon = (ImageView) holder.getView(R.id.iv_ugc_status);
                 heart1 = (ImageView) holder.getView(R.id.heart_1);
                 heart2 = (ImageView) holder.getView(R.id.heart_2);

                relativeLayout = (RelativeLayout) holder.getView(R.id.rl_t);

                compNameView.setText(errorBean.getSCompName());
                contentView.setText(errorBean.getSMemberUpCont());
                // Takes characters 5 to 9, which for a timestamp shaped like YYYY-MM-DD hh:mm:ss
                // gives MM-DD; the upload time must be at least ten characters long.
                String  dateStr = errorBean.getSUploadTime().substring(5,10);
                dateView.setText(dateStr);
                // When no picture path is given, the image is hidden; otherwise the URL is the
                // image host, a slash and the relative path.
                if (!TextUtils.isEmpty(errorBean.getSCommitPicPath())){
                    contentImage.setVisibility(View.VISIBLE);
                    final String imgUrl = PhoneUtils.getImageHost()+"/"+errorBean.getSCommitPicPath();
                    Glide.with(holder.getConvertView().getContext()).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.DATA).dontAnimate().into(contentImage);
                    contentImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context,ImgDetailActivity.class);
                            intent.putExtra("IMG_URL",imgUrl);
                            // Starts the detail screen with the URL stored under IMG_URL, then
                            // applies the custom enter and exit animations on the activity
                            // returned by ActivityStack.
                            context.startActivity(intent);
                            ActivityStack.getInstance().getActivity().overridePendingTransition(R.anim.anim_translate_alpha_one,R.anim.anim_translate_alpha_two);
                        }
                    });
                }else{
                    contentImage.setVisibility(View.GONE);
                }
                statusView.setText(String.format("%s ",errorBean.getSDnTypeName()));
                // Review status 1 shows a pending message in gray with the waiting icon. Status 2
                // shows a fixed message in red with the approved icon. Status 3 shows the
                // reviewer's own text in red with the rejected icon.
                switch (errorBean.getIReviewStatus()){
                    case 1:
                        reasonView.setText("审核中...");
                        reasonView.setTextColor(ContextCompat.getColor(context,R.color.gray_text_color_102));
                        statusIcon.setBackgroundResource(R.mipmap.icon_waiting);
                        break;
                    case 2:
                        reasonView.setText("送你小");
                        reasonView.setTextColor(Color.RED);
                        statusIcon.setBackgroundResource(R.mipmap.icon_yes);
                        break;
                    case 3:
                        reasonView.setText(errorBean.getSReviewInfo());
                        reasonView.setTextColor(Color.RED);
                        statusIcon.setBackgroundResource(R.mipmap.icon_no);
                        break;
                }
                // Both heart images appear only for review status 2 and are hidden for every other
                // value, so a recycled row drops hearts it had from an earlier item.
                heart1.setVisibility(errorBean.getIReviewStatus() == 2 ? View.VISIBLE:View.GONE);
                heart2.setVisibility(errorBean.getIReviewStatus() == 2 ? View.VISIBLE:View.GONE);
                // The row click goes through SafeClickListener, whose onSafeClick runs the
                // handler; the null check lets taps happen before setListener is called.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (listener!=null)listener.onErrorClick(errorBean.getIRecruitTmpID(),errorBean.getSCompName());
                    }
                });
            }
        });
    }

    /**
     * Receives the record's recruit template id and company name when a row is tapped.
     */
    public interface ErrorCorrClickListener{
        void onErrorClick(int tmpId,String compName);
    }
}
