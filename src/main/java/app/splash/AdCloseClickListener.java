/*
 * Click handler for a splash bean ad. It reports the ad to the render callback as shown, then
 * calls the close function with true.
 */
package app.splash;

import android.view.View;

import kotlin.jvm.functions.Function1;
import app.ad.loader.AdLoadCallback;

public final class AdCloseClickListener implements View.OnClickListener {
    public final int variant;
    public final AdLoadCallback renderCallback;
    public final SplashBeanAd ad;
    public final Function1 close;

    public AdCloseClickListener(AdLoadCallback renderCallback, SplashBeanAd ad, SplashDialogClickHandler close, int variant) {
        this.variant = variant;
        this.renderCallback = renderCallback;
        this.ad = ad;
        this.close = close;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Function1 close = this.close;
        SplashBeanAd ad = this.ad;
        AdLoadCallback renderCallback = this.renderCallback;
        // Every variant value takes the same path. onAdShow gets the bean ad first, then close
        // runs with Boolean.TRUE, so the callback always sees the show before the close.
        switch (variant) {
            case 0:
                {
                    renderCallback.onAdShow(ad);
                    close.invoke(Boolean.TRUE);
                    return;
                }
            default:
                {
                    renderCallback.onAdShow(ad);
                    close.invoke(Boolean.TRUE);
                    return;
                }
        }
    }
}
