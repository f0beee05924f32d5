/*
 * Shows a cached full-screen video ad on the held activity when the mediation manager reports it
 * ready, attaching a FullScreenInteractionListener that relays show and close to the callback.
 */
package ads.mediation.insert;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.ad.loader.AdItem;
import app.ad.loader.AdLoadCallback;
import app.ad.loader.AdLoadRequester;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenRenderer implements AdLoadRequester {
    public final Activity activity;

    public FullScreenRenderer(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override // app.ad.loader.AdLoadRequester
    public final void load(AdItem adItem, AdLoadCallback adLoadCallback) {
        // Only CachedFullScreenAd items can be passed; any other AdItem throws ClassCastException
        // here.
        CachedFullScreenAd cachedFullScreenAd = (CachedFullScreenAd) adItem;
        Intrinsics.checkNotNullParameter(adLoadCallback, "renderCallback");
        TTFullScreenVideoAd tTFullScreenVideoAd = cachedFullScreenAd.ad;
        // An ad that is not ready is reported closed at once, so the caller gets an outcome
        // without a show.
        if (tTFullScreenVideoAd.getMediationManager().isReady()) {
            // The listener is attached before the show call so the show and close callbacks reach
            // it.
            tTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(tTFullScreenVideoAd, this, adLoadCallback, cachedFullScreenAd));
            tTFullScreenVideoAd.showFullScreenVideoAd(this.activity);
        } else {
            adLoadCallback.onAdClosed(cachedFullScreenAd);
        }
    }
}
