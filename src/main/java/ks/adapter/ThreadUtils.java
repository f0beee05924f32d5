/*
 * Shared helpers for moving work between threads. A Handler on the main looper takes UI work, and
 * a lazily built single-thread pool takes background Runnables and Callables. runInBackground and
 * submitTask both build the pool on first use with the same settings and store it in the one
 * static executor field. The class also offers a sampled write of a string into private
 * preferences.
 */
package ks.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtils {
    /**
     * Built when the class loads; Looper.getMainLooper is available from any thread, so this works
     * wherever the class is first touched.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so a pool built on one thread is seen by the others.
     */
    public static volatile ThreadPoolExecutor executor;
    public static final Random random = new Random();

    /**
     * 在主线程执行
     */
    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * 在子线程执行
     */
    public static void runInBackground(Runnable runnable) {
        if (executor == null) {
            // One core thread, one maximum thread and an unbounded queue. Tasks run one after
            // another in submission order and are never rejected for lack of room, but a slow task
            // delays every task behind it.
            executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
        executor.execute(runnable);
    }



    /**
     * 按 5% 的概率将数据写入 cb_test 偏好存储
     */
    public static void recordSample(Context context, String data) {
        if (context == null) {
            return;
        }
        // nextInt(100) gives 0 to 99, so only 0 to 4 pass: a 3 writes, and a 5 returns without
        // writing.
        int rand = random.nextInt(100);
        if (rand >= 5) { // 采样率5%
            return;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences("cb_test", Context.MODE_PRIVATE);
            // Each sampled write replaces the single ks entry, so only the latest sample is kept;
            // apply writes to disk asynchronously.
            sp.edit().putString("ks", data).apply();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Future submitTask(Callable task) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
        // submit wraps the Callable in a Future, and exceptions from call surface from Future.get
        // rather than here.
        return executor.submit(task);
    }
}
