// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerView (the SDK can't be had): only the
// members this tree calls. No GDT ad is ever served, so no instance exists.
package com.qq.e.ads.banner2;

import com.qq.e.comm.pi.LADI;

public interface UnifiedBannerView extends LADI {
    void destroy();

    void sendWinNotification(int price);
}
