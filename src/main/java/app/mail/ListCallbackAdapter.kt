package app.mail

import com.garnerex.mailmaster.core.MessageBean
import com.garnerex.mailmaster.ui.main.MailCenterFragment
import com.garnerex.mailmaster.ui.search.SearchActivity
import java.util.ArrayList
import o7.a0_2
import o7.a1_2
import o7.j1_2
import s7.c0_2
import t7.s_2

class ListCallbackAdapter(
    private val target: Any?,
    private val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * kind 0 calls the target directly; 1 and every other value post to the main handler of the
     * fragment or activity.
     */
    fun onMessages(list: ArrayList<*>, bean: MessageBean) {
        when (kind) {
            0 -> {
                (target as (ArrayList<*>, MessageBean) -> Unit).invoke(list, bean)
            }
            1 -> {
                val fragment = target as MailCenterFragment
                fragment.mainHandler.post(androidx.room.e(12, fragment, list, bean))
            }
            else -> {
                val activity = target as SearchActivity
                activity.mainHandler.post(androidx.constraintlayout.motion.widget.DispatchRunnable(23, activity, bean))
            }
        }
    }

    /**
     * Kinds 0 to 2 deliver message lists; any other kind checks, element by element, that a flow
     * emission comes from the collecting coroutine.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0, 1, 2 -> {
                onMessages(p1 as ArrayList<*>, p2 as MessageBean)
                return Unit
            }
            else -> {
                // 校验发射元素是否来自收集协程
                val count = (p1 as Number).toInt()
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
                        val handle = j1_2.b_3.get(emissionJob as j1_2) as o7.n_2?
                        emissionJob = handle?.parent
                    }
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
        }
    }
}
