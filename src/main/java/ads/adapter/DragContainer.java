/*
 * Bundles a loaded native ad with its load context, slot values and mediation ad, plus a price the
 * caller sets later; fetchResult reads the ad's request id through RequestIds.
 */
package ads.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One loaded GDT native ad, with its load context, slot values and mediation ad bridge. */
public class DragContainer {
    public final AdLoadContext ad;
    public NativeUnifiedADData nativeAd;
    public final ValueSet valueSet;
    public final Caller mGMAd;
    /**
     * It stays 0.0 until a caller assigns it, because nothing in this class sets it.
     */
    public double cpm;

    public DragContainer(AdLoadContext ad, NativeUnifiedADData nativeAd, ValueSet valueSet, Bridge mGMAd) {
        this.ad = ad;
        this.nativeAd = nativeAd;
        this.valueSet = valueSet;
        this.mGMAd = mGMAd;
    }

    public double getCpm() {
        return cpm;
    }

    /**
     * The result is null when nativeAd is null, when its extra info has no request_id, or when
     * reading that info throws.
     */
    public String fetchResult() {
        return RequestIds.of(nativeAd);
    }
}
