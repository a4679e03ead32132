/*
 * Wires the views of the manufacturing-zone screen into fields of a ManufacturingZoneActivity and
 * routes taps on nine of them to the activity's single onBindClick handler. The constructor looks
 * up each view by resource id under the given root, casts it to the declared type and stores it on
 * the target. Each clickable view is also kept in a field of this object, so that unbind can
 * detach its listener after the target's fields have been nulled. unbind must follow the
 * constructor and runs only once, since a second call throws.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ui.view.MarqueeTextView;

public class ManufacturingZoneActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private ManufacturingZoneActivity target;

    /**
     * Views that received a click listener; they are kept here because unbind clears the matching
     * target fields before it removes the listeners.
     */
    private View llChoiseAddrView;
    private View etSearchView;
    private View clearEditView;
    private View btSearchView;
    private View ivZzyDhzxView;
    private View ivZzyMfbmView;
    private View tvOpenPermissionView;
    private View ivCloseAddrView;
    private View ivWenjuanView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, or the required lookups below fail.
     */
    public ManufacturingZoneActivity_ViewBinding(ManufacturingZoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: ButterKnife throws if an id is not found under source, and the
     * quoted text names the field or method in that error.
     */
    public ManufacturingZoneActivity_ViewBinding(final ManufacturingZoneActivity target, View source) {
        this.target = target;

        View view;
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mTvChoiseAddr = Utils.findRequiredViewAsType(source, R.id.tv_choise_addr, "field 'mTvChoiseAddr'", MarqueeTextView.class);
        // The description names both the field and the click method because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.ll_choise_addr, "field 'mLlChoiseAddr' and method 'onBindClick'");
        target.mLlChoiseAddr = Utils.castView(view, R.id.ll_choise_addr, "field 'mLlChoiseAddr'", LinearLayout.class);
        // Keep the uncast View so unbind can clear its listener without touching the target.
        llChoiseAddrView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables clicking, so a fast double tap reaches onBindClick once. The handler must
        // branch on v's id, because all nine views share it.
        view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onBindClick(v);
          }
        });
        target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'mImgSearch'", ImageView.class);
        // The search field gets a click listener like the buttons do, so tapping it is handled in
        // onBindClick rather than only focusing the field.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onBindClick'");
        target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        etSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onBindClick(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.clearEdit, "field 'mClearEdit' and method 'onBindClick'");
        target.mClearEdit = Utils.castView(view, R.id.clearEdit, "field 'mClearEdit'", ImageView.class);
        clearEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onBindClick(v);
          }
        });
        target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'mRlSearch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onBindClick'");
        target.mBtSearch = Utils.castView(view, R.id.bt_search, "field 'mBtSearch'", TextView.class);
        btSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onBindClick(v);
          }
        });
        // The tab layout and pager are only bound here; any pairing between them is left to the
        // activity.
        target.mSlideingtablayout = Utils.findRequiredViewAsType(source, R.id.slideingtablayout, "field 'mSlideingtablayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);

        // The views bound from here on follow the same pattern: plain fields use
        // findRequiredViewAsType, and clickable ones are cast and then given the shared handler.
        target.mLlWorktype = Utils.findRequiredViewAsType(source,R.id.ll_worktype,"field 'mLlWorktype'", LinearLayout.class);
        target.mTvJjrName = Utils.findRequiredViewAsType(source,R.id.tv_jjr_name,"field 'mTvJjrName'",TextView.class);
        view = Utils.findRequiredView(source,R.id.iv_zzy_dhzx,"field 'mIvZzyDhzx' and method 'onBindClick'");
        target.mIvZzyDhzx = Utils.castView(view,R.id.iv_zzy_dhzx,"field 'mIvZzyDhzx'",ImageView.class);
        ivZzyDhzxView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override public void doClick(View v){target.onBindClick(v);}
        });

        view = Utils.findRequiredView(source,R.id.iv_zzy_mfbm,"field 'mIvZzyMfbm' and method 'onBindClick'");
        target.mIvZzyMfbm = Utils.castView(view,R.id.iv_zzy_mfbm,"field 'mIvZzyMfbm'",ImageView.class);
        ivZzyMfbmView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override public void doClick(View v){target.onBindClick(v);}
        });

        target.mLlLocation = Utils.findRequiredViewAsType(source,R.id.ll_location,"field 'mLlLocation'",LinearLayout.class);
        // The descriptor uses the field's own name, tv_open_permission, because that is what the
        // target declares.
        view = Utils.findRequiredView(source,R.id.tv_open_permission,"field 'tv_open_permission' and method 'onBindClick'");
        target.tv_open_permission = Utils.castView(view,R.id.tv_open_permission,"field 'tv_open_permission'",TextView.class);
        tvOpenPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override public void doClick(View v){target.onBindClick(v);}
        });

        view = Utils.findRequiredView(source,R.id.iv_close_addr,"field 'iv_close_addr' and method 'onBindClick'");
        target.iv_close_addr = Utils.castView(view,R.id.iv_close_addr,"field 'iv_close_addr'",ImageView.class);
        ivCloseAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override public void doClick(View v){target.onBindClick(v);}
        });

        view = Utils.findRequiredView(source,R.id.iv_wenjuan,"field 'mIvWenjuan' and method 'onBindClick'");
        target.mIvWenjuan = Utils.castView(view,R.id.iv_wenjuan,"field 'mIvWenjuan'",ImageView.class);
        ivWenjuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override public void doClick(View v){target.onBindClick(v);}
        });
    }

    @Override
    public void unbind() {
        ManufacturingZoneActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the guard above trips on any later call.
        this.target = null;

        target.mFakeStatusBar = null;
        target.mTvChoiseAddr = null;
        target.mLlChoiseAddr = null;
        target.mImgSearch = null;
        target.mEtSearch = null;
        target.mClearEdit = null;
        target.mRlSearch = null;
        target.mBtSearch = null;
        target.mSlideingtablayout = null;
        target.mViewPager = null;

        target.mLlWorktype = null;
        target.mTvJjrName = null;
        target.mIvZzyDhzx = null;
        target.mIvZzyMfbm = null;
        target.mLlLocation = null;
        target.tv_open_permission = null;
        target.iv_close_addr = null;
        target.mIvWenjuan = null;

        // Each anonymous listener holds the activity, so removing the listeners stops the views
        // from keeping a finished activity reachable.
        llChoiseAddrView.setOnClickListener(null);
        llChoiseAddrView = null;
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        clearEditView.setOnClickListener(null);
        clearEditView = null;
        btSearchView.setOnClickListener(null);
        btSearchView = null;

        ivZzyDhzxView.setOnClickListener(null);
        ivZzyDhzxView = null;
        ivZzyMfbmView.setOnClickListener(null);
        ivZzyMfbmView = null;
        tvOpenPermissionView.setOnClickListener(null);
        tvOpenPermissionView = null;
        ivCloseAddrView.setOnClickListener(null);
        ivCloseAddrView = null;
        ivWenjuanView.setOnClickListener(null);
        ivWenjuanView = null;
    }
}
