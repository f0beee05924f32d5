package app.splash;

import com.welveno.android.ad.repository.model.SplashBean;

import app.ad.loader.AdItem;

/**
 * Wrapper that adapts SplashBean to the AdItem interface.
 */
public final class SplashBeanAd implements AdItem {
    /**
     * The bean is kept as given and nothing is derived from it here.
     */
    public final SplashBean bean;

    public SplashBeanAd(SplashBean adBean) {
        bean = adBean;
    }

    /** Always empty for splash beans. */
    @Override
    public final String getAdKey() {
        return "";
    }

    /**
     * The bean holds no native resources, so destroy has nothing to do.
     */
    @Override
    public final void destroy() {
        // Nothing to release
    }
}
