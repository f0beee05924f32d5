/*
 * Runs the phone login request, with the second argument as the credential, on the IO dispatcher
 * and handles the outcome back in the caller's context. Success broadcasts MainEvent and closes
 * the screen; failure shows the error.
 */
package app.ui.handlers

import app.network.request.RequestResult
import app.request.MailSearchLoader
import org.greenrobot.eventbus.EventBus as PostHandler
import com.garnerex.mailmaster.ui.basic.LoginActivity
import event.MainEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ToastUtils as ToastHelper

internal suspend fun passwordLoginCoroutine(activity: LoginActivity, phone: String, password: String) {
    val viewModel = LoginActivity.getViewModel(activity)
    val loginResult = withContext(Dispatchers.IO) { MailSearchLoader(viewModel, phone, password)() }
    if (loginResult is RequestResult.Success) {
        // The dialog is dismissed on both outcomes.
        activity.dismissDialog()
        ToastHelper.show(activity, "登录成功")
        PostHandler.getDefault().post(MainEvent())
        activity.finish()
    } else if (loginResult is RequestResult.Failure) {
        activity.dismissDialog()
        // A null or empty error message falls back to the generic login-failed toast.
        val errorMsg = loginResult.error.message.orEmpty()
        ToastHelper.show(activity, errorMsg.ifEmpty { "登录失败" })
    }
}
