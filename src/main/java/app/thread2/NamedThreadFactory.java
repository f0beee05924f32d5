/*
 * Creates threads that all carry the same given name and daemon flag; a null name fails the check
 * in newThread, not in the constructor.
 */
package app.thread2;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory implements ThreadFactory {
    public NamedThreadFactory(String str, boolean daemon) {
        this.name = str;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        String str = name;
        Intrinsics.checkNotNullParameter(str, "$name");
        Thread thread = new Thread(runnable, (str));
        thread.setDaemon(daemon);
        return thread;
    }

    public final String name;
    public final boolean daemon;
}
