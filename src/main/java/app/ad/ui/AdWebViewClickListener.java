/*
 * Handles clicks for an ad web page. One listener class serves two buttons, chosen by the mode
 * passed at construction. Mode 0 finishes the activity. Every other mode first tries the web
 * view's history and finishes only when there is nothing to go back to. The activity's webView
 * field is used without a null check, so it must be set before any click outside mode 0.
 */
package app.ad.ui;

import android.view.View;
import android.webkit.WebView;

import com.welveno.android.ad.activity.AdWebViewActivity;

public final class AdWebViewClickListener implements View.OnClickListener {
    public final int mode;
    public final AdWebViewActivity activity;

    public AdWebViewClickListener(AdWebViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.mode;
        AdWebViewActivity activity2 = this.activity;
        switch (tag) {
            case 0:
                // Close button: leave the page
                activity2.finish();
                return;
            default:
                {
                    // Back button: go back in the web history, or leave when there is none
                    WebView webView = activity2.webView;
                    if (webView.canGoBack()) {
                        WebView webView2 = activity2.webView;
                        webView2.goBack();
                    } else {
                        activity2.finish();
                    }
                    return;
                }
        }
    }
}
