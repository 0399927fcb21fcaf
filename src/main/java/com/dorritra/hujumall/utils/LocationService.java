package com.dorritra.hujumall.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps the location SDK's client for the map screens: set an option, register a listener,
 * start, and stop once a fix has come.
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * Takes effect for the next start; a running client keeps its option.
     */
    public void setLocationOption(LocationClientOption option) {
        if (!client.isStarted()) {
            client.setLocOption(option);
        }
    }

    /**
     * One fix per start or request, with city and address filled in.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        client.start();
    }

    public void requestLocation() {
        client.requestLocation();
    }

    public void stop() {
        client.stop();
    }
}
