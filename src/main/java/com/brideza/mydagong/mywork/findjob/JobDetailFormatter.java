/*
 * Builds display text from a job's amounts in cents and applies it to views the caller owns. The
 * quote binders decide which of two rows shows what, and each row hides itself when its text is
 * empty, so an absent or empty list hides its row. The fill methods append fixed key rows to a
 * caller's list, leaving the values blank except the salary and the counted extras.
 */
package com.brideza.mydagong.mywork.findjob;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.bean.EnrollFeeListBean;
import com.brideza.mydagong.mywork.bean.LabourCostListBean;
import com.brideza.mydagong.mywork.bean.RecruitNewResBean;
import com.brideza.mydagong.mywork.bean.RecruitTagListBean;
import com.brideza.mydagong.mywork.bean.SubsidyListBean;
import com.brideza.mydagong.mywork.bean.ValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * How a job's terms are written: the quote lines of the job list (subsidy 返费, pay 工价, training
 * fee), the detail sections' key templates, ages, scale and tags. Amounts come in cents.
 */
public class JobDetailFormatter {

    /** "男" for 1, "女" for 2, else the fallback. */
    public static String genderText(int gender, String fallback) {
        return gender == 1 ? "男" : gender == 2 ? "女" : fallback;
    }

    /**
     * Separates parts with a slash; an empty list gives an empty string, which row treats as a
     * signal to hide.
     */
    private static String join(List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append("/");
            }
            sb.append(part);
        }
        return sb.toString();
    }

    static String subsidyText(List<SubsidyListBean> subsidies) {
        List<String> parts = new ArrayList<>();
        for (SubsidyListBean s : subsidies) {
            // The gender prefix is empty for codes other than 1 and 2, so such an entry shows only
            // its amount.
            parts.add(genderText(s.getGender(), "") + s.getSubsidyAmount() / 100 + "元");
        }
        return join(parts);
    }

    static String labourText(List<LabourCostListBean> costs) {
        List<String> parts = new ArrayList<>();
        for (LabourCostListBean c : costs) {
            // Dividing by 100.0 keeps fractional yuan, so 2250 gives 22.5元 and 2000 gives 20.0元;
            // valuation unit 1 means per day, and any other value means per hour.
            parts.add(genderText(c.getGender(), "") + c.getUnitPay() / 100.0 + "元/" + (c.getValuateUnit() == 1 ? "天" : "时"));
        }
        return join(parts);
    }

    static String enrollFeeText(List<EnrollFeeListBean> fees) {
        List<String> parts = new ArrayList<>();
        for (EnrollFeeListBean f : fees) {
            parts.add(genderText(f.getGender(), "") + f.getChargeAmount() / 100 + "元");
        }
        return join(parts);
    }

    /**
     * True only for a non-null list with at least one entry; otherwise callers pass empty text,
     * which hides the row.
     */
    private static boolean has(List<?> list) {
        return list != null && !list.isEmpty();
    }

    private static void row(RelativeLayout layout, TextView title, String titleText, TextView value, String valueText) {
        // Empty text hides the whole layout; valueText must be non-null, and every caller here
        // passes either a join result or an empty string.
        layout.setVisibility(valueText.isEmpty() ? View.GONE : View.VISIBLE);
        // A null title lets the pay row set only its value.
        if (title != null) {
            title.setText(titleText);
        }
        value.setText(valueText);
    }

    /** Monthly settlement: the subsidy (or else the training fee) and the pay. */
    public static void bindWholePayQuote(List<SubsidyListBean> subsidies, List<LabourCostListBean> costs,
                                         List<EnrollFeeListBean> fees, TextView subsidyView, TextView subsidyTitle,
                                         RelativeLayout subsidyLayout, RelativeLayout payLayout, TextView payView) {
        // The subsidy takes precedence: the training fee shows only when there is no subsidy, and
        // with neither present the row hides.
        if (has(subsidies)) {
            row(subsidyLayout, subsidyTitle, "返费", subsidyView, subsidyText(subsidies));
        } else {
            row(subsidyLayout, subsidyTitle, "培训费", subsidyView, has(fees) ? enrollFeeText(fees) : "");
        }
        row(payLayout, null, "", payView, has(costs) ? labourText(costs) : "");
    }

    /** Daily settlement: the pay first, then the subsidy. */
    public static void bindDailyPayQuote(List<SubsidyListBean> subsidies, List<LabourCostListBean> costs,
                                         List<EnrollFeeListBean> fees, TextView subsidyView, TextView subsidyTitle,
                                         RelativeLayout subsidyLayout, RelativeLayout payLayout, TextView payView) {
        // Here the first row carries the pay under 日结工价 and the second row the subsidy, the
        // reverse of the order in bindWholePayQuote.
        row(subsidyLayout, subsidyTitle, "日结工价", subsidyView, has(costs) ? labourText(costs) : "");
        row(payLayout, null, "", payView, has(subsidies) ? subsidyText(subsidies) : "");
    }

    public static void bindLabourCostOnly(RelativeLayout subsidyLayout, TextView subsidyTitle, TextView subsidyView,
                                          RelativeLayout payLayout, List<LabourCostListBean> costs) {
        row(subsidyLayout, subsidyTitle, "工价", subsidyView, has(costs) ? labourText(costs) : "");
        // The second row is hidden whatever the list holds.
        payLayout.setVisibility(View.GONE);
    }

    public static void bindSubsidyOnly(RelativeLayout subsidyLayout, TextView subsidyTitle, TextView subsidyView,
                                       RelativeLayout payLayout, List<SubsidyListBean> subsidies) {
        row(subsidyLayout, subsidyTitle, "返费", subsidyView, has(subsidies) ? subsidyText(subsidies) : "");
        payLayout.setVisibility(View.GONE);
    }

    public static void bindEnrollFeeOnly(RelativeLayout subsidyLayout, TextView subsidyTitle, RelativeLayout payLayout,
                                         TextView payView, List<EnrollFeeListBean> fees) {
        // Here the first row hides, and the training fee goes into the second row with its title
        // set through subsidyTitle.
        subsidyLayout.setVisibility(View.GONE);
        row(payLayout, subsidyTitle, "培训费", payView, has(fees) ? enrollFeeText(fees) : "");
    }

    private static void add(List<ValueBean> items, String key, String value) {
        ValueBean item = new ValueBean();
        item.setKey(key);
        item.setValue(value);
        items.add(item);
    }

    /** The basic section: salary first, then the keys the job's values fill in. */
    public static void fillBasicItems(List<ValueBean> items, String salaryRange) {
        // Rows are appended, never replaced, so calling this twice on one list duplicates them.
        add(items, "综合薪资", salaryRange);
        add(items, "底薪", "");
        add(items, "工作时间", "");
        add(items, "加班", "");
        add(items, "发薪日", "");
    }

    public static void fillContractItems(List<ValueBean> items) {
        add(items, "合同类型", "");
        add(items, "合同期限", "");
        add(items, "社保", "");
    }

    public static void fillRoomBoardItems(List<ValueBean> items) {
        add(items, "住宿", "");
        add(items, "伙食", "");
    }

    public static void fillJobRequireItems(List<ValueBean> items) {
        add(items, "岗位状态", "");
        add(items, "工作内容", "");
        add(items, "工作环境", "");
    }

    public static void fillOtherItems(RecruitNewResBean.OtherDetailBean other, List<ValueBean> items) {
        // A missing other section adds no rows at all, whereas the other fill methods add their
        // rows every time.
        if (other == null) {
            return;
        }
        // A count of 0 or less leaves the value empty; a count of 2 gives 2份.
        add(items, "毕业证", other.getDiplomaCount() > 0 ? other.getDiplomaCount() + "份" : "");
        add(items, "身份证复印件", other.getIDPhotoCopyCount() > 0 ? other.getIDPhotoCopyCount() + "份" : "");
        // Null remarks become empty strings, so each of the four rows is still added.
        add(items, "照片", other.getPhotoRemark() == null ? "" : other.getPhotoRemark());
        add(items, "体检", other.getHealthRemark() == null ? "" : other.getHealthRemark());
    }

    /** "男18-45岁 女18-40岁", for the sexes with a range. */
    public static String formatAge(RecruitNewResBean.AgeDetailBean age) {
        List<String> parts = new ArrayList<>();
        // The age section must be non-null. A sex is listed only when its maximum age is above 0,
        // so a maximum of 0 means no range for that sex, and when neither sex has a range the
        // result is 无要求. For example, a male range of 18 to 45 alone gives 男18-45岁.
        if (age.getMaleMaxAge() > 0) {
            parts.add("男" + age.getMaleMinAge() + "-" + age.getMaleMaxAge() + "岁");
        }
        if (age.getFeMaleMaxAge() > 0) {
            parts.add("女" + age.getFeMaleMinAge() + "-" + age.getFeMaleMaxAge() + "岁");
        }
        return parts.isEmpty() ? "无要求" : String.join(" ", parts);
    }

    /** The company's size as the list writes it: "1万人", "2千人", "300人". */
    public static void showScale(TextView view, int scale) {
        // Integer division truncates: 15000 gives 1万人, 2500 gives 2千人, and 999 gives 999人.
        if (scale >= 10000) {
            view.setText(scale / 10000 + "万人");
        } else if (scale >= 1000) {
            view.setText(scale / 1000 + "千人");
        } else {
            view.setText(scale + "人");
        }
    }

    /** One small label per tag. */
    public static void showTags(List<RecruitTagListBean> tags, Context context, LinearLayout layout) {
        // Old labels are removed first, so a null list leaves the layout empty rather than showing
        // stale tags.
        layout.removeAllViews();
        if (tags == null) {
            return;
        }
        for (RecruitTagListBean tag : tags) {
            TextView view = new TextView(context);
            view.setText(tag.getTagName());
            // Following TextView defaults, the padding is in pixels and the text size is in scaled
            // points.
            view.setPadding(12, 4, 12, 4);
            view.setTextSize(11);
            layout.addView(view);
        }
    }
}
