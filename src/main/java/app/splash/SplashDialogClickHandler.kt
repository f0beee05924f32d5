/*
 * Acts as a one-argument click handler for two unrelated cases, chosen by type, and casts its five
 * untyped constructor slots to the objects each case needs. Type 0 closes the local splash ad. It
 * cancels and drops the renderer's timer, unregisters and clears the shake listener and reports
 * the close. When passed true, it also opens the bean's jump target. Other types gate the strict
 * privacy dialog on its checkbox.
 */
package app.splash

import android.hardware.SensorEventListener
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.loader.AdLoadCallback
import com.welveno.android.ad.repository.model.SplashBean
import com.garnerex.mailmaster.databinding.DialogPrivacyStrictBinding
import dialog.BottomDialog
import kotlin.jvm.internal.Ref
import app.ads.util.RecordPrefStore
import util.ToastUtils as ToastUtil

/**
 * Click handler shared by the local splash ad (type 0) and the strict privacy dialog (other types).
 *
 * Type 0 holds: renderer, shake listener reference, render callback, ad item, splash bean.
 * Other types hold: dialog binding, activity, privacy document name, dialog, agree action.
 */
class SplashDialogClickHandler(
    private val owner: Any?,
    private val holder: Any?,
    private val target: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val jump = p1 as Boolean
                val renderer = owner as SplashAdRenderer
                renderer.timer?.cancel()
                renderer.timer = null
                // Clearing the element after unregistering makes a later call skip the sensor
                // step, just as the nulled timer skips its cancel.
                val listener = holder as Ref.ObjectRef<SensorEventListener?>
                listener.element?.let { renderer.sensorManager.unregisterListener(it) }
                listener.element = null
                (target as AdLoadCallback).onAdClosed(payload as SplashBeanAd)
                if (jump) {
                    val bean = extra as SplashBean
                    val jumpUrl = bean.jump_url
                    // A null or empty jump URL skips the jump; a null jump type is passed on as an
                    // empty string.
                    if (!jumpUrl.isNullOrEmpty()) {
                        RecordPrefStore.openJump(renderer.activity, bean.jump_type ?: "", bean.jump_url ?: "")
                    }
                }
            }
            else -> {
                p1 as View
                val binding = owner as DialogPrivacyStrictBinding
                // While unchecked, a toast naming the scenario appears and the dialog stays open;
                // once checked, the dialog is dismissed before the agree action runs.
                if (!binding.checkBox.isChecked) {
                    val agree = holder as FragmentActivity
                    val scenario = target as String
                    ToastUtil.showToast(agree, "请阅读并同意$scenario")
                } else {
                    (payload as BottomDialog).dismiss()
                    (extra as () -> Any?).invoke()
                }
            }
        }
    }
}
