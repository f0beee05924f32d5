package ad.log;

import app.ads.util.Checks;

import java.util.Locale;

/**
 * The system UI version AdWebViewActivity checks before it uses the notch mode (the MIUI version
 * name, such as "v8"; empty on other systems). load reads it again.
 */
public final class VersionConfig {
    public static String version = "";

    private VersionConfig() {
    }

    public static void load() {
        // ROOT locale lowercasing makes "V8" read as "v8" on any device language.
        version = Checks.getSystemProperty("ro.miui.ui.version.name").toLowerCase(Locale.ROOT);
    }
}
