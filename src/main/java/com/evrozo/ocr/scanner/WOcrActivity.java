package com.evrozo.ocr.scanner;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.idcard.TengineID;
import com.brideza.mydagong.mywork.R;
import com.evrozo.ocr.scanner.engine.InfoCollection;
import com.evrozo.ocr.scanner.view.ScanBoxView;

/**
 * Provides a concrete scanner screen built on CaptureActivity. onCreate binds the scan box, the
 * preview surface and five buttons after the parent has set the layout. The parent's onResume then
 * calls setupScanBox, which sizes the box and sets its tip text according to the engine id. A
 * recognized InfoCollection is returned to the caller under the "info" extra with result code 601,
 * and the activity finishes.
 */
public class WOcrActivity extends CaptureActivity implements View.OnClickListener {

    private ScanBoxView scanBox;
    private SurfaceView previewView;
    private InfoCollection result;
    CameraDialog dialog;
    /**
     * Holds the torch state for the button icon only; it starts false for each new instance.
     */
    private boolean flashOn;

    @Override
    protected int getPortraitLayout() {
        return R.layout.activity_w_ocr_portrait;
    }

    @Override
    protected int getLandscapeLayout() {
        return R.layout.activity_w_ocr_landscape;
    }


    @NonNull
    @Override
    protected ScanBoxView setupScanBox() {
        // scanBox is already bound here because the parent calls setupScanBox from onResume, which
        // runs after onCreate.
        applyRectSizes(scanBox);
        applyTipText(scanBox);
        return scanBox;
    }

    @NonNull
    @Override
    protected SurfaceView getPreviewSurface() {
        return previewView;
    }

