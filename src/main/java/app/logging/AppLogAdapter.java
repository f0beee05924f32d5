/*
 * An AndroidLogAdapter built with a given format strategy; it adds no behaviour of its own.
 */
package app.logging;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

public final class AppLogAdapter extends AndroidLogAdapter {
    public AppLogAdapter(FormatStrategy configuration) {
        super(configuration);
    }
}
