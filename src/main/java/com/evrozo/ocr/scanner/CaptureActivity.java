/*
 * Provides an abstract camera-scanning activity that subclasses give layouts, a scan box, a
 * preview surface and a result handler. onCreate picks a layout by screen orientation and reads
 * the engine, engine id and mode from the launching intent. Each onResume builds a new
 * CameraManager and scan box, then opens the camera through initCamera, either at once or after
 * surfaceCreated. initCamera creates the CaptureHandler, and onPause quits it before closing the
 * camera driver. A finished recognition arrives in handleRecognized, which beeps and passes the
 * result to the subclass's handleInfo.
 */
package com.evrozo.ocr.scanner;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.idcard.TParam;
import com.idcard.TRECAPI;
import com.idcard.TengineID;
import com.brideza.mydagong.mywork.R;
import com.evrozo.ocr.scanner.camera.CameraManager;
import com.evrozo.ocr.scanner.common.WztUtils;
import com.evrozo.ocr.scanner.engine.InfoCollection;
import com.evrozo.ocr.scanner.handler.CaptureHandler;
import com.evrozo.ocr.scanner.view.ScanBoxView;

import java.io.IOException;

public abstract class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();
    /**
     * Created by initCamera only after the camera driver opens, and set to null on every pause and
     * resume, so it can be null whenever the camera is not running.
     */
    private CaptureHandler captureHandler;
    private ScanStateHandler scanStateHandler;
    private CameraManager cameraManager;
    private BeepManager beepManager;
    private DisplayController displayController;

    private ScanBoxView scanBoxView;
    private InfoCollection infoCollection;
    private ScanMode scanMode;
    private String decodeConfig;
    /**
     * Tracks whether the preview surface exists, so onResume can open the camera at once instead
     * of waiting for surfaceCreated.
     */
    private boolean hasSurface;
    public static Bitmap cachedBitmap = null;
    public static Bitmap cachedPreviewBitmap = null;

    private TRECAPI engine = null;
    /**
     * Overwritten in onCreate by the value from the intent; it selects the scan-box sizes, the tip
     * text and the RECMODE value used by the mode switches.
     */
    private TengineID engineId = TengineID.TIDBANK;
    //1: 识别模式, 2: 拍照模式
    public int captureMode = 1;
    /**
     * Read from the intent only in photo mode; otherwise it stays false after onCreate.
     */
    public boolean isDecodeInRect = false;
    public boolean isSaveToData = false;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //获取屏幕方向
        if (WztUtils.getScreenOrientation(this) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setContentView(getPortraitLayout());
        } else {
            this.setContentView(getLandscapeLayout());
        }

        hasSurface = false;
        scanStateHandler = new ScanStateHandler(this);
        beepManager = new BeepManager(this);
        displayController = new DisplayController(this);

        //接收intent传进来的变量
        engine = (TRECAPI) getIntent().getSerializableExtra(TRECAPI.class.getSimpleName());
        engineId = (TengineID) getIntent().getSerializableExtra(TengineID.class.getSimpleName());
        captureMode = (Integer) getIntent().getSerializableExtra("MODE");
        if (captureMode == 2) {
            isDecodeInRect = getIntent().getBooleanExtra("IS_DECODE_IN_RECT", false);
        }
        // The IS_SAVE_TO_DATA default depends on the mode: true in photo mode (2), false
        // otherwise.
        if (captureMode == 2) {
            isSaveToData = getIntent().getBooleanExtra("IS_SAVE_TO_DATA", true);
        } else {
            isSaveToData = getIntent().getBooleanExtra("IS_SAVE_TO_DATA", false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new CameraManager is built on each resume, because onPause closes the previous driver.
        cameraManager = new CameraManager(this);

        // setupScanBox must return a non-null view, since setCameraManager is called on it
        // directly.
        scanBoxView = setupScanBox();
        scanBoxView.setCameraManager(cameraManager);

        // Cleared so initCamera builds a fresh CaptureHandler for this resume.
        captureHandler = null;
        infoCollection = null;

        SurfaceView surfaceView = getPreviewSurface();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The surface still exists, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.addCallback(this);
        }
        beepManager.prepare();
        displayController.start(cameraManager);
        scanStateHandler.onResume();
        // These resets run after initCamera may already have built the handler, and decodeConfig
        // is only ever assigned null in this class.
        scanMode = ScanMode.NONE;
        decodeConfig = null;
    }

    @Override
    protected void onPause() {
        // The handler is stopped and dropped before the camera driver is closed.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        scanStateHandler.onPause();
        displayController.stop();
        beepManager.close();
        cameraManager.closeDriver();

        // If the surface still exists, the callback stays registered so surfaceDestroyed can clear
        // hasSurface later.
        if (!hasSurface) {
            SurfaceView surfaceView = getPreviewSurface();
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The ScanStateHandler lives for the whole activity, so it is shut down only here and not
        // on pause.
        scanStateHandler.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // Volume keys go to the camera manager, and focus and camera keys are consumed without
        // action. Back restarts the preview only when no scan mode is set and a result is held;
        // otherwise it falls through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.handleVolumeDown();
                b = true;
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.handleVolumeUp();
                b = true;
                break;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                b = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                if (scanMode == ScanMode.NONE && infoCollection != null) {
                    restartPreviewDelayed(0);
                    b = true;
                    break;
                }
                // intentional fall-through
            default:
                b = super.onKeyDown(keyCode, event);
                break;
        }
        return b;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only logged here. If hasSurface is false, initCamera then throws IllegalStateException
        // for the null holder.
        if (holder == null) {
            LogUtils.error("*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The flag guard keeps the camera from being initialized twice when onResume has already
        // done it for an existing surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register the callback and wait for a new
        // surface.
        hasSurface = false;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    //识别完成
    public void handleRecognized(InfoCollection info, Bitmap barcode, float scaleFactor) {
        scanStateHandler.onActivity();
        beepManager.playBeep();
        handleInfo(info, barcode);
    }

    /**
     * With no handler, for example when the camera failed to open, only the scan box and result
     * state are reset and no preview restart is queued.
     */
    public void restartPreviewDelayed(long delayMillis) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMillis);
        }
        resetScanState();
    }

    public ScanBoxView getScanBox() {
        return scanBoxView;
    }

    public TRECAPI getEngine() {
        return engine;
    }

    public TengineID getEngineId() {
        return engineId;
    }

    public Handler getPreviewHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    private void resetScanState() {
        scanBoxView.setVisibility(View.VISIBLE);
        infoCollection = null;
    }

    public void resetScanBox() {
        scanBoxView.reset();
    }

    /**
     * Opens the camera on the given surface and, for each resume, creates at most one
     * CaptureHandler. Because the handler is built after openDriver, a failed open leaves it null.
     * Any exception thrown here shows the error dialog rather than crashing.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // An already open camera only logs a warning and leaves the existing handler as it is.
        if (cameraManager.isOpen()) {
            LogUtils.warn("initCamera() while already open -- late SurfaceView callback?");
        } else {
            try {
                cameraManager.openDriver(surfaceHolder);

                if (captureHandler == null) {
                    captureHandler = new CaptureHandler(this, decodeConfig, cameraManager);
                }
            } catch (IOException ioe) {
                Log.w(TAG, ioe);
                showCameraError();
            } catch (RuntimeException e) {
                LogUtils.error("Unexpected error initializing camera", e);
                showCameraError();
            } catch (Exception ex2) {
                showCameraError();
            }
        }
    }

    /**
     * The dialog uses ErrorDialogListener for both the OK button and cancel, so either way of
     * closing it follows the same path.
     */
    public void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.msg_title));
        String info = "        " + getString(R.string.msg_camera_framework_bug);
        builder.setMessage(info);
        builder.setPositiveButton(R.string.button_ok, new ErrorDialogListener(this));
        builder.setOnCancelListener(new ErrorDialogListener(this));
        builder.show();
    }

    /**
     * 打开闪光
     */
    protected void turnFlashOn() {
        // cameraManager is null until the first onResume, so the torch calls are skipped before
        // then.
        if (null != cameraManager) {
            cameraManager.setTorch(true);
        }
    }

    /**
     * 关闭闪光
     */
    protected void turnFlashOff() {
        if (null != cameraManager) {
            cameraManager.setTorch(false);
        }
    }

    /**
     * 切换横竖屏
     */
    protected void toggleOrientation() {

        if (WztUtils.getScreenOrientation(this) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 获取一张照片
     */
    protected void requestCapture() {
        if (null != cameraManager) {
            cameraManager.takePicture();
        }
    }

    /**
     * 切换到识别模式
     */
    protected void switchToRecognizeMode() {
        if (captureMode == 1) {
            return;
        }
        synchronized (this) {
            if (captureMode == 1) {
                return;
            }
            captureMode = 1;
            engine.TR_SetSupportEngine(engineId);
            if (engineId == TengineID.TIDBANK) {
                engine.TR_SetParam(TParam.T_SET_RECMODE, 0);
            } else {
                engine.TR_SetParam(TParam.T_SET_RECMODE, 1);
            }
            getCameraManager().onModeChanged();
            Handler handler = getPreviewHandler();
            if (handler != null) {
                // The decode_failed message goes to the handler so it receives the switch as if a
                // decode attempt had failed.
                Message msg = Message.obtain(handler, R.id.decode_failed);
                msg.sendToTarget();
            }
        }
    }

    /**
     * 切换到拍照模式
     */
    protected void switchToPhotoMode() {
        if (captureMode == 2) {
            return;
        }
        synchronized (this) {
            if (captureMode == 2) {
                return;
            }
            captureMode = 2;
            engine.TR_SetSupportEngine(engineId);

            if (engineId == TengineID.TIDBANK) {
                engine.TR_SetParam(TParam.T_SET_RECMODE, 1);
            } else {
                engine.TR_SetParam(TParam.T_SET_RECMODE, 0);
            }
            getCameraManager().onModeChanged();
            //显示居中水平线
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scanBoxView.setAlignmentLine(0);
                    scanBoxView.refresh();
                }
            }, 300);
        }
    }

    /**
     * 布局文件设置
     */
    protected abstract int getPortraitLayout();

    /**
     * Both layout ids are read only in onCreate, once for the orientation current at that time.
     */
    protected abstract int getLandscapeLayout();


    @NonNull
    protected abstract ScanBoxView setupScanBox();

    @NonNull
    protected abstract SurfaceView getPreviewSurface();

    /**
     * Receives each recognized result from handleRecognized, after the beep has played.
     */
    protected abstract void handleInfo(@NonNull InfoCollection infoCollection, Bitmap barcode);
}
