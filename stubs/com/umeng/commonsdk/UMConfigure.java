// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (the Umeng SDK cannot be had here): only the
// members this app calls, written from its callers. Nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** Set by init. */
    public static boolean isInit = false;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = true;
    }

    /** No OAID source is reachable here, so the listener is told there is none (null). */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener != null) {
            listener.onGetOaid(null);
        }
    }
}
