// Stand-in for the Baidu map SDK's OpenClientUtil (not served by any registry): the map app and its
// download are not available here, so asking for the latest app does nothing.
package com.baidu.mapapi.utils;

import android.content.Context;

public class OpenClientUtil {
    public static void getLatestBaiduMapApp(Context context) {
    }
}
