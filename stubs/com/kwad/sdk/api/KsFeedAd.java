// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsFeedAd (the SDK can't be had): only the
// members this tree calls or implements. PlainFeedAd is the one served.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.Map;

public interface KsFeedAd {
    Map<String, Object> getMediaExtraInfo();

    View getFeedView(Context context);

    int getECPM();

    int getInteractionType();

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoPlayConfig(KSAdVideoPlayConfigImpl config);

    /** Renders the ad and reports the outcome to the listener (the holders' render() calls it). */
    void render(AdRenderListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }
}
