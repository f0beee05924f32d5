/*
 * Click handler for the profile screen's items, with an integer code choosing the target. The
 * targets are: settings or login depending on login state, login, feedback, a custom dialog, the
 * privacy policy or user agreement page, or About.
 */
package app.mail.handlers

import android.view.View
import com.garnerex.mailmaster.ui.SimpleBrowserActivity
import com.garnerex.mailmaster.ui.basic.AboutActivity
import com.garnerex.mailmaster.ui.basic.FeedbackActivity
import com.garnerex.mailmaster.ui.basic.LoginActivity
import com.garnerex.mailmaster.ui.basic.SettingActivity
import com.garnerex.mailmaster.ui.main.MyFragment
import app.privacy.DialogUtils
import com.welveno.android.repository.network.api.model.UserInfo
import app.privacy.PrivacyDialogHelper

class SettingsClickHandler(
    private val fragment: MyFragment,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        onItemClick(p1)
    }

    fun onItemClick(view: View) {
        when (action) {
            0 -> {
                // A null state counts as logged out here, so it opens login.
                val value = fragment.viewModel.stateFlow.value as UserInfo?
                if (value?.isLogin == true) {
                    SettingActivity.launchScreen(fragment.requireContext())
                } else {
                    LoginActivity.launchScreen(fragment.requireContext())
                }
            }

            1 -> {
                // Here a null state opens nothing; only an explicit isLogin of false opens login.
                val value = fragment.viewModel.stateFlow.value as UserInfo?
                if (value?.isLogin == false) {
                    LoginActivity.launchScreen(fragment.requireContext())
                }
            }

            2 -> {
                FeedbackActivity.launchScreen(fragment.requireContext())
            }

            3 -> {
                DialogUtils.showCustomDialog(fragment.requireActivity())
            }

            4 -> {
                // Codes 4 and 5 open the in-app browser on the privacy-policy and service URLs,
                // each with its own page title.
                SimpleBrowserActivity.start(fragment.requireContext(), PrivacyDialogHelper.policyUrl, "隐私政策")
            }

            5 -> {
                SimpleBrowserActivity.start(fragment.requireContext(), PrivacyDialogHelper.serviceUrl, "用户协议")
            }

            else -> {
                // Code 6 and any unlisted code open About.
                AboutActivity.launchScreen(fragment.requireContext())
            }
        }
    }
}
