package app.ad.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.continuation.ContinuationHandle;
import app.functions.ApiProvider;
import app.lambda.SuspendBlock;
import app.lang.UnitResult;
import app.suspension.SuspendState;

import com.welveno.android.ad.activity.LocalRewardActivity;

/**
 * Renders one countdown value on the reward screen; the value is handed in through create and
 * stored before the body runs.
 */
public final class RewardCountDownTask extends SuspendBlock implements ApiProvider {
    public int remainingSeconds;
    public final LocalRewardActivity activity;

    public RewardCountDownTask(LocalRewardActivity activity, ContinuationHandle completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle completion) {
        RewardCountDownTask countDownTask = new RewardCountDownTask(this.activity, completion);
        // The incoming value is taken as whole seconds; any Number is accepted and truncated to an
        // int.
        countDownTask.remainingSeconds = ((Number) value).intValue();
        return countDownTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardCountDownTask) create(Integer.valueOf(((Number) obj).intValue()), (ContinuationHandle) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState count = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d.l(obj);
        int i = remainingSeconds;
        // Any positive count shows the container, the close icon and e.g. "奖励将于5s后发放" for 5; zero
        // or negative clears the text and hides the container with GONE (8).
        if (i > 0) {
            LocalRewardActivity localRewardActivity1 = activity;
            View view = localRewardActivity1.countDownContainer;
            view.setVisibility(0);
            ImageView imageView = localRewardActivity1.imageClose;
            imageView.setVisibility(0);
            TextView textView = localRewardActivity1.countDownTextView;
            textView.setText("奖励将于" + i + "s后发放");
        } else {
            LocalRewardActivity localRewardActivity2 = activity;
            TextView textView2 = localRewardActivity2.countDownTextView;
            textView2.setText("");
            View view2 = localRewardActivity2.countDownContainer;
            view2.setVisibility(8);
        }
        return UnitResult.INSTANCE;
    }
}
