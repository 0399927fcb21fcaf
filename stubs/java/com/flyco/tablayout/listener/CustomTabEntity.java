// Stand-in for FlycoTabLayout's CustomTabEntity (not served by any registry): the title and the
// two icons of one tab, as CommonTabLayout reads them. An icon of 0 means no icon.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
