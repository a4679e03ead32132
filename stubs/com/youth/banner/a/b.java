// Stand-in for the youth banner 1.4 (not served): OnBannerListener under its shrunk name; a(i) is
// the click on picture i.
package com.youth.banner.a;

public interface b {
    void a(int position);
}
