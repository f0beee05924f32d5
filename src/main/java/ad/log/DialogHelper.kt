/*
 * Shows a choice dialog and adjusts a text view's bottom margin. showActionSheet inflates the
 * action layout, binds the confirm view, six option views and a cast view to listeners, then shows
 * the dialog at full width. The caller's callback travels two ways: wrapped in ActionRunner for
 * the confirm view, and inside DialogLambda kind 0, which opens a second input dialog carrying the
 * same callback.
 */
package ad.log

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import app.ad.ui.RewardDialogClickListener
import com.garnerex.mailmaster.R

object DialogHelper {

    @JvmStatic
    fun setBottomMargin(enabled: Boolean, view: TextView, bottomMargin: Int) {
        if (enabled) {
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = bottomMargin
            view.layoutParams = layoutParams
        } else {
            val layoutParams2 = view.layoutParams as RelativeLayout.LayoutParams
            layoutParams2.bottomMargin = 0
            view.layoutParams = layoutParams2
        }
    }

    @JvmStatic
    fun showActionSheet(activity: Activity, callback: () -> Unit) {
        val confirmAction = ActionRunner(callback, 0)
        // Opens the dialog for entering another value.
        val castAction = DialogLambda(0, activity, callback)
        val dialog = Dialog(activity, R.style.DialogCommonMutextRule)
        val mContentView = LayoutInflater.from(activity).inflate(R.layout.layout_action_dialog, null)
        val tv_1500 = mContentView.findViewById<TextView>(R.id.tv_1500)
        val tv_2000 = mContentView.findViewById<TextView>(R.id.tv_2000)
        val tv_3000 = mContentView.findViewById<TextView>(R.id.tv_3000)
        val tv_4000 = mContentView.findViewById<TextView>(R.id.tv_4000)
        val tv_5000 = mContentView.findViewById<TextView>(R.id.tv_5000)
        val tv_6000 = mContentView.findViewById<TextView>(R.id.tv_6000)
        val tv_7000 = mContentView.findViewById<TextView>(R.id.tv_7000)
        val tv_cast = mContentView.findViewById<TextView>(R.id.tv_cast)
        tv_1500.setOnClickListener(RewardDialogClickListener(dialog, confirmAction, 2))
        // All six option views share tv_1500 as target and differ only by the index, 0 to 5,
        // passed alongside it.
        tv_2000.setOnClickListener(OptionClickListener(tv_1500, 0))
        tv_3000.setOnClickListener(OptionClickListener(tv_1500, 1))
        tv_4000.setOnClickListener(OptionClickListener(tv_1500, 2))
        tv_5000.setOnClickListener(OptionClickListener(tv_1500, 3))
        tv_6000.setOnClickListener(OptionClickListener(tv_1500, 4))
        tv_7000.setOnClickListener(OptionClickListener(tv_1500, 5))
        tv_cast.setOnClickListener(RewardDialogClickListener(dialog, castAction, 3))
        dialog.setContentView(mContentView)
        val window = dialog.window
        if (window != null) {
            val attributes = window.attributes
            // -1 and -2 are the window layout values for match parent and wrap content, so the
            // dialog spans the screen width and fits its content's height.
            attributes.width = -1
            attributes.height = -2
            window.attributes = attributes
        }
        // Back or an outside touch dismisses the dialog without any of the click listeners above
        // firing.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }
}
