/*
 * Starts a native ad request for a slot. The slot's express flag picks the express or the unified
 * SDK class, and the server-bidding variant is used when the loader reports server bidding. load
 * first stores the slot and a weak context reference. The listeners, created with this task, read
 * both back when results arrive, so load must run before any callback. Both paths apply only
 * positive min and max video durations and request the slot's ad count.
 */
package ads.adapter;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class NativeLoadTask {

    public MediationAdSlotValueSet adSlot;

    public final GdtNativeLoader nativeLoader;

    public WeakReference contextRef;

    public boolean isBidding;

    public static final HashMap cache = new HashMap<>();

    public final NativeLoadDelegate expressListener = new NativeLoadDelegate(this);

    public final NativeLoadListener unifiedListener = new NativeLoadListener(this);

    /**
     * Width defaults to -1 and height is always -2; only a positive express width replaces the
     * width, so 320.7 becomes ADSize(320, -2).
     */
    public static ADSize buildAdSize(MediationAdSlotValueSet adSlotValueSet) {
        int adWidth = -1;
        int adHeight = -2;
        ADSize size = new ADSize(adWidth, adHeight);
        if (adSlotValueSet.getExpressWidth() > 0) {
            adWidth = (int) adSlotValueSet.getExpressWidth();
            size = new ADSize(adWidth, adHeight);
        }
        return size;
    }

    public NativeLoadTask(GdtNativeLoader nativeLoader) {
        this.nativeLoader = nativeLoader;
    }

    public final void load(Context context, MediationAdSlotValueSet adSlotValueSet) {
        this.adSlot = adSlotValueSet;
        this.contextRef = new WeakReference(context);
        if (adSlotValueSet.isExpress()) {
            // The application context, not the passed one, goes to the SDK, while the passed
            // context is kept only weakly for the listeners.
            Context tryContext = context.getApplicationContext();

            NativeExpressAD nativeExpressAD;

            // Server bidding passes the loader's getAdm value as an extra constructor argument;
            // otherwise the plain constructor is used.
            if (this.nativeLoader.isServerBidding()) {

                nativeExpressAD = new NativeExpressAD(tryContext, buildAdSize(adSlotValueSet), this.adSlot.getADNId(), this.expressListener, this.nativeLoader.getAdm());
            } else {
                nativeExpressAD = new NativeExpressAD(tryContext, buildAdSize(adSlotValueSet), this.adSlot.getADNId(), this.expressListener);
            }
            int maxDuration = this.adSlot.getGdtMaxVideoDuration();
            int minDuration = this.adSlot.getGdtMinVideoDuration();
            // A zero or negative duration leaves the SDK's own limit in place.
            if (minDuration > 0) {
                nativeExpressAD.setMinVideoDuration(minDuration);
            }
            if (maxDuration > 0) {
                nativeExpressAD.setMaxVideoDuration(maxDuration);
            }
            VideoOption videoOption;
            // A slot option of any other type is replaced by a default-built option.
            if (this.adSlot.getGdtVideoOption() instanceof VideoOption) {
                videoOption = (VideoOption) this.adSlot.getGdtVideoOption();
            } else {
                videoOption = new VideoOption.Builder().build();
            }
            nativeExpressAD.setVideoOption(videoOption);
            nativeExpressAD.loadAD(this.adSlot.getAdCount());
        } else {
            Context tryContext = context.getApplicationContext();
            NativeUnifiedAD nativeAd;
            if (this.nativeLoader.isServerBidding()) {
                nativeAd = new NativeUnifiedAD(tryContext, this.nativeLoader.getAdnId(), this.unifiedListener, this.nativeLoader.getAdm());
            } else {
                nativeAd = new NativeUnifiedAD(tryContext, this.nativeLoader.getAdnId(), this.unifiedListener);
            }
            int maxDuration = this.adSlot.getGdtMaxVideoDuration();
            int minDuration = this.adSlot.getGdtMinVideoDuration();
            if (minDuration > 0) {
                nativeAd.setMinVideoDuration(minDuration);
            }
            if (maxDuration > 0) {
                nativeAd.setMaxVideoDuration(maxDuration);
            }
            // Unlike the express path, no video option is set on the unified request; the listener
            // instead stores the slot's option in each ad's holder.
            nativeAd.loadData(this.adSlot.getAdCount());
        }
    }
}
