/*
 * Reads the correction details from the launching Intent, sets the toolbar title to the supplied
 * name, and places one of two correction fragments in the fl_error_desc container. The error type
 * picks the fragment: 1331 selects the image fragment, which also receives the image path, and
 * every other value selects the text fragment. Both fragments get the type, the recruit id under
 * "ErrorId" and the main type through one argument Bundle. The toolbar's left button simply
 * finishes the activity.
 */
package com.brideza.mydagong.mywork.findjob.error;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.findjob.error.desc.ErrorDescDetailFragment;
import com.brideza.mydagong.mywork.findjob.error.image.ErrorDescImageFragment;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.view.WdToolBar;

/**
 * 纠错页面承载activity
 * <p>
 * 页面逻辑
 * 1.纠错图片页面(com.brideza.mydagong.mywork.findjob.error.image.ErrorDescImageFragment)
 * 2.纠错文本页面(com.brideza.mydagong.mywork.findjob.error.desc.ErrorDescDetailFragment)
 */
public class ErrorCorrectActivity extends BaseMvpActivity {

    /**
     * These hold the Intent extras read in initViews; a missing int extra becomes 0 and a missing
     * string extra stays null.
     */
    private int recruitId;
    private String errorName;
    private int errorType;
    private String mainType;
    private String imagePath;

    @Override
    protected boolean initInjector(ActivityModule module) {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_correct;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        WdToolBar toolbar = (WdToolBar) findViewById(R.id.tb_error_recruit_name);
        //接收传入的纠错信息
        if (getIntent() != null) {
            errorName = getIntent().getStringExtra("ErrorName");
            recruitId = getIntent().getIntExtra("RID", 0);
            errorType = getIntent().getIntExtra("ErrorType", 0);
            mainType = getIntent().getStringExtra("MainType");
            imagePath = getIntent().getStringExtra("IMGPATH");
        }
        // An empty or missing name leaves the toolbar title unchanged.
        if (!TextUtils.isEmpty(errorName)) {
            toolbar.setMyTitleContent(errorName);
        }
        toolbar.setLeftButtonOnClickLinster(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
        //传递值给子Fragment
        Bundle bundle = new Bundle();
        // The recruit id is stored under "ErrorId", which is the key the text fragment reads back.
        bundle.putInt("ErrorType", errorType);
        bundle.putInt("ErrorId", recruitId);
        bundle.putString("MainType", mainType);
        switch (errorType) {
            case 1331: //图片纠错
                ErrorDescImageFragment fragment = new ErrorDescImageFragment();
                bundle.putString("IMGPATH", imagePath);
                fragment.setArguments(bundle);
                // replace ensures that fl_error_desc holds only the chosen fragment, not one
                // stacked on another.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_error_desc, fragment).commit();
                break;
            default:
                // Any type other than 1331, including 0 from a missing extra, ends up here, and
                // the image path is not passed on.
                ErrorDescDetailFragment fragment1 = new ErrorDescDetailFragment();
                fragment1.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_error_desc, fragment1).commit();
                break;
        }
    }

    @Override
    protected void initListeners() {

    }
}
