/*
 * Collects the login view model's event flow and turns each event into toasts and state changes. A
 * message event is shown as a toast and resets weChatAuth to Idle. A login event runs a request
 * for the event's phone on the IO dispatcher. On success it shows a toast, resets the state, posts
 * a MainEvent on the default EventBus and closes the activity; on failure it shows a toast and
 * resets the state. Other events are ignored.
 */
package app.ui.handlers

import app.network.request.RequestResult
import app.request.MailActionLoader
import org.greenrobot.eventbus.EventBus as PostHandler
import com.garnerex.mailmaster.ui.basic.LoginActivity
import event.MainEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.UiEvent
import state.UiState
import util.ToastUtils as ToastHelper

internal suspend fun loginStateObserver(activity: LoginActivity) {
        // collect suspends here until the flow completes or the calling coroutine is cancelled.
        LoginActivity.getViewModel(activity).dataFlow.collect { event ->
            when (event) {
                is UiEvent.Message -> {
                    ToastHelper.show(activity, event.message)
                    val sharedState = LoginActivity.getViewModel(activity).weChatAuth
                    sharedState.flow.set(UiState.Idle)
                }
                is UiEvent.Login -> {
                    val viewModel = LoginActivity.getViewModel(activity)
                    val loginResult = withContext(Dispatchers.IO) { MailActionLoader(viewModel, event.phone)() }
                    if (loginResult is RequestResult.Success) {
                        ToastHelper.show(activity, "登录成功")
                        val sharedState = LoginActivity.getViewModel(activity).weChatAuth
                        sharedState.flow.set(UiState.Idle)
                        PostHandler.getDefault().post(MainEvent())
                        activity.finish()
                    } else if (loginResult is RequestResult.Failure) {
                        ToastHelper.show(activity, "登录失败")
                        val sharedState = LoginActivity.getViewModel(activity).weChatAuth
                        sharedState.flow.set(UiState.Idle)
                    }
                }
                is UiEvent.Other -> {
                    // Not handled
                }
                else -> {
                }
            }
        }
    }
