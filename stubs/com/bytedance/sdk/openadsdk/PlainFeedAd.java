// Stand-in for Pangle/GroMore (com.bytedance.sdk.openadsdk), which cannot be had here: the plain
// (express) feed ad this stand-in serves. Not a class of the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/** render() makes its view and tells the render listener it rendered and showed. */
final class PlainFeedAd implements TTFeedAd {
    private final PlainAd manager = new PlainAd();
    private final Context context;
    private MediationExpressRenderListener renderListener;
    private View view;

    PlainFeedAd(Context context) {
        this.context = context;
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return manager;
    }

    @Override
    public View getAdView() {
        return view;
    }

    @Override
    public void destroy() {
        manager.destroy();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The plain ad has no dislike menu.
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    @Override
    public void render() {
        view = PlainAd.adView(context, 0xFFEF6C00, null, null);
        if (renderListener != null) {
            renderListener.onRenderSuccess(view, -1, -2, true);
            renderListener.onAdShow();
        }
    }
}
