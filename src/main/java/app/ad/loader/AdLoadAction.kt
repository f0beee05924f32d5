package app.ad.loader;

import android.app.Activity;

import kotlin.coroutines.Continuation;

public interface AdLoadAction {
    /**
     * A suspending load that returns a result or the suspend marker.
     */
    Object loadAd(Activity activity, Continuation continuation);
}
