/*
 * Global-layout listener that binds a native ad's video to a MediaView once the view is laid out
 * and visible. Mode 0 works on a GdtNativeAd and any other mode on a NativeAdHolder; both fall
 * back to a default VideoOption when none is set. After the bind the listener unregisters itself,
 * so binding happens once. While the view is not visible the listener stays registered and tries
 * again on the next layout pass.
 */
package ads.adapter;

import android.view.ViewTreeObserver;

import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public final class MediaBindListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final MediationNativeAd nativeAd;
    public final MediaView mediaView;

    public MediaBindListener(MediationNativeAd nativeAd,MediaView mediaView,int mode) {
        this.mode = mode;
        this.nativeAd = nativeAd;
        this.mediaView = mediaView;
    }

    public final void onGlobalLayout() {
        MediaView mediaView;
        NativeUnifiedADData nativeUnifiedADData;
        VideoOption videoOption;
        switch (mode){
            case 0:
                mediaView= this.mediaView;
                // 0 is View.VISIBLE; an invisible or gone view keeps the listener registered for
                // later passes.
                if (mediaView.getVisibility() == 0) {
                    // Mode 0 must be paired with a GdtNativeAd, or this cast throws
                    // ClassCastException.
                    final GdtNativeAd gdtNativeAd = (GdtNativeAd) nativeAd;
                    nativeUnifiedADData = gdtNativeAd.gdtAd;
                    videoOption = gdtNativeAd.videoOption;
                    if (videoOption == null) {
                        videoOption = new VideoOption.Builder().build();
                    }
                    nativeUnifiedADData.bindMediaView(mediaView, videoOption, gdtNativeAd.listener);
                    // Removal is skipped only when the observer is null; otherwise later layouts
                    // no longer rebind.
                    if (mediaView.getViewTreeObserver() != null) {
                        mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
                break;
            default:
                mediaView = this.mediaView;
                if (mediaView.getVisibility() == 0) {
                    // Other modes need a NativeAdHolder; a null ad there skips the bind, but the
                    // listener is still removed.
                    final NativeAdHolder nativeAdHolder = (NativeAdHolder) nativeAd;
                    NativeUnifiedADData nativeUnifiedADData2 = nativeAdHolder.gdtAd;
                    if (nativeUnifiedADData2!= null) {
                        videoOption = nativeAdHolder.videoOption;
                        if (videoOption == null) {
                            videoOption = new VideoOption.Builder().build();
                        }
                        nativeUnifiedADData2.bindMediaView(mediaView, videoOption, nativeAdHolder.mediaListener);
                    }
                    if (mediaView.getViewTreeObserver() != null) {
                        mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
                break;
        }


    }
}
