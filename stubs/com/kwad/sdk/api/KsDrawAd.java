// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsDrawAd (the SDK can't be had): only the
// members this tree calls. PlainDrawAd is the one served.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsDrawAd {
    Map<String, Object> getMediaExtraInfo();

    int getInteractionType();

    int getECPM();

    View getDrawView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    /** The listener type setAdInteractionListener takes; nothing here calls it back. */
    interface AdInteractionListener {
    }
}
