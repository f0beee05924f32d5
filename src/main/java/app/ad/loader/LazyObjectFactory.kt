/*
 * Produces an object chosen by kind: kinds 0 to 5 give Unit, 6 an AdImageLoader, 7
 * BusinessIdLifecycleCallbacks, 8 a fresh random UUID string on every call, and anything else a
 * new SplashAdManager.
 */
package app.ad.loader

import com.welveno.android.ad.core.splash.SplashAdManager
import java.util.UUID

internal class LazyObjectFactory(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0, 1, 2, 3, 4, 5 -> Unit
        6 -> AdImageLoader()
        7 -> BusinessIdLifecycleCallbacks()
        8 -> UUID.randomUUID().toString()
        else -> SplashAdManager()
    }

    companion object {
        val PLACEHOLDER_A = LazyObjectFactory(2)

        val PLACEHOLDER_B = LazyObjectFactory(3)

        val PLACEHOLDER_C = LazyObjectFactory(4)

        /**
         * Kind 6: a new AdImageLoader on each call.
         */
        val SESSION_OBJECT_FACTORY = LazyObjectFactory(6)

        /**
         * Kind 7: a new BusinessIdLifecycleCallbacks on each call.
         */
        val DEFAULT_OBJECT_FACTORY = LazyObjectFactory(7)

        val UUID_FACTORY = LazyObjectFactory(8)

        val SPLASH_MANAGER_FACTORY = LazyObjectFactory(9)
    }
}
