/*
 * Captures an ID card photo with the legacy android.hardware.Camera API, or takes one from the
 * gallery, then crops or downsamples it and runs it through an OCR engine on background threads.
 * The surface callbacks drive the camera: surfaceCreated opens it, surfaceChanged picks sizes and
 * starts the preview, and surfaceDestroyed or onPause releases it. A shutter tap leads to
 * onPictureTaken, whose worker thread rotates the photo, crops it to centerRect, saves it, posts
 * message 0 to the main-thread handler and starts recognizeCard. A gallery pick goes through
 * onActivityResult, decodeSampledBitmap and rotateIfPortrait, then message 1 and recognizeCard.
 * recognizeCard stores cardType and posts message 2 so the handler can compare the detected side
 * with the requested one.
 */
package com.brideza.mydagong.mywork.camera.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.idcard.TStatus;
import com.idcard.TengineID;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.camera.util.CameraLayoutHelper;
import com.brideza.mydagong.mywork.camera.util.FlashController;
import com.brideza.mydagong.mywork.camera.util.ImageCropper;
import com.brideza.mydagong.mywork.camera.widget.OverlayerView;
import com.brideza.mydagong.mywork.parts.qa.ScreenUtil;
import com.brideza.mydagong.mywork.utils.OcrEngine;
import com.brideza.mydagong.mywork.view.LoadingDialog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The activity is its own picture callback, surface callback and click listener, so takePicture,
 * the surface holder and every button call back into this class.
 */
public class CameraScanAcitivy extends Activity implements Camera.PictureCallback, SurfaceHolder.Callback, View.OnClickListener {
    private static final String TAG = CameraScanAcitivy.class.getSimpleName();

    //拍摄的图片的处理
    private Bitmap resultBitmap;
    /**
     * Request code sent by pickImageFromGallery and matched in onActivityResult to recognise the
     * gallery result.
     */
    private static int pickRequestCode =1;

    public String engineKey = "YOUR_OCR_ENGINE_KEY";

    /**
     * Created during field initialisation on the main thread, so messages posted from worker
     * threads run on the main thread, where views may be touched.
     */
    private Handler handler = new CameraHandler(this);
    private TextView titleView;
    private ImageView leftButton;
    private ImageView takePictureButton;
    private ImageView resultImage;
    private SurfaceHolder surfaceHolder;
    private SurfaceView previewSurface;
    private FrameLayout sureLayout;
    private FrameLayout reSelectLayout;
    private FrameLayout reCaptureLayout;
    private TextView tipView;
    private LoadingDialog loadingDialog;

    //flash
    private FlashController flashController;

    //主要控制的对象相机
    private Camera camera;
    /**
     * True only between a successful startPreview and the next stop; startCameraPreview checks it
     * so it does not reconfigure a running preview.
     */
    private boolean previewing = false;
    /**
     * Chooses the branch in openCamera; when true, the flash mode is left unset and captured
     * photos get a 270 degree rotation instead of 90.
     */
    private boolean useFrontCamera = false;
    private TextView positionTipView;
    /**
     * Value of the IMAGE_POSITION extra; "iv_font" or "iv_back" chooses the tip text and the card
     * type that counts as a match in handler message 2.
     */
    private String imagePosition;
    /**
     * Framing rectangle that the overlay draws and that ImageCropper uses to crop each captured
     * photo, so the saved image matches what the user framed.
     */
    private Rect centerRect;
    private Point screenSize;
    private RelativeLayout captureLayout;
    /**
     * Written by recognizeCard on a worker thread and read by the handler when message 2 arrives.
     */
    private TengineID cardType;
    private LinearLayout tipLayout;
    private LinearLayout settingLayout;

    //setting layout the buttons
    private LinearLayout flashModeLayout;
    private LinearLayout pictureLayout;
    private ImageView flashIcon;
    /**
     * Set by configureParameters each time the preview starts.
     */
    private Point previewSize;
    private Point pictureSize;
    private OverlayerView overlayerView;
    private String fragmentTag;
    /**
     * Blocks repeated shutter taps: cleared when takePicture is called, set again when the preview
     * starts or when the capture worker finishes.
     */
    private boolean canTakePicture = false;


