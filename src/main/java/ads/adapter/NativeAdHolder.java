/*
 * Adapts a unified native ad so the mediation bridge can drive it through numeric method codes
 * passed to call. For most codes, call either hands a task to ComponentStateUtil when onMainThread
 * is set, or acts on gdtAd directly. Queries that need an answer wait at most 500 ms on the
 * returned Future and otherwise return a fallback. bindView wraps the developer's container in a
 * NativeAdContainer and binds click, media and call-to-action views, then installs an event
 * listener. None of gdtAd, context, videoOption, layoutParams or mediaListener is assigned in this
 * class.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.adapter.NativeEventListener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.R;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationAdLoaderImpl;
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationValueUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * GDT 原生广告适配封装
 */
public final class NativeAdHolder extends MediationNativeAd {

    public Context context;
    public VideoOption videoOption;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * The underlying ad; when null, nearly every operation returns early or falls back to a
     * default.
     */
    public NativeUnifiedADData gdtAd;
    public NativeAdEventListener mediaListener;

    /**
     * Volatile so that code 8120 on any thread sees the flag set by code 8109.
     */
    public volatile boolean released;
    /**
     * Selects, for each code in call, between delegating to ComponentStateUtil and calling gdtAd
     * on the current thread.
     */
    public boolean onMainThread;

    public final void bindView(Activity activity, ViewGroup adContainer, List<View> clickViews, List<View> creativeViews, List<View> disLikeViews, MediationViewBinder binder) {
        Context bindContext = activity;
        // Dislike views are bound as creative views. They are appended to the caller's list, or to
        // a fresh list when none was given: two dislike views and a null creative list give a new
        // list of two.
        if (disLikeViews != null) {
            if (creativeViews == null) {
                creativeViews = new ArrayList<>();
            }
            creativeViews.addAll(disLikeViews);
        }
        // For server bidding, the ad's own eCPM is reported back as the bid before any binding.
        if (isServerBidding() && gdtAd != null) {
            gdtAd.setBidECPM(gdtAd.getECPM());
        }

        if (gdtAd == null) {
            return;
        }

        if (activity == null) {
            bindContext = adContainer.getContext();
        }

        NativeAdContainer nativeAdContainer;
        // A NativeAdContainer is reused only when it is already the first child; otherwise a new
        // one is inserted between the container and its children.
        if (adContainer.getChildCount() == 0
                || !(adContainer.getChildAt(0) instanceof NativeAdContainer)) {
            nativeAdContainer = new NativeAdContainer(bindContext);
            nativeAdContainer.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");

            // 将原有子视图移入 NativeAdContainer
            while (adContainer.getChildCount() > 0) {
                // Always takes index 0 because each removal shifts the rest down. Every moved view
                // is tagged so a later bind can tell developer views from views the ad added.
                View childAt = adContainer.getChildAt(0);
                childAt.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                adContainer.removeViewInLayout(childAt);
                nativeAdContainer.addView(childAt, childAt.getLayoutParams());
            }
            adContainer.removeAllViews();
            // Both -1 values are MATCH_PARENT, so the wrapper fills the container.
            adContainer.addView(nativeAdContainer, -1, -1);
        } else {
            // On a repeat bind, any child without the developer tag is removed.
            nativeAdContainer = (NativeAdContainer) adContainer.getChildAt(0);
            // 只保留开发者添加的子视图
            int i = 0;
            while (i < nativeAdContainer.getChildCount()) {
                View childAt = nativeAdContainer.getChildAt(i);
                if (childAt != null) {
                    Object tagObj = childAt.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                    if (tagObj == null || !(tagObj instanceof String) || !(((String) tagObj).equals("tt_gdt_developer_view"))) {
                        nativeAdContainer.removeView(childAt);
                        continue;
                    }
                }
                // The index only advances when a child is kept, because removal shifts the next
                // child into slot i. For children [tagged A, untagged B, untagged C], A is kept,
                // then B and C are each removed at index 1.
                i++;
            }
        }

        gdtAd.bindAdToView(bindContext, nativeAdContainer, layoutParams, clickViews, creativeViews);

        // With a binder, media and call-to-action views are looked up by id in the container.
        // Without one, the creative views double as call-to-action views.
        if (binder != null) {
            FrameLayout media = adContainer.findViewById(binder.mediaViewId);
            if (media != null) {
                // A MediaView is created only for image mode 5, replacing whatever the media frame
                // held. A default VideoOption is used when none was set.
                if (getImageMode() == 5) {
                    MediaView mediaView = new MediaView(bindContext);
                    media.removeAllViews();
                    media.addView(mediaView, -1, -1);
                    gdtAd.bindMediaView(mediaView,
                            videoOption == null
                                    ? new VideoOption.Builder().build()
                                    : videoOption, mediaListener);
                }
            }
            if (!TextUtils.isEmpty(gdtAd.getCTAText())) {
                View actionView = adContainer.findViewById(binder.callToActionId);
                List<View> actionViews = new ArrayList<>();
                actionViews.add(actionView);
                gdtAd.bindCTAViews(actionViews);
            }
        } else if (creativeViews != null && !TextUtils.isEmpty(gdtAd.getCTAText())) {
            gdtAd.bindCTAViews(creativeViews);
        }
        // The event listener is attached last, after every view is bound.
        gdtAd.setNativeAdEventListener(new NativeEventListener(this, 2));
    }

