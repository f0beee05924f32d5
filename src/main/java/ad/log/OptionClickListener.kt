package ad.log

import android.view.View

/**
 * A further option of DialogHelper's action sheet: it answers as the sheet's first option (target)
 * does; index only tells the options apart.
 */
class OptionClickListener(@JvmField val target: View, @JvmField val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Every further option forwards to the first option's click listener, so they all share
        // its handling.
        target.performClick()
    }
}
