/*
 * Passes a feed ad's render result to its ViewLoader. On success it builds the feed view and
 * reports success; on failure it forwards the code and message unchanged.
 */
package ks.adapter;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedRenderListener implements KsFeedAd.AdRenderListener {
    public final ViewLoader adapter;

    public FeedRenderListener(ViewLoader adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdRenderSuccess(View view) {
        ViewLoader adapter = this.adapter;
        Context context = (Context)adapter.contextRef.get();
        // The view's own context is used when the weak reference has been cleared. If both are
        // missing, no feed view is built, but success is still reported.
        if(context == null && view != null) {
            context = view.getContext();
        }

        KsFeedAd feedAd = adapter.feedAd;
        if(feedAd != null && context != null) {
            adapter.feedView = feedAd.getFeedView(context);
        }

        adapter.notifyRenderSuccess(-1f, -2f);
    }

    @Override
    public void onAdRenderFailed(int code, String rawMsg) {
        ViewLoader adapter = this.adapter;
        adapter.notifyRenderFail(null, code, rawMsg);
    }
}
