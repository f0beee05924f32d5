/*
 * Starts splash, reward, interstitial and feed ads for an activity. Each entry point first checks
 * AdSdkInitializer; if the SDK is not ready, it runs the caller's fallback callback and stops.
 * Otherwise AdConfigCache's black mode chooses between two sets of loader, renderer and listener
 * types. Most paths then look in the shared adPool for a preloaded ad of the matching type and
 * render it, dropping it from the pool. If none is found, they launch a coroutine on the shared
 * lifecycle scope that loads the ad and then renders it. The non-black feed path instead runs
 * FeedAdContainerLoader once the container is laid out.
 */
package app.ad.loader;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.welveno.android.ad.repository.localcache.AdConfigCache;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.WeakHashMap;

import ad.log.Logger;
import ads.mediation.insert.CachedFullScreenAd;
import ads.mediation.insert.FullScreenRenderer;
import ads.mediation.insert.InsertAdLoader;
import ads.mediation.insert.LocalInsertAdLoader;
import ads.mediation.insert.LocalInsertAd;
import ads.mediation.insert.LocalInsertRenderer;
import ads.feed.LocalFeedLoader;
import ads.feed.SelfRenderAdRenderer;
import ads.feed.SelfRenderFeedAdWrapper;
import app.mail.handlers.TabSwitchResetAction;
import app.reward.LocalRewardAd;
import app.reward.RewardAd;
import app.reward.RewardAdLoader;
import app.reward.RewardRenderer;
import app.reward.RewardRequest;
import app.splash.CsjSplashAdWrapper;
import app.splash.LocalSplashLoader;
import app.splash.SplashAdLoader;
import app.splash.SplashAdRenderer;
import app.splash.SplashBeanAd;
import app.splash.SplashRenderer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import local.LocalRewardLoader;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoader {
    /**
     * ProcessLifecycleScopeProvider builds this once, on the first getCoroutineScope call. Every
     * load coroutine below is launched in this one scope.
     */
    public static final Lazy coroutineScope = LazyKt.lazy(ProcessLifecycleScopeProvider.INSTANCE);
    public static LifecycleCoroutineScope getCoroutineScope() {
        return (LifecycleCoroutineScope) coroutineScope.getValue();
    }

    /**
     * Preloaded ads of mixed types, shared by all entry points. Lookups walk the list from the
     * end, so the most recently added ad of the wanted type is used. That ad is removed right
     * after its render call starts.
     */
    public static final ArrayList adPool = new ArrayList();

    /**
     * Holds one AdAutoReleaser per activity for local feed ads. It is created on that activity's
     * first local feed load and reused afterwards. Keys are held weakly.
     */
    public static final WeakHashMap activityHosts = new WeakHashMap();

    public static void loadSplashAd(
            Activity activity,
            FrameLayout frameLayout,
            boolean z,
            Function1 dispatchLambda,
            Function0 callback,
            Function0 callback2
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Without an initialized SDK only callback2 runs, so the caller can go on without a
        // splash.
        if (!AdSdkInitializer.isInitialized()) {
            Logger.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ");
            callback2.invoke();
            return;
        }
        AdConfigCache cache = AdConfigCache.INSTANCE;
        // Outside black mode the network splash types are used. The path after this block uses the
        // local splash types.
        if (!cache.isBlack()) {
            SplashAdLoader splashLoader = new SplashAdLoader(frameLayout, z);
            SplashRenderer splashRenderer = new SplashRenderer(frameLayout);
            ActivityAdListener listener = new ActivityAdListener(activity, callback, callback2, 2);
            ArrayList pool = adPool;
            // Starting the iterator at size makes previous() walk from last to first. For a pool
            // of [splash A, reward B, splash C], C is found. With no CsjSplashAdWrapper in the
            // pool, the loop ends with found set to null.
            ListIterator iterator = pool.listIterator(pool.size());
            Object found;
            do {
                if (!iterator.hasPrevious()) {
                    found = null;
                    break;
                }
                found = iterator.previous();
            } while (!((AdItem) found instanceof CsjSplashAdWrapper));
            AdItem item = (AdItem) found;
            if (item != null) {
                Logger.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
                CsjSplashAdWrapper wrapper = (CsjSplashAdWrapper) item;
                // dispatchLambda sees the ad before rendering starts. remove(Object) then drops
                // the first element equal to item.
                dispatchLambda.invoke(wrapper);
                splashRenderer.load(wrapper, listener);
                pool.remove(item);
                return;
            }
            Logger.log("CJAdSdk.AdLoad", "start to load ad . ");
            // With no pooled ad, loading runs in a coroutine and this method returns at once.
            // Results reach the caller only through listener and callback2.
            BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SplashLoadCoroutine(splashLoader, activity, dispatchLambda, splashRenderer, listener, callback2).run(c));
            return;
        }
        // Black mode uses the same pool lookup and fallback, with local splash types and
        // SplashBeanAd as the pooled type.
        Logger.log("CJAdSdk.AdLoad", "in black mode, start to load local SplashAd");
        LocalSplashLoader localLoader = new LocalSplashLoader();
        ArrayList pool = adPool;
        SplashAdRenderer renderer = new SplashAdRenderer(frameLayout, activity);
        ActivityAdListener listener = new ActivityAdListener(activity, callback, callback2, 1);
        ListIterator iterator = pool.listIterator(pool.size());
        Object found;
        do {
            if (iterator.hasPrevious()) {
                found = iterator.previous();
                if ((AdItem) found instanceof SplashBeanAd) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        } while (true);
        AdItem item = (AdItem) found;
        if (item != null) {
            Logger.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
            SplashBeanAd bean = (SplashBeanAd) item;
            dispatchLambda.invoke(bean);
            renderer.load(bean, listener);
            pool.remove(item);
            return;
        }
        Logger.log("CJAdSdk.AdLoad", "start to load ad . ");
        BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new LocalSplashLoadCoroutine(localLoader, activity, dispatchLambda, renderer, listener, callback2).run(c));
    }

    public static void loadRewardAd(FragmentActivity activity, Function0 callback, Function1 resultCallback) {
        // Only the non-black path uses this, by handing it to AdEventDispatcher.
        RecordCache recordCache = RecordCache.DEFAULT_REWARD;
        if (!AdSdkInitializer.isInitialized()) {
            Logger.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ");
            // An uninitialized SDK is reported through resultCallback with 0; callback is not
            // called.
            resultCallback.invoke(0);
        } else {
            AdConfigCache cache = AdConfigCache.INSTANCE;
            // A pooled RewardAd goes straight to rewardLoader.load, with no dispatch step as in
            // splash. Without one, RewardLoadCoroutine gets a fresh RewardRequest.
            if (!cache.isBlack()) {
                RewardRequest request = new RewardRequest();
                RewardAdLoader rewardLoader = new RewardAdLoader(activity);
                AdEventDispatcher adLoadListener = new AdEventDispatcher(activity, recordCache, callback, resultCallback);
                ArrayList pool = adPool;
                ListIterator iterator = pool.listIterator(pool.size());
                Object found;
                do {
                    if (!iterator.hasPrevious()) {
                        found = null;
                        break;
                    }
                    found = iterator.previous();
                } while (!((AdItem) found instanceof RewardAd));
                AdItem item = (AdItem) found;
                if (item != null) {
                    Logger.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
                    rewardLoader.load((RewardAd) item, adLoadListener);
                    pool.remove(item);
                    return;
                }
                Logger.log("CJAdSdk.AdLoad", "start to load ad . ");
                BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new RewardLoadCoroutine(request, activity, rewardLoader, adLoadListener, callback, resultCallback).run(c));
            } else {
                Logger.log("CJAdSdk.AdLoad", "Ad will not load, isVip false, isBlack " + cache.isBlack());
                // Black mode pairs LocalRewardLoader with RewardRenderer and looks for a pooled
                // LocalRewardAd. AdLoadListener2 takes resultCallback first, then callback.
                LocalRewardLoader loader  = new LocalRewardLoader();
                ArrayList pool = adPool;
                RewardRenderer renderer = new RewardRenderer(activity);
                AdLoadListener2 listener2 = new AdLoadListener2(resultCallback, callback);
                ListIterator iterator = pool.listIterator(pool.size());
                Object found;
                do {
                    if (iterator.hasPrevious()) {
                        found = iterator.previous();
                        if ((AdItem) found instanceof LocalRewardAd) {
                            break;
                        }
                    } else {
                        found = null;
                        break;
                    }
                } while (true);
                AdItem item = (AdItem) found;
                if (item != null) {
                    Logger.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
                    renderer.load((LocalRewardAd) item, listener2);
                    pool.remove(item);
                } else {
                    Logger.log("CJAdSdk.AdLoad", "start to load ad . ");
                    BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new LocalRewardLoadCoroutine(loader, activity, renderer, listener2, callback, resultCallback).run(c));
                }
            }
        }
    }

    public static void loadInterstitialAd(int flags, Activity activity, TabSwitchResetAction showAction, Function0 finishAction) {
        Function0 finishCb;
        LoadHandler onLoaded;
        Function0 showCb;
        // onLoaded is always the default handler. The other flag bits mean use the default: bit 4
        // for show, bit 8 for finish. For example, flags 6 defaults show and keeps finishAction.
        onLoaded = LoadHandler.DEFAULT;

        if ((flags & 4) != 0) {
            showCb = RecordCache.DEFAULT_SHOW;
        } else {
            showCb = showAction;
        }

        if ((flags & 8) != 0) {
            finishCb = RecordCache.DEFAULT_FINISH;
        } else {
            finishCb = finishAction;
        }
        // The checks run after the flag defaults are chosen. For example, flags 4 with a null
        // showAction sets showCb to DEFAULT_SHOW and passes the check.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // No onLoaded argument is taken, so onLoaded always holds the default handler here.
        Intrinsics.checkNotNullParameter(onLoaded, "onAdLoaded");
        Intrinsics.checkNotNullParameter(showCb, "onAdShow");
        Intrinsics.checkNotNullParameter(finishCb, "onAdFinished");
        if (!AdSdkInitializer.isInitialized()) {
            Logger.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ");
            // finishCb may be the bit-8 default. Either way the caller's finish path runs without
            // an ad.
            finishCb.invoke();
            return;
        }
        AdConfigCache cache = AdConfigCache.INSTANCE;
        boolean b = !cache.isBlack();
        ArrayList pool = adPool;
        if (b) {
            InsertAdLoader insertLoader = new InsertAdLoader();
            FullScreenRenderer fullRenderer = new FullScreenRenderer(activity);
            ActivityAdListener adListener = new ActivityAdListener(activity, showCb, finishCb, 0);
            // Network interstitials are pooled as CachedFullScreenAd, and the most recent one
            // wins, as in loadSplashAd.
            ListIterator iterator = pool.listIterator(pool.size());
            Object found;
            do {
                if (!iterator.hasPrevious()) {
                    found = null;
                    break;
                }
                found = iterator.previous();
            } while (!((AdItem) found instanceof CachedFullScreenAd));
            AdItem item = (AdItem) found;
            if (item != null) {
                Logger.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
                CachedFullScreenAd cachedAd = (CachedFullScreenAd) item;
                // onLoaded, which always holds LoadHandler.DEFAULT here, sees the ad before the
                // renderer starts.
                onLoaded.invoke(cachedAd);
                fullRenderer.load(cachedAd, adListener);
                pool.remove(item);
                return;
            }
            Logger.log("CJAdSdk.AdLoad", "start to load ad . ");
            // InterstitialLoadJob gets finishCb directly as well as through adListener.
            BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new InterstitialLoadJob(activity, insertLoader, adListener, fullRenderer, finishCb, onLoaded).run(c));
            return;
        }
        Logger.log("CJAdSdk.AdLoad", "in black mode, start to load local InterstitialAd");
        LocalInsertAdLoader insertRequest = new LocalInsertAdLoader();
        LocalInsertRenderer insertRenderer =  new LocalInsertRenderer(activity);
        ArrayList pool2 = adPool;
        // Black mode uses SimpleAdListener, which takes only the two callbacks and no activity.
        SimpleAdListener listener = new SimpleAdListener(showCb, finishCb);
        ListIterator iterator = pool2.listIterator(pool2.size());
        Object found;
        do {
            if (iterator.hasPrevious()) {
                found = iterator.previous();
                if ((AdItem) found instanceof LocalInsertAd) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        } while (true);
        AdItem item = (AdItem) found;
        if (item != null) {
            Logger.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
            LocalInsertAd localAd = (LocalInsertAd) item;
            onLoaded.invoke(localAd);
            insertRenderer.load(localAd, listener);
            pool2.remove(item);
            return;
        }
        Logger.log("CJAdSdk.AdLoad", "start to load ad . ");
        BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new InterstitialLoadCoroutine(insertRequest, activity, onLoaded, insertRenderer, listener, finishCb).run(c));

    }

    public static void loadFeedAd(FragmentActivity activity, FrameLayout frameLayout, Function0 callback) {
        // Callers cannot pass an onLoaded handler or a view listener for feed loads, so
        // LoadHandler.NONE and NoOpParamLambda fill those slots.
        LoadHandler onLoaded = LoadHandler.NONE;
        Function3 viewListener = NoOpParamLambda.INSTANCE;
        if (!AdSdkInitializer.isInitialized()) {
            Logger.log("CJAdSdk.AdLoad", "Sdk is not init, just return. ");
            // callback is the only fallback for an uninitialized SDK.
            callback.invoke();
            return;
        }
        AdConfigCache cache = AdConfigCache.INSTANCE;
        if (!cache.isBlack()) {
            FeedAdContainerLoader action = new FeedAdContainerLoader(onLoaded, viewListener, callback);
            // isLaidOut stays false until the container has been through a layout pass. Before
            // that, the call is queued on the view's message queue instead of running now.
            if (frameLayout.isLaidOut()) {
                action.invoke(activity, frameLayout);
            } else {
                frameLayout.post(() -> action.invoke(activity, frameLayout));
            }
        } else {
            Logger.log("CJAdSdk.AdLoad", "load local feed ad , isVip false, isBlack " + cache.isBlack());

            // Reuses the activity's releaser if one exists. Otherwise it creates one, whose
            // constructor registers it for lifecycle callbacks, and stores it.
            WeakHashMap hosts = activityHosts;
            Object host = hosts.get(activity);
            if (host == null) {
                host = new AdAutoReleaser(activity);
                hosts.put(activity, host);
            }
            AdAutoReleaser releaser = (AdAutoReleaser) host;

            LocalFeedLoader feedRequest = new LocalFeedLoader();
            SelfRenderAdRenderer feedRenderer = new SelfRenderAdRenderer(frameLayout, activity);

            // The releaser is handed to the adapter. Any ad put into that releaser with addAd is
            // destroyed when this activity is destroyed.
            AdCallbackAdapter adCallbackAdapter = new AdCallbackAdapter(viewListener, releaser, callback, 2);

            ArrayList pool = adPool;
            ListIterator iterator = pool.listIterator(pool.size());
            Object found;
            do {
                if (iterator.hasPrevious()) {
                    found = iterator.previous();
                    if ((AdItem) found instanceof SelfRenderFeedAdWrapper) {
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            } while (true);
            AdItem adItem = (AdItem) found;
            if (adItem != null) {
                Logger.log("CJAdSdk.AdLoad", "load ad success from adPool. ");
                SelfRenderFeedAdWrapper feedAd = (SelfRenderFeedAdWrapper) adItem;
                onLoaded.invoke(feedAd);
                feedRenderer.load(feedAd, adCallbackAdapter);
                pool.remove(adItem);
            } else {
                Logger.log("CJAdSdk.AdLoad", "start to load ad . ");
                // LocalFeedLoadJob gets the same adapter, so pooled and freshly loaded feed ads
                // report through one object.
                BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new LocalFeedLoadJob(activity, feedRequest, adCallbackAdapter, feedRenderer, callback, onLoaded).run(c));
            }
        }
    }

    public static void showMessage(Activity activity, String message) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // runOnUiThread runs the DispatchRunnable at once when called on the UI thread and posts
        // it otherwise.
        activity.runOnUiThread(new androidx.constraintlayout.motion.widget.DispatchRunnable(8, activity, message));
    }
}
