/*
 * Holds the application context, a user agent built from the app's name, and the HTTP data source
 * factory that ExoMediaPlayer creates once and reuses.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

public final class PlayerConfig {
    public PlayerConfig(Context ctx) {
        context = ctx.getApplicationContext();
        userAgent = Util.getUserAgent(context, context.getApplicationInfo().name);
    }

    public static PlayerConfig instance;
    public DefaultHttpDataSource.Factory httpFactory;

    public final Context context;
    public final String userAgent;
}
