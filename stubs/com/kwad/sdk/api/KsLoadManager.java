// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsLoadManager (the SDK can't be had): only the
// members this tree calls or implements. A load answers through the caller's listener with as many
// plain ads as the scene asks (PlainNativeAd, PlainFeedAd, PlainDrawAd), or, while noAd is set, with
// Kuaishou's no-ad error. A reward video load always answers no ad: its listener takes no loaded ad.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    /** Kuaishou's "no ad" error code. */
    public static final int NO_AD = 40003;
    public static final String NO_AD_MSG = "广告数据为空";
    /** Set by a caller that wants the next loads answered with no ad. */
    public static boolean noAd;

    /**
     * Every listener call here comes before the load returns, unlike the real SDK, which answers
     * after a network request.
     */
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (noAd) {
            listener.onError(NO_AD, NO_AD_MSG);
            return;
        }
        List<KsDrawAd> ads = new ArrayList<>();
        for (int i = 0; i < scene.count(); i++) {
            ads.add(new PlainDrawAd());
        }
        listener.onDrawAdLoad(ads);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (noAd) {
            listener.onError(NO_AD, NO_AD_MSG);
            return;
        }
        List<KsFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < scene.count(); i++) {
            ads.add(new PlainFeedAd());
        }
        listener.onFeedAdLoad(ads);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (noAd) {
            listener.onError(NO_AD, NO_AD_MSG);
            return;
        }
        List<KsNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < scene.count(); i++) {
            ads.add(new PlainNativeAd());
        }
        listener.onNativeAdLoad(ads);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        listener.onError(NO_AD, NO_AD_MSG);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
    }
}
