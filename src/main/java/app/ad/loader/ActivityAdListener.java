/*
 * Turns ad load events into two no-argument callbacks and posts each one onto the UI thread of the
 * stored activity through CallbackRunnable. A ready ad runs onShow, and a closed ad or an error
 * runs onFinished. The kind fixed at construction changes which CallbackRunnable kind is posted.
 * For readiness, it also decides whether the real size reaches the interface default. Closed and
 * ready events require a non-null ad.
 */
package app.ad.loader;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityAdListener implements AdLoadCallback {
    /**
     * Selects the branch: 0 and 1 each have their own case, and every other value falls to the
     * default case.
     */
    public final int kind;
    public final Activity activity;
    public final Function0 onShow;
    public final Function0 onFinished;

    /**
     * The second argument becomes onShow and the third becomes onFinished; the activity supplies
     * the thread the callbacks run on.
     */
    public ActivityAdListener(Activity activity, Function0 callback, Function0 callback2, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.onShow = callback;
        this.onFinished = callback2;
    }

    @Override
    public final void onAdClosed(AdItem adItem) {
        int kind = this.kind;
        Activity activity = this.activity;
        Function0 callback = this.onFinished;
        // Example: kind 1 posts CallbackRunnable(onFinished, 2), which checks the callback under
        // the name $onAdFinished and then invokes it; the close itself never reaches the interface
        // default.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNull(adItem, "ad");
                activity.runOnUiThread(new CallbackRunnable(callback, 1));
                return;
            case 1:
                Intrinsics.checkNotNull(adItem, "ad");
                activity.runOnUiThread(new CallbackRunnable(callback, 2));
                return;
            default:
                Intrinsics.checkNotNull(adItem, "ad");
                activity.runOnUiThread(new CallbackRunnable(callback, 8));
                return;
        }
    }

    @Override
    public final void onAdReady(AdItem adItem, int width, int height) {
        int kind = this.kind;
        Activity activity = this.activity;
        Function0 callback = this.onShow;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNull(adItem, "ad");
                // Kinds 0 and 1 give the default a 0 by 0 size instead of the reported one; only
                // the default branch forwards width and height.
                AdLoadCallback.super.onAdReady(adItem, 0, 0);
                activity.runOnUiThread(new CallbackRunnable(callback, 0));
                return;
            case 1:
                Intrinsics.checkNotNull(adItem, "ad");
                AdLoadCallback.super.onAdReady(adItem, 0, 0);
                activity.runOnUiThread(new CallbackRunnable(callback, 3));
                return;
            default:
                Intrinsics.checkNotNull(adItem, "ad");
                AdLoadCallback.super.onAdReady(adItem, width, height);
                activity.runOnUiThread(new CallbackRunnable(callback, 7));
                return;
        }
    }

    @Override
    public final void onAdShow(AdItem adItem) {
        // All three cases only delegate to the interface default, so kind makes no difference
        // here.
        switch (this.kind) {
            case 0:
                AdLoadCallback.super.onAdShow(adItem);
                return;
            case 1:
                AdLoadCallback.super.onAdShow(adItem);
                return;
            default:
                AdLoadCallback.super.onAdShow(adItem);
                return;
        }
    }

    @Override
    public final void onError(int code, String message) {
        int kind = this.kind;
        Activity activity = this.activity;
        Function0 callback = this.onFinished;
        switch (kind) {
            case 0:
                // For kind 0 an error also runs the finish callback, so the caller gets a
                // completion signal.
                AdLoadCallback.super.onError(code, message);
                activity.runOnUiThread(new CallbackRunnable(callback, 4));
                return;
            case 1:
                AdLoadCallback.super.onError(code, message);
                activity.runOnUiThread(new CallbackRunnable(callback, 4));
                return;
            // Kinds other than 0 and 1 post CallbackRunnable kind 9 instead of 4; both end in the
            // same onFinished call.
            default:
                AdLoadCallback.super.onError(code, message);
                activity.runOnUiThread(new CallbackRunnable(callback, 9));
                return;
        }
    }
}
