/*
 * Screen where a user picks one of several tagged passages and submits a corrected text for it.
 * start() packs the passages, the first selected position, an id, a title and a sort value into
 * the intent. initPresenter reads them back and builds one radio button per passage key. initView
 * checks the starting button, and initListener keeps tagIndex in step with the group's selection.
 * Changing the tag redraws the original text. The submit click checks the input, logs an analytics
 * event and hands both texts to the presenter, whose answer arrives in showResult.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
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
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.utils.DensityUtil;
import com.brideza.mydagong.mywork.widget.MyRadioGroup;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Function:申请纠错
 */
public class UgcAmendActivity extends DgzsBaseActivity<UgcSubmitPresenter> implements UgcSubmitView {

    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @BindView(R.id.tag_radio_group)
    MyRadioGroup mTagRadioGroup;
    @BindView(R.id.edit_mark)
    ImageView mEditMark;
    @BindView(R.id.content_edit_text)
    EditText mContentEditText;
    @BindView(R.id.text_cnt_text_view)
    TextView mTextCntTextView;
    @BindView(R.id.submit_text_view)
    TextView mSubmitTextView;
    @BindView(R.id.pre_content_text_view)
    TextView mPreContentTextView;

    /**
     * Each map's keys become tag labels, and the value under the first key is the original text
     * shown and submitted for that tag.
     */
    private List<Map<String, String>> preContents;
    /**
     * Position of the selected tag, used as an index into both preContents and the radio group's
     * children, so the two must stay aligned.
     */
    private int tagIndex;
    private long entId;
    private String entTitle;
    private String sort;

