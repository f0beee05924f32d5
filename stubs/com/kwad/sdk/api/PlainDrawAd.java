// Stand-in for the Kuaishou ad SDK's served draw (full-screen video feed) ad (the SDK can't be had):
// a plain view with an ecpm, opening a web page.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlainDrawAd implements KsDrawAd {
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    public PlainDrawAd() {
        mediaExtraInfo.put("llsid", UUID.randomUUID().toString());
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    @Override
    public int getInteractionType() {
        return 2;
    }

    @Override
    public int getECPM() {
        return PlainNativeAd.ECPM;
    }

    @Override
    public View getDrawView(Context context) {
        TextView view = new TextView(context);
        view.setText("A plain Kuaishou ad");
        return view;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
    }
}
