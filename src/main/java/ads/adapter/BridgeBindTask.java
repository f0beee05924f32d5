/*
 * Carries one bind request to the main thread: the constructor captures the ad, activity,
 * container, the three view lists and the binder bridge, and run later passes them unchanged to
 * the ad's own bind method, with kind choosing which ad class the object is cast to.
 */
package ads.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

/** Binds a native ad's views on the main thread: kind 0 for GdtNativeAd, else NativeAdHolder. */
public final class BridgeBindTask implements Runnable {
    public final Object ad;
    public final Activity activity;
    public final ViewGroup container;
    public final List<View> clickViews;
    public final List<View> creativeViews;
    public final List<View> disLikeViews;
    /**
     * This goes through BridgeUtil.toViewBinder when run executes, which returns null for any
     * bridge, so the ad's binder argument is always null.
     */
    public final Bridge viewBinder;
    /**
     * If kind does not match ad's class, the cast throws ClassCastException only when run
     * executes.
     */
    public final int kind;

    public BridgeBindTask(Object ad, Activity activity, ViewGroup container, List<View> clickViews,
            List<View> creativeViews, List<View> disLikeViews, Bridge viewBinder, int kind) {
        this.ad = ad;
        this.activity = activity;
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.disLikeViews = disLikeViews;
        this.viewBinder = viewBinder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((GdtNativeAd) ad).bindViews(activity, container, clickViews, creativeViews, disLikeViews,
                    BridgeUtil.toViewBinder(viewBinder));
        } else {
            ((NativeAdHolder) ad).bindView(activity, container, clickViews, creativeViews, disLikeViews,
                    BridgeUtil.toViewBinder(viewBinder));
        }
    }
}
