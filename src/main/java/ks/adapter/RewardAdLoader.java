/*
 * Starts a reward video load through KsAdSDK for one mediation ad slot. The slot's ADN id becomes
 * a scene, and the user id and any "ks" extra become reward callback data. A RewardBridgeListener
 * is registered with the loader's bridge and wrapped by the RewardLoadCallback before the load
 * manager is asked to load. Set muted before calling loadRewardAd, because its value is copied
 * into the listener at that moment.
 */
package ks.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.util.HashMap;
import java.util.Map;

public final class RewardAdLoader {
    public boolean muted;
    public final KsRewardLoader loader;

    public RewardAdLoader(KsRewardLoader ksRewardLoader) {
        this.loader = ksRewardLoader;
    }

    public final void loadRewardAd(MediationAdSlotValueSet mediationAdSlotValueSet) {
        long j9;
        KsRewardLoader ksRewardLoader = this.loader;
        try {
            // The ADN id must parse as a long: "12345" gives 12345, while a null or non-numeric id
            // throws and ends the load with failure code 80001 before any scene is built.
            j9 = Long.valueOf(mediationAdSlotValueSet.getADNId());
        } catch (Exception unused) {
            ksRewardLoader.notifyAdFailed(80001, "代码位不合法");
            return;
        }
        KsScene.Builder builder = new KsScene.Builder(j9);
        HashMap<String, String> hashMap = new HashMap<>();
        String userId = mediationAdSlotValueSet.getUserId();
        if (userId != null) {
            hashMap.put("thirdUserId", userId);
        }
        Map<String, Object> extraObject = mediationAdSlotValueSet.getExtraObject();
        if (extraObject != null && extraObject.get("ks") != null) {
            hashMap.put("extraData", String.valueOf(extraObject.get("ks")));
        }
        // With neither a user id nor a "ks" extra, the builder receives no callback data at all.
        if (hashMap.size() > 0) {
            builder.rewardCallbackExtraData(hashMap);
        }
        KsScene build = builder.build();
        Bridge gmBridge = ksRewardLoader.getGMBridge();
        boolean z8 = this.muted;
        RewardBridgeListener rewardBridgeListener = new RewardBridgeListener(mediationAdSlotValueSet, gmBridge);
        RewardLoadCallback rewardLoadCallback = new RewardLoadCallback(rewardBridgeListener);
        rewardBridgeListener.rewardLoader = ksRewardLoader;
        rewardBridgeListener.adSlotValueSet = mediationAdSlotValueSet;
        rewardBridgeListener.gmBridge = gmBridge;
        rewardBridgeListener.muted = z8;
        MediationValueSetBuilder valueSetBuilder = MediationValueSetBuilder.create();
        valueSetBuilder.add(8035, rewardBridgeListener);
        gmBridge.call(8128, valueSetBuilder.build(), Void.class);
        // When the load manager is null, no request is made and no failure is reported to the
        // loader.
        if (KsAdSDK.getLoadManager() != null) {
            KsAdSDK.getLoadManager().loadRewardVideoAd(build, rewardLoadCallback);
        }
    }
}
