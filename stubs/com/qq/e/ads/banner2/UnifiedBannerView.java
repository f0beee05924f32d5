// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerView (the SDK can't be had): only the
// members this tree calls. No GDT ad is ever served, so no instance exists.
package com.qq.e.ads.banner2;

public interface UnifiedBannerView {
    boolean isValid();

    void destroy();

    void sendWinNotification(int price);
}
