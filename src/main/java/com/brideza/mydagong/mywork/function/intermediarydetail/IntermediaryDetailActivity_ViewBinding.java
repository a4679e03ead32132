/*
 * Binds IntermediaryDetailActivity's view fields from a source view and wires two clickable views
 * to the activity's onViewClick, then undoes all of it on unbind. The constructor looks up every
 * view by resource id and fails on any view that is missing or of the wrong type. It attaches
 * debouncing click listeners to the location text and the attention layout, and keeps those two
 * views so unbind can detach the listeners later. unbind may run only once: it clears the target
 * reference, every bound field and both kept views, and a second call throws.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.app.base.commonwidget.NoScrollListview;
import com.common.app.base.commonwidget.SpringView;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.Kanner;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;
import com.brideza.mydagong.mywork.widget.StarsView;

public class IntermediaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private IntermediaryDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the location text view.
   */
  private View view2131297261;

  /**
   * Kept only so unbind can remove the click listener set on the attention layout.
   */
  private View view2131296393;

  /**
   * Must run on the UI thread after the activity's layout is inflated into source, because every
   * lookup below is required and throws IllegalStateException when the id is absent.
   */
  @UiThread
  public IntermediaryDetailActivity_ViewBinding(final IntermediaryDetailActivity target,
      View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener, since each must be
    // found once and then cast separately.
    View view;
    target.mListProgressBar = Utils.findRequiredViewAsType(source, R.id.listProgressBar, "field 'mListProgressBar'", ProgressBar.class);
    target.mListEmptyImageView = Utils.findRequiredViewAsType(source, R.id.listEmptyImageView, "field 'mListEmptyImageView'", ImageView.class);
    target.mListEmptyTitleView = Utils.findRequiredViewAsType(source, R.id.listEmptyTitleView, "field 'mListEmptyTitleView'", TextView.class);
    target.mListEmptyContentView = Utils.findRequiredViewAsType(source, R.id.listEmptyContentView, "field 'mListEmptyContentView'", TextView.class);
    target.mListEmptyLayout = Utils.findRequiredViewAsType(source, R.id.listEmptyLayout, "field 'mListEmptyLayout'", RelativeLayout.class);
    target.mListErrorTextView = Utils.findRequiredViewAsType(source, R.id.listErrorTextView, "field 'mListErrorTextView'", TextView.class);
    target.mListContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.listContainerFrameLayout, "field 'mListContainerFrameLayout'", FrameLayout.class);
    target.mCarouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'mCarouselView'", Kanner.class);
    // The description string names both the field and the method, so a missing view produces an
    // error that mentions the click binding as well.
    view = Utils.findRequiredView(source, R.id.locTextView, "field 'mLocTextView' and method 'onViewClick'");
    target.mLocTextView = Utils.castView(view, R.id.locTextView, "field 'mLocTextView'", TextView.class);
    view2131297261 = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mDistanceTextView = Utils.findRequiredViewAsType(source, R.id.distanceTextView, "field 'mDistanceTextView'", TextView.class);
    target.mStarsView = Utils.findRequiredViewAsType(source, R.id.starsView, "field 'mStarsView'", StarsView.class);
    target.mAppliedCntTextView = Utils.findRequiredViewAsType(source, R.id.appliedCntTextView, "field 'mAppliedCntTextView'", TextView.class);
    target.mDailyListView = Utils.findRequiredViewAsType(source, R.id.dailyListView, "field 'mDailyListView'", NoScrollListview.class);
    target.mHotRecommendListView = Utils.findRequiredViewAsType(source, R.id.hotRecommendListView, "field 'mHotRecommendListView'", NoScrollListview.class);
    view = Utils.findRequiredView(source, R.id.attentionTextView, "field 'mAttentionTextView' and method 'onViewClick'");
    // Bound as a LinearLayout despite the field name, so the layout with this id must be a
    // LinearLayout or castView throws.
    target.mAttentionTextView = Utils.castView(view, R.id.attentionTextView, "field 'mAttentionTextView'", LinearLayout.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mAttentionTextView2 = Utils.findRequiredViewAsType(source, R.id.attentionTextView2, "field 'mAttentionTextView2'", LinearLayout.class);
    // The view with id pagerIndicatorView is the one stored in mProgressStateLayout and must be a
    // ProgressStateLayout.
    target.mProgressStateLayout = Utils.findRequiredViewAsType(source, R.id.pagerIndicatorView, "field 'mProgressStateLayout'", ProgressStateLayout.class);
    // Stored as a plain View with no type check, so any view type with this id is accepted.
    target.mAddressLayout = Utils.findRequiredView(source, R.id.addressLayout, "field 'mAddressLayout'");
    target.mSpView = Utils.findRequiredViewAsType(source, R.id.sp_view, "field 'mSpView'", SpringView.class);
    target.mDailyLabelTextView = Utils.findRequiredViewAsType(source, R.id.dailyLabelTextView, "field 'mDailyLabelTextView'", TextView.class);
    target.mYellowTabRadioGroup = Utils.findRequiredViewAsType(source, R.id.yellowTabRadioGroup, "field 'mYellowTabRadioGroup'", RadioGroup.class);
    target.mYellowPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.yellowPicRecyclerView, "field 'mYellowPicRecyclerView'", RecyclerView.class);
    target.mVipRecyclerView = Utils.findRequiredViewAsType(source, R.id.vipRecyclerView, "field 'mVipRecyclerView'", RecyclerView.class);
    target.mYesterdayRadioButton = Utils.findRequiredViewAsType(source, R.id.yesterdayRadioButton, "field 'mYesterdayRadioButton'", RadioButton.class);
    target.mTodayRadioButton = Utils.findRequiredViewAsType(source, R.id.todayRadioButton, "field 'mTodayRadioButton'", RadioButton.class);
    target.mTomorrowRadioButton = Utils.findRequiredViewAsType(source, R.id.tomorrowRadioButton, "field 'mTomorrowRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntermediaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above instead of
    // working on stale bindings.
    this.target = null;

    target.mListProgressBar = null;
    target.mListEmptyImageView = null;
    target.mListEmptyTitleView = null;
    target.mListEmptyContentView = null;
    target.mListEmptyLayout = null;
    target.mListErrorTextView = null;
    target.mListContainerFrameLayout = null;
    target.mCarouselView = null;
    target.mLocTextView = null;
    target.mDistanceTextView = null;
    target.mStarsView = null;
    target.mAppliedCntTextView = null;
    target.mDailyListView = null;
    target.mHotRecommendListView = null;
    target.mAttentionTextView = null;
    target.mAttentionTextView2 = null;
    target.mProgressStateLayout = null;
    target.mAddressLayout = null;
    target.mSpView = null;
    target.mDailyLabelTextView = null;
    target.mYellowTabRadioGroup = null;
    target.mYellowPicRecyclerView = null;
    target.mVipRecyclerView = null;
    target.mYesterdayRadioButton = null;
    target.mTodayRadioButton = null;
    target.mTomorrowRadioButton = null;

    // Removing the listeners stops the two views from holding the anonymous listeners, which
    // reference the activity, after unbinding.
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
