// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsAdSDK (the SDK can't be had): only the
// members this tree calls. Its load manager serves the ads.
package com.kwad.sdk.api;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
