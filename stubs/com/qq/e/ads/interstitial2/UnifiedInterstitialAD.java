// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.interstitial2.UnifiedInterstitialAD (the SDK can't be had): only the
// members this tree calls. No GDT ad is ever served, so no instance exists.
package com.qq.e.ads.interstitial2;

import com.qq.e.ads.LiteAbstractAD;

public interface UnifiedInterstitialAD extends LiteAbstractAD {
    void destroy();
}
