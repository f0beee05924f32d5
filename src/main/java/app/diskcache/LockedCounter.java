/*
 * Holds an int count next to a reentrant lock; both are public, so callers lock and update them.
 */
package app.diskcache;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    
    public final ReentrantLock lock = new ReentrantLock();
    public int count;
}
