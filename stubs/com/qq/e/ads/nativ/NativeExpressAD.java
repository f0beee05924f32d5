// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.NativeExpressAD (the SDK can't be had): only the
// members this tree calls. A load answers through the given listener with as many plain ad views as
// asked (PlainExpressAdView), or, while NativeUnifiedAD.noAd is set, with GDT's no-ad error.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener, String token) {
        this(context, size, posId, listener);
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    /**
     * Answers before loadAD returns; the real SDK answers after a network request.
     */
    public void loadAD(int count) {
        if (NativeUnifiedAD.noAd) {
            listener.onNoAD(new AdError(NativeUnifiedAD.NO_AD, NativeUnifiedAD.NO_AD_MSG));
            return;
        }
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < Math.max(count, 1); i++) {
            views.add(new PlainExpressAdView(context, listener));
        }
        listener.onADLoaded(views);
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
