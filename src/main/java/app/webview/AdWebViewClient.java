package app.webview;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * The WebViewClient of the ad web pages (kind 1: AdWebViewActivity): pages load in the view
 * itself, as WebViewClient does.
 */
public final class AdWebViewClient extends WebViewClient {
    /**
     * Only owner and kind are set here; no WebViewClient method is overridden, so page loading
     * stays WebViewClient's own.
     */
    public final Activity owner;
    public final int kind;

    public AdWebViewClient(Activity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
