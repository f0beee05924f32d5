package compat;

import android.os.Build;
import android.webkit.WebSettings;

/**
 * The settings AdWebViewActivity gives its WebView on Android 8.0 (API 26) and later.
 */
public final class WebSettingsCompat {
    private WebSettingsCompat() {
    }

    /**
     * Turns on Safe Browsing (the API 26 WebSettings switch), so ad landing pages load with
     * the Safe Browsing check.
     */
    public static void applyDefaults(WebSettings settings) {
        // setSafeBrowsingEnabled exists only from API 26, so older devices keep the WebView's own
        // setting.
        if (Build.VERSION.SDK_INT >= 26) {
            settings.setSafeBrowsingEnabled(true);
        }
    }
}
