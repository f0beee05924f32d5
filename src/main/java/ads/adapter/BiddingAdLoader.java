package ads.adapter;

import com.qq.e.ads.LiteAbstractAD;

/** The GDT ad a bidding load holds. */
public class BiddingAdLoader {
    public LiteAbstractAD liteAd;

    /**
     * This is null when liteAd is unset or carries no request id.
     */
    public String fetchResult() {
        return RequestIds.of(liteAd);
    }
}