    /**
     * Holds the activity only weakly, so queued messages do not keep it reachable. Message codes:
     * 0 carries the cropped capture in msg.obj, 1 means a gallery image is already in
     * resultBitmap, 2 means recognition finished.
     */
    static class CameraHandler extends Handler {

        WeakReference<CameraScanAcitivy> activityRef;

        CameraHandler(CameraScanAcitivy act) {
            activityRef = new WeakReference<CameraScanAcitivy>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            CameraScanAcitivy act = activityRef.get();

            switch (msg.what) {
                case 0:
                    // Shows the loading dialog while OCR runs and swaps the capture controls for
                    // the retake and confirm buttons.
                    if (act.loadingDialog != null && !act.loadingDialog.isShowing()){
                        act.loadingDialog.show();
                    }
                    act.captureLayout.setVisibility(View.GONE);
                    act.settingLayout.setVisibility(View.GONE);
                    act.reCaptureLayout.setVisibility(View.VISIBLE);
                    act.sureLayout.setVisibility(View.VISIBLE);
                    // Keeps the cropped capture as the current result, the same bitmap the
                    // recognition thread receives.
                    act.resultBitmap = (Bitmap) msg.obj;
                    act.resultImage.setImageBitmap((Bitmap) msg.obj);
                    break;
                case 1:
                    if (act.loadingDialog != null && !act.loadingDialog.isShowing()){
                        act.loadingDialog.show();
                    }
                    act.captureLayout.setVisibility(View.GONE);
                    act.settingLayout.setVisibility(View.GONE);
                    // Shows the re-select button instead of retake because the image came from the
                    // gallery; onActivityResult sets resultBitmap before sending this message.
                    act.reSelectLayout.setVisibility(View.VISIBLE);
                    act.sureLayout.setVisibility(View.VISIBLE);
                    act.resultImage.setImageBitmap(act.resultBitmap);
                    break;
                case 2:
                    // Shows the mismatch tip when the detected type differs from the requested
                    // side: front expects TIDCARD2, back expects TIDCARDBACK. recognizeCard sends
                    // this message only when imagePosition is non-null.
                    if (act.imagePosition.equals("iv_font")){
                        if (act.cardType != TengineID.TIDCARD2){
                            act.tipView.setVisibility(View.GONE);
                            act.tipLayout.setVisibility(View.VISIBLE);
                            act.positionTipView.setText("正面");
                        }
                    }else if (act.imagePosition.equals("iv_back")){
                        if (act.cardType != TengineID.TIDCARDBACK){
                            act.tipView.setVisibility(View.GONE);
                            act.tipLayout.setVisibility(View.VISIBLE);
                            act.positionTipView.setText("背面");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenUtil.init(this);
        // The portrait lock is what makes configureParameters choose a 90 degree display rotation
        // and onPictureTaken rotate the captured JPEG.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera_scan);

        Intent intent = getIntent();
        imagePosition = intent.getStringExtra("IMAGE_POSITION");
        fragmentTag = intent.getStringExtra("FRAGMENT_TAG");
        screenSize = CameraLayoutHelper.getScreenSize(this);
        previewSurface = (SurfaceView) findViewById(R.id.z_base_camera_preview);
        takePictureButton = (ImageView) findViewById(R.id.z_take_pictrue_img);
        resultImage = (ImageView) findViewById(R.id.img_result);
        titleView = (TextView) findViewById(R.id.tv_title_name);
        leftButton = (ImageView) findViewById(R.id.iv_left);
        overlayerView = (OverlayerView) findViewById(R.id.z_base_camera_over_img);

        // 不同的处理区域
        flashModeLayout = (LinearLayout) findViewById(R.id.lin_flash_mode);
        pictureLayout = (LinearLayout) findViewById(R.id.lin_picture);
        reCaptureLayout = (FrameLayout) findViewById(R.id.frm_reCapture);
        reSelectLayout = (FrameLayout) findViewById(R.id.frm_reSelect);
        flashIcon = (ImageView) findViewById(R.id.iv_icon_light);
        sureLayout = (FrameLayout) findViewById(R.id.frm_sure);
        settingLayout = (LinearLayout) findViewById(R.id.lin_setting);
        captureLayout = (RelativeLayout) findViewById(R.id.rel_capture);
        tipView = (TextView) findViewById(R.id.tv_tip);

        tipLayout = (LinearLayout) findViewById(R.id.lin_tip);
        positionTipView = (TextView) findViewById(R.id.tv_position_tip);

        //set the listener
        flashModeLayout.setOnClickListener(this);
        reCaptureLayout.setOnClickListener(this);
        reSelectLayout.setOnClickListener(this);
        sureLayout.setOnClickListener(this);
        leftButton.setOnClickListener(this);

        //照相的区域
        int margins = ScreenUtil.screenHeight - ScreenUtil.dp2px(this, 350);
        int horizontalMargin = (ScreenUtil.screenWidth - ScreenUtil.dp2px(this, 300)) / 2;

        // The four values go as-is to CameraLayoutHelper.adjustRect, whose result becomes the
        // rectangle the overlay draws and the crop uses.
        centerRect = new Rect(ScreenUtil.px2dp(this, horizontalMargin), 150,
                ScreenUtil.px2dp(this, horizontalMargin), ScreenUtil.px2dp(this, margins));

        centerRect = CameraLayoutHelper.adjustRect(this, centerRect);

        overlayerView.setmCenterRect(centerRect);

        updateTipText();

        takePictureButton.setOnClickListener(this);
        pictureLayout.setOnClickListener(this);

        // Registers this activity for surface events; the camera is opened only after
        // surfaceCreated fires.
        surfaceHolder = previewSurface.getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers are required for camera preview on old Android versions; newer versions
        // ignore this setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //提示的弹框
        loadingDialog = new LoadingDialog(this);


    }

    private void updateTipText() {
        // Any other value, or null, leaves the layout's default tip text.
        if (imagePosition != null) {
            if (imagePosition.equals("iv_font")) {
                tipView.setText("请将身份证正面放在框中");
            } else if (imagePosition.equals("iv_back")) {
                tipView.setText("请将身份证背面放在框中");
            }
        }
        if (fragmentTag != null) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Releases only when a preview is running; a camera that is open but not previewing stays
        // held until surfaceDestroyed calls releaseCamera.
        if (camera != null && previewing) {
            camera.stopPreview();
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs on every size or format change, but startCameraPreview does nothing while a preview
        // is already running.
        startCameraPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Stops the preview before release, and nulls the field so a second call does nothing and the
     * next start reopens the camera.
     */
    void releaseCamera() {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
            }
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    @TargetApi(9)
    void openCamera() {
        // Camera.open() takes the first back-facing camera; the FlashController is bound to that
        // instance, and the front branch creates none.
        if (!useFrontCamera) {
            camera = Camera.open();
            flashController = new FlashController(this, camera);
        } else {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Opens each front-facing camera it finds in turn, so the highest-indexed one ends up
            // stored in camera.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camera = Camera.open(i);
                    useFrontCamera = true;
                }
            }
        }
    }

    public void startCameraPreview() {

        // Reopens the camera when onPause released it but the surface survived, for example after
        // returning to the activity.
        if (camera == null && !previewing) {
            openCamera();
        }
        Camera.Parameters parameters;
        // Parameters are set before setPreviewDisplay and startPreview because changing sizes on a
        // running preview can fail.
        if (camera != null && !previewing) {

            try {
                parameters = camera.getParameters();
                if (!useFrontCamera) {
                    //flash is good enough
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                }
                List<String> focusModes = parameters.getSupportedFocusModes();
                // Continuous-picture focus is used only when the device lists it; otherwise the
                // default focus mode stays.
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                configureParameters(parameters);
                camera.setParameters(parameters);

                camera.setPreviewDisplay(surfaceHolder);
                // Rotates the preview 90 degrees to match the portrait lock set in onCreate.
                camera.setDisplayOrientation(90);
                camera.startPreview();

                canTakePicture = true;
                previewing = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void configureParameters(Camera.Parameters parameters) {
        Point point = new Point();
        point.x = ScreenUtil.screenWidth;
        point.y = ScreenUtil.screenHeight;
        // Camera sizes are listed landscape, so the screen is normalised to landscape first: a
        // 1080x2340 screen becomes 2340x1080 before sizes are compared.
        if (ScreenUtil.screenWidth < ScreenUtil.screenHeight) {
            point.x = ScreenUtil.screenHeight;
            point.y = ScreenUtil.screenWidth;
        }

        previewSize = findBestPreviewSize(parameters, point);
        pictureSize = findBestPictureSize(parameters, point);

        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; any other orientation gets
        // the 90 degree rotation.
        if (getResources().getConfiguration().orientation != 2) {
            camera.setDisplayOrientation(90);
        } else {
            camera.setDisplayOrientation(0);
        }

        // Only the Parameters object changes here; the caller commits it with
        // camera.setParameters.
        parameters.setPreviewSize(previewSize.x, previewSize.y);
        parameters.setPictureSize(pictureSize.x, pictureSize.y);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.z_take_pictrue_img:
                //开始拍照
                if (canTakePicture && camera != null) {
                    // Passing this as the JPEG callback routes the photo to onPictureTaken;
                    // clearing the flag makes a second tap before that callback a no-op.
                    camera.takePicture(null, null, this);
                    canTakePicture = false;
                }
                break;
            case R.id.frm_reCapture:
                // Restores the capture controls; the preview is already running because
                // onPictureTaken restarted it right after the shot.
                resultImage.setImageBitmap(null);
                takePictureButton.setVisibility(View.VISIBLE);
                pictureLayout.setVisibility(View.VISIBLE);
                flashModeLayout.setVisibility(View.VISIBLE);
                sureLayout.setVisibility(View.GONE);
                reCaptureLayout.setVisibility(View.GONE);
                captureLayout.setVisibility(View.VISIBLE);
                settingLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.frm_reSelect:
                pickImageFromGallery();
                break;
            case R.id.frm_sure:
                handleCancel();
                break;
            case R.id.lin_flash_mode:
                // Uses the FlashController created in openCamera's back-camera branch.
                flashController.switchFlashMode(flashIcon);
                break;
            case R.id.lin_picture:
                pickImageFromGallery();
                break;
            case R.id.iv_left:
                handleCancel();
                break;
            default:
                break;
        }

    }

    private void handleCancel() {
        if (fragmentTag != null) {
        }
    }

    private void pickImageFromGallery() {
        // The picked image comes back to onActivityResult under pickRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, pickRequestCode);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        // Decoding, rotating and cropping run off the main thread; results reach the UI only
        // through handler messages.
        new Thread(() -> {

            // data 是拍摄得到的图片字节数组
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            // The JPEG arrives in sensor orientation, so it is rotated in portrait. createBitmap
            // moves the rotated image back into positive coordinates, so the pivot does not change
            // the result.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Matrix matrix = new Matrix();
                matrix.setRotate(90f, 0.1f, 0.1f);
                Bitmap finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                // For a front camera the 90 degree result is replaced by a 270 degree rotation of
                // the original decode.
                if (useFrontCamera) {
                    matrix.setRotate(270f);
                    finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                }

                bitmap = finalBitmap;
            }
            if (centerRect != null) {
                // Crops the screen-space centerRect out of the full photo, scaled using
                // screenSize, then saves that crop before showing it.
                Bitmap imageSaved = ImageCropper.cropImage(centerRect, bitmap, screenSize);
                saveBitmapToFile(imageSaved);
                Message msg = Message.obtain();
                msg.obj = imageSaved;
                msg.what = 0;
                handler.sendMessage(msg);
                // Recognition runs on its own thread so this worker can recycle the full photo and
                // re-enable the shutter without waiting for OCR.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                      recognizeCard(((Bitmap)msg.obj));
                    }
                }).start();
            }

            // Recycles the full-size decoded or rotated photo; only the cropped bitmap stays in
            // use.
            ImageCropper.recycleBitmap(bitmap);
            canTakePicture = true;
        }).start();

        /**
         * 重新浏览
         */
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.startPreview();
            previewing = true;
        }
    }

