package frame.havery.com.ui.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /** Deletes everything under the folder, keeping the folder. */
    public static void clearDir(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDir(file.getPath());
            }
            file.delete();
        }
    }
}
