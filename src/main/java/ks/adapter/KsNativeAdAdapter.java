/*
 * Wraps one loaded native ad for the mediation layer. The load listener fills its public fields,
 * and the mediation layer then drives it through call() using integer codes. Code 8159 binds the
 * ad to a host container, its click views, a logo slot and a media slot. Other codes read the
 * video size, URL, duration, cover image and request id, report bid outcomes, or release the ad.
 * When bidding is set, registration goes through ThreadUtils.runOnMainThread and field reads go
 * through ThreadUtils.submitTask, each waiting at most 500 ms.
 */
package ks.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.R;
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import logging.DebugLogger;

/**
 * Fields are set from outside after construction, so a fresh instance has them all null or false
 * until the load listener fills them.
 */
public final class KsNativeAdAdapter extends MediationNativeAd {

    /**
     * Used by codes 6164 and 8267; when it is null those codes return null or fall to the default
     * result.
     */
    public Context context;

    public MediationAdSlotValueSet slotValues;
    /**
     * Selects the threaded branches in call(). It is copied from the native ad loader's enabled
     * flag at load time.
     */
    public boolean bidding;
    /**
     * Cleared by code 8109, after which code 8120 returns true and the null checks below skip the
     * ad work.
     */
    public KsNativeAd nativeAd;
    public NativeAdInteractionListener interactionListener;
    public NativeVideoListener videoListener;
    public NativeDownloadListener downloadListener;

    /**
     * Returns null when either the context or the ad is missing. Otherwise it returns the ad's own
     * video view, with sound on exactly when the slot is not muted. Slot values are read without a
     * check, so they must be set before this runs.
     */
    public final View createVideoView(Context context) {
        if (context == null || nativeAd == null) {
            return null;
        }

        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        boolean muted = slotValues.isMuted();
        videoPlayConfig.setVideoSoundEnable(!muted);

        return nativeAd.getVideoView(context, videoPlayConfig);
    }

    public KsNativeAdAdapter(MediationAdLoaderImpl loader, Bridge adapter) {
        super(loader, adapter);
    }

