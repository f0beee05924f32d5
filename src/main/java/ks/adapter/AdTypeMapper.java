package ks.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Map;

/**
 * The Kuaishou adapter's value mappings between the SDK's ads and the mediation bridge.
 */
public final class AdTypeMapper {
    /**
     * Holds static mappings only and is never instantiated.
     */
    private AdTypeMapper() {
    }

    /**
     * The bridge's interaction type (8059) for a Kuaishou one: 1 (an app download, as the loaders
     * read it for 8055) gives 4, anything else 3, as the GDT adapter sends app ads and the rest.
     */
    public static int mapInteractionType(int interactionType) {
        // For example, 1 maps to 4, while 0, 2 or any other value maps to 3.
        return interactionType == 1 ? 4 : 3;
    }

    /**
     * The view binder a mediation bridge carries. The bridge's keys for it are the mediation
     * runtime's and no caller here names them; there is no such runtime here, so no binder comes.
     */
    public static MediationViewBinder toViewBinder(Bridge bridge) {
        return null;
    }

    /**
     * Whether the ad takes the bid result (8142, 8144). No caller here tells which Kuaishou ads do;
     * none is served here, so none does, and the map readers below answer neutrally.
     */
    public static boolean isBidWinSupported(KsNativeAd ad) {
        return false;
    }

    public static boolean isBidLoseSupported(KsNativeAd ad) {
        return false;
    }

    /**
     * Each of these readers ignores the map and answers 0, or null for the name, whatever keys it
     * holds.
     */
    public static long getBidEcpm(Map<String, Object> map) {
        return 0L;
    }

    public static long getLoseBidEcpm(Map<String, Object> map) {
        return 0L;
    }

    public static int getLoseReason(Map<String, Object> map) {
        return 0;
    }

    public static int getAdnEcpm(Map<String, Object> map) {
        return 0;
    }

    public static int getAdnType(Map<String, Object> map) {
        return 0;
    }

    public static String getAdnName(Map<String, Object> map) {
        return null;
    }
}
