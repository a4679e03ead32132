/*
 * Keeps one CacheManager per cache directory and process in a static map keyed by the directory's
 * absolute path plus "_" and the process id. The context overloads place the directory under the
 * app cache dir and hand a 50 * 1000000 (50,000,000) size limit and an Integer.MAX_VALUE count
 * limit to the File overload, which looks up or creates the instance. Construction makes the
 * directory if needed and builds a CacheIndex, whose background thread lists the top-level files,
 * records each one's last-modified time and then stores their count and summed length in atomic
 * counters.
 */
package com.common.app.base.commonutils;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class CacheManager {

    /**
     * Entries are added by getInstance and never removed in this code, so an instance lives as
     * long as the process.
     */
    private static Map<String, CacheManager> instances      = new HashMap<String, CacheManager>();


    /**
     * Get instance of Cache Manager, one per directory and process
     *
     * @param ctx is context
     * @return cache manager instance
     */
    public static CacheManager getInstance(Context ctx) {
        return getInstance(ctx, "myWork_Cache");
    }

    /**
     * Get instance of Cache Manager, one per directory and process
     *
     * @param ctx       is context
     * @param cacheName is path name of cache directory
     * @return cache manager instance
     */
    public static CacheManager getInstance(Context ctx, String cacheName) {
        File cacheDir = new File(ctx.getCacheDir(), cacheName);
        return getInstance(cacheDir, 50 * 1000000, Integer.MAX_VALUE);
    }


    public static CacheManager getInstance(File cacheDir, long max_zise, int max_count) {
        // Concatenating getAbsoluteFile() uses its toString(), which is the same text as the
        // getAbsolutePath() used by put below, so lookup and store keys match.
        CacheManager cache = instances.get(cacheDir.getAbsoluteFile() + processSuffix());
        if (cache == null) {
            cache = new CacheManager(cacheDir, max_zise, max_count);
            instances.put(cacheDir.getAbsolutePath() + processSuffix(), cache);
        }
        return cache;
    }

    private static String processSuffix() {
        return "_" + android.os.Process.myPid();
    }


    private CacheManager(File cacheDir, long max_size, int max_count) {
        // mkdirs() also creates missing parents; if it fails and the directory is still absent, a
        // RuntimeException aborts construction and nothing is stored in the map.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        new CacheIndex(cacheDir, max_size, max_count);

    }

    public class CacheIndex {

        private final Map<File, Long> fileTimes;
        protected File                directory;
        private final AtomicLong      totalSize;
        private final AtomicInteger   fileCount;

        private CacheIndex(File cacheDir, long sizeLimit, int countLimit) {
            this.fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
            this.directory = cacheDir;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // Returns at once, so totalSize and fileCount read 0 until the scan thread finishes.
            scanAsync();
        }

        // Scans the cache directory in the background to collect size, count and modification times
        private void scanAsync() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int size = 0;
                    int count = 0;
                    File[] cachedFiles = directory.listFiles();
                    // listFiles() returns null when the directory cannot be listed, leaving both
                    // counters at 0; only direct children are visited.
                    if (cachedFiles != null) {
                        for (File cachedFile : cachedFiles) {
                            size += fileSize(cachedFile);
                            count += 1;
                            fileTimes.put(cachedFile, cachedFile.lastModified());
                        }
                        // Both counters are set once, after the loop, so they read either 0 or the
                        // finished totals, while fileTimes fills entry by entry.
                        totalSize.set(size);
                        fileCount.set(count);
                    }
                }
            }).start();
        }

        private long fileSize(File file) {
            return file.length();
        }
    }
}
