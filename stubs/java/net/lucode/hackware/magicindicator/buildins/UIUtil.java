// Stand-in for MagicIndicator's UIUtil (net.lucode.hackware, not served by any registry): converts
// density-independent pixels to pixels for the screen's density, rounded to the nearest pixel.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
