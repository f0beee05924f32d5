/*
 * Runnable that calls loadAd on a KsNativeAdLoader, passing the application context, the slot
 * values and a KsNativeLoader. After the load call returns, it records a sample with ThreadUtils
 * under this class's name.
 */
package ks.adapter;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;


public final class LoaderTask implements Runnable {
    public final int mode;
    public final Context context;
    public final Object loader;
    public final Object payload;
    public final Object target;

    /**
     * The only constructor sets mode 0. run() handles every mode the same way, through its default
     * branch.
     */
    public LoaderTask(Context context, KsNativeAdLoader loader, KsNativeLoader adapter, MediationAdSlotValueSet slot) {
        this.mode = 0;
        this.target = loader;
        this.context = context;
        this.payload = slot;
        this.loader = adapter;
    }

    @Override
    public void run() {
        Object loader = this.loader;
        Object target = this.target;
        Object payload = this.payload;
        Context context = this.context;
        switch (this.mode) {
            default: {
                ((KsNativeAdLoader) target).loadAd(context.getApplicationContext(), ((MediationAdSlotValueSet) payload), ((KsNativeLoader) loader));
                // The application context is used for both the load and the sample, so the passed
                // context must not be null.
                String taskName = LoaderTask.class.getName();
                ThreadUtils.recordSample(context.getApplicationContext(), taskName);
            }
        }
    }
}
