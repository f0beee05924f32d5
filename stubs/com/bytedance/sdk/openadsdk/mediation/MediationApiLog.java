// Stand-in for the GroMore mediation bridge (com.bytedance.sdk.openadsdk.mediation), which cannot be
// had here: only the members this app calls, overrides or implements, written from its callers.
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public final class MediationApiLog {
    private static final String TAG = "MediationApiLog";

    private MediationApiLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(Object tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }
}
