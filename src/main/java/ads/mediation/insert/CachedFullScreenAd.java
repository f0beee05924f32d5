/*
 * Wraps a loaded TTFullScreenVideoAd as an AdItem keyed by its request id, with a muted flag that
 * the show listener reads to pick the reporting position.
 */
package ads.mediation.insert;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import app.ad.loader.AdItem;

import kotlin.jvm.internal.Intrinsics;

public final class CachedFullScreenAd implements AdItem {
    public final TTFullScreenVideoAd ad;
    /**
     * True makes FullScreenInteractionListener report shows under AdPosition.Full, false under
     * Interstitial; FullScreenLoadListener builds it with false.
     */
    public final boolean muted;
    public final String reqId;

    public CachedFullScreenAd(TTFullScreenVideoAd ad, boolean muted, String reqId) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        this.ad = ad;
        this.muted = muted;
        this.reqId = reqId;
    }

    @Override // app.ad.loader.AdItem
    public final String getAdKey() {
        // The request UUID serves as the item key, so each load made through InsertAdLoader yields
        // a distinct key.
        return this.reqId;
    }

    @Override // app.ad.loader.AdItem
    public final void destroy() {
        // Release goes through the mediation manager; when the ad has none, destroy does nothing.
        MediationFullScreenManager mediationManager = this.ad.getMediationManager();
        if (mediationManager != null) {
            mediationManager.destroy();
        }
    }
}
