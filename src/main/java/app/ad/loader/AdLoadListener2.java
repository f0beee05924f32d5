/*
 * Maps the outcome of a reward-style ad to a success or failure callback, invoked on the calling
 * thread.
 */
package app.ad.loader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener2 implements AdLoadListener {
    public final Function0 onSuccess;
    public final Function1 onFailure;

    /**
     * The failure callback comes first in the argument list and the success callback second.
     */
    public AdLoadListener2(Function1 onFailure, Function0 callback) {
        this.onSuccess = callback;
        this.onFailure = onFailure;
    }

    @Override
    public void onAdClosed(AdItem ad2) {
        Intrinsics.checkNotNull(ad2, "ad");
    }

    @Override
    public void onAdReady(AdItem ad2, int width, int height) {
        Intrinsics.checkNotNull(ad2, "ad");
        AdLoadListener.super.onAdReady(ad2, width, height);
    }

    @Override
    public void onAdShow(AdItem ad2) {
        Intrinsics.checkNotNull(ad2, "ad");
        AdLoadListener.super.onAdShow(ad2);
    }

    /**
     * Cancellation is treated as success and runs onSuccess.
     */
    @Override
    public void onCancelled() {
        (this.onSuccess).invoke();
    }

    @Override
    public void onError(int code, String msg) {
        AdLoadListener.super.onError(code, msg);
    }

    @Override
    public void onResult(int businessCode) {
        // Only code 200 counts as success; any other code, for example 500, is passed boxed to
        // onFailure.
        if (businessCode == 200) {
            (this.onSuccess).invoke();
        } else {
            (this.onFailure).invoke(businessCode);
        }
    }
}
