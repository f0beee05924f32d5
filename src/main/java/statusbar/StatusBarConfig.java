package statusbar;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The status-bar setting AppUtils.setTransparentStatusBar reads: while legacyFlag is set, screens
 * below API 26 keep their status bar as it is.
 */
public final class StatusBarConfig {
    /**
     * Atomic, so any thread can set and read it; it starts unset.
     */
    public static final AtomicBoolean legacyFlag = new AtomicBoolean(false);

    private StatusBarConfig() {
    }
}
