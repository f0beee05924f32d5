// ListCallbackAdapter's default branch, moved out verbatim: R8 merged into it the lambda of
// kotlinx.coroutines' SafeCollector.checkContext (the flow invariant check), written against the
// library's obfuscated internals (o7.a0_2, o7.a1_2, o7.j1_2, o7.n_2, s7.c0_2, t7.s_2, v6.h_2) that
// link against no published build; the app builds ListCallbackAdapter only with kinds 0 to 2,
// which stay in it. Listed out of the build in the README.
package app.mail

// from ListCallbackAdapter's imports:
import o7.a0_2
import o7.a1_2
import o7.j1_2
import s7.c0_2
import t7.s_2

// from ListCallbackAdapter.invoke(p1, p2):
            else -> {
                // 校验发射元素是否来自收集协程
                val count = (p1 as Number).toInt()
                // A null or mistyped p2 throws here. count is p1 as an Int: with 2 and a matching
                // non-job element, the result is 3.
                val element = p2 as v6.h_2
                val key = element.key
                val collectElement = (target as c0_2).b.get(key)
                // For the job key, walks up the emitting job's parents until it reaches the
                // collector's job, a null, or a job of another type.
                if (key === a0_2.b) {
                    val collectJob = collectElement as a1_2?
                    var emissionJob = element as a1_2?
                    while (true) {
                        if (emissionJob == null) {
                            break
                        }
                        if (emissionJob === collectJob || emissionJob !is s_2) {
                            break
                        }
                        // A null handle gives a null parent, which ends the walk on the next pass.
                        val handle = j1_2.b_3.get(emissionJob as j1_2) as o7.n_2?
                        emissionJob = handle?.parent
                    }
                    // After the walk, emissionJob is null, the collector's job, or a job of
                    // another type; only the collector's job passes. A collector with no job
                    // matches a walk that ends at null.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    emissionJob + ", expected child of " + collectJob +
                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching job counts once, and a null job adds nothing.
                    return if (collectJob != null) count + 1 else count
                }
                // Int.MIN_VALUE marks a mismatch in any other context element.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
