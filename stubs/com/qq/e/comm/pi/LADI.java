// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.pi.LADI (the SDK can't be had): only the
// members this tree calls. The served ads (PlainNativeAd, PlainExpressAdView) implement it.
package com.qq.e.comm.pi;

import java.util.Map;

public interface LADI {
    Map<String, Object> getExtraInfo();

    boolean isValid();
}
