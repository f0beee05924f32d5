// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.pi.IBidding (the SDK can't be had): only the
// members this tree calls. PlainNativeAd, the served native ad, implements it.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);

    void setBidECPM(int price);
}
