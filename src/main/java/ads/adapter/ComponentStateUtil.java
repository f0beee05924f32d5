package ads.adapter;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import ks.adapter.ThreadUtils;

/**
 * The GDT adapter's thread helper: main-thread posts, the background worker and the sampled
 * component mark, on the same handler, worker and sample store as the KS adapter's ThreadUtils.
 */
public final class ComponentStateUtil {
    private ComponentStateUtil() {
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable task) {
        ThreadUtils.runOnMainThread(task);
    }

    /**
     * This is the same as post: both run the task on the main thread.
     */
    public static void runTask(Runnable task) {
        ThreadUtils.runOnMainThread(task);
    }

    /** Runs the task on the background worker. */
    public static void runNow(Runnable task) {
        ThreadUtils.runInBackground(task);
    }

    /**
     * This is the same as runNow: the task runs on the background worker and gives no result.
     */
    public static void runBiddingTask(Runnable task) {
        ThreadUtils.runInBackground(task);
    }

    /** Submits the task to the background worker; the caller waits on the future. */
    public static Future submitTask(Callable task) {
        return ThreadUtils.submitTask(task);
    }

    /**
     * This is the same as submitTask, on the same worker.
     */
    public static Future submitCallable(Callable task) {
        return ThreadUtils.submitTask(task);
    }

    /** Writes a sample of the component's name, as ThreadUtils.recordSample does. */
    public static void markComponent(Context context, String name) {
        ThreadUtils.recordSample(context, name);
    }

    /**
     * This, markComponent and recordSample all write the same sample.
     */
    public static void record(Context context, String name) {
        ThreadUtils.recordSample(context, name);
    }

    public static void recordSample(Context context, String name) {
        ThreadUtils.recordSample(context, name);
    }
}
