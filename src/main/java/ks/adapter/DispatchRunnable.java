package ks.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.MediationApiLog;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qmuiteam.qmui.arch.QMUIFragment;

import java.util.ArrayList;
import java.util.Iterator;

import ads.adapter.BiddingAdLoader;
import identifier.IdentifierCollector;
import identifierdb.IdentifierClient;

/**
 * Runs one of several tasks, often posted to the main thread; type picks the target class and
 * action.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int type;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must match the type, or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                DrawAdAdapter drawAdAdapter = (DrawAdAdapter) target;
                // Rendering is skipped if the ad is gone or the context has been collected.
                if (drawAdAdapter.drawAd == null) {
                    return;
                }
                Context context = ((Context) drawAdAdapter.contextRef.get());
                if (context == null) {
                    return;
                }
                drawAdAdapter.drawView = drawAdAdapter.drawAd.getDrawView(context);
                // Render success is reported with the slot's requested size, not a measured size.
                drawAdAdapter.notifyRenderSuccess(drawAdAdapter.slotValueSet.getWidth(), drawAdAdapter.slotValueSet.getHeight());
                return;
            case 1:
                ((ViewLoader) target).runTask();
                return;
            case 2:
                ((FeedAdHolder) target).runTask();
                return;
            case 3:
                NativeAdHolder nativeAdHolder = (NativeAdHolder) target;
                KsNativeAd ksNativeAd = nativeAdHolder.nativeAd;
                // Cases 3 to 6 clear the listener before dropping the ad, so no callback reaches a
                // released holder. Repeat calls do nothing.
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null);
                    nativeAdHolder.nativeAd = null;
                    return;
                }
                return;
            case 4:
                FullScreenVideoLoader fullScreenVideoLoader = (FullScreenVideoLoader) target;
                fullScreenVideoLoader.getClass();
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = fullScreenVideoLoader.fullScreenVideoAd;
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullScreenVideoLoader.fullScreenVideoAd = null;
                    return;
                }
                return;
            case 5:
                InterstitialLoader interstitialLoader = (InterstitialLoader) target;
                KsInterstitialAd ksInterstitialAd = interstitialLoader.interstitialAd;
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialLoader.interstitialAd = null;
                    return;
                }
                return;
            case 6:
                RewardBridgeListener rewardBridgeListener = (RewardBridgeListener) target;
                KsRewardVideoAd ksRewardVideoAd = rewardBridgeListener.rewardVideoAd;
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardBridgeListener.rewardVideoAd = null;
                    return;
                }
                return;
            case 7:
                BiddingAdLoader biddingLoader = (BiddingAdLoader) target;
                // The CPM is cast to int, which drops any fraction, e.g. 12.9 becomes 12.
                biddingLoader.ad.sendWinNotification((int) biddingLoader.getCpm());
                return;
            case 8:
                ((activity.ActivityFinisher) target).activity.finish();
                return;
            case 9:
                try {
                    // Errors are reported, not rethrown, so a failure does not end this run.
                    loader.AsyncLoader.process((loader.AsyncLoader) target);
                    return;
                } catch (Exception e) {
                    error.ErrorReporter.report(e);
                    return;
                }
            case 10:
                com.bumptech.glide.q_2 request = (com.bumptech.glide.q_2) target;
                request.c.e(request);
                return;
            case 11:
                worker.BlockingQueueWorker dispatcher = (worker.BlockingQueueWorker) target;
                dispatcher.getClass();
                // This loop never ends and blocks this thread for good. An interrupt resets the
                // flag and the loop keeps going.
                while (true) {
                    try {
                        dispatcher.handle((worker.QueuedTask) dispatcher.queue.remove());
                    } catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 12:
                QMUIFragment qMUIFragment = (QMUIFragment) target;
                // Queued runnables run only while the fragment is resumed; otherwise they stay for
                // a later call.
                if (qMUIFragment.isResumed()) {
                    ArrayList arrayList = qMUIFragment.m;
                    if (arrayList != null) {
                        if (!arrayList.isEmpty()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((Runnable) it.next()).run();
                            }
                        }
                        // The list is cleared after running, so each runnable runs at most once.
                        qMUIFragment.m = null;
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ((drag.DragView) target).setDragState(0);
                return;
            case 14:
                ((widget.InvalidatableView) target).invalidate();
                return;
            default:
                // Nothing is written unless at least one counter is non-zero.
                if (IdentifierCollector.oaidQueryCount + IdentifierCollector.oaidSuccessCount + IdentifierCollector.oaidEmptyCount + IdentifierCollector.oaidErrorCount + (IdentifierCollector.vaidQueryCount + IdentifierCollector.vaidSuccessCount + IdentifierCollector.vaidEmptyCount + IdentifierCollector.vaidErrorCount) + IdentifierCollector.aaidQueryCount + IdentifierCollector.aaidSuccessCount + IdentifierCollector.aaidEmptyCount + IdentifierCollector.aaidErrorCount > 0) {
                    ContentValues[] contentValuesArr = new ContentValues[1];
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("oaid", IdentifierCollector.buildStats((IdentifierCollector) target, IdentifierCollector.oaidQueryCount, IdentifierCollector.oaidSuccessCount, IdentifierCollector.oaidEmptyCount, IdentifierCollector.oaidErrorCount));
                    contentValues.put("vaid", IdentifierCollector.buildStats((IdentifierCollector) target, IdentifierCollector.vaidQueryCount, IdentifierCollector.vaidSuccessCount, IdentifierCollector.vaidEmptyCount, IdentifierCollector.vaidErrorCount));
                    contentValues.put("aaid", IdentifierCollector.buildStats((IdentifierCollector) target, IdentifierCollector.aaidQueryCount, IdentifierCollector.aaidSuccessCount, IdentifierCollector.aaidEmptyCount, IdentifierCollector.aaidErrorCount));
                    contentValuesArr[0] = contentValues;
                    IdentifierClient identifierClient = IdentifierCollector.client;
                    identifierClient.getClass();
                    // Stats go in as one row holding three summaries, one per identifier type.
                    Uri parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (parse != null) {
                        try {
                            int bulkInsert = identifierClient.context.getContentResolver().bulkInsert(parse, contentValuesArr);
                            Log.d("VMS_SDK_DB", "insert:" + bulkInsert);
                        } catch (Exception e2) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // Resetting after the attempt means counts gathered meanwhile on other threads
                    // may be lost.
                    IdentifierCollector.aaidSuccessCount = IdentifierCollector.aaidQueryCount = IdentifierCollector.vaidSuccessCount = IdentifierCollector.vaidQueryCount = IdentifierCollector.oaidSuccessCount = IdentifierCollector.oaidQueryCount = IdentifierCollector.aaidErrorCount = IdentifierCollector.aaidEmptyCount = IdentifierCollector.vaidErrorCount = IdentifierCollector.vaidEmptyCount = IdentifierCollector.oaidErrorCount = IdentifierCollector.oaidEmptyCount = 0;
                }
                return;
        }
    }
}
