/*
 * Builds a scene from the mediation slot and requests native ads through the SDK load manager.
 * Express slots use the config-feed request and other slots use the plain native request. Results
 * go to a listener that also holds the KsNativeLoader for callbacks.
 */
package ks.adapter;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

public final class KsNativeAdLoader {
    public boolean enabled;

    public final void loadAd(Context context, MediationAdSlotValueSet adSlot, KsNativeLoader ksNativeLoader) {
        long slotId;
        try {
            // Long.valueOf throws for a null or non-numeric id; the loader then gets failure code
            // 80001 and nothing is requested.
            slotId = Long.valueOf(adSlot.getADNId());
        } catch (Exception e) {
            ksNativeLoader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        // Without a context, this scene is used as is and carries only the slot id and ad count,
        // with no width.
        KsScene scene = new KsScene.Builder(slotId).adNum(adSlot.getAdCount()).build();
        if (context != null) {
            // Slot width first, then the express width scaled by density, else the screen width
            int dm_width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            if (adSlot.getWidth() != 0) {
                dm_width = adSlot.getWidth();
            } else if (adSlot.getExpressWidth() != 0.0f) {
                // For example, an express width of 360 at density 3.0 gives 360 * 3 + 0.5 =
                // 1080.5, which truncates to 1080 pixels; adding 0.5 makes the cast round to the
                // nearest pixel.
                dm_width = (int) ((adSlot.getExpressWidth() * context.getResources().getDisplayMetrics().density) + 0.5f);
            }
            scene = new KsScene.Builder(slotId).width(dm_width).adNum(adSlot.getAdCount()).build();
        }
        if (adSlot.isExpress()) {
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            // If the SDK returns no load manager, no request is made and no callback reaches
            // ksNativeLoader.
            if (loadManager != null) {
                loadManager.loadConfigFeedAd(scene, new KsFeedLoadListener(context, this, ksNativeLoader, adSlot));
            }
        } else {
            KsLoadManager loadManager = KsAdSDK.getLoadManager();
            if (loadManager != null) {
                loadManager.loadNativeAd(scene, new KsNativeLoadListener(context, this, ksNativeLoader, adSlot));
            }
        }
    }
}
