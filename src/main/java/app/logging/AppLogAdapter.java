package app.logging;

import app.logkit.BaseLogAdapter;
import app.logkit.LogFormat;

/**
 * Log adapter that carries the LogFormat built in LoggerSetup.
 */
public final class AppLogAdapter extends BaseLogAdapter {
    public AppLogAdapter(LogFormat configuration) {
        super(configuration);
    }
}
