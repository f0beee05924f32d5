package ks.adapter;

/*
 * LoaderTask's mode 1, moved out of LoaderTask.java verbatim: a job of another library that R8
 * merged into it (saving a record resolved from that library's config storage through
 * config.AdConfigHolder and prefs.RecordPrefStore, internals that no published library has). No
 * code here builds a LoaderTask of mode 1. This file is outside the build (README list).
 */

import android.content.Context;

import config.AdConfigHolder;
import prefs.RecordPrefStore;

final class LoaderTaskLibraryParts {
    public final int mode;
    public final Context context;
    public final Object loader;
    public final Object payload;
    public final Object target;

    /**
     * In mode 1, loader holds the SDK key and target holds the app id.
     */
    public LoaderTask(Context context, AdConfigHolder config, String sdkKey, String appId) {
        // Mode 1 is the only branch run() handles; any other mode returns at once and does
        // nothing.
        this.mode = 1;
        this.context = context;
        this.payload = config;
        this.loader = sdkKey;
        this.target = appId;
    }

    public void run() {
        // payload must be an AdConfigHolder, and loader and target Strings. Otherwise a cast
        // throws, and the catch logs it like any other save failure.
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
        }
    }
}
