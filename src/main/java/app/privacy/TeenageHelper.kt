package app.privacy

import androidx.fragment.app.FragmentActivity

/** "联系客服" on the teenage lock and password screens. */
object TeenageHelper {
    /** Opens the same customer-service dialog as the settings screen's item. */
    @JvmStatic
    fun exit(activity: FragmentActivity) {
        // Only shows the dialog; the activity stays open.
        DialogUtils.showCustomDialog(activity)
    }
}
