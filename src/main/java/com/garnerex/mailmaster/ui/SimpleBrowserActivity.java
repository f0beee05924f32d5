package com.garnerex.mailmaster.ui;

import android.content.Context;
import android.view.View;

import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivitySimpleBrowserBinding;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import app.ads.util.Checks;
import app.bridge.DispatchLambda;
import app.ui.ActivityCompanion;
import app.webview.ChromeClient;

/**
 * The in-app browser: shows the page of the "url" extra under the "title" extra, with a progress
 * bar that follows the page's loading. Back closes it.
 */
public final class SimpleBrowserActivity extends BaseActivity<ActivitySimpleBrowserBinding> {
    public QMUIWebView webView;

    public static void start(Context context, String url, String title) {
        ActivityCompanion.openBrowser(context, url, title);
    }

    /** Moves the progress bar to progress; at max the page has loaded and the bar goes. */
    public static void updateProgress(SimpleBrowserActivity activity, int mode, int progress, int max) {
        ActivitySimpleBrowserBinding binding = activity.getBinding();
        // The max is set before the progress because setProgress clamps to the current max. With
        // max 100: progress 40 shows 40/100, and progress 100 hides the bar.
        binding.progressBar.setMax(max);
        binding.progressBar.setProgress(progress);
        binding.progressBar.setVisibility(progress >= max ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_browser;
    }

    @Override
    public void initView() {
        ActivitySimpleBrowserBinding binding = getBinding();
        // A missing "title" extra leaves the title empty.
        binding.titleText.setText(getIntent().getStringExtra("title"));
        Checks.setOnClick(binding.mustBackAny, new DispatchLambda(this, 8));
        // The web view exists only once initView has run, and initData loads into it. initView
        // must therefore come first.
        webView = new QMUIWebView(this);
        binding.webViewContainer.addWebView(webView, false);
        webView.setWebViewClient(new QMUIWebViewClient(false, false));
        webView.setWebChromeClient(new ChromeClient(this, 2));
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // With no "url" extra, nothing loads and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
