/*
 * Adapter for a list of MobileIDBean phone entries with one row type. Each non-null item shows its
 * number masked by PhoneMaskUtils. The row is colored blue when the number matches the session's
 * phone, and the default color otherwise. A row tap passes the user id, the full number and the
 * masked text to the OnPhoneClickListener.
 */
package com.brideza.mydagong.mywork.findjob;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.bean.MobileIDBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChosePhoneAdapter extends MultiItemTypeAdapter<MobileIDBean> {
    /**
     * Read at click time, not bind time, so it may be set after the adapter is attached. While it
     * is null, taps do nothing.
     */
    OnPhoneClickListener clickListener;

    public void setClickListener(OnPhoneClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ChosePhoneAdapter(Context context, List<MobileIDBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<MobileIDBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_chose_phone;
            }

            @Override
            public boolean isForViewType(MobileIDBean item, int position) {
                // This delegate claims only non-null items, so convert never receives a null bean.
                return (item != null ? true : false);
            }

            @Override
            public void convert(ViewHolder holder, MobileIDBean bean, int position) {
                String mobileString = bean.getMobile();
                String mobMask = PhoneMaskUtils.mask(mobileString);
                holder.setText(R.id.mob, mobMask);

                // The session phone is checked for emptiness first, then compared, ignoring case,
                // with the raw number rather than the masked one.
                if (!TextUtils.isEmpty(UserSession.getInstance().getPhone()) && UserSession.getInstance().getPhone().equalsIgnoreCase(mobileString)) {
                    holder.setTextColor(R.id.mob, ContextCompat.getColor(context, R.color.blue_left));
                } else {
                    holder.setTextColor(R.id.mob, ContextCompat.getColor(context, R.color.default_text_color_51));
                }

                // A new listener is attached on every bind and replaces the one from the row's
                // earlier item. Each tap therefore reports the bean currently shown in that row.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.click(bean.getUserID(), mobileString, mobMask);
                        }
                    }
                });
            }
        });
    }

    public interface OnPhoneClickListener {

        void click(int userId, String mobileString, String mobMask);
    }
}
