// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.NativeExpressADView (the SDK can't be had): only the
// members this tree calls. PlainExpressAdView is the one served.
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.LADI;

public interface NativeExpressADView extends LADI {
    void render();

    void destroy();

    void sendWinNotification(int price);
}
