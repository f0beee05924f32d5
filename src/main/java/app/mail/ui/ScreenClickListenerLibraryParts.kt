// ScreenClickListener's kinds 6 and else, moved out verbatim: R8 merged into it completion handlers
// of library internals (kotlinx-coroutines-android's HandlerContext.handler and Glide's
// DiskLruCache.Editor.detach, both private to their libraries), which can't link here; no app code
// builds those kinds. Kind 7 (Mutex.unlock) and the app's click kinds 0-5 stay in
// ScreenClickListener. Listed out of the build in the README.
package app.mail.ui

import com.bumptech.glide.disklrucache.DiskLruCache.Editor as CacheEditor
import com.bumptech.glide.disklrucache.DiskLruCache as DiskCache
import kotlinx.coroutines.android.HandlerDispatcher
import java.io.IOException

// from ScreenClickListener.invoke(p), inside the kinds 6, 7 branch:
                    // Kind 6 cancels the pending runnable on failure, so it never fires after an
                    // error.
                    6 -> (binding as HandlerDispatcher).handler.removeCallbacks(owner as Runnable)

// from ScreenClickListener.invoke(p):
            else -> {
                // The cause must be an IOException; any other type makes this cast throw.
                p as IOException
                // In this kind the binding field holds the cache and the owner field holds its
                // editor.
                val lVar = binding as DiskCache
                val obj = owner as CacheEditor
                // Detaching is done while holding the cache's lock so it cannot interleave with
                // other cache edits.
                synchronized(lVar) { obj.detach() }
            }
