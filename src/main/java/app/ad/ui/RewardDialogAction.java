package app.ad.ui;

import com.welveno.android.ad.activity.LocalRewardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import reward.LoadResult;

/**
 * The two answers of LocalRewardActivity's give-up dialog: mode 0 gives up (the caller learns the
 * video was closed before the reward, code 0, and the page closes), mode 1 goes on watching (the
 * video and the countdown resume).
 */
public final class RewardDialogAction implements Function0<Unit> {
    public final LocalRewardActivity activity;
    public final int mode;

    public RewardDialogAction(LocalRewardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke() {
        if (mode == 0) {
            // The callback is optional, and the page closes whether or not one is set. Code 0
            // tells the caller the video closed before the reward.
            if (LoadResult.callback != null) {
                LoadResult.callback.onResult(0);
            }
            activity.finish();
        } else {
            // Playback and the countdown resume together. Without isCounting set back to true, the
            // countdown would stay stopped while the video plays.
            activity.videoView.resume();
            activity.getCountDownViewModel().isCounting = true;
        }
        return Unit.INSTANCE;
    }
}
