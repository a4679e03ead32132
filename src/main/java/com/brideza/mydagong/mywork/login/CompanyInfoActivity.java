/*
 * Shows one company document chosen by the int type taken from the launching Intent: 0 shows the
 * business licence image, 1 the human-resources service licence image, and 2 a text block under a
 * report-phone title. Any other value leaves both views hidden and the title as the layout has it.
 */
package com.brideza.mydagong.mywork.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tt.baselib.base.activity.BaseActivity;
import com.brideza.mydagong.mywork.R;

@Route(path = "/company/info")
public class CompanyInfoActivity extends BaseActivity {


    /**
     * Defaults to 0, so a launch without the extra shows the business licence.
     */
    @Autowired
    int type = 0;
    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.toolbar_left_iv)
    public ImageView mToolbarLeftIv;
    @BindView(R.id.toolbar_left_tv)
    public TextView mToolbarLeftTv;

    @BindView(R.id.toolbar_left_iv_ll)
    public LinearLayout mToolbarLeftIvLl;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    public TextView mToolbarRightTv;
    @BindView(R.id.toolbar_right_iv)
    public ImageView mToolbarRightIv;

    @BindView(R.id.toolbar_right_ll)
    public LinearLayout mToolbarRightLl;
    @BindView(R.id.toolbar_customer)
    public Toolbar mToolbarCustomer;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.ll_text)
    public LinearLayout mLlText;




    @Override
    protected void initializeViewsAndData() {
        // Both views are hidden first so that only the one the matching case makes visible is
        // shown.
        mIvImage.setVisibility(View.GONE);
        mLlText.setVisibility(View.GONE);
        if (type == 0){
            mIvImage.setVisibility(View.VISIBLE);
            mToolbarTitle.setText("营业执照");
            mIvImage.setBackgroundResource(R.mipmap.ic_companyinfo_yyzz);
        }else if (type == 1){
            mIvImage.setVisibility(View.VISIBLE);
            mToolbarTitle.setText("人力资源服务许可证");
            mIvImage.setBackgroundResource(R.mipmap.ic_companyinfo_rlzy);
        }else if (type == 2){
            // Type 2 sets no image, so the image view stays hidden.
            mToolbarTitle.setText("举报电话");
            mLlText.setVisibility(View.VISIBLE);
        }
        // The left toolbar icon closes the page.
        mToolbarLeftIv.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_company_info;
    }
}