    // step3: 开始识别
    void recognizeCard(Bitmap image) {

        // The engine calls follow a fixed order: start-up with the key, load the bitmap,
        // recognise, free the image, read the results, then clear up.
        OcrEngine mtestdemoApp = new OcrEngine();
        TStatus trstatus = TStatus.TR_FAIL;

        // step1：打开引擎
        trstatus = mtestdemoApp.TR_StartUP(null, engineKey);
        // A timed-out start returns at once; any other non-OK status dismisses the loading dialog
        // first.
        if (trstatus == TStatus.TR_TIME_OUT) {
            System.out.print("引擎过期\n");
            return;
        } else if (trstatus != TStatus.TR_OK) {
            System.out.print("引擎不支持\n");
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
            return;
        }

        //第2步: 加载图像，供识别用
        trstatus = mtestdemoApp.TR_LoadMemBitMap(image);

        // On a load failure the engine is cleared before returning, so it is not left started.
        if (trstatus != TStatus.TR_OK) {
            System.out.print("引擎加载图片失败\n");
            mtestdemoApp.TR_ClearUP();
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
            return;
        }
        //第4步：开始识别
        trstatus = mtestdemoApp.TR_RECOCR();

        // 第5步：释放图片
        mtestdemoApp.TR_FreeImage();

        // 第6步：获取识别结果
        cardType = mtestdemoApp.TR_GetCardType();
        String ocrstringbuf = mtestdemoApp.TR_GetOCRStringBuf();
        byte[] headimgbuf = mtestdemoApp.TR_GetHeadImgBuf();
        int headimgbufsize = mtestdemoApp.TR_GetHeadImgBufSize();
        Bitmap headbitmap = null;

        //解码人脸图片
        if (headimgbufsize > 0 && (headimgbuf != null) && headimgbuf.length > 0) {
            headbitmap = BitmapFactory.decodeByteArray(headimgbuf, 0, headimgbufsize);
        }

        // 第7步：释放引擎
        mtestdemoApp.TR_ClearUP();
        // Message 2 is sent only with a known imagePosition because the handler calls equals on
        // it.
        if (imagePosition != null) {
            handler.sendEmptyMessage(2);
        }
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    public Bitmap decodeSampledBitmap(Activity context,Uri uri) throws FileNotFoundException, IOException {

        Bitmap bitmap = null;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions; the stream is then closed and reopened because
        // decoding consumed it.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        float realWidth = options.outWidth;
        float realHeight = options.outHeight;
        int scale = 1;
        // Dimensions of -1 mean the header could not be read, and null is returned. A 3000x2000
        // image gives scale = (int)(3000/800) = 3; a 2000x3000 image gives (int)(3000/600) = 5; a
        // square image keeps scale 1.
        if (realWidth != -1 && realHeight != -1) {
            float hh = 800f;//宽度上限800f
            float ww = 600f;//高度上限600f
            //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            if (realWidth > realHeight && realWidth > hh) {//如果宽度大的话根据宽度固定大小缩放
                scale = (int) (realWidth / hh);
            } else if (realWidth < realHeight && realHeight > ww) {//如果高度高的话根据高度固定大小缩放
                scale = (int) (realHeight / ww);
            }
            if (scale <= 0) {
                scale = 1;
            }
            //inSampleSize 缩放
            options = new BitmapFactory.Options();
            // The decoder rounds inSampleSize down to a power of two, so a scale of 3 decodes at
            // half size.
            options.inSampleSize = scale;
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            in = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();

            // Besides recompressing, compressBitmap writes a copy of the result to a file.
            bitmap = compressBitmap(bitmap);

        }
        return bitmap;
    }

