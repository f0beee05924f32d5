package ad.nativeexpress;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.comm.util.AdError;

import ks.adapter.VideoReportBridge;

/** A GDT express ad request: the mediation's caller for its results and the view it loaded. */
public final class NativeExpressAdapter {
    public Caller caller;
    public NativeExpressAdHolder viewHolder;

    /** Reports a failed load or render to the caller, the error wrapped as the KS adapter's do. */
    public static void notifyFailure(NativeExpressAdapter adapter, AdError adError) {
        // With no caller, nobody receives the result, so the failure is dropped without a report.
        if (adapter.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50006, new VideoReportBridge(adError, 1));
            // The call's return value is not used, and null is passed as its third argument.
            adapter.caller.call(60001, builder.build(), null);
        }
    }
}
