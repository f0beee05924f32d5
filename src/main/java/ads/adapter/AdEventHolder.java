package ads.adapter;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** The GDT interstitial ad the adapter holds (shown as a pop-up, by ks.adapter.TaskRunnable). */
public class AdEventHolder {
    public UnifiedInterstitialAD ad;

    public String fetchResult() {
        // Reads the ad held at call time, so a replaced ad gives the new ad's request id.
        return RequestIds.of(ad);
    }
}
