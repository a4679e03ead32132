/*
 * Shows the about page. It sets the toolbar title, displays the app version from PhoneUtils in two
 * views, and then wires each row to a destination. Two rows open one shared web-page route after
 * writing its address and title into static fields on WebFragment, so whichever row was tapped
 * last decides what that route receives. The other rows start an update check, open the
 * about-detail page, or launch the feedback activity.
 */
package com.brideza.mydagong.mywork.personal.about;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.personal.about.opinion.OpinionFeedbackActivity;
import com.brideza.mydagong.mywork.personal.about.webfragment.WebFragment;
import com.brideza.mydagong.mywork.utils.AppUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.view.WdToolBar;

public class AboutWDFragment extends BaseNoPagerFragment {
  private TextView versionNameText;
  private LinearLayout aboutLayout;
  private LinearLayout feedbackLayout;
  private LinearLayout privacyLayout;
  private RelativeLayout checkUpdateLayout;
  private LinearLayout versionLayout;
  private WdToolBar toolBar;
  private ImageView testClickView;

  private ImageView rightArrow;
  private TextView updateLabel;
  private TextView versionText;

  @Override
  protected void initData() {
    toolBar.setTitle(R.string.about_us);
    // The version name appears twice: bare here, and below with a "v:" prefix added by
    // String.format.
    versionNameText.setText(PhoneUtils.getVersionName(getActivity()));
    versionText.setText(String.format("v:%s", PhoneUtils.getVersionName(getActivity())));
  }

  @Override
  protected boolean initInjector(ActivityModule activityModule) {
    return false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.about_wd_fragment;
  }

  @Override
  protected void initView(View view) {
    toolBar = (WdToolBar) view.findViewById(R.id.tb_feedback);
    testClickView= (ImageView) view.findViewById(R.id.test_click);
    versionNameText = (TextView) view.findViewById(R.id.version_name);
    aboutLayout = (LinearLayout) view.findViewById(R.id.lin_about_wd);
    privacyLayout = (LinearLayout) view.findViewById(R.id.lin_privacy);
    checkUpdateLayout = (RelativeLayout) view.findViewById(R.id.lin_check_update);
    updateLabel = (TextView) view.findViewById(R.id.textView3);
    rightArrow = (ImageView) view.findViewById(R.id.about_right_arrow);
    versionText = (TextView) view.findViewById(R.id.textView4);
    versionLayout = (LinearLayout) view.findViewById(R.id.lin_version);
    feedbackLayout = (LinearLayout) view.findViewById(R.id.feed_);
  }

  @Override
  protected void initListener() {
    versionLayout.setOnClickListener(view ->
    {
      // The static fields are shared by every WebFragment, so they are written before
      // openFragment, letting the opened route see this row's address and title.
      WebFragment.url = "http://h5.jobapp.example/privacy/versionDescription.html";
      WebFragment.title = "版本说明";
      openFragment(RouteTargets.AppRouteTarget.WEB_PAGE);
    });
    // The update check runs against the host activity, with null as its second argument.
    checkUpdateLayout.setOnClickListener(view -> AppUtils.checkUpdate((Activity) getActivity(), null));

    privacyLayout.setOnClickListener(view ->
    {
      WebFragment.url = "http://h5.jobapp.example/privacy/privacy.html";
      WebFragment.title = "隐私条款";
      openFragment(RouteTargets.AppRouteTarget.WEB_PAGE);
    });
    aboutLayout.setOnClickListener(view -> {
      // No static WebFragment state is set here; the detail page builds its own content.
      openFragment(RouteTargets.AppRouteTarget.ABOUT_DETAIL);
    });
    // SafeClickListener routes the click to onSafeClick, which starts the feedback activity as a
    // separate activity rather than a fragment route.
    feedbackLayout.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        openActivity(OpinionFeedbackActivity.class);
      }
    });
    // The base fragment's goBack is used here, whereas the detail page calls the activity's
    // onBackPressed.
    toolBar.getmLeftButton().setOnClickListener(view -> goBack());
  }

}
