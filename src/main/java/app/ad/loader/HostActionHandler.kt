/*
 * Acts by kind. Kind 0 logs and drops the given activity from AdLoader.activityHosts; kinds 1 and
 * 2 only cast the argument to AdItem; any other kind only casts it to Number, with no further
 * effect.
 */
package app.ad.loader

import android.app.Activity
import ad.log.Logger

internal class HostActionHandler(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(activity: Any?) = when (kind) {
        0 -> {
            activity as Activity
            Logger.log(
                msg = activity.javaClass.name + " onRelease called, remove from autoReleaseMap",
                tag = "CJAdSdk.AdAutoRelease"
            )
            AdLoader.activityHosts.remove(activity)
            Unit
        }
        1, 2 -> {
            activity as AdItem
            Unit
        }
        else -> {
            (activity as Number).toInt()
            Unit
        }
    }

    companion object {
        val PREPARE_HANDLER = HostActionHandler(1)

        val CLICK_HANDLER = HostActionHandler(2)
    }
}
