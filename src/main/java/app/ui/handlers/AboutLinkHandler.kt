/*
 * Opens the link of a tapped extra-info entry in the simple in-app browser, and ignores entries
 * whose link is null.
 */
package app.ui.handlers

import com.welveno.android.extrainfo.ExtraInfoLayout
import com.garnerex.mailmaster.ui.SimpleBrowserActivity
import com.garnerex.mailmaster.ui.basic.AboutActivity

class AboutLinkHandler(private val activity: AboutActivity) : Function1<ExtraInfoLayout.ExtraInfo, kotlin.Unit> {
        override fun invoke(p1: ExtraInfoLayout.ExtraInfo) {
            val url = p1.link
            if (url != null) {
                SimpleBrowserActivity.start(activity, url, null)
            }
        }
    }
