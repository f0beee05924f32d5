/*
 * Adapts ad SDK callbacks and several small helper roles through one class, where the int mode
 * chosen at construction decides what kind of object the final target field holds and how each
 * interface method casts and uses it. Ad load results and errors are usually passed to a holder's
 * own Caller with a value set built by MediationValueSetBuilder. Show, click, close and video
 * events usually go to the Caller on the holder's info object with no value set. Other modes make
 * the same class a stream-to-file copier with a pooled buffer, a SHA-256 hasher factory, a
 * JSON-backed ordered string map, a Gson context, a stack of pending tasks or a link to payment or
 * auth tasks. Mode and target are the only state, and each method trusts that the target's runtime
 * type matches the mode it checks, so a mismatch fails with ClassCastException at the cast.
 */
package ks.adapter;

import android.util.Base64;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;

import ad.callback.NativeAdListener;
import ad.callback.AdLog;
import ad.lifecycle.AdLifecycleListener;
import ad.mediation.AdEventCallback;
import ad.mediation.AdNotifier;
import ad.mediation.AdAdapter;
import ad.mediation.AdSlot;
import ad.mediation.AdAdapterImpl;
import ad.encode.FileEncoder;
import ad.encode.EncodeOptions;
import ad.ui.FragmentHolder;
import ad.ui.AdFragment;
import ad.debug.DebugLogger;
import ad.store.RecordPrefStore;
import ad.pool.ByteArrayPool;
import ad.digest.Sha256Hasher;
import ad.digest.HasherPool;
import ad.stub.DefaultAdAdapter;
import ad.task.PendingTask;
import ad.nativeexpress.BannerHolder;
import ad.nativeexpress.BannerInfo;
import ad.nativeexpress.SplashHolder;
import ad.nativeexpress.SplashInfo;
import ad.nativeexpress.ExpressHolder;
import ad.nativeexpress.ExpressInfo;
import ad.nativeexpress.InterstitialHolder;
import ad.nativeexpress.InterstitialInfo;
import ad.nativeexpress.VideoHolder;
import ad.nativeexpress.NativeListHolder;
import ad.nativeexpress.NativeFeedHolder;
import ad.nativeexpress.NativeItem;
import ad.nativeexpress.NativeItemHelper;
import ad.nativeexpress.FeedItem;
import ad.nativeexpress.FeedItemHelper;
import ads.adapter.GdtNativeAd;
import ads.adapter.NativeAdHolder;
import ads.adapter.AdValueProvider;

/**
 * One instance serves one role; of its many interface methods, only those that fit the current
 * mode and target type can be called without a ClassCastException.
 */
