/*
 * Forwards a feed ad's render outcome to the holder's loader. A failure passes the ad's code and
 * message through unchanged. A success first tries to build the feed view, then reports the holder
 * and its mGMAd.
 */
package ks.adapter;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedRenderListener2 implements KsFeedAd.AdRenderListener {
    public final FeedAdHolder holder;

    public FeedRenderListener2(FeedAdHolder feedAdHolder) {
        this.holder = feedAdHolder;
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdRenderListener
    public final void onAdRenderFailed(int code, String message) {
        this.holder.feedLoader.loader.notifyAdFailed(code, message);
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdRenderListener
    public final void onAdRenderSuccess(View view) {
        FeedAdHolder feedAdHolder = this.holder;
        // The stored context reference can yield null, which is why the rendered view is used as a
        // second source.
        Context context = (Context) feedAdHolder.feedLoader.contextRef.get();
        // fall back to the rendered view's context when the stored one is gone
        if (context == null && view != null) {
            context = view.getContext();
        }
        KsFeedAd ksFeedAd = feedAdHolder.ksFeedAd;
        // The view is built only when both the ad and a context exist. Otherwise success is still
        // reported and feedView keeps its earlier value.
        if (ksFeedAd != null && context != null) {
            feedAdHolder.feedView = ksFeedAd.getFeedView(context);
        }
        feedAdHolder.feedLoader.loader.notifyAdSuccess(feedAdHolder, feedAdHolder.mGMAd);
    }
}
