/*
 * Dispatches on kind to one of four UI actions for the given owner and payload. Kind 0 opens an
 * input dialog at the bottom of the screen, kinds 3 and 4 launch an add-mail coroutine from a mail
 * account, and kind 5 ticks a login checkbox and runs a callback later. Callers must pair each
 * kind with the owner and payload types its branch casts to, or a ClassCastException follows.
 * invoke runs perform and always returns Unit.
 */
package ad.log

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ad.loader.CallbackRunnable
import app.mail.ui.AddMailCoroutine
import app.mail.ui.AddMailCoroutine2
import com.garnerex.mailmaster.R
import com.garnerex.mailmaster.core.MailAccountBean
import com.garnerex.mailmaster.ui.add.AddMailActivity
import com.garnerex.mailmaster.ui.add.HandMovementAddMailActivity
import com.garnerex.mailmaster.ui.basic.LoginActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

// Runs one of several small actions, selected by kind, on owner and payload.
class DialogLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val payload: Any
) : Lambda<Any?>(0), () -> Any? {

    @Suppress("UNCHECKED_CAST")
    fun perform() {
        // Kinds other than 0, 3, 4 and 5 fall through and do nothing.
        when (kind) {
            0 -> {
                val activity = owner as Activity
                // payload must be the caller's () -> Unit, and both dialog buttons get this same
                // wrapper.
                val confirmAction = ActionRunner(payload as () -> Unit, 1)
                val dialog = Dialog(activity, 2131820863)
                val mContentView =
                    LayoutInflater.from(activity).inflate(R.layout.layout_other_specify_dialog, null)
                val tv_confirm = mContentView.findViewById<View>(R.id.tv_confirm)
                val ll_left_button = mContentView.findViewById<View>(R.id.ll_left_button)
                val et_input = mContentView.findViewById<EditText>(R.id.et_input)
                val tv_length = mContentView.findViewById<TextView>(R.id.tv_length)
                tv_confirm.setOnClickListener(DialogDismissListener(dialog, mContentView, confirmAction))
                // The two listeners receive the same dialog, view and action, only in a different
                // argument order.
                ll_left_button.setOnClickListener(DialogDismissListener(dialog, confirmAction, mContentView))
                // tv_length is handed both to this text watcher and to the global layout listener
                // added below.
                et_input.addTextChangedListener(TextChangeWatcher(tv_length, 0))
                dialog.setContentView(mContentView)
                val window = dialog.window
                if (window != null) {
                    val attributes = window.attributes
                    attributes.width = -1
                    attributes.height = -2
                    // Unlike the dialog in DialogHelper, this window is pinned to the bottom of
                    // the screen.
                    attributes.gravity = Gravity.BOTTOM
                    window.attributes = attributes
                }
                // Registered before show, so the listener sees the content view's first layout
                // pass.
                mContentView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(tv_length, mContentView))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }
            3 -> {
                val activity = owner as AddMailActivity
                val item = (payload as MailAccountBean).toEmailItem()
                // lifecycleScope cancels the coroutine when the activity is destroyed. Here the
                // coroutine object itself is the launch block, while kind 4 calls execute on its
                // object inside a new block.
                activity.lifecycleScope.launch(block = AddMailCoroutine(activity, item))
            }
            4 -> {
                val activity = owner as HandMovementAddMailActivity
                val item = (payload as MailAccountBean).toEmailItem()
                activity.lifecycleScope.launch { AddMailCoroutine2(activity, item).execute() }
            }
            5 -> {
                val binding = (owner as LoginActivity).binding
                val callback = payload as () -> Unit
                binding.checkBox.isChecked = true
                // The box is checked at once, and the callback runs through CallbackRunnable about
                // 500 ms later from the view's message queue.
                binding.checkBox.postDelayed(CallbackRunnable(callback, 11), 500L)
            }
        }
    }

    override fun invoke(): Any? {
        perform()
        return Unit
    }
}
