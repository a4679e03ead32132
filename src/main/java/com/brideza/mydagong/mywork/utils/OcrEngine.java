/*
 * An OCR engine type that adds nothing to TRECAPIPImpl except loading a native library when the
 * class is initialized.
 */
package com.brideza.mydagong.mywork.utils;

import com.idcard.TRECAPIPImpl;
import com.brideza.mydagong.mywork.BaseApplication;

import java.io.Serializable;

/**
 * ocr识别引擎
 */
public class OcrEngine extends TRECAPIPImpl implements Serializable {

    static {
        try {
            System.load(NativeLibLoader.libraryPath);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            // If loading from the stored path fails, the path is recomputed from the application
            // instance and loaded again. A second failure escapes class initialization.
            System.load(NativeLibLoader.getLibraryPath(BaseApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
            System.load(NativeLibLoader.getLibraryPath(BaseApplication.getInstance()));
        }
    }
}
