/*
 * Answers bridge calls in one of two ways chosen by type. Type 0 wraps a KsNativeAd and turns two
 * method ids into video start and finish reports. Any other type wraps an AdError and returns its
 * code or message for two other ids. The remaining video callbacks do nothing, and getVideoUrl and
 * values return null.
 */
package ks.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.comm.util.AdError;

public final class VideoReportBridge implements Bridge, IMediationCustomizeVideo {
    public final int type;

    public final Object adObject;

    @Override
    public final Object call(int methodId, ValueSet valueSet, Class returnType) {
        // Any unmatched method id returns null. Type 0 calls also return null, because they only
        // trigger reports.
        Object call = null;
        switch (type) {
            case 0:
                if (methodId == 8165) {
                    reportVideoStart();
                } else if (methodId == 8168) {
                    reportVideoFinish();
                }
                break;
            default:
                if (methodId == 40005) {
                    AdError adError = (AdError) adObject;
                    // With no AdError, the code falls back to 0 and the message to an empty
                    // string. The code is returned boxed as an Integer.
                    call = adError != null ? adError.getErrorCode() : 0;
                } else if (methodId == 40006) {
                    AdError adError = (AdError) adObject;
                    call = adError != null ? adError.getErrorMsg() : "";
                }
                break;
        }
        return call;
    }

    @Override
    public final void reportVideoAutoStart() {
    }

    @Override
    public final void reportVideoBreak(long j) {
    }

    @Override
    public final void reportVideoContinue(long j) {
    }

    @Override
    public final void reportVideoError(long j, int i, int i2) {
    }

    @Override
    public final void reportVideoFinish() {
        // Only type 0 instances hold a KsNativeAd here. A null ad makes this report, and the start
        // report below, do nothing.
        KsNativeAd ksNativeAd = (KsNativeAd) adObject;
        if (ksNativeAd != null) {
            ksNativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public final void reportVideoPause(long j) {
    }

    @Override
    public final void reportVideoStart() {
        KsNativeAd ksNativeAd = (KsNativeAd) adObject;
        if (ksNativeAd != null) {
            ksNativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public final void reportVideoStartError(int i, int i2) {
    }

    @Override
    public final String getVideoUrl() {
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    /**
     * The constructor takes the wrapped object first and the type second. The type decides how
     * call() interprets that object.
     */
    public VideoReportBridge(Object obj, int type) {
        this.type = type;
        this.adObject = obj;
    }
}
