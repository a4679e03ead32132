/*
 * Lets the user fill in bank card details for a withdrawal. The bank and the province and city are
 * picked by starting CityInfoActivity for a result, and the front and back card photos are picked
 * through GalleryFinal. Bank and area ids and names come either from onActivityResult or from the
 * WithdrawView setters. The toolbar's right button starts CompressImageAsynTask, whose
 * onPostExecute hands every field and both photo files to the presenter. initViewsAndEvents must
 * run first, since it creates the presenter and the image loader the other methods use, and a
 * success posts an event on the RxBus.
 */
package com.brideza.mydagong.mywork.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.kymjs.rxvolley.rx.RxBus;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.presenter.WithdrawPresenter;
import com.brideza.mydagong.mywork.presenter.impl.WithdrawPresenterImpl;
import com.brideza.mydagong.mywork.view.WithdrawView;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.utils.BitmapUtil;
import frame.havery.com.ui.utils.ImageLoaderTools;
import frame.havery.com.ui.viewbind.BindView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * describe：提现
 */

public class WithdrawActivity extends BaseAppCompatActivity<WithdrawPresenter> implements WithdrawView{

    /**
     * Each view bound with click = true has a matching case in widgetClick; the other bound views
     * are only read or written.
     */
    @BindView(click = true, id = R.id.withdr_card_front)       private ImageView withdr_card_front;
    @BindView(click = true, id = R.id.withdr_card_back)        private ImageView withdr_card_back;
    @BindView(click = true, id = R.id.withdr_content_bank)     private View      withdr_content_bank;
    @BindView(click = true, id = R.id.withdr_content_area)     private View      withdr_content_area;
    @BindView(id    = R.id.withdraw_tv_bank_name)              private TextView  withdraw_tv_bank_name;
    @BindView(id    = R.id.withdraw_et_card_num)               private MaterialEditText withdraw_et_card_num;
    @BindView(id    = R.id.withdraw_et_name)                   private MaterialEditText withdraw_et_name;
    @BindView(id    = R.id.withdraw_tv_area)                   private TextView        withdraw_tv_area;
    @BindView(id    = R.id.activity_withdraw_root)             private View            activity_withdraw_root;

    //请求
    public static final int GET_CITY_INFO = 1;
    /**
     * Request codes passed to readyGoForResult; onActivityResult uses them to tell an area result
     * from a bank result.
     */
    public static final int GET_BANK_INFO = 2;
    /**
     * Extra names read from the result Intent in onActivityResult.
     */
    public static final String CITY_ID        =   "city_id";//地区ID
    public static final String CITY_NAME      =   "city_name";//地区名
    public static final String PROVINCE_ID    =   "province_id";//省ID
    public static final String PROVINCE_NAME  =   "province_name";//省名
    public static final String BANK_ID        =   "bank_id";//银行ID
    public static final String BANK_NAME      =   "bank_name";//银行名
    public static final String WITHDRAW_ACTITON = "withdraw_actiton";

    public static final int code_photo          = 100;
    public static final int code_came           = 101;
    public static final int code_zoom           = 102;      //裁剪
    /**
     * Request code given to GalleryFinal.openGallerySingle; the callback does not check it, so
     * every successful pick is treated as a card photo.
     */
    private static final int PHOTO_CODE = 123;//图片请求

    private ImageLoaderTools imageLoaderTools;
    private FunctionConfig functionConfig;
    /**
     * Front photos are stored at index 0 and back photos at index 1; a side not picked stays null.
     * The compress task reads index 0 as the front and index 1 as the back.
     */
    private List<String> imageList = new ArrayList<>(Arrays.asList(null, null));
    /**
     * Set only in onPostExecute from the processed paths; a side not picked before a later save
     * keeps the file from the previous save, or null if there was none.
     */
    private File frontFile,backFile;

    /**
     * Sent to the presenter in onPostExecute; filled either from a CityInfoActivity result or from
     * setBankName and setProviceAndCityName, so a prefilled form can be saved without picking
     * again.
     */
    private String  city_id; //地区ID
    private String  city_name;//地区名
    private String  province_id;//省ID
    private String  province_name;//省名
    private String  bank_id;//银行ID
    private String  bank_name;//银行名
    /**
     * Set just before the gallery opens and read in onHanlderSuccess to choose slot 0 or 1 of
     * imageList and the ImageView that shows the photo.
     */
    private boolean isFront;//是否是正面

