package ks.adapter;

import com.kwad.sdk.api.KsDrawAd;

/**
 * The draw ad's interaction listener, set by DrawAdListener on each ad it wraps.
 */
public final class DrawAdInteractionListener implements KsDrawAd.AdInteractionListener {
    /**
     * The adapter whose draw ad this listener was set on.
     */
    public final DrawAdAdapter adapter;

    public DrawAdInteractionListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }
}
