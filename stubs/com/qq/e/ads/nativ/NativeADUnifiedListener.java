// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.NativeADUnifiedListener (the SDK can't be had): only the
// members this tree calls.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> ads);

    void onNoAD(AdError error);
}
