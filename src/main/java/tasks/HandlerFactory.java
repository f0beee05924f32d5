package tasks;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Builds the main-thread Handler that BaseActivity (ACTIVITY_HANDLER) and BaseFragment
 * (FRAGMENT_HANDLER) create lazily on first use.
 */
public final class HandlerFactory implements Function0<Handler> {
    public static final HandlerFactory ACTIVITY_HANDLER = new HandlerFactory();
    public static final HandlerFactory FRAGMENT_HANDLER = new HandlerFactory();

    @Override
    public Handler invoke() {
        // Each call builds a new Handler, so every caller gets its own; tasks posted to it run on
        // the main thread.
        return new Handler(Looper.getMainLooper());
    }
}
