/*
 * A single-argument callback whose action code decides how its argument is read: as a result code,
 * a clicked view, an error string or a list. String and list results are posted to the fragment's
 * handler. Codes 6 and 7 also reset the refresh state and post a refresh event on the default
 * EventBus.
 */
package app.mail.handlers

import android.view.View
import com.garnerex.mailmaster.ui.add.AddMailActivity
import com.garnerex.mailmaster.ui.core.WriteActivity
import com.garnerex.mailmaster.ui.main.MailCenterFragment
import com.garnerex.mailmaster.ui.search.SearchActivity
import event.BusEvent as RefreshEvent
import org.greenrobot.eventbus.EventBus as PostHandler
import app.ad.loader.AdLoader
import app.mail.handlers.MailCenterScrollTask as MailCenterStateTask

class MailCenterCallbacks(
    private val fragment: MailCenterFragment,
    private val action: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (action) {
            // With action 0 the inner when always takes its first branch: a result of 200 opens
            // add-mail, and any other value does nothing.
            0 -> when (action) {
                0 -> if ((p1 as Number).toInt() == 200) {
                    AddMailActivity.launchScreen(fragment.requireContext())
                }
                else -> if ((p1 as Number).toInt() == 200) {
                    WriteActivity.composeMail(fragment.requireContext())
                }
            }
            1 -> onViewClick(p1 as View)
            // With action 2 the inner when takes its else branch, so a result of 200 opens
            // compose, as after the reward ad started by onViewClick.
            2 -> when (action) {
                0 -> if ((p1 as Number).toInt() == 200) {
                    AddMailActivity.launchScreen(fragment.requireContext())
                }
                else -> if ((p1 as Number).toInt() == 200) {
                    WriteActivity.composeMail(fragment.requireContext())
                }
            }
            3 -> onViewClick(p1 as View)
            4 -> onStringResult(p1 as String)
            // Passing the wrong argument type throws ClassCastException; codes 5 and 8 expect an
            // ArrayList.
            5 -> onListResult(p1 as ArrayList<*>)
            6 -> onStringResult(p1 as String)
            7 -> onStringResult(p1 as String)
            8 -> onListResult(p1 as ArrayList<*>)
            else -> onStringResult(p1 as String)
        }
    }

    fun onViewClick(view: View) {
        when (action) {
            // Any action other than 1, such as 3, shows a reward ad whose callbacks 2 open compose
            // on a 200 result.
            1 -> SearchActivity.launchScreen(fragment.requireContext())
            else -> AdLoader.loadRewardAd(
                fragment.requireActivity(),
                MailCenterActions(fragment, 2),
                MailCenterCallbacks(fragment, 2)
            )
        }
    }

    fun onStringResult(str: String) {
        // The MailCenterFolderTask variant follows the action: 4 gives 1, 6 gives 2, 7 gives 3,
        // and any other action gives 4.
        when (action) {
            4 -> fragment.handler().post(
                MailCenterFolderTask(fragment, str, 1)
            )
            6 -> {
                fragment.refreshState(false, true)
                PostHandler.getDefault().post(RefreshEvent())
                fragment.handler().post(
                    MailCenterFolderTask(fragment, str, 2)
                )
            }
            7 -> {
                fragment.refreshState(false, true)
                PostHandler.getDefault().post(RefreshEvent())
                fragment.handler().post(
                    MailCenterFolderTask(fragment, str, 3)
                )
            }
            else -> fragment.handler().post(
                MailCenterFolderTask(fragment, str, 4)
            )
        }
    }

    fun onListResult(result: ArrayList<*>) {
        when (action) {
            5 -> {
                fragment.refreshState(true, false)
                fragment.handler().post(
                    Runnable { fragment.showMailList(result) }
                )
            }
            else -> {
                // The state task is posted before the list, so it runs first on the handler's
                // queue.
                fragment.handler().post(
                    MailCenterStateTask(fragment, 1)
                )
                fragment.handler().post(
                    Runnable { fragment.showMailList(result) }
                )
            }
        }
    }
}
