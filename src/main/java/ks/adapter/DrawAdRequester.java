/*
 * Starts a draw-ad request. It parses the slot's ADN id as a number, builds a scene with the
 * slot's size and ad count, and hands it to the SDK load manager along with a DrawAdListener. A
 * fresh DrawLoaderHolder per call carries the loader to that listener. Failures before the request
 * is sent are reported to the loader with code 80001.
 */
package ks.adapter;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsDrawLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

/**
 * 快手请求器
 */
public final class DrawAdRequester {
    public final KsDrawLoader loader;
    /**
     * Read once per loadDrawAd call; set it before calling to mark that request as bidding.
     */
    public boolean bidding;

    public DrawAdRequester(KsDrawLoader loader) {
        this.loader = loader;
    }

    /**
     * 加载快手广告
     *
     * @param context 上下文
     * @param values  广告位参数
     */
    public final void loadDrawAd(Context context, MediationAdSlotValueSet values) {
        KsDrawLoader adLoader = loader;
        long adNum;
        // Long.valueOf throws for a null or non-numeric id such as "abc", which ends the request
        // with an invalid-id failure before any SDK call.
        try {
            adNum = Long.valueOf(values.getADNId());
        } catch (Exception e) {
            adLoader.notifyAdFailed(80001, "代码位ID不合法");
            return;
        }
        KsScene.Builder builder = new KsScene.Builder(adNum);
        builder.height(values.getHeight());
        builder.width(values.getWidth());
        builder.adNum(values.getAdCount());
        KsScene scene = builder.build();

        // Copied now, so changing the field after this call does not affect this request's
        // listener.
        boolean geBidding = bidding;
        DrawLoaderHolder holder = new DrawLoaderHolder();
        holder.loader = this.loader;

        DrawAdListener drawAdListener = new DrawAdListener(holder, context, values, geBidding);

        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // With no load manager the request is never sent, and the failure is reported only if a
        // loader exists.
        if (loadManager != null) {
            loadManager.loadDrawAd(scene, drawAdListener);
        } else {
            if (adLoader != null) {
                adLoader.notifyAdFailed(80001, "loadManager is null can not load ads");
            }
        }
    }
}
