/*
 * Routes reward-style ad events onto the UI thread of a FragmentActivity: readiness runs onShow
 * and cancellation runs onReward. A result code is handed, together with onReward and onFailure,
 * to androidx.profileinstaller.a, which is then run on the UI thread. Closing only checks the ad,
 * and show and error go to the interface defaults.
 */
package app.ad.loader;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdEventDispatcher implements AdLoadListener {
    public final Activity activity;
    public final Function0 onShow;
    public final Function0 onReward;
    public final Function1 onFailure;

    /**
     * The fragment activity is stored only as an Activity and is used solely for runOnUiThread.
     */
    public AdEventDispatcher(FragmentActivity fragmentActivity, Function0 callback, Function0 callback2, Function1 onFailure) {
        this.activity = fragmentActivity;
        this.onShow = callback;
        this.onReward = callback2;
        this.onFailure = onFailure;
    }

    @Override
    public final void onAdClosed(AdItem adItem) {
        Intrinsics.checkNotNull(adItem, "ad");
    }

    @Override
    public final void onAdReady(AdItem adItem, int width, int height) {
        Intrinsics.checkNotNull(adItem, "ad");
        this.activity.runOnUiThread(new CallbackRunnable(this.onShow, 5));
    }

    @Override
    public final void onAdShow(AdItem adItem) {
        Intrinsics.checkNotNull(adItem, "ad");
        AdLoadListener.super.onAdShow(adItem);
    }

    @Override
    public final void onCancelled() {
        this.activity.runOnUiThread(new CallbackRunnable(this.onReward, 6));
    }

    @Override
    public final void onError(int code, String message) {
        AdLoadListener.super.onError(code, message);
    }

    @Override
    public final void onResult(int businessCode) {
        // The code and both callbacks are passed on unchanged; this class never inspects the code
        // itself.
        this.activity.runOnUiThread(new androidx.profileinstaller.a(businessCode, this.onReward, this.onFailure));
    }
}
