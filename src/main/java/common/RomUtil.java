package common;

import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Which phone ROM the app runs on; isMiui is worked out once, on first read.
 */
public final class RomUtil {
    /**
     * Compares Build.MANUFACTURER ignoring case; callers read it through getValue().
     */
    public static final Lazy<Boolean> isMiui = LazyKt.lazy(() -> "xiaomi".equalsIgnoreCase(Build.MANUFACTURER));
}
