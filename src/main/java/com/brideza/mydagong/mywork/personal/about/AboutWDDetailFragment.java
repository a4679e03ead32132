/*
 * Shows the about-detail page. It joins six fixed text pieces into one description and gives every
 * piece a 14dip size span plus a grey or orange colour span, so two phrases stand out. The result
 * goes into the description view, and the toolbar's left button hands control back to the
 * activity. initData and initListener read views that initView binds, so they depend on it having
 * run first.
 */
package com.brideza.mydagong.mywork.personal.about;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.view.WdToolBar;

public class AboutWDDetailFragment extends BaseNoPagerFragment {

  /**
    介绍文案
   */
  private String descPartOne = "让更多在外打工的人，有一个";
  /**
   * Each piece's length sets where the following spans start, so editing any text here shifts
   * every later range automatically; the pieces must keep the same order in initData's
   * concatenation and span calls.
   */
  private String descHighlightOne = "依靠";
  private String descSeparator = ",\n";
  private String descPartTwo = "有一个归属，有一个";
  private String descHighlightTwo = "像家一样";
  private String descPartThree = "的找工作平台。";

  private TextView descText;
  private WdToolBar toolBar;

  @Override
  protected void initData() {
    // Concatenation order fixes the span offsets used below. With the current text the pieces
    // occupy [0,13), [13,15), [15,17), [17,26), [26,30) and [30,37), 37 chars in total.
    String totalDesc = descPartOne + descHighlightOne + descSeparator + descPartTwo
            + descHighlightTwo + descPartThree;
    // SpannableString lets styles be attached to ranges of fixed text; SPAN_EXCLUSIVE_EXCLUSIVE
    // keeps each span from growing when text is inserted at its edges.
    SpannableString spannableString = new SpannableString(totalDesc);
    //给普通文案设置字体大小和颜色
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, descPartOne.length(), Spannable
            .SPAN_EXCLUSIVE_EXCLUSIVE);
    // The second argument true makes 14 a dip size, so it scales with screen density; every
    // segment gets this same size, and only the colour differs between plain and highlighted
    // parts.
    spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, descPartOne.length(), Spannable
            .SPAN_EXCLUSIVE_EXCLUSIVE);
    //给高亮文案设置字体大小和颜色
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff761b")), descPartOne.length(), descPartOne
            .length() + descHighlightOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(14, true), descPartOne.length(), descPartOne
            .length() + descHighlightOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    //换行
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), descPartOne
                    .length() + descHighlightOne.length(), descPartOne
            .length() + descHighlightOne.length() + descSeparator.length(), Spannable
            .SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(14, true), descPartOne
                    .length() + descHighlightOne.length(), descPartOne
            .length() + descHighlightOne.length() + descSeparator.length(), Spannable
            .SPAN_EXCLUSIVE_EXCLUSIVE);
    //后半部分文案
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), descPartOne
                    .length() + descHighlightOne.length() + descSeparator.length(),
            descPartOne.length() + descHighlightOne.length() + descSeparator.length() + descPartTwo
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(14, true), descPartOne
                    .length() + descHighlightOne.length() + descSeparator.length(),
            descPartOne.length() + descHighlightOne.length() + descSeparator.length() + descPartTwo
                    .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The second highlight starts right after descPartTwo, at 13 + 2 + 2 + 9 = 26 with the current
    // text, and ends at 30.
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff761b")), descPartOne
                    .length() + descHighlightOne.length() + descSeparator.length() + descPartTwo
                    .length(),
            descPartOne.length() + descHighlightOne.length() + descSeparator.length() + descPartTwo
                    .length() + descHighlightTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(14, true), descPartOne
                    .length() + descHighlightOne.length() + descSeparator.length() + descPartTwo
                    .length(),
            descPartOne.length() + descHighlightOne.length() + descSeparator.length() + descPartTwo
                    .length() + descHighlightTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The tail span runs to the full string length, 37 here, so the spans cover the whole text
    // with no gaps.
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), descPartOne
                    .length() + descHighlightOne.length() + descSeparator.length() + descPartTwo
                    .length() + descHighlightTwo.length(),
            descPartOne.length() + descHighlightOne.length() + descSeparator.length() + descPartTwo
                    .length() + descHighlightTwo.length() + descPartThree.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new AbsoluteSizeSpan(14, true), descPartOne
                    .length() + descHighlightOne.length() + descSeparator.length() + descPartTwo
                    .length() + descHighlightTwo.length(),
            descPartOne.length() + descHighlightOne.length() + descSeparator.length() + descPartTwo
                    .length() + descHighlightTwo.length() + descPartThree.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
    // The text is set only after all spans are attached; descText must already be bound by
    // initView, or this line throws a NullPointerException.
    descText.setText(spannableString);
  }

  @Override
  protected boolean initInjector(ActivityModule activityModule) {
    // No injector is built for this fragment, and it reports false to the base class.
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.about_wd_detail_fragment;
  }

  @Override
  protected void initView(View view) {
    descText = (TextView) view.findViewById(R.id.txt_wd_desc);
    toolBar = (WdToolBar) view.findViewById(R.id.tb_feedback);
  }

  @Override
  protected void initListener() {
    // This hands off to the hosting activity's back handling instead of closing the fragment
    // directly.
    toolBar.getmLeftButton().setOnClickListener(view -> getActivity().onBackPressed());
  }

}
