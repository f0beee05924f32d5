/*
 * Destroys a host activity's ads when that activity is destroyed. The constructor registers the
 * object for the application's activity lifecycle callbacks. addAd and removeAd keep the cache of
 * ads keyed by ad key. onActivityDestroyed reacts only to the host: it destroys every cached ad,
 * empties the cache and unregisters. All other callbacks only check their arguments for null.
 */
package app.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

import ad.log.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class AdAutoReleaser implements Application.ActivityLifecycleCallbacks {
    public final Activity host;

    /**
     * Maps getAdKey() to the ad. Adding an ad whose key is already present replaces the earlier ad
     * without destroying it.
     */
    public final HashMap adCache;

    public AdAutoReleaser(Activity host) {
        Intrinsics.checkNotNullParameter(host, "host");
        this.host = host;
        // The Application reports lifecycle events for every activity in the app, not only the
        // host. The filter in onActivityDestroyed depends on that.
        host.getApplication().registerActivityLifecycleCallbacks(this);
        adCache = new HashMap();
    }

    public final void addAd(AdItem ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Logger.log("CJAdSdk.AdAutoRelease", "add ad " + ad.getAdKey() + " to adCache , host " + host.getClass().getName());
        adCache.put(ad.getAdKey(), ad);
    }

    public final void removeAd(AdItem ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Logger.log("CJAdSdk.AdAutoRelease", "remove ad " + ad.getAdKey() + " , host " + host.getClass().getName());
        // Removal does not call destroy. The ad stays alive and is no longer destroyed along with
        // the host.
        adCache.remove(ad.getAdKey());
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Destruction of any other activity is ignored.
        if (Intrinsics.areEqual(activity, host)) {
            for (Object ad : adCache.values()) {
                ((AdItem) ad).destroy();
            }
            // The map is cleared after the loop, so it is never changed while its values are being
            // iterated.
            adCache.clear();
            // Unregistering drops the Application's reference to this releaser, and through it the
            // reference to the host.
            host.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
