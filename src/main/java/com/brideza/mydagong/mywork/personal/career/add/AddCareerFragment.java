/*
 * Form for adding a work-experience entry: company name, income, entry and leaving dates, service
 * provider and an optional card photo. initData sets input filters and a ButtonEnabler that ties
 * the save button to the three required fields, and each date row opens a year-month-day picker
 * that writes a formatted date into its TextView. submit validates the input and stores it in
 * member fields, then either asks the presenter to save directly or to upload the compressed photo
 * first, in which case saveWithImage sends the same stored fields with the uploaded path. A
 * successful save posts an AddCarBus event and goes back.
 */
package com.brideza.mydagong.mywork.personal.career.add;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.personal.career.CareerModule;
import com.brideza.mydagong.mywork.personal.career.DaggerCareerComponent;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.domain.event.AddCarBus;
import com.brideza.mydagong.mywork.personal.PersonalContract;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.InputUtils;
import com.brideza.mydagong.mywork.utils.InputFilterUtils;
import com.brideza.mydagong.mywork.utils.ButtonEnabler;
import com.brideza.mydagong.mywork.utils.AvatarPicker;
import com.brideza.mydagong.mywork.utils.DateUtils;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//en 添加工作经历
//zh 添加工作经历
public class AddCareerFragment extends BaseNoPagerFragment<PersonalContract.CareerPresenter> implements PersonalContract.CareerView
                                                                    ,AvatarPicker.PhotoPickListener{
    private WdToolBar toolBar;
    private EditText companyNameEdit;
    private EditText incomeEdit;
    private LinearLayout entryTimeLayout;
    private TextView entryTimeText;
    private LinearLayout turnoverTimeLayout;
    private TextView turnoverTimeText;
    private EditText serviceProviderEdit;
    private LinearLayout uploadCardLayout;
    private TextView optionalText;
    private ImageView cardImage;
    private ImageView moreIcon;
    private Button saveButton;
    private AvatarPicker avatarPicker;
    /**
     * Absolute path of the compressed photo set in onPhotoPicked; when it is empty or null, submit
     * saves without an image.
     */
    private String cardImagePath;
    /**
     * These fields are filled by submit and read again by saveWithImage, so they must be set
     * before an upload result arrives.
     */
    private String companyName;
    private String entryTime;
    private String turnoverTime;
    /**
     * The entered whole-number amount times 100, as computed in submit.
     */
    private int income;
    private String serviceProvider;
    /**
     * Unit labels for year, month, day, hour, minute and second; the picker shows only the first
     * three.
     */
    private String[] dateLabels = new String[]{"年","月","日","时","分","秒"};
    @Override
    protected void initData() {
        // The picker is built with this fragment, which implements its PhotoPickListener;
        // showPhotoDialog opens its album.
        avatarPicker = new AvatarPicker(this,1);
        toolBar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        InputFilterUtils.addFilter(serviceProviderEdit);
        InputUtils.setRegexFilter(incomeEdit,"[^0-9]");
        InputUtils.setRegexFilter(companyNameEdit,"[^a-zA-Z0-9\u4E00-\u9FA5]");
        // The save button follows the company name, income and entry date; the leaving date,
        // service provider and photo are optional.
        ButtonEnabler.create()
                .bindButton(saveButton)
                .addInput(companyNameEdit)
                .addInput(incomeEdit)
                .addInput(entryTimeText)
                .enabledBackground(R.drawable.withdraw_bg)
                .disabledBackground(R.drawable.withdraw_bg_normal)
                .build();
    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        DaggerCareerComponent.builder()
                .activityModule(activityModule)
                .careerModule(new CareerModule(this,this))
                .build()
                .inject(this);
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_career_fragment;
    }

    @Override
    protected void initView(View view) {
        toolBar = (WdToolBar)view.findViewById(R.id.tb_feedback);
        companyNameEdit = (EditText)view.findViewById(R.id.edt_companyName);
        incomeEdit = (EditText)view.findViewById(R.id.edt_income);
        entryTimeLayout = (LinearLayout)view.findViewById(R.id.lin_entrytime);
        entryTimeText = (TextView)view.findViewById(R.id.tv_entrytime);
        turnoverTimeLayout = (LinearLayout)view.findViewById(R.id.lin_turnovertime);
        turnoverTimeText = (TextView)view.findViewById(R.id.tv_turnovertime);
        serviceProviderEdit = (EditText)view.findViewById(R.id.edt_serviceProvider);
        uploadCardLayout = (LinearLayout)view.findViewById(R.id.lin_upload_card);
        optionalText = (TextView)view.findViewById(R.id.tv_optional);
        cardImage = (ImageView)view.findViewById(R.id.iv_card);
        moreIcon = (ImageView)view.findViewById(R.id.iv_more);
        saveButton = (Button)view.findViewById(R.id.btn_save_caree);
    }

    @Override
    protected void initListener() {
        entryTimeLayout.setOnClickListener(view -> {
            // The soft keyboard is hidden before the picker opens, so it does not stay over the
            // picker.
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.
                    INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(entryTimeLayout.getWindowToken(), 0);
            }
            showDatePicker(entryTimeText);
        });
        turnoverTimeLayout.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.
                    INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(turnoverTimeLayout.getWindowToken(), 0);
            }
            showDatePicker(turnoverTimeText);
        });
        saveButton.setOnClickListener(view -> submit());
        uploadCardLayout.setOnClickListener(view -> showPhotoDialog());
    }

    private void showDatePicker(TextView dateTextView) {
        // The picker opens on the current date every time, not on the date already shown in the
        // row.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the earliest selectable date is 1 February 1980; the
        // latest is today, so no future date can be picked.
        startDate.set(1980, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        TimePickerView pickerView = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateTextView.setText(formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(dateLabels[0],dateLabels[1],dateLabels[2],dateLabels[3],dateLabels[4],dateLabels[5])
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pickerView.show();
    }

    private String formatDate(Date date){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public void submit() {
        // Company name, entry date and income are required; the leaving date and service provider
        // may be empty.
        if(TextUtils.isEmpty(companyNameEdit.getText().toString())
                || TextUtils.isEmpty(entryTimeText.getText().toString())
                || TextUtils.isEmpty(incomeEdit.getText().toString())) {
            ToastUtils.show("请输入完整经历");
            return;
        }
        companyName = companyNameEdit.getText().toString().trim()
                .replaceAll(" ","");
        entryTime = entryTimeText.getText().toString().trim();
        // An empty leaving date, or one containing 至今, is replaced by today's date in yyyy-MM-dd
        // form, so an ongoing job is saved as ending today.
        if(TextUtils.isEmpty(turnoverTimeText.getText().toString())) {
            turnoverTime = new SimpleDateFormat( "yyyy-MM-dd" ).format(new Date(System.currentTimeMillis()));
        }else if(turnoverTimeText.getText().toString().contains("至今")){
            turnoverTime = new SimpleDateFormat( "yyyy-MM-dd" ).format(new Date(System.currentTimeMillis()));
        }else {
            turnoverTime = turnoverTimeText.getText().toString().trim();
        }
        // Both strings are parsed by DateUtils. An entry date on the same day as the leaving date
        // is accepted, because only a strictly later entry date is rejected.
        long entryStamp = DateUtils.parseDate(entryTime).getTime();
        long turnoverStamp = DateUtils.parseDate(turnoverTime).getTime();
        if(entryStamp > turnoverStamp) {
            ToastUtils.show("入职时间不能大于离职时间");
            return;
        }
        // Spaces and minus signs are removed before checking, so "-3 500" becomes "3500"; the
        // value is accepted only when checkNumber returns 1.
        String incom = incomeEdit.getText().toString().trim()
                .replaceAll(" ","")
                .replaceAll("-","");
        if(InputUtils.checkNumber(incom) != 1) {
            ToastUtils.show("请输入正确的金额");
            return;
        }
        // Example: "3500" becomes 350000. Integer.valueOf throws for text outside the int range,
        // and the product fits in an int only for amounts up to 21474836.
        income = Integer.valueOf(incom)*100;

        serviceProvider = serviceProviderEdit.getText().toString().trim()
                .replaceAll(" ","");
        // Nothing is sent when checkNetwork returns false. With a photo, only the upload starts
        // here and the save follows in saveWithImage; without one, the career is saved with a null
        // image path.
        if(checkNetwork()){
            showLoading();
            if(!TextUtils.isEmpty(cardImagePath)) {
                presenter.uploadImage(cardImagePath);
            }else {
                presenter.saveCareer(null
                        ,companyName
                        ,entryTime
                        ,turnoverTime
                        ,income
                        ,serviceProvider
                        );
            }
    }
    }

    private void showPhotoDialog() {
        String[] items = new String[]{"从相册选择照片"};
        // The sheet has one item, so any item click opens the album.
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), items, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            avatarPicker.openAlbum();
            dialog.dismiss();
        });
    }
    private void showCardImage(String path ) {
        optionalText.setVisibility(View.GONE);
        cardImage.setVisibility(View.VISIBLE);

        // Loading a photo also enables and restyles the save button when all three required fields
        // are filled, using the same enabled background set in initData.
        if(!TextUtils.isEmpty(companyNameEdit.getText().toString())
                && !TextUtils.isEmpty(incomeEdit.getText().toString())
                && !TextUtils.isEmpty(entryTimeText.getText().toString())) {

            saveButton.setEnabled(true);
            saveButton.setTextColor(Color.WHITE);
            saveButton.setBackgroundResource(R.drawable.withdraw_bg);
        }
        // Memory caching is skipped, so the image is read from the given path and not from Glide's
        // memory cache.
        Glide.with(this)
                .load(path)
                .skipMemoryCache(true)
                .into(cardImage);
    }

    @Override
    public void onPhotoPicked(String path) {
        // The picked photo is compressed with Luban before use, and only the compressed file's
        // path is kept and shown. If compression fails, a toast is shown and any earlier path
        // stays in place.
        Luban.with(getContext())
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File resultFile) {
                        cardImagePath = resultFile.getAbsolutePath();
                        showCardImage(cardImagePath);
                    }

                    @Override
                    public void onError(Throwable error) {
                        ToastUtils.show("图片压缩失败");
                    }
                }).launch();
    }
    @Override
    public void saveWithImage(String path) {
        // Sends the fields stored by the last submit together with the given image path.
        presenter.saveCareer(path
                ,companyName
                ,entryTime
                ,turnoverTime
                ,income
                ,serviceProvider
                );
    }

    @Override
    public void onSaveSuccess() {
        // An AddCarBus event is posted on RxBus2 under code 1999 before the screen goes back.
        RxBus2.getInstance().post(1999,new AddCarBus());
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("添加工作经历");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("添加工作经历");
    }
}
