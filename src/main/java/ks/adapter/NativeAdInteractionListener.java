/*
 * Passes click and impression callbacks from a KsNativeAd on to the KsNativeAdAdapter given at
 * construction. The download-dialog hooks do nothing.
 */
package ks.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public final class NativeAdInteractionListener implements KsNativeAd.AdInteractionListener {
    public final KsNativeAdAdapter owner;

    @Override
    public final void onAdClicked(View view, KsNativeAd ksNativeAd) {
        owner.notifyOnClickAd();
    }

    @Override
    public final void onAdShow(KsNativeAd ksNativeAd) {
        owner.notifyOnShowAd();
    }

    @Override
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        // Returns false and never uses the given click listener, so this listener does not take
        // over the download dialog.
        return false;
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    /**
     * The owner receives the notifyOnClickAd and notifyOnShowAd calls from the two callbacks
     * above.
     */
    public NativeAdInteractionListener(KsNativeAdAdapter ksNativeAdAdapter) {
        owner = ksNativeAdAdapter;
    }
}
