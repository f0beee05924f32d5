package app.splash;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Five-second splash countdown with one-second ticks.
 * Ticks go to a no-op action; the finish action runs when the countdown ends.
 */
public final class SplashCountDownTimer extends CountDownTimer {
    public final Function1 onTickAction;
    public final Function0 onFinishAction;

    /**
     * The total is 5000 ms with a 1000 ms interval, so ticks report about 4000, 3000, and so on
     * down, then onFinish runs.
     */
    public SplashCountDownTimer(SplashAction onFinishAction) {
        super(5 * 1000L, 1000L);
        onTickAction = new SplashCallbacks(1);
        this.onFinishAction = onFinishAction;
    }

    @Override
    public final void onFinish() {
        onFinishAction.invoke();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        onTickAction.invoke(millisUntilFinished);
    }
}
