package ks.adapter;

/*
 * TaskCallable's default branch, moved out of it verbatim: Glide DiskLruCache's journal cleanup
 * callable that R8 merged in (cache.ResourceHolder is DiskLruCache, whose journalWriter,
 * trimToSize, journalRebuildRequired, rebuildJournal and redundantOpCount are private there).
 * Nothing in the app builds a TaskCallable of that kind.
 */
final class TaskCallableLibraryParts {
            /**
             * Handles every kind that has no case of its own.
             */
            default:
                // Locks on the holder, so trimming and rebuilding cannot interleave with other
                // code that locks it.
                synchronized (((cache.ResourceHolder) this.target)) {
                    // With no output there is nothing to trim, and the call returns null.
                    if (((cache.ResourceHolder) this.target).output != null) {
                        ((cache.ResourceHolder) this.target).trim();
                        // The pending count is cleared only after a rebuild, so it keeps growing
                        // across trims that need none.
                        if (((cache.ResourceHolder) this.target).needsRebuild()) {
                            ((cache.ResourceHolder) this.target).rebuild();
                            ((cache.ResourceHolder) this.target).pendingOps = 0;
                        }
                    }
                }
                /**
                 * Always null, whether or not anything was trimmed or rebuilt.
                 */
                return null;
}
