/*
 * Routes one callback value into SearchActivity according to a mode fixed at construction. Mode 0
 * takes a nullable list, modes 1 and 2 take a View, and any other mode takes a String.
 */
package app.search

import android.view.View
import androidx.constraintlayout.motion.widget.DispatchRunnable as a_2
import androidx.lifecycle.viewModelScope
import app.request.LoadResultsBlock
import com.garnerex.mailmaster.ui.search.SearchActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers as k0_2

class SearchClickHandler(
    private val activity: SearchActivity,
    private val mode: Int
) : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {

    /**
     * Each cast expects the type that belongs to the mode. A wrong type, or null outside mode 0,
     * makes the cast throw before any work runs.
     */
    override fun invoke(value: Any?) = when (mode) {
        0 -> invokeImpl(
            value as List<*>?
        )
        1 -> invokeImpl(
            value as View
        )
        2 -> invokeImpl(
            value as View
        )
        else -> invokeImpl(
            value as String
        )
    }

    // region invokeImpl
    private fun invokeImpl(value: List<*>?) {
        // The list is wrapped in a runnable created with 22 and posted to the activity's main
        // handler. It is handled later on that handler, not inside this call.
        activity.getMainHandler().post(a_2(22, activity, value))
    }

    // mode 1 关闭页面，其余在 ViewModel 作用域内启动任务
    fun invokeImpl(view: View) {
        when (mode) {
            1 -> activity.onBackPressed()
            else -> {
                val model = activity.getViewModel()
                // LoadResultsBlock runs on Dispatchers.IO within viewModelScope, so it is
                // cancelled when the ViewModel is cleared.
                model.viewModelScope.launch(k0_2.IO, block = LoadResultsBlock(model, null))
            }
        }
    }

    private fun invokeImpl(value: String) {
        // The dialog is dismissed at once, before the string is posted with 24 for later handling.
        activity.dismissDialog()
        activity.getMainHandler().post(a_2(24, activity, value))
    }
    // endregion

}
