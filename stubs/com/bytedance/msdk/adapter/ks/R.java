// Stand-in for the R of GroMore's Kuaishou adapter (com.bytedance.msdk.adapter.ks), which cannot be
// had here: the drawable its callers use, kept as the app's own resource (values/ads-b.xml).
package com.bytedance.msdk.adapter.ks;

public final class R {
    public static final class drawable {
        public static final int tt_ks_logo = com.garnerex.mailmaster.R.drawable.tt_ks_logo;
    }
}
