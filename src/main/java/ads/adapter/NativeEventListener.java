package ads.adapter;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * The GDT native ad's event listener: exposure and click go to the wrapping mediation ad; mode 1
 * wraps a GdtNativeAd, every other mode a NativeAdHolder (as ks.adapter.MediationAdapter's modes 1
 * and 2 do).
 */
public final class NativeEventListener implements NativeADEventListener {
    public final Object target;
    public final int mode;

    public NativeEventListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onADExposed() {
        // Only mode 1 casts to GdtNativeAd. Every other mode casts to NativeAdHolder, so a
        // mismatch throws ClassCastException.
        if (mode == 1) {
            ((GdtNativeAd) target).notifyOnShowAd();
        } else {
            ((NativeAdHolder) target).notifyOnShowAd();
        }
    }

    @Override
    public void onADClicked() {
        if (mode == 1) {
            ((GdtNativeAd) target).notifyOnClickAd();
        } else {
            ((NativeAdHolder) target).notifyOnClickAd();
        }
    }

    /**
     * Errors and status changes are ignored, and nothing reaches the mediation ad.
     */
    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
