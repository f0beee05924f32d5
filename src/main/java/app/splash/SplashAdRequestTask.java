/*
 * Runnable posted by SplashAdLoader that sizes and submits one splash request. It measures the
 * loader's container and falls back to display metrics when a side is 0. It converts the size to
 * dp for the express view, then calls loadSplashAd with a SplashLoadCallback bound to the same
 * request id, loader and continuation, using a 3500 ms timeout.
 */
package app.splash;

import android.app.Activity;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import common.RomUtil;
import common.ScreenUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import app.ad.loader.AdSdkInitializer;

/**
 * Builds the AdSlot and calls
 * TTAdNative.loadSplashAd on the main thread.
 */
public final class SplashAdRequestTask implements Runnable {
    public final SplashAdLoader loader;
    public final Activity activity;
    public final TTAdNative ttAdNative;
    public final String requestId;
    public final Continuation continuation;

    public SplashAdRequestTask(SplashAdLoader loader, Activity activity, TTAdNative ttAdNative, String requestId,
            SafeContinuation continuation) {
        this.loader = loader;
        this.activity = activity;
        this.ttAdNative = ttAdNative;
        this.requestId = requestId;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        SplashAdLoader loader = this.loader;
        int screenWidth = loader.container.getWidth();
        int screenHeight = loader.container.getHeight();
        Activity activity = this.activity;
        // A zero width, as before layout, falls back to the display width.
        if (screenWidth == 0) {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
        }
        // The height fallback is the display height, plus the navigation bar on MIUI when
        // force_fsg_nav_bar is nonzero, plus the status bar height.
        if (screenHeight == 0) {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int heightPixels = displayMetrics.heightPixels;
            // Add the navigation bar height when full-screen gestures are enabled
            if (RomUtil.isMiui.getValue()
                    && Settings.Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
                int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                // When the dimen is not found (identifier 0), the adjustment is -1 instead of a
                // bar height.
                heightPixels += identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : -1;
            }
            // For example heightPixels 2200, bar 130 and status bar 80 give 2410.
            screenHeight = heightPixels + ScreenUtil.getStatusBarHeight(activity);
        }
        float width = screenWidth;
        float density = ScreenUtil.density;

        // Express size is in dp, rounded half up: 1080 px at density 2.75 gives
        // (int)(392.7+0.5)=393. The image size stays in pixels.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdSdkInitializer.getConfig().adCodes.splashCodeId)
                .setExpressViewAcceptedSize((int) (width / density + 0.5F), (int) (screenHeight / density + 0.5F))
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setSplashShakeButton(true)
                        .setSplashPreLoad(false)
                        .setMuted(false)
                        .setVolume(1.0F)
                        .setBidNotify(true)
                        .build())
                .build();

        // Resuming the continuation is left to the callback; this task returns as soon as the
        // request is submitted.
        SplashLoadCallback callback = new SplashLoadCallback(requestId, loader, continuation);
        ttAdNative.loadSplashAd(adSlot, callback, 3500);
    }
}
