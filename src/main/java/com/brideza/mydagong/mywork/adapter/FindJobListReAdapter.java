/*
 * Binds a mixed list of JobPack items into a RecyclerView. NormalJobPack entries become job cards
 * with name, salary range, quote rows, headcount, logo and tags, and BlueJobPack entries become a
 * title row showing at most one of four sections. The base MultiItemTypeAdapter asks each
 * registered delegate's isForViewType which layout an item needs, then calls that delegate's
 * convert with a recycled holder. Quote rows other than the salary line are filled by
 * JobDetailFormatter, which is handed the views to set. Tapping a job card stores its name and
 * tags in AppSettings before opening the detail screen.
 */
package com.brideza.mydagong.mywork.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.BlueJobPack;
import com.brideza.mydagong.mywork.bean.EnrollFeeListBean;
import com.brideza.mydagong.mywork.bean.JobPack;
import com.brideza.mydagong.mywork.bean.LabourCostListBean;
import com.brideza.mydagong.mywork.bean.NormalJobPack;
import com.brideza.mydagong.mywork.bean.QuoteDetailBean;
import com.brideza.mydagong.mywork.bean.RecruitListNewResBean;
import com.brideza.mydagong.mywork.bean.RecruitTagListBean;
import com.brideza.mydagong.mywork.bean.SubsidyListBean;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;
import com.brideza.mydagong.mywork.findjob.JobDetailFormatter;
import com.brideza.mydagong.mywork.utils.ActivityStack;
import com.brideza.mydagong.mywork.utils.RmbUnitSpan;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.view.CircleCropTransform;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FindJobListReAdapter extends MultiItemTypeAdapter<JobPack> {
    /**
     * Each delegate claims exactly one JobPack subtype through instanceof, so the two never
     * compete for the same item.
     */
    public FindJobListReAdapter(Context context, List<JobPack> data) {
        super(context, data);
        this.addItemViewDelegate(new BlueTitleDelegate());
        this.addItemViewDelegate(new NormalJobDelegate());
    }

    private class NormalJobDelegate implements ItemViewDelegate<JobPack> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.position_list_item;
        }

        @Override
        public boolean isForViewType(JobPack item, int position) {
            return item instanceof NormalJobPack;
        }

        /**
         * Holders are reused across rows, so the name, pay-type icon, wages and tag chips are set
         * or cleared on every bind rather than only when data is present.
         */
        @Override
        public void convert(ViewHolder holder, JobPack jobPack, int position) {
            Context context = holder.getConvertView().getContext();
            TextView tvRecruitName = holder.getView(R.id.tv_jobname);      //工种
            TextView tvWages = holder.getView(R.id.tv_wages); //报酬
            ImageView ivIco = holder.getView(R.id.log); //logo
            TextView tvSubsidyTitle = holder.getView(R.id.txt_subsidy); //补贴标题
            ImageView icon = holder.getView(R.id.iv_tag);     //多日结
            TextView tvSubsidy = holder.getView(R.id.tv_subsidy); //补贴钱数
            TextView tvPeopleNumber = holder.getView(R.id.tv_people_number); //人数
            LinearLayout linLable = holder.getView(R.id.lin_lables); //职位标签
            RelativeLayout relSubsidy = holder.getView(R.id.rel_subsidy); //补贴布局
            TextView tvPay = holder.getView(R.id.tv_pay); //报酬
            RelativeLayout relPay = holder.getView(R.id.rel_pay); //报酬布局

            // The cast relies on isForViewType having routed only NormalJobPack items to this
            // delegate.
            final RecruitListNewResBean.RecruitInfosBean bean = ((NormalJobPack) jobPack).getBean();

            if (bean != null) {
                // Pay type 1 shows the multi-day settlement icon; any other pay type, or an empty
                // name, hides it.
                if (!TextUtils.isEmpty(bean.getRecruitName())) {
                    //设置多日结
                    if (bean.getPayType() == 1) {
                        tvRecruitName.setText(bean.getRecruitName());
                        icon.setVisibility(View.VISIBLE);
                    } else {
                        tvRecruitName.setText(bean.getRecruitName());
                        icon.setVisibility(View.GONE);
                    }
                } else {
                    tvRecruitName.setText("");
                    icon.setVisibility(View.GONE);
                }
                if (bean.getQuoteDetail() != null) {

                    // Salaries are scaled down by 100 with integer division, dropping any
                    // remainder; for example minSalary 300000 and maxSalary 450000 give the text
                    // "3000-4500" followed by the unit.
                    String min = String.valueOf(bean.getQuoteDetail().getMinSalary() / 100);
                    String max = String.valueOf(bean.getQuoteDetail().getMaxSalary() / 100);
                    String salaryRange = min + "-" + max;
                    String moneyStr = salaryRange + "元";
                    SpannableString wagesText = new SpannableString(moneyStr);
                    // The range part spans min.length() + 1 + max.length() characters, the dash
                    // counting as one; for "3000-4500" characters 0 to 9 get pink, 16dp and bold,
                    // and character 9 to 10, the unit, gets grey and a size-13 RmbUnitSpan.
                    wagesText.setSpan(new ForegroundColorSpan(Color.parseColor("#f85578")), 0, min.length() + 1 + max.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wagesText.setSpan(new AbsoluteSizeSpan(16, true), 0, min.length() + 1 + max.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wagesText.setSpan(new StyleSpan(Typeface.BOLD), 0, min.length() + 1 + max.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    wagesText.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), min.length() + 1 + max.length(), min.length() + 1 + max.length() + "元".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    wagesText.setSpan(new RmbUnitSpan(context, 13), min.length() + 1 + max.length(), min.length() + 1 + max.length() + "元".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvWages.setText(wagesText);


                    QuoteDetailBean quote = bean.getQuoteDetail();
                    List<SubsidyListBean> subsidyList = quote.getSubsidyList();
                    List<EnrollFeeListBean> enrollFeeList = quote.getEnrollFeeList();
                    List<LabourCostListBean> labourCostList = quote.getLabourCostList();
                    int payType = bean.getPayType();//薪资结算类型

                    // showType picks which quote parts appear: 0 defers to payType (0 whole
                    // settlement, 1 daily), 1 labour cost only, 2 subsidy only, 3 enroll fee only;
                    // a showType outside 0 to 3, or showType 0 with payType outside 0 and 1, calls
                    // no formatter.
                    switch (bean.getShowType()) {
                        case 0:
                            switch (payType) {
                                case 0://整结
                                    JobDetailFormatter.bindWholePayQuote(subsidyList, labourCostList, enrollFeeList, tvSubsidy, tvSubsidyTitle, relSubsidy, relPay, tvPay);
                                    break;
                                case 1://日结
                                    JobDetailFormatter.bindDailyPayQuote(subsidyList, labourCostList, enrollFeeList, tvSubsidy, tvSubsidyTitle, relSubsidy, relPay, tvPay);
                                    break;
                            }

                            break;
                        case 1:
                            //只有报酬
                            JobDetailFormatter.bindLabourCostOnly(relSubsidy,tvSubsidyTitle,tvSubsidy,relPay,labourCostList);
                            break;
                        case 2:
                            //只有补贴
                            JobDetailFormatter.bindSubsidyOnly(relSubsidy, tvSubsidyTitle, tvSubsidy, relPay, subsidyList);
                            break;
                        case 3:
                            //只有培训
                            JobDetailFormatter.bindEnrollFeeOnly(relSubsidy, tvSubsidyTitle, relPay, tvPay, enrollFeeList);
                            break;
                    }
                } else {
                    // With no quote at all, wages are cleared and both the subsidy and pay rows
                    // hidden.
                    tvWages.setText("");
                    relSubsidy.setVisibility(View.GONE);
                    relPay.setVisibility(View.GONE);
                }
                //人数
                int total = bean.getScale();
                // Headcount is bucketed with truncating division: 25000 gives "2万人", 3500 "3千人",
                // 250 "2百人", 45 "4十人", 7 "7个人"; exactly 10 matches no branch and keeps this
                // initial "10人".
                tvPeopleNumber.setText(total + "人");
                if (total >= 10000) {
                    tvPeopleNumber.setText(total / 10000 + "万人");
                } else if (total < 10000 && total >= 1000) {
                    tvPeopleNumber.setText(total / 1000 + "千人");
                } else if (total < 1000 && total >= 100) {
                    tvPeopleNumber.setText(total / 100 + "百人");
                } else if (total < 100 && total > 10) {
                    tvPeopleNumber.setText(total / 10 + "十人");
                } else if (total < 10) {
                    tvPeopleNumber.setText(total + "个人");
                }
                //设置Logo
                if (!TextUtils.isEmpty(bean.getEntLogoUrl())) {
                    // The logo URL is the image base URL plus the relative path and a processing
                    // query asking for a 171px-high resize; the factory placeholder shows on load
                    // error and is also loaded directly when there is no path.
                    String path = PhoneUtils.getImageBaseUrl() + bean.getEntLogoUrl() + "?x-oss-process=image/resize,h_171";
                    Glide.with(context).asBitmap().load(path)
                            .fitCenter()
                            .transform(new CircleCropTransform(context))
                            .error(R.mipmap.img_factory)
                            .skipMemoryCache(false)
                            .into(ivIco);
                } else {
                    Glide.with(context).asBitmap().load(R.mipmap.img_factory)
                            .skipMemoryCache(false)
                            .into(ivIco);
                }

                List<RecruitTagListBean> tags = bean.getRecruitTagList();
                // The chip container is emptied before adding, so recycled rows never accumulate
                // chips from earlier binds; tags with empty names are skipped.
                if (tags != null && tags.size() > 0) {
                    linLable.removeAllViews();
                    for (int i = 0; i < tags.size(); i++) {
                        if (!TextUtils.isEmpty(tags.get(i).getTagName())) {
                            TextView textView = new TextView(context);
                            textView.setText(tags.get(i).getTagName());
                            textView.setBackgroundResource(R.drawable.textview_round_border7);
                            textView.setTextColor(Color.parseColor("#0078e4"));
                            textView.setTextSize(10);
                            int paddingLeft = 8;
                            int paddingRight = 8;
                            int paddingTop = 2;
                            int paddingBottom = 2;
                            // setPadding takes raw pixels, so these are 8 and 2 px on every
                            // density, whereas the gap below goes through dp2px.
                            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The 3dp gap is keyed to the list index rather than to chips actually
                            // added, so when the first tag name is empty the first visible chip
                            // still gets the margin.
                            if (i != 0) {
                                layoutParams.leftMargin = DensityUtils.dp2px(context, 3);
                            }
                            textView.setLayoutParams(layoutParams);
                            linLable.addView(textView);
                        }

                    }
                } else {
                    linLable.removeAllViews();
                }
            }
            // The listener is reattached on each bind and captures this bind's bean, so a recycled
            // row opens the job it currently shows; the name, blank becoming "", and the tag list
            // are saved to AppSettings before the detail screen starts with the template id under
            // "RecruitId", and the slide transition goes to the activity ActivityStack returns.
            holder.getConvertView().setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (null != bean) {
                        Intent intent = new Intent(context, JobDetailActivity.class);
                        intent.putExtra("RecruitId", bean.getRecruitTmpID());
                        AppSettings.saveRecruitName(TextUtils.isEmpty(bean.getRecruitName()) ? "" : bean.getRecruitName());
                        AppSettings.saveRecruitTags(bean.getRecruitTagList());
                        context.startActivity(intent);
                        ActivityStack.getInstance().getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
                    }
                }
            });
        }

    }

    private class BlueTitleDelegate implements ItemViewDelegate<JobPack> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_for_blue_title;
        }

        @Override
        public boolean isForViewType(JobPack item, int position) {
            return item instanceof BlueJobPack;
        }

        @Override
        public void convert(ViewHolder holder, JobPack jobPack, int position) {
            LinearLayout one = holder.getView(R.id.one);
            LinearLayout two = holder.getView(R.id.two);
            LinearLayout three = holder.getView(R.id.three);
            LinearLayout four = holder.getView(R.id.four);

            BlueJobPack blueJobPack = (BlueJobPack) jobPack;
            if (blueJobPack.getIndex() < 20) {
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.GONE);
                three.setVisibility(View.GONE);
                four.setVisibility(View.GONE);
            } else if (blueJobPack.getIndex() > 20 && blueJobPack.getIndex() < 40) {
                one.setVisibility(View.GONE);
                two.setVisibility(View.VISIBLE);
                three.setVisibility(View.GONE);
                four.setVisibility(View.GONE);
            } else if (blueJobPack.getIndex() > 40 && blueJobPack.getIndex() < 60) {
                one.setVisibility(View.GONE);
                two.setVisibility(View.GONE);
                three.setVisibility(View.VISIBLE);
                four.setVisibility(View.GONE);
            } else if (blueJobPack.getIndex() > 60 && blueJobPack.getIndex() < 80) {
                one.setVisibility(View.GONE);
                two.setVisibility(View.GONE);
                three.setVisibility(View.GONE);
                four.setVisibility(View.VISIBLE);
            }else {
                one.setVisibility(View.GONE);
                two.setVisibility(View.GONE);
                three.setVisibility(View.GONE);
                four.setVisibility(View.GONE);
            }
        }
    }
}
