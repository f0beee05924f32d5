/*
 * Converts each ad returned by a unified native request into a bridge for the mediation layer and
 * reports the whole batch in one call. For every non-null ad it builds a holder carrying the ad,
 * the slot's logo layout and video option, the context and the bidding flag. It then fills a value
 * set of ad fields under numeric keys and pushes it through that holder. Null entries are skipped,
 * while an empty list, a null list or a no-ad callback is reported as a failure.
 */
package ads.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public final class NativeLoadListener implements NativeADUnifiedListener {

    public final NativeLoadTask loadContext;

    public NativeLoadListener(NativeLoadTask loadContext) {
        this.loadContext = loadContext;
    }

    @Override
    public final void onADLoaded(List<NativeUnifiedADData> data) {
        if (data != null && data.size() > 0) {
            ArrayList<Bridge> bridges = new ArrayList<>();
            for (NativeUnifiedADData nativeUnifiedADData : data) {
                if (nativeUnifiedADData != null) {
                    // The bridge fetched here is both given to the holder and collected into the
                    // result list, so the values the holder pushes belong to the bridge the caller
                    // receives.
                    Bridge bridge = this.loadContext.nativeLoader.getGMBridge();
                    // Defaults hold when the slot is absent or its settings have another type: no
                    // logo layout, and a freshly built video option.
                    VideoOption videoOption = new VideoOption.Builder().build();
                    FrameLayout.LayoutParams gdtNativeLogoParams = null;
                    if (this.loadContext.adSlot != null) {
                        Object obj = this.loadContext.adSlot.getGdtNativeLogoParams();
                        if (obj instanceof FrameLayout.LayoutParams) {
                            gdtNativeLogoParams = (FrameLayout.LayoutParams) obj;
                        }
                        if (this.loadContext.adSlot.getGdtVideoOption() instanceof VideoOption) {
                            videoOption = (VideoOption) this.loadContext.adSlot.getGdtVideoOption();
                        }
                    }
                    Context context = null;
                    // The context is held only weakly, so it can be null here once collected, and
                    // the holder then gets a null context.
                    if (this.loadContext.contextRef != null) {
                        context = (Context) this.loadContext.contextRef.get();
                    }
                    NativeAdHolder nativeAdHolder = new NativeAdHolder(this.loadContext.nativeLoader, bridge);
                    nativeAdHolder.released = false;
                    nativeAdHolder.mediaListener = new NativeAdEventListener(nativeAdHolder);
                    nativeAdHolder.gdtAd = nativeUnifiedADData;
                    nativeAdHolder.layoutParams = gdtNativeLogoParams;
                    nativeAdHolder.videoOption = videoOption;
                    nativeAdHolder.context = context;
                    nativeAdHolder.onMainThread = this.loadContext.isBidding;
                    MediationValueSetBuilder ofBuilder = MediationValueSetBuilder.create();
                    NativeUnifiedADAppMiitInfo appMiitInfo = nativeUnifiedADData.getAppMiitInfo();
                    if (appMiitInfo != null) {
                        ofBuilder.add(8056, appMiitInfo.getAppName());
                        ofBuilder.add(8057, appMiitInfo.getAuthorName());
                        // Package size is stored twice, under one key as returned and under
                        // another cast to int.
                        ofBuilder.add(8078, appMiitInfo.getPackageSizeBytes());
                        ofBuilder.add(8047, (int) appMiitInfo.getPackageSizeBytes());
                        ofBuilder.add(8079, appMiitInfo.getPermissionsUrl());
                        ofBuilder.add(8080, appMiitInfo.getPrivacyAgreement());
                        ofBuilder.add(8081, appMiitInfo.getVersionName());
                        // The description URL is read inside its own try, so a failure from this
                        // one getter cannot stop the remaining fields or the load.
                        try {
                            ofBuilder.add(8551, appMiitInfo.getDescriptionUrl());
                        } catch (Throwable ignored) {
                        }
                    }
                    ofBuilder.add(8045, nativeUnifiedADData.getTitle());
                    ofBuilder.add(8046, nativeUnifiedADData.getDesc());
                    ofBuilder.add(8061, nativeUnifiedADData.getCTAText());
                    ofBuilder.add(8048, nativeUnifiedADData.getIconUrl());
                    ofBuilder.add(8050, nativeUnifiedADData.getImgUrl());
                    ofBuilder.add(8052, nativeUnifiedADData.getPictureWidth());
                    ofBuilder.add(8051, nativeUnifiedADData.getPictureHeight());
                    ofBuilder.add(8053, nativeUnifiedADData.getImgList());
                    ofBuilder.add(8082, (double) nativeUnifiedADData.getAppScore());
                    ofBuilder.add(8049, nativeUnifiedADData.getTitle());
                    ofBuilder.add(8055, nativeUnifiedADData.isAppAd());

                    // At most one price field is added. When the holder is client bidding, the
                    // eCPM is added, floored at 0 so that -5 becomes 0.0. Otherwise the eCPM level
                    // is added when the loader runs multi-bidding, and nothing is added in any
                    // other case.
                    if (nativeAdHolder.isClientBidding()) {
                        ofBuilder.add(8016, Math.max(nativeUnifiedADData.getECPM(), 0.0));
                    } else if (this.loadContext.nativeLoader.isMultiBidding()) {
                        ofBuilder.add(8058, nativeUnifiedADData.getECPMLevel());
                    }

                    // Pattern type maps to a value under one key: 2 gives 5, 1 or 4 give 3, 3
                    // gives 4, and any other type adds nothing under that key.
                    if (nativeUnifiedADData.getAdPatternType() == 2) {
                        ofBuilder.add(8060, 5);
                    } else if (nativeUnifiedADData.getAdPatternType() == 4
                            || nativeUnifiedADData.getAdPatternType() == 1) {
                        ofBuilder.add(8060, 3);
                    } else if (nativeUnifiedADData.getAdPatternType() == 3) {
                        ofBuilder.add(8060, 4);
                    }

                    if (nativeUnifiedADData.isAppAd()) {
                        ofBuilder.add(8059, 4);
                    } else {
                        ofBuilder.add(8059, 3);
                    }
                    ofBuilder.add(8033, false);
                    // Values are pushed before the bridge is collected, so each bridge in the list
                    // already carries its ad fields when success is reported.
                    nativeAdHolder.notifyNativeValue(ofBuilder.build());
                    bridges.add(bridge);
                }
            }
            // If every entry was null, success is still reported, with an empty list.
            this.loadContext.nativeLoader.notifyAdSuccess(bridges);
        } else {
            this.loadContext.nativeLoader.notifyAdFailed(80001, "\u8bf7\u6c42\u6210\u529f\uff0c\u4f46\u65e0\u5e7f\u544a\u53ef\u7528");
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        NativeLoadTask nativeLoadTask = this.loadContext;
        // The SDK's code and message are forwarded when present; a null error falls back to code
        // 80001.
        if (adError != null) {
            nativeLoadTask.nativeLoader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
        } else {
            nativeLoadTask.nativeLoader.notifyAdFailed(80001, "\u8bf7\u6c42\u5931\u8d25");
        }
    }
}
