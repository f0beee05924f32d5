package activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in the order they were created. App registers one instance for
 * the process and keeps it in {@link #instance}.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and not set here, so it stays null until App assigns the one registered instance.
     */
    public static ActivityStackManager instance;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Called once per created activity, so the list grows in creation order and the newest is
        // last.
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the destroyed activity so the list holds only live ones and doesn't keep dead
        // activities in memory.
        activities.remove(activity);
    }
}
