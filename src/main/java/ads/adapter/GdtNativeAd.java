/*
 * Adapts a unified native ad data object to the mediation native-ad bridge. The mediation layer
 * drives it through call(), which dispatches on an integer code to read the request id, pause or
 * resume video and app downloads, report readiness, send bidding win or loss notices, give
 * negative feedback, build a media view, bind views or destroy. When async is set, those actions
 * go to ComponentStateUtil tasks instead of running on the calling thread, and value-returning
 * queries wait up to 500 ms for the task's result. bindViews wraps the developer's views in a
 * NativeAdContainer before binding the ad to them.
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
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;


public final class GdtNativeAd extends MediationNativeAd {
    /**
     * The wrapped ad; it can be null, so the inline paths below check it before use.
     */
    public NativeUnifiedADData gdtAd;
    /**
     * Needed by codes 6164 and 8267: without it 6164 returns null and 8267 falls through to the
     * default return.
     */
    public Context context;
    /**
     * When null, each bind builds a default VideoOption from an empty builder.
     */
    public VideoOption videoOption;
    /**
     * Passed as the media listener whenever a video MediaView is bound.
     */
    public NativeAdEventListener listener;
    /**
     * Chooses between running call() actions inline and handing them to ComponentStateUtil.
     */
    public boolean async;
    /**
     * Volatile, so the write made for code 8109 is seen by a code 8120 query made on another
     * thread.
     */
    public volatile boolean destroyed;

    /**
     * Binds the ad to the developer's layout: list3 is merged into list2, the group's views are
     * put into a NativeAdContainer, an optional media view and CTA view are bound, and then the ad
     * is bound to the container with list and the merged list. viewGroup must not be null, since
     * it is used even when an activity is given.
     */
    public final void bindViews(Activity activity, ViewGroup viewGroup, List<View> list, List<View> list2, List<View> list3, MediationViewBinder mediationViewBinder) {
        NativeAdContainer nativeAdContainer;
        // If list2 was passed in, the caller's own list gets list3 appended; a new list is made
        // only when list2 is null.
        if (list3 != null) {
            if (list2 == null) {
                list2 = new ArrayList<>();
            }
            list2.addAll(list3);
        }
        List<View> list22 = list2;
        // Under server bidding the ad's own eCPM is set back on it as the bid price before
        // binding.
        if (isServerBidding()) {
            NativeUnifiedADData nativeUnifiedADData = gdtAd;
            if (nativeUnifiedADData != null) {
                nativeUnifiedADData.setBidECPM(gdtAd.getECPM());
            }
        }
        if (gdtAd != null) {
            int i = 0;
            View childAt;
            Object tag;
            View childAt2;
            Context applicationContext;
            // The activity is preferred as the context for new views; without one, the group's
            // context is used.
            if (activity != null) {
                applicationContext = activity;
            } else {
                applicationContext = viewGroup.getContext();
            }
            if (viewGroup.getChildCount() == 0 || !(viewGroup.getChildAt(0) instanceof NativeAdContainer)) {
                // Move the developer's views into a new ad container, tagging them so they survive later rebinds.
                NativeAdContainer nativeAdContainer2 = new NativeAdContainer(applicationContext);
                nativeAdContainer2.setTag(R.id.tt_mediation_gdt_developer_view_root_tag_key, "tt_gdt_developer_view_root");
                // Children are always taken from index 0, because each removal shifts the rest
                // down; each keeps its layout params.
                while (viewGroup.getChildCount() > 0) {
                    childAt = viewGroup.getChildAt(0);
                    childAt.setTag(R.id.tt_mediation_gdt_developer_view_tag_key, "tt_gdt_developer_view");
                    viewGroup.removeViewInLayout(childAt);
                    nativeAdContainer2.addView(childAt, childAt.getLayoutParams());
                }
                viewGroup.removeAllViews();
                // -1, -1 are MATCH_PARENT for width and height, so the container fills the group.
                viewGroup.addView(nativeAdContainer2, -1, -1);
                nativeAdContainer = nativeAdContainer2;
            } else {
                // Reuse the existing container and drop every child that is not a tagged developer view.
                nativeAdContainer = (NativeAdContainer) viewGroup.getChildAt(0);
                // i advances only when the child is kept or null; after a removal the next child
                // slides into index i and continue re-checks it. Example: with children [dev,
                // other, dev], index 1 drops other, then index 1 holds the second dev and is kept.
                while (i < nativeAdContainer.getChildCount()) {
                    childAt2 = nativeAdContainer.getChildAt(i);
                    if (childAt2 != null) {
                        tag = childAt2.getTag(R.id.tt_mediation_gdt_developer_view_tag_key);
                        if (tag == null || !(tag instanceof String) || !((String) tag).equals("tt_gdt_developer_view")) {
                            nativeAdContainer.removeView(childAt2);
                            continue;
                        }
                    }
                    i++;
                }
            }
            if (mediationViewBinder != null) {
                FrameLayout frameLayout = viewGroup.findViewById(mediationViewBinder.mediaViewId);
                // A MediaView is created only when getImageMode() returns 5, and it replaces
                // whatever the binder's media frame held.
                if (frameLayout != null && getImageMode() == 5) {
                    MediaView mediaView = new MediaView(applicationContext);
                    frameLayout.removeAllViews();
                    frameLayout.addView(mediaView, -1, -1);
                    NativeUnifiedADData nativeUnifiedADData2 = gdtAd;
                    VideoOption videoOption = this.videoOption;
                    if (videoOption == null) {
                        videoOption = new VideoOption.Builder().build();
                    }
                    nativeUnifiedADData2.bindMediaView(mediaView, videoOption, listener);
                }
                // Only ads with non-empty CTA text get the binder's call-to-action view bound.
                if (!TextUtils.isEmpty(gdtAd.getCTAText())) {
                    View findViewById = viewGroup.findViewById(mediationViewBinder.callToActionId);
                    ArrayList<View> ctaViews = new ArrayList<>();
                    ctaViews.add(findViewById);
                    gdtAd.bindCTAViews(ctaViews);
                }
            }
            gdtAd.bindAdToView(applicationContext, nativeAdContainer, null, list, list22);
            // A new NativeEventListener in mode 1 is attached on every bind, after bindAdToView.
            gdtAd.setNativeAdEventListener(new NativeEventListener(this, 1));
        }
    }

    /**
     * Returns the "request_id" entry of the ad's extra info as a string, or null when the ad or
     * the entry is missing or when any Throwable is raised, for example by a null map.
     */
    public final String getRequestId() {
        try {
            LADI ladi = gdtAd;
            if (ladi != null) {
                Object obj = ladi.getExtraInfo().get("request_id");
                if (obj != null) {
                    return obj.toString();
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * Dispatches a bridge request by code i. Codes 8147, 8120 and 8121 return their result
     * directly, as do 6164 and, when a context is set, 8267; every other path, including unknown
     * codes, ends at the checkClassType return.
     */
    public final Object call(int i, ValueSet valueSet, Class cls) {
        if (i == 8147) {
            Object requestId;
            // In async mode the lookup runs as a ComponentStateUtil task and the caller waits at
            // most 500 ms; a timeout or failure is printed and leaves null.
            if (async) {
                Future future = ComponentStateUtil.submitTask(this::getRequestId);
                requestId = null;
                try {
                    requestId = (String) future.get(500, TimeUnit.MILLISECONDS);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            } else {
                requestId = getRequestId();
            }
            return requestId;
        } else if (i == 8149) {
            // Code 8149 pauses video inline; in async mode a LoadFailure task with mode 1 is run
            // instead.
            if (async) {
                ComponentStateUtil.runTask(new LoadFailure(this, 1));
            } else {
                NativeUnifiedADData nativeUnifiedADData = gdtAd;
                if (nativeUnifiedADData != null) {
                    nativeUnifiedADData.pauseVideo();
                }
            }
        } else if (i == 8148) {
            // Code 8148 resumes the ad inline; in async mode a LoadFailure task with mode 0 is run
            // instead.
            if (async) {
                ComponentStateUtil.runTask(new LoadFailure(this, 0));
            } else {
                NativeUnifiedADData nativeUnifiedADData = gdtAd;
                if (nativeUnifiedADData != null) {
                    nativeUnifiedADData.resume();
                }
            }
        } else {
            MediationConstant.AdIsReadyStatus adIsReadyStatus;
            if (i == 8120) {
                return Boolean.valueOf(destroyed);
            }
            if (i == 6164) {
                // The MediaView is returned at full size but unbound; MediationBindListener mode 0
                // binds the ad to it on a later layout pass once it is visible.
                if (context != null) {
                    MediaView mediaView = new MediaView(context);
                    mediaView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    if (mediaView.getViewTreeObserver() != null) {
                        mediaView.getViewTreeObserver().addOnGlobalLayoutListener(new MediaBindListener(this, mediaView, 0));
                    }
                    return mediaView;
                }
                return null;
            } else if (i == 8267) {
                if (context != null) {
                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.tt_gdt_logo);
                }
            } else if (i == 8192) {
                // Codes 8192 and 8191 resume and pause an app download, using LoadFailure modes 4
                // and 3 in async mode.
                if (async) {
                    ComponentStateUtil.runTask(new LoadFailure(this, 4));
                } else {
                    NativeUnifiedADData nativeUnifiedADData = gdtAd;
                    if (nativeUnifiedADData != null) {
                        nativeUnifiedADData.resumeAppDownload();
                    }
                }
            } else if (i == 8191) {
                if (async) {
                    ComponentStateUtil.runTask(new LoadFailure(this, 3));
                } else {
                    NativeUnifiedADData nativeUnifiedADData = gdtAd;
                    if (nativeUnifiedADData != null) {
                        nativeUnifiedADData.pauseAppDownload();
                    }
                }
            } else if (i == 8121) {
                if (async) {
                    // The async readiness check waits up to 500 ms for a LoadSuccess task; a null
                    // result, a timeout or an exception all count as not ready.
                    Future readyFuture = ComponentStateUtil.submitTask(new LoadSuccess(this));
                    try {
                        adIsReadyStatus = (MediationConstant.AdIsReadyStatus) readyFuture.get(500, TimeUnit.MILLISECONDS);
                        if (adIsReadyStatus == null) {
                            adIsReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        adIsReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                    }
                    return adIsReadyStatus;
                }
                LADI lADI = gdtAd;
                if (lADI == null || !lADI.isValid()) {
                    adIsReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                } else {
                    adIsReadyStatus = MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return adIsReadyStatus;
            } else {
                IBidding iBidding;
                if (i == 8144) {
                    // Code 8144 reports a bidding loss: the map under key 8006 must hold a
                    // BiddingLossReason under "bidding_lose_reason", which BridgeUtil turns into a
                    // loss code; any other value is ignored and exceptions are swallowed.
                    Map map = valueSet.objectValue(8006, Map.class);
                    if (!(map == null || gdtAd == null)) {
                        try {
                            Object obj = map.get("bidding_lose_reason");
                            if (obj instanceof MediationConstant.BiddingLossReason) {
                                int toLossCode = BridgeUtil.toLossCode((MediationConstant.BiddingLossReason) obj);
                                if (async) {
                                    ComponentStateUtil.runBiddingTask(new BiddingLossTask(toLossCode, 0, this));
                                } else {
                                    gdtAd.sendLossNotification(0, toLossCode, null);
                                }
                            }
                        } catch (Exception e2) {
                        }
                    }
                } else if (i == 8142) {
                    iBidding = gdtAd;
                    if (iBidding != null) {
                        try {
                            // Bidding win and loss notices use runBiddingTask rather than runTask
                            // in async mode.
                            if (async) {
                                ComponentStateUtil.runBiddingTask(new LoadFailure(this, 5));
                            } else {
                                iBidding.sendWinNotification((int) getCpm());
                            }
                        } catch (Exception e3) {
                        }
                    }
                } else if (i == 8194) {
                    if (async) {
                        ComponentStateUtil.runTask(new LoadFailure(this, 6));
                    } else {
                        NativeUnifiedADData nativeUnifiedADData = gdtAd;
                        if (nativeUnifiedADData != null) {
                            nativeUnifiedADData.negativeFeedback();
                        }
                    }
                } else if (i == 8159) {
                    // Code 8159 reads the bind arguments from the value set by key; only the
                    // inline path converts the bridge to a view binder, while BridgeBindTask gets
                    // the raw bridge.
                    Activity activity = valueSet.objectValue(20033, Activity.class);
                    ViewGroup viewGroup = valueSet.objectValue(8067, ViewGroup.class);
                    List<View> list = valueSet.objectValue(8068, List.class);
                    List list2 = valueSet.objectValue(8069, List.class);
                    List list3 = valueSet.objectValue(8070, List.class);
                    Bridge bridge = valueSet.objectValue(8071, Bridge.class);
                    if (async) {
                        ComponentStateUtil.runTask(new BridgeBindTask(this, activity, viewGroup, list, list2, list3, bridge, 0));
                    } else {
                        bindViews(activity, viewGroup, list, list2, list3, BridgeUtil.toViewBinder(bridge));
                    }
                } else if (i == 8109) {
                    // The flag is set before anything else, and LoadFailure mode 2 is posted to
                    // the main looper whether or not async is set.
                    destroyed = true;
                    new Handler(Looper.getMainLooper()).post(new LoadFailure(this, 2));
                }
            }
        }
        // Shared result for action codes and unknown codes, derived from cls by
        // MediationValueUtil.
        return MediationValueUtil.checkClassType(cls);
    }

    /**
     * Only passes the loader and bridge to the superclass; the public fields keep their defaults
     * until they are assigned.
     */
    public GdtNativeAd(MediationAdLoaderImpl mediationAdLoaderImpl, Bridge bridge) {
        super(mediationAdLoaderImpl, bridge);
    }
}
