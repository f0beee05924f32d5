/*
 * Runs one of many unrelated deferred actions, chosen by the integer type fixed at construction.
 * The action works on a target and an argument that run() casts to whatever that case expects.
 * Cases cover showing or loading ads, unregistering a network callback, uploading report data,
 * draining stored records, running wrapped runnables under a thread policy, loading an image,
 * batching coroutine tasks and delivering a pending post. Any type not listed resumes the argument
 * as a continuation failed with the target. A type paired with the wrong object classes fails with
 * ClassCastException only when run() executes, not at construction.
 */
package ks.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.ConditionVariable;
import android.os.Process;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.welveno.android.ad.activity.LocalRewardActivity;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import ads.adapter.AdEventHolder;
import ads.adapter.AdStateHolder;
import ads.adapter.BannerLoader;
import ads.adapter.BiddingAdLoader;
import ads.adapter.ComponentStateUtil;
import adconfig.AdConfigHolder;
import app.handler.LooperHandler;
import app.thread.PriorityThreadFactory;
import callback.CallbackHolder;
import common.AppUtil;
import kotlin.jvm.internal.Intrinsics;
import common.RecordPrefStore;
import common.ReportUtil;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import dispatch.DispatchedTask;
import events.EventDispatcher;
import events.EventPayload;
import executor.RequestState;
import keyinput.KeyEventTarget;
import launcher.ActivityHolder;
import launcher.ErrorCallback;
import quaterio.NetworkRequestCallback;
import posting.AsyncLoader;
import posting.PendingPost;
import posting.PostHandler;
import securityreport.RiskReportClient;
import settings.ConfigManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run(). The PostHandler constructor fixes it to 26; the other
     * constructors take it from the caller.
     */
    public final int type;

    public final Object target;

    /**
     * This field is not final because case 25 replaces it with each next task taken from the
     * DispatchedTask.
     */
    public Object argument;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((FullScreenVideoLoader) target).showAd((Activity) argument);
                return;
            // Sound is enabled exactly when the loader is not muted. Nothing happens if no
            // interstitial ad is loaded.
            case 1: {
                InterstitialLoader loader = (InterstitialLoader) target;
                Activity activity = (Activity) argument;
                if (loader.interstitialAd != null) {
                    boolean muted = loader.isMuted();
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(!muted).build();
                    loader.interstitialAd.showInterstitialAd(activity, config);
                }
                return;
            }
            case 2:
                ((RewardBridgeListener) target).showAd((Activity) argument);
                return;
            case 3:
                ((FeedAdLoader) target).showAd((ViewGroup) argument);
                return;
            // After starting the load, this records the class name against the context through
            // ComponentStateUtil. Cases 6 and 8 do the same after their loads.
            case 4:
                ((AdStateHolder) target).loadAd((Context) argument);
                ComponentStateUtil.record((Context) argument, getClass().getName());
                return;
            case 5: {
                AdStateHolder holder = (AdStateHolder) target;
                Activity activity = (Activity) argument;
                UnifiedInterstitialAD interstitialAd = holder.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.showFullScreenAD(activity);
                }
                return;
            }
            case 6:
                ((AdEventHolder) target).loadAd((Context) argument);
                ComponentStateUtil.record((Context) argument, getClass().getName());
                return;
            case 7: {
                AdEventHolder holder = (AdEventHolder) target;
                Activity activity = (Activity) argument;
                // The show is skipped when no ad is loaded, when the activity is null, or when the
                // activity is finishing.
                if (holder.ad != null && activity != null && !activity.isFinishing()) {
                    holder.ad.show(activity);
                }
                return;
            }
            case 8:
                ((BiddingAdLoader) target).loadAd(((Context) argument).getApplicationContext());
                ComponentStateUtil.record((Context) argument, getClass().getName());
                return;
            case 9: {
                BiddingAdLoader loader = (BiddingAdLoader) target;
                Activity activity = (Activity) argument;
                if (loader.liteAd != null) {
                    // With server-side bidding, the ad's own eCPM is written back as its bid price
                    // before the ad is shown.
                    if (loader.biddingConfig.isServerBidding()) {
                        LiteAbstractAD liteAd = loader.liteAd;
                        liteAd.setBidECPM(liteAd.getECPM());
                    }
                    loader.liteAd.showAD(activity);
                }
                return;
            }
            case 10:
                ((BannerLoader) target).showBanner((ViewGroup) argument);
                return;
            case 11: {
                // The target supplies the ConnectivityManager, and the argument is the callback to
                // unregister from it.
                ConnectivityManager connectivityManager = ((NetworkRequestCallback) target).connectivityManager;

                ConnectivityManager.NetworkCallback networkCallback = (ConnectivityManager.NetworkCallback) argument;
                connectivityManager.unregisterNetworkCallback(networkCallback);
                return;
            }

            // Re-enables the view passed as the argument. The target is not used.
            case 12:
                ((View) argument).setEnabled(true);
                return;
            case 13:
                try {
                    // The outcome is stored in the static RiskReportClient.reportResult, so the
                    // last upload's result is what is kept. On any throwable, a result with
                    // success false is built, and the stack trace is appended to its result code.
                    RiskReportClient.reportResult = ((RiskReportClient) target).rpcService.reportData((DataReportRequest) argument);
                    Log.d("APSecuritySdk", "rpc success");
                } catch (Throwable throwable) {
                    DataReportResult result = new DataReportResult();
                    RiskReportClient.reportResult = result;
                    result.success = false;
                    StringWriter writer = new StringWriter();
                    throwable.printStackTrace(new PrintWriter(writer));
                    result.resultCode = "static data rpc upload error, " + writer.toString();
                    // The stack trace is printed a second time into a separate writer for the log
                    // line, so the result code and the log each get their own full copy.
                    StringWriter logWriter = new StringWriter();
                    throwable.printStackTrace(new PrintWriter(logWriter));
                    Log.d("APSecuritySdk", "rpc failed:" + logWriter.toString());
                }
                return;

            case 14:
                // A non-empty argument is sent first, and if that send fails nothing else is
                // tried. An empty or null argument skips straight to the stored records.
                if (!TextUtils.isEmpty((String) argument) && !AppUtil.sendRecord((Context) target, (String) argument)) {
                    return;
                }
                // Sends up to four more stored records, oldest first, stopping at the first failure
                for (int i = 0; i < 4; i++) {
                    Context context = (Context) target;
                    String value = null;
                    // The peek runs under the RecordPrefStore class lock. LinkedHashMap keeps
                    // insertion order, so the iterator's first entry is the oldest record.
                    synchronized (RecordPrefStore.class) {
                        RecordPrefStore.log("RecordPref", "stat peek");
                        if (context != null) {
                            RecordCache cache = RecordPrefStore.load(context);
                            if (!((LinkedHashMap) cache.records).isEmpty()) {
                                try {
                                    value = (String) ((Map.Entry) ((LinkedHashMap) cache.records).entrySet()
                                            .iterator().next()).getValue();
                                } catch (Throwable throwable) {
                                    // A failure while reading the entry is logged and leaves value
                                    // null, which ends the loop below.
                                    RecordPrefStore.logError(throwable);
                                }
                            }
                        }
                    }
                    // A null context, an empty store or an empty value also ends the loop, as does
                    // a failed send. Four successful sends end it after the last pass.
                    if (TextUtils.isEmpty(value) || !AppUtil.sendRecord((Context) target, value)) {
                        return;
                    }
                }
                return;
            case 15: {
                ActivityHolder holder = (ActivityHolder) target;
                AdConfigHolder adConfig = holder.adConfig;
                // This acts only when a config exists and its activityCreated flag is false; it
                // then reports ErrActNotCreated. The config is marked errorReported and the
                // argument's onError callback is invoked only when ConfigManager enables
                // callbackOnError.
                if (adConfig != null && !adConfig.activityCreated) {
                    ReportUtil.report(adConfig, "biz", "ErrActNotCreated", "");
                    if (ConfigManager.getInstance().callbackOnError) {
                        holder.adConfig.errorReported = true;
                        String result = ReportUtil.buildErrorResult();
                        ((ErrorCallback) (CallbackHolder) argument).onError(result);
                    }
                }
                return;
            }
            // The finally block opens the ConditionVariable even if the runnable throws, so a
            // thread blocked on it is released either way.
            case 16: {
                Object lockObject = target;
                try {
                    ((Runnable) argument).run();
                } finally {
                    ((ConditionVariable) lockObject).open();
                }
                return;
            }
            case 17:
                // This lowers the priority of whichever thread runs this task, and the priority
                // stays lowered after the runnable returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) argument).run();
                return;
            case 18: {
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) target;
                boolean needDeathWithPanel = threadFactory.daemon;
                // For a factory flagged daemon, StrictMode makes any network access on this thread
                // fatal before the runnable starts.
                if (needDeathWithPanel)
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                try {
                    ((Runnable) argument).run();
                } catch (Throwable throwable) {
                    // A throwable from the runnable is handled by the policy mode. Mode 12
                    // swallows it silently, mode 13 logs it when the GlideExecutor tag is loggable
                    // at error level, and any other mode rethrows it wrapped in a
                    // RuntimeException.
                    switch (((RequestState) threadFactory.policy).mode) {
                        case 12:
                            break;
                        case 13:
                            if (Log.isLoggable("GlideExecutor", Log.ERROR))
                                Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
                            break;
                        default:
                            throw new RuntimeException("Request threw uncaught throwable", throwable);
                    }
                }
                return;
            }
            case 19: {
                // Loads the URL held in the target into the activity's bottomImageView through
                // Glide, requesting a Drawable. The lateinit-style check runs before each read, so
                // an unset view throws instead of loading.
                ImageView imageView = ((LocalRewardActivity) argument).bottomImageView;
                if (imageView == null) {
                    Intrinsics.throwUninitializedProperty("bottomImageView");
                    throw null;
                }
                com.bumptech.glide.q_2 requestManager = com.bumptech.glide.b.d(imageView);
                String url = (String) target;
                com.bumptech.glide.o_2 request = new com.bumptech.glide.o_2(requestManager.a, requestManager,
                        Drawable.class, requestManager.b).A(url);
                ImageView targetView = ((LocalRewardActivity) argument).bottomImageView;
                if (targetView == null) {
                    Intrinsics.throwUninitializedProperty("bottomImageView");
                    throw null;
                }
                request.y(targetView);
                return;
            }
            case 20:
                androidx.room.util.a_2.w(target);
                return;
            case 21:
                // This path always fails
                throw null;
            case 22:
                ((KeyEventTarget) argument).dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), 0, 131, 0, 0, -1, 0));
                return;
            case 23:
                ((EventDispatcher) target).handlePayload((EventPayload) argument);
                return;
            case 24:
                ((EventDispatcher) argument).handleLooper((LooperHandler) target);
                return;
            case 25: {
                // Runs queued tasks in a row, handing back to the dispatcher after 16 when it asks for it
                DispatchedTask task;
                int count = 0;
                do {
                    try {
                        ((Runnable) argument).run();
                    } catch (Throwable throwable) {
                        // Each task's throwable goes to the coroutine exception handler, so one
                        // failing task does not stop the batch.
                        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, throwable);
                    }
                    task = (DispatchedTask) target;
                    Runnable next = task.nextTask();
                    // A null from nextTask means the queue is drained, and the loop returns
                    // without re-dispatching.
                    if (next == null) {
                        return;
                    }
                    argument = next;
                } while (++count < 16 || !task.dispatcher.isDispatchNeeded(task));
                task.dispatcher.dispatch(task, this);
                return;
            }

            case 26: {
                // The pending post comes from the AsyncLoader argument and is delivered to the
                // PostHandler target. If none is available, an IllegalStateException is thrown.
                PendingPost pendingPost = ((AsyncLoader) argument).findPendingPost();
                if (pendingPost == null)
                    throw new IllegalStateException("No pending post available");
                ((PostHandler) target).deliver(pendingPost);
                return;
            }
            default:
                // The continuation is intercepted first, so the failure built from the target
                // exception is resumed through its dispatcher.
                IntrinsicsKt.intercepted((Continuation) argument).resumeWith(kotlin.ResultKt.createFailure((Exception) target));
                return;
        }
    }

    /**
     * The two general constructors take the same three values in opposite order. Passing the int
     * first or last selects which one is used, so the order must match the intended type.
     */
    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunnable(Object argument, Object target, int type) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Fixes type 26 and creates a fresh AsyncLoader as the argument, so each instance built here
     * has its own loader.
     */
    public TaskRunnable(PostHandler target) {
        this.type = 26;
        this.target = target;
        argument = new AsyncLoader(24);
    }

}
