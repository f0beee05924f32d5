/*
 * Receives the result of a draw-ad load and turns each returned ad into a DrawAdAdapter, reported
 * to the mediation loader held in the shared DrawLoaderHolder. For each non-null ad it takes a
 * fresh bridge from the loader and fills the adapter with the context, ad, slot values and bidding
 * flag. It then pushes the adapter's native values, attaches an interaction listener and collects
 * the bridge. The collected bridges go to notifyAdSuccess in one call. An empty result, or one
 * with no usable ad, becomes notifyAdFailed with code 80001.
 */
package ks.adapter;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手 Draw 广告加载监听器
 */
public final class DrawAdListener implements KsLoadManager.DrawAdListener {
    public final DrawLoaderHolder holder;
    public final Context context;
    public final MediationAdSlotValueSet slotValueSet;
    public final boolean bidding;

    public DrawAdListener(DrawLoaderHolder holder, Context context,
                          MediationAdSlotValueSet slotValueSet,
                          boolean bidding) {
        this.holder = holder;
        this.context = context;
        this.slotValueSet = slotValueSet;
        this.bidding = bidding;
    }

    @Override
    public final void onDrawAdLoad(List<KsDrawAd> ksAdVideos) {
        MediationAdLoaderImpl adLoader;

        // A null list and an empty list are treated alike, and the failure is dropped silently if
        // the holder has no loader.
        if (ksAdVideos == null || ksAdVideos.size() == 0) {
            adLoader = this.holder.loader;
            if (adLoader == null) {
                return;
            }
            adLoader.notifyAdFailed(80001, "请求成功，但无广告可用");
            return;
        }

        // Collects bridges rather than adapters; each bridge is the one passed into its adapter's
        // constructor.
        ArrayList<Bridge> ads = new ArrayList();

        for (KsDrawAd ksDrawAd : ksAdVideos) {
            // Null entries are skipped, so [null, ad] yields one bridge, and [null] falls through
            // to the failure at the end.
            if (ksDrawAd != null) {
                Bridge gmBridge = this.holder.loader.getGMBridge();
                DrawAdAdapter drawAdAdapter = new DrawAdAdapter(this.holder.loader, gmBridge);
                // Held weakly so the adapter does not keep the context alive; DispatchRunnable
                // code 0 gives up rendering once it is gone.
                drawAdAdapter.contextRef = new WeakReference(this.context);
                drawAdAdapter.drawAd = ksDrawAd;
                drawAdAdapter.slotValueSet = this.slotValueSet;
                drawAdAdapter.bidding = this.bidding;
                MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                // 8055 is true only for interaction type 1, and 8059 carries the same type mapped
                // through AdTypeMapper.
                builder.add(8055, drawAdAdapter.drawAd.getInteractionType() == 1);
                builder.add(8059, AdTypeMapper.mapInteractionType(drawAdAdapter.drawAd.getInteractionType()));
                if (drawAdAdapter.isClientBidding()) {
                    // ECPM is clamped at zero, so a reported -3.0 is sent as 0.0. The key is set
                    // only when the adapter reports client bidding.
                    builder.add(8016, Math.max(drawAdAdapter.drawAd.getECPM(), 0.0d));
                }
                builder.add(8033, true);
                drawAdAdapter.notifyNativeValue(builder.build());
                // The listener gets the adapter, so ad events reach the adapter that owns this ad.
                drawAdAdapter.drawAd.setAdInteractionListener(new DrawAdInteractionListener(drawAdAdapter));
                ads.add(gmBridge);
            }
        }
        if (ads.size() > 0) {
            this.holder.loader.notifyAdSuccess(ads);
            return;
        }
        adLoader = this.holder.loader;
        adLoader.notifyAdFailed(80001, "请求成功，但无广告可用");
    }

    @Override
    public final void onError(int code, String msg) {
        // SDK errors keep their own code and message; nothing is reported when the holder has no
        // loader.
        MediationAdLoaderImpl adLoader = this.holder.loader;
        if (adLoader != null) {
            adLoader.notifyAdFailed(code, msg);
        }
    }
}
