/*
 * Receives the Kuaishou feed ad's interaction callbacks and relays two of them to the
 * mediation-facing ViewLoader; it keeps no state beyond that one adapter.
 */
package ks.adapter;

import com.kwad.sdk.api.KsFeedAd;

/**
 * Forwards the express feed ad's click and show to its ViewLoader.
 */
public final class FeedInteractionListener implements KsFeedAd.AdInteractionListener {
    public final ViewLoader adapter;

    public FeedInteractionListener(ViewLoader adapter) {
        this.adapter = adapter;
    }

    @Override public final void onAdClicked() {
        adapter.notifyOnClickAd();
    }

    @Override public final void onAdShow() {
        adapter.notifyOnShowAd();
    }

    /**
     * Dislike and download-tip dialog events stop here and reach nothing else.
     */
    @Override public final void onDislikeClicked() { }
    @Override public final void onDownloadTipsDialogShow() { }
    @Override public final void onDownloadTipsDialogDismiss() { }
}