    /**
     * Translates the ad's app status flags into the bridge's status codes. For example, 4 maps to
     * 2 and 64 maps to 7; a missing ad or any unlisted value gives 1.
     */
    public final int mapAppStatus() {
        if (gdtAd == null) return 1;
        int status = gdtAd.getAppStatus();
        if (status == 0) {
            return 0;
        } else if (status == 1) {
            return 6;
        } else if (status == 2) {
            return 8;
        } else if (status == 4) {
            return 2;
        } else if (status == 8) {
            return 5;
        } else if (status == 16) {
            return 4;
        } else if (status == 32) {
            return 3;
        } else if (status == 64) {
            return 7;
        } else {
            return 1;
        }
    }

    /**
     * Codes that break, and codes not handled here, fall through to checkClassType(returnType) as
     * the result.
     */
    @Override
    public Object call(int method, ValueSet valueSet, Class returnType) {
        switch (method) {
            case 8109: { // release
                // Set before posting, so code 8120 reports true even before the posted task has
                // run.
                this.released = true;
                // The release task always goes to the main looper, whatever onMainThread says.
                new Handler(Looper.getMainLooper()).post(new NativeAdTask(this, 2));
                break;
            }
            case 8120: { // is released
                return this.released;
            }
            case 8144: { // bidding loss reason
                // The loss reason sits under key 8006 in a map. Anything that is not a
                // BiddingLossReason is ignored, and exceptions are swallowed.
                Map<String, Object> map = valueSet.objectValue(8006, Map.class);
                if (map != null && gdtAd != null) {
                    try {
                        Object obj = map.get("bidding_lose_reason");
                        if (obj instanceof MediationConstant.BiddingLossReason) {
                            final int lossReason = BridgeUtil.toLossCode((MediationConstant.BiddingLossReason) obj);
                            if (onMainThread) {
                                ComponentStateUtil.runNow(new BiddingLossTask(lossReason, 1, this));
                            } else {
                                gdtAd.sendLossNotification(0, lossReason, null);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 6164: { // media view
                // Returns null when there is no context. Otherwise the new full-size MediaView
                // gets a global layout listener that receives this holder and the view.
                if (context == null) return null;
                final MediaView mediaView = new MediaView(context);
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (mediaView.getViewTreeObserver() != null) {
                    mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new MediaBindListener(this, mediaView, 1));
                }
                return mediaView;
            }
            case 8267: { // ad logo
                if (context != null) {
                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
                }
                break;
            }
            case 8268: { // video duration
                if (gdtAd != null) {
                    // The int duration is returned boxed as a Double.
                    return (double) gdtAd.getVideoDuration();
                }
                break;
            }
            case 8193: { // app download status
                // 1 is the fallback when the delegated query fails, times out after 500 ms, or
                // yields null.
                int status = 1;
                if (onMainThread) {
                    Future future = ComponentStateUtil.submitCallable(new StatusQueryTask(this, 1));
                    try {
                        Integer ret = (Integer) future.get(500, TimeUnit.MILLISECONDS);
                        if (ret != null) {
                            status = ret;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Off the delegating path, the status is read synchronously.
                    status = mapAppStatus();
                }
                return status;
            }
            case 8147: { // request id
                String requestId = null;
                if (onMainThread) {
                    Future future = ComponentStateUtil.submitCallable(new StatusQueryTask(this, 0));
                    try {
                        // On timeout or failure, requestId stays null.
                        requestId = (String) future.get(500, TimeUnit.MILLISECONDS);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    requestId = getRequestId();
                }
                return requestId;
            }
            case 8121: { // ad ready status
                if (onMainThread) {
                    Future future = ComponentStateUtil.submitCallable(new AdReadyTask(this));
                    try {
                        // A null result, a timeout, or an exception all report AD_IS_NOT_READY.
                        MediationConstant.AdIsReadyStatus ret = (MediationConstant.AdIsReadyStatus) future.get(500, TimeUnit.MILLISECONDS);
                        return ret == null ? MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY : ret;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                    }
                } else {
                    // The ad is ready only when it exists and reports itself valid.
                    if (gdtAd != null && gdtAd.isValid()) {
                        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                    }
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
            case 8142: { // bidding win
                if (gdtAd != null) {
                    try {
                        if (onMainThread) {
                            ComponentStateUtil.runNow(new NativeAdTask(this, 5));
                        } else {
                            // The cpm is truncated to an int price; getCpm returning 8.9 sends 8.
                            final int price = (int) getCpm();
                            gdtAd.sendWinNotification(price);
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
            case 8159: { // bind views
                // The arguments are read under fixed keys. The view binder arrives as a Bridge and
                // is converted by BridgeUtil only on the direct path.
                final Activity activity = valueSet.objectValue(20033, Activity.class);
                final ViewGroup adContainer = valueSet.objectValue(8067, ViewGroup.class);
                final List<View> clickViews = valueSet.objectValue(8068, List.class);
                final List<View> creativeViews = valueSet.objectValue(8069, List.class);
                final List<View> disLikeViews = valueSet.objectValue(8070, List.class);
                final Bridge viewBinder = valueSet.objectValue(8071, Bridge.class);
                // The delegated bind uses post rather than runNow, so binding may finish after
                // call returns.
                if (onMainThread) {
                    ComponentStateUtil.post(new BridgeBindTask(this, activity, adContainer, clickViews, creativeViews, disLikeViews, viewBinder, 1));
                } else {
                    bindView(activity, adContainer, clickViews, creativeViews, disLikeViews, BridgeUtil.toViewBinder(viewBinder));
                }
                break;
            }
            case 8148: { // resume
                // The media and download controls below follow one pattern: post a NativeAdTask
                // with a distinct action when onMainThread is set, otherwise call gdtAd directly
                // if present.
                if (onMainThread) {
                    ComponentStateUtil.post(new NativeAdTask(this, 0));
                } else if (gdtAd != null) {
                    gdtAd.resume();
                }
                break;
            }
            case 8149: { // pause
                if (onMainThread) {
                    ComponentStateUtil.post(new NativeAdTask(this, 1));
                } else if (gdtAd != null) {
                    gdtAd.pauseVideo();
                }
                break;
            }
            case 8191: { // pause app download
                if (onMainThread) {
                    ComponentStateUtil.post(new NativeAdTask(this, 3));
                } else if (gdtAd != null) {
                    gdtAd.pauseAppDownload();
                }
                break;
            }
            case 8192: { // resume app download
                if (onMainThread) {
                    ComponentStateUtil.post(new NativeAdTask(this, 4));
                } else if (gdtAd != null) {
                    gdtAd.resumeAppDownload();
                }
                break;
            }
            case 8194: { // negative feedback
                if (onMainThread) {
                    ComponentStateUtil.post(new NativeAdTask(this, 6));
                } else {
                    if (gdtAd != null) {
                        gdtAd.negativeFeedback();
                    }
                }
                break;
            }
        }
        return MediationValueUtil.checkClassType(returnType);
    }

    /**
     * Returns the request_id entry of the ad's extra info as text. A null ad, a missing key, or
     * any Throwable gives null.
     */
    public final String getRequestId() {
        try {
            if (gdtAd != null) {
                Map<String, Object> extraInfo = gdtAd.getExtraInfo();
                Object obj = extraInfo.get("request_id");
                if (obj != null) {
                    return obj.toString();
                }
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Passes the loader and bridge straight to the mediation base class; no ad fields are set
     * here.
     */
    public NativeAdHolder(MediationAdLoaderImpl adLoader, Bridge bridge) {
        super(adLoader, bridge);
    }
}
