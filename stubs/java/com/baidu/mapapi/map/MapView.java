// Stand-in for the Baidu map SDK's MapView (not served by any registry): the map renderer is not
// rebuilt. This is a plain FrameLayout that draws no map; it holds one BaiduMap, reports the map as
// loaded once it is attached to a window, and hands the touches it receives to the map's touch
// listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // Nothing is rendered, so there are no tiles to resume, pause, free or style.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public static void setMapCustomEnable(boolean enable) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        map.loaded();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        return true;
    }
}