    /**
     * Binds the ad to the host layout in three steps: it registers click handling, fills the logo
     * slot from the ad source logo, and puts the ad's video view into the media slot unless the
     * host plays the video itself.
     */
    public final void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             MediationViewBinder binder) {
        Context context = activity;

        if (clickViews != null && creativeViews != null) {
            // Creative views are appended to the click list in place, so the caller's list is
            // changed. If either list is null, nothing is merged.
            clickViews.addAll(creativeViews);
        }

        if (context == null) {
            // Falls back to the container's context when no activity was given. This context is
            // then used to build the logo image and the video view.
            context = container.getContext();
        }

        if (nativeAd != null) {
            nativeAd.registerViewForInteraction(container, clickViews, interactionListener);
        }

        if (binder != null && nativeAd != null) {
            // The logo step only runs when the ad reports a source logo URL for argument 1.
            if (nativeAd.getAdSourceLogoUrl(1) != null) {
                View logoLayout = container.findViewById(binder.logoLayoutId);

                if (logoLayout != null) {
                    logoLayout.setVisibility(View.VISIBLE);

                    if (logoLayout instanceof ViewGroup) {
                        ViewGroup logoViewGroup = (ViewGroup) logoLayout;
                        // The slot is emptied first so that a repeated registration does not stack
                        // logo images.
                        logoViewGroup.removeAllViews();

                        ImageView imageView = new ImageView(context);
                        new ImageLoadTask(imageView).execute(nativeAd.getAdSourceLogoUrl(1));

                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // Sizes of -1 make the image match the parent in both directions.
                        logoViewGroup.addView(imageView, -1, -1);

                    } else if (logoLayout instanceof ImageView) {
                        ImageView img = (ImageView) logoLayout;
                        new ImageLoadTask(img).execute(nativeAd.getAdSourceLogoUrl(1));
                        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                }
            }

            // When the host renders video from the ad's URL itself, the media slot is left alone
            // and registration ends here.
            if (isUseCustomVideo() && nativeAd != null && !TextUtils.isEmpty(nativeAd.getVideoUrl())) {
                return;
            }

            // The media slot must be a FrameLayout or this cast throws. A missing id gives null,
            // which skips the video step.
            ViewGroup mediaLayout = (FrameLayout) container.findViewById(binder.mediaViewId);
            View videoZoomView;

            if (nativeAd != null && mediaLayout != null) {
                videoZoomView = createVideoView(context);
                if (videoZoomView != null) {
                    // The view is detached from any earlier parent before being added, since a
                    // view can have only one parent.
                    removeSelfFromParent(videoZoomView);
                    mediaLayout.removeAllViews();
                    mediaLayout.addView(videoZoomView, -1, -1);
                }
            }
        }
    }

    /**
     * Dispatches a mediation request code. Cases that break, or that find nothing to return, fall
     * through to MediationValueUtil.checkClassType with the requested type.
     */
    @Override
    public final Object call(int code, ValueSet valueSet, Class type) {
        boolean bidding = this.bidding;

        switch (code) {
            case 8159: {
                Activity activity = valueSet.objectValue(20033, Activity.class);
                ViewGroup container = valueSet.objectValue(8067, ViewGroup.class);
                List clickViews = valueSet.objectValue(8068, List.class);
                List creativeViews = valueSet.objectValue(8069, List.class);
                Bridge binderBridge = valueSet.objectValue(8071, Bridge.class);
                // In bidding mode the same registration is handed to ThreadUtils.runOnMainThread
                // as a RegisterViewTask. That task receives the raw binder bridge instead of a
                // converted view binder.
                if (bidding) {
                    ThreadUtils.runOnMainThread(new RegisterViewTask(this, activity, container, clickViews,
                            creativeViews, binderBridge, 0));
                } else {
                    registerView(activity, container, clickViews, creativeViews,
                            AdTypeMapper.toViewBinder(binderBridge));
                }
                break;
            }

            case 8161: {
                if (bidding) {
                    // Waits at most 500 ms for the field read. A timeout or any other exception
                    // returns 0, and so does a null result.
                    Future future = ThreadUtils.submitTask(new NativeFieldCallable(this, 0));
                    try {
                        Integer width = (Integer) future.get(500, TimeUnit.MILLISECONDS);
                        if (width != null) {
                            return width;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                } else {
                    return nativeAd != null ? nativeAd.getVideoWidth() : 0;
                }
                // Reached only when the bidding read finished with a null result.
                return 0;
            }

            case 8162: {
                if (bidding) {
                    Future future = ThreadUtils.submitTask(new NativeFieldCallable(this, 1));
                    try {
                        Integer height = (Integer) future.get(500, TimeUnit.MILLISECONDS);
                        if (height != null) {
                            return height;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                } else {
                    return nativeAd != null ? nativeAd.getVideoHeight() : 0;
                }
                return 0;
            }

            case 8163: {
                // A null URL comes back as an empty string.
                String videoUrl = "";
                // In bidding mode the URL comes from the callable, with no custom-video check
                // here. On the direct path it is read only when the host plays custom video, so
                // otherwise the answer is an empty string.
                if (bidding) {
                    Future future = ThreadUtils.submitTask(new NativeFieldCallable(this, 2));
                    try {
                        videoUrl = (String) future.get(500, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (isUseCustomVideo() && nativeAd != null) {
                        videoUrl = nativeAd.getVideoUrl();
                    }
                }
                return videoUrl != null ? videoUrl : "";
            }

            // Unlike 8320, this builds the report bridge even when the ad is null. It also returns
            // null, not the default result, when custom video is off.
            case 8164: {
                return isUseCustomVideo() ? new VideoReportBridge(nativeAd, 0) : null;
            }

            case 8320: {
                if (isUseCustomVideo() && nativeAd != null) {
                    return new VideoReportBridge(nativeAd, 0);
                }
                break;
            }

            case 8109: {
                if (nativeAd != null) {
                    // The video listener is detached before the ad reference is dropped.
                    nativeAd.setVideoPlayListener(null);
                    nativeAd = null;
                }
                break;
            }

            case 8120: {
                return nativeAd == null;
            }

            case 8147: {
                // Bidding mode returns null on timeout or failure. The direct path reads the
                // request id through getLlsid.
                if (bidding) {
                    Future future = ThreadUtils.submitTask(new NativeFieldCallable(this, 3));
                    try {
                        return (String) future.get(500, TimeUnit.MILLISECONDS);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    return getLlsid();
                }
                return null;
            }

            case 8142: {
                // Bid prices are read from map 8006 and passed to the ad only when AdTypeMapper
                // reports that the ad supports win reports.
                if (AdTypeMapper.isBidWinSupported(this.nativeAd)) {
                    Map<String, Object> map = valueSet.objectValue(8006, Map.class);
                    DebugLogger.d("-------ks_bid_win --------- map = ", map);
                    if (map != null) {
                        long bidEcpm = AdTypeMapper.getBidEcpm(map);
                        long lossBidEcpm = AdTypeMapper.getLoseBidEcpm(map);
                        MediationApiLog.i("-------ks_bid_win --------- bidEcpm = " + bidEcpm
                                + " loseBidEcpm = " + lossBidEcpm);
                        if (this.nativeAd != null) {
                            this.nativeAd.setBidEcpm(bidEcpm, lossBidEcpm);
                        }
                    }
                }
                break;
            }

            case 8144: {
                // A lost bid is reported to the ad as a failed exposure, carrying the loss reason
                // and the winning bidder's eCPM, type and name.
                if (AdTypeMapper.isBidLoseSupported(this.nativeAd)) {
                    Map<String, Object> map = valueSet.objectValue(8006, Map.class);
                    DebugLogger.d("-------ks_bid_lose --------- map = ", map);
                    if (map != null) {
                        int loseReason = AdTypeMapper.getLoseReason(map);
                        int adnGetEcpm = AdTypeMapper.getAdnEcpm(map);
                        int adnType = AdTypeMapper.getAdnType(map);
                        String adnName = AdTypeMapper.getAdnName(map);
                        MediationApiLog.i("-------ks_bid_lose --------- bidEcpm = " + adnGetEcpm
                                + " failureCode = " + loseReason);
                        if (this.nativeAd != null) {
                            AdExposureFailedReason failedReason = new AdExposureFailedReason();
                            failedReason.setWinEcpm(adnGetEcpm);
                            failedReason.setAdnType(adnType);
                            failedReason.setAdnName(adnName);
                            this.nativeAd.reportAdExposureFailed(loseReason, failedReason);
                        }
                    }
                }
                break;
            }

            case 6164: {
                if (context != null) {
                    return createVideoView(context);
                }
                return null;
            }

            case 8268: {
                if (nativeAd != null) {
                    // The duration is widened to double.
                    return (double) nativeAd.getVideoDuration();
                }
                break;
            }

            case 8269: {
                if (nativeAd != null) {
                    KsImage ksImage = nativeAd.getVideoCoverImage();
                    if (ksImage != null) {
                        // Cover image fields go into a map under fixed string keys. A null cover
                        // falls through to the default result.
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        hashMap.put("video_img_url", ksImage.getImageUrl());
                        hashMap.put("video_img_width", ksImage.getWidth());
                        hashMap.put("video_img_height", ksImage.getHeight());
                        hashMap.put("video_img_valid", ksImage.isValid());
                        return hashMap;
                    }
                }
                break;
            }

            case 8267: {
                if (context != null) {
                    Resources resources = context.getResources();
                    // Decodes the bundled logo drawable. Only the context is checked, not the ad,
                    // so this still works after the ad is released.
                    return BitmapFactory.decodeResource(resources, R.drawable.tt_ks_logo);
                }
                break;
            }
        }

        return MediationValueUtil.checkClassType(type);
    }

    /**
     * Returns no value set.
     */
    @Override
    public final ValueSet values() {
        return null;
    }

    /**
     * Reads "llsid" from the ad's media extra info as a string. Any throwable, such as one from a
     * null extra-info map, gives null instead.
     */
    public final String getLlsid() {
        try {
            if (nativeAd != null) {
                Object obj = nativeAd.getMediaExtraInfo().get("llsid");
                if (obj != null) {
                    return obj.toString();
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
