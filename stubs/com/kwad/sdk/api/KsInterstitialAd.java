// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsInterstitialAd (the SDK can't be had): only
// the members this tree calls. No Kuaishou ad is ever served, so no instance exists.
package com.kwad.sdk.api;

import java.util.Map;

public interface KsInterstitialAd {
    Map<String, Object> getMediaExtraInfo();

    void setAdInteractionListener(AdInteractionListener listener);

    /** The listener type setAdInteractionListener takes; nothing here calls it back. */
    interface AdInteractionListener {
    }
}
