// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsNativeAd (the SDK can't be had): only the
// members this tree calls or implements. PlainNativeAd is the one served.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {
    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();

    String getActionDescription();

    String getAdDescription();

    String getAdSource();

    String getAdSourceLogoUrl(int type);

    String getAppIconUrl();

    String getAppName();

    long getAppPackageSize();

    String getAppPrivacyUrl();

    float getAppScore();

    String getAppVersion();

    String getCorporationName();

    int getECPM();

    List<KsImage> getImageList();

    int getInteractionType();

    String getIntroductionInfoUrl();

    int getMaterialType();

    Map<String, Object> getMediaExtraInfo();

    String getPermissionInfoUrl();

    String getProductName();

    KsImage getVideoCoverImage();

    int getVideoDuration();

    int getVideoWidth();

    int getVideoHeight();

    String getVideoUrl();

    View getVideoView(Context context, KSAdVideoPlayConfigImpl config);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    void setBidEcpm(long bidEcpm, long lossBidEcpm);

    void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason);

    void setVideoPlayListener(VideoPlayListener listener);

    void setDownloadListener(DownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    /** The listener type setVideoPlayListener takes; nothing here calls it back. */
    interface VideoPlayListener {
    }

    /** The listener type setDownloadListener takes; nothing here calls it back. */
    interface DownloadListener {
    }
}
