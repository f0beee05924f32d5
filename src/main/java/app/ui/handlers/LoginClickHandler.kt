/*
 * Handles clicks on the login screen according to the kind fixed at construction. Kind 0 closes
 * the screen, 1 sends a verification code, 2 logs in with the phone and code, and any other value
 * shows the agreement dialog with a SwitchAction. The send path and the login path both check the
 * phone text against the same 11-digit mobile pattern before doing anything. Network calls run on
 * Dispatchers.IO inside the activity's lifecycleScope, so they are cancelled when the activity is
 * destroyed. UI updates then resume on the main thread.
 */
package app.ui.handlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callback.SwitchAction
import app.network.request.RequestResult
import app.request.MailKeywordLoader
import com.garnerex.mailmaster.ui.basic.LoginActivity
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ToastUtils as ToastHelper

class LoginClickHandler(private val activity: LoginActivity, private val kind: Int) : Function1<View, Unit> {
        override fun invoke(p: View) {
            when (kind) {
                0 -> {
                    activity.finish()
                }
                1 -> {
                    val phone = activity.binding.etPhone.text.toString()
                    // Accepts exactly 11 digits: a three-digit prefix from the listed groups, then
                    // eight more. For example, 13812345678 passes, and 12012345678 fails because
                    // no group starts with 12.
                    val pattern = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}\$")
                    if (pattern.matcher(phone).matches()) {
                        // When canSendCode is false the tap is silently ignored; the flag is
                        // cleared below only after a successful send.
                        if (activity.canSendCode) {
                            activity.lifecycleScope.launch {
                                val viewModel = LoginActivity.getViewModel(activity)
                                val sendCodeResult = withContext(Dispatchers.IO) { MailKeywordLoader(viewModel, phone)() }
                                if (sendCodeResult is RequestResult.Success) {
                                    // Makes the code field focusable and moves focus to it, so the
                                    // received code can be typed straight away.
                                    activity.binding.etCode.apply {
                                        isFocusable = true
                                        isFocusableInTouchMode = true
                                        requestFocus()
                                    }
                                    activity.startCountdown()
                                    activity.canSendCode = false
                                    ToastHelper.show(activity, "验证码发送成功")
                                } else if (sendCodeResult is RequestResult.Failure) {
                                    ToastHelper.show(activity, "发送失败")
                                }
                            }
                        }
                    } else {
                        ToastHelper.show(activity, "请输入正确的手机号")
                    }
                }
                2 -> {
                    val phone = activity.binding.etPhone.text.toString()
                    val code = activity.binding.etCode.text.toString()
                    val pattern = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}\$")
                    if (pattern.matcher(phone).matches()) {
                        // Only emptiness is checked here; the login coroutine starts only after
                        // the user confirms the agreement dialog.
                        if (code.isNotEmpty()) {
                            LoginActivity.showAgreementDialog(activity) { activity.lifecycleScope.launch { passwordLoginCoroutine(activity, phone, code) } }
                        } else {
                            ToastHelper.show(activity, "请输入验证码")
                        }
                    } else {
                        ToastHelper.show(activity, "请输入正确的手机号")
                    }
                }
                else -> LoginActivity.showAgreementDialog(activity, SwitchAction(activity, 7))
            }
        }
    }
