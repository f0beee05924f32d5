/*
 * Holds an ArrayDeque whose initial capacity depends on the mode.
 */
package app.diskcache;

import java.util.ArrayDeque;

import util.Options;

public final class PoolQueue {
    public final ArrayDeque queue;

    public PoolQueue(int mode) {
        // Any mode other than 1 gets the default-capacity deque; mode 1 gets a deque with
        // requested capacity 0.
        if (mode != 1) {
            this.queue = new ArrayDeque();
            return;
        }
        char[] hexChars = Options.hexDigits;
        this.queue = new ArrayDeque(0);
    }
}
