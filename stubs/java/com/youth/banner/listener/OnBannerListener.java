// Stand-in for Banner's OnBannerListener (com.youth.banner, not served by any registry): told the
// position of the banner page the user tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
