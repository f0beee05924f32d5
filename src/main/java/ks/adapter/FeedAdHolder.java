package ks.adapter;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;

/**
 * The express feed banner of one KsBannerRequest: it forwards the ad's events to the mediation ad
 * object and, once rendered, holds the feed view.
 */
public final class FeedAdHolder {
    public final KsBannerRequest feedLoader;
    public KsFeedAd ksFeedAd;
    public final MediationAdSlotValueSet slotValueSet;
    public final Bridge mGMAd;
    public View feedView;

    public FeedAdHolder(KsBannerRequest feedLoader, KsFeedAd ksFeedAd, MediationAdSlotValueSet slotValueSet, Bridge mGMAd) {
        this.feedLoader = feedLoader;
        this.ksFeedAd = ksFeedAd;
        this.slotValueSet = slotValueSet;
        this.mGMAd = mGMAd;
        // Set in the constructor, before render() can be called, so every ad event after
        // construction reaches this holder.
        ksFeedAd.setAdInteractionListener(new FeedAdInteractionListener(this));
    }

    /** Renders the ad; FeedRenderListener2 reports the outcome to the request's loader. */
    public final void render() {
        // Each call hands the SDK a new FeedRenderListener2 bound to this holder.
        ksFeedAd.render(new FeedRenderListener2(this));
    }

    /** The render, as posted to the main thread while the request is still loading. */
    public final void runTask() {
        // Only delegates to render(); it adds no checks of its own.
        render();
    }

    /**
     * The ad's llsid (its request id), read from its media extra info as KsNativeAdAdapter.getLlsid
     * reads it; null when the ad, the map or the entry is missing.
     */
    public final String fetchResult() {
        try {
            // A null ksFeedAd or a null map throws into the catch, giving null.
            Object llsid = ksFeedAd.getMediaExtraInfo().get("llsid");
            return llsid != null ? llsid.toString() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
