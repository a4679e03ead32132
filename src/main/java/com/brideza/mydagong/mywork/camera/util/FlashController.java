/*
 * Cycles the camera's flash through auto, on and off, skipping any mode the camera does not list
 * as supported, and dims the icon while the flash is off.
 */
package com.brideza.mydagong.mywork.camera.util;

import android.content.Context;
import android.hardware.Camera;
import android.widget.ImageView;

import java.util.List;

/** The flash button of the capture screen: auto, on, off in turn, shown by the icon's alpha. */
public class FlashController {
    private static final String[] MODES = {Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON,
            Camera.Parameters.FLASH_MODE_OFF};
    private final Camera camera;
    /**
     * Index into MODES that starts at 0 (auto), whatever mode the camera is actually in.
     */
    private int mode;

    public FlashController(Context context, Camera camera) {
        this.camera = camera;
    }

    public void switchFlashMode(ImageView icon) {
        if (camera == null) {
            return;
        }
        Camera.Parameters p = camera.getParameters();
        List<String> supported = p.getSupportedFlashModes();
        // Tries each following mode in turn, wrapping back to the current one. From auto with only
        // on and off supported, i = 1 picks on. If none is supported, mode and the parameters stay
        // as they were.
        for (int i = 1; i <= MODES.length; i++) {
            int next = (mode + i) % MODES.length;
            if (supported != null && supported.contains(MODES[next])) {
                mode = next;
                p.setFlashMode(MODES[next]);
                camera.setParameters(p);
                break;
            }
        }
        icon.setAlpha(MODES[mode].equals(Camera.Parameters.FLASH_MODE_OFF) ? 0.4f : 1f);
    }
}
