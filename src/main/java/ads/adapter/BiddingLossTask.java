package ads.adapter;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** Sends a bidding loss notice with the given GDT loss code: kind 0 for GdtNativeAd, else NativeAdHolder. */
public final class BiddingLossTask implements Runnable {
    public final int lossCode;
    public final int kind;
    public final Object ad;

    public BiddingLossTask(int lossCode, int kind, Object ad) {
        this.lossCode = lossCode;
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public void run() {
        // Any kind other than 0 is cast to NativeAdHolder, so passing the wrong ad type throws
        // ClassCastException here.
        NativeUnifiedADData gdtAd = kind == 0 ? ((GdtNativeAd) ad).gdtAd : ((NativeAdHolder) ad).gdtAd;
        if (gdtAd != null) {
            // When there is no ad, no notice is sent.
            gdtAd.sendLossNotification(0, lossCode, null);
        }
    }
}
