/*
 * Binds recruitment search results into RecyclerView rows. Each SearchMember.bind call sets the
 * job name, salary range, name size, keyword highlight, matching tags, reward amount and week-job
 * label, then wires the row tap to open JobDetailActivity. The keyword is shared mutable state
 * read on every bind, so setKeyword affects only rows bound afterwards. The showWeekJob flag is
 * fixed at construction and applies to every row. The list is kept by reference, not copied.
 */
package com.brideza.mydagong.mywork.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.RecruitListNewResBean;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;
import com.brideza.mydagong.mywork.utils.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class AdapterForSearch extends RecyclerView.Adapter
{
	private Activity activity;
	private List<RecruitListNewResBean.RecruitInfosBean> recruitInfos;
	/**
	 * Used with String.contains and indexOf, so it must be non-null when a row with a name or tags
	 * is bound. An empty keyword matches every tag and highlights zero characters.
	 */
	private String keyword;
	private boolean showWeekJob;

	public void setKeyword(String keyword)
	{
		this.keyword = keyword;
	}

	public AdapterForSearch(Activity activity, List<RecruitListNewResBean.RecruitInfosBean> recruitInfos, String keyword, boolean showWeekJob)
	{
		this.activity = activity;
		this.recruitInfos = recruitInfos;
		this.keyword = keyword;
		this.showWeekJob = showWeekJob;
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_search, parent, false);
		return new SearchMember(view);
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
	{
		SearchMember member = (SearchMember) holder;
		// Binding is skipped when the list is null or empty.
		if(recruitInfos != null && recruitInfos.size() > 0)
		{
			member.bind(recruitInfos.get(position));
		}
	}

	@Override public int getItemCount()
	{
		return recruitInfos.size();
	}

	public class SearchMember extends RecyclerView.ViewHolder
	{
		private TextView companyName;
		private TextView weekJobLabel;
		private TextView labelOne;
		private TextView labelTwo;
		private TextView labelThree;
		private TextView labelFour;
		private TextView sendMoneyText;
		private RelativeLayout container;

		private List<TextView> tagViews;

		public SearchMember(View view)
		{
			super(view);
			this.companyName = (TextView) view.findViewById(R.id.company_name);
			this.weekJobLabel = (TextView) view.findViewById(R.id.is_week_job);
			this.labelOne = (TextView) view.findViewById(R.id.lab_one);
			this.labelTwo = (TextView) view.findViewById(R.id.lab_two);
			this.labelThree = (TextView) view.findViewById(R.id.lab_three);
			this.labelFour = (TextView) view.findViewById(R.id.lab_four);
			this.sendMoneyText = (TextView) view.findViewById(R.id.send_money_num);
			this.container = (RelativeLayout) view.findViewById(R.id.all_rela);

			// Only three tag slots take tags; labelOne is reserved for the salary range, so at
			// most three tags are shown.
			this.tagViews = new ArrayList<>();
			tagViews.add(labelTwo);
			tagViews.add(labelThree);
			tagViews.add(labelFour);
		}

		public void bind(RecruitListNewResBean.RecruitInfosBean recruitInfosBean)
		{
			if(recruitInfosBean != null)
			{
				// The plain name is set on every bind, which clears any highlight a recycled row
				// still carries when the new name does not contain the keyword.
				companyName.setText(recruitInfosBean.getRecruitName());
				// Both salary bounds are divided by 100 before they are shown as "min-max".
				labelOne.setText(recruitInfosBean.getQuoteDetail().getMinSalary() / 100 + "-" + recruitInfosBean.getQuoteDetail().getMaxSalary() / 100);
				adjustTextSize(recruitInfosBean);
				highlightCompanyName(recruitInfosBean);
				updateTags(recruitInfosBean);
				updateSendMoney(recruitInfosBean);
				updateWeekJob(recruitInfosBean);
				setItemClick(recruitInfosBean);
			}
		}

		/**
		 * The listener is reassigned on every bind, so a recycled row opens the item it currently
		 * shows. The job name is saved to AppSettings before JobDetailActivity starts with the
		 * template ID as "RecruitId".
		 */
		private void setItemClick(RecruitListNewResBean.RecruitInfosBean recruitInfosBean)
		{
			container.setOnClickListener(v -> {
				if(recruitInfosBean != null)
				{
					Intent intent = new Intent(activity, JobDetailActivity.class);
					intent.putExtra("RecruitId", recruitInfosBean.getRecruitTmpID());
					AppSettings.saveRecruitName(recruitInfosBean.getRecruitName());
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
				}
			});
		}

		private void updateWeekJob(RecruitListNewResBean.RecruitInfosBean recruitInfosBean)
		{
			// Depends only on showWeekJob, not on the item. When highlighting, the week_job_value
			// string must occur inside week_job, or the span start would be -1 and setSpan would
			// throw.
			if(showWeekJob)
			{
				weekJobLabel.setText(buildHighlightedText(activity.getString(R.string.week_job), activity.getString(R.string.week_job_value)));
			} else
			{
				weekJobLabel.setText(activity.getString(R.string.week_job));
			}
		}

		private void updateSendMoney(RecruitListNewResBean.RecruitInfosBean recruitInfosBean)
		{
			if(recruitInfosBean != null)
			{
				// A positive amount is shown divided by 100 with a 元 suffix.
				if(recruitInfosBean.sendMoneyTest > 0)
				{
					sendMoneyText.setVisibility(View.VISIBLE);
					sendMoneyText.setText(activity.getString(R.string.send_money_num, recruitInfosBean.sendMoneyTest / 100 + "元"));
				} else
				{
					// Zero or negative amounts hide the view, which also clears it on recycled
					// rows.
					sendMoneyText.setVisibility(View.GONE);
				}
			}
		}

		/**
		 * With pay type 1, a name longer than 13 characters gets size 11 and one of 11 to 13
		 * characters gets 13. With any other pay type, only names longer than 13 characters
		 * shrink, to 13. Everything else gets 16. For example, a 12-character name is 13 with pay
		 * type 1 and 16 otherwise. An empty name leaves the size from the row's previous use.
		 */
		private void adjustTextSize(RecruitListNewResBean.RecruitInfosBean recruitInfosBean)
		{
			if(recruitInfosBean != null && !TextUtils.isEmpty(recruitInfosBean.getRecruitName()))
			{
				if(recruitInfosBean.getRecruitName().length() > 13 && recruitInfosBean.getPayType() == 1)
					setNameTextSize(11);
				else if(recruitInfosBean.getRecruitName().length() > 10 && recruitInfosBean.getPayType() == 1)
					setNameTextSize(13);
				else if(recruitInfosBean.getRecruitName().length() > 13)
					setNameTextSize(13);
				else setNameTextSize(16);
			}
		}

		private void updateTags(RecruitListNewResBean.RecruitInfosBean recruitInfosBean)
		{
			if(recruitInfosBean != null)
			{
				if(recruitInfosBean.getRecruitTagList() != null && recruitInfosBean.getRecruitTagList().size() > 0)
				{
					// Tag i always goes to slot i, so a non-matching tag leaves its slot hidden
					// instead of moving later tags up. With tags A, B, C and only C matching, the
					// first two slots hide and the third shows C.
					for(int i = 0; i < tagViews.size(); i++)
					{
						if(i < recruitInfosBean.getRecruitTagList().size() && recruitInfosBean.getRecruitTagList().get(i).getTagName().contains(keyword))
						{
							tagViews.get(i).setVisibility(View.VISIBLE);
							tagViews.get(i).setText(recruitInfosBean.getRecruitTagList().get(i).getTagName());
						} else
						{
							tagViews.get(i).setVisibility(View.GONE);
						}
					}
				} else
				{
					// Without tags every slot is hidden, so a recycled row shows none of its
					// previous item's tags.
					for(TextView label : tagViews)
					{
						label.setVisibility(View.GONE);
					}
				}
			}
		}

		private void highlightCompanyName(RecruitListNewResBean.RecruitInfosBean recruitInfosBean)
		{
			// Only the first occurrence is coloured, because buildHighlightedText uses indexOf.
			if(recruitInfosBean != null && recruitInfosBean.getRecruitName() != null && recruitInfosBean.getRecruitName().contains(keyword))
			{
				companyName.setText(buildHighlightedText(recruitInfosBean.getRecruitName(), keyword));
			}
		}

		/**
		 * Colours keyword.length() characters red from the first match. For example, target
		 * "上海搬运工" with keyword "搬运" gives index 2 and a span over [2, 4). The caller must make
		 * sure the keyword occurs in the target, or the -1 start makes setSpan throw.
		 * EXCLUSIVE_INCLUSIVE means text inserted at the span's end would also be red.
		 */
		private SpannableStringBuilder buildHighlightedText(String target, String keyword)
		{
			int firstIndex = target.indexOf(keyword);
			SpannableStringBuilder builder = new SpannableStringBuilder(target);
			int length = keyword.length();
			ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
			builder.setSpan(span, firstIndex, firstIndex + length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			return builder;
		}

		/**
		 * TextView.setTextSize(float) takes sp, and both the week-job label and the name are
		 * resized together.
		 */
		private void setNameTextSize(int size)
		{
			weekJobLabel.setTextSize(size);
			companyName.setTextSize(size);
		}
	}
}
