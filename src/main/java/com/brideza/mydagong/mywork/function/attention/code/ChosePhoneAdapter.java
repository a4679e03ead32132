/*
 * Adapter for the chooser dialog's list of enroll records, using one row layout for every non-null
 * item. Each row shows the enterprise name, a two-colour store, broker and broker-mobile line, and
 * a radio button checked only when the record's se flag is 1, so the activity changes the
 * selection by updating se and notifying the adapter.
 */
package com.brideza.mydagong.mywork.function.attention.code;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.EnrollData;
import com.brideza.mydagong.mywork.util.span.SpanTextBuilder;
import com.brideza.mydagong.mywork.util.span.model.TextSpecialItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChosePhoneAdapter extends MultiItemTypeAdapter<EnrollData> {
    public ChosePhoneAdapter(Context context, List<EnrollData> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<EnrollData>() {
            @Override public int getItemViewLayoutId() {
                return R.layout.item_chose_phone;
            }

            // Only non-null records match this delegate.
            @Override public boolean isForViewType(EnrollData item, int position) {
                return item != null;
            }

            @Override public void convert(ViewHolder holder, EnrollData enrollData, int position) {
                TextView entInfo = holder.getView(R.id.ent_name_tv);
                TextView subInfo = holder.getView(R.id.broker_tv);
                RadioButton rbSe = holder.getView(R.id.rb_select);
                // Rows are recycled, so the radio state is cleared first and set again from se at
                // the end of binding.
                rbSe.setChecked(false);

                entInfo.setText(enrollData.getSPEntName());

                // Same span layout as the activity's broker line, so a row reads like the details
                // on the main screen.
                SpanTextBuilder builder = new SpanTextBuilder(context, subInfo);
                builder.append(
                    new TextSpecialItem(
                        enrollData.getStoreName() + "-",
                        ContextCompat.getColor(context, R.color.colorSecondText),
                        12
                    )
                );
                builder.append(
                    new TextSpecialItem(
                        enrollData.getBrokerName(), ContextCompat.getColor(context, R.color.colorMinor), 12
                    )
                );
                builder.append(
                    new TextSpecialItem(
                        "(" + enrollData.getBrokerMobile() + ")",
                        ContextCompat.getColor(context, R.color.colorSecondText),
                        12
                    )
                );

                subInfo.setText(builder.build());

                rbSe.setChecked(enrollData.getSe() == 1);
            }
        });
    }
}
