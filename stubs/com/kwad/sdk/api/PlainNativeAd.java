// Stand-in for the Kuaishou ad SDK's served native ad (the SDK can't be had): a plain text ad with an
// ecpm, opening a web page. Registered on a container, it reports its show once the container is on
// screen and a click on any of its click views; it keeps the bidding results it is sent.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlainNativeAd implements KsNativeAd {
    /**
     * One fixed price serves for every ad here, unlike the SDK, where each served ad carries the
     * price of its own bid.
     */
    public static final int ECPM = 200;

    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private boolean shown;
    public long bidEcpm;
    public int exposureFailedReason;

    public PlainNativeAd() {
        mediaExtraInfo.put("llsid", UUID.randomUUID().toString());
    }

    /**
     * Nothing is reported here, unlike the SDK, which passes video play start and end on to its ad
     * server.
     */
    @Override
    public void reportAdVideoPlayStart() {
    }

    @Override
    public void reportAdVideoPlayEnd() {
    }

    @Override
    public String getActionDescription() {
        return "Open";
    }

    @Override
    public String getAdDescription() {
        return "A plain Kuaishou ad";
    }

    @Override
    public String getAdSource() {
        return "Kuaishou";
    }

    @Override
    public String getAdSourceLogoUrl(int type) {
        return null;
    }

    @Override
    public String getAppIconUrl() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public long getAppPackageSize() {
        return 0;
    }

    @Override
    public String getAppPrivacyUrl() {
        return null;
    }

    @Override
    public float getAppScore() {
        return 0;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getCorporationName() {
        return null;
    }

    @Override
    public int getECPM() {
        return ECPM;
    }

    @Override
    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    /** 2: a web page (1 would be an app download). */
    @Override
    public int getInteractionType() {
        return 2;
    }

    @Override
    public String getIntroductionInfoUrl() {
        return null;
    }

    /** 0: neither video (1) nor images (2, 3). */
    @Override
    public int getMaterialType() {
        return 0;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    @Override
    public String getPermissionInfoUrl() {
        return null;
    }

    @Override
    public String getProductName() {
        return "Kuaishou ad";
    }

    @Override
    public KsImage getVideoCoverImage() {
        return null;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return null;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        // Runs once the container is attached to a window.
        container.post(() -> {
            if (!shown) {
                shown = true;
                listener.onAdShow(this);
            }
        });
    }

    /**
     * Only bidEcpm is kept here; lossBidEcpm is ignored and nothing is sent on, unlike the SDK,
     * which reports the bid results to its server.
     */
    @Override
    public void setBidEcpm(long bidEcpm, long lossBidEcpm) {
        this.bidEcpm = bidEcpm;
    }

    @Override
    public void reportAdExposureFailed(int reason, AdExposureFailedReason failedReason) {
        exposureFailedReason = reason;
    }

    @Override
    public void setVideoPlayListener(VideoPlayListener listener) {
    }

    @Override
    public void setDownloadListener(DownloadListener listener) {
    }
}
