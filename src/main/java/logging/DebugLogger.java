package logging;

import android.util.Log;

/**
 * The ad adapters' debug log: a message and the value it tells of, on one line.
 */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void d(String msg, Object value) {
        // No separator is added, so msg must end with any space or colon it needs.
        Log.d("DebugLogger", msg + value);
    }
}
