/*
 * Validates a banner request, keeps the slot values, a weak context reference and the loader's
 * bridge, and parses the loader's ad id as a position id. It then starts one of two Kuaishou SDK
 * loads, chosen by origin type, passing this request to the listener. Each rejected case reports
 * code 80001 to the loader.
 */
package ks.adapter;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.lang.ref.WeakReference;

/**
 * 快手Banner
 */

public final class KsBannerRequest {
    public final KsBannerLoader loader;
    public boolean loading;
    public Bridge bridge;
    public MediationAdSlotValueSet slotValueSet;
    /**
     * Held weakly so this request does not keep the caller's context from being collected.
     */
    public WeakReference contextRef;

    public KsBannerRequest(KsBannerLoader loader) {
        this.loader = loader;
    }

    public final void loadAd(Context context, MediationAdSlotValueSet adSlotValueSet) {
        if (null == context || null == adSlotValueSet) {
            loader.notifyAdFailed(80001, "context is null or adSlotValueSet is null");
            return;
        }
        this.slotValueSet = adSlotValueSet;
        this.contextRef = new WeakReference(context);
        bridge = loader.getGMBridge();
        long posId;
        try {
            // A non-numeric id throws here and is reported as a failure before any load starts.
            posId = Long.valueOf(loader.getAdnId());
        } catch (Exception e) {
            loader.notifyAdFailed(80001, "广告位id错误");
            return;
        }
        // Each load asks the SDK for a single ad.
        KsScene scene = new KsScene.Builder(posId)
                .adNum(1)
                .build();
        // Only sub type 4 is handled; any other value fails at once.
        if (adSlotValueSet.getAdSubType() == 4) {
            // origin type 1: express feed banner, 2: native banner
            switch (adSlotValueSet.getOriginType()) {
                case 1:
                    float expectExpressWidth = adSlotValueSet.getExpressWidth();
                    // A width of zero or less leaves the scene width unset.
                    if (expectExpressWidth > 0) {
                        float density = context.getResources().getDisplayMetrics().density;
                        // Converts dp to pixels, rounding to nearest: 300 dp at density 2.625 is
                        // 787.5, plus 0.5 truncates to 788.
                        int width = (int) (expectExpressWidth * density + 0.5f);
                        scene.setWidth(width);
                    }
                    KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new FeedAdLoadListener(this));
                    break;
                case 2:
                    KsAdSDK.getLoadManager().loadNativeAd(scene, new NativeAdLoadListener(this));
                    break;
                default:
                    loader.notifyAdFailed(80001, "广告类型错误");
                    break;
            }
        } else {
            loader.notifyAdFailed(80001, "ks不支持banner");
        }
    }
}
