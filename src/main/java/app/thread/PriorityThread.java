/*
 * A thread that sets its own priority to 9 inside run before the task runs, because
 * setThreadPriority changes the calling thread.
 */
package app.thread;

import android.os.Process;

public final class PriorityThread extends Thread {
    public PriorityThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void run() {
        // Background priority, one step more favourable.
        Process.setThreadPriority(9);
        super.run();
    }
}
