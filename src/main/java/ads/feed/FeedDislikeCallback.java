/*
 * Handles the user dismissing a rendered feed ad from the dislike dialog: it empties the
 * container, forgets the request id, destroys the ad and tells the callback the ad closed. Cancel
 * and show events are ignored.
 */
package ads.feed;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import ad.log.Logger;

import app.ad.loader.AdLoadCallback;

public final class FeedDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final TtFeedAdWrapper ad;
    public final AdLoadCallback callback;
    public final FeedAdRenderer container;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onShow() {
    }

    public FeedDislikeCallback(AdLoadCallback adLoadCallback, TtFeedAdWrapper ttFeedAdWrapper, FeedAdRenderer feedAdRenderer) {
        this.container = feedAdRenderer;
        this.ad = ttFeedAdWrapper;
        this.callback = adLoadCallback;
    }

    @Override
    public final void onSelected(int i, String str, boolean z) {
        Logger.info("CJAdSdk.AdLoad.Feed", "FeedAd on dislike clicked ");
        this.container.adContainer.removeAllViews();
        // Removing the id keeps the shared set from holding the ids of closed ads.
        FeedAdRenderer.shownRequestIds.remove(this.ad.requestId);
        // The ad is destroyed before onAdClosed, so the callback receives a wrapper whose SDK ad
        // is already released.
        this.ad.destroy();
        this.callback.onAdClosed(this.ad);
    }
}
