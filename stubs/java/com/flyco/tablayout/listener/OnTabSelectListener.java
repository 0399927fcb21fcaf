// Stand-in for FlycoTabLayout's OnTabSelectListener (not served by any registry): told when the
// user taps a tab, with a separate call when the tapped tab is already the selected one.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
