// Stand-in for the GroMore mediation bridge (com.bytedance.sdk.openadsdk.mediation), which cannot be
// had here: only the members this app calls, overrides or implements, written from its callers.
package com.bytedance.sdk.openadsdk.mediation.bridge.native_ad;

import android.view.View;
import android.view.ViewGroup;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;

/**
 * Base of a custom network's native ad, seen by the mediation runtime as a Bridge. GroMore finds it
 * through the bridge it gave (MediationAdLoaderImpl.AdBridge), which takes its values and events.
 */
public class MediationNativeAd implements Bridge {
    protected final MediationAdLoaderImpl loader;
    protected final Bridge gmBridge;
    private ValueSet nativeValues = MediationValueSetBuilder.create().build();

    public MediationNativeAd(MediationAdLoaderImpl loader, Bridge gmBridge) {
        this.loader = loader;
        this.gmBridge = gmBridge;
        if (gmBridge instanceof MediationAdLoaderImpl.AdBridge) {
            ((MediationAdLoaderImpl.AdBridge) gmBridge).ad = this;
        }
    }

    @Override
    public Object call(int methodName, ValueSet valueSet, Class type) {
        return null;
    }

    @Override
    public ValueSet values() {
        return nativeValues;
    }

    public void notifyNativeValue(ValueSet valueSet) {
        this.nativeValues = valueSet;
        if (gmBridge instanceof MediationAdLoaderImpl.AdBridge) {
            ((MediationAdLoaderImpl.AdBridge) gmBridge).values = valueSet;
        }
    }

    /** The price GroMore knows for the ad: the ecpm (8016) it notified, else 0. */
    public double getCpm() {
        return gmBridge != null && gmBridge.values() != null ? gmBridge.values().doubleValue(8016) : 0d;
    }

    public int getImageMode() {
        return 0;
    }

    public boolean isServerBidding() {
        return loader != null && loader.isServerBidding();
    }

    public boolean isUseCustomVideo() {
        return false;
    }

    public void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean isClientBidding() {
        return loader != null && loader.isClientBidding();
    }

    public void notifyOnClickAd() {
        if (gmBridge != null) {
            gmBridge.call(1009, null, Void.class);
        }
    }

    public void notifyOnShowAd() {
        if (gmBridge != null) {
            gmBridge.call(1008, null, Void.class);
        }
    }

    public void notifyRenderSuccess(float width, float height) {
    }

    public void notifyRenderFail(View view, int code, String message) {
    }
}
