/*
 * Picks the unit by thresholds of 1024 and 1024², with one decimal from KB on.
 */
package com.brideza.mydagong.mywork.utils;

import java.util.Locale;

/**
 * A byte count as text: "512B", "1.5KB", "2.3MB".
 */
public class FileSizeFormatter {

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        // 1536 bytes gives 1.5KB, and 1048576 gives 1.0MB.
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024.0));
    }
}
