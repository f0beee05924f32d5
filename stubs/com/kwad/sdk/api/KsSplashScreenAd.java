// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsSplashScreenAd (the SDK can't be had): only the
// members this tree calls. No Kuaishou ad is ever served, so no instance exists.
package com.kwad.sdk.api;

import java.util.Map;

public interface KsSplashScreenAd {
    Map<String, Object> getMediaExtraInfo();

    boolean isAdEnable();
}
