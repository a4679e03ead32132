/*
 * Screen for editing one existing subsidy record, received as the serializable extra "MOD_CD". It
 * fills the form, locks the text fields once the record counts as received, and lets the user
 * replace the work card and voucher images through PickerActivity. Submitting validates the form
 * and asks FeePresenter to update the record. showFeeResult then uploads images picked on this
 * screen, and showMessage leaves the screen on success. Each image is tracked as a path plus an
 * uploaded flag: a URL from the record counts as uploaded, and a newly picked local file does not.
 */
package com.brideza.mydagong.mywork.function.fee.mod;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.app.base.commonutils.PhoneUtils;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.function.fee.BaseFeePresenter;
import com.brideza.mydagong.mywork.function.fee.FeePresenter;
import com.brideza.mydagong.mywork.function.fee.FeeSetView;
import com.brideza.mydagong.mywork.function.fee.ImgDetailActivity;
import com.brideza.mydagong.mywork.function.picker.PickerActivity;
import com.brideza.mydagong.mywork.util.DatePicker;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.RxEventBus;
import com.brideza.mydagong.mywork.util.span.SpanTextBuilder;
import com.brideza.mydagong.mywork.util.span.model.TextSpecialItem;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ModFeeActivity extends DgzsBaseActivity<BaseFeePresenter> implements FeeSetView {
	/**
	 * Null when the intent has no extras; submit and showFeeResult both read its id, so they rely
	 * on it being set.
	 */
	private FeeAlertEntity feeAlert;
	private EditText amountEdit;
	private EditText entNameEdit;
	private TextView dateEdit;
	private EditText returnDaysEdit;
	private EditText laborNameEdit;
	private EditText mobileEdit;
	private RelativeLayout workCardLayout;
	private ImageView workCardImage;
	private RelativeLayout voucherLayout;
	private ImageView voucherImage;
	private Button submitButton;
	/**
	 * True while workCardPath is the URL from the record; reset to false once a new local file is
	 * picked, which makes uploadImagesAndSave send it.
	 */
	private boolean workCardUploaded;
	private boolean voucherUploaded;
	private EditText receiveAmountEdit;
	private RelativeLayout receivedLayout;
	private ImageView mobileClearIcon;
	/**
	 * Each holds either the record's URL or a local file path, whichever was set last; the image
	 * click handlers read the current value when tapped.
	 */
	private String workCardPath, voucherPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mod_cd_set);
	}

	@Override
	public void initData() {
		((TextView) findViewById(R.id.txt_title)).setText("补贴信息");
		// The back arrow finishes directly and skips onBackPressed, so no bus events are posted on
		// this path.
		findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View current) {
				finish();
			}
		});
	}

	@Override
	public void initView() {
		TextView txt_title = findViewById(R.id.txt_title);
		amountEdit = findViewById(R.id.edit_out_amount);
		entNameEdit = findViewById(R.id.edit_ent_name);
		dateEdit = findViewById(R.id.edit_work_date);
		returnDaysEdit = findViewById(R.id.edit_return_days);
		laborNameEdit = findViewById(R.id.edit_labor_name);
		mobileEdit = findViewById(R.id.edit_mobile);
		workCardLayout = findViewById(R.id.rl_work_card);
		workCardImage = findViewById(R.id.img_work_card);
		ImageView workCardIcon = findViewById(R.id.mod_cd_work_card_icon);
		voucherLayout = findViewById(R.id.rl_voucher);
		voucherImage = findViewById(R.id.img_voucher);
		ImageView voucherIcon = findViewById(R.id.img_voucher_icon);
		submitButton = findViewById(R.id.btn_submit);
		receiveAmountEdit = findViewById(R.id.edit_already_receive);
		mobileClearIcon = findViewById(R.id.img_mobile_clear);
		receivedLayout = findViewById(R.id.rl_received);
		// Only date and days get the red required mark; these match the two fields validateInput
		// rejects when empty.
		setHintWithRequiredMark(dateEdit,"填写日期","(必填)");
		setHintWithRequiredMark(returnDaysEdit,"填写天数","(必填)");

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			feeAlert = (FeeAlertEntity) bundle.getSerializable("MOD_CD");
		}

		if (feeAlert != null) {
			entNameEdit.setText(feeAlert.getEnterEntName());
			dateEdit.setText(feeAlert.getEnterDate());
			// The amount from the record is divided by 100 for display, matching the presenter
			// multiplying entered values by 100 elsewhere.
			amountEdit.setText("" + feeAlert.getAmount() / 100);
			returnDaysEdit.setText(String.valueOf(feeAlert.getReturnDays()));
			laborNameEdit.setText(feeAlert.getIntermediaryName());
			mobileEdit.setText(feeAlert.getMobile());
			// The clear icon starts visible whenever the record has a mobile; afterwards the text
			// watcher shows it only for exactly 11 characters.
			mobileClearIcon.setVisibility(TextUtils.isEmpty(feeAlert.getMobile()) ? View.GONE : View.VISIBLE);
			entNameEdit.setText(feeAlert.getEnterEntName());

			String workUrl = feeAlert.getWorkCardUrl();
			if (!TextUtils.isEmpty(workUrl)) {
				workCardPath = workUrl;
				workCardUploaded = true;
				// Images already on the server are loaded by URL; a tap opens ImgDetailActivity
				// with ImageLoader.buildImageUrl applied to the current path.
				ImageLoader.load(this, workUrl, workCardImage);
				workCardImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View current) {
						Intent intent = new Intent(getApplicationContext(), ImgDetailActivity.class);
						intent.putExtra("IMG_URL", ImageLoader.buildImageUrl( workCardPath));
						startActivity(intent);
					}
				});
			}

			String voucherUrl = feeAlert.getVoucherUrl();
			if (!TextUtils.isEmpty(voucherUrl)) {
				voucherPath = voucherUrl;
				voucherUploaded = true;
				ImageLoader.load(this, voucherUrl, voucherImage);
				voucherImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View current) {
						Intent intent = new Intent(getApplicationContext(), ImgDetailActivity.class);
						intent.putExtra("IMG_URL", ImageLoader.buildImageUrl( voucherPath));
						startActivity(intent);
					}
				});
			}
			int receiveAmount = feeAlert.getReceiveAmount();
			// Both conditions are required: a negative receive amount keeps the form editable even
			// when the received flag is 1.
			boolean isReceived = receiveAmount >= 0 && feeAlert.isReceived() == 1;
			entNameEdit.setEnabled(!isReceived);
			dateEdit.setEnabled(!isReceived);
			amountEdit.setEnabled(!isReceived);
			returnDaysEdit.setEnabled(!isReceived);
			laborNameEdit.setEnabled(!isReceived);
			mobileEdit.setEnabled(!isReceived);
			if (isReceived) {
				receivedLayout.setVisibility(View.VISIBLE);
				// receiveAmount is an int, so integer division truncates: 1250 shows "12", 99
				// shows "0".
				receiveAmountEdit.setText(String.valueOf(receiveAmount / 100));
				entNameEdit.setTextColor(ContextCompat.getColor(this, R.color._888888));
				dateEdit.setTextColor(ContextCompat.getColor(this, R.color._888888));
				amountEdit.setTextColor(ContextCompat.getColor(this, R.color._888888));
				returnDaysEdit.setTextColor(ContextCompat.getColor(this, R.color._888888));
				laborNameEdit.setTextColor(ContextCompat.getColor(this, R.color._888888));
				mobileEdit.setTextColor(ContextCompat.getColor(this, R.color._888888));
			} else {
				receivedLayout.setVisibility(View.GONE);
			}


		}
	}

	@Override
	public void initListener() {
		mobileEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The icon appears only at exactly 11 characters, so any shorter or longer text
				// hides it.
				mobileClearIcon.setVisibility((s.length() > 0 && s.length() == 11) ? View.VISIBLE : View.GONE);
			}
		});
		// Tapping the icon passes the trimmed field text to CommonUtils.dialPhone.
		mobileClearIcon.setOnClickListener(current -> CommonUtils.dialPhone(ModFeeActivity.this, mobileEdit.getText().toString().trim()));

		dateEdit.setOnClickListener(current -> {
			CommonUtils.hideKeyboard(getBaseContext(), dateEdit);
			String date = dateEdit.getText().toString().trim();
			// The picker opens on the filled-in date, or on today when the field is empty.
			DatePicker.Builder builder;
			if (!TextUtils.isEmpty(date)) {
				String dates[] = DatePicker.splitDate(DatePicker.parseDate(date));
				// The second part is decremented before reaching the picker, so a month part of 3
				// becomes 2.
				int nowCount[] = {Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2])};
				builder = DatePicker.create(ModFeeActivity.this, nowCount);
			} else {
				builder = DatePicker.create(ModFeeActivity.this);
			}
			builder.setup();
			builder.setOnPickListener(new DatePicker.OnPickListener() {
				@Override
				public void onPicked(String selectedDate, String[] dates, int[] nums) {
					// Picking only updates the field text; nothing is sent until submit.
					dateEdit.setText(selectedDate);

				}
			});
			builder.show();
		});

		submitButton.setOnClickListener(current -> {
			if (!validateInput()) return;
			// trim plus replaceAll drops every space, inner ones too, so "1 000" becomes "1000".
			String finalAmount = amountEdit.getText().toString().trim().replaceAll(" ", "");
			String returnDays = returnDaysEdit.getText().toString().trim().replaceAll(" ", "");
			String laborName = laborNameEdit.getText().toString().trim().replaceAll(" ", "");
			String mobile = mobileEdit.getText().toString().trim().replaceAll(" ", "");
			String workInDate = dateEdit.getText().toString().trim().replaceAll(" ", "");
			String entName = entNameEdit.getText().toString().trim().replaceAll(" ", "");
			String receivedAmount = receiveAmountEdit.getText().toString().trim().replaceAll(" ", "");
			showLoading();
			// The received amount is read even when its row is hidden, and the boolean argument is
			// always false from this screen.
			presenter.updateFeeRecord(feeAlert.getAssSubsRemindId(), finalAmount, returnDays, laborName, mobile, false, entName, workInDate,
                    receivedAmount);
		});

		workCardLayout.setOnClickListener(v -> {
			// Request code 1 means work card and 2 means voucher; onActivityResult and
			// handlePickerResult branch on the same numbers.
			isLightColor(1);

		});
		voucherLayout.setOnClickListener(v -> {
			isLightColor(2);

		});
	}

	@Override
	public void initPresenter() {
		presenter = new FeePresenter();
		presenter.setView( this);
	}


	private void isLightColor(final int requestCode) {
		PickerActivity.start(this,requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the request code is checked; resultCode is ignored, so a cancelled picker depends
		// on the null-intent and empty-list checks further down.
		switch (requestCode){
			case 1:
				handlePickerResult(requestCode,data);
				break;
			case 2:
				handlePickerResult(requestCode,data);
				break;
		}

	}

	public void handlePickerResult(int requestCode,Intent data){
		if (data == null){
			return;
		}
		// Only the first path is used when several are returned.
		List<String> list = data.getStringArrayListExtra("pic_paths");
		if (list == null || list.size() <= 0){
			return;
		}
		switch (requestCode) {
			case 1:
				workCardPath = list.get(0);
				// Clearing the flag marks the new file for upload; the previous server URL is no
				// longer kept.
				workCardUploaded = false;
				File file = new File(workCardPath);
				ImageLoader.load(this, file, workCardImage);
				workCardImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View current) {
						Intent intent = new Intent(getApplicationContext(), ImgDetailActivity.class);
						intent.putExtra("IMG_URL", ImageLoader.buildImageUrl( workCardPath));
						startActivity(intent);
					}
				});
				break;
			case 2:
				voucherPath = list.get(0);
				voucherUploaded = false;
				ImageLoader.load(this, new File(voucherPath), voucherImage);
				voucherImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View current) {
						Intent intent = new Intent(getApplicationContext(), ImgDetailActivity.class);
						intent.putExtra("IMG_URL", ImageLoader.buildImageUrl( voucherPath));
						startActivity(intent);
					}
				});
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// DatePicker.release is a static call, made after the superclass teardown.
		DatePicker.release();
	}

	/**
	 * Left empty; this screen ignores this callback.
	 */
	@Override
	public void showFeeSaved(boolean result, String msg, int code, long assSubsRemindId, String amount, String returnDays
			, String intermediaryName, String mobile, String enterEntName, String enterDate) {

	}

	@Override
	public void showMessage(boolean result, int code, String message) {
		hideLoading();
		// The toast is posted to the UI thread, and on success the screen is left through
		// onBackPressed, which also posts the bus events.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showToast(message);
			}
		});
		if (result) {
			onBackPressed();
		}
	}

	@Override
	public void showFeeResult(boolean result, String msg, int code, int assSubsRemindId) {
		hideLoading();
		if (result) {
			// The record's own id is used, not the id passed in by the callback.
			uploadImagesAndSave(feeAlert.getAssSubsRemindId());
		} else {
			showToast(msg);
		}
	}

	@Override
	public void onBackPressed() {
		// Every exit through back, including the one after a successful save, posts both events
		// before the activity finishes.
		EventBus.getDefault().post(new MessageEvent(4));
		RxEventBus.getInstance().post(90013, 1);
		super.onBackPressed();
	}

	/**
	 * 验证输入内容
	 */
	public boolean validateInput() {
		String finalAmount = amountEdit.getText().toString().trim().replaceAll(" ", "");
		String returnDays = returnDaysEdit.getText().toString().trim().replaceAll(" ", "");
		String laborName = laborNameEdit.getText().toString().trim().replaceAll(" ", "");
		String mobile = mobileEdit.getText().toString().trim().replaceAll(" ", "");
		String workInDate = dateEdit.getText().toString().trim().replaceAll(" ", "");
		String entName = entNameEdit.getText().toString().trim().replaceAll(" ", "");
		// Checks run in order and stop at the first problem, so only one toast is shown; an empty
		// mobile passes, a non-empty one must satisfy PhoneUtils.isPhoneNumber.
		if (TextUtils.isEmpty(workInDate)) {
			showToast("请填写入职日期");
			return false;
		} else if (TextUtils.isEmpty(returnDays)) {
			showToast("请填写天数");
			return false;
		} else if (!TextUtils.isEmpty(mobile) && !PhoneUtils.isPhoneNumber(mobile)) {
			showToast("手机号格式不正确");
			return false;
		}
		return true;
	}

	private void uploadImagesAndSave(long assSubsRemindId) {
		// No images, or both still the record's URLs, means nothing to upload and the screen
		// closes. Example: work card from the record (true) and a newly picked voucher (false)
		// falls to the last branch.
		if (TextUtils.isEmpty(workCardPath) && TextUtils.isEmpty(voucherPath)) {
			onBackPressed();
		} else if (workCardUploaded && voucherUploaded) {
			onBackPressed();
		} else if (!workCardUploaded && !voucherUploaded) {
			showLoading();
			// Neither image came from the record, so both go up as new; a path may be empty here
			// if only the other image was picked.
			presenter.uploadImages(assSubsRemindId, workCardPath, false, voucherPath, false);
		} else {
			showLoading();
			// Mixed case: the flags are passed so the presenter can skip the image that is already
			// on the server.
			presenter.reuploadImages(assSubsRemindId, workCardPath, workCardUploaded, voucherPath, voucherUploaded);
		}
	}

	private void setHintWithRequiredMark(TextView editText, String hintContent, String required) {
		// The hint is built from two spans: the main text at size 15 and the mark at size 12, each
		// in its own color resource.
		SpanTextBuilder spanTextBuilder = new SpanTextBuilder(this,editText);
		spanTextBuilder.append(new TextSpecialItem(hintContent, ContextCompat.getColor(this, R.color._444444), 15));
		spanTextBuilder.append(new TextSpecialItem(required, ContextCompat.getColor(this, R.color._f00), 12));
		editText.setHint(spanTextBuilder.build());
	}


}
