/*
 * Packs one of several deferred actions into a Runnable, picked by an integer type code, so one
 * class can be handed to a handler or executor for any of them. The constructor only stores the
 * target and code. run casts the target to the class tied to that code, so a mismatched pair
 * throws ClassCastException when it runs. Codes 0 to 7 and 14 have actions; any other code makes
 * run return without doing anything.
 */
package ks.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;


import ads.adapter.BiddingAdLoader;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int type;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DrawAdAdapter drawAdAdapter = (DrawAdAdapter) target;
                // Rendering needs both the loaded ad and a live Context. The context is held
                // weakly, so once it has been collected the adapter gets no render callback at
                // all.
                if (drawAdAdapter.drawAd == null) {
                    return;
                }
                Context context = ((Context) drawAdAdapter.contextRef.get());
                if (context == null) {
                    return;
                }
                drawAdAdapter.drawView = drawAdAdapter.drawAd.getDrawView(context);
                // Render success reports the slot's configured width and height as the rendered
                // size.
                drawAdAdapter.notifyRenderSuccess(drawAdAdapter.slotValueSet.getWidth(), drawAdAdapter.slotValueSet.getHeight());
                return;
            case 1:
                ((ViewLoader) target).runTask();
                return;
            case 2:
                ((FeedAdHolder) target).runTask();
                return;
            case 3:
                NativeAdHolder nativeAdHolder = (NativeAdHolder) target;
                KsNativeAd ksNativeAd = nativeAdHolder.nativeAd;
                // Cases 3 to 6 share one pattern: detach the ad's listener, then drop the
                // reference. A second run finds null and does nothing.
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null);
                    nativeAdHolder.nativeAd = null;
                    return;
                }
                return;
            case 4:
                FullScreenVideoLoader fullScreenVideoLoader = (FullScreenVideoLoader) target;
                fullScreenVideoLoader.getClass();
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = fullScreenVideoLoader.fullScreenVideoAd;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullScreenVideoLoader.fullScreenVideoAd = null;
                    return;
                }
                return;
            case 5:
                InterstitialLoader interstitialLoader = (InterstitialLoader) target;
                KsInterstitialAd ksInterstitialAd = interstitialLoader.interstitialAd;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialLoader.interstitialAd = null;
                    return;
                }
                return;
            case 6:
                RewardBridgeListener rewardBridgeListener = (RewardBridgeListener) target;
                KsRewardVideoAd ksRewardVideoAd = rewardBridgeListener.rewardVideoAd;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardBridgeListener.rewardVideoAd = null;
                    return;
                }
                return;
            case 7:
                BiddingAdLoader biddingLoader = (BiddingAdLoader) target;
                // The win notice uses the loader's CPM narrowed to int by a cast.
                biddingLoader.ad.sendWinNotification((int) biddingLoader.getCpm());
                return;
            case 14:
                ((android.view.View) target).invalidate();
                return;
        }
    }
}
