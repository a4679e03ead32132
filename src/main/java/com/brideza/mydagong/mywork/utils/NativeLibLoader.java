package com.brideza.mydagong.mywork.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The OCR engine's native library (libIDCARDDLL.so): it is not shipped but downloaded as a zip
 * to {@link #soFilePath}, unpacked into the app's lib folder and loaded from there.
 */
public class NativeLibLoader {
    public static String soFilePath = "";
    public static String libraryPath = "";
    private final Context context;

    public NativeLibLoader(Context context) {
        this.context = context.getApplicationContext();
        soFilePath = new File(context.getFilesDir(), "so.zip").getAbsolutePath();
        libraryPath = getLibraryPath(context);
    }

    public static String getLibraryPath(Context context) {
        return new File(context.getDir("libs", Context.MODE_PRIVATE), "libIDCARDDLL.so").getAbsolutePath();
    }

    public boolean hasLibrary(String name) {
        return new File(context.getDir("libs", Context.MODE_PRIVATE), name).exists();
    }

    /** Unpacks the downloaded zip's .so files into the lib folder; false if that fails. */
    public boolean installLibrary() {
        File dir = context.getDir("libs", Context.MODE_PRIVATE);
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(soFilePath))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = new File(entry.getName()).getName();
                if (!entry.isDirectory() && name.endsWith(".so")) {
                    copy(in, new File(dir, name));
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, File to) throws IOException {
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Loads the library from the lib folder; false when it is missing or can't be loaded. */
    public boolean load(String name) {
        File file = new File(context.getDir("libs", Context.MODE_PRIVATE), name);
        if (!file.exists()) {
            return false;
        }
        try {
            System.load(file.getAbsolutePath());
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
