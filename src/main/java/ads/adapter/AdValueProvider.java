package ads.adapter;

import com.qq.e.ads.banner2.UnifiedBannerView;

/** The GDT banner the adapter holds, with the price the mediation gave it. */
public class AdValueProvider {
    public UnifiedBannerView ad;
    public double cpm;

    public double getCpm() {
        return cpm;
    }

    /**
     * This is null when no banner is held or it has no request id.
     */
    public String fetchResult() {
        return RequestIds.of(ad);
    }
}
