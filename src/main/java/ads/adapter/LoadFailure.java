package ads.adapter;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * GdtNativeAd's work on its ad, run off the bridge call: 0 resume, 1 pause, 2 release,
 * 3 pause download, 4 resume download, 5 win notice, 6 negative feedback.
 */
public final class LoadFailure implements Runnable {
    public final GdtNativeAd holder;
    public final int action;

    public LoadFailure(GdtNativeAd holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void run() {
        NativeUnifiedADData ad = holder.gdtAd;
        // Release clears the field before destroying, so later tasks find no ad and do nothing.
        // The local copy is still destroyed.
        if (ad != null && action == 2) {
            holder.gdtAd = null;
        }
        NativeAdTask.apply(ad, action, holder.getCpm());
    }
}