    @Override
    protected void handleInfo(@NonNull InfoCollection infoCollection, Bitmap barcode) {
        result = infoCollection;
        // The launching intent is reused as the result, so its original extras are returned
        // together with "info".
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", result);
        intent.putExtras(bundle);
        this.setResult(601, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle icicle) {
        // super.onCreate must run first: it sets the content view these lookups need and reads the
        // engine id from the intent.
        super.onCreate(icicle);

        scanBox = (ScanBoxView) findViewById(R.id.scanboxview);
        previewView = (SurfaceView) findViewById(R.id.capture_preview_view);
        dialog = new CameraDialog.Builder(this).create();

        findViewById(R.id.capture_close).setOnClickListener(this);
        findViewById(R.id.capture_flashlight).setOnClickListener(this);
        findViewById(R.id.capture_screen_rotation).setOnClickListener(this);
        findViewById(R.id.capture_mode_change).setOnClickListener(this);
        findViewById(R.id.capture_takepic).setOnClickListener(this);

        int mode = (Integer) getIntent().getSerializableExtra("MODE");
        // In recognition mode (1) the shutter button is removed from the layout.
        if (mode == 1) {
            findViewById(R.id.capture_takepic).setVisibility(View.GONE);
        }

        //判断是否有闪光
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            // INVISIBLE rather than GONE keeps the button's space in the layout when the device
            // has no flash.
            findViewById(R.id.capture_flashlight).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.capture_flashlight) {
            if (flashOn) {
                turnFlashOff();
                ((ImageView)findViewById(R.id.capture_flashlight)).setImageResource(R.drawable.screen_highlight_close);
                flashOn = false;
            } else {
                turnFlashOn();
                ((ImageView)findViewById(R.id.capture_flashlight)).setImageResource(R.drawable.screen_highlight_open);
                flashOn = true;
            }
        } else if (id == R.id.capture_screen_rotation) {
            toggleOrientation();
        } else if (id == R.id.capture_mode_change) {
            // Switching to photo mode shows the shutter button and re-reads IS_DECODE_IN_RECT.
            // Here its default is true, while in onCreate it is false.
            if (captureMode == 2) {
                switchToRecognizeMode();
                findViewById(R.id.capture_takepic).setVisibility(View.GONE);
            } else {
                switchToPhotoMode();
                isDecodeInRect = getIntent().getBooleanExtra("IS_DECODE_IN_RECT", true);

                findViewById(R.id.capture_takepic).setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.capture_close) {
            this.finish();
        } else if (id == R.id.capture_takepic) {
            this.requestCapture();
            // The shutter button is disabled while the capture dialog is shown, so a second tap
            // cannot request another picture. Any exception from showing the dialog is only
            // printed.
            findViewById(R.id.capture_takepic).setEnabled(false);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sets the scan rectangle sizes for four engines: TIDLPR, for example, gets width 85 and
     * height 35 for the barcode rectangle, and 65 by 35 for the QR rectangle. TIDJSZCARD and
     * TIDXSZCARD use identical values. Any other engine keeps the scan box's existing sizes.
     */
    private ScanBoxView applyRectSizes(ScanBoxView scanBoxView) {
        if (getEngineId() == TengineID.TIDLPR) {
            scanBoxView.setmBarcodeRectWidth(85);
            scanBoxView.setBarcodeRectHeight(35);
            scanBoxView.setmQRCodeRectWidth(65);
            scanBoxView.setmQRCodeRectHeight(35);
        } else if (getEngineId() == TengineID.TIDJSZCARD) {
            scanBoxView.setmBarcodeRectWidth(85);
            scanBoxView.setBarcodeRectHeight(67);
            scanBoxView.setmQRCodeRectWidth(65);
            scanBoxView.setmQRCodeRectHeight(67);
        } else if (getEngineId() == TengineID.TIDXSZCARD) {
            scanBoxView.setmBarcodeRectWidth(85);
            scanBoxView.setBarcodeRectHeight(67);
            scanBoxView.setmQRCodeRectWidth(65);
            scanBoxView.setmQRCodeRectHeight(67);
        } else if (getEngineId() == TengineID.TIDBIZLIC) {//营业执照
            scanBoxView.setmBarcodeRectWidth(85);
            // Only the barcode rectangle is taller for TIDBIZLIC; the QR rectangle keeps the
            // height of 67 used for the card engines.
            scanBoxView.setBarcodeRectHeight(120);
            scanBoxView.setmQRCodeRectWidth(65);
            scanBoxView.setmQRCodeRectHeight(67);

        }
        return scanBoxView;
    }

    /**
     * Picks the prompt shown in the scan box by the engine id. An engine that matches none of the
     * branches keeps the view's existing tip text.
     */
    private ScanBoxView applyTipText(ScanBoxView scanBoxView) {
        //车牌识别
        if (getEngineId() == TengineID.TIDLPR) {
            scanBoxView.setMyTipText("将车牌放入框内，并对齐边缘");
        }
        //银行卡
        else if (getEngineId() == TengineID.TIDBANK) {
            scanBoxView.setMyTipText("将银行卡放入框内，并对齐边缘");
        }
        //身份证
        else if (getEngineId() == TengineID.TIDCARD2) {
            scanBoxView.setMyTipText("将身份证放入框内，并对齐边缘");
        }
        //行驶证
        else if (getEngineId() == TengineID.TIDXSZCARD) {
            scanBoxView.setMyTipText("将行驶证放入框内，并对齐边缘");
        }
        //驾驶证
        else if (getEngineId() == TengineID.TIDJSZCARD) {
            scanBoxView.setMyTipText("将驾驶证放入框内，并对齐边缘");
        }
        //火车票
        else if (getEngineId() == TengineID.TIDTICKET) {
            scanBoxView.setMyTipText("将火车票放入框内，并对齐边缘");
        }
        //社保卡
        else if (getEngineId() == TengineID.TIDSSCCARD) {
            scanBoxView.setMyTipText("将社保卡放入框内，并对齐边缘");
        }
        //护照
        else if (getEngineId() == TengineID.TIDPASSPORT) {
            scanBoxView.setMyTipText("将护照放入框内，并对齐边缘");
        }
        //营业执照
        else if (getEngineId() == TengineID.TIDBIZLIC) {
            scanBoxView.setMyTipText("将营业执照放入框内，并对齐边缘");
        }
        //港澳通行证
        else if (getEngineId() == TengineID.TIDEEPHK) {
            scanBoxView.setMyTipText("将港澳通行证放入框内，并对齐边缘");
        }
        return scanBoxView;
    }

}
