/*
 * Receives the player's state and play-state changes for a reward activity, but both callbacks are
 * empty, so installing it changes no behaviour.
 */
package app.ad.ui;

import xyz.doikki.videoplayer.player.BaseVideoView;

import com.welveno.android.ad.activity.LocalRewardActivity;

public final class LocalRewardCallback implements BaseVideoView.OnStateChangeListener {
    public final LocalRewardActivity activity;

    public LocalRewardCallback(LocalRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
