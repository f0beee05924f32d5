/*
 * Forwards click, show and dislike events of a loaded feed ad to the mediation ad object held by
 * the FeedAdHolder, each as a distinct numeric call code with no arguments.
 */
package ks.adapter;

import com.bykv.vk.openvk.api.proto.Caller;
import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdInteractionListener implements KsFeedAd.AdInteractionListener {

    public final FeedAdHolder ad;

    public FeedAdInteractionListener(FeedAdHolder ad) {
        this.ad = ad;
    }

    /** 不适用 */ @Override public final void onDownloadTipsDialogShow() { }
    /** 不适用 */ @Override public final void onDownloadTipsDialogDismiss() { }

    @Override public final void onAdClicked() {
        // The holder's ad object is read anew on each event and may be null, in which case the
        // event is dropped.
        Caller gmAd = ad.mGMAd;
        if (gmAd != null) {
            gmAd.call(1009, null, Void.class);
        }
    }

    @Override public final void onAdShow() {
        Caller gmAd = ad.mGMAd;
        if (gmAd != null) {
            gmAd.call(1008, null, Void.class);
        }
    }

    @Override public final void onDislikeClicked() {
        Caller gmAd = ad.mGMAd;
        if (gmAd != null) {
            gmAd.call(1014, null, Void.class);
        }
    }
}
