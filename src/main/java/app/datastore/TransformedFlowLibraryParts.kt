// The else branch of TransformedFlow.collect, moved here verbatim: it collects through kotlinx
// internals (r7.y0_2, kotlin.jvm.internal.u_2) that have no public counterpart, and nothing in the
// tree builds a TransformedFlow of a kind other than 0 to 2. Out of the build (README).
package app.datastore

            else -> {
                // A new holder per collection keeps state from leaking between collectors.
                val holder = kotlin.jvm.internal.u_2()
                // Runs for every kind without its own branch, and returns only when upstream
                // completes or throws.
                upstream.collect(r7.y0_2(collector, holder, 1))
            }
