// Stand-in for Pangle/GroMore (com.bytedance.sdk.openadsdk), which cannot be had here: only the
// members this app calls, written from its callers. Each load serves a plain ad (PlainAd), or
// "no ad" when a test asked for that.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.Collections;
import java.util.List;

/**
 * Every load answers through the given listener with a plain ad (load, then cached or rendered), or
 * that there is no ad while {@link #setNoAd} is on.
 */
public final class TTAdNative {
    public static final int NO_AD = 20001;
    public static final String NO_AD_MSG = "no ad";

    private static volatile boolean noAd;

    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    /** Whether every load answers "no ad" (off: each load serves a plain ad). */
    public static void setNoAd(boolean on) {
        noAd = on;
    }

    /**
     * Both callbacks run before this method returns, and the slot and timeout are ignored. Pangle
     * instead answers later, once its network request ends.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        if (noAd) {
            listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG));
            return;
        }
        CSJSplashAd ad = new PlainSplashAd(context);
        listener.onSplashLoadSuccess(ad);
        listener.onSplashRenderSuccess(ad);
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        if (noAd) {
            listener.onError(NO_AD, NO_AD_MSG);
            return;
        }
        listener.onFeedAdLoad(Collections.singletonList(new PlainFeedAd(context)));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (noAd) {
            listener.onError(NO_AD, NO_AD_MSG);
            return;
        }
        TTFullScreenVideoAd ad = new PlainFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (noAd) {
            listener.onError(NO_AD, NO_AD_MSG);
            return;
        }
        TTRewardVideoAd ad = new PlainRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
