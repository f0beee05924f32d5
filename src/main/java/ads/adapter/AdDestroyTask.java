/*
 * Runnable that acts on the interstitial held by an AdStateHolder. Mode 0 destroys it and clears
 * the holder's reference, and any other mode reports a bidding win using the holder's CPM cast to
 * int.
 */
package ads.adapter;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class AdDestroyTask implements Runnable {
    public final int mode;
    public final AdStateHolder ad;

    public AdDestroyTask(AdStateHolder ad,int mode) {
        this.mode = mode;
        this.ad = ad;
    }

    public final void run() {
        UnifiedInterstitialAD unifiedInterstitialAD;
        switch (mode){
            case 0:
            unifiedInterstitialAD = ad.gdtAd;
            if (unifiedInterstitialAD != null) {
                unifiedInterstitialAD.destroy();
                // Clearing the field makes a second mode-0 run a no-op, because the null check
                // above then skips destroy().
                ad.gdtAd = null;
            }
            break;
            default:
                ad.gdtAd.sendWinNotification((int) ad.getCpm());
                break;
        }


    }
}
