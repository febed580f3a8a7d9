// Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location), which no registry serves:
// the callback that a LocationClient calls with each position it reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
