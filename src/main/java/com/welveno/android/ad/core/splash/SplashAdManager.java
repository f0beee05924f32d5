/*
 * Tracks app activities and foreground entry to decide when to load a splash ad. The activity
 * lifecycle callbacks log each transition and keep a weak reference to the latest started or
 * resumed activity. They also reset splashState to Idle when a SplashAdLauncherActivity is
 * created. When onStart fires, SplashAdManagerCoroutine is launched in a lazily created lifecycle
 * scope unless splashState is already Loading or Shown. The coroutine receives this manager, so it
 * can reach the state and the activity reference.
 */
package com.welveno.android.ad.core.splash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.RestrictTo;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.lang.ref.WeakReference;

import ad.log.Logger;

import app.splash.Idle;
import app.splash.LifecycleScopeProvider;
import app.splash.Loading;
import app.splash.Shown;
import app.splash.SplashAdManagerCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@RestrictTo(value = RestrictTo.Scope.LIBRARY)
public final class SplashAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public final MutableStateFlow splashState = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
    /**
     * Weak so the manager never keeps an activity alive; get() can return null after clearing or
     * garbage collection.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Built by LifecycleScopeProvider on the first getValue, which happens at the first launch in
     * onStart.
     */
    public final Lazy scope = LazyKt.lazy(LifecycleScopeProvider.INSTANCE);

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Only a code-triggered splash launch resets the state, so the next onStart check can
        // launch a load again.
        if (activity instanceof SplashAdLauncherActivity) {
            Logger.log("CJAdSdk.AdLoad.Splash", "code splash launch, set splashAdState to Idle");
            splashState.setValue(Idle.INSTANCE);
        }
        Logger.log("CJAdSdk.AdLoad.Splash", "onActivityCreated " + activity.getClass().getName());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one other than the activity held; the
        // next start or resume sets it again.
        this.activityRef.clear();
        Logger.log("CJAdSdk.AdLoad.Splash", "onActivityDestroyed " + activity.getClass().getName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Logger.log("CJAdSdk.AdLoad.Splash", "onActivityPaused " + activity.getClass().getName());
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        Logger.log("CJAdSdk.AdLoad.Splash", "onActivityResumed " + activity.getClass().getName());
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger.log("CJAdSdk.AdLoad.Splash", "onActivitySaveInstanceState " + activity.getClass().getName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        Logger.log("CJAdSdk.AdLoad.Splash", "onActivityStarted " + activity.getClass().getName());
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Logger.log("CJAdSdk.AdLoad.Splash", "onActivityStopped " + activity.getClass().getName());
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        Logger.log("CJAdSdk.AdLoad.Splash", "app enter from background, onStart");
        // Loading or Shown only log; any other value, such as the initial Idle, launches the
        // coroutine.
        if (Intrinsics.areEqual(this.splashState.getValue(), Loading.INSTANCE)) {
            Logger.log("CJAdSdk.AdLoad.Splash", "Splash is loading , skip load.");
        } else if (Intrinsics.areEqual(this.splashState.getValue(), Shown.INSTANCE)) {
            Logger.log("CJAdSdk.AdLoad.Splash", "Splash is showing , skip load.");
        } else {
            BuildersKt.launch(
                    (LifecycleCoroutineScope) this.scope.getValue(),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new SplashAdManagerCoroutine(this, null));
        }
    }
}
