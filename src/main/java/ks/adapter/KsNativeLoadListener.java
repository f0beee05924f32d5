/*
 * Receives native ads from the loader and wraps each in a KsNativeAdAdapter. Each adapter gets its
 * listeners, context, slot values and the bidding flag. The ad's text, app details, price and
 * material are copied into a value set for the mediation layer, and then video and download
 * listeners are registered on the ad. All bridges go to the loader in a single success call, and
 * load errors are forwarded unchanged.
 */
package ks.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

public final class KsNativeLoadListener implements KsLoadManager.NativeAdListener {
    public final KsNativeLoader loader;
    public final KsNativeAdLoader callback;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public KsNativeLoadListener(Context context, KsNativeAdLoader adLoader, KsNativeLoader loader,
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
    public void onNativeAdLoad(List<KsNativeAd> ksNativeAds) {
        // A null or empty list is reported as failure code 80001, and nothing else runs.
        if (ksNativeAds == null || ksNativeAds.isEmpty()) {
            this.loader.notifyAdFailed(80001, "返回广告位列表空");
            return;
        }

        MediationValueSetBuilder builder;
        ArrayList<Bridge> list = new ArrayList<>();
        KsNativeAdAdapter adapter;
        boolean isBidding = this.callback.enabled;

        for (KsNativeAd ksNativeAd : ksNativeAds) {
            // Each ad gets its own bridge from the loader. That bridge, not the adapter, is what
            // goes into the result list.
            Bridge bridgeAdapter = loader.getGMBridge();
            adapter = new KsNativeAdAdapter(loader, bridgeAdapter);
            // Listeners are built around the adapter before the ad is attached. They are hooked
            // onto the ad only after its values are published.
            adapter.interactionListener = new NativeAdInteractionListener(adapter);
            adapter.videoListener = new NativeVideoListener(adapter);
            adapter.downloadListener = new NativeDownloadListener(adapter);
            adapter.context = context;
            adapter.nativeAd = ksNativeAd;
            adapter.slotValues = slotValues;
            adapter.bidding = isBidding;

            builder = MediationValueSetBuilder.create();
            // The app name falls back to the product name, then to an empty string. The same value
            // fills both 8049 and 8056.
            String appName = "";
            builder.add(8061, adapter.nativeAd.getActionDescription());
            builder.add(8046, adapter.nativeAd.getAdDescription());
            builder.add(8048, adapter.nativeAd.getAppIconUrl());
            if (!TextUtils.isEmpty(adapter.nativeAd.getAppName())) {
                appName = adapter.nativeAd.getAppName();
            } else if (!TextUtils.isEmpty(adapter.nativeAd.getProductName())) {
                appName = adapter.nativeAd.getProductName();
            }
            builder.add(8049, appName);
            builder.add(8045, adapter.nativeAd.getAdSource());

            boolean isAppAd = adapter.nativeAd.getInteractionType() == 1;
            builder.add(8055, isAppAd);
            builder.add(8033, false);
            // The app score is widened to double before it is stored.
            builder.add(8082, (double) adapter.nativeAd.getAppScore());
            builder.add(8056, appName);
            builder.add(8057, adapter.nativeAd.getCorporationName());
            // The package size is sent twice: cast to int under 8047, and as the original value
            // under 8078.
            builder.add(8047, (int) adapter.nativeAd.getAppPackageSize());
            builder.add(8078, adapter.nativeAd.getAppPackageSize());
            builder.add(8081, adapter.nativeAd.getAppVersion());
            builder.add(8079, adapter.nativeAd.getPermissionInfoUrl());
            builder.add(8080, adapter.nativeAd.getAppPrivacyUrl());
            // This getter sits in its own try, so a throw from it drops only 8551 and the
            // remaining values still load.
            try {
                builder.add(8551, adapter.nativeAd.getIntroductionInfoUrl());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            builder.add(8059, AdTypeMapper.mapInteractionType(adapter.nativeAd.getInteractionType()));
            if (adapter.isClientBidding()) {
                // Negative eCPM values are sent as 0.0.
                builder.add(8016, Math.max(adapter.nativeAd.getECPM(), 0.0));
            }

            // The material type picks the 8060 value: 2 gives 3 with the first image, 3 gives 4
            // with all image URLs, 1 gives 5 with the cover image, and any other type gives -1.
            // For example, a type 2 ad with an empty image list adds no 8060 at all.
            if (adapter.nativeAd.getMaterialType() == 2) {
                if (adapter.nativeAd.getImageList() != null && !adapter.nativeAd.getImageList().isEmpty() &&
                        adapter.nativeAd.getImageList().get(0) != null) {
                    builder.add(8060, 3);
                    KsImage mKsImage = adapter.nativeAd.getImageList().get(0);
                    builder.add(8050, mKsImage.getImageUrl());
                    builder.add(8051, mKsImage.getHeight());
                    builder.add(8052, mKsImage.getWidth());
                }
            } else if (adapter.nativeAd.getMaterialType() == 3) {
                if (adapter.nativeAd.getImageList() != null && adapter.nativeAd.getImageList().size() > 0) {
                    builder.add(8060, 4);
                    ArrayList<String> mImagesUrl = new ArrayList<>();
                    for (KsImage ksImage : adapter.nativeAd.getImageList()) {
                        mImagesUrl.add(ksImage.getImageUrl());
                    }
                    builder.add(8053, mImagesUrl);
                }
            } else if (adapter.nativeAd.getMaterialType() == 1) {
                builder.add(8060, 5);
                KsImage mKsImage = adapter.nativeAd.getVideoCoverImage();
                // When there is no video cover, the first non-null image is used instead. If
                // neither exists, only 8060 is set.
                if (mKsImage == null && adapter.nativeAd.getImageList() != null && !adapter.nativeAd.getImageList().isEmpty() &&
                        adapter.nativeAd.getImageList().get(0) != null) {
                    mKsImage = adapter.nativeAd.getImageList().get(0);
                }
                if (mKsImage != null) {
                    builder.add(8050, mKsImage.getImageUrl());
                    builder.add(8051, mKsImage.getHeight());
                    builder.add(8052, mKsImage.getWidth());
                }
            } else {
                builder.add(8060, -1);
            }

            // Values are published before the ad's video and download listeners are set.
            adapter.notifyNativeValue(builder.build());

            adapter.nativeAd.setVideoPlayListener(adapter.videoListener);
            adapter.nativeAd.setDownloadListener(adapter.downloadListener);

            list.add(bridgeAdapter);
        }
        // Success covers the whole batch at once, one bridge per input ad.
        this.loader.notifyAdSuccess(list);
    }
}
