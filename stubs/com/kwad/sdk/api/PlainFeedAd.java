// Stand-in for the Kuaishou ad SDK's served feed (template) ad (the SDK can't be had): a plain view
// with an ecpm, opening a web page. It renders at once; its view reports the show once it is on
// screen and its clicks to the interaction listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlainFeedAd implements KsFeedAd {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private AdInteractionListener listener;
    private boolean shown;

    public PlainFeedAd() {
        mediaExtraInfo.put("llsid", UUID.randomUUID().toString());
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    @Override
    public View getFeedView(Context context) {
        TextView view = new TextView(context);
        view.setText("A plain Kuaishou ad");
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        // Runs once the view is attached to a window.
        view.post(() -> {
            if (!shown && listener != null) {
                shown = true;
                listener.onAdShow();
            }
        });
        return view;
    }

    @Override
    public int getECPM() {
        return PlainNativeAd.ECPM;
    }

    @Override
    public int getInteractionType() {
        return 2;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVideoPlayConfig(KSAdVideoPlayConfigImpl config) {
    }

    @Override
    public void render(AdRenderListener listener) {
        listener.onAdRenderSuccess(null);
    }
}
