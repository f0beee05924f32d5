/*
 * Receives an OAID from either of two sources, stores a non-empty value in AdLocalCache, logs how
 * long it took, and resumes the waiting continuation.
 */
package app.ad.loader;

import com.welveno.android.ad.repository.localcache.AdLocalCache;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import kotlin.coroutines.Continuation;
import ad.log.Logger;

public final class OaidCallback implements AdMarker, OnGetOaidListener {
    public final Continuation continuation;
    /**
     * Start time in milliseconds; the logged cost is the current time minus this, so a start of
     * 1000 and a callback at 1250 logs a cost of 250.
     */
    public final /* synthetic */ long $startTime;

    public OaidCallback(long startTime, Continuation continuation) {
        this.$startTime = startTime;
        this.continuation = continuation;
    }

    @Override
    public void onGetOaid(String str) {
        if (!(str == null || str.length() == 0)) {
            AdLocalCache.INSTANCE.setOaid(str);
            Logger.debug("CJAdSdk.Init",
                    new StringBuilder("load oaid success from UM, value : ").append(str).append(", cost ")
                    .append(System.currentTimeMillis() - this.$startTime).toString());
        }
        // Resumes even for a null or empty id, so the waiter is released and must handle a missing
        // value.
        this.continuation.resumeWith(str);
    }

    @Override // app.ad.loader.AdMarker
    public void onOaidReceived(String str) {
        if (!(str == null || str.length() == 0)) {
            AdLocalCache.INSTANCE.setOaid(str);
            Logger.debug("CJAdSdk.Init",
                    new StringBuilder("load oaid success from SDK, value : ").append(str).append(", cost ")
                    .append(System.currentTimeMillis() - this.$startTime).toString());
        }
        // Same handling as onGetOaid; only the source named in the log differs.
        this.continuation.resumeWith(str);
    }
}
