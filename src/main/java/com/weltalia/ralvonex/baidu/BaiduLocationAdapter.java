package com.weltalia.ralvonex.baidu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Registered with a LocationClient; passes each reported position on to the app's listener.
 */
public class BaiduLocationAdapter implements BDLocationListener {
    private final BaiduLocationListener listener;

    public BaiduLocationAdapter(BaiduLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        listener.handleLocation(location);
    }
}
