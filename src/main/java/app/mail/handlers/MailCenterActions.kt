/*
 * Runs one mail-center action chosen by an integer code. The actions are: open add-mail, open
 * add-mail behind a reward ad, compose, hide the ad frame, or load folders off the main thread.
 */
package app.mail.handlers

import android.view.View
import app.mail.MailManager
import com.garnerex.mailmaster.ui.add.AddMailActivity
import com.garnerex.mailmaster.ui.core.WriteActivity
import com.garnerex.mailmaster.ui.main.MailCenterFragment
import app.ad.loader.AdLoader
import app.mail.MailManager as AppExecutors

class MailCenterActions(
    private val fragment: MailCenterFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> AddMailActivity.launchScreen(fragment.requireContext())
            // The reward ad gets action 0 and callbacks 0, and callbacks 0 opens add-mail only
            // when its result is 200.
            1 -> AdLoader.loadRewardAd(
                fragment.requireActivity(),
                MailCenterActions(fragment, 0),
                MailCenterCallbacks(fragment, 0)
            )
            2 -> WriteActivity.composeMail(fragment.requireContext())
            3 -> fragment.binding().mustAdFl.visibility = View.GONE
            else -> {
                val onLoaded = MailCenterCallbacks(fragment, 5)
                val onFailed = MailCenterCallbacks(fragment, 6)
                // Any code above 3 loads folders on MailManager's executor. Callbacks 5 receive
                // the list and callbacks 6 receive the error string.
                AppExecutors.executor.submit(
                    Runnable { MailManager.loadFolders(onLoaded, onFailed) }
                )
            }
        }
    }
}
