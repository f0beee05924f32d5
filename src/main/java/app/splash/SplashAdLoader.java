/*
 * Suspending loader that issues one Pangle splash request per call. loadAd makes a random request
 * id and builds a TTAdNative for the activity. It then posts a SplashAdRequestTask to the
 * container, and that task's SplashLoadCallback later resumes the caller.
 */
package app.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.UUID;

import ad.log.Logger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.ad.loader.AdLoadAction;

/**
 * Loads a splash ad using Pangle SDK.
 */
public final class SplashAdLoader implements AdLoadAction {
    /**
     * Passed on to reports and to the wrapper, where it selects the Splash or ReSplash position.
     */
    public final boolean isFirstShow;
    public final ViewGroup container;

    public SplashAdLoader(FrameLayout container, boolean isFirstShow) {
        this.isFirstShow = isFirstShow;
        this.container = container;
    }

    @Override
    public final Object loadAd(Activity activity, Continuation completion) {
        // SafeContinuation allows a single resume. getOrThrow returns the result if it has already
        // arrived; otherwise it returns the suspension marker and the caller suspends.
        SafeContinuation continuation = new SafeContinuation(IntrinsicsKt.intercepted(completion));
        String requestId = UUID.randomUUID().toString();
        Logger.info("CJAdSdk.AdLoad.Splash", "SplashAd start to load requestId ".concat(requestId));
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        SplashAdRequestTask task = new SplashAdRequestTask(this, activity, ttAdNative, requestId, continuation);
        // The task runs later on the container's UI thread, after messages already queued there.
        container.post(task);
        return continuation.getOrThrow();
    }
}
