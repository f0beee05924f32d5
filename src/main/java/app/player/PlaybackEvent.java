package app.player;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Player event carrying a single integer code set at construction.
 */
public final class PlaybackEvent extends PlayerFactory<AbstractPlayer> {
    public final int code;

    public PlaybackEvent(int n) {
        this.code = n;
    }

    /** The player the video views play with: the platform MediaPlayer (ExoMediaPlayer is still out). */
    @Override
    public AbstractPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
