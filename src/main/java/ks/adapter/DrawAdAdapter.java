package ks.adapter;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

/**
 * Adapts one KsDrawAd to the mediation bridge; DrawAdListener fills it in and DispatchRunnable
 * renders it.
 */
public final class DrawAdAdapter extends MediationNativeAd {
    /**
     * Held weakly so this adapter does not keep a context or activity alive after it is gone.
     */
    public WeakReference contextRef;
    public KsDrawAd drawAd;
    public MediationAdSlotValueSet slotValueSet;
    public boolean bidding;
    public View drawView;

    public DrawAdAdapter(MediationAdLoaderImpl loader, Bridge bridge) {
        super(loader, bridge);
    }

    /**
     * The ad's llsid (its request id), read from its media extra info as KsNativeAdAdapter.getLlsid
     * reads it; null when the ad, the map or the entry is missing.
     */
    public final String fetchResult() {
        try {
            // A null drawAd or a null extra-info map throws into the catch, so callers get null,
            // never an exception.
            Object llsid = drawAd.getMediaExtraInfo().get("llsid");
            return llsid != null ? llsid.toString() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
