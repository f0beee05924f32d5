/*
 * Coroutine body that copies one countdown value onto a reward activity's views. create builds a
 * new instance for each value and stores the value in remainingSeconds, and invoke runs that
 * instance's invokeSuspend at once, so each call updates the screen for exactly that number. A
 * positive value shows the countdown container, the close image and a message with the seconds.
 * Zero or below clears the text and hides the countdown.
 */
package app.ad.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.welveno.android.ad.activity.LocalRewardActivity;

public final class RewardCountDownTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int remainingSeconds;
    public final LocalRewardActivity activity;

    public RewardCountDownTask(LocalRewardActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RewardCountDownTask countDownTask = new RewardCountDownTask(this.activity, completion);
        // The value must be a Number; for example, 5 becomes remainingSeconds 5 on the new
        // instance and leaves this one untouched.
        countDownTask.remainingSeconds = ((Number) value).intValue();
        return countDownTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardCountDownTask) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(obj);
        int i = remainingSeconds;
        if (i > 0) {
            LocalRewardActivity localRewardActivity1 = activity;
            View view = localRewardActivity1.countDownContainer;
            view.setVisibility(View.VISIBLE);
            ImageView imageView = localRewardActivity1.imageClose;
            imageView.setVisibility(View.VISIBLE);
            TextView textView = localRewardActivity1.countDownText;
            textView.setText("奖励将于" + i + "s后发放");
        } else {
            LocalRewardActivity localRewardActivity2 = activity;
            TextView textView2 = localRewardActivity2.countDownText;
            textView2.setText("");
            View view2 = localRewardActivity2.countDownContainer;
            // The close image is not hidden here, so once shown it stays visible after the count
            // ends.
            view2.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
