// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.NativeUnifiedAD (the SDK can't be had): only the
// members this tree calls. Every load answers through the given listener that there is no ad.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    public static final int NO_AD = 80001;
    public static final String NO_AD_MSG = "no ad";

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(int count) {
        listener.onNoAD(new AdError(NO_AD, NO_AD_MSG));
    }
}
