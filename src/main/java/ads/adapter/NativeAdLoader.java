/*
 * Starts native ad loads and serializes recycling of Recyclable items. loadAd builds a
 * NativeUnifiedAD with a NativeAdLoadListener, applies the slot's video duration bounds and
 * requests the slot's ad count. releaseAd holds the object lock and either recycles inline or
 * sends message 1 to the handler.
 */
package ads.adapter;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import r1.Recyclable;

public final class NativeAdLoader {
    public boolean loaded;
    public Object handler;


    public final void loadAd(final Context context, MediationAdSlotValueSet mediationAdSlotValueSet) {
        NativeUnifiedAD nativeUnifiedAD = new NativeUnifiedAD(context, mediationAdSlotValueSet.getADNId(), new NativeAdLoadListener(context, this, mediationAdSlotValueSet));
        int gdtMaxVideoDuration = mediationAdSlotValueSet.getGdtMaxVideoDuration();
        int gdtMinVideoDuration = mediationAdSlotValueSet.getGdtMinVideoDuration();
        // A bound of 0 or less is left unset, and each bound is applied on its own.
        if (gdtMinVideoDuration > 0) {
            nativeUnifiedAD.setMinVideoDuration(gdtMinVideoDuration);
        }
        if (gdtMaxVideoDuration > 0) {
            nativeUnifiedAD.setMaxVideoDuration(gdtMaxVideoDuration);
        }
        nativeUnifiedAD.loadData(mediationAdSlotValueSet.getAdCount());
    }

    // Recycles directly unless a recycle is already running or posting is forced; then hands it to the handler.
    public final synchronized void releaseAd(Recyclable recyclable, boolean z) {
        // Because synchronized is reentrant, loaded is seen as true only when recycle() calls back
        // into releaseAd on the same thread, so the nested call posts instead of recursing;
        // handler must be a Handler or the cast throws.
        if (this.loaded || z) {
            ((Handler) this.handler).obtainMessage(1, recyclable).sendToTarget();
        } else {
            this.loaded = true;
            recyclable.recycle();
            this.loaded = false;
        }
    }
}
