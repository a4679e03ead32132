/*
 * Binds job search results to rows of a RecyclerView and opens the job detail screen when a row is
 * tapped. The adapter keeps the record list, the search keyword and a week-job flag passed to its
 * constructor. onCreateViewHolder inflates one row into a SearchMember, and onBindViewHolder hands
 * the record at that position to SearchMember.bind. bind sets the name and wage, then sizes the
 * text, colours the keyword red, shows the largest subsidy, sets the work-mode label and installs
 * the click handler, in that order. The keyword and flag have no setters, so a new search needs a
 * new adapter.
 */
package com.brideza.mydagong.mywork.findjob.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.RecruitListSearchResBean;
import com.brideza.mydagong.mywork.bean.SubsidyListBean;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;
import com.brideza.mydagong.mywork.utils.TrackUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adapter2ForSearch extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * The constructor stores the caller's list reference, so the owner's later changes to that
     * list are what later binds read.
     */
    private List<RecruitListSearchResBean.RecordListBean> records;
    private String keyword;
    /**
     * When true, the work-mode label colours the week_job_value text inside the week_job string in
     * red; when false it shows the plain week_job string.
     */
    private boolean showWeekJob;

    public Adapter2ForSearch(Activity activity, List<RecruitListSearchResBean.RecordListBean> records, String keyword, boolean showWeekJob) {
        this.activity = activity;
        this.records = records;
        this.keyword = keyword;
        this.showWeekJob = showWeekJob;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_for_search, parent,false);
        SearchMember member = new SearchMember(view);
        return member;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchMember member = (SearchMember) holder;
        // Each bind reads records at call time rather than a snapshot, so it follows changes the
        // owner makes to the shared list.
        if(null != records && records.size() > 0) {
            RecruitListSearchResBean.RecordListBean record = records.get(position);
            member.bind(record);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class SearchMember extends RecyclerView.ViewHolder {
        private TextView companyName;
        private TextView labOne;
        private TextView labTwo;
        private TextView labThree;
        private TextView labFour;
        private TextView sendMoneyView;
        private TextView weekJobView;
        private RelativeLayout allLayout;
        private List<TextView> labViews;

        public SearchMember(View itemView) {
            super(itemView);
            companyName = itemView.findViewById(R.id.company_name);
            weekJobView = itemView.findViewById(R.id.is_week_job);
            labOne = itemView.findViewById(R.id.lab_one);
            labTwo = itemView.findViewById(R.id.lab_two);
            labThree = itemView.findViewById(R.id.lab_three);
            labFour = itemView.findViewById(R.id.lab_four);
            sendMoneyView = itemView.findViewById(R.id.send_money_num);
            allLayout = itemView.findViewById(R.id.all_rela);

            // Holds the second to fourth label views in on-screen order.
            labViews = new ArrayList<>();
            labViews.add(labTwo);
            labViews.add(labThree);
            labViews.add(labFour);
        }

        /**
         * Runs on every bind and rebind of a recycled row, so each step either sets or resets its
         * view to avoid showing another record's values.
         */
        public void bind(RecruitListSearchResBean.RecordListBean record) {
            if(null == record) {
                return;
            }
            companyName.setText(record.getRecruitName());
            // Both salary values are divided by 100 before display; for example a minimum of
            // 350000 and a maximum of 500000 show as "3500-5000".
            String wage = record.getMinSalary()/100 + "-" + record.getMaxSalary()/100;
            labOne.setText(wage);

            //不同长度的岗位名称的字体大小
            bindNameSize(record);

            //高亮显示搜索关键字
            highlightName(record);

            //补贴金额
            bindSubsidy(record);

            //工作模式
            bindWeekJob(record);

            //点击事件
            bindClick(record);
        }

        private void bindClick(RecruitListSearchResBean.RecordListBean record) {
            // The lambda captures this record, and a rebind replaces the listener, so a recycled
            // row opens the job it currently shows.
            allLayout.setOnClickListener(view -> {
                openDetail(record, view);
            });
        }

        private void openDetail(RecruitListSearchResBean.RecordListBean record, View view) {
            if(record == null) {
                return;
            }
            // Passes the record's template id as "RecruitId" and 1 as "go". The tap is tracked
            // with the job name before the activity starts.
            Intent intent = new Intent(activity, JobDetailActivity.class);
            intent.putExtra("RecruitId", record.getRecruitTmpID());
            intent.putExtra("go", 1);
            TrackUtils.onJobClick(record.getRecruitName());
            activity.startActivity(intent);
            // Called right after startActivity so the slide animation applies to this transition.
            activity.overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
        }

        private void bindWeekJob(RecruitListSearchResBean.RecordListBean record) {
            if(showWeekJob) {
                SpannableStringBuilder weekJob = buildHighlight(activity.getString(R.string.week_job),
                        activity.getString(R.string.week_job_value));
                weekJobView.setText(weekJob);
            } else {
                weekJobView.setText(activity.getString(R.string.week_job));
            }
        }

        /**
         * Each branch that finds no subsidy writes an empty string, so a recycled row never keeps
         * the previous row's amount.
         */
        private void bindSubsidy(RecruitListSearchResBean.RecordListBean record) {
            if(null != record) {
                List<Integer> amount = new ArrayList<>();
                List<SubsidyListBean> subsidy = record.getSubsidyList();
                if (subsidy != null && subsidy.size() > 0) {
                    for (int i = 0; i < subsidy.size(); i++) {
                        SubsidyListBean subsidyBean = subsidy.get(i);
                        if (subsidyBean != null) {
                            amount.add(subsidyBean.getSubsidyAmount());
                        }
                    }
                    if (amount.size() > 0) {
                        // Shows only the largest amount, divided by 100 with integer division. For
                        // example, subsidies of 5000, null and 15050 give a list of 5000 and
                        // 15050, a maximum of 15050 and the text "150元".
                        int max = Integer.parseInt(Collections.max(amount).toString());
                        sendMoneyView.setText(activity.getString(R.string.send_money_num, max / 100 + "元"));
                    } else {
                        sendMoneyView.setText("");
                    }
                } else {
                    sendMoneyView.setText("");
                }
            } else {
                sendMoneyView.setText("");
            }
        }

        /**
         * Sets the size by name length: more than 13 characters gives 11, 11 to 13 gives 13, and
         * 10 or fewer gives 16. An empty or null name leaves the size a recycled row already had.
         */
        private void bindNameSize(RecruitListSearchResBean.RecordListBean record) {
            if(null != record && !TextUtils.isEmpty(record.getRecruitName())) {
                if (record.getRecruitName().length() > 13) {
                    setLabelTextSize(11);
                } else if (record.getRecruitName().length() > 10) {
                    setLabelTextSize(13);
                } else if (record.getRecruitName().length() > 13) {
                    setLabelTextSize(13);
                } else {
                    setLabelTextSize(16);
                }
            }
        }

        /**
         * Runs after bind has set the plain name and replaces it with the styled text only when
         * the name contains the keyword. Otherwise the plain text stays.
         */
        private void highlightName(RecruitListSearchResBean.RecordListBean record) {
            if(null != record && null != record.getRecruitName() && record.getRecruitName().contains(keyword)) {
                SpannableStringBuilder name = buildHighlight(record.getRecruitName(), keyword);
                companyName.setText(name);
            }
        }

        /**
         * Colours only the first occurrence. For example, the name "Welder A" with the keyword
         * "der" gives index 3 and a red span over characters 3 to 5.
         */
        private SpannableStringBuilder buildHighlight(String name, String keyword) {
            int index = name.indexOf(keyword);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            spannableStringBuilder.setSpan(colorSpan, index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return spannableStringBuilder;
        }

        /**
         * TextView.setTextSize(float) takes scaled pixels, so the sizes follow the user's font
         * scale. Only the name and work-mode label are resized.
         */
        private void setLabelTextSize(int size) {
            weekJobView.setTextSize(size);
            companyName.setTextSize(size);
        }
    }
}
