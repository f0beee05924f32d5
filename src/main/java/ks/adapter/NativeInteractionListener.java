/*
 * Relays a native ad's show and click events to the holder's mGMAd caller as codes 1008 and 1009,
 * each with a null payload and a Void result; the download-tips dialog callbacks do nothing.
 */
package ks.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Caller;
import com.kwad.sdk.api.KsNativeAd;

public final class NativeInteractionListener implements KsNativeAd.AdInteractionListener {
    public final NativeAdHolder owner;

    public NativeInteractionListener(NativeAdHolder nativeAdHolder) {
        this.owner = nativeAdHolder;
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        // Returns false without using the given click listener.
        return false;
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final void onAdClicked(View view, KsNativeAd ksNativeAd) {
        // mGMAd is read at each event, so a click that arrives while it is null is dropped, not
        // queued.
        Caller caller = this.owner.mGMAd;
        if (caller != null) {
            caller.call(1009, null, Void.class);
        }
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final void onAdShow(KsNativeAd ksNativeAd) {
        Caller caller = this.owner.mGMAd;
        // Like the click path, a show event is silently skipped when no caller is attached yet.
        if (caller != null) {
            caller.call(1008, null, Void.class);
        }
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final void onDownloadTipsDialogShow() {
    }
}
