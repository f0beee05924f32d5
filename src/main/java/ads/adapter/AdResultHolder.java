package ads.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.qq.e.ads.nativ.NativeExpressADView;

/** A GDT express (template) native ad, seen by the mediation as a native ad. */
public class AdResultHolder extends MediationNativeAd {
    /**
     * This field is not set by the constructor. Until it is assigned, fetchResult returns null.
     */
    public NativeExpressADView expressAdView;

    public AdResultHolder(MediationAdLoaderImpl loader, Bridge bridge) {
        super(loader, bridge);
    }

    /**
     * This is null when no view is set or the view carries no request id.
     */
    public String fetchResult() {
        return RequestIds.of(expressAdView);
    }
}
