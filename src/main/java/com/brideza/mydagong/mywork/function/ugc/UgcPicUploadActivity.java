/*
 * Collects one factory picture, a description and a category tag, then submits them through the
 * presenter. initData opens the picker with request code 3 after a 200 ms delay, and
 * onActivityResult stores the first returned path and previews it. The confirm button sends the
 * description, path, category label and eid to presenter.submit. showResult either opens the
 * result screen and closes this one or shows the error, and an EventBus message of type 6 also
 * closes it.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.function.picker.PickerActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UgcPicUploadActivity extends DgzsBaseActivity<UgcSubmitPresenter> implements UgcSubmitView {

    @BindView(R.id.common_toolbar_inner)
    Toolbar mCommonToolbar;

    @BindView(R.id.title)
    TextView mTitleView;

    @BindView(R.id.factory_tag_confirm)
    TextView mSubmitTextView;

    @BindView(R.id.ugc_pic_desc_et)
    EditText mUgcPicDescEditText;

    @BindView(R.id.text_cnt_with_limit)
    TextView mTextCntTextView;

    @BindView(R.id.pic_view)
    ImageView mPicImageView;

    @BindView(R.id.edit_mark)
    ImageView mEditMark;

    @BindView(R.id.tag_radio_group)
    RadioGroup mTagRadioGroup;

    @BindView(R.id.factory_appearance)
    RadioButton mFactoryAppearanceRadio;

    @BindView(R.id.factory_cafeteria)
    RadioButton mFactoryCafeteriaRadio;

    @BindView(R.id.factory_appearance_appearance)
    RadioButton mFactoryAccommodationRadio;

    @BindView(R.id.factory_salary)
    RadioButton mFactorySalaryRadio;

    private long eid;
    private int tagIndex;
    private String title;
    private String picPath;

    /**
     * The extra keys written here are the ones initPresenter reads back; an eid of 0 later blocks
     * submission.
     */
    public static void start(Activity activity, int picGorupIndex,
                             long eId, String title) {
        Intent starter = new Intent(activity, UgcPicUploadActivity.class);
        starter.putExtra("pic_group_index", picGorupIndex);
        starter.putExtra("eid", eId);
        starter.putExtra("pic_title", title);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_pic_upload);
        // Binding must follow setContentView so that the @BindView fields can find their views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the subscriber is not kept after the
        // screen is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        presenter = new UgcPicSubmitPresenter();
        presenter.setView(this);
        // tagIndex starts at the gallery's group index; after that, only the radio group listener
        // changes it.
        tagIndex = getIntent().getIntExtra("pic_group_index", 0);
        eid = getIntent().getLongExtra("eid", 0);
        getIntent().getStringExtra("pic_desc");
        title = getIntent().getStringExtra("pic_title");
    }

    @Override
    public void initView() {
        TextView titleView = findViewById(R.id.title);
        // title must already have been read from the Intent by initPresenter.
        titleView.setText(title);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The counter starts at zero out of the limit stored in the ugc_desc_limit integer
        // resource.
        String text = "0/".concat(getResources().getInteger(R.integer.ugc_desc_limit) + "");
        mTextCntTextView.setText(text);
        ((RadioButton)mTagRadioGroup.getChildAt(isLightColor(tagIndex)))
                .setChecked(true);
    }

    @Override
    public void initListener() {
        mUgcPicDescEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with a limit of 100 and 12 typed characters, the counter reads
                // "12/100".
                String text = s.length() + "/" + getResources().
                        getInteger(R.integer.ugc_desc_limit);
                mTextCntTextView.setText(text);
            }
        });
        mTagRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Button ids map to 0 to 3 in the same order as getPicTypeName's labels; index 2
                // comes from factory_appearance_appearance, which is bound to
                // mFactoryAccommodationRadio.
                switch (i) {
                    case R.id.factory_appearance:
                        tagIndex = 0;
                        break;
                    case R.id.factory_cafeteria:
                        tagIndex = 1;
                        break;
                    case R.id.factory_appearance_appearance:
                        tagIndex = 2;
                        break;
                    case R.id.factory_salary:
                        tagIndex = 3;
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // The picker opens 200 ms after this call; request code 3 must match the check in
        // onActivityResult.
        mTitleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                PickerActivity.start(UgcPicUploadActivity.this, 3);
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            // Type 6 closes the form; all other types are ignored.
            case 6:
                finish();
                break;
        }
    }

    @OnClick({R.id.factory_tag_confirm, R.id.factory_tag_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.factory_tag_cancel:
                // Cancel reopens the picker so another picture can replace the current one.
                PickerActivity.start(this, 3);
                break;
            case R.id.factory_tag_confirm:
                if(!checkNetwork()) {
                    return;
                }
                String desc = mUgcPicDescEditText.getText().toString();
                // Submits only with a picked picture and a nonzero eid. Without a picture a prompt
                // is shown; with a picture but eid 0, nothing happens.
                if(!TextUtils.isEmpty(picPath)&&eid!=0) {
                    showLoading();
                    presenter.submit(null,
                            desc,picPath, "企业信息", getPicTypeName(tagIndex), eid);
                } else if(TextUtils.isEmpty(picPath)) {
                    showToast("请选择图片");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(Activity.RESULT_OK==resultCode && requestCode == 3) {
            // Only the first path is used; an empty or missing list keeps any earlier picture.
            List<String> picPaths = data.getStringArrayListExtra("pic_paths");
            if(picPaths != null && picPaths.size() > 0) {
                picPath = picPaths.get(0);
                mPicImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                app.util.image.ImageLoader.loadImageFile(this, new File(picPath), mPicImageView);
                Log.e("hello","path: " + picPath);
            }
        }
    }

    /**
     * Category label passed to presenter.submit, chosen by index; only indexes 0 to 3 exist in the
     * array.
     */
    private String getPicTypeName(int tagIndex) {
        String[] strs = new String[]{"企业环境图片","食堂图片",
        "住宿图片","工资条图片"};
        return strs[tagIndex];
    }


    /**
     * Returns the radio child position for a group index: 0 to 3 map to themselves, and any other
     * value, for example 7, falls back to the first button.
     */
    private int isLightColor(int picGorupIndex) {
        switch (picGorupIndex) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
        }
        return 0;
    }

    @Override
    public void showResult(boolean isSuccess, int code, String msg) {
        // The loading indicator shown in onViewClick is hidden for both outcomes; success opens
        // UgcUploadResultActivity and closes this form, failure shows msg.
        hideLoading();
        if(isSuccess) {
            startActivity(new Intent(this, UgcUploadResultActivity.class));
            finish();
        } else {
            showToast(msg);
        }

    }
}
