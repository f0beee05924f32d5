/*
 * A Runnable that runs one stored no-argument callback and is used to post callbacks onto a UI
 * thread; it checks that the callback is non-null and then invokes it.
 */
package app.ad.loader;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    /**
     * Kind only chooses the name reported when the callback is null; every case then invokes the
     * same callback. Kinds 0, 3, 5 and 7 report $onAdShow; 1, 2, 4, 8 and 9 report $onAdFinished;
     * 6 reports $onReward; 10 and any other value report $callback.
     */
    public final int kind;
    public final Function0 callback;

    public CallbackRunnable(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void run() {
        Function0 callback = this.callback;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull(callback, "$onAdShow");
                callback.invoke();
                return;
            case 1:
                Intrinsics.checkNotNull(callback, "$onAdFinished");
                callback.invoke();
                return;
            case 2:
                Intrinsics.checkNotNull(callback, "$onAdFinished");
                callback.invoke();
                return;
            case 3:
                Intrinsics.checkNotNull(callback, "$onAdShow");
                callback.invoke();
                return;
            case 4:
                Intrinsics.checkNotNull(callback, "$onAdFinished");
                callback.invoke();
                return;
            case 5:
                // Example: kind 5 posted with a null callback fails here under $onAdShow before
                // anything is invoked.
                Intrinsics.checkNotNull(callback, "$onAdShow");
                callback.invoke();
                return;
            case 6:
                Intrinsics.checkNotNull(callback, "$onReward");
                callback.invoke();
                return;
            case 7:
                Intrinsics.checkNotNull(callback, "$onAdShow");
                callback.invoke();
                return;
            case 8:
                Intrinsics.checkNotNull(callback, "$onAdFinished");
                callback.invoke();
                return;
            case 9:
                Intrinsics.checkNotNull(callback, "$onAdFinished");
                callback.invoke();
                return;
            case 10:
                Intrinsics.checkNotNull(callback, "$callback");
                callback.invoke();
                return;
            default:
                Intrinsics.checkNotNull(callback, "$callback");
                callback.invoke();
                return;
        }
    }
}
