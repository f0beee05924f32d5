/*
 * One runnable body does one of several unrelated jobs, chosen by type and applied to target,
 * which each branch casts to the class it needs. Kinds 8 to 13 finish an activity, run an
 * asynchronous loader, call into a Glide object, work through a blocking queue, run a fragment's
 * pending runnables and set a DragView's drag state to 0. Any other kind flushes vivo identifier
 * statistics. The pair is fixed at construction, so each run repeats the same job.
 */
package ks.adapter;

/*
 * DispatchRunnable's kinds 8 to 13 and its default kind, moved out of it verbatim: library internals
 * that R8 merged into it and that link against no published build: the Alipay SDK's H5 container
 * (activity.ActivityFinisher), an R8 merge with no single class (loader.AsyncLoader,
 * error.ErrorReporter), Glide's R8-named com.bumptech.glide.q_2, a blocking queue worker
 * (worker.BlockingQueueWorker), QMUI arch's QMUIFragment with its R8-named field m,
 * ViewDragHelper's idle runnable (drag.DragView: androidx ViewDragHelper.setDragState is
 * package-private) and vivo's identifier SDK statistics (identifier.IdentifierCollector,
 * identifierdb.IdentifierClient). This file is outside the build (README list).
 */

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import com.qmuiteam.qmui.arch.QMUIFragment;

import java.util.ArrayList;
import java.util.Iterator;

import identifier.IdentifierCollector;
import identifierdb.IdentifierClient;

final class DispatchRunnableLibraryParts {
    public final Object target;
    public final int type;

    /**
     * The type must match the target's class for its branch, or run throws ClassCastException; for
     * example, type 8 needs an ActivityFinisher.
     */
    DispatchRunnableLibraryParts(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void run() {
        switch (this.type) {
            case 8:
                ((activity.ActivityFinisher) target).activity.finish();
                return;
            case 9:
                try {
                    // An Exception from the loader is passed to ErrorReporter, and run then
                    // returns normally, so the exception does not reach the thread running this.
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
                // This runs for the life of the thread: each task taken from the queue is handled
                // in turn, and an InterruptedException is re-flagged on the thread while the loop
                // carries on.
                while (true) {
                    try {
                        dispatcher.handle((worker.QueuedTask) dispatcher.queue.remove());
                    } catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 12:
                QMUIFragment qMUIFragment = (QMUIFragment) target;
                // The pending runnables run only while the fragment is resumed; otherwise the list
                // is left untouched.
                if (qMUIFragment.isResumed()) {
                    ArrayList arrayList = qMUIFragment.m;
                    if (arrayList != null) {
                        if (!arrayList.isEmpty()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((Runnable) it.next()).run();
                            }
                        }
                        // Clearing the list after running it means each queued runnable runs once;
                        // the list is cleared even when it was empty.
                        qMUIFragment.m = null;
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ((drag.DragView) target).setDragState(0);
                return;
            default:
                // When the twelve counters sum to zero, the insert is skipped, so nothing is
                // written when no identifier query was counted since the last flush.
                if (IdentifierCollector.oaidQueryCount + IdentifierCollector.oaidSuccessCount + IdentifierCollector.oaidEmptyCount + IdentifierCollector.oaidErrorCount + (IdentifierCollector.vaidQueryCount + IdentifierCollector.vaidSuccessCount + IdentifierCollector.vaidEmptyCount + IdentifierCollector.vaidErrorCount) + IdentifierCollector.aaidQueryCount + IdentifierCollector.aaidSuccessCount + IdentifierCollector.aaidEmptyCount + IdentifierCollector.aaidErrorCount > 0) {
                    ContentValues[] contentValuesArr = new ContentValues[1];
                    ContentValues contentValues = new ContentValues();
                    // Each identifier gets one stats value built from its four counters (query,
                    // success, empty, error), and all three go into a single row.
                    contentValues.put("oaid", IdentifierCollector.buildStats((IdentifierCollector) target, IdentifierCollector.oaidQueryCount, IdentifierCollector.oaidSuccessCount, IdentifierCollector.oaidEmptyCount, IdentifierCollector.oaidErrorCount));
                    contentValues.put("vaid", IdentifierCollector.buildStats((IdentifierCollector) target, IdentifierCollector.vaidQueryCount, IdentifierCollector.vaidSuccessCount, IdentifierCollector.vaidEmptyCount, IdentifierCollector.vaidErrorCount));
                    contentValues.put("aaid", IdentifierCollector.buildStats((IdentifierCollector) target, IdentifierCollector.aaidQueryCount, IdentifierCollector.aaidSuccessCount, IdentifierCollector.aaidEmptyCount, IdentifierCollector.aaidErrorCount));
                    contentValuesArr[0] = contentValues;
                    IdentifierClient identifierClient = IdentifierCollector.client;
                    identifierClient.getClass();
                    Uri parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (parse != null) {
                        try {
                            // A failing insert is only logged; the counters below are reset either
                            // way.
                            int bulkInsert = identifierClient.context.getContentResolver().bulkInsert(parse, contentValuesArr);
                            Log.d("VMS_SDK_DB", "insert:" + bulkInsert);
                        } catch (Exception e2) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }
                    // Zeroing all twelve counters makes the next flush report only what was
                    // counted after this one.
                    IdentifierCollector.aaidSuccessCount = IdentifierCollector.aaidQueryCount = IdentifierCollector.vaidSuccessCount = IdentifierCollector.vaidQueryCount = IdentifierCollector.oaidSuccessCount = IdentifierCollector.oaidQueryCount = IdentifierCollector.aaidErrorCount = IdentifierCollector.aaidEmptyCount = IdentifierCollector.vaidErrorCount = IdentifierCollector.vaidEmptyCount = IdentifierCollector.oaidErrorCount = IdentifierCollector.oaidEmptyCount = 0;
                }
                return;
        }
    }
}