public final class MediationAdapter
        implements IMediationCustomizeVideo, NativeADEventListener, UnifiedBannerADListener, NativeExpressMediaListener, NativeADUnifiedListener,
        UnifiedInterstitialADListener , RewardVideoADListener , SplashADZoomOutListener ,
        NativeAdListener, AdLifecycleListener, AdEventCallback, AdNotifier, FileEncoder, FragmentHolder, JsonSerializationContext, JsonDeserializationContext {

    // Selects which kind of object is wrapped in target and how each callback is handled.
    public int mode;
    /**
     * Final and set once by a constructor; every method casts it to the type its mode branch
     * expects rather than checking it, so the object given here must fit every callback the SDK
     * will deliver to this instance.
     */
    public final Object target;

    /**
     * Pairs a caller-supplied object with a mode without checking that they fit; the ad holder
     * modes are all built through this constructor.
     */
    public MediationAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Builds its own target from the mode: 15 gives an empty ordered map, 22 a nested adapter in
     * mode 21 that points back to this one, 25 a nested adapter from the no-argument constructor
     * (mode 23), and any other value an empty Stack that dismiss later drains.
     */
    public MediationAdapter(int mode) {
        this.mode = mode;
        switch (mode) {
            case 15:
                this.target = new LinkedHashMap<Object, Object>();
                break;
            case 22:
                // Passes this before construction finishes, so the inner adapter's target is the
                // outer adapter; createAdapter in mode 22 later hands that inner adapter to
                // AdAdapterImpl.
                this.target = new MediationAdapter(this, 21);
                break;
            case 25:
                this.target = new MediationAdapter();
                break;
            default:
                this.target = new Stack<Object>();
                break;
        }
    }
    /**
     * Rebuilds the map from the format toJson writes, an array of two-element arrays, so
     * [["a","1"],["b","2"]] becomes {a=1, b=2} in that order. A repeated key overwrites the value
     * but keeps the key's first position, as LinkedHashMap does.
     */
    public MediationAdapter(String s) {
        mode = 15;
        target = new LinkedHashMap<String, String>();
        try {
            JSONArray array = new JSONArray(s);
            for (int i = 0; i < array.length(); i++) {
                // A pair with fewer than two items, or an item that is not an array, makes
                // getJSONArray or getString throw, which ends parsing at that pair.
                JSONArray pair = array.getJSONArray(i);
                ((LinkedHashMap<String, String>) target).put(pair.getString(0), pair.getString(1));
            }
        } catch (Throwable e) {
            // The error is logged and swallowed, so construction still succeeds, and pairs parsed
            // before the failure stay in the map.
            RecordPrefStore.logError(e);
        }
    }
    /**
     * Mode 23 wraps a HasherPool that is given this adapter; this class also implements create(),
     * which builds a new SHA-256 hasher on each call.
     */
    public MediationAdapter() {
        mode = 23;
        target = new HasherPool(this);
    }
    /**
     * Mode 29 makes this adapter a Gson serialization and deserialization context backed by the
     * given TreeTypeAdapter's Gson instance.
     */
    public MediationAdapter(TreeTypeAdapter treeTypeAdapter) {
        this(treeTypeAdapter, 29);
    }
    @Override
    public final boolean encode(Object obj, File file, EncodeOptions encodeOptions) {
        InputStream inputStream = (InputStream) obj;
        boolean success = false;
        // Borrows a 64 KiB (65536 byte) array from the pool instead of allocating one for each
        // copy.
        byte[] buffer = (byte[]) ((ByteArrayPool) target).get(65536, byte[].class);
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            // read returns -1 only at end of stream; a read of 0 bytes writes nothing and loops
            // again.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            // Closing comes before success is set, so an error while flushing on close still makes
            // the method return false.
            output.close();
            success = true;
            try {
                output.close();
            } catch (IOException ignored) {
            }
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is only logged when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Throwable t) {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            ((ByteArrayPool) target).put(buffer);
            throw t;
        }
        ((ByteArrayPool) target).put(buffer);
        return success;
    }

    @Override
    public final Object create() {
        try {
            return new Sha256Hasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a standard algorithm that every Java platform must provide, so this
            // unchecked wrap is for the checked exception's sake.
            throw new RuntimeException(e);
        }
    }
    @Override
    public final String toString() {
        // Only modes 26 and 27 append the wrapped fragment; each casts target to a different
        // fragment type.
        switch (mode) {
            case 26:
                return super.toString() + "{fragment=" + ((AdFragment) target) + "}";
            case 27:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) target) + "}";
            default:
        }
        return super.toString();
    }
    /**
     * Mode 12 passes the target to a static method on AuthTask, mode 13 calls dismissLoading on a
     * PayTask, and every other mode treats the target as a Stack of PendingTask.
     */
    public final void dismiss() {
        int mode = this.mode;
        if (mode != 12) {
            if (mode != 13) {
                // Each pending task is dismissed in the Stack's iteration order, oldest pushed
                // first, and the stack is emptied afterwards, so a second call finds it empty and
                // does nothing.
                if (!((Stack) target).isEmpty()) {
                    Iterator it = ((Stack) target).iterator();
                    while (it.hasNext()) {
                        ((PendingTask) it.next()).dismiss();
                    }
                    ((Stack) target).clear();
                    return;
                }
                return;
            }
            ((PayTask) target).dismissLoading();
            return;
        }
        AuthTask.a((AuthTask) target);
    }    public final String toJson() {
        // Writes the map as an array of [key, value] arrays in insertion order, so {a=1} becomes
        // [["a","1"]], the format the String constructor parses. On any failure it logs and
        // returns the text of an empty array.
        try {
            JSONArray array = new JSONArray();
            for (Map.Entry<String, String> entry : ((LinkedHashMap<String, String>) target).entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                array.put(pair);
            }
            return array.toString();
        } catch (Throwable e) {
            RecordPrefStore.logError(e);
            return new JSONArray().toString();
        }
    }
    @Override
    public final AdAdapter createAdapter(AdSlot adSlot) {
        // Mode 22 builds AdAdapterImpl with the nested mode 21 adapter and the flag 1; any other
        // mode builds DefaultAdAdapter around the target, which must then be a MediationAdapter.
        return (mode != 22 ? new DefaultAdAdapter((MediationAdapter) target) : new AdAdapterImpl((MediationAdapter) target, 1));
    }    public static ByteArrayInputStream decodeDataUrl(String s) {
        // Accepts only text starting with data:image whose header, the part before the first
        // comma, ends in ;base64. For data:image/png;base64,<payload> only <payload> is decoded,
        // with Base64 flags 0 (DEFAULT). Each failed check throws IllegalArgumentException with
        // its own message.
        if (s.startsWith("data:image")) {
            // 44 is the character code of the comma that ends the data URL header.
            int indexOf = s.indexOf(44);
            if (indexOf != -1) {
                if (s.substring(0, indexOf).endsWith(";base64")) {
                    return new ByteArrayInputStream(Base64.decode(s.substring(indexOf + 1), 0));
                }
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }

    @Override
    public void onADClose() {
        // Banner close; it is dropped until the holder's info exists, because the event goes to
        // the info's Caller as code 60006.
        AdLog.log("adn onADClose");
        BannerHolder bannerHolder = (BannerHolder) this.target;
        if (bannerHolder.info != null) {
            Caller caller = bannerHolder.info.callback;
            if (caller != null) {
                caller.call(60006, null, Void.class);
            }
        }
    }

    @Override
    public void onError(AdError adError) {
        // A load failure goes to the holder-level Caller, not the info Caller, with the SDK error
        // wrapped in VideoReportBridge under key 50006 and event 60001.
        AdLog.log("adnOnError adError = " + adError);
        BannerHolder bannerHolder = (BannerHolder) this.target;
        if (bannerHolder.callback != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            create.add(50006, new VideoReportBridge(adError, 1));
            bannerHolder.callback.call(60001, create.build(), null);
        }
    }

    @Override
    public void onVideoCached() {
        // Mode 6 reports through an ExpressHolder and the default through a BannerHolder. Both
        // call prepareInfo before reading info, so the info sent under key 50005 is the one
        // prepared just before, and both raise 60003.
        switch (this.mode) {
            case 6:
                AdLog.log("adn onVideoCached");
                ExpressHolder expressHolder = (ExpressHolder) this.target;
                if (expressHolder.callback != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    expressHolder.prepareInfo();
                    create.add(50005, expressHolder.info);
                    expressHolder.callback.call(60003, create.build(), null);
                }
                return;
            case 7:
                break;
            default:
                AdLog.log("adn onVideoCached");
                BannerHolder bannerHolder = (BannerHolder) this.target;
                if (bannerHolder.callback != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    bannerHolder.prepareInfo();
                    create.add(50005, bannerHolder.info);
                    bannerHolder.callback.call(60003, create.build(), null);
                }
                break;
        }
    }

    @Override
    public void onVideoComplete() {
        AdLog.log("adn onVideoComplete");
        BannerHolder bannerHolder = (BannerHolder) this.target;
        if (bannerHolder.info != null) {
            Caller caller = bannerHolder.info.callback;
            if (caller != null) {
                caller.call(60005, null, Void.class);
            }
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // Any mode except 4 treats the target as a VideoHolder and reports the wrapped error as
        // event 60010.
        if (this.mode != 4) {
            AdLog.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
            VideoHolder videoHolder = (VideoHolder) this.target;
            if (videoHolder.callback != null) {
                MediationValueSetBuilder create = MediationValueSetBuilder.create();
                create.add(50006, new VideoReportBridge(adError, 1));
                videoHolder.callback.call(60010, create.build(), Void.class);
            }
        }
    }

    @Override
    public void onADShow() {
        AdLog.log("adn onADShow");
        BannerHolder bannerHolder = (BannerHolder) this.target;
        if (bannerHolder.info != null) {
            Caller caller = bannerHolder.info.callback;
            if (caller != null) {
                caller.call(60002, null, Void.class);
            }
        }
    }

    @Override
    public void reportVideoStartError(int what, int extra) {
    }

    @Override
    public void onReward(Map map) {
        DebugLogger.log("adn onReward map = ", map);
        BannerHolder bannerHolder = (BannerHolder) this.target;
        if (bannerHolder.info != null) {
            BannerInfo bannerInfo = bannerHolder.info;
            if (bannerInfo.callback != null) {
                MediationValueSetBuilder create = MediationValueSetBuilder.create();
                create.add(50010, map);
                bannerInfo.callback.call(60007, create.build(), Void.class);
            }
        }
    }

    @Override
    public void onZoomOut() {
        AdLog.log("onZoomOut");
        SplashHolder splashHolder = (SplashHolder) this.target;
        if (splashHolder.info != null) {
            Caller caller = splashHolder.info.callback;
            if (caller != null) {
                caller.call(60015, null, Void.class);
            }
        }
    }

    @Override
    public void onZoomOutPlayFinish() {
        AdLog.log("onZoomOutPlayFinish");
        SplashHolder splashHolder = (SplashHolder) this.target;
        if (splashHolder.info != null) {
            Caller caller = splashHolder.info.callback;
            if (caller != null) {
                caller.call(60014, null, Void.class);
            }
        }
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void reportVideoError(long time, int what, int extra) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        AdLog.log("onADLoaded expireTimestamp = " + expireTimestamp);
        SplashHolder splashHolder = (SplashHolder) this.target;
        if (splashHolder.callback != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            if (splashHolder.info == null) {
                SplashInfo splashInfo = new SplashInfo();
                splashInfo.splashAd = splashHolder.splashAd;
                splashInfo.holder = splashHolder;
                splashHolder.info = splashInfo;
            }
            create.add(50005, splashHolder.info);
            // The SDK's expiry timestamp goes along unchanged under key 50012 with the info under
            // 50005, as event 60000.
            create.add(50012, expireTimestamp);
            splashHolder.callback.call(60000, create.build(), null);
        }
    }
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
    }
    @Override
    public void onADDismissed() {
        AdLog.log("onADDismissed");
        // Splash dismissal, event 60013, sent only when a SplashInfo with a Caller exists.
        SplashHolder splashHolder = (SplashHolder) this.target;
        if (splashHolder.info != null) {
            Caller caller = splashHolder.info.callback;
            if (caller != null) {
                caller.call(60013, null, Void.class);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // Mode 3 reports straight to the loader; modes 5, 6, 7 and the default send event 60001
        // with the wrapped error to their holder's Caller; mode 9 leaves it to a static helper on
        // NativeFeedHolder.
        switch (this.mode) {
            case 3: {
                AdValueProvider holder = (AdValueProvider) this.target;
                // The isAdLoaded flag is shared with onADReceive in mode 3, so whichever outcome
                // arrives first is the only one given to the loader, and later failure or success
                // callbacks are ignored.
                if (!holder.isAdLoaded) {
                    holder.isAdLoaded = true;
                    // A null error is reported as code -1 with a fixed fallback message, so the
                    // loader still gets a failure.
                    holder.owner.loader.notifyAdFailed(adError != null ? adError.getErrorCode() : -1,
                            adError != null ? adError.getErrorMsg() : "\u4f4d\u7f6e\u9519\u8bef");
                }
                return;
            }
            case 5: {
                AdLog.log("onNoAD adError = " + adError);
                NativeListHolder nativeListHolder = (NativeListHolder) this.target;
                if (nativeListHolder.callback != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    create.add(50006, new VideoReportBridge(adError, 1));
                    nativeListHolder.callback.call(60001, create.build(), null);
                }
                return;
            }
            case 6: {
                AdLog.log("adnOnError adError = " + adError);
                ExpressHolder expressHolder = (ExpressHolder) this.target;
                if (expressHolder.callback != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    create.add(50006, new VideoReportBridge(adError, 1));
                    expressHolder.callback.call(60001, create.build(), null);
                }
                return;
            }
            case 7: {
                AdLog.log("adnOnError adError = " + adError);
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                if (interstitialHolder.callback != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    create.add(50006, new VideoReportBridge(adError, 1));
                    interstitialHolder.callback.call(60001, create.build(), null);
                }
                return;
            }
            case 9:
                AdLog.log("onNoAD adError = " + adError);
                NativeFeedHolder.notifyNoAd((NativeFeedHolder) this.target, adError);
                return;
            default: {
                AdLog.log("onNoAD adError = " + adError);
                SplashHolder splashHolder = (SplashHolder) this.target;
                if (splashHolder.callback != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    create.add(50006, new VideoReportBridge(adError, 1));
                    splashHolder.callback.call(60001, create.build(), null);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void reportVideoFinish() {
        // The KsNativeAdAdapter target forwards the end of playback to its native ad only once
        // that ad has been set.
        if (((KsNativeAdAdapter) this.target).nativeAd != null) {
            ((KsNativeAdAdapter) this.target).nativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        int mode = this.mode;
        // Mode 4 ignores this callback; other modes send completion as 60005 to the VideoHolder's
        // Caller.
        if (mode != 4) {
            AdLog.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
            Caller caller = ((VideoHolder) this.target).callback;
            if (caller != null) {
                caller.call(60005, null, Void.class);
            }
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADExposure() {
        // Mode 3 sends code 1008 to the mGMAd Caller; modes 6 and 7 and the default send 60009 to
        // the info Caller of an express, interstitial or splash holder.
        switch (this.mode) {
            case 3: {
                Caller mGMAd = ((AdValueProvider) this.target).mGMAd;
                if (mGMAd != null)
                    mGMAd.call(1008, null, Void.class);
                break;
            }
            case 6: {
                AdLog.log("onADExposure");
                ExpressInfo expressInfo = ((ExpressHolder) this.target).info;
                if (expressInfo != null && expressInfo.callback != null) {
                    expressInfo.callback.call(60009, null, Void.class);
                    break;
                }
                break;
            }
            case 7: {
                AdLog.log("onADExposure");
                InterstitialInfo interstitialInfo = ((InterstitialHolder) this.target).info;
                if (interstitialInfo != null && interstitialInfo.callback != null) {
                    interstitialInfo.callback.call(60009, null, Void.class);
                    break;
                }
                break;
            }
            default: {
                AdLog.log("onADExposure");
                SplashInfo splashInfo = ((SplashHolder) this.target).info;
                if (splashInfo != null && splashInfo.callback != null) {
                    splashInfo.callback.call(60009, null, Void.class);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onADExposed() {
        // Mode 1 notifies a GdtNativeAd; every other mode casts to NativeAdHolder.
        switch (this.mode) {
            case 1:
                ((GdtNativeAd) this.target).notifyOnShowAd();
                return;
            default:
                ((NativeAdHolder) this.target).notifyOnShowAd();
                return;
        }
    }

    @Override
    public void onADLoad() {
        // Banner load success calls prepareInfo first, then sends that info under key 50005 as
        // event 60000 to the holder Caller, the same code the other load paths use.
        AdLog.log("adn onADLoad");
        BannerHolder bannerHolder = (BannerHolder) this.target;
        if (bannerHolder.callback != null) {
            MediationValueSetBuilder create = MediationValueSetBuilder.create();
            bannerHolder.prepareInfo();
            create.add(50005, bannerHolder.info);
            bannerHolder.callback.call(60000, create.build(), null);
        }
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onADLeftApplication() {
        // Mode 3 sends code 1016 to mGMAd, mode 6 ignores it, and all others send 60012 to the
        // interstitial info Caller.
        switch (this.mode) {
            case 3: {
                Caller mGMAd = ((AdValueProvider) this.target).mGMAd;
                if (mGMAd != null)
                    mGMAd.call(1016, null, Void.class);
                break;
            }
            case 6:
                break;
            default: {
                AdLog.log("onADLeftApplication");
                InterstitialInfo interstitialInfo = ((InterstitialHolder) this.target).info;
                if (interstitialInfo != null && interstitialInfo.callback != null) {
                    interstitialInfo.callback.call(60012, null, Void.class);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onADClick() {
        // Banner click uses 60004, the same code onADClicked uses for express, interstitial and
        // splash clicks.
        AdLog.log("adn onADClick");
        BannerHolder bannerHolder = (BannerHolder) this.target;
        if (bannerHolder.info != null) {
            Caller caller = bannerHolder.info.callback;
            if (caller != null) {
                caller.call(60004, null, Void.class);
            }
        }
    }

    @Override
    public void onADOpened() {
        int mode = this.mode;
        // Every mode except 6 treats the target as an InterstitialHolder and sends 60011 once its
        // info and Caller exist.
        if (mode != 6) {
            AdLog.log("onADOpened");
            InterstitialInfo interstitialInfo = ((InterstitialHolder) this.target).info;
            if (interstitialInfo != null) {
                Caller caller = interstitialInfo.callback;
                if (caller != null) {
                    caller.call(60011, null, Void.class);
                }
            }
        }
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void reportVideoAutoStart() {
    }

    @Override
    public void reportVideoStart() {
        // Start of playback is forwarded to the wrapped native ad, matching reportVideoFinish.
        if (((KsNativeAdAdapter) this.target).nativeAd != null) {
            ((KsNativeAdAdapter) this.target).nativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public void reportVideoContinue(long time) {
    }

    @Override
    public void reportVideoPause(long time) {
    }

    @Override
    public void reportVideoBreak(long time) {
    }

    @Override
    public void onADClosed() {
        // Mode 3 sends code 1014 to mGMAd, mode 6 sends 60006 to the express info, and other modes
        // send 60006 to the interstitial info, the same close code the banner path uses.
        int mode = this.mode;
        if (mode != 3) {
            if (mode != 6) {
                AdLog.log("onADClose");
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                if (interstitialHolder.info != null) {
                    Caller caller = interstitialHolder.info.callback;
                    if (caller != null) {
                        caller.call(60006, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            }
            AdLog.log("onADClose");
            ExpressInfo expressInfo = ((ExpressHolder) this.target).info;
            if (expressInfo != null && expressInfo.callback != null) {
                expressInfo.callback.call(60006, null, Void.class);
                return;
            }
            return;
        }
        Caller mGMAd = ((AdValueProvider) this.target).mGMAd;
        if (mGMAd != null)
            mGMAd.call(1014, null, Void.class);
    }

    @Override
    public void onADClicked() {
        // Modes 1 and 2 notify native ad wrappers directly, mode 3 sends 1009 to mGMAd, and modes
        // 6, 7 and the default send 60004 to the info Caller of an express, interstitial or splash
        // holder.
        switch (this.mode) {
            case 1:
                ((GdtNativeAd) this.target).notifyOnClickAd();
                return;
            case 2:
                ((NativeAdHolder) this.target).notifyOnClickAd();
                return;
            case 3: {
                Caller mGMAd = ((AdValueProvider) this.target).mGMAd;
                if (mGMAd != null) {
                    mGMAd.call(1009, null, Void.class);
                }
                return;
            }
            case 6: {
                AdLog.log("onADClicked");
                ExpressHolder expressHolder = (ExpressHolder) this.target;
                if (expressHolder.info != null) {
                    Caller caller = expressHolder.info.callback;
                    if (caller != null) {
                        caller.call(60004, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                AdLog.log("onADClicked");
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                if (interstitialHolder.info != null) {
                    Caller caller = interstitialHolder.info.callback;
                    if (caller != null) {
                        caller.call(60004, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                AdLog.log("onADClicked");
                SplashHolder splashHolder = (SplashHolder) this.target;
                if (splashHolder.info != null) {
                    Caller caller = splashHolder.info.callback;
                    if (caller != null) {
                        caller.call(60004, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onADReceive() {
        // Mode 3 records the bid price and notifies the loader; mode 6 reports through an
        // ExpressHolder; other modes build the InterstitialInfo on first receipt and reuse it.
        // Both holder paths send event 60008 with the info under key 50005.
        int mode = this.mode;
        if (mode != 3) {
            if (mode != 6) {
                AdLog.log("adn onADReceive");
                InterstitialHolder interstitialHolder = (InterstitialHolder) this.target;
                if (interstitialHolder.callback != null) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    if (interstitialHolder.info == null) {
                        InterstitialInfo interstitialInfo = new InterstitialInfo();
                        interstitialInfo.interstitialAd = interstitialHolder.interstitialAd;
                        interstitialHolder.info = interstitialInfo;
                    }
                    create.add(50005, interstitialHolder.info);
                    interstitialHolder.callback.call(60008, create.build(), null);
                    return;
                }
                return;
            }
            AdLog.log("adn onADReceive");
            ExpressHolder expressHolder = (ExpressHolder) this.target;
            if (expressHolder.callback != null) {
                MediationValueSetBuilder create2 = MediationValueSetBuilder.create();
                expressHolder.prepareInfo();
                create2.add(50005, expressHolder.info);
                expressHolder.callback.call(60008, create2.build(), null);
                return;
            }
            return;
        }
        AdValueProvider holder = (AdValueProvider)this.target;
        // Setting the flag before notifying means a later onNoAD or repeated receipt for this
        // holder is ignored.
        if (!holder.isAdLoaded) {
            holder.isAdLoaded = true;

            if (holder.interstitialAd != null) {
                // With client bidding the ECPM is used as a price, and a value of 0 or less
                // becomes 0.0, so -1 gives 0.0 and 250 gives 250.0, since the int is widened to
                // double. With multi bidding only the ECPM level is stored; with neither, no price
                // is set.
                if (holder.owner.loader.isClientBidding()) {
                    int ecpm = holder.interstitialAd.getECPM();
                    holder.setCpm(ecpm > 0 ? ecpm : 0.0);
                } else if (holder.owner.loader.isMultiBidding()) {
                    holder.setCpmLevel(holder.interstitialAd.getECPMLevel());
                }
            }
            // Success is reported even when no interstitial ad object is set, in which case no
            // price was recorded.
            holder.owner.loader.notifyAdSuccess(holder, holder.mGMAd);
        }
    }

    @Override
    public void onADLoaded(List list) {
        // The logged size is 0 for a null list, so logging does not throw before the null check
        // below.
        AdLog.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
        switch (this.mode) {
            case 5:
                NativeListHolder nativeListHolder = (NativeListHolder) this.target;
                // Nothing is reported when the callback or the list is null; otherwise each
                // element must be a NativeUnifiedADData or the cast throws.
                if (!(nativeListHolder.callback == null || list == null)) {
                    MediationValueSetBuilder create = MediationValueSetBuilder.create();
                    // Wraps each SDK item in order in a NativeItem that starts not loaded and has
                    // a helper bound to it, so three ads give three items sent together under key
                    // 50015 as event 60000.
                    ArrayList arrayList = new ArrayList(list.size());
                    for (Object next : list) {
                        NativeItem nativeItem = new NativeItem();
                        nativeItem.loaded = false;
                        nativeItem.helper = new NativeItemHelper(nativeItem);
                        nativeItem.data = (NativeUnifiedADData) next;
                        arrayList.add(nativeItem);
                    }
                    create.add(50015, arrayList);
                    nativeListHolder.callback.call(60000, create.build(), null);
                    return;
                }
                return;
            default:
                // Feed mode does the same as the list mode above but wraps each ad in a FeedItem
                // with its own helper.
                NativeFeedHolder nativeFeedHolder = (NativeFeedHolder) this.target;
                if (!(nativeFeedHolder.callback == null || list == null)) {
                    MediationValueSetBuilder create2 = MediationValueSetBuilder.create();
                    ArrayList arrayList2 = new ArrayList(list.size());
                    for (Object next : list) {
                        FeedItem feedItem = new FeedItem();
                        feedItem.loaded = false;
                        feedItem.helper = new FeedItemHelper(feedItem);
                        feedItem.data = (NativeUnifiedADData) next;
                        arrayList2.add(feedItem);
                    }
                    create2.add(50015, arrayList2);
                    nativeFeedHolder.callback.call(60000, create2.build(), null);
                }
        }
    }

    @Override
    public final JsonElement serialize(Object obj) {
        // Delegates to the Gson of the wrapped TreeTypeAdapter; without a type Gson uses the
        // object's runtime class, and null becomes a JSON null tree.
        return ((TreeTypeAdapter) this.target).gson.toJsonTree(obj);
    }

    @Override
    public final JsonElement serialize(Object obj, Type type) {
        return ((TreeTypeAdapter) this.target).gson.toJsonTree(obj, type);
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type) {
        // Uses the given type instead of the element's shape, so generic targets such as a list of
        // a given element type need a matching Type.
        return ((TreeTypeAdapter) this.target).gson.fromJson(jsonElement, type);
    }

    @Override
    public final boolean isSupportZoomOut() {
        // Returns true in every mode, whatever the target holds.
        return true;
    }

}
