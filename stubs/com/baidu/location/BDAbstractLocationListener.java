// Stand-in for the Baidu location SDK's abstract listener (see LocationClient).
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
