package app.ad.loader;

import com.permissionx.guolindev.request.InvisibleFragment;

import functions.Callback;
import util.Checks;

/**
 * Runs a stored callback; the kind value only picks the name used in the null check.
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Callback callback;

    public CallbackRunnable(Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Kinds 0, 3, 5 and 7 are show callbacks, 1, 2, 4, 8 and 9 are finish, 6 is reward, and 10
     * plus anything else is generic.
     */
    public final void run() {
        Callback callback = this.callback;
        switch (this.kind) {
            case 0:
                Checks.checkNotNull(callback, "$onAdShow");
                callback.invoke();
                return;
            case 1:
                Checks.checkNotNull(callback, "$onAdFinished");
                callback.invoke();
                return;
            case 2:
                Checks.checkNotNull(callback, "$onAdFinished");
                callback.invoke();
                return;
            case 3:
                Checks.checkNotNull(callback, "$onAdShow");
                callback.invoke();
                return;
            case 4:
                Checks.checkNotNull(callback, "$onAdFinished");
                callback.invoke();
                return;
            case 5:
                Checks.checkNotNull(callback, "$onAdShow");
                callback.invoke();
                return;
            case 6:
                Checks.checkNotNull(callback, "$onReward");
                callback.invoke();
                return;
            case 7:
                Checks.checkNotNull(callback, "$onAdShow");
                callback.invoke();
                return;
            case 8:
                Checks.checkNotNull(callback, "$onAdFinished");
                callback.invoke();
                return;
            case 9:
                Checks.checkNotNull(callback, "$onAdFinished");
                callback.invoke();
                return;
            case 10:
                int value = InvisibleFragment.d;
                Checks.checkNotNull(callback, "$callback");
                callback.invoke();
                return;
            default:
                Checks.checkNotNull(callback, "$callback");
                callback.invoke();
                return;
        }
    }
}
