// Stand-in for the youth banner 1.4 (not served): the click on a picture of the banner.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
