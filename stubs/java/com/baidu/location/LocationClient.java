// Stand-in for the Baidu location SDK's LocationClient (not served by any registry): the device's
// positioning is not rebuilt. start() and requestLocation() report, on the main thread and through
// the registered listeners, the fix that these Java system properties give when it is reported:
//   stub.location.latitude  (default 30.274085)     stub.location.longitude (default 120.15507)
//   stub.location.radius    (default 40, metres)    stub.location.city      (default 杭州市)
//   stub.location.cityCode  (default 179)           stub.location.address   (default 浙江省杭州市上城区解放路)
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** Asks for one more fix now; ignored unless started. */
    public void requestLocation() {
        if (started) {
            handler.removeCallbacks(report);
            handler.post(report);
        }
    }

    private BDLocation currentLocation() {
        boolean address = option.isNeedAddress();
        return new BDLocation(
                Double.parseDouble(System.getProperty("stub.location.latitude", "30.274085")),
                Double.parseDouble(System.getProperty("stub.location.longitude", "120.15507")),
                Float.parseFloat(System.getProperty("stub.location.radius", "40")),
                address ? System.getProperty("stub.location.city", "杭州市") : null,
                address ? System.getProperty("stub.location.cityCode", "179") : null,
                address ? System.getProperty("stub.location.address", "浙江省杭州市上城区解放路") : null,
                BDLocation.TYPE_FIX);
    }
}
