// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.NativeADEventListener (the SDK can't be had): only the
// members this tree calls.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
