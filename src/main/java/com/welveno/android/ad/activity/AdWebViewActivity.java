/*
 * Full-screen in-app browser for the URL passed in the launching intent's "url" extra. Before
 * inflating its layout it picks one of three window modes (notch, cutout, full screen). It detects
 * the mode only while the shared AppUtil.currentState is 1 and caches the outcome there, so later
 * launches just reapply it. It then wires the close and back buttons and configures the WebView
 * with JavaScript, DOM storage and no caching. When the activity is destroyed it clears the
 * WebView's cache and history.
 */
package com.welveno.android.ad.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveno.android.ad.core.R;

import compat.WebSettingsCompat;

import ad.log.VersionConfig;

import app.ad.ui.AdWebViewClickListener;

import app.ads.util.AppUtil;

import app.webview.AdWebViewClient;
import app.webview.ChromeClient;

public final class AdWebViewActivity extends Activity {
    public static final int DEFAULT_STATE = 0;
    public ImageView backButton;
    public WebView webView;
    public TextView titleView;
    public String url;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.initWindow(this);
        // 1 = not yet detected; otherwise reapply the mode found earlier
        switch (AppUtil.currentState) {
            case 1: {
                VersionConfig.load();
                // result is not used
                "v9".equals(VersionConfig.version);
                VersionConfig.load();
                // knownVersion ends true only if the loaded version is one of v5 to v8, and each
                // test reloads VersionConfig before reading it.
                boolean knownVersion = "v5".equals(VersionConfig.version);
                if (!knownVersion) {
                    VersionConfig.load();
                    knownVersion = "v6".equals(VersionConfig.version);
                }
                if (!knownVersion) {
                    VersionConfig.load();
                    knownVersion = "v7".equals(VersionConfig.version);
                }
                if (!knownVersion) {
                    VersionConfig.load();
                    knownVersion = "v8".equals(VersionConfig.version);
                }
                // Fallback chain with a cached outcome: with version v6, if applyNotchMode returns
                // false and applyCutoutMode returns true, the state becomes 3, so later launches
                // take case 3. Other versions go straight to the cutout attempt, and full screen
                // is applied only when both attempts fail.
                if (knownVersion && AppUtil.applyNotchMode(getWindow())) {
                    AppUtil.currentState = 2;
                } else if (AppUtil.applyCutoutMode(getWindow())) {
                    AppUtil.currentState = 3;
                } else {
                    AppUtil.applyFullScreen(getWindow());
                    AppUtil.currentState = 4;
                }
                break;
            }
            // Cached states reapply their mode without checking its result; state 0 or any other
            // value matches no case and applies nothing.
            case 3:
                AppUtil.applyCutoutMode(getWindow());
                break;
            case 2:
                AppUtil.applyNotchMode(getWindow());
                break;
            case 4:
                AppUtil.applyFullScreen(getWindow());
                break;
        }
        setContentView(R.layout.activity_ad_webview);
        url = getIntent().getStringExtra("url");
        backButton = findViewById(R.id.back_button);
        webView = findViewById(R.id.web_view);
        titleView = findViewById(R.id.title);
        ImageView closeButton = findViewById(R.id.close_button);
        // The same listener class serves both buttons, told apart only by the integer argument: 0
        // here and 1 for back.
        closeButton.setOnClickListener(new AdWebViewClickListener(this, 0));
        backButton.setOnClickListener(new AdWebViewClickListener(this, 1));

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        if (Build.VERSION.SDK_INT >= 26) {
            WebSettingsCompat.applyDefaults(webView.getSettings());
        }
        webView.requestFocusFromTouch();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // Mode 2 is WebSettings.LOAD_NO_CACHE, so every load goes to the network.
        settings.setCacheMode(2);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        this.getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        // Plain HTTP subresources are never loaded into a secure page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebViewClient(new AdWebViewClient(this, 1));
        webView.setWebChromeClient(new ChromeClient(this, 1));
        // With no url extra nothing is loaded and the page stays empty.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing true also removes cached files on disk, not just in memory.
        webView.clearCache(true);
        webView.clearHistory();
        webView.removeAllViews();
    }
}
