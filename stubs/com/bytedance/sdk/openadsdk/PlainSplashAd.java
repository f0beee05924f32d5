// Stand-in for Pangle/GroMore (com.bytedance.sdk.openadsdk), which cannot be had here: the plain
// splash ad this stand-in serves. Not a class of the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

/** Shows once its view is on screen; its skip view closes it. */
final class PlainSplashAd implements CSJSplashAd {
    private final PlainAd manager = new PlainAd();
    private final Context context;
    private SplashAdListener listener;
    private View view;
    private boolean shown;

    PlainSplashAd(Context context) {
        this.context = context;
    }

    @Override
    public MediationSplashManager getMediationManager() {
        return manager;
    }

    @Override
    public View getSplashView() {
        if (view == null) {
            // Only a skip tap closes it; the SDK's splash also closes when its countdown ends.
            view = PlainAd.adView(context, 0xFF2E7D32, "\u8df3\u8fc7", v -> {
                if (listener != null) {
                    listener.onSplashAdClose(this, 1);
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onSplashAdShow(PlainSplashAd.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
