// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.pi.IBidding (the SDK can't be had): only the
// members this tree calls. No GDT ad is ever served, so no instance exists.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);

    void setBidECPM(int price);
}
