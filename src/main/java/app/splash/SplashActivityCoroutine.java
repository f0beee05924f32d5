/*
 * Coroutine body that, given a CoroutineScope, launches a child job in that scope to run
 * SplashLaunchCollectorKt.collectSplashLaunch for the activity. It returns without waiting for
 * that job. create stores the scope on a fresh instance, and invoke runs the body at once.
 */
package app.splash;

import com.welveno.android.ad.core.splash.SplashAdLauncherActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches a SplashLaunchCollector in the received scope.
 */
public final class SplashActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Received scope set by create; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;
    public final SplashAdLauncherActivity activity;

    public SplashActivityCoroutine(SplashAdLauncherActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SplashActivityCoroutine coroutine = new SplashActivityCoroutine(activity, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SplashActivityCoroutine coroutine = (SplashActivityCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        // EmptyCoroutineContext adds nothing, so the child uses the scope's own context.
        // CoroutineStart.DEFAULT schedules it right away, and the collector's outcome is not
        // awaited here.
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SplashLaunchCollectorKt.collectSplashLaunch(activity, c));
        return Unit.INSTANCE;
    }
}
