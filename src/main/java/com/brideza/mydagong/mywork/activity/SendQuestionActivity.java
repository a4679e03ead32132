/*
 * Screen for posting a question to one enterprise, whose id and name arrive as eid and name
 * extras. The user picks one of four question types, writes text with a live character count, and
 * attaches up to six photos through the GalleryFinal picker. Picked photos are compressed on a
 * background task, and the compressed paths replace the grid adapter's data. The toolbar's right
 * button sends text, photo paths and type through the presenter, but only while isLogin last
 * received true; otherwise a login dialog is shown. Login and logout events posted on RxBus make
 * it ask the presenter for user info again.
 */
package com.brideza.mydagong.mywork.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.kymjs.rxvolley.rx.RxBus;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.NineImageAdapter;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.brideza.mydagong.mywork.presenter.SendQuestionPresenter;
import com.brideza.mydagong.mywork.presenter.impl.SendQuestionPresenterImpl;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.view.SendQuestionView;
import com.brideza.mydagong.mywork.other.Configuration;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.utils.FastClickUtils;
import frame.havery.com.ui.utils.ImageCompressor;
import frame.havery.com.ui.utils.ImageLoaderTools;
import frame.havery.com.ui.viewbind.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SendQuestionActivity extends BaseAppCompatActivity<SendQuestionPresenter> implements SendQuestionView {

    @BindView(id = R.id.send_activity_rv)
    private GridView photoGrid;

    @BindView(id = R.id.send_activity_root)
    private View rootView;

    @BindView(id = R.id.send_activity_btn, click = true)
    private TextView sendButton;

    /**
     * The four type buttons map to questionType 1 to 4 in widgetClick, in the order declared here.
     */
    @BindView(id = R.id.send_activity_tv_type_bg, click = true)
    private TextView typeBgButton;
    @BindView(id = R.id.send_activity_tv_type_eat, click = true)
    private TextView typeEatButton;
    @BindView(id = R.id.send_activity_tv_type_gz, click = true)
    private TextView typeGzButton;
    @BindView(id = R.id.send_activity_tv_type_zmz, click = true)
    private TextView typeZmzButton;

    /**
     * Shows the live character count written by the content watcher.
     */
    @BindView(id = R.id.send_activity_et_num)
    private TextView numberTextView;

    @BindView(id = R.id.send_activity_et_content)
    private EditText contentEditText;

    /**
     * Question type sent with the question, 1 to 4; it starts at 1, matching the first type
     * button.
     */
    private int questionType = 1;

    /**
     * Holds the compressed photo paths; its data is what sendQuestion receives.
     */
    private NineImageAdapter photoAdapter;
    private ImageLoaderTools imageHelper;

    /**
     * Passed to the picker as its request code.
     */
    private final int requestCode = 321;

    /**
     * Both come from the extras; enterpriseId goes to sendQuestion and enterpriseName becomes the
     * toolbar title.
     */
    private String enterpriseId;
    private String enterpriseName;
    /**
     * Set only through isLogin, and read when the send button is clicked.
     */
    private boolean submitting;
    /**
     * Replaced by a new dialog on every showLogin call.
     */
    private LoginAndRegisterDialog loadingDialog;

    /**
     * Raw paths from the latest picker return. They are handed back to the picker as its
     * preselection.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected int getToolbarTitle() {
        return 0;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A missing key leaves the field null, and a null enterpriseId is passed as is to
        // sendQuestion.
        enterpriseId = bundle.getString("eid");
        enterpriseName = bundle.getString("name");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_send_question;
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        // The right toolbar text is the send action handled in rightClick, while the in-page
        // send_activity_btn opens the photo picker instead.
        getToolbar().setLeftButtonRes(R.drawable.back);
        getToolbar().setRightTv("发送");
        // Relies on getBundleExtras having filled enterpriseName before this runs.
        setToolbarTitle(enterpriseName);

        mPresenter = new SendQuestionPresenterImpl(this, this);
        // User info is requested once here and again on login events; submitting stays false until
        // isLogin is called.
        mPresenter.getUserInfo();

        imageHelper = ImageLoaderTools.getInstance(this);
        photoAdapter = new NineImageAdapter(this, false, imageHelper);
        photoGrid.setAdapter(photoAdapter);

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the counter text changes, e.g. 12 characters show as "12/250字"; the text
                // itself is not cut here.
                numberTextView.setText(editable.length() + "/250字");
            }
        });

        // The subscription is handed to the base class through addSubscription.
        addSubscription(RxBus.getDefault().take(MessageEventEntity.class).subscribe(new Subscriber<Object>() {
            @Override
            public void onNext(Object o) {
                handleEvent((MessageEventEntity) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            public void handleEvent(MessageEventEntity eventEntity) {
                // A login or a logout event repeats the user-info request made at start; any other
                // event name is ignored.
                if (eventEntity.getEventName().equals("event_login") || eventEntity.getEventName().equals("event_login_out")) {
                    mPresenter.getUserInfo();
                }
            }
        }));
    }

    /**
     * Hiding the progress also closes the screen, so every hideProgress call ends this
     * activity.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        finish();
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.send_activity_tv_type_bg:
                // Each type click sets questionType and then repaints all four buttons.
                questionType = 1;
                updateTypeButtons();
                break;

            case R.id.send_activity_tv_type_eat:
                questionType = 2;
                updateTypeButtons();
                break;

            case R.id.send_activity_tv_type_gz:
                questionType = 3;
                updateTypeButtons();
                break;

            case R.id.send_activity_tv_type_zmz:
                questionType = 4;
                updateTypeButtons();
                break;

            case R.id.send_activity_btn:
                // This button opens the multi-select picker rather than sending; the picker is
                // preselected with the raw paths from the last pick, capped at six, and returns
                // through photoCallback.
                GalleryFinal.openGalleryMuti(requestCode, new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnableEdit(false)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(6)
                        .setSelected(selectedPhotos)
                        .build(), photoCallback);
                break;
        }
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Fast clicks are ignored. sendQuestion runs only in the else branch, that is while
        // submitting is true. Otherwise showLogin just shows the login dialog.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // submitting defaults to false, so before any isLogin(true) every click shows the login
        // dialog.
        if (!submitting) {
            showLogin();
        } else {
            // The text is trimmed, and the photos are the compressed paths held by the adapter,
            // not selectedPhotos.
            mPresenter.sendQuestion(enterpriseId, contentEditText.getText().toString().trim(), photoAdapter.getDatas(), questionType);
        }
    }

    private void updateTypeButtons() {
        // All four buttons are reset to grey text and the grey outline first, so only the selected
        // one ends up highlighted.
        typeBgButton.setTextColor(getColorCompat(R.color.colorText666));
        typeEatButton.setTextColor(getColorCompat(R.color.colorText666));
        typeGzButton.setTextColor(getColorCompat(R.color.colorText666));
        typeZmzButton.setTextColor(getColorCompat(R.color.colorText666));

        typeBgButton.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);
        typeEatButton.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);
        typeGzButton.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);
        typeZmzButton.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);

        // Any questionType other than 1, 2 or 3 falls through to highlighting the fourth button.
        if (questionType == 1) {
            typeBgButton.setTextColor(getColorCompat(R.color.colorAccent));
            typeBgButton.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        } else if (questionType == 2) {
            typeEatButton.setTextColor(getColorCompat(R.color.colorAccent));
            typeEatButton.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        } else if (questionType == 3) {
            typeGzButton.setTextColor(getColorCompat(R.color.colorAccent));
            typeGzButton.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        } else {
            typeZmzButton.setTextColor(getColorCompat(R.color.colorAccent));
            typeZmzButton.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        }
    }

    private int getColorCompat(int resId) {
        return getResources().getColor(resId);
    }

    @Override
    public void showLogin() {
        super.showLogin();
        // A new dialog is created on every call, and the earlier reference is simply replaced.
        loadingDialog = new LoginAndRegisterDialog(mContext);
        loadingDialog.show();
    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    public void isLogin(boolean b) {
        submitting = b;
    }

    @Override
    public void exitActivity() {
        // Finishes the screen when the presenter asks; hideProgress does the same.
        finish();
    }

    private GalleryFinal.OnHanlderResultCallback photoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int notify, List<PhotoInfo> photos) {
            // A null or empty result changes nothing, so the earlier selection and the adapter
            // data are kept.
            if (photos != null && photos.size() > 0) {
                // The raw list is rebuilt from this return alone.
                selectedPhotos.clear();
                for (PhotoInfo photoInfo : photos) {
                    selectedPhotos.add(photoInfo.getPhotoPath());
                }
                // The whole selection is compressed again each time, not only the newly picked
                // photos.
                new ProcessImagesTask().execute(new ArrayList[]{selectedPhotos});
            }
        }

        @Override
        public void onHanlderFailure(int notify, String msg) {

        }
    };

    class ProcessImagesTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            return processPhotos((ArrayList<String>[]) objects);
        }

        @Override
        protected void onPostExecute(Object object) {
            // onPostExecute runs on the main thread and hands the compressed list to
            // deliverResult.
            deliverResult((ArrayList<String>) object);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog opens on the main thread before compression starts and is closed
            // in deliverResult.
            showDialogLoading("正在处理图片...");
        }


        protected void deliverResult(ArrayList<String> result) {
            super.onPostExecute(result);
            hideDialogLoading();
            // The compressed paths replace the adapter data; photos that failed are absent, so
            // with three picked and one failing, both the grid and the send call get two.
            photoAdapter.setDatas(result);
        }

        protected ArrayList<String> processPhotos(ArrayList<String>... params) {
            ArrayList<String> photos = new ArrayList<>();
            // A null list gives an empty result.
            if (params[0] != null) {
                // The try wraps each photo, so a NullPointerException skips only that photo.
                for (String oldPhoto : params[0]) {
                    try {
                        photos.add(ImageCompressor.compress(oldPhoto));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
            return photos;
        }
    }
}
