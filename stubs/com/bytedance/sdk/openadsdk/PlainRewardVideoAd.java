// Stand-in for Pangle/GroMore (com.bytedance.sdk.openadsdk), which cannot be had here: the plain
// reward video ad this stand-in serves. Not a class of the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

/**
 * Shown over the activity; its "video" ends after {@link #VIDEO_MILLIS} and earns the reward. The
 * user's tap on its close view closes it, with the reward only once the video has ended.
 */
final class PlainRewardVideoAd implements TTRewardVideoAd {
    public static final long VIDEO_MILLIS = 5000;

    private final PlainAd manager = new PlainAd();
    private RewardAdInteractionListener listener;

    @Override
    public MediationRewardManager getMediationManager() {
        return manager;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        Runnable[] hide = new Runnable[1];
        Runnable videoEnd = () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            }
        };
        View view = PlainAd.adView(activity, 0xFF6A1B9A, "\u5173\u95ed", v -> {
            v.removeCallbacks(videoEnd);
            hide[0].run();
            manager.destroy();
            if (listener != null) {
                listener.onAdClose();
            }
        });
        hide[0] = PlainAd.showOver(activity, view);
        if (listener != null) {
            listener.onAdShow();
        }
        view.findViewById(PlainAd.CLOSE_ID).postDelayed(videoEnd, VIDEO_MILLIS);
    }
}
