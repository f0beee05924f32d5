/*
 * Builds named threads by wrapping each task in a TaskRunnable and handing it to a
 * BackgroundThreadFactory. Each thread is named with the given prefix and a counter. The daemon
 * flag and the DEFAULT_EXECUTOR policy are kept in fields.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import ks.adapter.TaskRunnable;
import loading.BackgroundThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;
    public final ExecutorConstants policy;
    public final boolean daemon;
    public final AtomicInteger threadNumber = new AtomicInteger();

    public PriorityThreadFactory(BackgroundThreadFactory delegate, String namePrefix, boolean daemon) {
        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.policy = ExecutorConstants.DEFAULT_EXECUTOR;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The task is wrapped with this factory before the delegate creates the thread.
        TaskRunnable newRunnable = new TaskRunnable( 18,this, runnable);
        Thread t = delegate.newThread(newRunnable);
        // getAndIncrement is atomic, so concurrent calls get distinct numbers. With the prefix
        // "disk", the first thread is named "glide-disk-thread-0" and the next
        // "glide-disk-thread-1".
        t.setName("glide-" + namePrefix + "-thread-" + threadNumber.getAndIncrement());
        return t;
    }
}
