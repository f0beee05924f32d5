/*
 * Coroutine body that starts the splash flow for SplashAdManager and records the outcome in
 * splashState. With no live activity, or one that is neither a SplashAdLauncherActivity nor
 * allowed by AdLocalCache.canShowSplashAd, the state becomes Closed. Otherwise it becomes Loading.
 * From a launcher activity nothing more happens here; from any other activity
 * HotSplashAdLauncherActivity is started.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;

import com.welveno.android.ad.core.splash.HotSplashAdLauncherActivity;
import com.welveno.android.ad.core.splash.SplashAdLauncherActivity;
import com.welveno.android.ad.core.splash.SplashAdManager;
import com.welveno.android.ad.repository.localcache.AdLocalCache;

import kotlin.Unit;
import ad.log.Logger;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kicks off the splash flow.
 */
public final class SplashAdManagerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashAdManager manager;

    public SplashAdManagerCoroutine(SplashAdManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Takes nothing from create's value; all state comes from the manager.
        return new SplashAdManagerCoroutine(manager, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SplashAdManagerCoroutine coroutine = (SplashAdManagerCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);
        SplashAdManager manager = this.manager;
        Activity activity = manager.activityRef.get();
        Closed closed = Closed.INSTANCE;
        MutableStateFlow stateFlow = manager.splashState;
        if (activity != null) {
            // A launcher activity always proceeds, and any other activity needs the local cache's
            // approval.
            if (activity instanceof SplashAdLauncherActivity || AdLocalCache.INSTANCE.canShowSplashAd()) {
                stateFlow.setValue(Loading.INSTANCE);
                // The reference is read a second time. If it was cleared since the first read,
                // isColdLaunch is false and the hot splash activity is started from the first
                // activity.
                Activity currentActivity = manager.activityRef.get();
                boolean isColdLaunch;
                if (currentActivity != null && currentActivity instanceof SplashAdLauncherActivity) {
                    isColdLaunch = true;
                } else {
                    isColdLaunch = false;
                }
                Logger.info("CJAdSdk.AdLoad.Splash",
                        "SplashAdManager start to loadSplashAd , coldLaunch " + isColdLaunch + " , from activity "
                        + activity.getClass().getName());
                // When the start is not cold, for example from an ordinary app screen, a
                // HotSplashAdLauncherActivity is opened with FLAG_ACTIVITY_NEW_TASK.
                if (!isColdLaunch) {
                    Intent intent = new Intent(activity, HotSplashAdLauncherActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            } else {
                stateFlow.setValue(closed);
            }
        } else {
            stateFlow.setValue(closed);
        }
        return Unit.INSTANCE;
    }
}
