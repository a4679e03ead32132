/*
 * Drives recognition with a worker thread. Frames and pictures arrive as decode messages and are
 * posted to the worker, which makes a Bitmap, runs the engine and sends decode_succeeded or
 * decode_failed back here. In capture mode 1 each failure requests the next preview frame, which
 * forms a loop until a result arrives; quit ends the loop.
 */
package com.evrozo.ocr.scanner.handler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.brideza.mydagong.mywork.R;
import com.evrozo.ocr.scanner.CaptureActivity;
import com.evrozo.ocr.scanner.camera.CameraManager;
import com.evrozo.ocr.scanner.engine.InfoCollection;
import com.idcard.TRECAPI;
import com.idcard.TStatus;

import java.io.ByteArrayOutputStream;

/**
 * Runs the scan on the main thread: in recognize mode it asks the camera for one preview frame
 * after another, has the engine read each on a worker thread and hands the first result to the
 * activity; a taken picture is kept as {@link CaptureActivity#cachedBitmap} and read the same way.
 */
public final class CaptureHandler extends Handler {
    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread worker = new HandlerThread("ocr-decode");
    private final Handler decoder;
    /**
     * Set false by quit, after which already-queued messages are ignored.
     */
    private boolean running = true;

    public CaptureHandler(CaptureActivity activity, String decodeConfig, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        worker.start();
        decoder = new Handler(worker.getLooper());
        // Registered before the first frame request, because requestPreviewFrame does nothing
        // without a handler.
        cameraManager.setPictureHandler(this);
        if (activity.captureMode == 1) {
            cameraManager.requestPreviewFrame();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running) {
            return;
        }
        if (msg.what == R.id.decode) {
            byte[] data = (byte[]) msg.obj;
            // Pictures arrive with arg1 of -1; their width and height go unused because the JPEG
            // bytes carry their own size.
            boolean picture = msg.arg1 < 0;
            int width = msg.arg1;
            int height = msg.arg2;
            // Decoding and OCR run on the worker thread, off the main thread.
            decoder.post(() -> decode(data, picture, width, height));
        } else if (msg.what == R.id.decode_succeeded) {
            Object[] result = (Object[]) msg.obj;
            // The bitmap is passed along with the text, and the scale argument is always 1.
            activity.handleRecognized((InfoCollection) result[0], (Bitmap) result[1], 1f);
        } else if (msg.what == R.id.decode_failed || msg.what == R.id.restart_preview) {
            // Only mode 1 asks for a new frame; in any other mode a failure triggers no further
            // request.
            if (activity.captureMode == 1) {
                cameraManager.requestPreviewFrame();
            }
        }
    }

    private void decode(byte[] data, boolean picture, int width, int height) {
        Bitmap bitmap = picture ? BitmapFactory.decodeByteArray(data, 0, data.length) : frameToBitmap(data, width, height);
        if (picture) {
            // Written from the worker thread into the activity's static field.
            CaptureActivity.cachedBitmap = bitmap;
        }
        InfoCollection info = read(bitmap);
        if (info != null) {
            obtainMessage(R.id.decode_succeeded, new Object[]{info, bitmap}).sendToTarget();
        } else {
            sendEmptyMessage(R.id.decode_failed);
        }
    }

    /** The engine's text of the picture, or null when it read nothing. */
    private InfoCollection read(Bitmap bitmap) {
        TRECAPI engine = activity.getEngine();
        // A missing engine or bitmap, or a failed load, gives null.
        if (engine == null || bitmap == null || engine.TR_LoadMemBitMap(bitmap) != TStatus.TR_OK) {
            return null;
        }
        TStatus status = engine.TR_RECOCR();
        String text = engine.TR_GetOCRStringBuf();
        engine.TR_FreeImage();
        // An empty text counts as nothing read, so it is reported as a failure.
        return status == TStatus.TR_OK && text != null && !text.isEmpty() ? new InfoCollection(text) : null;
    }

    private static Bitmap frameToBitmap(byte[] nv21, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The NV21 preview bytes are compressed to an in-memory JPEG at quality 90 and decoded
        // back to get a Bitmap.
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    public void quit() {
        running = false;
        cameraManager.setPictureHandler(null);
        worker.quit();
        // Drops queued messages, so results still waiting are not delivered; quitting the worker's
        // looper drops decodes that have not started.
        removeCallbacksAndMessages(null);
    }
}