    /**
     * The list is cast to Serializable to travel in the bundle, so the caller must pass a list
     * type that implements it, or the cast throws here.
     */
    public static void start(Activity context, List<Map<String, String>> preContent,
                             int tag, long eId, String eTitle, String sort) {
        Intent intent = new Intent(context, UgcAmendActivity.class);
        intent.putExtra("eid", eId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pre_content", (Serializable) preContent);
        intent.putExtras(bundle);
        intent.putExtra("tag_index", tag);
        intent.putExtra("ent_title", eTitle);
        intent.putExtra("sort", sort);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ugc_submit);
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        presenter = new UgcPicSubmitPresenter();
        presenter.setView(this);
        // When the extras are absent, the tag position and id fall back to 0.
        tagIndex = getIntent().getIntExtra("tag_index", 0);
        preContents = (List<Map<String, String>>) getIntent().getSerializableExtra("pre_content");
        entId = getIntent().getLongExtra("eid", 0);
        entTitle = getIntent().getStringExtra("ent_title");
        sort = getIntent().getStringExtra("sort");
        Log.i("UgcAmendActivity", "Dev.initData 79: "+ tagIndex);
        for (int i = 0; i < preContents.size(); i++) {

            for (String key : preContents.get(i).keySet()) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setWidth(DensityUtil.dip2px(this, 70));
                radioButton.setHeight(DensityUtil.dip2px(this, 30));
                radioButton.setBackgroundResource(R.drawable.ugc_filter_tag_selector);
                radioButton.setButtonDrawable(null);
                radioButton.setTextColor(getResources().getColor(R.color.top_color));
                radioButton.setText(key);
                // Tag and id are both the list position i, so the checkedId the group reports in
                // initListener can be used directly as tagIndex.
                radioButton.setTag(i);
                radioButton.setId(i);
                radioButton.setGravity(Gravity.CENTER);
                mTagRadioGroup.addView(radioButton);
            }
        }
    }

    /**
     * Sets the max length filter and moves the cursor to the end, then writes the counter as
     * current/limit. For 12 typed characters it shows 12/ followed by the value of the
     * stringLength resource.
     */
    private void setInputLimit(int inputType, int length, final int currentLength, int stringLength) {
        mContentEditText.setInputType(inputType);
        mContentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        mContentEditText.setMaxEms(length);
        if (currentLength > 0) {
            mContentEditText.setSelection(currentLength);
        }
        String cnt = currentLength + "" + "/" + getResources().getInteger(stringLength);
        mTextCntTextView.setText(cnt);
    }

    @Override
    public void initView() {
        TextView mTitleView = (TextView) findViewById(R.id.title_view);
        mTitleView.setText(entTitle);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The counter starts at zero before any typing, and afterTextChanged rewrites it from then
        // on.
        String cnt = 0 + "" + "/" + getResources().getInteger(R.integer.ugc_img_length);
        mTextCntTextView.setText(cnt);
        ((RadioButton) mTagRadioGroup.getChildAt(tagIndex)).setChecked(true);
        ((RadioButton) mTagRadioGroup.getChildAt(tagIndex)).setTextColor(Color.WHITE);
        // The starting tag's button has just been checked and given white text. Drawing its
        // original text needs initPresenter to have filled preContents and added the buttons.
        refreshPreContent();
    }

    @Override
    public void initListener() {
        mContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter limit is a fixed 140 characters, while the counter's denominator
                // comes from the ugc_img_length resource.
                setInputLimit(InputType.TYPE_CLASS_TEXT, 140, s.length(), R.integer.ugc_img_length);
            }
        });
        mTagRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                tagIndex = checkedId;
                // Restyles every button so that only the checked one has white text and the rest
                // use black1; the background is reset to the same selector either way.
                for (int i = 0; i < mTagRadioGroup.getChildCount(); i++) {
                    if (tagIndex == i) {
                        ((RadioButton) mTagRadioGroup.getChildAt(i)).setTextColor(Color.WHITE);
                        ((RadioButton) mTagRadioGroup.getChildAt(i)).setBackgroundResource(R.drawable.ugc_filter_tag_selector);
                    } else {
                        ((RadioButton) mTagRadioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.black1));
                        ((RadioButton) mTagRadioGroup.getChildAt(i)).setBackgroundResource(R.drawable.ugc_filter_tag_selector);
                    }
                }
                // Redraws the original text for the newly selected tag.
                refreshPreContent();
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.submit_text_view)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.submit_text_view:
                // When checkNetwork returns false, the click does nothing further here.
                if (checkNetwork()) {
                    String mContent = mContentEditText.getText().toString();
                    // Empty input is rejected before showLoading, so no loading indicator is left
                    // open.
                    if (TextUtils.isEmpty(mContent)) {
                        showToast("请输入内容");
                        return;
                    }
                    // Closed by hideLoading in showResult, on success or failure.
                    showLoading();
                    // The original text is the value under the map's first key, the same lookup
                    // refreshPreContent uses for display.
                    Map<String, String> preMap = preContents.get(tagIndex);
                    Set<String> key = preMap.keySet();
                    String preContent = preMap.get(key.iterator().next());

                    // An analytics failure is caught and printed so that it does not stop the
                    // submission below.
                    try {
                        JSONObject parm = new JSONObject();
                        parm.put("type", getTagText(tagIndex));
                        AnalyticsEvents.logEvent(AnalyticsEvents.factoryDetailErrorCorrectionConfirm, parm);
                        Log.i("UgcAmendActivity", "Dev.onViewClick 190: " + parm.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The checked button's label is sent as the tag text, and the third argument
                    // is null for this screen.
                    presenter.submit(preContent, mContent, null, sort, getTagText(tagIndex), entId);
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshPreContent() {
        try {
            Map<String, String> preMap = preContents.get(tagIndex);
            Set<String> key = preMap.keySet();
            String preContent = preMap.get(key.iterator().next());
            preContent = preContent == null ? "" : preContent;
            mPreContentTextView.setText("原文: " + preContent);
        } catch (Exception e) {
        }
    }

    @Override
    public void showResult(boolean result, int errCode, String errMsg) {
        // Closes the indicator opened in onViewClick.
        hideLoading();
        if (result) {
            startActivity(new Intent(this, UgcUploadResultActivity.class));
            finish();
        } else {
            // On failure the screen stays open with the typed text kept, so the user can submit
            // again.
            showToast(errMsg);
        }
    }

    /**
     * Returns the visible label of the button at that position, which is the key text the button
     * was built from.
     */
    private String getTagText(int mTag) {
        RadioButton button = (RadioButton) mTagRadioGroup.getChildAt(mTag);
        return button.getText().toString();
    }
}
