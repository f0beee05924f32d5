// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (the Umeng SDK cannot be had here): only
// the members this app calls, written from its callers. Events go nowhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public enum PageMode {
        AUTO, MANUAL
    }
}
