package app.player;

import videoview.PlayerEvent;

/**
 * Player event carrying a single integer code set at construction.
 */
public final class PlaybackEvent extends PlayerEvent {
    public final int code;

    public PlaybackEvent(int n) {
        this.code = n;
    }
}
