/*
 * Attaches a loaded CSJ splash ad to the container and routes its events to the render callback.
 * load casts the AdItem to CsjSplashAdWrapper, so any other AdItem type throws ClassCastException.
 */
package app.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import common.ScreenUtil;
import app.ad.loader.AdItem;
import app.ad.loader.AdLoadCallback;
import app.ad.loader.AdLoadRequester;

public final class SplashRenderer implements AdLoadRequester {
    public final ViewGroup container;

    public SplashRenderer(FrameLayout container) {
        this.container = container;
    }

    @Override
    public final void load(AdItem ad, AdLoadCallback renderCallback) {
        CsjSplashAdWrapper splashAdWrapper = (CsjSplashAdWrapper) ad;
        SplashAdEventListener listener = new SplashAdEventListener(splashAdWrapper, renderCallback);
        CSJSplashAd splashAd = splashAdWrapper.splashAd;
        splashAd.setSplashAdListener(listener);
        View splashView = splashAd.getSplashView();
        // A null splash view leaves the container as it is. Otherwise the view is detached from
        // any old parent, because a View can have only one parent, and replaces all of the
        // container's children.
        if (splashView != null) {
            ScreenUtil.removeFromParent(splashView);
            ViewGroup container = this.container;
            container.removeAllViews();
            container.addView(splashView);
        }
    }
}
