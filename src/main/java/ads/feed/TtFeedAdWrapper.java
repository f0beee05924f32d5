/*
 * Pairs an SDK feed ad with the request id that loaded it. The id serves as the item key and as
 * the key for once-per-request show reports, and destroy releases the SDK ad.
 */
package ads.feed;

import app.ad.loader.AdItem;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public final class TtFeedAdWrapper implements AdItem {
    public final TTFeedAd ttFeedAd;
    public final String requestId;

    public TtFeedAdWrapper(TTFeedAd ttFeedAd, String requestId) {
        this.ttFeedAd = ttFeedAd;
        this.requestId = requestId;
    }

    @Override
    public final String getAdKey() {
        return this.requestId;
    }

    @Override
    public final void destroy() {
        this.ttFeedAd.destroy();
    }
}
