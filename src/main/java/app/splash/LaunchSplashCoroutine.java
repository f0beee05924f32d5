/*
 * Coroutine body run with each AdLoadState it receives, which decides the launcher activity's next
 * step. create copies the value into a fresh instance and invoke runs it at once. A BlockedResult
 * makes the activity load a splash ad with a new SplashRequest, a SuccessStatus starts the splash,
 * and any other state does nothing.
 */
package app.splash;

import com.welveno.android.ad.core.splash.SplashAdLauncherActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.ad.loader.AdLoadState;
import app.ad.loader.AdSdkInitializer;
import app.ad.loader.BlockedResult;
import app.ad.loader.SuccessStatus;
import request.SplashRequest;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles an AdResult for the launcher activity.
 */
public final class LaunchSplashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the received value; invokeSuspend casts it to AdLoadState.
     */
    public Object adResult;
    public final SplashAdLauncherActivity activity;

    public LaunchSplashCoroutine(SplashAdLauncherActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LaunchSplashCoroutine coroutine = new LaunchSplashCoroutine(activity, completion);
        coroutine.adResult = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        LaunchSplashCoroutine coroutine = (LaunchSplashCoroutine) create((AdLoadState) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it runs to completion here and invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // A failed resume value is rethrown before any branch runs.
        kotlin.ResultKt.throwOnFailure(o);
        AdLoadState adResult = (AdLoadState) this.adResult;
        SplashAdLauncherActivity activity = this.activity;
        if (adResult instanceof BlockedResult) {
            SplashRequest request = new SplashRequest();
            // The flag passed is true only when the configured channel equals "003"; for any other
            // channel it is false.
            activity.loadSplashAd(request,
                    Intrinsics.areEqual(AdSdkInitializer.getConfig().channelProvider.getChannel(), "003"));
        } else if (adResult instanceof SuccessStatus) {
            // The launch_splash event goes to MobclickAgent only while UMConfigure.isInit is
            // false; the splash starts either way.
            if (!UMConfigure.isInit) {
                MobclickAgent.onEvent(activity, "launch_splash",
                        AdSdkInitializer.getConfig().channelProvider.getChannel());
            }
            SplashAdLauncherActivity.startSplash(activity);
        }
        return Unit.INSTANCE;
    }
}
