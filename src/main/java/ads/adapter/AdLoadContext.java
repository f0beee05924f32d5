package ads.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;

/** One load's loader, slot values and mediation bridge, which its listener hands on. */
public class AdLoadContext {
    /**
     * All three fields are final and set once, so the listener always hands on this load's own
     * values.
     */
    public final MediationAdLoaderImpl loader;
    public final ValueSet valueSet;
    public final Bridge gmBridge;

    public AdLoadContext(MediationAdLoaderImpl loader, ValueSet valueSet, Bridge gmBridge) {
        this.loader = loader;
        this.valueSet = valueSet;
        this.gmBridge = gmBridge;
    }
}
