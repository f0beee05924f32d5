package ks.adapter;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import config.AdConfigHolder;
import prefs.RecordPrefStore;

/**
 * One Runnable with two jobs chosen by mode: 0 loads an ad and records a sample, 1 saves a
 * resolved record to preferences; the Object fields hold different things per mode.
 */
public final class LoaderTask implements Runnable {
    public final int mode;
    public final Context context;
    public final Object loader;
    public final Object payload;
    public final Object target;

    public LoaderTask(Context context, KsNativeAdLoader loader, KsNativeLoader adapter, MediationAdSlotValueSet slot) {
        this.mode = 0;
        this.target = loader;
        this.context = context;
        this.payload = slot;
        this.loader = adapter;
    }

    /**
     * In mode 1, loader holds the SDK key and target holds the app id.
     */
    public LoaderTask(Context context, AdConfigHolder config, String sdkKey, String appId) {
        this.mode = 1;
        this.context = context;
        this.payload = config;
        this.loader = sdkKey;
        this.target = appId;
    }

    @Override
    public void run() {
        Object loader = this.loader;
        Object target = this.target;
        Object payload = this.payload;
        Context context = this.context;
        switch (this.mode) {
            case 1: {
                try {
                    // Failures while saving are logged and not rethrown, so a bad config does not
                    // end the worker thread.
                    RecordPrefStore.save(context, ((AdConfigHolder) payload).storage.resolve((String) loader), (String) target);
                }
                catch(Throwable throwable) {
                    RecordPrefStore.logError(throwable);
                }

                return;
            }
            default: {
                ((KsNativeAdLoader) target).loadAd(context.getApplicationContext(), ((MediationAdSlotValueSet) payload), ((KsNativeLoader) loader));
                String taskName = LoaderTask.class.getName();
                ThreadUtils.recordSample(context.getApplicationContext(), taskName);
            }
        }
    }
}
