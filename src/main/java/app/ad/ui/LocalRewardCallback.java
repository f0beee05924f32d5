package app.ad.ui;

import app.video.VideoPlayerListener;

import com.welveno.android.ad.activity.LocalRewardActivity;

/**
 * Ties video player events to the reward activity it was built for.
 */
public final class LocalRewardCallback implements VideoPlayerListener {
    public final LocalRewardActivity activity;

    public LocalRewardCallback(LocalRewardActivity activity) {
        this.activity = activity;
    }
}
