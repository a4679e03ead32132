/*
 * Binds FactoryDetailActivity's view fields to views found under a source view and wires four of
 * them to the activity's onViewClick, following ButterKnife's Unbinder contract. The constructor
 * must run once on the UI thread before the activity reads any of those fields. unbind then clears
 * every field the constructor set, removes the four click listeners, and may be called only once.
 * The four clickable views are kept here only so that unbind can detach their listeners.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.app.base.commonwidget.NoScrollListview;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.widget.ProgressStateLayout;

/**
 * 工厂详情页面的视图绑定
 */
public class FactoryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind sets it to null first, and that is what
     * makes a second call fail.
     */
    private FactoryDetailActivity target;

    /**
     * These are the four views that get click listeners. They are held here because unbind nulls
     * the activity's fields for them before it detaches the listeners.
     */
    private View attentionView;
    private View addressView;
    private View seeMoreView;
    private View hideView;

    /**
     * Looks each view up by id under source and assigns it to the matching activity field. A
     * missing id or a wrong type throws at once, so the layout must contain every id listed here
     * with a compatible class.
     */
    @UiThread
    public FactoryDetailActivity_ViewBinding(final FactoryDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step. The quoted description goes into the
        // exception message when the lookup or the cast fails.
        target.baseJc = Utils.findRequiredViewAsType(source, R.id.basejc, "field 'baseJc'", TextView.class);
        target.contractJc = Utils.findRequiredViewAsType(source, R.id.contractjc, "field 'contractJc'", TextView.class);
        target.postCorrection = Utils.findRequiredViewAsType(source, R.id.postCorrection, "field 'postCorrection'", TextView.class);
        target.eat_change = Utils.findRequiredViewAsType(source, R.id.eat_change, "field 'eat_change'", TextView.class);
        target.hire_change = Utils.findRequiredViewAsType(source, R.id.hire_change, "field 'hire_change'", TextView.class);
        target.mDescLabel = Utils.findRequiredViewAsType(source, R.id.descLabel, "field 'mDescLabel'", TextView.class);
        target.mDescTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'mDescTextView'", TextView.class);
        // Clickable views are looked up as a plain View first and cast separately, so the uncast
        // reference can be kept for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.attentionTextView, "field 'mAttentionTextView' and method 'onViewClick'");
        target.mAttentionTextView = Utils.castView(view, R.id.attentionTextView, "field 'mAttentionTextView'", LinearLayout.class);
        attentionView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
        // doClick. The anonymous listener holds target, so the activity stays reachable from the
        // view until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onViewClick, so the activity must tell the
                // clicks apart by the view it receives.
                target.onViewClick(p0);
            }
        });
        target.mProgressStateLayout = Utils.findRequiredViewAsType(source, R.id.progressStateView, "field 'mProgressStateLayout'", ProgressStateLayout.class);
        view = Utils.findRequiredView(source, R.id.addressTextView, "field 'mAddressTextView' and method 'onViewClick'");
        target.mAddressTextView = Utils.castView(view, R.id.addressTextView, "field 'mAddressTextView'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // NoScrollListview and ProgressStateLayout are project widget classes. Construction fails
        // if the layout uses another class for these ids.
        target.mHotRecommendListView = Utils.findRequiredViewAsType(source, R.id.hotRecommendListView, "field 'mHotRecommendListView'", NoScrollListview.class);
        target.mListProgressBar = Utils.findRequiredViewAsType(source, R.id.listProgressBar, "field 'mListProgressBar'", ProgressBar.class);
        target.mListEmptyImageView = Utils.findRequiredViewAsType(source, R.id.listEmptyImageView, "field 'mListEmptyImageView'", ImageView.class);
        target.mListEmptyTitleView = Utils.findRequiredViewAsType(source, R.id.listEmptyTitleView, "field 'mListEmptyTitleView'", TextView.class);
        target.mListEmptyContentView = Utils.findRequiredViewAsType(source, R.id.listEmptyContentView, "field 'mListEmptyContentView'", TextView.class);
        target.mListEmptyLayout = Utils.findRequiredViewAsType(source, R.id.listEmptyLayout, "field 'mListEmptyLayout'", RelativeLayout.class);
        target.mListErrorTextView = Utils.findRequiredViewAsType(source, R.id.listErrorTextView, "field 'mListErrorTextView'", TextView.class);
        target.attttext = Utils.findRequiredViewAsType(source,R.id.attttext,"field 'attttext'",TextView.class);
        target.mListContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.listContainerFrameLayout, "field 'mListContainerFrameLayout'", FrameLayout.class);
        target.topRecycleView = Utils.findRequiredViewAsType(source, R.id.top_recycleView, "field 'topRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.seeMore, "field 'seeMore' and method 'onViewClick'");
        target.seeMore = Utils.castView(view, R.id.seeMore, "field 'seeMore'", LinearLayout.class);
        seeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottomMenu, "field 'bottomMenu'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.hide, "field 'hide' and method 'onViewClick'");
        target.hide = Utils.castView(view, R.id.hide, "field 'hide'", LinearLayout.class);
        hideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // HireClickGuard reads these five condition TextViews when it builds its correction list,
        // so their text at click time is what gets sent to UgcAmendActivity.
        target.englishAlphabet = Utils.findRequiredViewAsType(source, R.id.englishAlphabet, "field 'englishAlphabet'", TextView.class);
        target.simpleArithmetic = Utils.findRequiredViewAsType(source, R.id.simpleArithmetic, "field 'simpleArithmetic'", TextView.class);
        target.physicalRequirements = Utils.findRequiredViewAsType(source, R.id.physicalRequirements, "field 'physicalRequirements'", TextView.class);
        target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
        target.medicalExaminationInstructions = Utils.findRequiredViewAsType(source, R.id.medicalExaminationInstructions, "field 'medicalExaminationInstructions'", TextView.class);
        // The field name differs from its id here: videoRecycleView is bound from R.id.recycle,
        // just as organgeVideo below is bound from R.id.ll_video.
        target.videoRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'videoRecycleView'", RecyclerView.class);
        target.videoRelati = Utils.findRequiredViewAsType(source, R.id.videoRelati, "field 'videoRelati'", RelativeLayout.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", LinearLayout.class);
        target.videoBt = Utils.findRequiredViewAsType(source, R.id.videoBt, "field 'videoBt'", TextView.class);
        target.PicBtn = Utils.findRequiredViewAsType(source, R.id.PicBtn, "field 'PicBtn'", TextView.class);
        target.videoText = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'videoText'", TextView.class);
        target.imageText = Utils.findRequiredViewAsType(source, R.id.image_text, "field 'imageText'", TextView.class);
        target.shareTOWx = Utils.findRequiredViewAsType(source, R.id.shareTOWx, "field 'shareTOWx'", ImageView.class);
        target.voice = Utils.findRequiredViewAsType(source,R.id.voice,"field 'voice'",ImageView.class);
        target.iv_play = Utils.findRequiredViewAsType(source,R.id.iv_play,"field 'iv_play'",ImageView.class);
        target.topListLl = Utils.findRequiredViewAsType(source, R.id.topListLl, "field 'topListLl'", LinearLayout.class);
        target.main_ll = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'main_ll'", LinearLayout.class);
        target.detialLl = Utils.findRequiredViewAsType(source, R.id.detialLl, "field 'detialLl'", LinearLayout.class);
        target.shareToolBar = Utils.findRequiredViewAsType(source, R.id.shareTopBar, "field 'shareToolBar'", RelativeLayout.class);
        target.videoTopBar = Utils.findRequiredViewAsType(source, R.id.videoTopBar, "field 'videoTopBar'", RelativeLayout.class);
        // Toolbar is the androidx.appcompat class. The layout view with this id must be of that
        // type or the cast fails.
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
        target.videoLine = Utils.findRequiredViewAsType(source, R.id.video_line, "field 'videoLine'", ImageView.class);
        target.imageLine = Utils.findRequiredViewAsType(source, R.id.image_line, "field 'imageLine'", ImageView.class);
        target.videoBack = Utils.findRequiredViewAsType(source, R.id.video_back, "field 'videoBack'", ImageView.class);
        target.downLoad = Utils.findRequiredViewAsType(source, R.id.downLoad, "field 'downLoad'", ImageView.class);
        target.meUpload = Utils.findRequiredViewAsType(source, R.id.me_upload, "field 'meUpload'", ImageView.class);
        target.imageLl = Utils.findRequiredViewAsType(source, R.id.imageLl, "field 'imageLl'", LinearLayout.class);
        target.videoLl = Utils.findRequiredViewAsType(source, R.id.videoLl, "field 'videoLl'", LinearLayout.class);
        target.detailCount = Utils.findRequiredViewAsType(source, R.id.detailCount, "field 'detailCount'", TextView.class);
        target.organgeVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'organgeVideo'", LinearLayout.class);
        target.bottomoView = Utils.findRequiredViewAsType(source, R.id.bottomoView, "field 'bottomoView'", RelativeLayout.class);
        // These three are bound as a plain View with no cast, so any view class with the id is
        // accepted.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        // This is the last lookup. The constructor either returns with every field set or throws
        // partway, leaving the earlier fields assigned.
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FactoryDetailActivity target = this.target;
        // target is set in the constructor, so only a repeated call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the field loop, so the binding has dropped the activity even if a
        // later step throws.
        this.target = null;

        // Every field the constructor assigned is nulled here. A field added to the constructor
        // needs a matching line here, or the activity keeps that view after unbind.
        target.baseJc = null;
        target.contractJc = null;
        target.postCorrection = null;
        target.eat_change = null;
        target.hire_change = null;
        target.mDescLabel = null;
        target.mDescTextView = null;
        target.mAttentionTextView = null;
        target.mProgressStateLayout = null;
        target.mAddressTextView = null;
        target.mHotRecommendListView = null;
        target.mListProgressBar = null;
        target.mListEmptyImageView = null;
        target.mListEmptyTitleView = null;
        target.mListEmptyContentView = null;
        target.mListEmptyLayout = null;
        target.mListErrorTextView = null;
        target.attttext= null;
        target.mListContainerFrameLayout = null;
        target.topRecycleView = null;
        target.seeMore = null;
        target.bottomMenu = null;
        target.hide = null;
        target.englishAlphabet = null;
        target.simpleArithmetic = null;
        target.physicalRequirements = null;
        target.material = null;
        target.medicalExaminationInstructions = null;
        target.videoRecycleView = null;
        target.videoRelati = null;
        target.play = null;
        target.videoBt = null;
        target.PicBtn = null;
        target.videoText = null;
        target.imageText = null;
        target.shareTOWx = null;
        target.voice = null;
        target.iv_play = null;
        target.topListLl = null;
        target.main_ll = null;
        target.detialLl = null;
        target.shareToolBar = null;
        target.videoTopBar = null;
        target.commonToolbar = null;
        target.videoLine = null;
        target.imageLine = null;
        target.videoBack = null;
        target.downLoad = null;
        target.meUpload = null;
        target.imageLl = null;
        target.videoLl = null;
        target.detailCount = null;
        target.organgeVideo = null;
        target.bottomoView = null;

        target.topView = null;
        target.topLine = null;
        target.line3 = null;

        target.coordinator = null;

        // Removing the listener breaks the view's reference to the anonymous listener, and through
        // it to the activity. Each kept view is then dropped.
        attentionView.setOnClickListener(null);
        attentionView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        seeMoreView.setOnClickListener(null);
        seeMoreView = null;
        hideView.setOnClickListener(null);
        hideView = null;
    }
}
