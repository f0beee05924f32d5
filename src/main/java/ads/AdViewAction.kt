package ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * AdSdkBridge.showAdIfAbsent's action (kind 0): shows the business id in a label (view id
 * 2131231012) over the activity's content frame, replacing a label already there. The
 * interstitial's close (FullScreenInteractionListener.onAdClose) removes that label again.
 */
class AdViewAction(
    private val kind: Int,
    private val activity: Activity,
    private val businessId: String,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        // view must be a FrameLayout, or this cast throws ClassCastException.
        val content = view as FrameLayout
        // The old label is removed first, so at most one label with this id is ever shown.
        content.findViewById<View?>(2131231012)?.let { content.removeView(it) }
        val label = TextView(activity)
        label.id = 2131231012
        label.text = businessId
        content.addView(label)
    }
}