    public Bitmap compressBitmap(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Re-encodes at quality 100, 90, 80 and so on until the JPEG is at most 100 KB by integer
        // division, so up to 103423 bytes still passes.
        while (baos.toByteArray().length / 1024 > 100) {

            baos.reset();

            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

            options -= 10;
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        // The returned bitmap is decoded from the final JPEG bytes, so it carries that quality
        // loss.
        bitmap = BitmapFactory.decodeStream(isBm, null, null);
        //save to file after compress
        saveBitmapToFile(bitmap);
        return bitmap;
    }

    public void saveBitmapToFile(Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        // The file goes in the app's private files directory and is named by the current time in
        // milliseconds, so two saves in the same millisecond write to the same file.
        File file = new File(getFilesDir(), currentTimeMillis + "identify.png");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Encoded as JPEG at quality 100 whatever the file extension says.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only gallery picks that returned RESULT_OK; a cancelled pick does nothing.
        if (requestCode == pickRequestCode && resultCode == RESULT_OK){
            if (data != null) {
                Uri uri = data.getData();
                try {
                    Bitmap bitmap = rotateIfPortrait(decodeSampledBitmap(this,uri));
                    // resultBitmap is set before message 1 is sent because the handler shows it
                    // from that field.
                    resultBitmap = bitmap;
                    Message msg;
                    msg = Message.obtain();
                    msg.what = 1;
                    handler.sendMessage(msg);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                         recognizeCard(bitmap);
                        }
                    }).start();
                } catch (Exception e) {
                    // A stream or decode failure is only logged; no message is sent and no
                    // recognition starts.
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A taller-than-wide image is rotated 90 degrees, so 600x800 becomes 800x600; square or
     * landscape images come back as the same object.
     */
    public static Bitmap rotateIfPortrait(Bitmap bitmap) {
        // 判断图片是否为竖向
        if (bitmap.getHeight() > bitmap.getWidth()) {
            // 图片是竖向的，需要旋转90度
            Matrix matrix = new Matrix();
            matrix.postRotate(90); // 旋转90度
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // 如果需要，可以回收原始图片资源
            if (rotatedBitmap != bitmap && bitmap != null && !bitmap.isRecycled()) {
            }

            return rotatedBitmap;
        } else {
            // 图片不是竖向的，无需旋转
            return bitmap;
        }
    }
    //获得最佳预览分辨率
    private Point findBestPreviewSize(Camera.Parameters p, Point screenResolution) {

        List<Camera.Size> supportedPreviewSizes = p.getSupportedPreviewSizes();

        if (supportedPreviewSizes != null) {
            List<Camera.Size> sizeList = new ArrayList<Camera.Size>(supportedPreviewSizes);
            // Sorts by pixel count, largest first, so index 0 is the largest size left after
            // filtering.
            Collections.sort(sizeList, (a, b) -> {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            });

            if (Log.isLoggable(TAG, Log.INFO)) {
                StringBuilder previewSizesString = new StringBuilder();
                for (Camera.Size size : sizeList) {
                    previewSizesString.append(size.width).append('x').append(size.height).append(' ');
                }
            }
            // Ratio of the landscape-normalised screen, for example 2340/1080 = 2.167.
            double screenAspectRatio = (double) screenResolution.x / (double) screenResolution.y;

            // Remove sizes that are unsuitable
            Iterator<Camera.Size> it = sizeList.iterator();
            while (it.hasNext()) {
                Camera.Size supportedPreviewSize = it.next();
                int realWidth = supportedPreviewSize.width;
                int realHeight = supportedPreviewSize.height;
                // Sizes under 640x480 = 307200 pixels are dropped.
                if (realWidth * realHeight < 640 * 480) {
                    it.remove();
                    continue;
                }

                // Each size is compared in landscape form. With a 2340x1080 screen, 1920x1080
                // (ratio 1.778, distortion 0.389) and 2160x1080 (ratio 2.0, distortion 0.167) are
                // both dropped for exceeding 0.15.
                boolean isCandidatePortrait = realWidth < realHeight;
                int maybeFlippedWidth = isCandidatePortrait ? realHeight : realWidth;
                int maybeFlippedHeight = isCandidatePortrait ? realWidth : realHeight;
                double aspectRatio = (double) maybeFlippedWidth / (double) maybeFlippedHeight;
                double distortion = Math.abs(aspectRatio - screenAspectRatio);
                if (distortion > 0.15) {
                    it.remove();
                    continue;
                }

                // Found a preview size that matches aspect ratio and is
                // acceptable
                if (maybeFlippedWidth == screenResolution.x && maybeFlippedHeight == screenResolution.y) {
                    Point exactPoint = new Point(realWidth, realHeight);
                    return exactPoint;
                }
            }

            // If no exact match, use largest preview size.
            if (!sizeList.isEmpty()) {
                Camera.Size largestPreview = sizeList.get(0);
                Point largestSize = new Point(largestPreview.width, largestPreview.height);
                return largestSize;
            }
        }

        // If there is nothing at all suitable, return current preview size
        Camera.Size defaultPreview = p.getPreviewSize();
        return new Point(defaultPreview.width, defaultPreview.height);

    }

    private Point findBestPictureSize(Camera.Parameters p, Point screenResolution) {

        List<Camera.Size> supportedPictureSizes = p.getSupportedPictureSizes();
        if (supportedPictureSizes == null) {

            Camera.Size defaultSize = p.getPictureSize();
            return new Point(defaultSize.width, defaultSize.height);

        } else {
            List<Camera.Size> sizeList = new ArrayList<Camera.Size>(supportedPictureSizes);
            Collections.sort(sizeList, (a, b) -> {
                int aPixels = a.height * a.width;
                int bPixels = b.height * b.width;
                if (bPixels < aPixels) {
                    return -1;
                }
                if (bPixels > aPixels) {
                    return 1;
                }
                return 0;
            });

            if (Log.isLoggable(TAG, Log.INFO)) {
                StringBuilder pictureSizesString = new StringBuilder();
                for (Camera.Size size : sizeList) {
                    pictureSizesString.append(size.width).append('x').append(size.height).append(' ');
                }
            }
            double screenAspectRatio = (double) screenResolution.x / (double) screenResolution.y;

            // Remove sizes that are unsuitable
            Iterator<Camera.Size> it = sizeList.iterator();
            while (it.hasNext()) {
                Camera.Size supportedPictureSize = it.next();
                int realWidth = supportedPictureSize.width;
                int realHeight = supportedPictureSize.height;
                // The floor here is 640x600 = 384000 pixels, higher than the preview floor.
                if (realWidth * realHeight < 640 * 600) {
                    it.remove();
                    continue;
                }

                boolean isCandidatePortrait = realWidth < realHeight;
                int maybeFlippedWidth = isCandidatePortrait ? realHeight : realWidth;
                int maybeFlippedHeight = isCandidatePortrait ? realWidth : realHeight;
                double aspectRatio = (double) maybeFlippedWidth / (double) maybeFlippedHeight;
                double distortion = Math.abs(aspectRatio - screenAspectRatio);
                if (distortion > 0.15) {
                    it.remove();
                    continue;
                }
            }
            if (!sizeList.isEmpty()) {
                // Picks the size closest in pixel count to the screen among those of at least
                // 1920x1080 or more than 1.5 times the screen. For a 1920x1080 screen, 1920x1080
                // has a difference of 0 and wins over 2560x1440; 1280x720 fails both conditions.
                int reqPixelsSize = screenResolution.x * screenResolution.y;
                int minDiff = Integer.MAX_VALUE;
                int diff = 0;
                int pos = -1;
                for (int i = 0; i < sizeList.size(); i++) {
                    int pictureSize = sizeList.get(i).width * sizeList.get(i).height;
                    diff = Math.abs(pictureSize - reqPixelsSize);
                    if (diff < minDiff && (pictureSize >= 1920 * 1080 || pictureSize > (int) (reqPixelsSize * 1.5f))) {
                        minDiff = diff;
                        pos = i;
                    }
                }
                if (pos != -1) {
                    Point bestSet = new Point(sizeList.get(pos).width, sizeList.get(pos).height);
                    return bestSet;
                }
            }
            // If no size meets the threshold, the largest size left after filtering is used.
            if (!sizeList.isEmpty()) {
                Camera.Size largestPicture = sizeList.get(0);
                Point largestSize = new Point(largestPicture.width, largestPicture.height);
                return largestSize;
            }
        }

        // If there is nothing at all suitable, return current picture size

        Camera.Size defaultSize = p.getPictureSize();
        return new Point(defaultSize.width, defaultSize.height);

    }

}
