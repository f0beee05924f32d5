/*
 * Captures every argument of a native-ad view registration so the call can be replayed later as a
 * Runnable. run hands them to KsNativeAdAdapter.registerView after turning the raw bridge into a
 * view binder. All fields are final and set once in the constructor, so each task carries a fixed
 * snapshot of one registration.
 */
package ks.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

/**
 * Binds the native ad's views on the main thread, for bidding (KsNativeAdAdapter's call 8159).
 */
public final class RegisterViewTask implements Runnable {
    public final KsNativeAdAdapter adapter;
    public final Activity activity;
    public final ViewGroup container;
    public final List<View> clickViews;
    public final List<View> creativeViews;
    public final Bridge binderBridge;
    public final int kind;

    public RegisterViewTask(KsNativeAdAdapter adapter, Activity activity, ViewGroup container, List<View> clickViews,
                            List<View> creativeViews, Bridge binderBridge, int kind) {
        this.adapter = adapter;
        this.activity = activity;
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.binderBridge = binderBridge;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The bridge becomes a binder only when the task runs, not when it is built.
        adapter.registerView(activity, container, clickViews, creativeViews, AdTypeMapper.toViewBinder(binderBridge));
    }
}
