/*
 * Shows an SDK feed ad that has already loaded, inside a container view. Express ads get dislike
 * and render listeners and are then rendered. Any other kind is rejected through the callback.
 */
package ads.feed;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.HashSet;

import app.ad.loader.AdItem;
import app.ad.loader.AdLoadCallback;
import app.ad.loader.AdLoadRequester;

public final class FeedAdRenderer implements AdLoadRequester {
    public final Activity activity;
    public final ViewGroup adContainer;
    // request ids whose show event has already been reported
    public static final HashSet<String> shownRequestIds = new HashSet<>();

    public FeedAdRenderer(ViewGroup adContainer, Activity activity) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public final void load(AdItem adItem, AdLoadCallback adLoadCallback) {
        // Any AdItem other than TtFeedAdWrapper makes this cast throw.
        TtFeedAdWrapper ttFeedAdWrapper = (TtFeedAdWrapper) adItem;
        TTNativeAd nativeAd = ttFeedAdWrapper.ttFeedAd;
        if (nativeAd.getMediationManager().isExpress()) {
            nativeAd.setDislikeCallback(this.activity, new FeedDislikeCallback(adLoadCallback, ttFeedAdWrapper, this));
            nativeAd.setExpressRenderListener(new FeedExpressRenderListener(adLoadCallback, ttFeedAdWrapper, this));
            // Listeners are attached before render so that no render event is missed.
            nativeAd.render();
            return;
        }
        // Non-express ads are reported as error -1 with a fixed message, and nothing is added to
        // the container.
        adLoadCallback.onError(-1, "\u81ea\u6e32\u67d3\u6682\u4e0d\u652f\u6301");
    }
}
