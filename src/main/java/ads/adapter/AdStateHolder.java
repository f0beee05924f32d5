package ads.adapter;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** The GDT interstitial ad the adapter holds, with the price the mediation gave it. */
public class AdStateHolder {
    public UnifiedInterstitialAD gdtAd;
    public double cpm;

    public double getCpm() {
        return cpm;
    }

    /**
     * This is null when no ad is held or the ad carries no request id.
     */
    public String fetchResult() {
        return RequestIds.of(gdtAd);
    }
}
