// Stand-in for the Baidu map SDK's BaiduMapRoutePlan (not served by any registry): route planning
// is handed off to the map app, and that app is not on this device. Opening a route therefore
// always fails the way it does when the app is missing, which the callers catch.
package com.baidu.mapapi.utils.route;

import android.content.ActivityNotFoundException;
import android.content.Context;

public class BaiduMapRoutePlan {
    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        throw new ActivityNotFoundException("the map app is not installed");
    }
}
