// Stand-in for Pangle/GroMore (com.bytedance.sdk.openadsdk), which cannot be had here: the plain
// interstitial (full-screen video) ad this stand-in serves. Not a class of the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

/** Shown over the activity until the user taps its close view. */
final class PlainFullScreenVideoAd implements TTFullScreenVideoAd {
    private final PlainAd manager = new PlainAd();
    private FullScreenVideoAdInteractionListener listener;

    @Override
    public MediationFullScreenManager getMediationManager() {
        return manager;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        Runnable[] hide = new Runnable[1];
        hide[0] = PlainAd.showOver(activity, PlainAd.adView(activity, 0xFF1565C0, "\u5173\u95ed", v -> {
            hide[0].run();
            manager.destroy();
            if (listener != null) {
                listener.onAdClose();
            }
        }));
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
