package logging;

import android.util.Log;

/** The GDT express adapter's log: one debug line a message. */
public final class Logger {
    private Logger() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null msg into "null", so Log.d always gets text.
        Log.d("NativeExpressAd", String.valueOf(msg));
    }
}
