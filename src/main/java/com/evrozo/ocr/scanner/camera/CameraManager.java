/*
 * Wraps the legacy android.hardware.Camera. openDriver opens the camera once and starts the
 * preview on the surface, the handler given to setPictureHandler receives decode messages, and
 * closeDriver releases the camera and forgets the handler. Each method that touches the camera is
 * synchronized, the volume methods through zoom, so camera calls run one at a time.
 */
package com.evrozo.ocr.scanner.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.brideza.mydagong.mywork.R;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the scanner: preview on the surface, single preview frames and pictures
 * handed to a handler (message R.id.decode: the frame's bytes, arg1/arg2 its size; a picture has
 * arg1 -1 and is JPEG), torch and zoom.
 */
public class CameraManager {
    private final Context context;
    private Camera camera;
    private Handler pictureHandler;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
        }
        camera.setPreviewDisplay(holder);
        boolean portrait = context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        // Rotates the preview 90° in portrait; landscape keeps the sensor's orientation.
        camera.setDisplayOrientation(portrait ? 90 : 0);
        camera.startPreview();
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            // Clears any pending one-shot frame request before stopping the camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        pictureHandler = null;
    }

    /** Where pictures and requested preview frames go. */
    public synchronized void setPictureHandler(Handler handler) {
        this.pictureHandler = handler;
    }

    public synchronized void requestPreviewFrame() {
        if (camera == null || pictureHandler == null) {
            return;
        }
        // Captured here, so a frame that arrives after the handler field changes still goes to the
        // handler that asked for it.
        final Handler target = pictureHandler;
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            // Preview frames carry their width and height in arg1 and arg2; CaptureHandler tells
            // them from pictures by a negative arg1.
            target.obtainMessage(R.id.decode, size.width, size.height, data).sendToTarget();
        });
    }

    public synchronized void takePicture() {
        if (camera == null || pictureHandler == null) {
            return;
        }
        final Handler target = pictureHandler;
        camera.takePicture(null, null, (data, cam) -> {
            target.obtainMessage(R.id.decode, -1, -1, data).sendToTarget();
            // The preview stops after a picture is taken, so it is restarted for later frames.
            cam.startPreview();
        });
    }

    /** The mode changed: frames asked for before are dropped. */
    public synchronized void onModeChanged() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
        }
    }

    public synchronized void setTorch(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters p = camera.getParameters();
        List<String> modes = p.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // Only a mode the camera lists is applied; without a flash, nothing happens.
        if (modes != null && modes.contains(mode)) {
            p.setFlashMode(mode);
            camera.setParameters(p);
        }
    }

    public void handleVolumeUp() {
        zoom(1);
    }

    public void handleVolumeDown() {
        zoom(-1);
    }

    private synchronized void zoom(int step) {
        if (camera == null) {
            return;
        }
        Camera.Parameters p = camera.getParameters();
        if (p.isZoomSupported()) {
            // Steps one zoom level, clamped to 0..getMaxZoom(); for example, at a maximum and
            // current zoom of 30, volume-up stays at 30.
            p.setZoom(Math.max(0, Math.min(p.getMaxZoom(), p.getZoom() + step)));
            camera.setParameters(p);
        }
    }
}
