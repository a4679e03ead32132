// Stand-in for RxVolley's RequestConfig (com.kymjs.rxvolley, not served): the settings of one request.
package com.kymjs.rxvolley.client;

public class RequestConfig {
    /** 0 GET, 1 POST. */
    public int mMethod = 0;
    public int mTimeout = 5000;
    public boolean mShouldCache;
    public boolean mUseServerControl;
}
