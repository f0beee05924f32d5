package ads.adapter;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * NativeAdHolder's work on its ad, run off the bridge call: 0 resume, 1 pause, 2 release,
 * 3 pause download, 4 resume download, 5 win notice, 6 negative feedback.
 */
public final class NativeAdTask implements Runnable {
    public final NativeAdHolder holder;
    public final int action;

    public NativeAdTask(NativeAdHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void run() {
        NativeUnifiedADData ad = holder.gdtAd;
        // Clearing the field before destroy makes a repeated release, or any later action, a
        // no-op.
        if (ad != null && action == 2) {
            holder.gdtAd = null;
        }
        apply(ad, action, holder.getCpm());
    }

    /** The action on the ad, for NativeAdHolder and GdtNativeAd (LoadFailure) alike; none without an ad. */
    static void apply(NativeUnifiedADData ad, int action, double cpm) {
        if (ad == null) {
            return;
        }
        switch (action) {
            case 0:
                ad.resume();
                break;
            case 1:
                ad.pauseVideo();
                break;
            case 2:
                ad.destroy();
                break;
            case 3:
                ad.pauseAppDownload();
                break;
            case 4:
                ad.resumeAppDownload();
                break;
            case 5:
                // The cpm is truncated, not rounded: 12.9 sends 12.
                ad.sendWinNotification((int) cpm);
                break;
            // Any action outside 0 to 5, not only 6, sends negative feedback.
            default:
                ad.negativeFeedback();
                break;
        }
    }
}
