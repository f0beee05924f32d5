// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.NativeUnifiedAD (the SDK can't be had): only the
// members this tree calls. A load answers through the given listener with as many plain ads as asked
// (PlainNativeAd), or, while noAd is set, with GDT's no-ad error.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    /** GDT's "no ad" error code. */
    public static final int NO_AD = 5004;
    public static final String NO_AD_MSG = "没有广告";
    /** Set by a caller that wants the next loads answered with no ad. */
    public static boolean noAd;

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

    /**
     * Answers before loadData returns; the real SDK answers after a network request.
     */
    public void loadData(int count) {
        if (noAd) {
            listener.onNoAD(new AdError(NO_AD, NO_AD_MSG));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(count, 1); i++) {
            ads.add(new PlainNativeAd());
        }
        listener.onADLoaded(ads);
    }
}
