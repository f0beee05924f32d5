// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsRewardVideoAd (the SDK can't be had): only the
// members this tree calls. No Kuaishou ad is ever served, so no instance exists.
package com.kwad.sdk.api;

import java.util.Map;

public interface KsRewardVideoAd {
    Map<String, Object> getMediaExtraInfo();

    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    /** The listener type its setter takes; nothing here calls it back. */
    interface RewardAdInteractionListener {
    }
}
