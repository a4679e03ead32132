// Stand-in for RxVolley's ProgressListener (com.kymjs.rxvolley, not served).
package com.kymjs.rxvolley.client;

public interface ProgressListener {
    void onProgress(long transferredBytes, long totalSize);
}
