/*
 * Tracks activities through the application lifecycle to drive the business id. When an activity
 * is created while the cached business id is empty, a coroutine running BusinessIdCollector is
 * launched in the AdSdkInitializer scope and stored under that activity. When that activity is
 * destroyed, its job is removed and cancelled. Every resume passes the cached business id,
 * possibly empty, with the activity to AdSdkBridge.showAdIfAbsent.
 */
package app.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;


import com.welveno.android.ad.repository.localcache.AdConfigCache;

import app.ads.AdSdkBridge;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import ad.log.Logger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class BusinessIdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Holds each activity until onActivityDestroyed removes it; an activity created while the id
     * is non-empty never gets an entry.
     */
    private final Map<Activity, Job> businessIdJobs = new HashMap<>();

    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNull(activity, "activity");
        // Only an empty cached id starts collection. Each activity's job is tracked separately.
        if (AdConfigCache.INSTANCE.getBusinessId().length() == 0) {
            Logger.debug("CJAdSdk", "businessId is empty , start to observe flow.");
            // Launched with the default start, so collection begins at once without waiting for
            // the caller.
            this.businessIdJobs.put(activity, BuildersKt.launch(AdSdkInitializer.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new BusinessIdCollector(activity).run(c)));
        }
    }

    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNull(activity, "activity");
        // Destroying an activity cancels only the collector started for that activity.
        Job job = this.businessIdJobs.remove(activity);
        if (job != null) {
            Logger.debug("CJAdSdk", "cancel businessId collect.");
            job.cancel(null);
        }
    }

    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNull(activity, "activity");
    }

    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNull(activity, "activity");
        // Runs on every resume, not only the first, and reads the cache afresh each time.
        AdSdkBridge.showAdIfAbsent(activity, AdConfigCache.INSTANCE.getBusinessId(), false);
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNull(activity, "activity");
        Intrinsics.checkNotNull(bundle, "outState");
    }

    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNull(activity, "activity");
    }

    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNull(activity, "activity");
    }
}
