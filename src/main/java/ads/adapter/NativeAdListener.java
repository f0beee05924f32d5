/*
 * Receives event and media callbacks for the container's native ad and relays them. Exposure and
 * click go to the container's mGMAd caller, video lifecycle events are logged against the
 * container's ad, and the remaining callbacks are ignored.
 */
package ads.adapter;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdListener implements NativeADEventListener, NativeADMediaListener {
    public final DragContainer holder;

    public NativeAdListener(DragContainer container) {
        this.holder = container;
    }

    @Override
    public final void onADExposed() {
        // The field is read into a local once, so the null check and the call use the same
        // reference; when it is null, the exposure is dropped.
        Caller mGMAd = holder.mGMAd;
        if (mGMAd != null) {
            // Code 1008 is sent with no argument and a Void result type; the click handler sends
            // 1009 the same way.
            mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public final void onADClicked() {
        Caller mGMAd = holder.mGMAd;
        if (mGMAd != null) {
            mGMAd.call(1009, null, Void.class);
        }
    }

    @Override
    public final void onVideoLoading() {
        MediationApiLog.i(holder.ad, "onVideoLoading: ");
    }

    @Override
    public final void onVideoReady() {
        MediationApiLog.i(holder.ad, "onVideoReady");
    }

    @Override
    public final void onVideoClicked() {
        MediationApiLog.i(holder.ad, "onVideoClicked");
    }

    @Override
    public final void onVideoStart() {
        MediationApiLog.i(holder.ad, "onVideoStart");
    }

    @Override
    public final void onVideoStop() {
        MediationApiLog.i(holder.ad, "onVideoStop");
    }

    /**
     * Pause, resume, completion and video errors are accepted but produce no log and no forwarded
     * call.
     */
    @Override
    public final void onVideoPause() {
    }

    @Override
    public final void onVideoResume() {
    }

    @Override
    public final void onVideoCompleted() {
    }

    @Override
    public final void onVideoError(AdError error) {
    }

    @Override
    public final void onVideoInit() {
        MediationApiLog.i(holder.ad, "onVideoInit: ");
    }

    @Override
    public final void onVideoLoaded(int i) {
        MediationApiLog.i(holder.ad, "onVideoLoaded: ");
    }

    @Override
    public final void onADStatusChanged() {

    }

    @Override
    public final void onADError(AdError adError) {

    }
}
