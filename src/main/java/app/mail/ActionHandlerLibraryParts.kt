// ActionHandler's kinds 3 and else, moved out verbatim: R8 merged into it completion handlers of
// obfuscated library internals (q7.h_2, q7.f_2: kotlinx.coroutines; androidx.room.util.a_2,
// com.bumptech.glide.e/f_2, v6.j are obfuscated library members with no public counterpart), which
// can't link here; the app's cases 0-2 stay in ActionHandler. Listed out of the build in the README.
package app.mail

// from ActionHandler.invoke(result):
            3 -> invoke(result as Throwable)
            else -> invoke(result as Throwable)

// ActionHandler's member:
    fun invoke(p1: Throwable) {
        // For kind 3, nothing happens when first is q7.h_2.l. Any other first ends in a
        // NullPointerException.
        if (kind == 3) {
            if (first !== q7.h_2.l) {
                (second as q7.f_2).b_3
                androidx.room.util.a_2.w(third)
                throw NullPointerException()
            }
        } else {
            // Only a non-null result is passed on, together with third.
            val exception = com.bumptech.glide.e.c(first as (Any?) -> Unit, second, null)
            if (exception != null) {
                com.bumptech.glide.f_2.H(third as v6.j, exception)
            }
        }
    }

