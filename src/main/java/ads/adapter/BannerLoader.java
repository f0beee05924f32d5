package ads.adapter;

import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.qq.e.ads.splash.SplashAD;

/** The GDT splash ad the adapter holds, and the loader it notifies. */
public class BannerLoader {
    public SplashAD ad;
    /**
     * Both fields are null until assigned.
     */
    public MediationAdLoaderImpl notifier;
}
