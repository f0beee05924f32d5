/*
 * Receives feed ads from the loader and turns each one into a ViewLoader bridge. For each ad it
 * attaches the weak context and the bidding flag, publishes a value set to the mediation layer,
 * and hooks an interaction listener. When slot values exist, it also sets the ad's sound. The
 * whole bridge list then goes to the loader in one success call, and load errors go straight to
 * the loader's failure callback.
 */
package ks.adapter;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class KsFeedLoadListener implements KsLoadManager.FeedAdListener {

    public final KsNativeLoader loader;
    public final KsNativeAdLoader callback;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public KsFeedLoadListener(Context context, KsNativeAdLoader adLoader, KsNativeLoader loader,
                              MediationAdSlotValueSet slotValues) {
        this.callback = adLoader;
        this.loader = loader;
        this.context = context;
        this.slotValues = slotValues;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        loader.notifyAdFailed(errorCode, errorMsg);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> ksFeedAds) {
        // A null or empty list counts as a failure with code 80001, so success is never reported
        // with zero ads.
        if (ksFeedAds == null || ksFeedAds.isEmpty()) {
            this.loader.notifyAdFailed(80001, "返回广告位列表空");
            return;
        }

        ViewLoader adapter;
        boolean isBidding = this.callback.enabled;
        MediationValueSetBuilder builder;
        ArrayList<Bridge> list = new ArrayList<>();

        for (KsFeedAd ksFeedAd : ksFeedAds) {
            // Null entries are skipped, so the bridge list can be shorter than the input list.
            if (ksFeedAd != null) {
                Bridge bridgeAdapter = loader.getGMBridge();
                adapter = new ViewLoader(loader, bridgeAdapter);
                adapter.contextRef = new WeakReference<>(context);
                adapter.feedAd = ksFeedAd;
                adapter.bidding = isBidding;
                builder = MediationValueSetBuilder.create();

                // The eCPM is clamped at zero, so a negative reported price is sent as 0.0.
                if (adapter.isClientBidding()) {
                    builder.add(8016, Math.max(ksFeedAd.getECPM(), 0.0));
                }

                builder.add(8059, AdTypeMapper.mapInteractionType(ksFeedAd.getInteractionType()));
                builder.add(8033, true);
                adapter.notifyNativeValue(builder.build());
                ksFeedAd.setAdInteractionListener(new FeedInteractionListener(adapter));

                MediationAdSlotValueSet slotValues = this.slotValues;
                if (slotValues != null) {
                    KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
                    boolean isMuted = slotValues.isMuted();
                    // Sound is the inverse of the slot's mute flag. With no slot values, the ad
                    // keeps its own play config.
                    videoPlayConfig.setVideoSoundEnable(!isMuted);
                    ksFeedAd.setVideoPlayConfig(videoPlayConfig);
                }

                list.add(bridgeAdapter);
            }
        }
        // Success is reported once for the whole batch, after every non-null ad is wired.
        this.loader.notifyAdSuccess(list);
    }
}
