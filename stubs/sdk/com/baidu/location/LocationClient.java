// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry serves.
// Instead of asking the device it reports one position taken from the Java system properties
// stub.location.lat, .lng, .province, .city and .addr (by default a point in 南京) to its registered
// listeners, on the main thread, when it is started or asked with requestLocation().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts the client; it reports the position once. Starting a started client does nothing. */
    public void start() {
        if (!started) {
            started = true;
            report();
        }
    }

    /** Stops the client and drops a report not yet delivered. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks a started client for the position again: 0 when a report follows, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        report();
        return 0;
    }

    private void report() {
        double lat = Double.parseDouble(System.getProperty("stub.location.lat", "32.0415"));
        double lng = Double.parseDouble(System.getProperty("stub.location.lng", "118.7781"));
        BDLocation location;
        if (option.isNeedAddress) {
            location = new BDLocation(lat, lng,
                    System.getProperty("stub.location.province", "江苏省"),
                    System.getProperty("stub.location.city", "南京市"),
                    System.getProperty("stub.location.addr", "江苏省南京市秦淮区新街口"));
        } else {
            location = new BDLocation(lat, lng, null, null, null);
        }
        mainHandler.post(new LocationReport(new ArrayList<BDLocationListener>(listeners), location));
    }

    private static final class LocationReport implements Runnable {
        final List<BDLocationListener> listeners;
        final BDLocation location;

        LocationReport(List<BDLocationListener> listeners, BDLocation location) {
            this.listeners = listeners;
            this.location = location;
        }

        @Override
        public void run() {
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        }
    }
}
