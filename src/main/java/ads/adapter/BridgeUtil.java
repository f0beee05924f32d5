package ads.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

/** Turns the mediation's bidding loss reason and view binder bridge into what the GDT ad takes. */
public final class BridgeUtil {
    private BridgeUtil() {
    }

    /**
     * The loss reason as a code for sendLossNotification: its place in the mediation's list,
     * from 1 (no GDT table of codes is at hand here).
     */
    public static int toLossCode(MediationConstant.BiddingLossReason reason) {
        // This is the ordinal plus one, so the first reason gives 1 and the third gives 3.
        // Reordering the enum changes every code sent.
        return reason.ordinal() + 1;
    }

    /**
     * The developer's view binder the bridge stands for. The stand-in mediation hands no binder
     * bridge and nothing here tells how one is read, so there is none: binding takes its no-binder
     * path.
     */
    public static MediationViewBinder toViewBinder(Bridge bridge) {
        // This returns null whatever bridge is passed.
        return null;
    }
}
