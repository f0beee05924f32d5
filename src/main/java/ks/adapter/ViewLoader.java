package ks.adapter;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.kwad.sdk.api.KsFeedAd;

import java.lang.ref.WeakReference;

/**
 * Adapts one express KsFeedAd to the mediation bridge; KsFeedLoadListener fills it in and
 * FeedRenderListener takes its render result.
 */
public final class ViewLoader extends MediationNativeAd {
    /**
     * Held weakly so this adapter does not keep the context alive.
     */
    public WeakReference contextRef;
    public KsFeedAd feedAd;
    public boolean bidding;
    public View feedView;

    public ViewLoader(MediationAdLoaderImpl loader, Bridge bridge) {
        super(loader, bridge);
    }

    /** Renders the feed ad (posted to the main thread); FeedRenderListener reports the outcome. */
    public final void runTask() {
        // With no feed ad, nothing is rendered and FeedRenderListener is never called from here.
        if (feedAd != null) {
            feedAd.render(new FeedRenderListener(this));
        }
    }

    /**
     * The ad's llsid (its request id), read from its media extra info as KsNativeAdAdapter.getLlsid
     * reads it; null when the ad, the map or the entry is missing.
     */
    public final String fetchResult() {
        try {
            // A null feedAd or a null map throws into the catch, giving null.
            Object llsid = feedAd.getMediaExtraInfo().get("llsid");
            return llsid != null ? llsid.toString() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
