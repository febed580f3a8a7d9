package com.weltalia.ralvonex.baidu;

import com.baidu.location.BDLocation;

/**
 * Receives the positions that a location client reports, through BaiduLocationAdapter.
 */
public interface BaiduLocationListener {
    void handleLocation(BDLocation location);
}
