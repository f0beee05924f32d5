// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsImage (the SDK can't be had): only the
// members this tree calls. No Kuaishou ad is ever served, so no instance exists.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();

    int getWidth();

    int getHeight();

    boolean isValid();
}
