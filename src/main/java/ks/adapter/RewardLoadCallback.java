package ks.adapter;

import com.bytedance.msdk.adapter.ks.KsRewardLoader;
import com.kwad.sdk.api.KsLoadManager;

/**
 * Answers the reward video load: a failure goes to the listener's loader.
 */
public final class RewardLoadCallback implements KsLoadManager.RewardVideoAdListener {
    public final RewardBridgeListener listener;

    public RewardLoadCallback(RewardBridgeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(int code, String msg) {
        KsRewardLoader loader = listener.rewardLoader;
        // With no loader set yet, the failure is dropped rather than throwing a
        // NullPointerException.
        if (loader != null) {
            loader.notifyAdFailed(code, msg);
        }
    }
}
