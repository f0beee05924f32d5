/*
 * Starts one feed ad request with the ad SDK and suspends the calling coroutine until the SDK
 * answers. loadAd tags the request with a fresh UUID and builds a single-ad AdSlot sized from the
 * stored width. It then passes a FeedLoadListener that resumes the SafeContinuation with either a
 * success or an error result.
 */
package ads.feed;

import android.app.Activity;

import app.ad.loader.AdLoadAction;
import app.ad.loader.AdSdkInitializer;

import app.ads.util.AppUtil;
import ad.log.Logger;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import java.util.UUID;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FeedAdLoader implements AdLoadAction {
    /**
     * Width in pixels, used raw for the image size and converted to dp for the express view size.
     */
    public final int width;

    public FeedAdLoader(int width) {
        this.width = width;
    }

    @Override
    public final Object loadAd(Activity activity, Continuation continuation) {
        String uuid = UUID.randomUUID().toString();
        String requestId = uuid;
        Logger.info("CJAdSdk.AdLoad.Feed", "FeedAd start to load , requestId ".concat(requestId));
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot.Builder codeIdBuilder = new AdSlot.Builder().setCodeId(AdSdkInitializer.getAdConfig().feedAd.codeId);
        float density = AppUtil.density;
        // Pixels divided by density, plus 0.5, then truncated, rounds to the nearest dp: a width
        // of 1080 at density 3.0 gives 360.5, so 360. A height of 0 goes in both size calls.
        AdSlot adSlot = codeIdBuilder.setExpressViewAcceptedSize((int) (this.width / AppUtil.density + 0.5f), 0.0f).setImageAcceptedSize(this.width, 0).setAdCount(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).setVolume(1.0f).setBidNotify(true).build()).build();
        adNative.loadFeedAd(adSlot, new FeedLoadListener(requestId, safeContinuation));
        // getOrThrow returns the result if the listener has already resumed; otherwise it returns
        // the suspended marker, and the coroutine waits for the listener.
        return safeContinuation.getOrThrow();
    }
}
