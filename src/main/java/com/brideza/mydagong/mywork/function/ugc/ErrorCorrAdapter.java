/*
 * RecyclerView adapter that renders a list of UgcHistoryItemEntity records with a single item
 * delegate that accepts every item. For each row, convert fills in the company name, an optional
 * text and picture, the upload date, the type name and a review-state block. It also installs a
 * row click that forwards the item's getStdEntID value and company name to the GoDetailCallBack
 * set from outside. The callback field is read at click time, so it may be set after the adapter
 * is built, and with none set a click does nothing.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.UgcHistoryItemEntity;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ErrorCorrAdapter extends MultiItemTypeAdapter<UgcHistoryItemEntity> {

    /**
     * Null until setGoDetailCallBack is called; read on every click rather than captured when the
     * row is bound.
     */
    private GoDetailCallBack goDetailCallBack;

    public void setGoDetailCallBack(GoDetailCallBack goDetailCallBack) {
        this.goDetailCallBack = goDetailCallBack;
    }

    /**
     * The delegate captures this context for the status colours, while images load through the
     * inherited mContext.
     */
    public ErrorCorrAdapter(final Context context, List<UgcHistoryItemEntity> datas) {
        super(context, datas);

        addItemViewDelegate(new ItemViewDelegate<UgcHistoryItemEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_my_ugc_update;
            }

            @Override
            public boolean isForViewType(UgcHistoryItemEntity item, int position) {
                // Always true, so every item uses item_my_ugc_update and the adapter has one view
                // type.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, final UgcHistoryItemEntity bean, int position) {
                TextView tvRName = holder.getView(R.id.tv_r_name);
                LinearLayout mLayout = holder.getView(R.id.mylay);
                TextView tvErrorContent = holder.getView(R.id.tv_error_content);
                ImageView ivContent = holder.getView(R.id.iv_content);
                TextView tvErrorStatus = holder.getView(R.id.tv_error_status);
                TextView tvErrorDate = holder.getView(R.id.tv_error_date);
                TextView back_reason = holder.getView(R.id.back_reason);
                ImageView ivUgcStatus = holder.getView(R.id.iv_ugc_status);
                RelativeLayout goDetailLinearLayout = holder.getView(R.id.gotoReviewResultLinearLayout);
                tvRName.setText(bean.getSCompName());

                String sMemberUpCont = bean.getSMemberUpCont();
                // Visibility is set in both branches because row views are reused; empty or null
                // text hides the line.
                if (!TextUtils.isEmpty(sMemberUpCont)) {
                    tvErrorContent.setVisibility(View.VISIBLE);
                    tvErrorContent.setText(sMemberUpCont);
                } else {
                    tvErrorContent.setVisibility(View.GONE);
                }

                // Keeps the first ten characters of the upload time, so a value shaped like
                // yyyy-MM-dd HH:mm:ss shows as yyyy-MM-dd. A null value, or one shorter than ten
                // characters, throws here.
                tvErrorDate.setText(bean.getSUploadTime().substring(0, 10));
                if (!TextUtils.isEmpty(bean.getSCommitPicPath())) {
                    ivContent.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, bean.getSCommitPicPath(), ivContent);
                } else {
                    ivContent.setVisibility(View.GONE);
                }

                String sDnTypeName = bean.getSDnTypeName();
                // A trailing space is appended, and a null type name prints as the text null.
                tvErrorStatus.setText(String.format("%s ", sDnTypeName));

                // 审核状态
                int iOrderStatus = bean.getIReviewStatus();
                // Status 1 shows grey pending text with the wait icon. Status 2 hides the reason
                // line and shows the ok icon. Status 3 shows the review info in red with the fail
                // icon. Any other value changes none of these views, so a reused row keeps what it
                // last showed.
                switch (iOrderStatus) {
                    case 1:
                        back_reason.setText("审核中...");
                        back_reason.setTextColor(ContextCompat.getColor(context, R.color.color_text_grey_8d8d8d));
                        ivUgcStatus.setBackgroundResource(R.drawable.ic_ugc_wait);
                        back_reason.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        back_reason.setText("送你小");
                        back_reason.setTextColor(Color.RED);
                        ivUgcStatus.setBackgroundResource(R.drawable.ic_ugc_ok);
                        back_reason.setVisibility(View.GONE);
                        break;
                    case 3:
                        back_reason.setText(bean.getSReviewInfo());
                        back_reason.setTextColor(Color.RED);
                        back_reason.setVisibility(View.VISIBLE);
                        ivUgcStatus.setBackgroundResource(R.drawable.ic_ugc_uploa_fail);
                        break;
                }

                // 我的上报点击列表 跳转至对应公司的详情
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goDetailCallBack != null) {
                            goDetailCallBack.onGoDetail(bean.getStdEntID(), bean.getSCompName());
                        }
                    }
                });
            }

        });
    }

    /**
     * Implemented by the hosting screen; receives the item's getStdEntID value and its
     * getSCompName text.
     */
    public interface GoDetailCallBack {
        void onGoDetail(long tmpID, String companyName);
    }

}
