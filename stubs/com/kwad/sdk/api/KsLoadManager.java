// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsLoadManager (the SDK can't be had): only the
// members this tree calls or implements. No Kuaishou ad is served here: every load answers through
// the caller's listener that there is no ad.
package com.kwad.sdk.api;

import java.util.List;

public class KsLoadManager {
    public static final int NO_AD = -1;
    public static final String NO_AD_MSG = "no ad";

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        listener.onError(NO_AD, NO_AD_MSG);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        listener.onError(NO_AD, NO_AD_MSG);
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        listener.onError(NO_AD, NO_AD_MSG);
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
