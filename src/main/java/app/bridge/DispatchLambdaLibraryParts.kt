/*
 * The invoke branches of DispatchLambda that were OkHttp's and Retrofit's own lambdas, merged in by R8,
 * moved here verbatim: kind 0 and the else branch set okhttp3.internal.cache.DiskLruCache's private
 * hasJournalErrors (b8.l.m) after Util's assertion check (z7.b.a), and kind 18 cancels a call (w7.h_2.b()).
 * None of them links against a published build, and the app constructs none of these kinds, so this
 * file stays out of the build (README).
 */
package app.bridge

import java.io.IOException

object DispatchLambdaLibraryParts {
    fun invoke(target: Any?, kind: Int, p1: Any?): Any? = when (kind) {
        // The inner when repeats kind, so under kind 0 only the first inner branch can run.
        0 -> {
            // A null or non-IOException p1 throws here before any branch runs.
            p1 as IOException
            when (kind) {
                // Only the type is checked; nothing is called on the receiver.
                0 -> target as IoErrorReceiver
                else -> {
                    // forces initialisation of the util class
                    z7.b.a
                    (target as b8.l).m = true
                }
            }
            Unit
        }
        18 -> {
            when (kind) {
                else -> (target as w7.h_2).b()
            }
        }
        else -> {
            p1 as IOException
            // Kind is never 0 here, so only the else branch runs and sets the flag.
            when (kind) {
                0 -> target as IoErrorReceiver
                else -> {
                    // forces initialisation of the util class
                    z7.b.a
                    (target as b8.l).m = true
                }
            }
            Unit
        }
    }
}