    @Override
    protected int getToolbarTitle() {
        return R.string.withdraw_title;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        Bundle bundle = null;
        // Bank and area both open CityInfoActivity and differ only in the "action" extra
        // ("bank_info" or "province_Info") and the request code, which decides the fields
        // onActivityResult fills.
        switch (v.getId()) {
            case R.id.withdr_content_bank://银行
                bundle = new Bundle();
                bundle.putString("action", "bank_info");
                readyGoForResult(CityInfoActivity.class, GET_BANK_INFO,bundle);
                break;
            case R.id.withdr_content_area://地区
                bundle = new Bundle();
                bundle.putString("action", "province_Info");
                readyGoForResult(CityInfoActivity.class, GET_CITY_INFO,bundle);
                break;
            case R.id.withdr_card_front: {
                isFront = true;
                // Camera, edit, crop and rotate are enabled and cropping is forced; the back
                // branch builds the same config, so only isFront tells the two picks apart.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setForceCrop(true)
                        .build();
                GalleryFinal.openGallerySingle(PHOTO_CODE, functionConfig, mOnHanlderResultCallback);

                break;
            }
            case R.id.withdr_card_back: {//点后面
                isFront = false;
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableRotate(true)
                        .setForceCrop(true)
                        .build();
                GalleryFinal.openGallerySingle(PHOTO_CODE, functionConfig, mOnHanlderResultCallback);

                break;
            }

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The gallery callback and setCardFrontAndBack both display through imageLoaderTools, so
        // they depend on it being set here first.
        imageLoaderTools=ImageLoaderTools.getInstance(this);
        getIncludeToolBar().setLeftButtonRes(R.drawable.back);
        getIncludeToolBar().setRightTv("保存");
        // rightClick and onPostExecute both call mPresenter, which stays null until this
        // assignment.
        mPresenter=new WithdrawPresenterImpl(this, this);
    }
    /**
     * 回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null or empty result changes nothing; with one or more photos only the first path
            // is stored and shown.
            if(null != resultList && resultList.size()>0){
                if (isFront) {
                    //正面
                    imageList.set(0,resultList.get(0).getPhotoPath());
                    imageLoaderTools.displayImage(resultList.get(0).getPhotoPath(), withdr_card_front);
                } else {
                    //反面
                    imageList.set(1,resultList.get(0).getPhotoPath());
                    imageLoaderTools.displayImage(resultList.get(0).getPhotoPath(), withdr_card_back);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    public void rightClick() {
        // Compression runs off the UI thread, and the presenter is called only after it finishes,
        // from onPostExecute.
        new CompressImageAsynTask().execute(imageList);
    }

    /**
     * Inner, non-static task, so it reads and writes the activity's fields directly; onPreExecute
     * shows the loading dialog, doInBackground compresses, and onPostExecute hides the dialog
     * before submitting.
     */
    class CompressImageAsynTask extends AsyncTask<List<String>,Void,ArrayList<String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialogLoading("正在处理图片...");
        }

        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            super.onPostExecute(strings);
            hideDialogLoading();
            // Index 0 fills frontFile and index 1 fills backFile. A null entry leaves that file
            // as it was, null if never set.
            if(strings.size() > 0 && strings.get(0) != null){
                frontFile = new File(strings.get(0));
            }
            if(strings.size() > 1 && strings.get(1) != null){
                backFile = new File(strings.get(1));
            }
            // Card number and name are trimmed, so "  12 " is sent as "12"; empty fields go as
            // empty strings and ids never set go as null.
            mPresenter.modifyDentity(bank_id,withdraw_et_card_num.getText().toString().trim()
                    ,city_id,frontFile,backFile,province_id,withdraw_et_name.getText().toString().trim(),bank_name,city_name
                    ,province_name);
        }

        @Override
        protected ArrayList<String> doInBackground(List<String>... params) {
            ArrayList<String> oldList = new ArrayList<>();
            // Each entry keeps its index. A null entry stays null, and if compressImage throws a
            // NullPointerException the original path is used instead.
            if(params[0] != null){
                // For imageList [null, p] the result is [null, compressImage(p)], so index 0
                // remains the front and index 1 the back.
                for (String oldPath : params[0]) {
                    if (oldPath == null) {
                        oldList.add(null);
                        continue;
                    }
                    try {
                        String path = BitmapUtil.compressImage(oldPath);
                        oldList.add(path);
                    }catch (NullPointerException e){
                        e.printStackTrace();
                        oldList.add(oldPath);
                    }
                }
            }
            return oldList;
        }
    }

    /**
     * 消息通知给我的动态
     */
    @Override
    public void showSuccess(String msg) {
        super.showSuccess(msg);
        MessageEventEntity messageEventEntity = new MessageEventEntity();
        // Subscribers on the default RxBus can pick out this result by the event name
        // "event_withdraw".
        messageEventEntity.setEventName("event_withdraw");
        RxBus.getDefault().post(messageEventEntity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result leaves all fields unchanged; otherwise the request code picks which
        // ids and names are read.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case GET_CITY_INFO:
                    province_id = data.getStringExtra(PROVINCE_ID);
                    province_name = data.getStringExtra(PROVINCE_NAME);
                    city_id = data.getStringExtra(CITY_ID);
                    city_name = data.getStringExtra(CITY_NAME);
                    // Province and city names are joined with no separator: "A" and "B" show as
                    // "AB".
                    withdraw_tv_area.setText(province_name + city_name);
                    break;
                case GET_BANK_INFO:
                    bank_id = data.getStringExtra(BANK_ID);
                    bank_name = data.getStringExtra(BANK_NAME);
                    withdraw_tv_bank_name.setText(bank_name);
                    break;
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The root layout of the screen is what this returns to the base class as its loading
        // target view.
        return activity_withdraw_root;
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
    public void setName(String name) {
        withdraw_et_name.setText(name);
    }

    @Override
    public void setCardNum(String cardNum) {
        withdraw_et_card_num.setText(cardNum);
    }

    @Override
    public void setBankName(String bankName,String bankId) {
        // Stores the id as well as the name, so a later save sends both just as after a pick in
        // CityInfoActivity.
        bank_id = bankId;
        bank_name = bankName;
        withdraw_tv_bank_name.setText(bank_name);
    }

    @Override
    public void setProviceAndCityName(String proviceName,String proviceId, String cityName,String cityId) {
        // Same fields and display format as the GET_CITY_INFO branch of onActivityResult.
        province_id = proviceId;
        province_name = proviceName;
        city_id = cityId;
        city_name = cityName;
        withdraw_tv_area.setText(province_name + city_name);
    }

    @Override
    public void setCardFrontAndBack(String frontUrl, String backUrl) {
        // Only displays the images; imageList and the card files are left alone, so a save sends
        // photos only for sides picked in the gallery.
        imageLoaderTools.displayImage(frontUrl, withdr_card_front);
        imageLoaderTools.displayImage(backUrl,withdr_card_back);
    }
}
