/*
 * Handles clicks on the settings screen according to the kind fixed at construction. Kind 0 closes
 * the screen, 1 asks for confirmation before deleting the account, and any other value asks before
 * logging out. The two confirm paths differ only in their message and in which loader runs. After
 * the user confirms, the loader runs on Dispatchers.IO in the activity's lifecycleScope, and its
 * result is not read here.
 */
package app.ui.handlers

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.privacy.DialogUtils as ConfirmDialog
import app.request.LogoutLoader
import app.request.MailRefreshLoader
import com.garnerex.mailmaster.ui.basic.SettingActivity
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingClickHandler(private val activity: SettingActivity, private val kind: Int) : Function1<View, Unit> {
        override fun invoke(p: View) {
            when (kind) {
                0 -> activity.finish()
                1 -> {
                    // Falls back to black if the hex accent colour cannot be parsed.
                    val defaultColor = try {
                        Color.parseColor("#0060FF")
                    } catch (e: Exception) {
                        Color.BLACK
                    }
                    ConfirmDialog.showConfirmDialog(
                        activity,
                        "注销账号同时删除所有数据，以及账号下的全部权益，是否确定？",
                        {
                            activity.lifecycleScope.launch {
                                // The view model must be a RequestViewModel, otherwise the cast
                                // below throws inside the coroutine.
                                val viewModel = activity.viewModel.value
                                withContext(Dispatchers.IO) { MailRefreshLoader(viewModel as RequestViewModel)() }
                            }
                        },
                        null,
                        defaultColor,
                        120
                    )
                }
                else -> {
                    val defaultColor = try {
                        Color.parseColor("#0060FF")
                    } catch (e: Exception) {
                        Color.BLACK
                    }
                    ConfirmDialog.showConfirmDialog(
                        activity,
                        "退出登录后将不再享有该账户的全部权益，是否确定？",
                        {
                            activity.lifecycleScope.launch {
                                // Has the same RequestViewModel cast requirement as the
                                // account-deletion branch.
                                val viewModel = activity.viewModel.value
                                withContext(Dispatchers.IO) { LogoutLoader(viewModel as RequestViewModel)() }
                            }
                        },
                        null,
                        defaultColor,
                        120
                    )
                }
            }
        }
    }
